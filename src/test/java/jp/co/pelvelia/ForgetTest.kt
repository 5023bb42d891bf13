/*
 * Drives the ID and password recovery screens through Robolectric. Each test reaches a screen from
 * the splash and login screens with open, fills and sends the form with send, then checks the
 * dialog message and the events the test server logged. send and okBackToLogin are extensions on
 * the activity open returns, so open must run first. send leaves the answer dialog showing; on
 * success, okBackToLogin presses its OK button and expects LoginActivity to start while the
 * recovery screen finishes.
 */
package jp.co.pelvelia

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ForgetTest : AppTestBase() {

    /** Splash → login screen → the link with [linkId] → the recovery screen. */
    private fun open(linkId: Int): BaseActivity {
        launch(SplashActivity::class.java)
        val login = follow()
        // the login screen first asks for the notification permission
        waitUntil { shadowOf(login).nextStartedActivity?.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        // The link starts the recovery screen. follow returns it cast to BaseActivity so the send
        // and okBackToLogin extensions apply to it.
        login.findViewById<View>(linkId).performClick()
        return follow() as BaseActivity
    }

    /** Fills the form the way a user does: contact kind, texts, birth day through the picker; then sends. */
    private fun BaseActivity.send(radio: Int, fields: Map<Int, String>, year: Int, month: Int, day: Int): Dialog {
        findViewById<View>(radio).performClick()
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<View>(R.id.birth_edit).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so a test's month 4 reaches the picker as 3.
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the date-set callback and any posted work, so the birth field holds the date before
        // send is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<View>(R.id.send).performClick()
        // The picker stays the latest dialog until the answer comes. The wait therefore needs a
        // different, showing AlertDialog, and that dialog is returned so okBackToLogin can press
        // its OK button.
        waitUntil { ShadowDialog.getLatestDialog().let { it !== picker && it is AlertDialog && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** OK on the success dialog leads back to the login screen. */
    private fun BaseActivity.okBackToLogin(dialog: Dialog) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // The lambda assigns next while it polls, so the intent taken from the shadow here is the
        // one checked below.
        waitUntil { next = shadowOf(this).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // The recovery screen closes itself after starting the login screen.
        assertTrue(isFinishing)
    }

    @Test
    fun recoverIdByMail() {
        val screen = open(R.id.forget_id)
        val dialog = screen.send(R.id.radio_mail, mapOf(R.id.mailaddress to "taro@example.com"), 1990, 4, 15)
        assertEquals("IDをご登録いただいたメールアドレスに送信しました。", dialogMessage())
        // The logged mail carrying member 10001's ID shows the request reached the server's send
        // step.
        assertTrue(server.state().events.contains("mail to taro@example.com: ID = 10001"))
        screen.okBackToLogin(dialog)
    }

    @Test
    fun recoverPasswordByTel() {
        val screen = open(R.id.forget_password)
        // the phone is the kind chosen at first: only its field shows
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mailaddressArea).visibility)
        val fields = mapOf(R.id.member_number to "10002", R.id.phone_number to "08098765432")
        val dialog = screen.send(R.id.radio_tel, fields, 1995, 11, 3)
        assertEquals("パスワードをご登録いただいた電話番号に送信しました", dialogMessage())
        assertTrue(server.state().events.contains("SMS to 08098765432: password = hanako55"))
        screen.okBackToLogin(dialog)
    }

    @Test
    fun mismatchShowsErrorAndStays() {
        val idScreen = open(R.id.forget_id)
        // Same address as recoverIdByMail but the 16th instead of the 15th, one day off the birth
        // day that succeeds there.
        idScreen.send(R.id.radio_mail, mapOf(R.id.mailaddress to "taro@example.com"), 1990, 4, 16)
        assertEquals("IDの問い合わせに失敗しました。\n入力内容をご確認の上、再度お試しください。", dialogMessage())
        val pwScreen = open(R.id.forget_password)
        // Member 10001 with the birth day that recoverPasswordByTel sends for member 10002, so the
        // details do not match.
        val fields = mapOf(R.id.member_number to "10001", R.id.mailaddress to "hanako@example.com")
        pwScreen.send(R.id.radio_mail, fields, 1995, 11, 3)
        assertEquals("パスワードの問い合わせに失敗しました。\n入力内容をご確認の上、再度お試しください。", dialogMessage())
        // A failure leaves both screens open, whereas a success finishes toward the login screen.
        assertTrue(!idScreen.isFinishing && !pwScreen.isFinishing)
        // Neither failed request made the server log a mail or an SMS.
        assertTrue(server.state().events.none { it.startsWith("mail to") || it.startsWith("SMS to") })
    }
}
