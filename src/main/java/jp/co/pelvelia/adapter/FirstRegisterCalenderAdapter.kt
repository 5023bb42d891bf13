/*
 * Draws a month calendar where dates can be picked. workDaySelectDate maps "yyyy/MM" keys to
 * arrays of objects carrying kinmu_day, kinmu_cd and a selected flag. init seeds the selected set
 * from entries flagged selected. getView shows days that have an entry in black and circles the
 * selected ones, while other days stay light grey. addSelectedDate toggles a date and redraws, and
 * getSelectedDateSet hands out a copy.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Objects

import jp.co.pelvelia.R
import jp.co.pelvelia.view.EqualWidthHeightTextView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A null mstDate fails the !! with a NullPointerException.
 */
class FirstRegisterCalenderAdapter(context: Context, workDaySelectDate: JSONObject, mstDate: JSONArray?) : CalenderAdapter(context, workDaySelectDate, mstDate!!) {
    class ViewHolder {
        var dateText: EqualWidthHeightTextView? = null
    }

    /**
     * Membership uses Date.equals, so a grid date matches only when its millisecond time equals
     * the value parsed from kinmu_day.
     */
    private val selectedDateSet: MutableSet<Date>
    private val circleDrawable: Drawable
    override fun getItem(position: Int): Any {
        val days = calenderDateManager.getDays()
        Objects.nonNull(days)
        // A null day list or an out-of-range position yields null, which the trailing !! turns
        // into a NullPointerException.
        return (if (null != days && position >= 0 && position < days.size) {
            days[position]
        } else null)!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        var view: View?
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.first_register_calendar_cell, null)
            holder = ViewHolder()
            holder.dateText = view.findViewById(R.id.dateText) as EqualWidthHeightTextView
            view.tag = holder // タグ付け
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // 背景色とサイズ（レイアウト設定）
        view!!.setBackgroundColor(Color.WHITE)
        holder.dateText!!.setTextColor(Color.LTGRAY)
        holder.dateText!!.setBackgroundColor(Color.WHITE)
        val mostKey: String = SimpleDateFormat("yyyy/MM", Locale.JAPANESE).format(dateArray[position])
        val dateKey: String = SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE).format(dateArray[position])
        try {
            // A month with no key throws JSONException, caught below, so its days keep the grey
            // default.
            val workDaySelectArray = workDaySelectDate.getJSONArray(mostKey)
            for (j in 0 until workDaySelectArray.length()) {
                if (dateKey == workDaySelectArray.getJSONObject(j).getString("kinmu_day")) {
                    val i: Int = workDaySelectArray.getJSONObject(j).getInt("kinmu_cd")
                    for (j2 in 0 until mstDate.length()) {
                        val mstJson = mstDate.getJSONObject(j2)
                        if (mstJson.getInt("kinmu_cd") == i) {
                            val kinmuName: String = mstJson.getString("kinmu_name")
                        }
                    }
                    val i3: Int = workDaySelectArray.getJSONObject(j).getInt("syoukai_kbn")
                    view.setBackgroundColor(Color.WHITE)
                    holder.dateText!!.setTextColor(Color.BLACK)



                    // Only days with an entry reach this check, so a selected date with no entry
                    // in workDaySelectDate is not circled.
                    if (selectedDateSet.contains(dateArray[position])) {
                        holder.dateText!!.setBackground(circleDrawable)
                        holder.dateText!!.setTextColor(Color.WHITE)
                    } else {
                        holder.dateText!!.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // セルの一辺＝親の幅/7と親の高さ/週数の小さい方
        val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        // Square cells sized by the smaller of width and height. For example, a parent 1080 wide
        // and 1000 high, density 3 and 5 weeks give 1080/7-3=151 and (1000-15)/5=197, so each side
        // is 151.
        val cellHeight: Int = Math.min(parent.width / 7 - metrics.density.toInt(), (parent.height - metrics.density.toInt() * calenderDateManager.getWeeks()) / calenderDateManager.getWeeks())
        view.setLayoutParams(AbsListView.LayoutParams(cellHeight, cellHeight))

        // 日にちを表示
        val simpleDateFormat = SimpleDateFormat("d", Locale.US)
        holder.dateText!!.setText(simpleDateFormat.format(dateArray[position]))

        //当月ではない日の場合空文字設定
        if (!calenderDateManager.isCurrentMonth(dateArray[position])) {
            holder.dateText!!.setText("")
            view.setBackgroundColor(Color.WHITE)
            holder.dateText!!.setBackgroundColor(Color.WHITE)
        }
        return view
    }

    fun getSelectedDateSet(): Set<Date> {
        // A copy is returned, so callers cannot change the adapter's selection.
        return HashSet(selectedDateSet)
    }


    /**
     * Acts as a toggle: passing a date already selected removes it.
     */
    fun addSelectedDate(selectedDate: Date) {
        if (selectedDateSet.contains(selectedDate)) {
            selectedDateSet.remove(selectedDate)
        } else {
            selectedDateSet.add(selectedDate)
        }
        notifyDataSetChanged()
    }

    init {
        selectedDateSet = HashSet()
        circleDrawable = context.getResources().getDrawable(R.drawable.oval_accent_color)
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE)  // ロケールをJAPANESEに指定


        val itr: Iterator<String> = workDaySelectDate.keys()
        // Each month is handled on its own, so a malformed month only skips the rest of that
        // month's array.
        while (itr.hasNext()) {
            val key = itr.next()
            println(key)
            val jsonArray: JSONArray
            try {
                jsonArray = workDaySelectDate.getJSONArray(key)
                jsonArray.length()
                for (j in 0..jsonArray.length() - 1) {
                    val pickedDate: JSONObject = jsonArray.getJSONObject(j)
                    if (pickedDate.getBoolean("selected")) {
                        // Seeding goes through the toggle, so two selected entries with the same
                        // kinmu_day cancel each other out.
                        addSelectedDate(sdf.parse(pickedDate.getString("kinmu_day"))!!)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }
}
