/*
 * Gathers every registration section into one Parcelable: work area, personal data, email,
 * password, address and additional info. Each section is written as a nested Parcelable in a fixed
 * order that the Parcel constructor reads back. Sections that were never set survive the round
 * trip as null.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable

class RegisterDataContainer() : RegisterData {

    var employmentArea: EmploymentArea? = null

    var personalData: PersonalData? = null

    var emailData: EmailData? = null

    var passwordData: PasswordData? = null

    var userAddressData: UserAddressData? = null

    var additionalInfoData: AdditionalInfoData? = null

    override fun isDataFilled(): Boolean {
        // Completion is taken from employmentArea alone. The !! throws NullPointerException if
        // that section was never set.
        return employmentArea!!.isDataFilled()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeParcelable(employmentArea, flags)
        parcel.writeParcelable(personalData, flags)
        parcel.writeParcelable(emailData, flags)
        parcel.writeParcelable(passwordData, flags)
        parcel.writeParcelable(userAddressData, flags)
        parcel.writeParcelable(additionalInfoData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) : this() {
        // Each read names its section's class loader so the nested CREATOR can be found. The order
        // must stay identical to writeToParcel.
        employmentArea = parcel.readParcelable(EmploymentArea::class.java.classLoader)
        personalData = parcel.readParcelable(PersonalData::class.java.classLoader)
        emailData = parcel.readParcelable(EmailData::class.java.classLoader)
        passwordData = parcel.readParcelable(PasswordData::class.java.classLoader)
        userAddressData = parcel.readParcelable(UserAddressData::class.java.classLoader)
        additionalInfoData = parcel.readParcelable(AdditionalInfoData::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<RegisterDataContainer> {
                override fun createFromParcel(parcel: Parcel): RegisterDataContainer {
                    return RegisterDataContainer(parcel)
                }

                override fun newArray(size: Int): Array<RegisterDataContainer?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
