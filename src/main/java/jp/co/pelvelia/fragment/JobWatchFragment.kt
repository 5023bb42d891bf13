/*
 * Shows watched jobs as a day-by-day timeline in a RecyclerView next to a collapsible calendar, on
 * top of the job-list flow of JobCommonFragment. onViewCreated sets up the views, then
 * fetchJobList runs a GetJsonTask with the stored search condition. Its callback either shows the
 * empty state or passes the data object to handleSuccessData. renderJobData builds timeline
 * sections from job data, records their date keys and scrolls to selectedDate. Scrolling and
 * calendar taps keep selectedDate and the header text in step: a scroll reads the first visible
 * section, and a tap scrolls the list to its section.
 */
package jp.co.pelvelia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.shrikanthravi.collapsiblecalendarview.data.Day
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar
import java.util.Calendar
import java.util.Locale
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.JobWatchTimelineAdapter
import jp.co.pelvelia.databinding.FragmentJobWatchBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class JobWatchFragment : JobCommonFragment() {
    companion object {
        private const val PRELOAD_PAST_DAYS = 0L
        private const val PRELOAD_FUTURE_DAYS = 0L
        /**
         * Locale.JAPAN makes the E field print the short weekday name in Japanese.
         */
        private val HEADER_FORMATTER = DateTimeFormatter.ofPattern("yyyy/MM/dd(E)", Locale.JAPAN)

        @JvmStatic
        fun newInstance(condition: JobSearchDialogFragment.SearchCondition?): JobWatchFragment {
            val fragment = JobWatchFragment()
            fragment.setCondition(condition)
            return fragment
        }

        /**
         * Calendar.MONTH counts from zero, so January is 0 and becomes month 1 here.
         */
        private fun createTodayDate(): LocalDate {
            val today = Calendar.getInstance()
            return LocalDate.of(
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    private var _binding: FragmentJobWatchBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so code that runs late must
     * check _binding first.
     */
    private val binding get() = _binding!!

    private lateinit var timelineAdapter: JobWatchTimelineAdapter
    private lateinit var timelineLayoutManager: LinearLayoutManager
    /**
     * Starts as today and is later moved to the topmost visible section or the tapped calendar
     * day.
     */
    private var selectedDate: LocalDate = createTodayDate()
    /**
     * Lets syncHeaderWithScroll skip work while the top section stays the same; onPause also
     * stores the current top date here.
     */
    private var lastVisibleTimelineDate: LocalDate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentJobWatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupParentViews()
        setupTimeline()
        setupCalendar()

        checkDeepLink()

        // Runs after checkDeepLink and after the adapter exists, because the callback and
        // renderJobData both use timelineAdapter.
        fetchJobList()
    }

    override val calendarView: CollapsibleCalendar get() {
        return binding.calendarView
    }

    override val jobListView: ExpandableListView get() {
        return binding.jobList
    }

    override val progressBar: View get() {
        // The request spinner in fetchJobList is this fragment's own binding.progressBar, not this
        // activity-level view.
        val activity: MainActivity = requireActivity() as MainActivity
        return activity.binding.mainProgressBar
    }

    override val jobCountText: TextView get() {
        return binding.jobCountText
    }

    override val jobNotText: TextView get() {
        return binding.jobNotText
    }

    override fun onCalendarDateSelected(selectDay: Day?) {
        val targetDate = getSelectedCalendarDate(selectDay) ?: return
        // Calendar keys use ISO_LOCAL_DATE (yyyy-MM-dd), so a day with no job data is ignored and
        // the list does not move.
        if (!calendarDateListArray.contains(targetDate.format(DateTimeFormatter.ISO_LOCAL_DATE))) {
            return
        }
        selectedDate = targetDate
        scrollTimelineToDate(targetDate, true)
    }

    override fun resolveDisplayData(): JSONObject? {
        return fullJobData
    }

    override fun renderJobData(jsonData: JSONObject?) {
        // The calendar date list is rebuilt before the null check, so the calendar decoration
        // matches the newest data.
        calendarDateListArray = buildSortedDateList(jsonData)
        if (jsonData == null) {
            showEmptyState()
            calendarDecorator?.jobDataDayDecorate(calendarView, dateListArray)
            return
        }

        // Both preload spans are zero; the sections are built around selectedDate.
        val timelineItems = JobWatchTimelineAdapter.buildSections(
            jsonData,
            selectedDate,
            PRELOAD_PAST_DAYS,
            PRELOAD_FUTURE_DAYS
        )
        if (timelineItems.isEmpty()) {
            showEmptyState()
            calendarDecorator?.jobDataDayDecorate(calendarView, dateListArray)
            return
        }

        // dateListArray holds one key per section, in adapter order.
        dateListArray = ArrayList(timelineItems.map { it.dateKey })
        binding.timelineRecyclerView.visibility = View.VISIBLE
        binding.jobNotText.visibility = View.GONE
        binding.jobList.visibility = View.GONE
        binding.jobCountText.visibility = View.GONE
        // If the remembered day has no section, the first section becomes the target, so the list
        // never scrolls to a missing position.
        if (timelineItems.none { it.date == selectedDate }) {
            selectedDate = timelineItems.first().date
        }
        timelineAdapter.submitItems(timelineItems)
        // The scroll is posted so it runs after the RecyclerView has laid out the new items; it
        // jumps without animation.
        binding.timelineRecyclerView.post {
            scrollTimelineToDate(selectedDate, false)
        }
        calendarDecorator
            ?.jobDataDayDecorate(calendarView, calendarDateListArray)
    }

    override fun getCountString(jobCount: Int): String {
        // @1 is replaced with the count, for example 3 gives the string with "3" in place of @1.
        return "\u304a\u304d\u306b\u3044\u308a\u306e\u304a\u4ed5\u4e8b\u304c@1\u4ef6\u3042\u308a\u307e\u3059\u3002"
            .replace("@1", jobCount.toString())
    }

    override fun fetchJobList() {
        // The spinner is hidden either in the callback or, when there is no condition, at the end
        // of this method.
        binding.progressBar.visibility = View.VISIBLE

        val activity = getActivity() as BaseActivity
        val task = GetJsonTask(
            activity,
            requireContext(),
            TaskCallback { result: String ->
                // the answer may come after the view is gone (the tab was left)
                if (_binding == null) return@TaskCallback
                binding.progressBar.visibility = View.GONE
                try {
                    // Reset first, so every failure branch decorates the calendar with an empty
                    // list.
                    dateListArray = ArrayList()
                    val json = JSONObject(result)
                    if (json.getInt("status") == 100) {
                        // A data_list that is a JSONArray, not an object, is treated as having no
                        // jobs.
                        if (json["data_list"].javaClass == JSONArray::class.java) {
                            showEmptyState()
                            calendarDecorator?.jobDataDayDecorate(calendarView, dateListArray)
                            return@TaskCallback
                        }
                        val dataList = json.getJSONObject("data_list")
                        handleSuccessData(dataList)
                    } else {
                        showEmptyState()
                        calendarDecorator?.jobDataDayDecorate(calendarView, dateListArray)
                    }
                } catch (e: JSONException) {
                    showEmptyState()
                    calendarDecorator?.jobDataDayDecorate(calendarView, dateListArray)
                }
            })

        // Without a condition no request is sent and the view keeps whatever it showed before.
        if (mCondition != null) {
            task.setJobWatched(mCondition!!)
            task.execute()
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // The top date is saved here, so when the user returns, a scroll back to the same day does
        // not update the header again.
        lastVisibleTimelineDate = currentTimelineDate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setCondition(condition: JobSearchDialogFragment.SearchCondition?) {
        mCondition = condition
    }

    private fun setupTimeline() {
        timelineLayoutManager = LinearLayoutManager(requireContext())
        timelineAdapter = JobWatchTimelineAdapter(
            this,
            { job -> navigateToDetail(job) }
        )

        binding.timelineRecyclerView.apply {
            layoutManager = timelineLayoutManager
            adapter = timelineAdapter
            // With no animator, submitItems replaces the rows without change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    syncHeaderWithScroll()
                }
            })
        }
    }

    /**
     * Runs on every scroll event but only updates state when the first visible section's date
     * changes, which keeps header updates rare.
     */
    private fun syncHeaderWithScroll() {
        val firstVisibleItem = timelineLayoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return
        }

        val topDate = timelineAdapter.getDateAt(firstVisibleItem) ?: return
        if (topDate == lastVisibleTimelineDate) {
            return
        }

        lastVisibleTimelineDate = topDate
        selectedDate = topDate
        updateHeaderForDate(topDate)
    }

    private fun updateHeaderForDate(date: LocalDate) {
        val itemIndex = timelineAdapter.findPosition(date)
        val item = timelineAdapter.getItemAt(itemIndex)
        // findPosition may return a negative index; getItemAt then yields null and the count falls
        // back to 0.
        val count = item?.jobs?.length() ?: 0

        binding.jobCountText.text = HEADER_FORMATTER.format(date) + "  " + getCountString(count)
    }

    /**
     * smooth is true for calendar taps and false after a data load.
     */
    private fun scrollTimelineToDate(date: LocalDate, smooth: Boolean = true) {
        val targetPosition = timelineAdapter.findPosition(date)
        // A date with no section leaves the list and header unchanged.
        if (targetPosition < 0) {
            return
        }

        // The header is set from the target section's own date before scrolling, so it is correct
        // even if the scroll listener sees no change.
        updateHeaderForDate(timelineAdapter.getDateAt(targetPosition) ?: date)
        if (smooth) {
            val smoothScroller = object : LinearSmoothScroller(requireContext()) {
                // SNAP_TO_START puts the target section at the top of the list, where
                // syncHeaderWithScroll reads the first visible item.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }.apply {
                setTargetPosition(targetPosition)
            }
            timelineLayoutManager.startSmoothScroll(smoothScroller)
        } else {
            // An offset of 0 puts the section's top edge at the top of the list.
            timelineLayoutManager.scrollToPositionWithOffset(targetPosition, 0)
        }
    }

    /**
     * Returns null when nothing is laid out, for example when the list is empty or hidden.
     */
    private fun currentTimelineDate(): LocalDate? {
        val firstVisibleItem = timelineLayoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return null
        }
        return timelineAdapter.getDateAt(firstVisibleItem)
    }

    private fun navigateToDetail(job: JSONObject) {
        // The three keys come from the clicked job row; missing keys become empty strings through
        // optString.
        val detailFragment = DetailFragment.newInstance(
            job.optString("kyujin_no"),
            job.optString("eda_ban"),
            job.optString("mei_no"),
            "1",
            "",
            ""
        )
        val fragmentManager = requireActivity().supportFragmentManager
        // The detail screen replaces the main container and is added to the back stack, so Back
        // returns to this timeline.
        fragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(R.id.container, detailFragment)
            .commit()

        (requireActivity() as MainActivity).binding.alertArea.visibility = View.GONE
    }

    /**
     * Hides the timeline, header and list, shows only the no-jobs text, and clears the adapter and
     * calendar marks.
     */
    private fun showEmptyState() {
        binding.jobCountText.visibility = View.GONE
        binding.timelineRecyclerView.visibility = View.GONE
        binding.jobList.visibility = View.GONE
        binding.jobNotText.visibility = View.VISIBLE
        timelineAdapter.submitItems(emptyList())
        calendarDecorator?.jobDataDayDecorate(calendarView, ArrayList())
    }
}
