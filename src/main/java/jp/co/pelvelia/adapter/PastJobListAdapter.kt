/*
 * Turns per-date groups of past job records into an expandable list. Each group header shows the
 * string at the same index in dateListArray, and its children are the JSON objects in the
 * JSONArray at that index in syugyoList. getGroupCount reads dateListArray while getGroup reads
 * syugyoList, so the two lists must stay aligned and equal in length. Child rows reuse convertView
 * through view binding, reset their visibility, and are then styled from a category code and a
 * status code. Rows are hidden when the category code is unknown or a field is missing.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import java.util.ArrayList

import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.ListSalarySectionBinding
import jp.co.pelvelia.databinding.ListSyugyoBinding

import org.json.JSONArray
import org.json.JSONException

/**
 * Both lists are kept by reference, so changes the caller makes to them show up on the next
 * redraw.
 */
class PastJobListAdapter(context: Context, syugyoList: ArrayList<JSONArray>, dateListArray: ArrayList<String>) :
    BaseExpandableListAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val syugyoList = syugyoList
    private val dateListArray = dateListArray

    /**
     * The group count comes from the date list, so syugyoList needs an entry at every index below
     * this size.
     */
    override fun getGroupCount() = dateListArray.size
    /**
     * A group whose JSONArray is empty shows its header with no children.
     */
    override fun getChildrenCount(groupPosition: Int) = getGroup(groupPosition).length()
    override fun getGroup(groupPosition: Int) = syugyoList[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int) =
        try {
            getGroup(groupPosition).getJSONObject(childPosition)
        } catch (e: JSONException) {
            e.printStackTrace()
            null!!
        }

    /**
     * Ids are the positions themselves, so a child id only distinguishes children within one
     * group.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated again, so every property set below has to
        // be written on each call.
        val binding = if (convertView == null) {
            ListSalarySectionBinding.inflate(inflater, parent, false)
        } else {
            ListSalarySectionBinding.bind(convertView)
        }

        // The header text is the date string for this group, taken as it stands.
        binding.jobSectionText.text = dateListArray[groupPosition]

        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding = if (convertView == null) {
            ListSyugyoBinding.inflate(inflater, parent, false)
        } else {
            ListSyugyoBinding.bind(convertView)
        }

        // The root is set back to VISIBLE because a recycled row may have been hidden by an
        // unknown category or a missing field on an earlier bind.
        binding.jobtimecheckBtn.visibility = View.GONE
        binding.root.visibility = View.VISIBLE

        val child = getChild(groupPosition, childPosition)
        try {
            // Codes "1" to "11" each pick the matching category stripe and icon; for example "3"
            // gives job_category3 and icn_work_03food. Any other code hides the row, but the text
            // fields below are still filled.
            child.let { item ->
                when (item.getString("syokusyu_dai_cd")) {
                    "1" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category1)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_01delivery)
                    }
                    "2" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category2)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_02event)
                    }
                    "3" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category3)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_03food)
                    }
                    "4" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category4)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_04service)
                    }
                    "5" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category5)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_05office)
                    }
                    "6" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category6)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_06amusement)
                    }
                    "7" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category7)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_07architect)
                    }
                    "8" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category8)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_08education)
                    }
                    "9" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category9)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_09engineer)
                    }
                    "10" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category10)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_10medical)
                    }
                    "11" -> {
                        binding.line.setBackgroundResource(R.drawable.job_category11)
                        binding.kinmuImage.setImageResource(R.drawable.icn_work_11beauty)
                    }
                    else -> binding.root.visibility = View.GONE
                }

                binding.kinmuDay.text = "${item.getString("kinmu_day_d")} ${item.getString("m_start_time")}\uff5e${item.getString("m_end_time")}"
                binding.kyujinMidashi.text = item.getString("kyujin_midashi")
                binding.genbaName.text = item.getString("genba_name")
                // The stationName view is filled from city_name.
                binding.stationName.text = item.getString("city_name")

                // A syugyo_kbn of "3" or "4" gives the circle3 badge with white text and the icon
                // hidden. Every other value gives circle1 with #4B4B4B text and the icon shown.
                // Both branches set all four properties, so a recycled row keeps no state from its
                // earlier use.
                when (item.getString("syugyo_kbn")) {
                    "3","4" -> {
                        binding.confView.setBackgroundResource(R.drawable.circle3)
                        binding.confLabel.setTextColor(Color.WHITE)
                        binding.confImage.visibility = View.GONE
                        binding.confLabel.text = "\u6b20\u52e4"
                    }
                    else -> {
                        binding.confView.setBackgroundResource(R.drawable.circle1)
                        binding.confLabel.setTextColor(Color.parseColor("#4B4B4B"))
                        binding.confImage.visibility = View.VISIBLE
                        binding.confLabel.text = "\u7d42\u4e86"
                    }
                }

                binding.syoukaiNo.text = item.getString("syoukai_no")
            }
        } catch (e: JSONException) {
            // A missing key hides the whole row. Fields set before the failure keep their new
            // values but are not seen.
            e.printStackTrace()
            binding.root.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
