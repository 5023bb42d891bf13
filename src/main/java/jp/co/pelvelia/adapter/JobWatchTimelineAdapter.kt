/*
 * Turns a JSON object keyed by ISO dates into a sorted list of per-date sections and shows each as
 * a RecyclerView row. buildSections does the parsing, submitItems swaps in the list and rebuilds a
 * date-to-position index, and findPosition uses that index to pick a row. Each bound row builds a
 * one-group JobListAdapter for its own date and copies its child views into a container. Taps on
 * those views go back through onJobClick.
 */
package jp.co.pelvelia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import jp.co.pelvelia.databinding.ItemJobWatchTimelineBinding

import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class JobWatchTimelineAdapter(
    private val fragmentCallback: JobListAdapter.LoadListener?,
    private val onJobClick: (JSONObject) -> Unit,
) : RecyclerView.Adapter<JobWatchTimelineAdapter.TimelineViewHolder>() {

    /**
     * One row per date; jobs is null when the value under dateKey is not a JSON array.
     */
    data class TimelineDateSection(
        val date: LocalDate,
        val dateKey: String,
        val displayLabel: String,
        val jobs: JSONArray?,
    )

    private val timelineItems = mutableListOf<TimelineDateSection>()
    /**
     * Mirrors timelineItems and is rebuilt only in submitItems, so the two stay in step.
     */
    private val positionByDate = mutableMapOf<LocalDate, Int>()

    companion object {
        private val DATE_KEY_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE
        private val DISPLAY_FORMATTER = DateTimeFormatter.ofPattern("M/d(E)", Locale.JAPAN)

        /**
         * Keys that do not parse as yyyy-MM-dd are dropped, and a null source yields an empty
         * list.
         */
        fun buildSections(
            source: JSONObject?,
            selectedDate: LocalDate,
            preloadPastDays: Long,
            preloadFutureDays: Long,
        ): List<TimelineDateSection> =
            source?.let { jsonObject ->
                jsonObject.keys().asSequence()
                    .mapNotNull { key -> runCatching { LocalDate.parse(key, DATE_KEY_FORMATTER) }.getOrNull() }
                    .sorted()
                    .map { date ->
                        val dateKey = date.format(DATE_KEY_FORMATTER)
                        TimelineDateSection(
                            date = date,
                            dateKey = dateKey,
                            displayLabel = date.format(DISPLAY_FORMATTER),
                            jobs = jsonObject.optJSONArray(dateKey),
                        )
                    }
                    .toList()
            }.orEmpty()
    }

    class TimelineViewHolder(private val binding: ItemJobWatchTimelineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TimelineDateSection,
            loadListener: JobListAdapter.LoadListener?,
            onJobClick: (JSONObject) -> Unit,
        ) {
            binding.dateText.text = item.displayLabel
            val jobs = item.jobs
            // A missing or empty array shows emptyText instead of any job views.
            if (jobs == null || jobs.length() == 0) {
                binding.jobContainer.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
                return
            }
            binding.emptyText.visibility = View.GONE
            binding.jobContainer.visibility = View.VISIBLE
            // Recycled holders still hold the previous row's children, so they are cleared before
            // new ones are added.
            binding.jobContainer.removeAllViews()
            // Wraps the jobs in a one-key object so that group 0 of the JobListAdapter is this
            // date.
            val json = JSONObject().apply {
                put(item.dateKey, jobs)
            }
            val adapter = JobListAdapter(binding.root.context, loadListener, json, arrayListOf(item.dateKey), 1)
            val childCount = adapter.getChildrenCount(0)
            for (index in 0 until childCount) {
                // No convertView is passed, so each child view is newly inflated, and only the
                // final index is flagged as last.
                val view = adapter.getChildView(0, index, index == childCount - 1, null, binding.jobContainer)
                view.setOnClickListener {
                    // If getChild returns null, the tap does nothing.
                    val jobJson = adapter.getChild(0, index) ?: return@setOnClickListener
                    onJobClick(jobJson)
                }
                binding.jobContainer.addView(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val binding = ItemJobWatchTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        holder.bind(timelineItems[position], fragmentCallback, onJobClick)
    }

    override fun getItemCount(): Int = timelineItems.size

    fun submitItems(items: List<TimelineDateSection>) {
        timelineItems.clear()
        timelineItems.addAll(items)
        positionByDate.clear()
        items.forEachIndexed { index, section -> positionByDate[section.date] = index }
        // The whole list may change, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Tries an exact date match, then the first section on or after the date, then the last index.
     * For sections on days 3, 5 and 8, asking for day 6 gives index 2, and day 9 also gives 2. An
     * empty list returns -1.
     */
    fun findPosition(date: LocalDate): Int =
        positionByDate[date]
            ?: timelineItems.indexOfFirst { !it.date.isBefore(date) }.takeIf { it >= 0 }
            ?: timelineItems.lastIndex

    /**
     * Positions out of range return null instead of throwing.
     */
    fun getDateAt(position: Int): LocalDate? = timelineItems.getOrNull(position)?.date

    fun getItemAt(position: Int): TimelineDateSection? = timelineItems.getOrNull(position)
}
