/*
 * Shows penalty history entries in an expandable list whose group headers are bare Views, so only
 * child rows carry content. Each group is a JSONArray from penaltyList, and each child object
 * gives penalty_pt_now and view_text to a view-binding row. A point value that is not an integer,
 * or a missing field, hides the row and switches the row's views to the no-data state.
 */
package jp.co.pelvelia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.core.content.ContextCompat

import java.util.ArrayList

import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentPenaltyHistoryBinding

import org.json.JSONArray
import org.json.JSONException

class PenaltyListAdapter(context: Context, penaltyList: ArrayList<JSONArray>) :
    BaseExpandableListAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val penaltyList = penaltyList

    /**
     * One group is made per JSONArray, and each array's length gives that group's child count.
     */
    override fun getGroupCount() = penaltyList.size
    override fun getChildrenCount(groupPosition: Int) = getGroup(groupPosition).length()
    override fun getGroup(groupPosition: Int) = penaltyList[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int) =
        try {
            getGroup(groupPosition).getJSONObject(childPosition)
        } catch (e: JSONException) {
            e.printStackTrace()
            null!!
        }

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {

        // A new empty View is made for each header and convertView is ignored, so groups have no
        // visible header content.
        return View(parent.context)
    }

    @SuppressLint("SetTextI18n")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled binding is reused, so both the shown and the hidden paths below set every
        // visibility they depend on.
        val binding = if (convertView == null) {
            FragmentPenaltyHistoryBinding.inflate(inflater, parent, false)
        } else {
            FragmentPenaltyHistoryBinding.bind(convertView)
        }

        val child = getChild(groupPosition, childPosition)
        try {

            child.let { item ->

                val penaltyPointStr = item.getString("penalty_pt_now")
                // The string must parse as an Int. A value such as "" or "abc" goes to the run
                // branch and hides the row, while "3" shows the row and colours it with
                // penalty_pont_3.
                penaltyPointStr.toIntOrNull()?.let { penaltyPoint ->
                    binding.penaltyPoint.visibility = View.VISIBLE
                    binding.textView47.visibility = View.VISIBLE
                    binding.noDataText.visibility = View.GONE
                    binding.root.visibility = View.VISIBLE

                    binding.penaltyPoint.text = penaltyPointStr

                    // Points 1 to 7 each have their own colour and 0 uses black_overlay. Any other
                    // integer, such as 12 or -1, falls through to penalty_pont_8.
                    val colorId = when (penaltyPoint) {
                        1 -> R.color.penalty_pont_1
                        2 -> R.color.penalty_pont_2
                        3 -> R.color.penalty_pont_3
                        4 -> R.color.penalty_pont_4
                        5 -> R.color.penalty_pont_5
                        6 -> R.color.penalty_pont_6
                        7 -> R.color.penalty_pont_7
                        0 -> R.color.black_overlay
                        else -> R.color.penalty_pont_8
                    }
                    // The point number and textView50 share the same colour, so both follow the
                    // value.
                    binding.penaltyPoint.setTextColor(ContextCompat.getColor(binding.root.context, colorId))
                    binding.textView50.setTextColor(ContextCompat.getColor(binding.root.context, colorId))

                    // The first 10 characters of view_text hold the date
                    val viewText = item.getString("view_text")
                    // With 10 or more characters, the first 10 go to penaltyDay and the rest to
                    // textView47. A 15-character text gives a 10 and 5 split, and exactly 10
                    // leaves textView47 empty. A shorter text goes wholly to textView47 and hides
                    // penaltyDay.
                    if (viewText.length >= 10) {
                        binding.penaltyDay.text = viewText.take(10)
                        binding.textView47.text = viewText.substring(10)
                        binding.penaltyDay.visibility = View.VISIBLE
                        binding.textView50.visibility = View.VISIBLE
                    } else {
                        binding.penaltyDay.visibility = View.GONE
                        binding.textView47.text = viewText
                        binding.textView50.visibility =  View.VISIBLE
                    }
                } ?: run {
                    // This branch runs for a non-integer point value and gives the same hidden
                    // state as a missing field.
                    binding.penaltyDay.visibility = View.GONE
                    binding.penaltyPoint.visibility = View.GONE
                    binding.textView47.visibility = View.GONE
                    binding.textView50.visibility = View.GONE
                    binding.noDataText.visibility = View.VISIBLE
                    binding.root.visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            // A missing penalty_pt_now or view_text ends in the same hidden, no-data state as an
            // unparsable point value.
            binding.penaltyDay.visibility = View.GONE
            binding.penaltyPoint.visibility = View.GONE
            binding.textView47.visibility = View.GONE
            binding.textView50.visibility = View.GONE
            binding.noDataText.visibility = View.VISIBLE
            binding.root.visibility = View.GONE
            e.printStackTrace()
        }

        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
