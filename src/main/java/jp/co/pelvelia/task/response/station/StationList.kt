/*
 * Holds a list of stations from a JSON response and lets it pass between Android components as a
 * Parcelable. Only data_list is written, so fields inherited from BaseJsonResponse are not carried
 * across. The outer list is written with writeList, which stores each Station through its own
 * writeToParcel. Each Station writes its code and then its name.
 */
package jp.co.pelvelia.task.response.station

import android.os.Parcel
import android.os.Parcelable
import jp.co.pelvelia.task.response.BaseJsonResponse

class StationList() : BaseJsonResponse(), Parcelable {
    var data_list: List<Station>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeList(data_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) : this() {

        data_list = ArrayList<Station>()
        // Station's class loader lets readList find Station.CREATOR for each entry; a null
        // data_list comes back as an empty list.
        parcel.readList(data_list!!, Station::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationList> = object : Parcelable.Creator<StationList> {
            override fun createFromParcel(source: Parcel): StationList {
                return StationList(source)
            }

            override fun newArray(size: Int): Array<StationList?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Station() : Parcelable {

        @JvmField
        var station_cd: Int = 0;
        @JvmField
        var station_name: String? = null

        override fun writeToParcel(dest: Parcel, flags: Int) {

            // The Parcel constructor reads in this same order, so both sides must change together.
            dest.writeInt(station_cd)
            dest.writeString(station_name)
        }

        override fun describeContents(): Int {
            return 0
        }

        protected constructor(parcel: Parcel) : this() {

            station_cd = parcel.readInt()
            station_name = parcel.readString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Station> = object : Parcelable.Creator<Station> {
                override fun createFromParcel(source: Parcel): Station {
                    return Station(source)
                }

                override fun newArray(size: Int): Array<Station?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
