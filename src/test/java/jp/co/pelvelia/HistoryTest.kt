package jp.co.pelvelia

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import jp.co.pelvelia.fragment.HistoryFragment
import jp.co.pelvelia.fragment.SyogyoDetailFragment
import jp.co.pelvelia.fragment.SyugyoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog as FwDialog
import androidx.appcompat.app.AlertDialog

class HistoryTest : AppTestBase() {
    private fun syoukai(no: String) = server.state().find("syoukai", "syoukai_no", no)

    /** MainActivity's 履歴確認 tab, once its pages are in place. */
    private fun openHistory(): MainActivity {
        loggedIn()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.tab4).performClick()
        waitUntil { page<SyugyoFragment>(main)?.view?.findViewById<ListView>(R.id.listview)?.adapter != null }
        return main
    }

    private inline fun <reified T : Fragment> page(main: MainActivity): T? =
        (main.supportFragmentManager.findFragmentById(R.id.container) as? HistoryFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    private inline fun <reified T : Fragment> shown(main: MainActivity): T? =
        main.supportFragmentManager.findFragmentById(R.id.container) as? T

    /** Presses the positive button of the dialog shown last. */
    private fun confirmDialog() {
        val d = ShadowDialog.getLatestDialog()
        if (d is AlertDialog) d.getButton(FwDialog.BUTTON_POSITIVE).performClick()
        else (d as FwDialog).getButton(FwDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun confirmWorkedTime() {
        val main = openHistory()
        val list = page<SyugyoFragment>(main)!!.requireView().findViewById<ListView>(R.id.listview)
        assertEquals("700002", (list.adapter.getItem(0) as org.json.JSONObject).getString("syoukai_no"))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil { shown<SyogyoDetailFragment>(main)?.view?.findViewById<View>(R.id.apply_button)?.visibility == View.VISIBLE }
        val detail = shown<SyogyoDetailFragment>(main)!!.requireView()
        detail.findViewById<View>(R.id.apply_button).performClick()
        waitUntil { syoukai("700002").get("checked")?.asInt == 1 }
        detail.findViewById<View>(R.id.job_time_check).performClick()
        val check = follow() as JobTimeCheckActivity
        val confirm = check.findViewById<View>(R.id.syugyo_confirm_btn)
        waitUntil { confirm.isEnabled }
        confirm.performClick()
        confirmDialog()
        val next = shadowOf(app as android.app.Application)
        waitUntil { syoukai("700002").get("fixed").asInt == 1 }
    }
}
