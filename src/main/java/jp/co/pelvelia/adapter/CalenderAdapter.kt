/*
 * Fills a calendar grid with the days of the month held by CalenderDateManager, and labels each
 * day that has a work entry. workDaySelectDate maps "yyyy/MM" month keys to arrays of entries with
 * kinmu_day, kinmu_cd and syoukai_kbn, and mstDate maps kinmu_cd to kinmu_name. nextMonth and
 * prevMonth move the manager and reload dateArray, while refleshItemList swaps in new JSON data.
 * All three then call notifyDataSetChanged so the grid redraws. Each cell is sized to a seventh of
 * the grid width and one week-row of its height.
 */
package jp.co.pelvelia.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.CalenderCellBinding
import jp.co.pelvelia.origin.CalenderDateManager
import org.json.JSONArray
import org.json.JSONObject

open class CalenderAdapter(
    @JvmField protected val context: Context,
    @JvmField protected var workDaySelectDate: JSONObject,
    @JvmField protected var mstDate: JSONArray
) : BaseAdapter() {
    @JvmField
    protected val layoutInflater: LayoutInflater
    /**
     * Single source of the shown month; dateArray, getTime and getTitle all read it, so month
     * changes go through nextMonth or prevMonth to keep dateArray in step.
     */
    var calenderDateManager: CalenderDateManager = CalenderDateManager()
        protected set
    @JvmField
    protected var dateArray: List<Date>

    init {
        layoutInflater = LayoutInflater.from(context)
        dateArray = calenderDateManager.days
    }

    override fun getCount(): Int {
        return dateArray.size
    }

    /**
     * Cells are drawn from dateArray by position, so no item object is exposed.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val holder: ViewHolder?
        if (convertView == null) {

            val binding = CalenderCellBinding.inflate(layoutInflater, parent, false)
            view = binding.root
            holder = ViewHolder(binding)
            view.setTag(holder)
        } else {
            view = convertView
            holder = view.tag as ViewHolder?
        }

        // Resets colors on every bind because a recycled cell may still carry the highlight of an
        // earlier work day.
        view.setBackgroundColor(Color.WHITE)
        holder!!.dateText!!.setTextColor(Color.LTGRAY)

        holder!!.kinmuCd!!.setTextColor(Color.WHITE)

        // The month string is the key into workDaySelectDate, and the full date string is compared
        // against each entry's kinmu_day.
        val sdfYMDTime: String = SimpleDateFormat("yyyy/MM", Locale.JAPANESE).format(
            dateArray.get(
                position
            )
        )
        val sdfYYMDTime: String = SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE).format(
            dateArray.get(
                position
            )
        )

        try {
            // A month without a key throws JSONException, which is caught below, so the cell keeps
            // the default white look.
            val workDaySelectMap: JSONArray = workDaySelectDate.getJSONArray(sdfYMDTime)

            for (j in 0 until workDaySelectMap.length()) {
                if (sdfYYMDTime == workDaySelectMap.getJSONObject(j).getString("kinmu_day")) {
                    var mstKinmuName: String? = ""
                    val kinmuCd: Int = workDaySelectMap.getJSONObject(j).getInt("kinmu_cd")
                    // 勤務日からマスタ検索
                    for (k in 0 until mstDate.length()) {
                        var wkMstDate: JSONObject = mstDate.getJSONObject(k)
                        if (wkMstDate.getInt("kinmu_cd") == kinmuCd) {
                            mstKinmuName = wkMstDate.getString("kinmu_name")
                        }
                    }
                    // 応募中
                    if (workDaySelectMap.getJSONObject(j).getInt("syoukai_kbn") == 1) {
                        mstKinmuName = "応募中"
                    } else if (workDaySelectMap.getJSONObject(j).getInt("syoukai_kbn") == 2) {
                        mstKinmuName = "採用済"
                    }
                    holder!!.kinmuCd!!.text = mstKinmuName
                    view.setBackgroundColor(Color.WHITE)
                    holder.kinmuCd!!.setTextColor(Color.BLACK)

                    holder.dateText!!.setTextColor(Color.BLACK)
                    // 勤務セル色設定
                    if (mstKinmuName != "") {
                        view.setBackgroundColor(context.getColor(R.color.workDayRegistCell))
                        holder.kinmuCd!!.setTextColor(Color.WHITE)
                        holder.dateText!!.setTextColor(Color.WHITE)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // One density unit is taken off each cell as a gap: with density 2, a 700px width gives
        // 700/7-2 = 98px, and a 500px height with 5 weeks gives (500-2*5)/5 = 98px.
        val density: Float = context.getResources().getDisplayMetrics().density

        view.setLayoutParams(
            AbsListView.LayoutParams(
                parent.width / 7 - density.toInt(),
                (parent.height - density.toInt() * calenderDateManager.weeks) / calenderDateManager.weeks
            )
        )

        // "d" prints the day number without a leading zero.
        val sdf: SimpleDateFormat = SimpleDateFormat("d", Locale.US)
        holder.dateText!!.setText(sdf.format(dateArray.get(position)))

        // 当月以外なら空白表示
        if (!calenderDateManager.isCurrentMonth(dateArray.get(position))) {
            holder!!.dateText!!.setText("")
            view.setBackgroundColor(Color.WHITE)
            holder.kinmuCd!!.setText("")
        }

        return view!!
    }

    class ViewHolder {
        var dateText: TextView?
        var kinmuCd: TextView?
        val binding: CalenderCellBinding

        constructor(binding: CalenderCellBinding) {
            this.binding = binding
            dateText = binding.dateText
            kinmuCd = binding.kinmuCd
        }
    }

    /**
     * Uses the same "yyyy/MM" form as the month keys in workDaySelectDate.
     */
    fun getTime(): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy/MM", Locale.US)
        return sdf.format(calenderDateManager.getTime())
    }

    /**
     * Builds the header title with an unpadded month number.
     */
    fun getTitle(): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy年M月", Locale.US)
        return sdf.format(calenderDateManager.getTime())
    }

    fun nextMonth() {
        calenderDateManager.nextMonth()
        dateArray = calenderDateManager.days

        notifyDataSetChanged()
    }

    fun prevMonth() {
        calenderDateManager.prevMonth()
        dateArray = calenderDateManager.days

        notifyDataSetChanged()
    }

    fun refleshItemList(workDaySelectDate: JSONObject, mstDate: JSONArray) {
        this.workDaySelectDate = workDaySelectDate
        this.mstDate = mstDate

        notifyDataSetChanged()
    }
}
