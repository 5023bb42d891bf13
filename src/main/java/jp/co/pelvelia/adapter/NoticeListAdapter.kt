package jp.co.pelvelia.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import jp.co.pelvelia.databinding.ListWhatsnewBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NoticeListAdapter(context: Context, private val noticeList: JSONArray) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = noticeList.length()

    override fun getItem(position: Int): JSONObject {
        return try {
            noticeList.getJSONObject(position)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }!!
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ListWhatsnewBinding.bind(it) }
            ?: ListWhatsnewBinding.inflate(inflater, parent, false)

        try {
            binding.updateTime.text = getItem(position).getString("tuuti_time")
            binding.newsTitle.text = getItem(position).getString("tuuti_title")
            // 既読判定
            if (getItem(position).getInt("kidoku_flg") != 1) {
                binding.newsTitle.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.newsTitle.typeface = Typeface.DEFAULT
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return binding.root
    }
}
