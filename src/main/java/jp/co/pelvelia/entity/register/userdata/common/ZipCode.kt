/*
 * Wraps a single nullable zip code string so it can travel in an Android Parcel, and returns that
 * string unchanged for display.
 */
package jp.co.pelvelia.entity.register.userdata.common

import android.os.Parcel
import android.os.Parcelable

class ZipCode : Parcelable {

    var zipCode: String? = null

    @Suppress("unused")
    fun getDisplayString(): String? {
        return zipCode
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the string, and the Parcel constructor reads that one value back, so both must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zipCode)
    }

    protected constructor(`in`: Parcel) {
        zipCode = `in`.readString()
    }

    /**
     * The no-arg constructor creates an empty ZipCode; setZipCode in UserAddressData then assigns
     * the string.
     */
    constructor()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZipCode> = object : Parcelable.Creator<ZipCode> {
            override fun createFromParcel(source: Parcel): ZipCode {
                return ZipCode(source)
            }

            override fun newArray(size: Int): Array<ZipCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
