/*
 * Builds an ExpandableListView whose groups are the JSONArrays in dataList, each shown as a single
 * ListBreakdownBinding row. The row takes tok_name and kyu_total_kingaku from the first object in
 * the array. Groups have no children, and ids are plain positions marked as unstable.
 */
package jp.co.pelvelia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import jp.co.pelvelia.databinding.ListBreakdownBinding

import org.json.JSONArray

class TransferSpecificationListAdapter(
    private val context: Context,
    private val dataList: ArrayList<JSONArray>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return dataList.size
    }

    /**
     * With zero children every group is a single flat row.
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
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Rows come back as convertView after scrolling, so they are bound again rather than
        // inflated.
        val listBreakdownBinding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            ListBreakdownBinding.inflate(inflater, parent, false)
        } else {
            ListBreakdownBinding.bind(convertView)
        }
        // Only index 0 is used; an empty group array throws JSONException here.
        val info = (getGroup(groupPosition) as JSONArray).getJSONObject(0)

        // The date view is given tok_name, and optString turns a missing key into an empty string.
        listBreakdownBinding.date.text = info.optString("tok_name")
        listBreakdownBinding.kingaku.text = info.optString("kyu_total_kingaku")

        return listBreakdownBinding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        return View(context)
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
}
