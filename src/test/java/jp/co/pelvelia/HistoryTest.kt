/*
 * Tests MainActivity's 履歴確認 tab and the screens it leads to, under Robolectric, against a test
 * server whose state both seeds data and records what the app sent. HistoryTestBase supplies the
 * navigation: openHistory logs in, waits out the first tab with settled, and opens the tab. page
 * and shown then find fragments, either inside HistoryFragment or directly in the container, and
 * v, text, confirmDialog, clickFirstChild and rowButton act on them. Most tests change a syoukai
 * record before openHistory, tap through a screen, then assert both the amounts shown and the
 * fields the server holds afterwards.
 */
package jp.co.pelvelia

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import jp.co.pelvelia.fragment.ApprovalFragment
import jp.co.pelvelia.fragment.DetailFragment
import jp.co.pelvelia.fragment.HistoryFragment
import jp.co.pelvelia.fragment.JobPlanFragment
import jp.co.pelvelia.fragment.PastWorkDetailFragment
import jp.co.pelvelia.fragment.PastWorkFragment
import jp.co.pelvelia.fragment.ReviewFragment
import jp.co.pelvelia.fragment.ReviewTuhoFragment
import jp.co.pelvelia.fragment.SalaryFragment
import jp.co.pelvelia.fragment.SyogyoDetailFragment
import jp.co.pelvelia.fragment.SyugyoFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Helpers for the history tab's tests (HistoryTest, SalaryTest). */
abstract class HistoryTestBase : AppTestBase() {
    /**
     * Looks the record up in the server state's syoukai list by syoukai_no. Tests add properties
     * to the result to set what a later screen loads.
     */
    fun syoukai(no: String) = server.state().find("syoukai", "syoukai_no", no)

    /** MainActivity's 履歴確認 tab, once the 就業確認 page has its list. */
    fun openHistory(password: String = "pass1234"): MainActivity {
        // The password is passed on to loggedIn and defaults to pass1234.
        loggedIn(password = password)
        val main = settled(launch(MainActivity::class.java))
        main.findViewById<View>(R.id.tab4).performClick()
        // The 就業確認 page is a child of HistoryFragment, so page is used rather than shown. The tab
        // counts as open once that page's list has an adapter.
        waitUntil { page<SyugyoFragment>(main)?.view?.findViewById<ListView>(R.id.listview)?.adapter != null }
        return main
    }

    /** Lets the first tab's job lists load before leaving it (their answers land on their views). */
    fun settled(main: MainActivity): MainActivity {
        waitUntil {
            // Waits until the server has logged both job-list calls and no progress bar in the
            // container is still visible. allViews walks the whole view tree under the container.
            listOf("api setJobNotApply", "api setJobWatched").all { m -> server.state().events.any { it.startsWith(m) } } &&
                main.findViewById<View>(R.id.container).allViews.none { it.id == R.id.progressBar && it.visibility == View.VISIBLE }
        }
        return main
    }

