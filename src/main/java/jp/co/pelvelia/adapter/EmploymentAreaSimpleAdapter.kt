/*
 * Shows Area entries in a spinner by their br_name. A null list becomes empty. The position of an
 * area is found by equality first, then by matching br_cd, and falls back to 0.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import java.util.Objects
import jp.co.pelvelia.task.response.additionalinfo.AreaList.Area

class EmploymentAreaSimpleAdapter : BaseSimpleAdapter<Area?> {
    constructor(context: Context, spinnerItems: List<Area?>?) : super(context, spinnerItems.orEmpty())

    constructor(context: Context, spinnerItems: Array<Area?>) : super(context, spinnerItems)

    override fun getItemText(item: Area?): String? {
        // A null item shows as empty text instead of failing.
        return if (Objects.isNull(item)) "" else item!!.br_name
    }

    override fun getItemIndex(item: Area?): Int {
        if (Objects.isNull(item)) {
            return 0
        }
        val itemIndex = items.indexOf(item)
        if (itemIndex < 0) {
            // Item を isEqual で比較できない場合、br_cd で比較する
            for (i in items.indices) {
                if (items[i]!!.br_cd == item!!.br_cd) {
                    return i
                }
            }
            // An area whose br_cd matches nothing selects the first position, the same as a null
            // item.
            return 0
        }

        return itemIndex
    }
}
