/*
 * Drives the login flow end to end under Robolectric. Each test launches the splash screen,
 * follows the started activities to the login screen, fills the ID and password fields, and checks
 * both the views and the stub server's recorded state. openLogin first takes the
 * notification-permission request off the login screen's queue, so later follow() calls meet the
 * screens the login itself starts. settle repeats until the server's event count stops changing,
 * so the tab test leaves each tab only after that tab's requests have been answered.
 */
package jp.co.pelvelia

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.view.View
import androidx.fragment.app.Fragment
import jp.co.pelvelia.fragment.HistoryFragment
import jp.co.pelvelia.fragment.JobFragment
import jp.co.pelvelia.fragment.JobPlanFragment
import jp.co.pelvelia.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : AppTestBase() {

    /** The login screen as the app opens it with nothing saved; it first asks for the notification permission. */
    private fun openLogin(): LoginActivity {
        launch(SplashActivity::class.java)
        val login = follow() as LoginActivity
        var asked: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the popped intent
        // in asked; reading it a second time would return a later intent or null.
        waitUntil { asked = shadowOf(login).nextStartedActivity; asked != null }
        // The permission request must be the first thing the login screen starts, and checking its
        // action here also takes it out of the queue before any submit.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked!!.action)
        return login
    }

    /**
     * Both fields are set before the click, even to an empty string, which the empty-field test
     * relies on.
     */
    private fun LoginActivity.submit(id: String, password: String) {
        findViewById<android.widget.EditText>(R.id.login_id).setText(id)
        findViewById<android.widget.EditText>(R.id.login_password).setText(password)
        findViewById<View>(R.id.login).performClick()
    }

    /** Waits for a dialog other than [before] and returns its message. */
    private fun nextDialogMessage(before: Dialog?): String? {
        // The identity check against before is needed because ShadowDialog.getLatestDialog keeps
        // returning the last dialog shown, so an older dialog would end the wait at once; before
        // may be null when no dialog has been shown yet.
        waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return dialogMessage()
    }

    /** Waits until the requests the screen started (and those their answers started) are answered. */
    private fun settle() {
        // Each round records the event count, waits for a no-op queued on
        // AsyncTask.SERIAL_EXECUTOR to run (every task queued ahead of it has then run), then
        // waits 300 ms of wall time; counts of 12 then 15 loop again, 15 then 15 stop.
        do {
            val seen = server.state().events.size
            var done = false
            AsyncTask.SERIAL_EXECUTOR.execute { done = true }
            waitUntil { done }
            // a quiet while for requests sent from coroutines and the thread pool
            val start = System.currentTimeMillis()
            waitUntil { System.currentTimeMillis() - start > 300 }
        } while (server.state().events.size != seen)
    }

    /**
     * Each tab's fragment is swapped into R.id.container, so the fragment found there tells which
     * tab is showing; it is null before the first one is added.
     */
    private fun MainActivity.tabFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun rightPasswordOpensMainScreen() {
        val login = openLogin()
        login.submit("10001", "pass1234")
        val main = follow() as MainActivity
        // The login screen finishes itself, so going back from the main screen does not return to
        // it.
        assertTrue(login.isFinishing)
        // The string "1" under is_login is what a successful login must store; the wrong-password
        // test expects the key to be absent.
        assertEquals("1", prefs.getString("is_login", null))
        assertTrue(server.state().sessions.containsValue("10001"))
        waitUntil { main.tabFragment() is JobFragment }
        assertEquals(View.VISIBLE, main.binding.bottomNavi.visibility)
    }

    @Test
    fun termsPendingStaffGetsTermsOverMainScreen() {
        val login = openLogin()
        login.submit("10002", "hanako55")
        // The terms screen and the main screen under it are started together
        val started = listOf(follow(), follow())
        // Compared as a set because the two follow() results may arrive in either order.
        assertEquals(setOf(MainActivity::class.java, RequireTermsOfServiceActivity::class.java), started.map { it.javaClass }.toSet())
        val terms = started.filterIsInstance<RequireTermsOfServiceActivity>().single()
        terms.findViewById<View>(R.id.btnAccept).performClick()
        waitUntil { terms.isFinishing }
        // Accepting the terms is written back to the staff record on the server.
        assertEquals(1, server.state().staff("10002").get("terms_accept_flg").asInt)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val login = openLogin()
        val before = ShadowDialog.getLatestDialog()
        login.submit("10001", "wrong")
        // The dialog shows the server's error text as it is, while the screen, the sessions and
        // prefs stay as they were before the attempt.
        assertEquals("IDまたはパスワードが正しくありません。", nextDialogMessage(before))
        assertFalse(login.isFinishing)
        assertFalse(server.state().sessions.containsValue("10001"))
        assertEquals(null, prefs.getString("is_login", null))
    }

    @Test
    fun emptyFieldIsCheckedBeforeAnyRequest() {
        val login = openLogin()
        var before = ShadowDialog.getLatestDialog()
        login.submit("", "pass1234")
        assertEquals("IDを入力してください", nextDialogMessage(before))
        // before is read again so that the second wait needs a dialog newer than the first error.
        before = ShadowDialog.getLatestDialog()
        login.submit("10001", "")
        assertEquals("パスワードを入力してください", nextDialogMessage(before))
        // No setLogin call reached the server, so both empty-field checks ran on the client.
        assertTrue(server.state().events.none { it.startsWith("api setLogin") })
    }

    @Test
    fun savedLoginOpensMainScreenWhoseTabsSwitch() {
        loggedIn()
        launch(SplashActivity::class.java)
        // With a saved login, the splash screen goes straight to MainActivity and never shows the
        // login screen.
        val main = follow() as MainActivity
        waitUntil { main.tabFragment() is JobFragment }
        assertEquals("しごと候補", main.binding.mainToolbarTitle.text.toString())
        val tabs = listOf(
            Triple(R.id.tab2, JobPlanFragment::class.java, "しごと予定"),
            Triple(R.id.tab4, HistoryFragment::class.java, "履歴確認"),
            Triple(R.id.tab5, SettingFragment::class.java, "マイページ"),
            Triple(R.id.tab1, JobFragment::class.java, "しごと候補")
        )
        // The list ends at tab1, so the last click also checks switching back to the tab shown
        // first.
        for ((tab, type, title) in tabs) {
            // each tab is left once its lists have loaded
            settle()
            main.binding.bottomNavi.findViewById<View>(tab).performClick()
            // isResumed is waited for as well, because the fragment can be found in the container
            // before its transaction has reached the resumed state.
            waitUntil { type.isInstance(main.tabFragment()) && main.tabFragment()!!.isResumed }
            assertEquals(title, main.binding.mainToolbarTitle.text.toString())
            assertEquals(View.VISIBLE, main.binding.toolbarArea.visibility)
        }
    }
}
