/*
 * Holds the list of reasons for changing jobs returned in a response, each a code and name pair.
 * Only the EngageReason element is Parcelable, not the EngageReasonList wrapper, so parceling
 * works per element or per list of elements.
 */
package jp.co.pelvelia.task.response.additionalinfo

import android.os.Parcel
import android.os.Parcelable
import jp.co.pelvelia.task.response.BaseJsonResponse

class EngageReasonList: BaseJsonResponse() {
    /**
     * 転職のきっかけ
     */
    var data_list: MutableList<EngageReason>? = null

    class EngageReason : Parcelable {
        /**
         * 区分コード
         */
        var oubo_douki_cd: String? = null

        /**
         * 応募動機名
         */
        var oubo_douki_name: String? = null


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Parcel constructor reads oubo_douki_cd then oubo_douki_name in this same order;
            // changing only one side mixes the two up.
            dest.writeString(this.oubo_douki_cd)
            dest.writeString(this.oubo_douki_name)
        }

        constructor()

        protected constructor(input: Parcel) {
            this.oubo_douki_cd = input.readString()
            this.oubo_douki_name = input.readString()
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<EngageReason> = object : Parcelable.Creator<EngageReason> {
                override fun createFromParcel(source: Parcel): EngageReason {
                    return EngageReason(source)
                }

                override fun newArray(size: Int): Array<EngageReason?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
