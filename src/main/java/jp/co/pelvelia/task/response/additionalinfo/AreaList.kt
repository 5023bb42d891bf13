/*
 * Holds a list of Area entries, each a code and name pair, and lets both the list and each entry
 * be written to and rebuilt from an Android Parcel. AreaList writes its list with writeList, which
 * writes each Area through Area.writeToParcel.
 */
package jp.co.pelvelia.task.response.additionalinfo

import android.os.Parcel
import android.os.Parcelable
import jp.co.pelvelia.task.response.BaseJsonResponse

class AreaList : BaseJsonResponse, Parcelable {
    /**
     * この転職サイトで希望する勤務地
     */
    var data_list: MutableList<Area>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only data_list is written here; state from the BaseJsonResponse side is not carried
        // across, so after unparceling it is whatever super() sets.
        dest.writeList(data_list)
    }

    constructor() : super()

    protected constructor(input: Parcel) : super() {
        // The read starts from a fresh empty list, so data_list is never null right after
        // unparceling. Area's class loader lets readList find Area.CREATOR for each element.
        this.data_list = ArrayList()
        input.readList(data_list!!, Area::class.java.classLoader)
    }

    class Area : Parcelable {
        var br_cd: String? = null

        var br_name: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Parcel constructor reads br_cd then br_name, matching this write order; changing
            // only one side swaps the two values.
            dest.writeString(this.br_cd)
            dest.writeString(this.br_name)
        }

        constructor()

        protected constructor(input: Parcel) {
            this.br_cd = input.readString()
            this.br_name = input.readString()
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Area> = object : Parcelable.Creator<Area> {
                override fun createFromParcel(source: Parcel): Area {
                    return Area(source)
                }

                override fun newArray(size: Int): Array<Area?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AreaList> = object : Parcelable.Creator<AreaList> {
            override fun createFromParcel(source: Parcel): AreaList {
                return AreaList(source)
            }

            override fun newArray(size: Int): Array<AreaList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
