/*
 * Shows an ExpandableListView of group rows only: each group is one JSONArray from dataList, and
 * only its first JSONObject is drawn into a ListTransferDetailBinding. getGroupView either reuses
 * the recycled row or inflates a new one, then copies thirteen string fields into its text views.
 * No group has child rows, so the child methods only return empty placeholders. Ids come from
 * positions.
 */
package jp.co.pelvelia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import jp.co.pelvelia.databinding.ListTransferDetailBinding

import org.json.JSONArray

class TransferDetailListAdapter(
    private val context: Context,
    private val dataList: ArrayList<JSONArray>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return dataList.size
    }

    /**
     * Zero children means no group ever opens into rows, so getChild and getChildView have nothing
     * to supply.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.dataList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return ""
    }

    /**
     * The group id is just the position, and hasStableIds returns false, so the list cannot carry
     * ids across changes to dataList.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    @SuppressLint("InflateParams", "SimpleDateFormat")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled row was built by this method with the same layout, so bind can reuse its
        // views instead of inflating again.
        val listTransferDetailBinding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            ListTransferDetailBinding.inflate(inflater, parent, false)
        } else {
            ListTransferDetailBinding.bind(convertView)
        }
        // Only element 0 of the group's array is read; an empty array makes getJSONObject throw
        // JSONException, and a non-object at index 0 throws too.
        val info = (getGroup(groupPosition) as JSONArray).getJSONObject(0)
        // optString returns an empty string for a missing key, so a missing value leaves that
        // field blank rather than failing the row.
        listTransferDetailBinding.kaisya.text = info.optString("kinmu_day_d")
        listTransferDetailBinding.stTime.text = info.optString("start_time")
        listTransferDetailBinding.edTime.text = info.optString("end_time")
        listTransferDetailBinding.brTime.text = info.optString("break_time")
        listTransferDetailBinding.jikyu.text = info.optString("jikyu_kingaku")
        listTransferDetailBinding.tuuResultTime.text = info.optString("tuu_kingaku")
        listTransferDetailBinding.sinResultTime.text = info.optString("sin_kingaku")
        listTransferDetailBinding.tuuZanResult.text = info.optString("tuu_zan_kingaku")
        listTransferDetailBinding.sinZanResult.text = info.optString("sin_zan_kingaku")
        listTransferDetailBinding.kihonKyu.text = info.optString("kihon_total")
        listTransferDetailBinding.koutuhi.text = info.optString("koutu_kingaku")
        listTransferDetailBinding.gensen.text = info.optString("gensen_kingaku")
        listTransferDetailBinding.totalKingaku.text = info.optString("kyu_total_kingaku")

        return listTransferDetailBinding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        return View(context)
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
}
