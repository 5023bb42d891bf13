/*
 * Base fragment for a job list grouped by date, paired with a collapsible calendar. Subclasses
 * supply the views and `fetchJobList`, then pass the JSON result to `handleSuccessData`, which
 * fills `dateListArray`, builds the adapter, expands every group and marks job days on the
 * calendar. Selecting a day, changing month or week, or flinging sideways on the calendar scrolls
 * the list to the first group on or after the chosen date. The list's scroll position is saved in
 * `onPause` and before opening a detail screen, then restored after the next adapter is set.
 * `setupCalendar` must run before `handleSuccessData`, because both the calendar callbacks and
 * `handleSuccessData` use `calendarDecorator` with `!!`.
 */
package jp.co.pelvelia.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.shrikanthravi.collapsiblecalendarview.data.Day
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import java.util.Objects
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.JobCardListAdapter
import jp.co.pelvelia.util.CollapsibleCalendarDecorator
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

abstract class JobCommonCardFragment : BaseFragment(), ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnChildClickListener, JobCardListAdapter.LoadListener, JobFragment.SearchConditionSelectedListener {
    
    /**
     * Replaced by `searchConditionSelected`; when non-null, `onResume` overwrites its fields from
     * shared preferences before fetching again.
     */
    @JvmField protected var mCondition: JobSearchDialogFragment.SearchCondition? = null
    /**
     * Group keys taken from the JSON response, compared as yyyy-MM-dd dates by
     * `getSelectDayGroupId`. `handleSuccessData` appends to whatever is already here and then
     * sorts.
     */
    @JvmField protected var dateListArray = ArrayList<String>()
    private var mAdapter: JobCardListAdapter? = null
    @JvmField protected var calendarDecorator: CollapsibleCalendarDecorator? = null
    /**
     * Pixel offset of the first visible row's top edge, paired with `selectPosition`, the flat
     * index of that row; both are fed to `setSelectionFromTop`.
     */
    private var selectScroll = 0
    private var selectPosition = 0
    
    protected abstract fun getJobListView(): ExpandableListView
    protected abstract fun getJobCountText(): TextView
    protected abstract fun getCalendarView(): CollapsibleCalendar
    protected abstract fun getJobNotText(): TextView
    protected abstract fun getProgressBar(): View
    protected abstract fun fetchJobList()
    
    protected fun setupParentViews() {
        val activity = requireActivity() as MainActivity
        activity.binding.bottomNavi.visibility = View.VISIBLE
        activity.binding.toolbarArea.visibility = View.VISIBLE
        activity.binding.notice.visibility = View.VISIBLE
        activity.binding.view.visibility = View.GONE
        activity.binding.help.visibility = View.VISIBLE
        activity.binding.back.visibility = View.GONE
        getProgressBar().visibility = View.GONE
    }
    
