package jp.co.pelvelia

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import jp.co.pelvelia.fragment.register.userdata.RegisterAdditionalInfoFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterConfirmFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterEmploymentAreaFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterIDAuthenticationViewFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterPasswordFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterPersonalDataFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSMSAuthenticationFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSearchStationFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RegisterTest : AppTestBase() {
    private lateinit var act: RegisterActivity

    private fun top(): Fragment? = act.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private inline fun <reified T : Fragment> at(): T {
        waitUntil { top() is T && top()!!.view != null }
        return top() as T
    }

    private fun Fragment.v(id: Int): View = requireView().findViewById(id)
    private fun Fragment.type(id: Int, text: String) = (v(id) as TextView).setText(text)
    private fun Fragment.click(id: Int) = v(id).performClick()
    private fun Fragment.error(id: Int) = (v(id) as TextInputLayout).error?.toString()
    /** Picks the seed list's [index]-th item (0 is the placeholder) once the list is loaded. */
    private fun Fragment.pick(id: Int, index: Int) = (v(id) as Spinner).run {
        waitUntil { adapter != null && adapter.count > index }
        setSelection(index)
    }

    /** Login → 新規登録 → area → SMS sent to [tel]; leaves the wizard at the code entry. */
    private fun startToSmsCode(tel: String): RegisterSMSAuthenticationFragment {
        // the device allows the camera the eKYC page uses
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        launch(LoginActivity::class.java).findViewById<View>(R.id.new_regist).performClick()
        act = follow() as RegisterActivity
        at<RegisterEmploymentAreaFragment>().run {
            pick(R.id.area_select, 1) // 東京
            click(R.id.nextPage)
        }
        val sms = at<RegisterSMSAuthenticationFragment>()
        sms.type(R.id.phone_number_edit, tel)
        sms.click(R.id.submit)
        waitUntil { (sms.v(R.id.submit) as TextView).text == act.getString(R.string.resend) }
        return sms
    }

    /** ...then the code the server made; the eKYC page (a site that can't be had) ends on the app link. */
    private fun startToPersonalData(tel: String): RegisterPersonalDataFragment {
        startToSmsCode(tel).type(R.id.code_edit, server.state().smsCodes[tel]!!)
        val web = at<RegisterIDAuthenticationViewFragment>().v(R.id.registerekycwebview) as WebView
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?app=1&tel=$tel"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "pelvelia-app://new-staff-profile")
        return at()
    }

    private fun RegisterPersonalDataFragment.fill(sei: String, mei: String, seiKana: String, meiKana: String) {
        type(R.id.family_name_edit, sei)
        type(R.id.given_name_edit, mei)
        type(R.id.family_name_kana_edit, seiKana)
        type(R.id.given_name_kana_edit, meiKana)
        click(R.id.radio_female)
        click(R.id.birth_edit)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(1998, 6, 10)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // the postal-code lookup fills the address when the field is left
        type(R.id.zipcode_edit, "1600022")
        v(R.id.zipcode_edit).onFocusChangeListener.onFocusChange(v(R.id.zipcode_edit), false)
        waitUntil { (v(R.id.address_edit) as TextView).text.toString() == "東京都新宿区新宿" }
        type(R.id.additional_address_edit, "4-4-4")
        chooseStation()
    }

    private fun RegisterPersonalDataFragment.chooseStation() {
        click(R.id.nearest_station_edit)
        at<RegisterSearchStationFragment>().run {
            type(R.id.search_word, "新")
            click(R.id.search_btn)
            val list = v(R.id.search_result) as ListView
            waitUntil { list.adapter?.count == 2 } // 新宿, 新大久保
            list.performItemClick(null, 0, 0)
        }
        assertEquals("新宿", (at<RegisterPersonalDataFragment>().v(R.id.nearest_station_edit) as TextView).text.toString())
    }

    private fun okOnDialog() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    private fun requested(method: String) = server.state().events.any { it.startsWith("api $method ") }

    @Test
    fun wholeRegistrationEndsLoggedInWithTheNewStaffCd() {
        startToPersonalData("09011112222").run {
            assertEquals("09011112222", (v(R.id.phone_number_edit) as TextView).text.toString())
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
        at<RegisterConfirmFragment>().run {
            assertEquals("高橋 次郎", (v(R.id.content_name) as TextView).text.toString())
            assertEquals("新宿", (v(R.id.content_station) as TextView).text.toString())
            click(R.id.nextPage)
        }
        val success = at<RegisterSuccessFragment>()
        val staff = server.state().staff.values.first { it.get("tel").asString == "09011112222" }
        val cd = staff.get("staff_cd").asString
        assertEquals(cd, (success.v(R.id.txt_staff_cd) as TextView).text.toString())
        assertEquals(listOf("高橋", "1998-07-10", "1", "1600022", "1", "1130205", "2", "3", "abcd1234"),
            listOf("sei", "birth_day", "seibetu_cd", "zip", "br_cd", "station_cd", "syokugyo_cd", "oubo_douki_cd", "web_password")
                .map { staff.get(it).asString })

        // LoginActivity's notification-permission request is still queued: only what follows counts
        shadowOf(app as Application).clearNextStartedActivities()
        success.click(R.id.btn_job_candidate)
        assertEquals(MainActivity::class.java, follow().javaClass)
        assertEquals(cd, prefs.getString("staff_cd", null))
        assertEquals("1", prefs.getString("is_login", null))
        assertTrue(server.state().sessions.containsValue(cd))
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val sms = startToSmsCode("09022223333")
        val code = server.state().smsCodes["09022223333"]!!
        sms.type(R.id.code_edit, if (code == "000000") "111111" else "000000")
        waitUntil { dialogMessage() == act.getString(R.string.error_auth_failed) }
        assertEquals("", (sms.v(R.id.code_edit) as TextView).text.toString())
        assertFalse(server.state().smsVerified.contains("09022223333"))
        assertTrue(top() is RegisterSMSAuthenticationFragment)
        // the right code still passes
        sms.type(R.id.code_edit, code)
        at<RegisterIDAuthenticationViewFragment>()
    }

    @Test
    fun fieldRulesStopTheWizardUntilMet() {
        // the eKYC data of this tel is on the server: the wizard skips the page and fills the form from it
        startToSmsCode("09055556666").type(R.id.code_edit, server.state().smsCodes["09055556666"]!!)
        at<RegisterIDAuthenticationViewFragment>()
        waitUntil { dialogMessage() == act.getString(R.string.dialog_message_proceed_to_profile) }
        okOnDialog()
        val personal = at<RegisterPersonalDataFragment>()
        personal.run {
            waitUntil { (v(R.id.family_name_edit) as TextView).text.toString() == "鈴木" }
            assertEquals("2000/01/20", (v(R.id.birth_edit) as TextView).text.toString())
            type(R.id.given_name_kana_edit, "いちろう")
            click(R.id.nextPage)
            assertEquals(act.getString(R.string.txt_err_not_empty), error(R.id.family_name_kana_edit_area))
            assertEquals(act.getString(R.string.txt_err_invalid_kana), error(R.id.given_name_kana_edit_area))
            assertEquals(act.getString(R.string.txt_err_not_empty), error(R.id.nearest_station_edit_layout))
            assertFalse(requested("setDoubleCheckProfile"))
            type(R.id.family_name_kana_edit, "スズキ")
            type(R.id.given_name_kana_edit, "イチロウ")
            chooseStation()
            click(R.id.nextPage)
        }
        at<RegisterPasswordFragment>().run {
            fun refused(pass: String, confirm: String, layout: Int, message: Int) {
                type(R.id.password_edit, pass)
                type(R.id.password_confirm_edit, confirm)
                click(R.id.nextPage)
                assertEquals(act.getString(message), error(layout))
                assertTrue(top() is RegisterPasswordFragment)
            }
            refused("abc1", "abc1", R.id.password_edit_layout, R.string.txt_err_password_length)
            refused("abcdefgh", "abcdefgh", R.id.password_edit_layout, R.string.txt_err_invalid_password)
            refused("abcd1234", "abcd1235", R.id.password_confirm_edit_layout, R.string.txt_err_different_password)
        }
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
        assertFalse(requested("prepareStaffRegister"))
        assertEquals(2, server.state().staff.size)
    }
}