    /**
     * Returns null when the container holds no HistoryFragment, for example while a detail
     * replaces it, or when no child page of type T is attached yet. Null lets waitUntil keep
     * polling instead of throwing.
     */
    inline fun <reified T : Fragment> page(main: MainActivity): T? =
        (main.supportFragmentManager.findFragmentById(R.id.container) as? HistoryFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /**
     * Reads the fragment placed directly in the container, such as a detail screen. It is null
     * while another type sits there.
     */
    inline fun <reified T : Fragment> shown(main: MainActivity): T? =
        main.supportFragmentManager.findFragmentById(R.id.container) as? T

    /**
     * requireView throws while the fragment has no view. Waits that may run before the view exists
     * use view?.findViewById instead.
     */
    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /**
     * Gives null for a missing view or for a view that is not a TextView, so a comparison inside
     * waitUntil stays false instead of failing.
     */
    fun text(view: View?) = (view as? TextView)?.text?.toString()

    /** Presses the positive button of the dialog shown last. */
    fun confirmDialog() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Clicks the first child of an expandable list, as a tap on the row does. */
    fun clickFirstChild(list: ExpandableListView) {
        // The adapter may be missing or empty at first. childrenCount needs group 0 to exist and
        // to hold at least one child.
        waitUntil { list.expandableListAdapter?.childrenCount(0) == true }
        // Flat position 1 is the row right after group 0's header, which is that group's first
        // child while the group is expanded.
        list.performItemClick(list.expandableListAdapter.getChildView(0, 0, false, null, list), 1, 0)
    }

    /**
     * Checks groupCount before getChildrenCount, so an index past the last group gives false
     * instead of an error. Despite the name, it returns a Boolean.
     */
    fun android.widget.ExpandableListAdapter.childrenCount(g: Int) = groupCount > g && getChildrenCount(g) > 0

    /** The row button of the first 就業確認 row starts the screen its status leads to. */
    fun rowButton(main: MainActivity): android.app.Activity {
        val list = page<SyugyoFragment>(main)!!.v<ListView>(R.id.listview)
        // Builds a fresh row view from the adapter instead of using a laid-out child, so the list
        // needs no layout; the button on that view is the one clicked.
        list.adapter.getView(0, null, list).findViewById<View>(R.id.jobtimecheck_btn).performClick()
        return follow()
    }

    fun startedMain(): Intent {
        var next: Intent? = null
        // The lambda stores each intent it takes from the application shadow. The one found is
        // checked to target MainActivity and returned so callers can read extras such as
        // selectedTab.
        waitUntil { next = shadowOf(app as Application).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return next!!
    }
}

class HistoryTest : HistoryTestBase() {
    @Test
    fun confirmWorkedTimeAndSalaryFollows() {
        val main = openHistory()
        val list = page<SyugyoFragment>(main)!!.v<ListView>(R.id.listview)
        // The first 就業確認 row is record 700002, which the tests below change.
        assertEquals("700002", (list.adapter.getItem(0) as JSONObject).getString("syoukai_no"))
        // Position 0 opens that row's detail, SyogyoDetailFragment, in the container.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil { text(shown<SyogyoDetailFragment>(main)?.v(R.id.conf_label)) == "未処理" }
        val detail = shown<SyogyoDetailFragment>(main)!!
        assertEquals(View.VISIBLE, detail.v<View>(R.id.apply_button).visibility)
        assertEquals(View.VISIBLE, detail.v<View>(R.id.job_time_check_view).visibility)
        // 要確認 → 確認済み
        detail.v<View>(R.id.apply_button).performClick()
        // The apply button's effect is checked on the server record: its checked field turns to 1.
        waitUntil { syoukai("700002").get("checked")?.asInt == 1 }
        detail.v<View>(R.id.job_time_check).performClick()
        val check = follow() as JobTimeCheckActivity
        val confirm = check.findViewById<View>(R.id.syugyo_confirm_btn)
        // the button is enabled from the start: the detail has come once the total shows
        waitUntil { !text(check.findViewById(R.id.goukei_kingaku)).isNullOrEmpty() }
        assertTrue(confirm.isEnabled)
        assertEquals("¥9,046", text(check.findViewById(R.id.goukei_kingaku)))
        confirm.performClick()
        confirmDialog()
        // After the confirm dialog, MainActivity is restarted on tab2, and the server marks the
        // day fixed.
        assertEquals(R.id.tab2, startedMain().getIntExtra("selectedTab", 0))
        assertEquals(1, syoukai("700002").get("fixed").asInt)

        // The confirmed day now counts in its month's salary (700001, confirmed earlier, pays 9,976)
        val again = openHistory()
        val salary = page<SalaryFragment>(again)!!.v<ExpandableListView>(R.id.listview)
        waitUntil { salary.expandableListAdapter?.childrenCount(0) == true }
        val today = LocalDate.now()
        // The test treats the two confirmed days as falling three and ten days back. If both land
        // in one month, that month's child sums them: 9,976 + 9,046 = 19,022 with cnt 2. Otherwise
        // it holds only 9,046 with cnt 1.
        val sameMonth = today.minusDays(3).monthValue == today.minusDays(10).monthValue
        val month = salary.expandableListAdapter.getChild(0, 0) as JSONObject
        assertEquals(if (sameMonth) 19022 else 9046, month.getInt("kingaku"))
        assertEquals(if (sameMonth) 2 else 1, month.getInt("cnt"))
    }

    @Test
    fun aDetailMadeAgainFromItsSavedStateShowsTheSameDay() {
        val main = openHistory()
        val list = page<SyugyoFragment>(main)!!.v<ListView>(R.id.listview)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil { text(shown<SyogyoDetailFragment>(main)?.v(R.id.conf_label)) == "未処理" }
        // Waits on the new activity's shown fragment through view?.findViewById, because v would
        // throw before the remade fragment has a view.
        val again = remade(main)
        waitUntil { text(shown<SyogyoDetailFragment>(again)?.view?.findViewById(R.id.conf_label)) == "未処理" }
    }

    @Test
    fun requestCorrectionThenConfirmTheApprovedTimes() {
        val main = openHistory()
        val check = rowButton(main) as JobTimeCheckActivity
        // The row button opens JobTimeCheckActivity for an unfixed day. Its recorded start time
        // has to arrive before 修正依頼 is tapped.
        waitUntil { check.findViewById<TextView>(R.id.start_time_result).text.isNotEmpty() }
        check.tap("修正依頼")
        val reason = follow() as EditOrderReasonActivity
        reason.findViewById<EditText>(R.id.editText).setText("退勤の打刻を忘れて残業しました")
        reason.findViewById<View>(R.id.edit_order_next).performClick()
        val edit = follow() as EditOrderActivity
        val start = edit.findViewById<EditText>(R.id.edit_start_time)
        // The edit form first fills in the recorded start time, 09:58. The test waits for that
        // before overwriting it, so the loaded value cannot replace the edit.
        waitUntil { start.text.toString() == "09:58" }
        start.setText("09:00")
        edit.findViewById<EditText>(R.id.edit_end_time).setText("19:00")
        edit.findViewById<View>(R.id.next_button).performClick()
        val confirm = follow() as EditDetailConfirmActivity
        // 9h - 1h break = 8h at ¥1,400 + 1h overtime at 125%, fare ¥600, 3.063% withheld
        waitUntil { text(confirm.findViewById(R.id.after_kyu_total_kingaku))!!.isNotEmpty() }
        assertEquals("¥9,046", text(confirm.findViewById(R.id.before_kyu_total_kingaku)))
        assertEquals("¥11,200", text(confirm.findViewById(R.id.after_tuu_kingaku)))
        assertEquals("¥396", text(confirm.findViewById(R.id.after_gensen_kingaku)))
        // 11,200 wage + 1,750 overtime (1,400 × 125%) + 600 fare = 13,550. 3.063% of the 12,950
        // paid for work is about 396.7, shown as ¥396. 13,550 − 396 = 13,154.
        assertEquals("¥13,154", text(confirm.findViewById(R.id.after_kyu_total_kingaku)))
        confirm.findViewById<View>(R.id.send_edit_order).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        confirmDialog()
        // Sending the request returns to MainActivity on tab4, and the server stores the requested
        // times under the record's edit object.
        assertEquals(R.id.tab4, startedMain().getIntExtra("selectedTab", 0))
        val request = syoukai("700002").getAsJsonObject("edit")
        assertEquals("19:00", request.get("end").asString)

        // The client approves; the answer screen shows the corrected pay and confirms the day
        request.addProperty("answer", "承認")
        val answer = rowButton(openHistory()) as EditOrderConfirmActivity
        // This screen shows the total without the ¥ sign, unlike JobTimeCheckActivity.
        waitUntil { text(answer.findViewById(R.id.goukei_kingaku)) == "13,154" }
        answer.findViewById<View>(R.id.button5).performClick()
        confirmDialog()
        assertEquals(R.id.tab4, startedMain().getIntExtra("selectedTab", 0))
        assertEquals(1, syoukai("700002").get("fixed").asInt)
    }

    @Test
    fun refusedCorrectionCannotBeConfirmed() {
        // Seeds a correction that was already answered 否認 with a stated reason, before the tab
        // loads.
        syoukai("700002").add("edit", com.google.gson.JsonParser.parseString(
            """{"start":"08:00","end":"20:00","break_tuu":"01:00","break_sin":"00:00","reason":"残業","answer":"否認","hinin_text":"打刻どおりです"}"""))
        val answer = rowButton(openHistory()) as EditOrderConfirmActivity
        waitUntil { text(answer.findViewById(R.id.hinin_reason)) == "打刻どおりです" }
        // On a refused correction, button5 opens JobTimeCheckActivity instead of a confirm dialog.
        answer.findViewById<View>(R.id.button5).performClick()
        val check = follow() as JobTimeCheckActivity
        waitUntil { text(check.findViewById(R.id.goukei_kingaku)) == "¥9,046" }
        // The screen shows the original ¥9,046, not pay for the requested times, and its confirm
        // button stays disabled.
        assertFalse(check.findViewById<View>(R.id.syugyo_confirm_btn).isEnabled)
    }

    @Test
    fun pastWorkContractPdf() {
        val main = openHistory()
        main.findViewById<View>(R.id.btnTabPastWork).performClick()
        clickFirstChild(page<PastWorkFragment>(main)!!.v(R.id.listview))
        // Waits through view?.findViewById because the detail's view may not exist yet; the same
        // pattern appears in the later waits.
        waitUntil { text(shown<PastWorkDetailFragment>(main)?.view?.findViewById(R.id.kyujin_midashi)) == "展示会の受付スタッフ" }
        shown<PastWorkDetailFragment>(main)!!.v<View>(R.id.approval).performClick()
        waitUntil { text(shown<ApprovalFragment>(main)?.view?.findViewById(R.id.client_name)) == "なにわイベント株式会社" }
        // The toolbar title changes to the contract's name while ApprovalFragment is shown.
        assertEquals("雇用契約書(兼) 就業条件通知書", main.binding.mainToolbarTitle.text.toString())
        val download = shown<ApprovalFragment>(main)!!.v<View>(R.id.apply_button)
        assertEquals(View.VISIBLE, download.visibility)
        download.performClick()
        // The download ends in a dialog whose message mentions the download folder.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains("ダウンロードフォルダ") == true }
        @Suppress("DEPRECATION")
        val pdf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single()
        assertTrue(pdf.name.startsWith("雇用契約書(兼)就業条件通知書_"))
        // ISO_8859_1 maps each byte to one char, so the PDF bytes can be searched as a String.
        val body = String(pdf.readBytes(), Charsets.ISO_8859_1)
        // The text is looked for as four hex digits per char, e.g. J becomes 004A, the form in
        // which the PDF body holds it.
        assertTrue(body.startsWith("%PDF") && body.contains("Job: 4002-1".map { "%04X".format(it.code) }.joinToString("")))
    }

    @Test
    fun anAbsentDayShowsNoWorkedTimesOrPay() {
        // syugyo_kbn 3 on the server makes the past-work detail show 欠勤.
        syoukai("700002").addProperty("syugyo_kbn", "3")
        val main = openHistory()
        main.findViewById<View>(R.id.btnTabPastWork).performClick()
        clickFirstChild(page<PastWorkFragment>(main)!!.v(R.id.listview))
        waitUntil { text(shown<PastWorkDetailFragment>(main)?.view?.findViewById(R.id.conf_label)) == "欠勤" }
        val detail = shown<PastWorkDetailFragment>(main)!!
        // isShown is false when the view or any ancestor is not visible, so hiding either area's
        // container also passes.
        assertFalse(detail.v<View>(R.id.start_time).isShown || detail.v<View>(R.id.shiharai_kingaku).isShown)
    }

    @Test
    fun reportAReviewOfTheClient() {
        loggedIn()
        val main = settled(launch(MainActivity::class.java))
        main.findViewById<View>(R.id.tab2).performClick()
        // Reaches the plan list on tab2 instead of the history tab, so it waits on JobPlanFragment
        // directly in the container.
        waitUntil { shown<JobPlanFragment>(main)?.view?.findViewById<ExpandableListView>(R.id.job_plan_list)?.expandableListAdapter != null }
        clickFirstChild(shown<JobPlanFragment>(main)!!.v(R.id.job_plan_list))
        waitUntil { text(shown<DetailFragment>(main)?.view?.findViewById(R.id.tv_very_good_value)) == "1" }
        shown<DetailFragment>(main)!!.requireView().tap("レビュー一覧")
        // Waits for the review list of the opened job to hold its two reviews.
        waitUntil { shown<ReviewFragment>(main)?.v<ListView>(R.id.review_list)?.adapter?.count == 2 }
        val reviews = shown<ReviewFragment>(main)!!.v<ListView>(R.id.review_list)
        reviews.adapter.getView(0, null, reviews).findViewById<View>(R.id.comment_tuho).performClick()
        // The report button opens a popup window. Its content view is reached through the
        // application shadow, where 通報 is tapped.
        shadowOf(app as Application).latestPopupWindow.contentView.tap("通報")
        waitUntil { shown<ReviewTuhoFragment>(main)?.view != null }
        val tuho = shown<ReviewTuhoFragment>(main)!!
        tuho.v<EditText>(R.id.tuho_comment).setText("不適切な表現があります")
        tuho.v<View>(R.id.send_review_tuho).performClick()
        // One report is saved on the server, for the review of record 600001.
        waitUntil { server.state().list("review_reports").size() == 1 }
        assertEquals("600001", server.state().list("review_reports")[0].asJsonObject.get("syoukai_no").asString)
    }

    @Test
    fun writeReviewFromItsIntent() {
        loggedIn()
        // WriteReviewActivity gets the job and record from these extras. zan_no 700002 is the
        // record whose review is checked below.
        val intent = Intent(app, WriteReviewActivity::class.java).putExtra("kyujin_midashi", "展示会の受付スタッフ")
            .putExtra("kinmu_day", "2026/01/01").putExtra("kyujin_no", "4002").putExtra("eda_ban", "1").putExtra("zan_no", "700002")
        val write = launch(WriteReviewActivity::class.java, intent)
        val send = write.findViewById<View>(R.id.send_review)
        write.findViewById<EditText>(R.id.review_comment).setText("丁寧に案内してもらえました")
        // A comment alone leaves send disabled; choosing an option enables it.
        assertFalse(send.isEnabled)
        write.findViewById<View>(R.id.option1_layout).performClick()
        send.performClick()
        // The activity finishes once the review is sent.
        waitUntil { write.isFinishing }
        val review = server.state().find("reviews", "syoukai_no", "700002")
        // The server stores the review under syoukai_no 700002, with tok_cd T002 and the chosen
        // option as hyouka 1.
        assertEquals("T002", review.get("tok_cd").asString)
        assertEquals("1", review.get("hyouka").asString)
    }
}
