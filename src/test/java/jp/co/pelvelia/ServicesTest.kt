/*
 * Tests of transfer of earnings, inquiry, unsubscribe and first password change, run against the
 * stub server's seeded staff 10001 and 10002. Each is checked both on screen and in the server's
 * state. Screens are reached as a user would, through openMyPage and tap, with follow() taking
 * each started activity in turn. Dialogs are taken one after another with nextDialog, which is
 * handed the dialog seen before. Some tests first change a server record, or register a failing
 * handler, to drive a branch.
 */
package jp.co.pelvelia

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Req

/** Transfer of earnings, inquiry and unsubscribe, reached from my page. */
class ServicesTest : AppTestBase() {

    /**
     * An activity-level click, so these tests can tap buttons without the fragment helpers.
     */
    private fun android.app.Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The unsubscribe screen as the app reaches it: my page, profile, 退会. */
    private fun openUnsubscribe(staffCd: String, password: String): UnsubscribeActivity {
        openMyPage(staffCd, password).tap("マイプロフィール")
        val profile = follow() as ProfileActivity
        waitUntil { profile.binding.txtName.text.isNotEmpty() }
        profile.binding.txtUnsubscribe.performClick()
        return follow() as UnsubscribeActivity
    }

    /** 10002's one planned job. */
    private fun plannedJob() = server.state().find("syoukai", "syoukai_no", "700005")

    @Test
    fun transferShowsBreakdownThenPaysTheBalanceOnce() {
        openMyPage().click(R.id.buttonTransfer)
        val confirm = follow() as TransferApplicationConfirmActivity
        val amount = confirm.findViewById<TextView>(R.id.result_kingaku)
        waitUntil { amount.text.isNotEmpty() }
        // The balance on offer is the same ¥9,976 as the salary detail, shown here with a
        // full-width yen sign.
        assertEquals("￥9,976", amount.text.toString())
        assertEquals("1234567", confirm.findViewById<TextView>(R.id.kouza_no).text.toString())
        // Breakdown by client, then one client's days
        confirm.tap("振込内訳")
        val spec = follow() as TransferSpecificationActivity
        val groups = spec.findViewById<ExpandableListView>(R.id.listview)
        waitUntil { groups.expandableListAdapter != null }
        // One client group. Tapping it opens TransferDetailActivity, whose list shows one day.
        assertEquals(1, groups.expandableListAdapter.groupCount)
        groups.performItemClick(null, 0, 0)
        val detail = follow() as TransferDetailActivity
        waitUntil { detail.findViewById<android.widget.ListView>(R.id.listview).adapter?.count == 1 }
        // Apply
        confirm.click(R.id.transfer_request)
        // The first dialog asks for confirmation, and pressing it sends the request. The second
        // reports completion, and pressing it finishes the confirm screen.
        val ask = nextDialog(null)
        ask.press()
        val done = nextDialog(ask)
        assertEquals("振込申請が完了しました", (done.findViewById<TextView>(androidx.appcompat.R.id.alertTitle))?.text.toString())
        done.press()
        assertTrue(confirm.isFinishing)
        // The server kept exactly the amount that was shown.
        assertEquals(9976, server.state().list("transfers")[0].asJsonObject.get("kingaku").asInt)
        // Nothing is left: the button is off and the breakdown is empty (320)
        val again = launch(TransferApplicationConfirmActivity::class.java)
        waitUntil { again.findViewById<TextView>(R.id.result_kingaku).text.toString() == "￥0" }
        assertFalse(again.findViewById<View>(R.id.transfer_request).isEnabled)
        val empty = launch(TransferSpecificationActivity::class.java)
        waitUntil { empty.findViewById<View>(R.id.no_transfer_list).visibility == View.VISIBLE }
    }

    @Test
    fun transferWithoutBankAccountLeadsToBankDocuments() {
        // With kouza_ban empty, the transfer screen shows a dialog. Confirming it opens the
        // bank-document screen with henkouKbn "change".
        server.state().staff("10001").addProperty("kouza_ban", "")
        openMyPage().click(R.id.buttonTransfer)
        follow()
        nextDialog(null).press()
        val bank = follow()
        assertEquals(VerifyBankDocsActivity::class.java, bank.javaClass)
        assertEquals("change", bank.intent.getStringExtra("henkouKbn"))
    }

    @Test
    fun inquiryWithoutMailLeadsToMailRegistration() {
        // With keitai_mail empty, the inquiry screen asks first, then finishes itself and opens
        // the mail change screen.
        server.state().staff("10001").addProperty("keitai_mail", "")
        openMyPage().tap("お問い合わせ")
        val inquiry = follow() as InquiryActivity
        nextDialog(null).press()
        assertTrue(inquiry.isFinishing)
        assertEquals(EmailChangeActivity::class.java, follow().javaClass)
    }

