/*
 * Holds the list of occupations returned in a response, each a code and name pair. Only the
 * Syokugyo element is Parcelable, not the SyokugyoList wrapper, so it is the entries that can be
 * placed in a Parcel.
 */
package jp.co.pelvelia.task.response.additionalinfo

import android.os.Parcel
import android.os.Parcelable
import jp.co.pelvelia.task.response.BaseJsonResponse

class SyokugyoList : BaseJsonResponse() {
    /**
     * 職業一覧
     */
    var data_list: MutableList<Syokugyo>? = null

    class Syokugyo : Parcelable {

        var syokugyo_cd: String? = null

        var syokugyo_name: String? = null


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Parcel constructor reads syokugyo_cd then syokugyo_name; this write order must
            // stay in step with it.
            dest.writeString(this.syokugyo_cd)
            dest.writeString(this.syokugyo_name)
        }

        constructor()

        protected constructor(input: Parcel) {
            this.syokugyo_cd = input.readString()
            this.syokugyo_name = input.readString()
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Syokugyo> = object : Parcelable.Creator<Syokugyo> {
                override fun createFromParcel(source: Parcel): Syokugyo {
                    return Syokugyo(source)
                }

                override fun newArray(size: Int): Array<Syokugyo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
