/*
 * Collects the registrant's personal profile and moves it across Parcels: names and their kana,
 * birth date, gender, phone, postal code, address and nearest station. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, mixing strings, a serialized date, an
 * int-coded gender and nested Parcelables. Because of that shared order, the two methods must
 * change together.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.util.Objects

import jp.co.pelvelia.entity.register.userdata.common.Gender
import jp.co.pelvelia.entity.register.userdata.common.ZipCode
import jp.co.pelvelia.task.response.station.StationList

import org.threeten.bp.LocalDate

class PersonalData() : RegisterData {

    var givenName: String? = null

    var familyName: String? = null

    var givenNameKana: String? = null

    var familyNameKana: String? = null

    var dateOfBirth: LocalDate? = null

    var gender: Gender? = null

    var phoneNumber: String? = null

    var zipCode: ZipCode? = null

    var address: String? = null

    var additionalAddress: String? = null

    var nearestStation: StationList.Station? = null

    override fun isDataFilled(): Boolean {
        // TextUtils.isEmpty rejects both null and "". phoneNumber is only checked for null, so an
        // empty phone string still passes.
        return !TextUtils.isEmpty(givenName)
            && !TextUtils.isEmpty(familyName)
            && !TextUtils.isEmpty(givenNameKana)
            && !TextUtils.isEmpty(familyNameKana)
            && Objects.nonNull(dateOfBirth)
            && Objects.nonNull(gender)
            && Objects.nonNull(phoneNumber)
            && !TextUtils.isEmpty(address)
            && !TextUtils.isEmpty(additionalAddress)
            && !Objects.nonNull(nearestStation)
            && Objects.nonNull(zipCode) && !TextUtils.isEmpty(zipCode!!.zipCode)
    }

    /**
     * Replaces any existing ZipCode with a new instance holding the given text. A null argument
     * therefore still leaves zipCode non-null, but its inner value is null, and isDataFilled
     * rejects that.
     */
    fun setZipCode(zipCodeStr: String?) {
        zipCode = ZipCode()
        zipCode!!.zipCode = zipCodeStr
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(givenNameKana)
        parcel.writeString(familyNameKana)
        // The threeten LocalDate travels through Java serialization. A null written here reads
        // back as null, which the nullable cast allows.
        parcel.writeSerializable(dateOfBirth)
        // Gender is stored as its ordinal, with -1 meaning unset. For example, the constant at
        // ordinal 1 is written as 1 and read back via Gender.entries[1], so reordering the enum
        // changes what existing parcels decode to.
        parcel.writeInt(if (Objects.isNull(gender)) -1 else gender!!.ordinal)
        parcel.writeString(phoneNumber)
        parcel.writeParcelable(zipCode, flags)
        parcel.writeString(address)
        parcel.writeString(additionalAddress)
        parcel.writeParcelable(nearestStation, flags)
    }

    protected constructor(parcel: Parcel) : this() {
        givenName = parcel.readString()
        familyName = parcel.readString()
        givenNameKana = parcel.readString()
        familyNameKana = parcel.readString()
        dateOfBirth = parcel.readSerializable() as LocalDate?
        val i = parcel.readInt()
        gender = if (i == -1) null else Gender.entries[i]
        phoneNumber = parcel.readString()
        zipCode = parcel.readParcelable(
            ZipCode::class.java.classLoader
        )
        address = parcel.readString()
        additionalAddress = parcel.readString()
        nearestStation = parcel.readParcelable(
            StationList.Station::class.java.classLoader
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PersonalData> {
                override fun createFromParcel(parcel: Parcel): PersonalData {
                    return PersonalData(parcel)
                }

                override fun newArray(size: Int): Array<PersonalData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