    @Test
    fun inquiryNeedsCategoryAndTextThenIsKept() {
        openMyPage().tap("お問い合わせ")
        val inquiry = follow() as InquiryActivity
        val select = inquiry.findViewById<Spinner>(R.id.inquiry_content_select)
        // The category list has five entries once it is loaded.
        waitUntil { select.adapter?.count == 5 }
        // No category: the screen's own check, no request
        inquiry.click(R.id.send_inquery)
        // Both missing fields are reported in one dialog, before any request is made.
        assertEquals("お問い合わせ項目を選択してください\nお問い合わせ内容を入力してください", dialogMessage())
        // A category without text: the server answers 220
        select.setSelection(2)
        // Kept so that nextDialog waits for a dialog newer than this one.
        val before = ShadowDialog.getLatestDialog()
        inquiry.click(R.id.send_inquery)
        assertEquals("お問い合わせ内容を入力してください", nextDialog(before).let { dialogMessage() })
        inquiry.findViewById<EditText>(R.id.inquery_content).setText("振込日を教えてください")
        val before2 = ShadowDialog.getLatestDialog()
        inquiry.click(R.id.send_inquery)
        assertEquals("お問い合わせが完了しました", nextDialog(before2).let { dialogMessage() })
        val kept = server.state().list("inquiries")[0].asJsonObject
        // The server kept spinner position 2 as contact_title_cd, along with the typed text.
        assertEquals("2", kept.get("contact_title_cd").asString)
        assertEquals("振込日を教えてください", kept.get("contact_memo").asString)
    }

    @Test
    fun unsubscribeIsRefusedWhileABalanceRemains() {
        val unsubscribe = openUnsubscribe("10001", "pass1234")
        unsubscribe.tap("退会する")
        nextDialog(null)
        assertTrue(dialogMessage()!!.startsWith("welpayに残高が残っているため退会できません"))
        // The refusal leaves the staff record without a taikai field.
        assertFalse(server.state().staff("10001").has("taikai"))
    }

    @Test
    fun anUnsubscribeCheckThatFailsShowsTheCheckError() {
        // Replaces the check with a 500 failure, so the screen shows its check-failed message.
        server.register("prepareSubscribeCheck") { Req.fail(500, "down") }
        openUnsubscribe("10001", "pass1234").tap("退会する")
        nextDialog(null)
        assertEquals("退会可能のチェックに失敗しました。\nしばらくたってからお試しください。", dialogMessage())
    }

    @Test
    fun unsubscribeRemovesTheStaffSoLoginFails() {
        val unsubscribe = openUnsubscribe("10002", "hanako55")
        unsubscribe.tap("退会する")
        // For 10002, pressing the first dialog leads to a second one that reports the planned job.
        nextDialog(null).press()
        assertTrue(dialogMessage()!!.startsWith("採用決定済みのお仕事がある場合"))
        // Once the planned job is cancelled, the staff may leave
        plannedJob().addProperty("syugyo_kbn", "9")
        // Runs 10 seconds of pending and delayed main-looper work before tapping again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        val before = ShadowDialog.getLatestDialog()
        unsubscribe.tap("退会する")
        nextDialog(before).press()
        val confirm = follow() as UnsubscribeConfirmActivity
        // A successful unsubscribe marks the staff on the server and empties prefs.
        assertTrue(server.state().staff("10002").has("taikai"))
        assertTrue(prefs.all.isEmpty())
        confirm.click(R.id.move_loginbutton)
        follow()
        val login = follow() as LoginActivity
        waitUntil { shadowOf(login).nextStartedActivity != null }
        login.findViewById<EditText>(R.id.login_id).setText("10002")
        login.findViewById<EditText>(R.id.login_password).setText("hanako55")
        login.click(R.id.login)
        nextDialog(null)
        // The removed staff's old credentials are now refused.
        assertEquals("IDまたはパスワードが正しくありません。", dialogMessage())
    }

    @Test
    fun unsubscribeFailedScreenStartedByIntentChecksTheServer() {
        loggedIn("10002", "hanako55")
        plannedJob().addProperty("syugyo_kbn", "9")
        // Started directly, as an intent would start it. Even with the job cancelled,
        // do_unsubscribe shows unsubscribe_failed, and give_up finishes the screen.
        val failed = launch(UnsubscribeFailedActivity::class.java)
        failed.click(R.id.do_unsubscribe)
        nextDialog(null)
        assertEquals(failed.getString(R.string.unsubscribe_failed), dialogMessage())
        failed.click(R.id.give_up_unsubscribe)
        assertTrue(failed.isFinishing)
    }

    @Test
    fun firstPasswordChangeStartedByIntentSetsTheNewPassword() {
        loggedIn()
        val first = launch(FirstChangePasswordActivity::class.java)
        first.findViewById<EditText>(R.id.password_conf1).setText("newpass99")
        first.findViewById<EditText>(R.id.password_conf2).setText("newpass98")
        first.click(R.id.send)
        // A mismatched pair is refused on the screen.
        assertEquals("パスワードとパスワード確認用には同じパスワードを入力してください", dialogMessage())
        first.findViewById<EditText>(R.id.password_conf2).setText("newpass99")
        val before = ShadowDialog.getLatestDialog()
        first.click(R.id.send)
        nextDialog(before).press()
        assertEquals(MainActivity::class.java, follow().javaClass)
        // The new password is stored both on the server and in prefs.
        assertEquals("newpass99", server.state().staff("10001").get("web_password").asString)
        assertEquals("newpass99", prefs.getString("password", null))
    }
}
