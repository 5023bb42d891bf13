/*
 * Holds the residence statuses returned in a response, each a code and name pair. data_list is
 * typed as read-only List, so callers cannot add entries through it. Only VisaStatus is
 * Parcelable, not VisaList.
 */
package jp.co.pelvelia.task.response.additionalinfo

import android.os.Parcel
import android.os.Parcelable
import jp.co.pelvelia.task.response.BaseJsonResponse

/**
 * 在留資格リスト取得
 */
class VisaList : BaseJsonResponse() {
    /**
     * 在留資格
     */
    var data_list: List<VisaStatus>? = null

    class VisaStatus : Parcelable {
        /**
         * 区分コード
         */
        var zairyu_cd: String? = null

        /**
         * 在留資格名
         */
        var zairyu_name: String? = null


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Write order zairyu_cd then zairyu_name must match the read order in the Parcel
            // constructor, or the values swap.
            dest.writeString(this.zairyu_cd)
            dest.writeString(this.zairyu_name)
        }

        constructor()

        protected constructor(input: Parcel) {
            this.zairyu_cd = input.readString()
            this.zairyu_name = input.readString()
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<VisaStatus> = object : Parcelable.Creator<VisaStatus> {
                override fun createFromParcel(source: Parcel): VisaStatus {
                    return VisaStatus(source)
                }

                override fun newArray(size: Int): Array<VisaStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


}
