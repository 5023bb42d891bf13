/*
 * Lists news entries from a JSONArray, one row per element, showing update_time and news_title.
 * getView reuses or inflates a row and reads the element through getItem each time. Row ids are
 * positions.
 */
package jp.co.pelvelia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import jp.co.pelvelia.databinding.ListWhatsnewBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WhatsNewListAdapter(context: Context, private val whatsNewList: JSONArray) : BaseAdapter() {
    /**
     * The inflater is taken once from the context's system service and reused for every new row.
     */
    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun getCount(): Int {
        return whatsNewList.length()
    }

    /**
     * A non-object element makes getJSONObject throw; the exception is only printed, and
     * jsonObject stays null.
     */
    override fun getItem(position: Int): JSONObject {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = whatsNewList.getJSONObject(position)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled row is bound again, so text left over from an earlier element stays unless it
        // is overwritten below.
        val whatsNewListBinding = if (convertView == null) {
            ListWhatsnewBinding.inflate(inflater, parent, false)
        } else {
            ListWhatsnewBinding.bind(convertView)
        }
        // getString throws on a missing key, which skips the assignments after it; the exception
        // is only printed, and the row is still returned.
        try {
            whatsNewListBinding.updateTime.text = getItem(position).getString("update_time")

            whatsNewListBinding.newsTitle.text = getItem(position).getString("news_title")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return whatsNewListBinding.root
    }
}
