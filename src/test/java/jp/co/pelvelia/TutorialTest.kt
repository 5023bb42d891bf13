/*
 * Tests of the tutorial shown after registration. It is reached by the app's register link, or by
 * 新規登録 when prefs say registration stopped at the tutorial. Its last page sends the staff to the
 * document screens, the main screen or login, depending on the server's answer. tutorial() seeds
 * prefs, walks Login → RegisterActivity → TutorialActivity, and clears the queued starts so
 * follow() sees only what comes later.
 */
package jp.co.pelvelia

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TutorialTest : RegisterWizard() {
    /** A registration left at the tutorial (register_status "2") reopens it from 新規登録. */
    private fun tutorial(staffCd: String, password: String = "x"): TutorialActivity {
        // as registration leaves it: the new staff's code and password kept, not yet logged in
        prefs.edit().putString("staff_cd", staffCd).putString("password", password).putString("register_status", "2").commit()
        launch(LoginActivity::class.java).findViewById<View>(R.id.new_regist).performClick()
        assertEquals(RegisterActivity::class.java, follow().javaClass)
        return (follow() as TutorialActivity).also {
            // LoginActivity's notification-permission request is still queued: only what follows counts
            shadowOf(app as Application).clearNextStartedActivities()
        }
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The !! fails
     * the test if that page's fragment has not been created.
     */
    private fun TutorialActivity.next(page: Int) =
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$page")!!
            .requireView().findViewById<View>(R.id.next_page).performClick()

    @Test
    fun theMailLinkAfterARegistrationOpensTheTutorial() {
        startToPersonalData("09077778888").run {
            fill("佐藤", "花子", "サトウ", "ハナコ")
            click(R.id.nextPage)
        }
        toSuccess("efgh5678")
        shadowOf(app as Application).clearNextStartedActivities()
        // Opens the splash screen with the app's register link, as a mail would.
        launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pelvelia-app://register"), app, SplashActivity::class.java))
        assertEquals(TutorialActivity::class.java, follow().javaClass)
    }

    @Test
    fun missingPhotosLeadToTheDocumentScreens() {
        val tutorial = tutorial("10002", "hanako55")
        tutorial.next(0)
        // next on page 0 only turns the pager, so wait for page 1 before tapping its button.
        waitUntil { tutorial.findViewById<ViewPager>(R.id.pager).currentItem == 1 }
        tutorial.next(1)
        assertEquals(VerifyDocsFacadeActivity::class.java, follow().javaClass)
        // For 10002, the missing photos send the staff to documents, and register_status moves to
        // "3".
        assertEquals("3", prefs.getString("register_status", null))
    }

    @Test
    fun aTutorialMadeAgainFromItsSavedStateKeepsItsPages() {
        // After the recreation, the page fragments must be found again under their tags.
        remade(tutorial("10001", "pass1234")).next(1)
        assertEquals(MainActivity::class.java, follow().javaClass)
    }

    @Test
    fun photosOnFileLeadToMainElseTheErrorsStay() {
        tutorial("10001", "pass1234").next(1)
        assertEquals(MainActivity::class.java, follow().javaClass)

        // With maintenance on, a dialog is shown and the tutorial stays open.
        server.state().maintenance = true
        val down = tutorial("10001", "pass1234")
        down.next(1)
        waitUntil { dialogMessage() == "ただいまアプリを使用できません。少し時間をおいて起動してください。" }
        assertEquals(false, down.isFinishing)

        // a staff the server does not know must log in again
        server.state().maintenance = false
        // 99999 is unknown to the server: staff_cd is cleared, and confirming the dialog leads to
        // login.
        tutorial("99999").next(1)
        waitUntil { (ShadowDialog.getLatestDialog() as AlertDialog).isShowing && prefs.getString("staff_cd", null) == null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java, follow().javaClass)
    }
}
