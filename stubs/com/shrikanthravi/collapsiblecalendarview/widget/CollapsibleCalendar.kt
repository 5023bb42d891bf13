// Stand-in for the collapsible-calendar-view library (not served): a month/week calendar view built in code.
package com.shrikanthravi.collapsiblecalendarview.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.shrikanthravi.collapsiblecalendarview.data.Day
import jp.co.pelvelia.R
import java.util.Calendar

/**
 * A header (month title, month or week arrows, an expand icon), a row of weekday names and a grid
 * of the shown month's weeks from Sunday, one TableRow a week. Collapsed, only the selected week's
 * row stays visible. The views carry the ids the app's decorator looks up (the library's ids are
 * part of the app's R).
 */
class CollapsibleCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface CalendarListener {
        fun onDaySelect()
        fun onItemClick(v: View)
        fun onDataUpdate()
        fun onMonthChange()
        fun onWeekChange(position: Int)
    }

    // Text colour for the marked (today, selected) days
    var todayItemTextColor: Int = Color.WHITE

    var selectedItem: Day? = today()
        private set
    val selectedDay: Day? get() = selectedItem

    // The shown month; month is 0-based
    var year: Int = selectedItem!!.year
        private set
    var month: Int = selectedItem!!.month
        private set

    private var expanded = true
    private var weekRow = 0
    private var listener: CalendarListener? = null

    private val txtTitle = TextView(context).apply {
        id = R.id.txt_title
        textSize = 18f
        gravity = Gravity.CENTER_VERTICAL
        setPadding(24, 0, 0, 0)
    }
    private val btnGroupMonth = LinearLayout(context)
    private val btnGroupWeek = RelativeLayout(context).apply { id = R.id.layout_btn_group_week }
    private val expandIcon = arrow("▼") { setExpanded(!expanded) }
    private val tableHead = TableLayout(context).apply { id = R.id.table_head }
    private val tableBody = TableLayout(context).apply { id = R.id.table_body }
    private val dayViews = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        btnGroupMonth.addView(arrow("‹") { prevMonth() })
        btnGroupMonth.addView(arrow("›") { nextMonth() })
        val weekPrev = arrow("‹") { prevWeek() }.apply { id = generateViewId() }
        btnGroupWeek.addView(weekPrev)
        btnGroupWeek.addView(arrow("›") { nextWeek() }, RelativeLayout.LayoutParams(WRAP, WRAP).apply { addRule(RelativeLayout.END_OF, weekPrev.id) })
        val header = LinearLayout(context)
        header.addView(txtTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        header.addView(btnGroupMonth)
        header.addView(btnGroupWeek)
        header.addView(expandIcon)
        addView(header)
        val names = TableRow(context)
        for (name in listOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT")) {
            names.addView(TextView(context).apply { text = name; gravity = Gravity.CENTER }, TableRow.LayoutParams(0, WRAP, 1f))
        }
        tableHead.addView(names)
        addView(tableHead)
        addView(tableBody)
        render()
    }

    fun setCalendarListener(listener: CalendarListener?) {
        this.listener = listener
    }

    fun setExpandIconVisible(visible: Boolean) {
        expandIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun nextMonth() = changeMonth(1) { 0 }

    fun prevMonth() = changeMonth(-1) { 0 }

    // After the last week comes the next month, from the week after the one left
    fun nextWeek() {
        if (weekRow < tableBody.childCount - 1) {
            weekRow++
            showRows()
        } else {
            val sharesWeek = gridStart().apply { add(Calendar.DATE, tableBody.childCount * 7 - 1) }[Calendar.MONTH] != month
            changeMonth(1) { if (sharesWeek) 1 else 0 }
        }
        listener?.onWeekChange(weekRow)
    }

    // Before the first week comes the previous month, from the week before the one left
    fun prevWeek() {
        if (weekRow > 0) {
            weekRow--
            showRows()
        } else {
            val sharesWeek = gridStart()[Calendar.MONTH] != month
            changeMonth(-1) { rows -> rows - if (sharesWeek) 2 else 1 }
        }
        listener?.onWeekChange(weekRow)
    }

    // Shows the month `by` months on, with the week row picked from its number of rows
    private fun changeMonth(by: Int, row: (Int) -> Int) {
        val cal = Calendar.getInstance().apply { clear(); set(year, month, 1); add(Calendar.MONTH, by) }
        year = cal[Calendar.YEAR]
        month = cal[Calendar.MONTH]
        render()
        weekRow = row(tableBody.childCount)
        showRows()
        listener?.onMonthChange()
    }

    /**
     * Collapsing and expanding take effect at once in this stub, whereas the library animates the
     * calendar's height as it changes.
     */
    private fun setExpanded(expand: Boolean) {
        expanded = expand
        if (!expanded) weekRow = rowOf(selectedItem ?: today()).takeIf { it >= 0 } ?: 0
        showRows()
        listener?.onDataUpdate()
    }

    // First cell of the grid: the Sunday on or before the 1st of the shown month
    private fun gridStart(): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, 1)
        add(Calendar.DATE, 1 - get(Calendar.DAY_OF_WEEK))
    }

    private fun rowOf(day: Day): Int {
        val cal = gridStart()
        for (cell in 0 until tableBody.childCount * 7) {
            if (Day(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]) == day) return cell / 7
            cal.add(Calendar.DATE, 1)
        }
        return -1
    }

    private fun render() {
        txtTitle.text = "${month + 1}月$year"
        tableBody.removeAllViews()
        dayViews.clear()
        val cal = gridStart()
        val first = Calendar.getInstance().apply { clear(); set(year, month, 1) }
        val weeks = (first[Calendar.DAY_OF_WEEK] - 1 + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7
        for (w in 0 until weeks) {
            val row = TableRow(context)
            for (d in 0 until 7) {
                val day = Day(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
                row.addView(cell(day), TableRow.LayoutParams(0, WRAP, 1f))
                cal.add(Calendar.DATE, 1)
            }
            tableBody.addView(row)
        }
        showRows()
        paintSelection()
    }

    private fun cell(day: Day): View {
        val size = (32 * resources.displayMetrics.density).toInt()
        val txtDay = TextView(context).apply {
            id = R.id.txt_day
            text = day.day.toString()
            gravity = Gravity.CENTER
            tag = day
            setTextColor(if (day.month == month) Color.BLACK else Color.GRAY)
        }
        dayViews.add(txtDay)
        return FrameLayout(context).apply {
            addView(txtDay, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
            setOnClickListener { v ->
                selectedItem = day
                paintSelection()
                listener?.onItemClick(v)
                listener?.onDaySelect()
            }
        }
    }

    private fun showRows() {
        for (i in 0 until tableBody.childCount) {
            tableBody.getChildAt(i).visibility = if (expanded || i == weekRow) View.VISIBLE else View.GONE
        }
        btnGroupMonth.visibility = if (expanded) View.VISIBLE else View.GONE
        btnGroupWeek.visibility = if (expanded) View.GONE else View.VISIBLE
        expandIcon.text = if (expanded) "▲" else "▼"
    }

    /**
     * Only the selected day is marked here, with a fixed grey circle, and todayItemTextColor is
     * never read, whereas the library also styles today's cell and applies its configured today
     * and selected colours.
     */
    private fun paintSelection() {
        for (txtDay in dayViews) {
            txtDay.background = if (txtDay.tag == selectedItem) {
                GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.LTGRAY) }
            } else null
        }
    }

    private fun arrow(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        textSize = 20f
        setPadding(24, 8, 24, 8)
        setOnClickListener { onClick() }
    }

    private fun today(): Day = Calendar.getInstance().let { Day(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }

    private companion object {
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
