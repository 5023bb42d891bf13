/*
 * Exercises the profile edit screens reached from my page. Each test opens ProfileActivity, taps a
 * row, and drives the sub-activity it starts. After a submit, the test checks staff 10001's record
 * on the stub server, then backFrom hands RESULT_OK to the profile by hand and waits for the
 * reloaded field. Failure cases swap a server endpoint with server.register before the screen
 * opens and check the error dialog's text. The password test also logs out by clearing prefs, then
 * logs in again through the splash and login screens.
 */
package jp.co.pelvelia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList
import jp.co.pelvelia.task.response.station.StationList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Req

/** Profile edits from my page: each change is kept by the server and shown back on the profile. */
class ProfileTest : AppTestBase() {

    /** ProfileActivity as the app reaches it (tab5, マイプロフィール), with the profile shown. */
    private fun openProfile(): ProfileActivity {
        val main = openMyPage()
        main.tap("マイプロフィール")
        val profile = follow() as ProfileActivity
        // The profile counts as loaded once the job text is non-empty.
        waitUntil { profile.binding.txtJob.text.isNotEmpty() }
        return profile
    }

    /** Opens パスワード変更 from the profile and sends [password] twice. */
    private fun submitPasswordChange(password: String) {
        openProfile().tap("パスワード変更")
        val pass = follow() as PasswordChangeActivity
        pass.text(R.id.password_edit, password)
        // The same password goes into the second field, whose id reads email_confirm_edit.
        pass.text(R.id.email_confirm_edit, password)
        pass.findViewById<View>(R.id.submit).performClick()
    }

    /** Hands [sub]'s end back to the profile, which reloads, and waits until [shown] holds. */
    private fun ProfileActivity.backFrom(sub: Activity, shown: () -> Boolean) {
        // The sub-screen must already have finished itself before its result is handed back.
        assertTrue(sub.isFinishing)
        // sub.intent identifies which request of the profile's the result answers, and the profile
        // then reloads what it shows.
        shadowOf(this).receiveResult(sub.intent, Activity.RESULT_OK, null)
        waitUntil(done = shown)
    }

