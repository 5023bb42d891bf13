/*
 * Tests the work plan tab (tab2) and a planned assignment's detail screen: clocking in and out by
 * scanning a QR code, refusing a code for another job, and cancelling through the penalty screens.
 * openPlan opens MainActivity with a saved login, planned reads assignment numbers from the list
 * adapter, and openDetail finds a row by its syoukai_no text and waits for the detail fragment to
 * replace the list. cameraSees renders a QR code into a temporary PNG and names it in the
 * camera.frame system property, which noFrame clears after every test. Outcomes are checked
 * against the stub server's syoukai records.
 */
package jp.co.pelvelia

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import jp.co.pelvelia.fragment.DetailFragment
import jp.co.pelvelia.fragment.JobPlanFragment
import jp.co.pelvelia.util.NotificationUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.app.AlertDialog as FwDialog
import androidx.appcompat.app.AlertDialog

@Config(qualifiers = "w360dp-h1600dp")
class PlanTest : AppTestBase() {
    /**
     * Fails right away if the stub data has no record with that number.
     */
    private fun syoukai(no: String) = server.state().find("syoukai", "syoukai_no", no)!!

    @After
    fun noFrame() {
        // The property is global to the JVM, so leaving it set would feed this frame to a later
        // test's camera.
        System.clearProperty("camera.frame")
    }

