/*
 * Keeps the password and its confirmation as Password objects but parcels only their inner
 * strings, then rebuilds the Password wrappers on read. Both fields must hold non-empty text for
 * isDataFilled to report completion.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.util.Objects

import jp.co.pelvelia.entity.register.userdata.common.Password

class PasswordData() : RegisterData {

    var password: Password? = null

    var passwordConfirm: Password? = null

    override fun isDataFilled(): Boolean {
        // Each null check runs before its !! because && short-circuits, so a null wrapper yields
        // false instead of throwing.
        return Objects.nonNull(password)
            && !TextUtils.isEmpty(password!!.password)
            && Objects.nonNull(passwordConfirm)
            && !TextUtils.isEmpty(passwordConfirm!!.password)
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // A null wrapper is written as a null string, so the reader always finds two string slots
        // in the same order.
        parcel.writeString(if (Objects.nonNull(password)) password!!.password else null)
        parcel.writeString(if (Objects.nonNull(passwordConfirm)) passwordConfirm!!.password else null)
    }

    protected constructor(parcel: Parcel) : this() {
        // A null string skips the let and leaves the field null, so an unset password stays unset
        // after a round trip.
        password = parcel.readString()?.let { Password(it) }
        passwordConfirm = parcel.readString()?.let { Password(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PasswordData> {
                override fun createFromParcel(parcel: Parcel): PasswordData {
                    return PasswordData(parcel)
                }

                override fun newArray(size: Int): Array<PasswordData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
