/*
 * Holds the email typed during registration, which is marked deprecated because SMS verification
 * replaces it. Only email goes through a Parcel, and isDataFilled requires it to be non-empty.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.util.Objects

@Deprecated("SMS認証導入により、新規登録時のEメール入力は未使用になる")
class EmailData() : RegisterData {

    var emailConfirm: String? = null

    var email: String? = null

    override fun isDataFilled(): Boolean {
        // TextUtils.isEmpty already treats null as empty, so the result is true only for a string
        // of at least one character; "" gives false.
        return Objects.nonNull(email) && !TextUtils.isEmpty(email)
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Only email is written, so emailConfirm comes back null after a Parcel round trip.
        parcel.writeString(email)
    }

    protected constructor(parcel: Parcel) : this() {
        email = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<EmailData> {
                override fun createFromParcel(parcel: Parcel): EmailData {
                    return EmailData(parcel)
                }

                override fun newArray(size: Int): Array<EmailData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
