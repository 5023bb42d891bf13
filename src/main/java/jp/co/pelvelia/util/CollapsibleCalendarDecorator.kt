/*
 * Localizes and restyles a CollapsibleCalendar for Japanese display and marks the days that have
 * jobs. decorate puts the month title in year-then-month order and turns English weekday headers
 * into kanji, tinting both with the accent color. jobDataDayDecorate walks the body grid cell by
 * cell, advancing a Calendar one day per cell. It layers styles in a fixed order: reset, job or
 * gray, selected day, then today.
 */
package jp.co.pelvelia.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.shrikanthravi.collapsiblecalendarview.data.Day
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects
import jp.co.pelvelia.R

class CollapsibleCalendarDecorator(private val context: Context) {

    fun decorate(calendarView: CollapsibleCalendar): CollapsibleCalendar {

        if (Objects.isNull(calendarView)) {
            return calendarView
        }

        // Year Month Header
        val txtTitle: TextView = calendarView.findViewById(R.id.txt_title)
        val table: TableLayout = calendarView.findViewById(R.id.table_head)

        // 表示を日本式に
        val yearMonth: List<String> = txtTitle.text.toString().split("月")
        // Splitting "4月2024" gives ["4", "2024"], which becomes "2024年4月". An already converted
        // "2024年4月" splits into ["2024年4", ""], so the empty-part check stops a repeat call from
        // reordering it.
        if (yearMonth.count() == 2 && yearMonth[1] != "") {

            txtTitle.text = yearMonth[1] + "年" + yearMonth[0] + "月"
        }
        txtTitle.setTextColor(context.getColor(R.color.colorAccent))

        // Week Header
        val tableRowCnt = table.childCount
        for (i in 0 until tableRowCnt) {

            // Each header row must be a TableRow and each cell a TextView, or these casts throw
            // ClassCastException.
            val tableRow: TableRow = table.getChildAt(i) as TableRow

            val tableRowViewCnt = tableRow.virtualChildCount
            for (j in 0 until tableRowViewCnt) {

                val weekView: TextView = tableRow.getVirtualChildAt(j) as TextView

                // 文字色
                weekView.setTextColor(context.getColor(R.color.colorAccent))

                // 表示を日本式に
                when (weekView.text.toString()) {
                    "SUN" -> weekView.text = "日"
                    "MON" -> weekView.text = "月"
                    "TUE" -> weekView.text = "火"
                    "WED" -> weekView.text = "水"
                    "THU" -> weekView.text = "木"
                    "FRI" -> weekView.text = "金"
                    "SAT" -> weekView.text = "土"
                    else -> {
                    }
                }
            }
        }

        return calendarView
    }

    fun jobDataDayDecorate(calendarView: CollapsibleCalendar, dateList: List<String>): CollapsibleCalendar {

        if (Objects.isNull(calendarView)) {
            return calendarView
        }

        val table: TableLayout = calendarView.findViewById(R.id.table_body)

        // リスト開始日
        val year: Int = calendarView.year
        val month: Int = calendarView.month
        val calStartDate: Calendar = Calendar.getInstance()
        calStartDate[Calendar.YEAR] = year
        calStartDate[Calendar.MONTH] = month
        calStartDate[Calendar.DAY_OF_MONTH] = 1
        val startDayOfWeek: Int = calStartDate[Calendar.DAY_OF_WEEK]
        // This is the number of days to step back to the Sunday on or before the 1st, because the
        // grid's first cell is taken as a Sunday. With Sunday=1 to Saturday=7, a month starting on
        // Wednesday (4) gives (4+6)%7 = 3.
        val currentDayOfWeek = if (startDayOfWeek == Calendar.SUNDAY) 0 else (startDayOfWeek + 6) % 7
        calStartDate.add(Calendar.DATE, -currentDayOfWeek)
        // Taken after calStartDate, so today's own cell carries an earlier or equal time of day
        // and fails after(today). Only later dates can get the job style.
        val today = Calendar.getInstance()

        // カレンダー要素毎のループ
        val rowCnt = table.childCount
        for (i in 0 until rowCnt) {

            val row: View = table.getChildAt(i)
            // Non-row children are skipped without advancing the date.
            if (row !is TableRow) continue

            val colCnt: Int = row.virtualChildCount
            // Every virtual child counts as one day, whether or not it holds txt_day, because the
            // date advances after each column.
            for (j in 0 until colCnt) {

                val col: View = row.getVirtualChildAt(j)
                val txtDay: View? = col.findViewById(R.id.txt_day)
                if (Objects.nonNull(txtDay)) {
                    val txtDate: TextView = col.findViewById(R.id.txt_day)

                    // カレンダーの日付に対応した情報を引っ張る
                    val compareFormat: String = DEFAULT_FORMATTER.format(calStartDate.time)
                    val abstractDay: Day = formCalendar(calStartDate)
                    val selectedDay: Day? = calendarView.selectedItem

                    // Reset (day detail)
                    txtDate.background = null

                    // 求人がある日は強調、ない日は灰色
                    if (dateList.contains(compareFormat) && calStartDate.after(today)) {
                        setDayStyle(txtDate, calendarView, 2)
                    } else {
                        txtDate.setTextColor(Color.GRAY)
                    }

                    // Select Day Decorate
                    if (isSelectedDay(abstractDay, selectedDay)) {
                        setDayStyle(txtDate, calendarView, 1)
                    }

                    // Today Decorate
                    if (isToday(calStartDate)) {
                        // When another day is selected, today drops to the job style so that only
                        // the selection has the selected look. Otherwise today keeps the selected
                        // style.
                        if (selectedDay != null && (selectedDay.day != abstractDay.day || selectedDay.month != abstractDay.month || selectedDay.year != abstractDay.year)) {
                            setDayStyle(txtDate, calendarView, 2)
                        } else {
                            setDayStyle(txtDate, calendarView, 1)
                        }
                    }
                }

                // Date increment
                calStartDate.add(Calendar.DATE, 1)
            }
        }

        return calendarView
    }

    /**
     * Only year, month and day are compared; time of day is ignored.
     */
    private fun isToday(targetDay: Calendar): Boolean {
        val today: Calendar = Calendar.getInstance()
        return (targetDay[Calendar.YEAR] == today[Calendar.YEAR] && targetDay[Calendar.MONTH] == today[Calendar.MONTH]
                && targetDay[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH])
    }

    private fun isSelectedDay(day: Day?, selectedDay: Day?): Boolean {
        return (day != null && selectedDay != null && day.year == selectedDay.year && day.month == selectedDay.month && day.day == selectedDay.day)
    }

    private fun formCalendar(cal: Calendar): Day {
        val year: Int = cal[Calendar.YEAR]
        // Because January = 0
        val month: Int = cal[Calendar.MONTH]
        val date: Int = cal[Calendar.DAY_OF_MONTH]
        return Day(year, month, date)
    }

    // Set Style for Calendar Date cell
    // color: 1 = 今日/選択日, 2 = 求人あり
    private fun setDayStyle(txtDay: TextView, calendarView: CollapsibleCalendar, color: Int) {
        // Any other code leaves the background alone, but the text color is still set. That color
        // overrides the gray of a jobless day that is selected or today.
        when (color) {
            1 -> {
                txtDay.background = context.getDrawable(R.drawable.oval_today_color)
            }
            2 -> {
                txtDay.background = context.getDrawable(R.drawable.oval_date_job_exists)
            }
            else -> {
            }
        }
        txtDay.setTextColor(calendarView.todayItemTextColor)
    }

    companion object {
        private val DEFAULT_FORMATTER: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    }
}
