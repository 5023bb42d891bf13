/*
 * Registration wizard tests, run end to end against the stub server. Each test drives the screens
 * through the RegisterWizard helpers, then checks both what the pages show and what the server's
 * state recorded. Tests start from startToPersonalData or startToSmsCode, which point `act` at the
 * running RegisterActivity. Every later page is reached with at<T>(), which waits, because each
 * page change lands asynchronously. The `requested` helper reads the server's event log to prove
 * that a call was made or was never made.
 */
package jp.co.pelvelia

import android.app.Application
import android.widget.TextView
import jp.co.pelvelia.fragment.register.userdata.RegisterAdditionalInfoFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterConfirmFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterIDAuthenticationViewFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterPasswordFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterPersonalDataFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSMSAuthenticationFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegisterTest : RegisterWizard() {
    /**
     * True when any logged server event starts with "api <method> ". The trailing space stops a
     * method whose name is only a prefix of another from matching it.
     */
    private fun requested(method: String) = server.state().events.any { it.startsWith("api $method ") }

    @Test
    fun wholeRegistrationEndsLoggedInWithTheNewStaffCd() {
        // The tel typed on the SMS page must reappear on the personal-data page, so the wizard
        // carries it across the eKYC step.
        startToPersonalData("09011112222").run {
            assertEquals("09011112222", (v(R.id.phone_number_edit) as TextView).text.toString())
            fill("高橋", "次郎", "タカハシ", "ジロウ")
            click(R.id.nextPage)
        }
        // toSuccess enters the password and additional info, runs this block on the confirm page
        // before it is sent, and returns the success page.
        val success = toSuccess("abcd1234") {
            assertEquals("高橋 次郎", (v(R.id.content_name) as TextView).text.toString())
            assertEquals("新宿", (v(R.id.content_station) as TextView).text.toString())
        }
        // The record is found by tel, not by code, because the server assigns staff_cd and it is
        // only known once registration is done.
        val staff = server.state().staff.values.first { it.get("tel").asString == "09011112222" }
        val cd = staff.get("staff_cd").asString
        assertEquals(cd, (success.v(R.id.txt_staff_cd) as TextView).text.toString())
        // Each stored field is what fill and toSuccess entered. birth_day "1998-07-10" comes from
        // updateDate(1998, 6, 10), whose month is 0-based. syokugyo_cd "2" and oubo_douki_cd "3"
        // match the spinner positions 2 and 3 that were picked.
        assertEquals(listOf("高橋", "1998-07-10", "1", "1600022", "1", "1130205", "2", "3", "abcd1234"),
            listOf("sei", "birth_day", "seibetu_cd", "zip", "br_cd", "station_cd", "syokugyo_cd", "oubo_douki_cd", "web_password")
                .map { staff.get(it).asString })

        // LoginActivity's notification-permission request is still queued: only what follows counts
        shadowOf(app as Application).clearNextStartedActivities()
        // Because the queue was cleared, follow() returns only the activity this tap starts.
        success.click(R.id.btn_job_candidate)
        assertEquals(MainActivity::class.java, follow().javaClass)
        // Login must be written to prefs, and the server must hold a session that maps to the new
        // code.
        assertEquals(cd, prefs.getString("staff_cd", null))
        assertEquals("1", prefs.getString("is_login", null))
        assertTrue(server.state().sessions.containsValue(cd))
    }

    /**
     * Recreates the activity at the confirm page, to show that the entries survive the saved-state
     * round trip and are still what gets sent.
     */
    @Test
    fun aWizardMadeAgainFromItsSavedStateSendsWhatWasEntered() {
        startToPersonalData("09077778888").run {
            fill("高橋", "次郎", "タカハシ", "ジロウ")
            click(R.id.nextPage)
        }
        at<RegisterPasswordFragment>().run {
            type(R.id.password_edit, "abcd1234")
            type(R.id.password_confirm_edit, "abcd1234")
            click(R.id.nextPage)
        }
        at<RegisterAdditionalInfoFragment>().run {
            pick(R.id.job_select, 2) // 会社員
            pick(R.id.engage_reason_select, 3) // SNS
            click(R.id.nextPage)
        }
        at<RegisterConfirmFragment>()
        // The old instance is gone after recreation. act must be reassigned, since top() and
        // at<T>() read its fragment manager.
        act = remade(act)
        at<RegisterConfirmFragment>().run {
            assertEquals("会社員", (v(R.id.content_syokugyo) as TextView).text.toString())
            click(R.id.nextPage)
        }
        at<RegisterSuccessFragment>()
        val staff = server.state().staff.values.first { it.get("tel").asString == "09077778888" }
        // Checking the server, not just the screen, proves the restored values were actually sent.
        assertEquals(listOf("高橋", "2", "3"), listOf("sei", "syokugyo_cd", "oubo_douki_cd").map { staff.get(it).asString })
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val sms = startToSmsCode("09022223333")
        val code = server.state().smsCodes["09022223333"]!!
        // Picks a code that surely differs from the real one: "000000", or "111111" when the real
        // code happens to be "000000".
        sms.type(R.id.code_edit, if (code == "000000") "111111" else "000000")
        waitUntil { dialogMessage() == act.getString(R.string.error_auth_failed) }
        // A refused code clears the field and leaves the wizard on the SMS page, with the tel not
        // marked as verified.
        assertEquals("", (sms.v(R.id.code_edit) as TextView).text.toString())
        assertFalse(server.state().smsVerified.contains("09022223333"))
        assertTrue(top() is RegisterSMSAuthenticationFragment)
        // the right code still passes
        sms.type(R.id.code_edit, code)
        // Typing the right code alone moves the wizard on, with no button tap, so entering the
        // code is what submits it.
        at<RegisterIDAuthenticationViewFragment>()
    }

    @Test
    fun fieldRulesStopTheWizardUntilMet() {
        // the eKYC data of this tel is on the server: the wizard skips the page and fills the form from it
        startToSmsCode("09055556666").type(R.id.code_edit, server.state().smsCodes["09055556666"]!!)
        at<RegisterIDAuthenticationViewFragment>()
        // The skipped eKYC page is announced by a prompt, which must be confirmed before the form
        // appears.
        waitUntil { dialogMessage() == act.getString(R.string.dialog_message_proceed_to_profile) }
        okOnDialog()
        val personal = at<RegisterPersonalDataFragment>()
        personal.run {
            // The form is filled from the server's eKYC data asynchronously, so wait for the
            // family name to arrive.
            waitUntil { (v(R.id.family_name_edit) as TextView).text.toString() == "鈴木" }
            assertEquals("2000/01/20", (v(R.id.birth_edit) as TextView).text.toString())
            // Hiragana in a kana field gets the invalid-kana error. The untouched family kana
            // field and the empty station get the not-empty error.
            type(R.id.given_name_kana_edit, "いちろう")
            click(R.id.nextPage)
            assertEquals(act.getString(R.string.txt_err_not_empty), error(R.id.family_name_kana_edit_area))
            assertEquals(act.getString(R.string.txt_err_invalid_kana), error(R.id.given_name_kana_edit_area))
            assertEquals(act.getString(R.string.txt_err_not_empty), error(R.id.nearest_station_edit_layout))
            // The field checks run before any request: no setDoubleCheckProfile call is made while
            // errors remain.
            assertFalse(requested("setDoubleCheckProfile"))
            type(R.id.family_name_kana_edit, "スズキ")
            type(R.id.given_name_kana_edit, "イチロウ")
            chooseStation()
            click(R.id.nextPage)
        }
        at<RegisterPasswordFragment>().run {
            // Types a password pair and submits. It then asserts that the given layout shows the
            // expected error and that the wizard is still on the password page.
            fun refused(pass: String, confirm: String, layout: Int, message: Int) {
                type(R.id.password_edit, pass)
                type(R.id.password_confirm_edit, confirm)
                click(R.id.nextPage)
                assertEquals(act.getString(message), error(layout))
                assertTrue(top() is RegisterPasswordFragment)
            }
            // "abc1" is too short. Letters alone are refused. Full-width letters and digits are
            // refused too. A mismatch is reported on the confirm field, not on the password field.
            refused("abc1", "abc1", R.id.password_edit_layout, R.string.txt_err_password_length)
            refused("abcdefgh", "abcdefgh", R.id.password_edit_layout, R.string.txt_err_invalid_password)
            refused("ａｂｃｄ１２３４", "ａｂｃｄ１２３４", R.id.password_edit_layout, R.string.txt_err_invalid_password)
            refused("abcd1234", "abcd1235", R.id.password_confirm_edit_layout, R.string.txt_err_different_password)
        }
        // the path where the eKYC data was on file goes on through 確認, too
        toSuccess("abcd1234")
    }

    @Test
    fun anExistingStaffIsSentToLogin() {
        // 10001 山田 太郎 has this tel
        startToPersonalData("09012345678").run {
            fill("山田", "太郎", "ヤマダ", "タロウ")
            click(R.id.nextPage)
            waitUntil { dialogMessage() == "既にご登録があります。ログインしてご利用ください。" }
        }
        okOnDialog()
        assertEquals(LoginActivity::class.java, follow().javaClass)
        // The duplicate tel is caught before prepareStaffRegister is called, and the server still
        // holds only its 2 seeded staff.
        assertFalse(requested("prepareStaffRegister"))
        assertEquals(2, server.state().staff.size)
    }
}
