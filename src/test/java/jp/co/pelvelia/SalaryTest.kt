/*
 * Salary page tests reached from the history screen: the month list, the day detail, recreation
 * from saved state, and a login whose password the server refuses. openMonth uses
 * HistoryTestBase's openHistory, switches to the salary tab, waits for both loads to finish, and
 * opens the first month.
 */
package jp.co.pelvelia

import android.app.Application
import android.view.View
import android.widget.ExpandableListView
import jp.co.pelvelia.fragment.SalaryDetailFragment
import jp.co.pelvelia.fragment.SalaryFragment
import jp.co.pelvelia.fragment.SalaryMonthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SalaryTest : HistoryTestBase() {
    /** The first month of the salary page, as a tap on its row opens it. */
    private fun openMonth(): MainActivity {
        val main = openHistory()
        main.findViewById<View>(R.id.btnTabSalary).performClick()
        // the page loads on creation and again on resume; both answers land before leaving it
        waitUntil { server.state().events.count { it.startsWith("api getSalary ") } == 2 && main.binding.mainProgressBar.visibility == View.GONE }
        clickFirstChild(page<SalaryFragment>(main)!!.v(R.id.listview))
        waitUntil { shown<SalaryMonthFragment>(main)?.view != null }
        return main
    }

    @Test
    fun salaryMonthAndDetail() {
        val main = openMonth()
        clickFirstChild(shown<SalaryMonthFragment>(main)!!.v(R.id.listview))
        // 08:55-18:02 less 1h break: 8h at ¥1,200, 7 min at 125%, fare ¥500, 3.063% withheld
        waitUntil { text(shown<SalaryDetailFragment>(main)?.view?.findViewById(R.id.salary_planned_sum)) == "¥9,976" }
        val detail = shown<SalaryDetailFragment>(main)!!
        assertEquals("¥175", text(detail.v(R.id.overtime_sum)))
        assertEquals("株式会社みなと物流", text(detail.v(R.id.client)))
    }

    @Test
    fun aMonthMadeAgainFromItsSavedStateShowsTheSameMonth() {
        // remade recreates MainActivity, and the month fragment must rebuild its month from saved
        // state.
        val list = shown<SalaryMonthFragment>(remade(openMonth()))!!.v<ExpandableListView>(R.id.listview)
        waitUntil { list.expandableListAdapter?.childrenCount(0) == true }
        // A group title containing "null" would mean the month was lost in the recreation.
        assertFalse(list.expandableListAdapter.getGroup(0).toString().contains("null"))
    }

    @Test
    fun salaryWithAStalePasswordEndsTheSession() {
        // The server refuses "old-pass", so the salary request fails authentication. Confirming
        // the dialog clears prefs and restarts at SplashActivity.
        openHistory(password = "old-pass")
        waitUntil { dialogMessage() == "認証に失敗しました。再度ログインしてください。" }
        confirmDialog()
        waitUntil { prefs.all.isEmpty() }
        waitUntil { shadowOf(app as Application).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
    }
}
