/*
 * Feeds a two-level expandable list of salary figures. Each group is a date label from
 * dateListArray, paired by index with one JSONArray in salaryList, and each child row is one
 * JSONObject from that array. The group count comes from dateListArray while children are read
 * from salaryList, so the two lists must stay index-aligned and equally long. monthFlag is fixed
 * at construction and decides which JSON keys every child row reads and how they are labelled.
 * Group and child rows are bound through view binding, reusing the recycled view whenever the list
 * hands one in.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import jp.co.pelvelia.databinding.ListSalaryBinding
import jp.co.pelvelia.databinding.ListSalarySectionBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class SalaryListAdapter(context: Context, private val salaryList: ArrayList<JSONArray>, private val dateListArray: ArrayList<String>, private val monthFlag: Boolean) :
    BaseExpandableListAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getGroupCount(): Int {
        return dateListArray.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The child count is the length of the group's JSONArray, so an empty array gives a date
        // header with no rows under it.
        return getGroup(groupPosition).length()
    }

    override fun getGroup(groupPosition: Int): JSONArray {
        return salaryList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): JSONObject {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = getGroup(groupPosition).getJSONObject(childPosition)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject as JSONObject
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child IDs restart at zero in every group, so an ID identifies a row only together with
        // its group position.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var binding: ListSalarySectionBinding? = null

        if (convertView == null) {
            binding = ListSalarySectionBinding.inflate(inflater, parent, false)
        } else {
            binding = ListSalarySectionBinding.bind(convertView)
        }

        binding.jobSectionText.setText(dateListArray[groupPosition])

        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var binding: ListSalaryBinding? = null

        if (convertView == null) {
            binding = ListSalaryBinding.inflate(inflater, parent, false)
        } else {
            binding = ListSalaryBinding.bind(convertView)
        }
        val salarychild: JSONObject = getChild(groupPosition, childPosition)


        // Visibility is reset first because a recycled view may have been hidden by an earlier row
        // whose JSON failed to parse.
        binding.root.visibility = View.VISIBLE
        try {
            if (monthFlag) {
                //月別
                val kyuTotal: String = java.lang.String.format("%,d", salarychild.getInt("kyu_total_kingaku"))
                binding.kingaku.setText("¥" + kyuTotal)

                binding.month.setText(salarychild.getString("kinmu_day_d"))
                // The count text is cleared because this view may have been recycled from a daily
                // row that filled it.
                binding.cnt.setText("")
            } else {
                //日別

                if (!salarychild.isNull("kingaku")){
                    val kingaku: String = java.lang.String.format("%,d", salarychild.getInt("kingaku"))
                    binding.kingaku.setText("¥" + kingaku)
                } else {
                    // A missing or JSON-null "kingaku" shows "¥0" instead of hiding the row.
                    binding.kingaku.setText("¥" + 0)
                }
                binding.month.setText(salarychild.getString("month") + "月")
                // A month of "4" and a cnt of "12" display as "4月" and "(12件)".
                binding.cnt.setText("(" + salarychild.getString("cnt") + "件)")
            }
        } catch (e: JSONException) {
            // Any missing or mistyped key hides the whole child row rather than leaving it half
            // filled.
            binding.root.visibility = View.GONE
            e.printStackTrace()
        }
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
