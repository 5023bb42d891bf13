/*
 * Covers my page (tab5) and the screens it opens. Each test starts from openMyPage, taps a
 * labelled row, follows the started activity, and checks both the views and the stub server's
 * state: staff records, sessions, events and FAQ view counts. Some tests first seed that state,
 * such as a cancelled assignment plus a penalty row, or cached document photos that logout must
 * delete. newsPage reaches through NewsFragment's child fragments to find a pager page's list. The
 * last test logs in twice, clearing prefs in between, so only the server can remember the accepted
 * terms.
 */
package jp.co.pelvelia

import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import jp.co.pelvelia.fragment.NewsFragment
import jp.co.pelvelia.fragment.NoticeFragment
import jp.co.pelvelia.fragment.WhatsNewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** My page (tab5) and the services reached from it: penalties, FAQ, notices, terms, guide, log out. */
class MyPageTest : AppTestBase() {

    /** A page of the notice screen (NewsFragment's pager holds them). */
    private inline fun <reified T : Fragment> MainActivity.newsPage(): ListView? =
        supportFragmentManager.fragments.filterIsInstance<NewsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.view?.findViewById(R.id.listview)

    /** The login screen as the app opens it with nothing saved (past its permission request). */
    private fun openLogin(): LoginActivity {
        launch(SplashActivity::class.java)
        val login = follow() as LoginActivity
        // Reading nextStartedActivity pops the permission request, so later follow() calls are not
        // handed it by mistake.
        waitUntil { shadowOf(login).nextStartedActivity != null }
        return login
    }

    /**
     * Returns the last URL loaded into that WebView, or null if nothing was loaded.
     */
    private fun web(activity: android.app.Activity, id: Int) =
        shadowOf(activity.findViewById<WebView>(id)).lastLoadedUrl

    @Test
    fun myPageShowsStaffAndTransferableBalance() {
        val main = openMyPage()
        // 700001: 487 min at 1,200 yen (8 h + 7 min at 125%) = 9,775, less 299 withheld, plus 500 fare
        waitUntil { main.findViewById<TextView>(R.id.welpay_zandaka).text.toString() == "9,976" }
        assertEquals("ヤマダ　タロウ", main.findViewById<TextView>(R.id.text_kana).text.toString())
        assertTrue(main.findViewById<View>(R.id.buttonTransfer).isEnabled)
    }

    @Test
    fun staffWithoutBalanceCannotOpenTransfer() {
        val main = openMyPage("10002", "hanako55")
        // Waits for the button to become disabled, since it starts out enabled until the zero
        // balance is known.
        waitUntil { !main.findViewById<View>(R.id.buttonTransfer).isEnabled }
        assertEquals("0", main.findViewById<TextView>(R.id.welpay_zandaka).text.toString())
    }

