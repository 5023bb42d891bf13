/*
 * Shows a job list grouped by date next to a collapsible calendar, and keeps the list's position
 * in step with the day picked on the calendar. Subclasses supply the views and fetchJobList;
 * fetched JSON arrives through handleSuccessData, which stores the full data, marks job days on
 * the calendar, and renders resolveDisplayData() into an expandable list with one group per date
 * key. Calendar events and swipes either jump the list to the first group on or after the selected
 * day or call onCalendarDateSelected, which subclasses can override. The scroll position is saved
 * in selectPosition and selectScroll on pause and on row clicks, and restored after each render.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.shrikanthravi.collapsiblecalendarview.data.Day
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.JobListAdapter
import jp.co.pelvelia.databinding.ActivityMainBinding
import jp.co.pelvelia.util.CollapsibleCalendarDecorator
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Collections

abstract class JobCommonFragment : BaseFragment(), ExpandableListView.OnGroupClickListener
    , ExpandableListView.OnChildClickListener, JobListAdapter.LoadListener, JobFragment.SearchConditionSelectedListener {
    // Search filters; refetches use them, and onResume refreshes their fields from shared
    // preferences.
    protected var mCondition: JobSearchDialogFragment.SearchCondition? = null
    protected var mAdapter: JobListAdapter? = null
    // Last complete response, kept so subclasses can derive narrower display data from it in
    // resolveDisplayData.
    protected var fullJobData:JSONObject? = null
    // First visible flat position and its top offset, saved before leaving the list and reapplied
    // by renderJobData.
    protected var selectPosition = 0
    protected var selectScroll = 0
    // Sorted date keys of the data currently listed; a group index in the adapter matches an index
    // here.
    protected var dateListArray = ArrayList<String>()
    // Sorted date keys of the full data, used only to mark days on the calendar, so marks stay
    // even when the list shows fewer dates.
    protected var calendarDateListArray = ArrayList<String>()
    protected var calendarDecorator: CollapsibleCalendarDecorator? = null

    protected fun setupParentViews() {
        // Adjusts the host activity's shared chrome for a job list screen: bottom navigation,
        // toolbar, notice and help are shown, while the view and back controls and this screen's
        // progress bar are hidden.
        val binding: ActivityMainBinding = (requireActivity() as MainActivity).binding
        binding.bottomNavi.visibility = View.VISIBLE
        binding.toolbarArea.visibility = View.VISIBLE
        binding.notice.visibility = View.VISIBLE
        binding.view.visibility = View.GONE
        binding.help.visibility = View.VISIBLE
        binding.back.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    protected fun setupCalendar() {
        val calendarView = this.calendarView
        val mLayoutBtnGroupWeek: RelativeLayout? = calendarView.findViewById(R.id.layout_btn_group_week)

        // Horizontal swipe moves by week while the week view is shown, otherwise by month
        fun handleSwipe(velocityX: Float, diffX: Float): Boolean {
            // Both the horizontal speed and the horizontal distance must exceed 100. A positive
            // diffX means the finger moved right, which goes back; for example, a start x of 300
            // and an end x of 120 give -180, which goes forward.
            if (Math.abs(velocityX) > 100f && Math.abs(diffX) > 100f) {
                if (diffX > 0f) {
                    if (mLayoutBtnGroupWeek!!.visibility == View.VISIBLE) {
                        calendarView.prevWeek()
                    } else {
                        calendarView.prevMonth()
                    }
                } else {
                    if (mLayoutBtnGroupWeek!!.visibility == View.VISIBLE) {
                        calendarView.nextWeek()
                    } else {
                        calendarView.nextMonth()
                    }
                }
                return true
            }
            return false
        }

        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Without a starting event there is no distance to measure, so the fling is
                // ignored.
                if (e1 == null) {
                    return false
                }
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y
                // Only mostly horizontal flings count, so vertical movement is left alone.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    return handleSwipe(velocityX, diffX)
                }
                return false
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })

        calendarDecorator = CollapsibleCalendarDecorator(requireActivity())
        calendarDecorator!!.decorate(calendarView)
        calendarView.setExpandIconVisible(true)
        calendarView.setCalendarListener(object : CollapsibleCalendar.CalendarListener {
            // Tapping a day goes through onCalendarDateSelected, while paging only re-aligns the
            // list with the current selection.
            override fun onDaySelect() {
                updateCalendar(true)
            }

            override fun onItemClick(view: View) {
                updateCalendar(true)
            }

            override fun onDataUpdate() {
                updateCalendar(false)
            }

            override fun onMonthChange() {
                updateCalendar(false)
            }

            override fun onWeekChange(position: Int) {
                updateCalendar(false)
            }

            private fun updateCalendar(isDateSelection: Boolean) {
                if (isDateSelection) {
                    onCalendarDateSelected(calendarView.selectedDay)
                } else {
                    setAdapterGroupId(dateListArray)
                }
                // Decoration is redone after every calendar change, base style first and then the
                // job-day marks from calendarDateListArray.
                calendarDecorator!!.decorate(calendarView)
                calendarDecorator!!.jobDataDayDecorate(calendarView, calendarDateListArray)
                // Installs the same touch handling as setupCalendar does, again after each
                // calendar update.
                this@JobCommonFragment.calendarView.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // While a finger is down, the parent is asked not to intercept, so its
                        // scrolling cannot take the swipe. The request is dropped on up or cancel.
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    gestureDetector.onTouchEvent(event)
                    // Returning true consumes the event, so the calendar view's own onTouchEvent
                    // does not receive it.
                    true
                }
            }
        })
        this.calendarView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    // By default this only scrolls the list to the chosen day; subclasses may override it to
    // filter instead.
    protected open fun onCalendarDateSelected(selectDay: Day?) {
        setAdapterGroupId(dateListArray)
    }

    protected fun checkDeepLink() {
        // A pending detail number in the preferences is read and cleared in the same call, so it
        // opens only once.
        val sharedPreferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val syoukaiNo = sharedPreferences.getString("syoukai_no", "")
        val editor = sharedPreferences.edit()
        editor.putString("syoukai_no", "")
        editor.apply()
        editor.apply()
        // Opens the detail screen only when a non-empty number was stored, replacing the container
        // and adding it to the back stack.
        if (syoukaiNo != "") {
            val fragment = DetailFragment.newInstance(syoukaiNo, "0", "0", "1", "", "")
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            transaction.replace(R.id.container, fragment)
            transaction.commit()
            (requireActivity() as MainActivity).binding.alertArea.visibility = View.GONE
        }
    }

    protected fun setAdapterGroupId(dateListArray: ArrayList<String>) {
        val calendarView = this.calendarView
        val jobListView = this.jobListView
        // Needs a selected day; when no date is on or after it, or there is no adapter, the list
        // does not move.
        val selectDayGroupId = getSelectDayGroupId(calendarView.selectedDay!!, dateListArray)
        if (selectDayGroupId >= 0 && jobListView.adapter != null) {
            jobListView.setSelectedGroup(selectDayGroupId)
        }
    }

    // Index of the first date on or after the selected day, or -1
    private fun getSelectDayGroupId(selectDay: Day?, dateListArray: ArrayList<String>?): Int {
        if (selectDay == null || dateListArray.isNullOrEmpty()) {
            return -1
        }
        // Maps the calendar's Day to a LocalDate by adding one to the month, with month 12
        // wrapping to month 1 of the next year. For example, month 3 of year Y becomes month 4 of
        // Y, and month 12 of Y becomes month 1 of Y+1.
        val yearOffset = if (selectDay.month == 12) 1 else 0
        val monthOffset = if (selectDay.month == 12) -11 else 1
        try {
            val date = LocalDate.of(selectDay.year + yearOffset, selectDay.month + monthOffset, selectDay.day)
            var index = 0
            // The list is sorted ascending, so the first match is the earliest date on or after
            // the selected day. If all dates are earlier, the result is -1.
            for (dateString in dateListArray) {
                val listDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                if (listDate.isAfter(date) || listDate.isEqual(date)) {
                    return index
                }
                index++
            }
            return -1
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    @Throws(JSONException::class)
    protected fun handleSuccessData(jsonData: JSONObject) {
        // The calendar marks come from the full data, while the list shows whatever
        // resolveDisplayData returns, which by default is the same object.
        fullJobData = jsonData
        calendarDateListArray = buildSortedDateList(jsonData)
        renderJobData(resolveDisplayData())
    }

    protected open fun resolveDisplayData(): JSONObject? {
        return fullJobData
    }

    @Throws(JSONException::class)
    protected open fun renderJobData(jsonData: JSONObject?) {
        val jobListView = this.jobListView
        val jobCountText = this.jobCountText
        val calendarView = this.calendarView
        // Group order and group count follow the sorted keys of the data being shown, not the full
        // data.
        dateListArray = buildSortedDateList(jsonData)
        // With no dates, the empty message is shown and the adapter is dropped. The calendar marks
        // are still refreshed from the full data.
        if (dateListArray.isEmpty()) {
            jobCountText.visibility = View.GONE
            jobListView.visibility = View.GONE
            jobNotText.visibility = View.VISIBLE
            mAdapter = null
            jobListView.setAdapter(null as ExpandableListAdapter?)
            calendarDecorator!!.jobDataDayDecorate(calendarView, calendarDateListArray)
            return
        }
        jobListView.visibility = View.VISIBLE
        jobNotText.visibility = View.GONE
        var jobCount = 0
        for (date in dateListArray) {
            // The total is the sum of the array lengths under each date key. A key whose value is
            // not an array throws JSONException to the caller.
            jobCount += jsonData?.getJSONArray(date)?.length() ?: 0
        }
        jobCountText.text = getCountString(jobCount)
        jobCountText.visibility = View.GONE
        mAdapter = JobListAdapter(requireActivity(), this, jsonData, dateListArray, 1)
        jobListView.setAdapter(mAdapter)
        jobListView.setOnChildClickListener(this)
        jobListView.setOnGroupClickListener(this)
        // Restore the scroll position saved before leaving the list
        jobListView.post { jobListView.setSelectionFromTop(selectPosition, selectScroll) }
        // Every date group starts expanded, and onGroupClick keeps them from collapsing.
        for (i in 0 until jobListView.expandableListAdapter.groupCount) {
            jobListView.expandGroup(i)
        }
        calendarDecorator!!.jobDataDayDecorate(calendarView, calendarDateListArray)
    }

    @Throws(JSONException::class)
    protected fun buildSingleDateJson(source: JSONObject?, targetDate: LocalDate?): JSONObject? {
        // A missing source or date returns the source unchanged, so no date means no filtering.
        if (source == null || targetDate == null) {
            return source
        }
        // ISO_LOCAL_DATE gives yyyy-MM-dd, the same key format that getSelectDayGroupId parses.
        val key = targetDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
        if (!source.has(key)) {
            // A date with no jobs yields an empty object, which renderJobData shows as the empty
            // state.
            return JSONObject()
        }
        val result = JSONObject()
        result.put(key, source.getJSONArray(key))
        return result
    }

    // Uses the same month shift as getSelectDayGroupId. It returns null for a null day or for a
    // shifted date that does not exist, such as day 31 of a month with 30 days.
    protected fun getSelectedCalendarDate(selectDay: Day?): LocalDate? {
        if (selectDay == null) {
            return null
        }
        val yearOffset = if (selectDay.month == 12) 1 else 0
        val monthOffset = if (selectDay.month == 12) -11 else 1
        try {
            return LocalDate.of(selectDay.year + yearOffset, selectDay.month + monthOffset, selectDay.day)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // JSON keys are unique, so the list has no duplicates. For yyyy-MM-dd keys, plain string order
    // is also date order.
    protected fun buildSortedDateList(source: JSONObject?): ArrayList<String> {
        if (source == null) {
            return ArrayList()
        }
        val keys = ArrayList<String?>()
        val iterator = source.keys()
        while (iterator.hasNext()) {
            keys.add(iterator.next())
        }
        val sorted = keys.filterNotNull()
        Collections.sort(sorted)
        return ArrayList(sorted)
    }

    open fun getCountString(jobCount: Int): String {
        // Fills the @1 placeholder of a fixed message with the count; subclasses may override the
        // wording.
        return "\u304a\u4ed5\u4e8b\u304c@1\u4ef6\u3042\u308a\u307e\u3059\u3002".replace("@1", jobCount.toString())
    }

    override fun onChildClick(expandableListView: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        try {
            val jobListView = this.jobListView
            // Saves the list position before leaving, so that renderJobData can restore it on
            // return. Any failure keeps the previous values.
            selectPosition = jobListView.firstVisiblePosition
            val childAt = jobListView.getChildAt(0)
            selectScroll = childAt?.top ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The detail key is read from the hidden text fields of the clicked row, not from the
        // adapter's data.
        val syoukaiNo = view.findViewById<TextView>(R.id.syoukai_no)
        val edaBan = view.findViewById<TextView>(R.id.eda_ban)
        val meiNo = view.findViewById<TextView>(R.id.mei_no)
        val fragment = DetailFragment.newInstance(syoukaiNo.text.toString(),
            edaBan.text.toString(), meiNo.text.toString(), "1", "", "")
        requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
            .replace(R.id.container, fragment).commit()
        (requireActivity() as MainActivity).binding.alertArea.visibility = View.GONE
        return false
    }

    // A new condition from the search dialog triggers an immediate refetch.
    override fun searchConditionSelected(condition: JobSearchDialogFragment.SearchCondition?) {
        mCondition = condition
        fetchJobList()
    }

    override fun onResume() {
        super.onResume()
        // Stored filters are reapplied only when no load is shown and a condition already exists.
        // Values that are missing or not numeric fall back to the ranges 0 to 10000 and 0 to 720,
        // and each flag is true only when stored as "1".
        if (context != null && progressBar.visibility == View.GONE) {
            val sharedPreferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            mCondition?.let { condition ->
                condition.kingakuMin = sharedPreferences.getString("condition_kingaku_min", "0")?.toIntOrNull() ?: 0
                condition.kingakuMax = sharedPreferences.getString("condition_kingaku_max", "10000")?.toIntOrNull() ?: 10000
                condition.kousokuMin = sharedPreferences.getString("condition_kousoku_min", "0")?.toIntOrNull() ?: 0
                condition.kousokuMax = sharedPreferences.getString("condition_kousoku_max", "720")?.toIntOrNull() ?: 720
                condition.transportationExpensesFlg = sharedPreferences.getString("condition_transportation_expenses_flg", "0") == "1"
                condition.underRecuitOnlyFlg = sharedPreferences.getString("condition_under_recruit_only_flg", "0") == "1"
                condition.easyWorkFlg = sharedPreferences.getString("condition_easy_work_flg", "0") == "1"
                condition.eventWorkFlg = sharedPreferences.getString("condition_event_work_flg", "0") == "1"
                condition.restaurantWorkFlg = sharedPreferences.getString("condition_restaurant_work_flg", "0") == "1"
                condition.officeWorkFlg = sharedPreferences.getString("condition_office_work_flg", "0") == "1"
                // The three area flags are always switched on, whatever was stored.
                condition.areaKantouFlg = true
                condition.areaKansaiFlg = true
                condition.areaTyuukyouFlg = true
            }
        }
        // A refetch happens on every resume, even when no condition was updated.
        fetchJobList()
    }

    override fun onPause() {
        // Uses the same position capture as onChildClick, so returning from another screen
        // restores the scroll.
        super.onPause()
        try {
            val jobListView = this.jobListView
            selectPosition = jobListView.firstVisiblePosition
            val childAt = jobListView.getChildAt(0)
            selectScroll = childAt?.top ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // The adapter reports its own loads here, which share this screen's progress bar.
    override fun onLoadStart() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onLoadSuccess() {
        progressBar.visibility = View.GONE
    }

    override fun onLoadFailure() {
        progressBar.visibility = View.GONE
        // Shows an error dialog with a fixed title and message after the bar is hidden.
        showDialog("\u304a\u304d\u306b\u3044\u308a\u767b\u9332\u30a8\u30e9\u30fc",
            "\u304a\u304d\u306b\u3044\u308a\u3078\u306e\u767b\u9332\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\n\u3057\u3070\u3089\u304f\u305f\u3063\u3066\u304b\u3089\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002")
            .create().show()
    }

    // Subclasses start the request and pass the parsed result to handleSuccessData.
    protected abstract fun fetchJobList()

    // Views supplied by each subclass; the shared logic reads them on every use instead of caching
    // them.
    protected abstract val calendarView: CollapsibleCalendar

    protected abstract val jobCountText: TextView

    protected abstract val jobListView: ExpandableListView

    protected abstract val jobNotText: TextView

    protected abstract val progressBar: View

    // Consume group clicks so groups stay expanded
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning true marks the click as handled, so the list does not toggle the group.
        return true
    }
  }
