/*
 * Lists reviews from one JSONArray. Each row shows the review comment and an age/gender line. A
 * report button on each row opens a popup, and tapping the popup passes five fields of that review
 * to the callback given to the constructor. A missing field hides the row.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow

import jp.co.pelvelia.databinding.LayoutReviewTuhoBinding
import jp.co.pelvelia.databinding.ListReviewBinding

import kotlin.Unit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReviewListAdapter(context: Context, reviewList: JSONArray, callback: (String, String, String, String, String) -> Unit) : BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val reviewList = reviewList
    private val callback = callback

    /**
     * One row is made per element of the array.
     */
    override fun getCount() = reviewList.length()
    override fun getItem(position: Int): JSONObject =
        try {
            reviewList.getJSONObject(position)
        } catch (e: JSONException) {
            e.printStackTrace()
            null!!
        }
    override fun getItemId(position: Int) = position.toLong()


    /**
     * A recycled row is rebound, so the click listener below is replaced on every bind.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ListReviewBinding.inflate(inflater, parent, false)
        } else {
            ListReviewBinding.bind(convertView)
        }

        // The row is made visible again because an earlier bind of this recycled view may have
        // hidden it after a JSONException.
        binding.root.visibility = View.VISIBLE
        try {
            binding.comment.text = getItem(position).getString("staff_hyouka_memo")
            // The line is staff_age and staff_seibetu joined by a slash, so "30" and "A" give
            // "30/A".
            binding.userInfo.text = "${getItem(position).getString("staff_age")}/${getItem(position).getString("staff_seibetu")}"
            binding.commentTuho.setOnClickListener {
                // A new popup is inflated on each tap. It is focusable and wraps its content.
                val popupBinding = LayoutReviewTuhoBinding.inflate(inflater)
                val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // The y offset moves the popup up by the button's height minus 70 pixels, so a
                // 100-pixel button gives -30 and the popup overlaps the button.
                popupWindow.showAsDropDown(binding.commentTuho, 0, -binding.commentTuho.height+70)
                popupBinding.tuhoLayout.setOnClickListener {
                    // The fields are read again when the popup is tapped and passed in this order:
                    // syoukai_no, the age/gender line, staff_hyouka_memo, kyujin_no, eda_ban.
                    callback(getItem(position).getString("syoukai_no"), "${getItem(position).getString("staff_age")}/${getItem(position).getString("staff_seibetu")}", getItem(position).getString("staff_hyouka_memo"), getItem(position).getString("kyujin_no"), getItem(position).getString("eda_ban"))
                    // The popup is dismissed only after the callback returns.
                    popupWindow.dismiss()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            binding.root.visibility = View.GONE
        }

        return binding.root

    }
}
