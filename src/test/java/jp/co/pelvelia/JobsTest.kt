/*
 * Tests the しごと候補 tab and the job screens it leads to, under Robolectric, against a test server
 * whose state supplies jobs and records applications, watches and searches. openJobs logs in,
 * saves area_cd and station_name, launches MainActivity and waits until the card list has settled.
 * cardList, listed and card then read JobNotApplyFragment's ExpandableListView through its
 * JobCardListAdapter, and card lays the list out so that a job's row views exist to click. detail,
 * detailShown and clickDialog follow what a click opens. Alarms, notifications, preferences and
 * the WebView are read through Robolectric shadows.
 */
package jp.co.pelvelia

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.ToggleButton
import com.google.gson.JsonParser
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shrikanthravi.collapsiblecalendarview.data.Day
import jp.co.pelvelia.adapter.JobCardListAdapter
import jp.co.pelvelia.fragment.CampaignDialogFragment
import jp.co.pelvelia.fragment.DetailFragment
import jp.co.pelvelia.fragment.JobFragment
import jp.co.pelvelia.fragment.JobNotApplyFragment
import jp.co.pelvelia.fragment.JobWatchFragment
import jp.co.pelvelia.util.NotificationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog as FwDialog
import androidx.appcompat.app.AlertDialog

/**
 * Runs every test in this class on a 360dp × 1600dp screen, a tall window in which the list lays
 * out many rows at once.
 */
@Config(qualifiers = "w360dp-h1600dp")
class JobsTest : AppTestBase() {
    /**
     * A getter, so each use reads server.state() anew.
     */
    private val jobs get() = server.state()

    /** しごと候補 (tab1) as the app opens it after login (which saves area_cd and station_name). */
    private fun openJobs(): MainActivity {
        loggedIn()
        // commit writes the area and station synchronously before MainActivity starts and reads
        // them.
        prefs.edit().putInt("area_cd", 1).putString("station_name", "東京").commit()
        val main = launch(MainActivity::class.java)
        // the list loads on creation and again on resume: both answers land before a test acts on
        // it (a late one would set the list anew under a scroll)
        waitUntil { server.state().events.count { it.startsWith("api setJobNotApply ") } == 2 }
        val start = System.currentTimeMillis()
        // After both answers have landed, waits a further 500 ms at least, and until the card list
        // has an adapter.
        waitUntil { System.currentTimeMillis() - start > 500 && cardList(main)?.expandableListAdapter != null }
        return main
    }

