/*
 * Holds the three additional-info choices from registration (job, visa status, engagement reason)
 * and carries them across Android Parcels. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them. isDataFilled reports completion only when all three are set.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

import jp.co.pelvelia.task.response.additionalinfo.EngageReasonList
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList
import jp.co.pelvelia.task.response.additionalinfo.VisaList

/**
 * 就業への想いなど、アドレス入力以外の要素
 */
class AdditionalInfoData() : RegisterData {

    protected constructor(parcel: Parcel) : this() {
        // Reads must follow the write order job, visaStatus, engageReason. The class loader lets
        // readParcelable rebuild each concrete type, and an unset field that was written as null
        // reads back as null.
        job = parcel.readParcelable(SyokugyoList.Syokugyo::class.java.classLoader)
        visaStatus = parcel.readParcelable(VisaList.VisaStatus::class.java.classLoader)
        engageReason = parcel.readParcelable(EngageReasonList.EngageReason::class.java.classLoader)
    }

    var job: SyokugyoList.Syokugyo? = null

    var visaStatus: VisaList.VisaStatus? = null

    var engageReason: EngageReasonList.EngageReason? = null

    override fun isDataFilled(): Boolean {
        // For example, with job and visaStatus set but engageReason null, this returns false.
        return Objects.nonNull(job) &&
                Objects.nonNull(visaStatus) &&
                Objects.nonNull(engageReason)
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(job, flags)
        dest.writeParcelable(visaStatus, flags)
        dest.writeParcelable(engageReason, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AdditionalInfoData> {
                override fun createFromParcel(parcel: Parcel): AdditionalInfoData {
                    return AdditionalInfoData(parcel)
                }

                override fun newArray(size: Int): Array<AdditionalInfoData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