    /** Picks the item with [text] in a list dialog. */
    private fun AlertDialog.choose(text: String) {
        val items = listView.adapter
        // first throws if no item's text matches, which fails the test.
        val at = (0 until items.count).first { items.getItem(it).toString() == text }
        listView.performItemClick(null, at, at.toLong())
        // Idling lets the work posted by the item click run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /**
     * Looked up fresh on each call, so it always reflects the server's current values.
     */
    private fun staff() = server.state().staff("10001")

    @Test
    fun phoneChangesOnlyWithTheSmsCode() {
        val profile = openProfile()
        profile.binding.personalDataArea.performClick()
        val sms = follow() as ProfileChangeTelSMSActivity
        sms.text(R.id.phone_number_edit, "09011112222")
        sms.findViewById<View>(R.id.submit).performClick()
        // The code field appears only after the server has accepted the number and sent a code.
        waitUntil { sms.findViewById<View>(R.id.code_input_container).visibility == View.VISIBLE }
        // The stub server keeps the code it sent for each number.
        val code = server.state().smsCodes["09011112222"]!!
        // A wrong code is refused and the number stays
        sms.text(R.id.code_edit, if (code == "000000") "111111" else "000000")
        // Entering the code is enough to start the check; no button is pressed.
        nextDialog(null)
        assertEquals(sms.getString(R.string.error_auth_failed), dialogMessage())
        assertEquals("09012345678", staff().get("tel").asString)
        // Remembered so the next wait needs a dialog newer than the error.
        val wrong = ShadowDialog.getLatestDialog()
        sms.text(R.id.code_edit, code)
        // press dismisses the success dialog.
        nextDialog(wrong).press()
        assertEquals("09011112222", staff().get("tel").asString)
        profile.backFrom(sms) { profile.binding.txtPhone.text.toString() == "09011112222" }
    }

    @Test
    fun addressByPostalCodeAndJobTypeAreChanged() {
        val profile = openProfile()
        profile.tap("住所変更")
        val addr = follow() as ProfileAddrChangeActivity
        // the screen opens with the current address
        assertEquals(listOf("1000005", "東京都千代田区丸の内", "1-1-1"),
            listOf(R.id.zipcode_edit, R.id.address_edit, R.id.additional_address_edit).map { addr.findViewById<EditText>(it).text.toString() })
        val zip = addr.findViewById<EditText>(R.id.zipcode_edit)
        zip.setText("1600022")
        zip.requestFocus()
        // Moving focus off the postal code field starts the lookup that fills address_edit.
        addr.findViewById<View>(R.id.additional_address_edit).requestFocus()
        waitUntil { addr.findViewById<EditText>(R.id.address_edit).text.toString() == "東京都新宿区新宿" }
        addr.text(R.id.additional_address_edit, "3-3-3")
        addr.findViewById<View>(R.id.btn_change).performClick()
        nextDialog(null).press()
        assertEquals("1600022", staff().get("zip").asString)
        // The profile shows the looked-up address, then the additional address on the next line.
        profile.backFrom(addr) { profile.binding.txtAddress.text.contains("東京都新宿区新宿\n3-3-3") }

        profile.tap("職業変更")
        val job = follow() as JobChangeActivity
        val select = job.findViewById<Spinner>(R.id.job_select)
        waitUntil { select.adapter != null }
        assertEquals("学生", (select.selectedItem as SyokugyoList.Syokugyo).syokugyo_name) // the current job
        select.setSelection(2)
        // Idling lets the spinner's selection listener run before submit.
        shadowOf(Looper.getMainLooper()).idle()
        val before = ShadowDialog.getLatestDialog()
        job.findViewById<View>(R.id.submit).performClick()
        nextDialog(before).press()
        assertEquals("2", staff().get("syokugyo_cd").asString)
        // Picking position 2 stores code "2", which the profile shows as "会社員".
        profile.backFrom(job) { profile.binding.txtJob.text.toString() == "会社員" }
    }

    @Test
    fun workAreaThenNearestStationAreChanged() {
        val profile = openProfile()
        profile.tap("エリア変更")
        val area = follow() as EmploymentAreaChangeActivity
        val select = area.findViewById<Spinner>(R.id.area_select)
        waitUntil { select.adapter != null }
        select.setSelection(3)
        area.findViewById<View>(R.id.btnChangeArea).performClick()
        // The first change of the visit offers the station too
        nextDialog(null).choose("最寄り駅も変更する")
        // Picking position 3 stores br_cd "3".
        assertEquals("3", staff().get("br_cd").asString)
        val station = follow() as StationChangeActivity
        // The station screen opens showing the current station.
        waitUntil { station.findViewById<EditText>(R.id.nearest_station_edit)?.text.toString() == "東京" } // the current station
        station.findViewById<View>(R.id.nearest_station_edit).performClick()
        // the search opens on the current station's name
        waitUntil { station.findViewById<ListView>(R.id.search_result)?.adapter?.count == 1 }
        val results = station.findViewById<ListView>(R.id.search_result)
        station.text(R.id.search_word, "名古屋")
        station.findViewById<View>(R.id.search_btn).performClick()
        // The search results are replaced by the match for the new word.
        waitUntil { (results.adapter.getItem(0) as StationList.Station).station_name == "名古屋" }
        results.performItemClick(null, 0, 0)
        waitUntil { station.findViewById<EditText>(R.id.nearest_station_edit)?.text.toString() == "名古屋" }
        val before = ShadowDialog.getLatestDialog()
        station.findViewById<View>(R.id.submit).performClick()
        nextDialog(before).press()
        assertEquals("名古屋", staff().get("station_name").asString)
        profile.backFrom(station) {
            // The reloaded profile must show the new station in both its area line and its station
            // line.
            profile.binding.txtArea.text.toString() == "名古屋" && profile.binding.txtStation.text.toString() == "名古屋"
        }
    }

    @Test
    fun anAreaListThatFailedToLoadAsksForAChoice() {
        // Every area list request now fails, so the screen opens with an empty choice.
        server.register("getAreaList") { throw IllegalStateException("down") }
        val profile = openProfile()
        profile.tap("エリア変更")
        val area = follow() as EmploymentAreaChangeActivity
        val failed = nextDialog(null)
        // Dismisses the load error before trying to submit.
        failed.press()
        area.findViewById<View>(R.id.btnChangeArea).performClick()
        // failed is passed so that only a new dialog, the one asking for a choice, ends the wait.
        nextDialog(failed)
        assertEquals("働きたいエリアを選択してください。", dialogMessage())
    }

    @Test
    fun mailChangesOnceTheMailedLinkIsOpened() {
        val profile = openProfile()
        profile.tap("メールアドレス変更")
        val mail = follow() as EmailChangeActivity
        mail.text(R.id.email_edit, "new@example.com")
        mail.text(R.id.email_confirm_edit, "new@example.com")
        mail.findViewById<View>(R.id.submit).performClick()
        nextDialog(null).press()
        // The confirmation mail's link (the server logs it)
        val key = server.state().mailKeys.keys.single()
        // The address stays unchanged until the link is opened.
        assertEquals("taro@example.com", staff().get("keitai_mail").asString)
        // The test fetches the link over HTTP itself, and the app is then expected to start
        // ProfileActivity showing the new address.
        java.net.URL(server.baseUrl() + "api/confirmMail?key=" + key).readText()
        val shown = follow() as ProfileActivity
        waitUntil { shown.binding.txtEmail.text.toString() == "new@example.com" }
    }

    @Test
    fun afterAPasswordChangeOnlyTheNewPasswordLogsIn() {
        submitPasswordChange("newpass12")
        nextDialog(null).press()
        assertEquals("newpass12", prefs.getString("password", null))
        // Both the stored password and the server's copy change.
        assertEquals("newpass12", staff().get("web_password").asString)
        // Logged out, the old password is refused and the new one logs in
        prefs.edit().clear().commit()
        launch(SplashActivity::class.java)
        val login = follow() as LoginActivity
        // Pops the permission request the login screen starts first.
        waitUntil { shadowOf(login).nextStartedActivity != null }
        login.text(R.id.login_id, "10001")
        login.text(R.id.login_password, "pass1234")
        val before = ShadowDialog.getLatestDialog()
        login.findViewById<View>(R.id.login).performClick()
        // The old password is now refused with the same message as any wrong password.
        nextDialog(before)
        assertEquals("IDまたはパスワードが正しくありません。", dialogMessage())
        login.text(R.id.login_password, "newpass12")
        login.findViewById<View>(R.id.login).performClick()
        assertEquals(MainActivity::class.java, follow().javaClass)
    }

    @Test
    fun aPasswordChangeTheServerRefusesKeepsTheStoredPassword() {
        // setFirstPass is refused, so the change must fail.
        server.register("setFirstPass") { Req.fail(310, "refused") }
        submitPasswordChange("newpass12")
        nextDialog(null)
        assertEquals("パスワードの変更に失敗しました。", dialogMessage())
        // After the refusal, the stored password is still the old one.
        assertEquals("pass1234", prefs.getString("password", null))
    }

    @Test
    fun anAddressChangeTheServerRefusesIsReportedAsFailed() {
        // prepareProfileUpdate is refused, so the change must fail.
        server.register("prepareProfileUpdate") { Req.fail(310, "refused") }
        openProfile().tap("住所変更")
        val addr = follow() as ProfileAddrChangeActivity
        addr.text(R.id.additional_address_edit, "3-3-3")
        addr.findViewById<View>(R.id.btn_change).performClick()
        nextDialog(null)
        assertEquals("住所の変更に失敗しました。", dialogMessage())
    }

    @Test
    fun faceAndBankScreensOpenForAChange() {
        val profile = openProfile()
        profile.tap("顔写真変更・撮影")
        val face = follow()
        assertEquals(VerifyFaceActivity::class.java, face.javaClass)
        // Only the start of each screen and its extra are checked; neither screen is driven
        // further.
        assertEquals("change", face.intent.getStringExtra("henkouKbn"))
        profile.tap("振込口座変更")
        val bank = follow()
        assertEquals(VerifyBankDocsActivity::class.java, bank.javaClass)
        assertEquals("change", bank.intent.getStringExtra("henkouKbn"))
    }
}