    /**
     * Null while a detail or another fragment replaces JobFragment in the container.
     */
    private fun jobFragment(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as? JobFragment

    private inline fun <reified T : Fragment> page(main: MainActivity): T? =
        jobFragment(main)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    private fun cardList(main: MainActivity) = page<JobNotApplyFragment>(main)?.view?.findViewById<ExpandableListView>(R.id.job_list)

    /** The kyujin_no of every job the card list holds. */
    private fun listed(main: MainActivity): List<String> {
        // Each group is a JSONArray of jobs. Flattening the groups in order gives kyujin_no in the
        // order the cards appear.
        val a = cardList(main)!!.expandableListAdapter as JobCardListAdapter
        return (0 until a.groupCount).flatMap { g -> a.getGroup(g)!!.let { arr -> (0 until arr.length()).map { arr.getJSONObject(it).getString("kyujin_no") } } }
    }

    /**
     * Walks the view tree depth-first, the view itself first and then each child's subtree, lazily
     * as a Sequence.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The card of a job, scrolled into view in the laid-out list. */
    private fun card(main: MainActivity, kyujinNo: String): View {
        val list = cardList(main)!!
        val a = list.expandableListAdapter as JobCardListAdapter
        // first throws when no group holds the job, so an unknown kyujinNo fails the test here.
        val g = (0 until a.groupCount).first { g -> (0 until a.getGroup(g)!!.length()).any { a.getGroup(g)!!.getJSONObject(it).getString("kyujin_no") == kyujinNo } }
        list.setSelectedGroup(g)
        var watch: View? = null
        waitUntil {
            // lay the list out now so that the selected group's rows exist
            list.expandGroup(g)
            list.setSelectedGroup(g)
            // Measures and lays the list out at its current size, so the selected group's rows are
            // made as views.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            // The card is found by its watch button, which carries the job's kyujin_no as a tag.
            watch = list.all().firstOrNull { it.id == R.id.btn_watch && it.getTag(R.id.watch_value_kyujin_no) == kyujinNo }
            watch != null
        }
        // The watch button sits two levels below the card view that is returned.
        return watch!!.parent.parent as View
    }

    @Test
    fun pickingADayOnTheCalendarBringsItsJobsToTheTop() {
        val main = openJobs()
        val list = cardList(main)!!
        val a = list.expandableListAdapter as JobCardListAdapter
        // 5005's day, three days on
        val day = jobs.today.plusDays(3)
        val g = (0 until a.groupCount).first { a.getGroup(it)!!.getJSONObject(0).getString("kyujin_no") == "5005" }
        // The calendar cell is matched by its Day tag; the click listener is on the cell's parent.
        val cell = page<JobNotApplyFragment>(main)!!.requireView().all().first { it.tag == Day(day.year, day.monthValue - 1, day.dayOfMonth) }
        (cell.parent as View).performClick()
        val top = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g))
        // The picked day's group starts below the top, so reaching it needs a scroll.
        assertTrue(top > 0)
        // the list scrolls a frame at a time: run the looper's tasks one by one, as many as a short scroll takes
        repeat(2000) {
            // return leaves the test method itself, since repeat takes an inline lambda; reaching
            // the group's position passes the test.
            if (list.firstVisiblePosition == top) return
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        fail("the list did not reach the picked day")
    }

