/*
 * Adapts inquiry content codes for a selection list built on BaseSimpleAdapter. Each item shows
 * its contact_title. An item's position is found first by equality and then by contact_title_cd.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater
import java.util.Objects
import jp.co.pelvelia.task.response.inquiry.InquiryContentCodeList
import jp.co.pelvelia.task.response.inquiry.InquiryContentCodeList.InquiryContentCode

/**
 * お問い合わせ内容選択リストのアダプタークラス
 */
class InquiryListAdapter : BaseSimpleAdapter<InquiryContentCodeList.InquiryContentCode?> {
    private var layoutInflater: LayoutInflater

    /**
     * The list must not be null, because the !! throws before the base class receives it.
     */
    constructor(context: Context, spinnerItems: List<InquiryContentCode?>?) : super(
        context,
        spinnerItems!!
    ) {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, spinnerItems: Array<InquiryContentCode?>) : this(
        context,
        listOf(*spinnerItems)
    )

    /**
     * A null item shows as an empty string.
     */
    override fun getItemText(item: InquiryContentCode?): String? {
        return if (Objects.nonNull(item)) item!!.contact_title else ""
    }

    override fun getItemIndex(item: InquiryContentCode?): Int {
        // A null item, or one that neither check finds, maps to position 0, so the first entry is
        // the default. Example: with codes 3, 5 and 8 in the list, a different object with code 5
        // gets -1 from indexOf, and the loop returns 1.
        return if (Objects.isNull(item)) {
            0
        } else {
            val index: Int = items.indexOf(item)
            if (index < 0) {
                val size: Int = items.size
                // 同一インスタンスが無い場合はコードで一致する項目を探す
                for (i in 0 until size) {
                    val contactTitleCd: Int = items[i]!!.contact_title_cd
                    if (contactTitleCd == item!!.contact_title_cd) {
                        return i
                    }
                }
                0
            } else {
                index
            }
        }
    }
}
