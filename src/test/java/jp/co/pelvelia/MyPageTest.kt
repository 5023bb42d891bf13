package jp.co.pelvelia

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import jp.co.pelvelia.fragment.NewsFragment
import jp.co.pelvelia.fragment.NoticeFragment
import jp.co.pelvelia.fragment.WhatsNewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My page (tab5) and the services reached from it: penalties, FAQ, notices, terms, guide, log out. */
class MyPageTest : AppTestBase() {

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** A page of the notice screen (NewsFragment's pager holds them). */
    private inline fun <reified T : Fragment> MainActivity.newsPage(): ListView? =
        supportFragmentManager.fragments.filterIsInstance<NewsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.view?.findViewById(R.id.listview)

    /** The login screen as the app opens it with nothing saved (past its permission request). */
    private fun openLogin(): LoginActivity {
        launch(SplashActivity::class.java)
        val login = follow() as LoginActivity
        waitUntil { shadowOf(login).nextStartedActivity != null }
        return login
    }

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
        waitUntil { !main.findViewById<View>(R.id.buttonTransfer).isEnabled }
        assertEquals("0", main.findViewById<TextView>(R.id.welpay_zandaka).text.toString())
    }

    @Test
    fun logoutClearsPrefsAndEndsSessionThenLogin() {
        val main = openMyPage()
        main.tap("ログアウト")
        assertEquals(LoginActivity::class.java, follow().javaClass)
        assertTrue(main.isFinishing)
        waitUntil { server.state().events.contains("logout 10001") }
        assertFalse(server.state().sessions.containsValue("10001"))
        assertTrue(prefs.contains("token"))
        assertFalse(prefs.contains("staff_cd") || prefs.contains("password") || prefs.contains("is_login"))
    }

    @Test
    fun penaltyHistoryShowsRecordedPenalties() {
        val main = openMyPage()
        main.tap("ペナルティ履歴")
        val penalty = follow() as PenaltyHistoryActivity
        val list = penalty.findViewById<android.widget.ExpandableListView>(R.id.penaltyList)
        waitUntil { list.expandableListAdapter != null }
        assertEquals("1", penalty.findViewById<TextView>(R.id.penalty_point_now).text.toString())
        // a row shows its reason and points
        waitUntil {
            val point = list.findViewById<View>(R.id.penalty_point)
            point != null && generateSequence(point) { it.parent as? View }.first { it.parent === list }.height > 0 &&
                listOf(R.id.textView47, R.id.penalty_point).all { list.findViewById<View>(it).isShown }
        }
        assertEquals(View.GONE, penalty.findViewById<View>(R.id.notFoundText).visibility)
    }

    @Test
    fun faqOpensTitleThenAnswer() {
        val main = openMyPage()
        main.tap("FAQ(よくあるご質問)")
        val faq = follow() as FAQActivity
        val list = faq.findViewById<android.widget.ExpandableListView>(R.id.faq_list)
        waitUntil { list.expandableListAdapter != null && list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitUntil { list.isGroupExpanded(0) && list.childCount > 2 }
        list.getChildAt(1).performClick()
        waitUntil { faq.supportFragmentManager.findFragmentByTag("FAQContentDialogFragment") != null }
        // the answer shows at a readable width
        val answer = (faq.supportFragmentManager.findFragmentByTag("FAQContentDialogFragment") as DialogFragment).requireDialog().findViewById<TextView>(R.id.txt_content)
        waitUntil { answer.width > 0 }
        assertTrue(answer.width >= 280 * answer.resources.displayMetrics.density)
        assertEquals(1, server.state().find("faq", "qa_contents_cd", "1").get("views").asInt)
    }

    @Test
    fun noticesAndNewsShowDetailsAndKeepReadState() {
        val main = openMyPage()
        main.tap("お知らせ履歴")
        waitUntil { main.newsPage<NoticeFragment>()?.adapter != null }
        val list = main.newsPage<NoticeFragment>()!!
        assertEquals(2, list.adapter.count)
        list.performItemClick(null, 0, 0)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(server.state().staff("10001").getAsJsonArray("read").toString().contains("\"2\""))
        // The other page: news from the operator
        main.findViewById<View>(R.id.button21).performClick()
        waitUntil { main.newsPage<WhatsNewsFragment>()?.adapter != null }
        val news = main.newsPage<WhatsNewsFragment>()!!
        val before = ShadowDialog.getLatestDialog()
        news.performItemClick(null, 1, 1)
        waitUntil { ShadowDialog.getLatestDialog() !== before }
    }

    @Test
    fun termsPrivacyAndGuideOpenTheirPages() {
        val main = openMyPage()
        main.tap("利用規約")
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
        prefs.edit().clear().commit()
        val again = openLogin()
        again.findViewById<EditText>(R.id.login_id).setText("10002")
        again.findViewById<EditText>(R.id.login_password).setText("hanako55")
        again.findViewById<View>(R.id.login).performClick()
        assertEquals(MainActivity::class.java, follow().javaClass)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app as android.app.Application).nextStartedActivity)
    }
}
