/*
 * Supplies SyokugyoList.Syokugyo choices to BaseSimpleAdapter from either a List or an Array. It
 * shows syokugyo_name as row text and maps an item back to its position. Both constructors pass
 * context and items with !!, so null arguments fail at construction.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList
import java.util.Objects

class SyokugyoSimpleAdapter : BaseSimpleAdapter<SyokugyoList.Syokugyo> {
    constructor(
        context: Context?,
        spinnerItems: List<SyokugyoList.Syokugyo>?
    ) : super(context!!, spinnerItems!!)

    constructor(
        context: Context?,
        spinnerItems: Array<SyokugyoList.Syokugyo>?
    ) : super(context!!, spinnerItems!!)


    override fun getItemText(item: SyokugyoList.Syokugyo?): String {
        Objects.nonNull(item)
        // A null item or a null syokugyo_name gives an empty string.
        return item?.syokugyo_name ?: ""
    }


    /**
     * Matches by equality, then by syokugyo_cd. A null item or no match returns 0, so the first
     * entry is selected.
     */
    override fun getItemIndex(item: SyokugyoList.Syokugyo?): Int {
        var index = 0
        Objects.isNull(item)

        item?.let {
            val i = items.indexOf(item)
            if (i < 0) {
                // Fall back to matching by occupation code
                for (j in 0 until items.size) {
                    val elem = items.get(j)
                    if (elem.syokugyo_cd == item.syokugyo_cd) {
                        return j
                    }
                }
            } else {
                index = i
            }

        }

        return index
    }

}
