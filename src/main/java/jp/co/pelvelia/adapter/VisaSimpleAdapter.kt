/*
 * Maps VisaStatus items to spinner text and finds the index to select for a given status, leaving
 * storage to BaseSimpleAdapter.
 */
package jp.co.pelvelia.adapter

import android.content.Context

import java.util.Objects

import jp.co.pelvelia.task.response.additionalinfo.VisaList.VisaStatus

/**
 * spinner items adapter
 */
class VisaSimpleAdapter : BaseSimpleAdapter<VisaStatus> {

    constructor(context: Context, spinnerItems: List<VisaStatus>) : super(context, spinnerItems)

    constructor(context: Context, spinnerItems: Array<VisaStatus>) : super(context, spinnerItems)

    override fun getItemText(item: VisaStatus?): String? {
        Objects.nonNull(item)

        // A null item shows as an empty string, and any other item shows its zairyu_name.
        return when(item) {
            null -> ""
            else -> item.zairyu_name
        }
    }

    /**
     * Returns the position to select. Example: an item that is not equal to any entry but shares
     * zairyu_cd with items[2] returns 2.
     */
    override fun getItemIndex(item: VisaStatus?): Int {
        Objects.isNull(item)

        if(item == null) return 0
        // indexOf tries an equals match first, and it returns -1 when nothing matches.
        val index = items.indexOf(item)

        // When there is no equals match, the first entry with the same zairyu_cd wins; a null item
        // or no match returns 0.
        if (index < 0) {
            for (i in items.indices) {
                if (items[i].zairyu_cd.equals(item.zairyu_cd)) {
                    return i
                }
            }
        } else {
            return index
        }
        return 0
    }
}