    @Test
    fun logoutClearsPrefsAndEndsSessionThenLogin() {
        // the photos taken for the documents are cached in the app's DCIM folder
        val cached = listOf("portrait_cache_10001_1", "id_card_cache_10001_2", "bank_card_cache_10001_1")
            .map { File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "$it.jpg").apply { writeBytes(byteArrayOf(1)) } }
        val main = openMyPage()
        main.tap("ログアウト")
        assertEquals(LoginActivity::class.java, follow().javaClass)
        assertTrue(main.isFinishing)
        // Logout reaches the server asynchronously, so the test waits for the "logout 10001" event
        // before checking sessions.
        waitUntil { server.state().events.contains("logout 10001") }
        assertFalse(server.state().sessions.containsValue("10001"))
        // prefs is not simply cleared: token must survive logout while the login keys are removed.
        assertTrue(prefs.contains("token"))
        assertFalse(prefs.contains("staff_cd") || prefs.contains("password") || prefs.contains("is_login"))
        assertTrue(cached.none { it.exists() })
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height, on which both rows show
    fun penaltyHistoryShowsRecordedPenalties() {
        // 700004 cancelled the day before: a late cancel, as the server's cancel records it
        server.state().find("syoukai", "syoukai_no", "700004").addProperty("syugyo_kbn", "9")
        // The row must show this string with each '-' replaced by '/'.
        val day = server.state().today.toString()
        // One penalty row for 10001 on that day, marked late, whose view_text the row must show in
        // full.
        server.state().list("penalties").add(JsonParser.parseString(
            """{"staff_cd": "10001", "kinmu_day": "$day", "penalty_pt": "1", "view_text": "直前キャンセル（棚卸し）", "late": 1}"""))
        val main = openMyPage()
        main.tap("ペナルティ履歴")
        val penalty = follow() as PenaltyHistoryActivity
        val list = penalty.findViewById<android.widget.ExpandableListView>(R.id.penaltyList)
        // The adapter is set only once the history has loaded.
        waitUntil { list.expandableListAdapter != null }
        assertEquals("1", penalty.findViewById<TextView>(R.id.penalty_point_now).text.toString())
        // a row shows its date, whole reason and points
        waitUntil {
            // A row passes only if its date view is shown, textView47 in the same row holds the
            // whole reason, the points view is shown, and the row's top view (the ancestor whose
            // parent is the list) has been laid out with a height above zero.
            list.allViews.any { it.id == R.id.penalty_day && it.isShown && (it as TextView).text.toString() == day.replace('-', '/') &&
                (it.parent as View).findViewById<TextView>(R.id.textView47).text.toString() == "直前キャンセル（棚卸し）" &&
                (it.parent as View).findViewById<View>(R.id.penalty_point).isShown &&
                generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.parent === list }.height > 0 }
        }
        // of four assignments, one cancel, and it was late
        assertEquals(listOf("25", "25"), listOf(R.id.cancel_percentage, R.id.lastMinCancel_percentage).map { penalty.findViewById<TextView>(it).text.toString() })
        // The "not found" text is hidden once there are rows.
        assertEquals(View.GONE, penalty.findViewById<View>(R.id.notFoundText).visibility)
    }

    @Test
    fun faqOpensTitleThenAnswer() {
        val main = openMyPage()
        main.tap("FAQ(よくあるご質問)")
        val faq = follow() as FAQActivity
        val list = faq.findViewById<android.widget.ExpandableListView>(R.id.faq_list)
        // childCount > 0 means the group rows have been laid out as views.
        waitUntil { list.expandableListAdapter != null && list.childCount > 0 }
        // Clicking the first visible row expands group 0, and childCount > 2 shows its answer rows
        // are laid out, so index 1 is the first answer.
        list.getChildAt(0).performClick()
        waitUntil { list.isGroupExpanded(0) && list.childCount > 2 }
        list.getChildAt(1).performClick()
        // The answer dialog is looked up by the tag it is shown under.
        waitUntil { faq.supportFragmentManager.findFragmentByTag("FAQContentDialogFragment") != null }
        // the answer shows at a readable width
        val answer = (faq.supportFragmentManager.findFragmentByTag("FAQContentDialogFragment") as DialogFragment).requireDialog().findViewById<TextView>(R.id.txt_content)
        waitUntil { answer.width > 0 }
        // 280 dp converted to pixels; at density 2 the text view must be at least 560 px wide.
        assertTrue(answer.width >= 280 * answer.resources.displayMetrics.density)
        // Opening the answer counts one view on the server for FAQ entry "1".
        assertEquals(1, server.state().find("faq", "qa_contents_cd", "1").get("views").asInt)
    }

    @Test
    fun noticesAndNewsShowDetailsAndKeepReadState() {
        val main = openMyPage()
        main.tap("お知らせ履歴")
        waitUntil { main.newsPage<NoticeFragment>()?.adapter != null }
        val list = main.newsPage<NoticeFragment>()!!
        // The stub data holds two notices for staff 10001.
        assertEquals(2, list.adapter.count)
        list.performItemClick(null, 0, 0)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The first row is notice "2", and opening it adds that id to the staff's read list on the
        // server.
        assertTrue(server.state().staff("10001").getAsJsonArray("read").toString().contains("\"2\""))
        // The other page: news from the operator
        main.findViewById<View>(R.id.button21).performClick()
        waitUntil { main.newsPage<WhatsNewsFragment>()?.adapter != null }
        val news = main.newsPage<WhatsNewsFragment>()!!
        val before = ShadowDialog.getLatestDialog()
        news.performItemClick(null, 1, 1)
        // Only a dialog newer than before is needed, which proves the second item opened its
        // detail.
        waitUntil { ShadowDialog.getLatestDialog() !== before }
    }

    @Test
    fun termsPrivacyAndGuideOpenTheirPages() {
        val main = openMyPage()
        main.tap("利用規約")
        // All three pages use the same wbvTerms WebView, so each check tells them apart by a word
        // in the loaded URL.
        assertTrue(web(follow(), R.id.wbvTerms)!!.contains("agreement"))
        main.tap("プライバシーポリシー")
        assertTrue(web(follow(), R.id.wbvTerms)!!.contains("privacy"))
        main.tap("初めての方へ")
        assertTrue(web(follow(), R.id.wbvTerms)!!.contains("beginner"))
    }

    @Test
    fun acceptedTermsAreNotAskedAgainAtLogin() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.login_id).setText("10002")
        login.findViewById<EditText>(R.id.login_password).setText("hanako55")
        login.findViewById<View>(R.id.login).performClick()
        // The main screen with the terms over it
        val terms = listOf(follow(), follow()).filterIsInstance<RequireTermsOfServiceActivity>().single()
        terms.findViewById<View>(R.id.btnAccept).performClick()
        waitUntil { terms.isFinishing }
        // Clearing prefs logs out locally, leaving only the server to remember that the terms were
        // accepted.
        prefs.edit().clear().commit()
        val again = openLogin()
        again.findViewById<EditText>(R.id.login_id).setText("10002")
        again.findViewById<EditText>(R.id.login_password).setText("hanako55")
        again.findViewById<View>(R.id.login).performClick()
        assertEquals(MainActivity::class.java, follow().javaClass)
        // Idling the main looper lets anything the second login posts run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // No further activity was started, so the terms screen did not come back.
        assertEquals(null, shadowOf(app as android.app.Application).nextStartedActivity)
    }
}
