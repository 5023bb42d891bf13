/*
 * Backs a spinner of EngageReason items: each item is shown by its oubo_douki_name, and an item's
 * position is found by list equality first, then by matching oubo_douki_cd.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater

import java.util.Objects

import jp.co.pelvelia.task.response.additionalinfo.EngageReasonList.EngageReason

class EngageReasonSimpleAdapter : BaseSimpleAdapter<EngageReason> {
    private var layoutInflater: LayoutInflater

    /**
     * A null list fails the !! with a NullPointerException.
     */
    constructor(context: Context, spinnerItems: List<EngageReason>?) : super(context, spinnerItems!!) {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, spinnerItems: Array<EngageReason>) : this(context, listOf(*spinnerItems))

    /**
     * A null item or a null name both give an empty label.
     */
    override fun getItemText(item: EngageReason?): String {
        Objects.nonNull(item)
        var name = ""
        if (null != item) {
            name = item.oubo_douki_name ?: ""
        }
        return name
    }

    override fun getItemIndex(item: EngageReason?): Int {
        Objects.isNull(item)
        if (null == item) {
            return 0
        }
        val index = items.indexOf(item)
        // When equality finds nothing, the list is scanned for the same oubo_douki_cd. For
        // example, a separately built reason whose code matches the item at position 2 returns 2,
        // and a reason with no match falls back to 0, the first entry.
        if (index < 0) {
            for (i in items.indices) {
                val another = items[i]!!
                if (another.oubo_douki_cd == item.oubo_douki_cd) {
                    return i
                }
            }

            return 0
        }
        return index
    }
}