    /** しごと予定 (tab2) once its list is shown. */
    private fun openPlan(): MainActivity {
        loggedIn()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.tab2).performClick()
        waitUntil { planList(main)?.expandableListAdapter != null }
        return main
    }

    /**
     * Returns null whenever the container holds another fragment, such as the detail screen.
     */
    private fun planList(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.container) as? JobPlanFragment)?.view?.findViewById<ExpandableListView>(R.id.job_plan_list)

    /**
     * Depth-first walk over the view and every descendant, including views that are not shown.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The syoukai_no of every row of the plan. */
    private fun planned(main: MainActivity): List<String> {
        val a = planList(main)!!.expandableListAdapter
        // Each child item is a JSONObject; groups are flattened in adapter order, so the list
        // reads top to bottom.
        return (0 until a.groupCount).flatMap { g -> (0 until a.getChildrenCount(g)).map { (a.getChild(g, it) as org.json.JSONObject).getString("syoukai_no") } }
    }

    /** Taps the plan row of an assignment and waits for its detail (action "2"). */
    private fun openDetail(main: MainActivity, syoukaiNo: String): View {
        val list = planList(main)!!
        var row: View? = null
        // Rows are laid out after the adapter is set, hence the wait; the row is found by its
        // syoukai_no text.
        waitUntil { row = list.all().firstOrNull { it.id == R.id.syoukai_no && (it as TextView).text == syoukaiNo }; row != null }
        // Climbs to the list's direct child, because performItemClick and getPositionForView work
        // with that row view.
        val item = generateSequence(row) { it.parent as? View }.first { it.parent === list }
        list.performItemClick(item, list.getPositionForView(item), 0)
        waitUntil { detail(main)?.view?.findViewById<TextView>(R.id.kyujin_midashi)?.text?.isNotEmpty() == true }
        return detail(main)!!.requireView()
    }

    private fun detail(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as? DetailFragment

    private fun clickDialog() {
        val d = ShadowDialog.getLatestDialog()
        // The latest dialog may be an AndroidX or a framework AlertDialog, and each is pressed
        // through its own positive button.
        if (d is AlertDialog) d.getButton(FwDialog.BUTTON_POSITIVE).performClick() else (d as FwDialog).getButton(FwDialog.BUTTON_POSITIVE).performClick()
    }

    /** Points the camera at a QR code holding [text]. */
    private fun cameraSees(text: String) {
        // A true entry in the matrix is a dark module, painted black; every other pixel is painted
        // white.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bmp = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bmp.setPixel(x, y, if (m[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        file.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.frame", file.path)
        // CAMERA is granted so the scan screen can open the camera without asking for permission.
        shadowOf(app as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
    }

    /** Taps 出勤/退勤 and confirms: the scan screen reads the camera's QR code. */
    private fun scan(button: View) {
        button.performClick()
        // Each clock button asks for confirmation before the scan screen opens.
        clickDialog()
    }

    @Test
    fun clockInAndOutByTheSiteQrCode() {
        // today's job, started already
        server.state().find("jobs", "kyujin_no", "5004")!!.addProperty("start_time", "00:00")
        val main = openPlan()
        // Both planned assignments, in list order.
        assertEquals(listOf("700003", "700004"), planned(main))
        // The code names job 5004, the job set to have started already; the refusal test uses
        // another job's code.
        cameraSees("QR-5004-1")
        scan(openDetail(main, "700003").findViewById(R.id.syukkin_button))
        // The clock-out button appears only once the clock-in has been accepted.
        waitUntil { detail(main)?.view?.findViewById<View>(R.id.taikin_button)?.visibility == View.VISIBLE }
        // syugyo_kbn reads "1" after clock-in, "2" after clock-out, and stays "0" when the code is
        // refused.
        assertEquals("1", syoukai("700003").get("syugyo_kbn").asString)
        scan(detail(main)!!.requireView().findViewById(R.id.taikin_button))
        waitUntil { syoukai("700003").get("syugyo_kbn").asString == "2" }
        // The clock-out time shown must equal the one the server stored.
        waitUntil { detail(main)?.view?.findViewById<TextView>(R.id.qr_taikin)?.text == syoukai("700003").get("end_time_dakoku").asString }
    }

    @Test
    fun wrongQrCodeIsRefused() {
        server.state().find("jobs", "kyujin_no", "5004")!!.addProperty("start_time", "00:00")
        val main = openPlan()
        cameraSees("QR-5001-1")
        scan(openDetail(main, "700003").findViewById(R.id.syukkin_button))
        waitUntil { dialogMessage() == "読み込みに失敗しました\n正しいQRコードを読み込んでください" }
        assertEquals("0", syoukai("700003").get("syugyo_kbn").asString)
        // The server logged a setJobDetailStart call that ended with 310.
        assertTrue(server.state().events.any { it.startsWith("api setJobDetailStart") && it.endsWith("310") })
    }

    @Test
    fun cancelTakesTheJobOutOfThePlan() {
        // the reminders set when the staff applied to job 5009
        val at = System.currentTimeMillis() + 3_600_000
        // A reminder set an hour ahead under request code "5009".hashCode() + 1; the cancel must
        // remove it.
        NotificationUtil.scheduleAlarm(app, at, "5009".hashCode() + 1, "おしごと24時間前通知（08:00開始）", "")
        val main = openPlan()
        openDetail(main, "700004").tap("ペナルティ説明")
        val explain = follow() as PenaltyExplainActivity
        explain.findViewById<View>(R.id.next_button).performClick()
        val reason = follow() as PenaltyReasonActivity
        reason.findViewById<EditText>(R.id.reasonInput).setText("家族の急病により、どうしても明日の勤務に行けなくなりました。申し訳ありません。")
        reason.findViewById<View>(R.id.next_button).performClick()
        val confirm = follow() as PenaltyConfirmActivity
        // clocked in meanwhile: the server refuses, and the screen stays
        syoukai("700004").addProperty("syugyo_kbn", "1")
        confirm.findViewById<View>(R.id.cancelConfirm).performClick()
        clickDialog()
        waitUntil { dialogMessage() == "このしごとはキャンセルできません。" }
        // Set back to "0" so the second attempt is accepted.
        syoukai("700004").addProperty("syugyo_kbn", "0")
        confirm.findViewById<View>(R.id.cancelConfirm).performClick()
        clickDialog()
        waitUntil { dialogMessage() == "お仕事をキャンセルしました" }
        // Closing the success dialog returns to MainActivity.
        clickDialog()
        val back = follow() as MainActivity
        // The main screen comes back on the plan tab.
        assertEquals(R.id.tab2, back.binding.bottomNavi.selectedItemId)
        waitUntil { planList(back)?.expandableListAdapter != null }
        assertEquals(listOf("700003"), planned(back))
        // a cancel the day before the work costs a penalty point
        assertEquals("9", syoukai("700004").get("syugyo_kbn").asString)
        // After the late cancel, the staff's current point total reads "2".
        assertEquals("2", server.state().staff("10001").get("penalty_pt_now").asString)
        // FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists, so
        // null means the cancel removed the reminder.
        assertNull(PendingIntent.getBroadcast(app, "5009".hashCode() + 1, Intent(app, AlarmReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE))
    }
}
