package jp.co.pelvelia

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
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
import org.junit.Assert.assertNotNull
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

    /** Login → 新規登録 → area → SMS code for [tel]; leaves the wizard on the ID check. */
    private fun startToIdCheck(tel: String) {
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
        sms.type(R.id.code_edit, server.state().smsCodes[tel]!!)
        at<RegisterIDAuthenticationViewFragment>()
    }

    @Test
    fun wholeRegistrationEndsLoggedInWithTheNewStaffCd() {
        startToIdCheck("09011112222")
        // no eKYC data yet: the eKYC page is loaded; its end is the app link the page navigates to
        val web = at<RegisterIDAuthenticationViewFragment>().v(R.id.registerekycwebview) as WebView
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?app=1&tel=09011112222"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "pelvelia-app://new-staff-profile")

        at<RegisterPersonalDataFragment>().run {
            assertEquals("09011112222", (v(R.id.phone_number_edit) as TextView).text.toString())
            type(R.id.family_name_edit, "高橋")
            type(R.id.given_name_edit, "次郎")
            type(R.id.family_name_kana_edit, "タカハシ")
            type(R.id.given_name_kana_edit, "ジロウ")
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
            click(R.id.nearest_station_edit)
        }
        at<RegisterSearchStationFragment>().run {
            type(R.id.search_word, "新宿")
            click(R.id.search_btn)
            val list = v(R.id.search_result) as ListView
            waitUntil { list.adapter?.count == 2 }
            list.performItemClick(null, 0, 0)
        }
        at<RegisterPersonalDataFragment>().run {
            assertEquals("新宿", (v(R.id.nearest_station_edit) as TextView).text.toString())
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
        assertEquals("1998-07-10", staff.get("birth_day").asString)
        assertEquals("1", staff.get("seibetu_cd").asString)
        assertEquals("1", staff.get("br_cd").asString)
        assertEquals("1130205", staff.get("station_cd").asString)
        assertEquals("2", staff.get("syokugyo_cd").asString)
        assertEquals("3", staff.get("oubo_douki_cd").asString)
        assertEquals("abcd1234", staff.get("web_password").asString)

        success.click(R.id.btn_job_candidate)
        assertEquals(MainActivity::class.java, follow().javaClass)
        assertEquals(cd, prefs.getString("staff_cd", null))
        assertEquals("1", prefs.getString("is_login", null))
        assertTrue(server.state().sessions.containsValue(cd))
    }
}