    @SuppressLint("ClickableViewAccessibility")
    protected fun setupCalendar() {
        val calendarView = getCalendarView()
        val btnGroupWeek = calendarView.findViewById<RelativeLayout>(R.id.layout_btn_group_week)
        
        val simpleOnGestureListener: GestureDetector.SimpleOnGestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down is what lets the detector go on to report a fling for the
                // rest of the gesture.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // The first event can be null when the down event was not seen by the
                    // detector, so no swipe is possible.
                    if (e1 == null) return false
                    val diffX = e2.x - e1.x
                    val diffY = e2.y - e1.y
                    
                    // Only flings that are mostly horizontal page the calendar. For example, diffX
                    // -150 and diffY 40 goes to `handleSwipe`, while diffX 30 and diffY 200 is
                    // ignored.
                    return if (abs(diffX) > abs(diffY)) {
                        handleSwipe(btnGroupWeek, calendarView, velocityX, diffX)
                    } else false
                }
            }

        val detector = GestureDetector(context, simpleOnGestureListener)
        
        calendarDecorator = CollapsibleCalendarDecorator(requireActivity())
        calendarDecorator!!.decorate(calendarView)
        
        calendarView.setExpandIconVisible(true)
        calendarView.setCalendarListener(object : CollapsibleCalendar.CalendarListener {
            override fun onDaySelect() {
                updateCalendar()
            }
            
            override fun onItemClick(v: View) {
                updateCalendar()
            }
            
            override fun onDataUpdate() {
                updateCalendar()
            }
            
            override fun onMonthChange() {
                updateCalendar()
            }
            
            override fun onWeekChange(position: Int) {
                updateCalendar()
            }
            
            // Shared by every calendar callback. It scrolls the list to the selected day's group,
            // re-applies base decoration and job-day marks, then installs the same touch listener
            // as at the end of `setupCalendar`.
            private fun updateCalendar() {
                setAdapterGroupId(dateListArray)
                calendarDecorator!!.decorate(calendarView)
                calendarDecorator!!.jobDataDayDecorate(calendarView, dateListArray)
                // Between down and up or cancel, the parent is asked not to intercept, so a
                // scrolling container cannot steal the swipe. Returning true consumes every touch,
                // so the calendar view's own `onTouchEvent` never receives it.
                getCalendarView().setOnTouchListener { view, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    detector.onTouchEvent(motionEvent)
                    true
                }
            }
        })
        
        getCalendarView().setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            detector.onTouchEvent(motionEvent)
            true
        }
    }
    
    /**
     * Opens a detail screen once for a number that was stored under `syoukai_no`. The key is reset
     * to empty before navigating, so the next call does nothing unless it is stored again.
     */
    protected fun checkDeepLink() {
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val syoukaiNo = pref.getString("syoukai_no", "")
        
        val prefEd = pref.edit()
        prefEd.putString("syoukai_no", "")
        prefEd.apply()
        prefEd.apply()
        
        if ("" != syoukaiNo) {
            val secondFragment = DetailFragment.newInstance(syoukaiNo, "0", "0", "1", "", "")
            requireActivity().apply {
                supportFragmentManager.beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.container, secondFragment)
                    commit()
                }
                (requireActivity() as MainActivity).binding.alertArea.visibility = View.GONE
            }
        }
    }
    
    /**
     * Scrolls the job list so that the group for the calendar's selected day is at the top.
     * `selectedDay` must be non-null here, or `!!` throws.
     */
    protected fun setAdapterGroupId(mGroupArrayList: ArrayList<String>) {
        val target = getCalendarView()
        val lv = getJobListView()
        val selectDate = target.selectedDay!!
        val id = getSelectDayGroupId(selectDate, mGroupArrayList)
        
        if (id < 0) {
            return // 該当する日付がない場合は処理しない
        }
        
        if (lv.expandableListAdapter != null) {
            // Posted so that the flat position is computed after the list has laid out the
            // adapter's groups.
            lv.post {
                val groupPos = ExpandableListView.getPackedPositionForGroup(id)
                val listPos = lv.getFlatListPosition(groupPos)
                if (listPos != AdapterView.INVALID_POSITION) {
                    lv.smoothScrollToPositionFromTop(listPos, HEADER_TOP_HEIGHT, 100)
                }
            }
        }
    }
    
    /**
     * Returns the index of the first group dated on or after the selected day, or -1. This happens
     * when there is no day or no groups, when every group is earlier, or when a date fails to
     * build or parse.
     */
    private fun getSelectDayGroupId(selectDay: Day?, mGroupId: ArrayList<String>?): Int {
        if (Objects.isNull(selectDay) || selectDay == null) return -1
        if (mGroupId == null || mGroupId.isEmpty()) return -1
        
        // 月が12の場合は翌年の1月とする
        val month: Int
        val diff: Int
        // `Day.month` is treated as zero-based: month 3 becomes April, and the value 12 becomes
        // January of the following year.
        if (selectDay.month == 12) {
            month = 1
            diff = -11
        } else {
            month = 0
            diff = +1
        }
        
        return try {
            val date = LocalDate.of(selectDay.year + month, selectDay.month + diff, selectDay.day)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            var i = 0
            // Linear scan that relies on the list being sorted ascending. For groups on the 5th
            // and 8th of a month with the 6th selected, index 1 is returned.
            for (groupId in mGroupId) {
                val groupDate = LocalDate.parse(groupId, formatter)
                if (groupDate.isAfter(date) || groupDate.isEqual(date)) {
                    return i
                }
                i++
            }
            -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
    
    @Throws(JSONException::class)
    protected fun handleSuccessData(jsonData: JSONObject) {
        val lv = getJobListView()
        val jobCount = getJobCountText()
        val calendarView = getCalendarView()
        
        var count = 0
        lv.visibility = View.VISIBLE
        getJobNotText().visibility = View.GONE
        
        val iterator = jsonData.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            dateListArray.add(key)
            // The total counts jobs, not dates: two keys holding 2 and 1 jobs give 3.
            count += jsonData.getJSONArray(key).length()
        }
        dateListArray = ArrayList(dateListArray.filterNotNull())
        // For zero-padded yyyy-MM-dd keys, string order equals date order, which
        // `getSelectDayGroupId` depends on.
        dateListArray.sort()
        
        val countStr = getCountString(count)
        jobCount.text = countStr
        // The count text is filled in but kept hidden.
        jobCount.visibility = View.GONE
        
        // Passes this fragment as the adapter's `LoadListener`, so the adapter's loads drive the
        // progress bar and the failure dialog below.
        mAdapter = JobCardListAdapter(requireActivity(), this, jsonData, dateListArray, 1)
        mAdapter!!.setOnItemClickListener(object : JobCardListAdapter.OnItemClickListener {
            override fun onItemClick(syoukaiNo: String, edaBan: String, meiNo: String) {
                navigateToDetail(syoukaiNo, edaBan, meiNo)
            }
        })
        
        lv.setAdapter(mAdapter)
        lv.setOnChildClickListener(this)
        lv.setOnGroupClickListener(this)
        
        // Posted so that the saved position is restored after the new adapter has been laid out.
        lv.post {
            lv.setSelectionFromTop(selectPosition, selectScroll)
        }
        
        // Every group starts expanded, and `onGroupClick` consuming clicks keeps them from
        // collapsing when tapped.
        for (p in 0 until lv.expandableListAdapter.groupCount) {
            lv.expandGroup(p)
        }
        calendarDecorator!!.jobDataDayDecorate(calendarView, dateListArray)
    }
    
    /**
     * Saves the scroll position first so that returning from the back stack restores it. Then it
     * replaces the container with the detail screen.
     */
    private fun navigateToDetail(syoukaiNo: String, edaBan: String, meiNo: String) {
        try {
            val lv = getJobListView()
            // Any failure while reading the list is only logged, so navigation still happens.
            selectPosition = lv.firstVisiblePosition
            val firstVisibleChild = lv.getChildAt(0)
            selectScroll = firstVisibleChild?.top ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        
        val detailFragment = DetailFragment.newInstance(syoukaiNo, edaBan, meiNo, "1", "", "")
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(R.id.container, detailFragment)
            .commit()
        (requireActivity() as MainActivity).binding.alertArea.visibility = View.GONE
    }
    
    open fun getCountString(jobCount: Int): String {
        return "お仕事が@1件あります。".replace("@1", jobCount.toString(), false)
    }
    
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Consuming the click prevents the default expand and collapse toggle.
        return true
    }
    
    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // Returning false leaves child clicks to default handling; item taps arrive through the
        // adapter's `OnItemClickListener` instead.
        return false
    }
    
    override fun searchConditionSelected(condition: JobSearchDialogFragment.SearchCondition?) {
        mCondition = condition
        fetchJobList()
    }
    
    override fun onResume() {
        super.onResume()
        // Conditions are reloaded only when no load is showing progress. Stored strings that fail
        // to parse fall back to the same defaults as missing keys, flags are true only for "1",
        // and all three area flags are forced true. `fetchJobList` runs in either case.
        if (context != null && getProgressBar().visibility == View.GONE) {
            val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            mCondition?.apply {
                kingakuMin = pref.getString("condition_kingaku_min", "0")?.toIntOrNull() ?: 0
                kingakuMax = pref.getString("condition_kingaku_max", "10000")?.toIntOrNull() ?: 10000
                kousokuMin = pref.getString("condition_kousoku_min", "0")?.toIntOrNull() ?: 0
                kousokuMax = pref.getString("condition_kousoku_max", "720")?.toIntOrNull() ?: 720
                transportationExpensesFlg = pref.getString("condition_transportation_expenses_flg", "0") == "1"
                underRecuitOnlyFlg = pref.getString("condition_under_recruit_only_flg", "0") == "1"
                
                easyWorkFlg = pref.getString("condition_easy_work_flg", "0") == "1"
                eventWorkFlg = pref.getString("condition_event_work_flg", "0") == "1"
                restaurantWorkFlg = pref.getString("condition_restaurant_work_flg", "0") == "1"
                officeWorkFlg = pref.getString("condition_office_work_flg", "0") == "1"
                areaKantouFlg = true
                areaKansaiFlg = true
                areaTyuukyouFlg = true
            }
        }
        fetchJobList()
    }
    
    /**
     * Saves the same position pair as `navigateToDetail`, so returning from another screen
     * restores the scroll.
     */
    override fun onPause() {
        super.onPause()
        try {
            val lv = getJobListView()
            selectPosition = lv.firstVisiblePosition
            var firstVisibleChild = lv.getChildAt(0)
            selectScroll = firstVisibleChild?.top ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    
    /**
     * These callbacks come from the adapter's loads and toggle the shared progress bar, which
     * `onResume` also checks to tell whether a load is running.
     */
    override fun onLoadStart() {
        getProgressBar().visibility = View.VISIBLE
    }
    
    override fun onLoadSuccess() {
        getProgressBar().visibility = View.GONE
    }
    
    override fun onLoadFailure() {
        // The dialog reports a failed favourite registration and asks the user to try again later.
        getProgressBar().visibility = View.GONE
        showDialog(
            "おきにいり登録エラー",
            "おきにいりへの登録に失敗しました。\nしばらくたってからお試しください。"
        )
            .create().show()
    }
    
    protected fun getMCondition(): JobSearchDialogFragment.SearchCondition? = mCondition
    protected fun setMCondition(condition: JobSearchDialogFragment.SearchCondition?) {
        mCondition = condition
    }
    
    protected fun getDateListArray(): ArrayList<String> = dateListArray
    protected fun setDateListArray(list: ArrayList<String>) {
        dateListArray = list
    }
    
    protected fun getMAdapter(): JobCardListAdapter? = mAdapter
    protected fun setMAdapter(adapter: JobCardListAdapter?) {
        mAdapter = adapter
    }
    
    protected fun getCalendarDecorator(): CollapsibleCalendarDecorator? = calendarDecorator
    protected fun setCalendarDecorator(decorator: CollapsibleCalendarDecorator?) {
        calendarDecorator = decorator
    }
    
    protected fun getSelectScroll(): Int = selectScroll
    protected fun setSelectScroll(scroll: Int) {
        selectScroll = scroll
    }
    
    protected fun getSelectPosition(): Int = selectPosition
    protected fun setSelectPosition(position: Int) {
        selectPosition = position
    }
    
    companion object {
        /**
         * A zero offset puts the target group flush with the top of the list.
         */
        private const val HEADER_TOP_HEIGHT = 0
        
        /**
         * A fling counts only when both speed and distance exceed 100. A rightward fling (diffX >
         * 0) goes back and a leftward one goes forward. It steps by week while the week button
         * group is visible and by month otherwise. For example, diffX -150 at velocity -800 with
         * the group visible calls `nextWeek`.
         */
        private fun handleSwipe(layout: RelativeLayout?, calendarView: CollapsibleCalendar, velocityX: Float, diffX: Float): Boolean {
            if (Math.abs(velocityX) > 100 && Math.abs(diffX) > 100) {
                if (diffX > 0) {
                    if (layout!!.visibility == View.VISIBLE) {
                        calendarView.prevWeek()
                    } else {
                        calendarView.prevMonth()
                    }
                } else {
                    if (layout!!.visibility == View.VISIBLE) {
                        calendarView.nextWeek()
                    } else {
                        calendarView.nextMonth()
                    }
                }
                return true
            }
            return false
        }
    }
}
