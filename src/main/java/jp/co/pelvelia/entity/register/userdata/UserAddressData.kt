/*
 * Holds a registration address (zip code, address, additional address and nearest station) and
 * carries it through an Android Parcel. Callers fill the fields, and isDataFilled judges whether
 * they are complete. writeToParcel and the Parcel constructor must keep the same field order.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Objects
import jp.co.pelvelia.entity.register.userdata.common.ZipCode
import jp.co.pelvelia.task.response.station.StationList

@Deprecated("住所登録系はPersonalDataに統合されています")
class UserAddressData() : RegisterData {

    var zipCode: ZipCode? = null
    var address: String? = null
    var additionalAddress: String? = null
    var nearestStation: StationList.Station? = null

    /**
     * Wraps the string in a new ZipCode on every call, so a null string still leaves a non-null
     * ZipCode whose zipCode is null, and isDataFilled treats that as unfilled.
     */
    fun setZipCode(zipCodeStr: String?) {
        zipCode = ZipCode()
        zipCode!!.zipCode = zipCodeStr
    }

    /**
     * True only when address and additionalAddress are non-empty, nearestStation is null, and
     * zipCode holds a non-empty string; with any station set, the result is false.
     */
    override fun isDataFilled(): Boolean {
        // 住所(address)・追加情報(additionalAddress)が入力されている
        return !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(additionalAddress)

                // 最寄り駅(nearestStation)が未設定で、郵便番号(zipCode)が入力されている
                && (!Objects.nonNull(nearestStation)
                && (Objects.nonNull(zipCode) && !TextUtils.isEmpty(zipCode!!.zipCode)))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four values in a fixed order that the Parcel constructor reads back one to one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(zipCode, flags)
        dest.writeString(address)
        dest.writeString(additionalAddress)
        dest.writeParcelable(nearestStation, flags)
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side would put values into
     * the wrong fields.
     */
    protected constructor(`in`: Parcel) : this() {
        zipCode = `in`.readParcelable(ZipCode::class.java.classLoader)
        address = `in`.readString()
        additionalAddress = `in`.readString()
        nearestStation = `in`.readParcelable(StationList.Station::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddressData> =
            object : Parcelable.Creator<UserAddressData> {
                override fun createFromParcel(source: Parcel): UserAddressData {
                    return UserAddressData(source)
                }

                override fun newArray(size: Int): Array<UserAddressData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