    /**
     * Null while the container holds the job list or any fragment other than DetailFragment.
     */
    private fun detail(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as? DetailFragment

    /**
     * True once the title text is filled, that is, once the job's detail has arrived and been
     * shown.
     */
    private fun detailShown(main: MainActivity) = detail(main)?.view?.findViewById<TextView>(R.id.kyujin_midashi)?.text?.isNotEmpty() == true

    private fun clickDialog(which: Int = FwDialog.BUTTON_POSITIVE) {
        val d = ShadowDialog.getLatestDialog()
        // Handles both an androidx AlertDialog and a framework one, since different screens show
        // either kind.
        if (d is AlertDialog) d.getButton(which).performClick() else (d as FwDialog).getButton(which).performClick()
    }

    @Test
    fun searchNarrowsTheCandidates() {
        val main = openJobs()
        // area 1's open jobs from today on, less the two the staff already has in the plan
        assertEquals(listOf("5006", "5001", "5005", "5002", "5008"), listed(main))
        main.findViewById<View>(R.id.floating_action_search).performClick()
        // The search dialog is a DialogFragment found by tag. The wait covers its transaction,
        // which has not run yet right after the click.
        waitUntil { main.supportFragmentManager.findFragmentByTag("JobSearchDialogFragment") != null }
        val dialog = (main.supportFragmentManager.findFragmentByTag("JobSearchDialogFragment") as DialogFragment).requireDialog()
        dialog.findViewById<View>(R.id.toggle_easy_work).performClick()
        dialog.findViewById<View>(R.id.switch_only_under_recruit).performClick()
        // Turns on 軽作業 and the only-still-recruiting switch before submitting.
        dialog.findViewById<View>(R.id.submit).performClick()
        // 軽作業 with places left: 5008 is full
        waitUntil { listed(main) == listOf("5001") }
        // The chosen condition is kept in prefs as 1.
        assertEquals("1", prefs.getString("condition_easy_work_flg", null))
        // The submitted search is logged on the server with syokusyu_1=1 in its query.
        assertTrue(jobs.events.any { it.contains("search {") && it.contains("syokusyu_1=1") })
    }

    @Test
    fun leavingAJobBeforeItsDetailArrivesKeepsTheList() {
        val main = openJobs()
        card(main, "5005").performClick()
        // Runs the pending transaction so that DetailFragment is in place before back is pressed.
        main.supportFragmentManager.executePendingTransactions()
        main.onBackPressedDispatcher.onBackPressed()
        // Waits until the server has logged the detail call, then 500 ms more, so the late answer
        // has had time to land.
        waitUntil { server.state().events.any { it.startsWith("api setJobDetail ") } }
        val start = System.currentTimeMillis()
        waitUntil { System.currentTimeMillis() - start > 500 }
        // The late answer must not bring the left detail back.
        assertFalse(detailShown(main))
    }

    @Test
    fun aJobMadeAgainFromItsSavedStateShowsTheSameDetail() {
        val main = openJobs()
        card(main, "5005").performClick()
        waitUntil { detailShown(main) }
        val title = detail(main)!!.requireView().findViewById<TextView>(R.id.kyujin_midashi).text
        // The remade activity has to show the same job's detail again, with the same title.
        val again = remade(main)
        waitUntil { detailShown(again) }
        assertEquals(title, detail(again)!!.requireView().findViewById<TextView>(R.id.kyujin_midashi).text)
    }

    @Test
    fun watchedJobShowsOnTheWatchPage() {
        val main = openJobs()
        (card(main, "5002").findViewById<ToggleButton>(R.id.btn_watch)).performClick()
        // The server then records the watch on staff 10001.
        waitUntil { jobs.staff("10001").has("watch") }
        main.findViewById<View>(R.id.button23).performClick()
        // A lambda, so each call finds the page's RecyclerView anew instead of holding a view that
        // may be replaced.
        val timeline = { page<JobWatchFragment>(main)?.view?.findViewById<RecyclerView>(R.id.timeline_recycler_view) }
        waitUntil { (timeline()?.adapter?.itemCount ?: 0) > 0 }
        val row = timeline()!!.all().first { it is TextView && it.text.contains("書類整理") }
        // the watched job opened from the watch page; unwatching it there takes it off the list
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil { detailShown(main) }
        val watch = detail(main)!!.requireView().findViewById<View>(R.id.job_detail_watch)
        watch.performClick()
        // Unwatching from the detail empties the staff's watch array on the server.
        waitUntil { jobs.staff("10001").getAsJsonArray("watch").isEmpty }
    }

    @Test
    fun applyPutsTheJobInThePlanAndSetsReminders() {
        val main = openJobs()
        card(main, "5005").performClick()
        waitUntil { detailShown(main) }
        val view = detail(main)!!.requireView()
        // the fare from the staff's station 東京 to 新宿, both ways
        assertEquals("440円", view.findViewById<TextView>(R.id.koutu_kingaku).text.toString())
        view.findViewById<View>(R.id.apply_button).performClick()
        // Accepts the apply confirmation dialog.
        clickDialog()
        // apply_button_fin becoming visible marks the application as done.
        waitUntil { view.findViewById<View>(R.id.apply_button_fin).visibility == View.VISIBLE }
        val a = jobs.find("syoukai", "kyujin_no", "5005")!!
        // The server's new syoukai record for 5005 carries staff 10001 and the 440 fare shown.
        assertEquals("10001" to 440, a.get("staff_cd").asString to a.get("koutu_kingaku").asInt)
        assertEquals("東京駅 → 新宿駅", a.get("keiro").asString)
        // reminders 24 h and 2 h before the start
        val alarms = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Hours before the latest alarm: the 24-hours-before reminder falls 22 h ahead of the
        // 2-hours-before one, giving [22, 0] in scheduled order.
        assertEquals(listOf(22L, 0L), alarms.map { (alarms.maxOf { it.triggerAtTime } - it.triggerAtTime) / 3_600_000 })
    }

    @Test
    fun reminderAlarmPostsItsNotification() {
        val at = System.currentTimeMillis() + 60_000
        // Schedules one reminder a minute ahead with request code 42.
        NotificationUtil.scheduleAlarm(app, at, 42, "おしごと2時間前通知（09:00開始）", "【現場】のおしごと開始2時間前です。")
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        assertEquals(at, alarm.triggerAtTime)
        // Sends the PendingIntent directly instead of advancing the clock, so the alarm fires now.
        alarm.operation!!.send()
        waitUntil { shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isNotEmpty() }
        val n = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications[0]
        // The posted notification carries the title passed to scheduleAlarm.
        assertEquals("おしごと2時間前通知（09:00開始）", shadowOf(n).contentTitle)
        // the fired reminder is no longer kept as pending
        assertEquals("{}", prefs.getString("notifRequestCode", null))
    }

    @Test
    fun applyRefusedShowsTheServersReason() {
        val main = openJobs()
        // a job on the day the staff already works
        card(main, "5006").performClick()
        waitUntil { detailShown(main) }
        detail(main)!!.requireView().findViewById<View>(R.id.apply_button).performClick()
        clickDialog()
        // The refusal reason from the server is shown in a dialog; the next clickDialog closes it.
        waitUntil { dialogMessage() == "同じ日に別のしごとが入っています。" }
        clickDialog()
        main.onBackPressed()
        // Back on the list, the detail is gone and the card list has its adapter again.
        waitUntil { cardList(main)?.expandableListAdapter != null && detail(main) == null }
        // a job whose last place another staff took while the detail was open
        card(main, "5002").performClick()
        waitUntil { detailShown(main) }
        val view = detail(main)!!.requireView()
        // Adds a record of job 5002 for staff 10002 while the detail is open, so the server
        // refuses the application.
        jobs.list("syoukai").add(JsonParser.parseString("""{"syoukai_no":"800001","staff_cd":"10002","kyujin_no":"5002","eda_ban":"1","syugyo_kbn":"0"}"""))
        view.findViewById<View>(R.id.apply_button).performClick()
        clickDialog()
        waitUntil { dialogMessage() == "募集は締め切られました。" }
        // After the refusal the apply button stays visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.apply_button).visibility)
        // Staff 10001's syugyo_kbn 0 records are still 700003 and 700004, so neither refused
        // application added one.
        assertEquals(listOf("700003", "700004"), jobs.list("syoukai").map { it.asJsonObject }
            .filter { it.get("staff_cd").asString == "10001" && it.get("syugyo_kbn").asString == "0" }.map { it.get("syoukai_no").asString })
    }

    @Test
    fun eventsPageAndCampaignBanner() {
        // Set before launch, so the job screen downloads the campaign image when it opens.
        prefs.edit().putString("campaign_url", server.baseUrl() + "img/campaign1.png").commit()
        val main = openJobs()
        // The downloaded image is saved in prefs under campaign_download_data.
        waitUntil { prefs.getString("campaign_download_data", "")!!.isNotEmpty() }
        main.findViewById<View>(R.id.btn_event).performClick()
        waitUntil { page<jp.co.pelvelia.fragment.JobApplyFragment>(main)?.view != null }
        val web = page<jp.co.pelvelia.fragment.JobApplyFragment>(main)!!.requireView().findViewById<WebView>(R.id.eventWebview)
        // The events page loads its URL with app=1 and the staff's code as query parameters.
        assertEquals("https://app-events.example/event/?app=1&staff_cd=10001", shadowOf(web).lastLoadedUrl)
        // the next visit to the candidates shows the banner once
        main.findViewById<View>(R.id.tab2).performClick()
        waitUntil { main.findViewById<ExpandableListView>(R.id.job_plan_list)?.expandableListAdapter != null }
        main.findViewById<View>(R.id.tab1).performClick()
        // The campaign dialog shows in JobFragment's child manager.
        waitUntil { jobFragment(main)?.childFragmentManager?.findFragmentByTag("CampaignDialogFragment") is CampaignDialogFragment }
        // The saved image is cleared once the dialog has shown.
        assertEquals("", prefs.getString("campaign_download_data", ""))
    }
}
