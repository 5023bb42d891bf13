/*
 * Wraps the preferred work area the user picked and passes it through a Parcel as one nested
 * Parcelable. The entry counts as filled as soon as an area is chosen.
 */
package jp.co.pelvelia.entity.register.userdata

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

import jp.co.pelvelia.task.response.additionalinfo.AreaList

/**
 * ユーザが選択した希望勤務地の情報
 */
class EmploymentArea() : RegisterData {

    var area: AreaList.Area? = null

    override fun isDataFilled(): Boolean {
        return Objects.nonNull(area)
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(area, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable 用コンストラクタ
     */
    protected constructor(parcel: Parcel) : this() {
        // The class loader lets readParcelable rebuild the AreaList.Area that writeToParcel wrote.
        // An area that was unset was written as null and reads back as null.
        area = parcel.readParcelable(AreaList.Area::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<EmploymentArea> {
                override fun createFromParcel(parcel: Parcel): EmploymentArea {
                    return EmploymentArea(parcel)
                }

                override fun newArray(size: Int): Array<EmploymentArea?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
