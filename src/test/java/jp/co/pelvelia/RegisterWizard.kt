/*
 * Shared registration steps for tests, built on AppTestBase's launch, follow, waitUntil and
 * server. startToSmsCode opens login, taps 新規登録, picks an area and sends the SMS.
 * startToPersonalData then enters the server's code and follows the eKYC page's app link. fill and
 * chooseStation complete the personal page, and toSuccess goes through password, additional info
 * and confirm. Each step waits with at<T>() for the next fragment, and `act` must be set, or reset
 * after a recreation, before any helper that reads the fragment container.
 */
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
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The registration wizard's steps, as a new staff goes through them. */
abstract class RegisterWizard : AppTestBase() {
    /**
     * The RegisterActivity under test. startToSmsCode sets it, and a test must reassign it after
     * recreating the activity.
     */
    lateinit var act: RegisterActivity

    /**
     * The wizard's current page: the fragment in R.id.fragment_container, or null when there is
     * none.
     */
    fun top(): Fragment? = act.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Waits until the top fragment is a T whose view has been created, so the cast and the view
     * helpers that follow cannot fail. The function is reified so the `is T` check works at
     * runtime.
     */
    inline fun <reified T : Fragment> at(): T {
        waitUntil { top() is T && top()!!.view != null }
        return top() as T
    }

    /**
     * requireView throws when the fragment has no view, so these helpers are meant to be called on
     * a fragment obtained through at<T>().
     */
    fun Fragment.v(id: Int): View = requireView().findViewById(id)
    fun Fragment.type(id: Int, text: String) = (v(id) as TextView).setText(text)
    fun Fragment.click(id: Int) = v(id).performClick()
    /**
     * Null when the layout shows no error.
     */
    fun Fragment.error(id: Int) = (v(id) as TextInputLayout).error?.toString()
    /** Picks the seed list's [index]-th item (0 is the placeholder) once the list is loaded. */
    fun Fragment.pick(id: Int, index: Int) = (v(id) as Spinner).run {
        // The list fills asynchronously. For index 3, this waits until the adapter holds at least
        // 4 items.
        waitUntil { adapter != null && adapter.count > index }
        setSelection(index)
    }

    /** Login → 新規登録 → area → SMS sent to [tel]; leaves the wizard at the code entry. */
    fun startToSmsCode(tel: String): RegisterSMSAuthenticationFragment {
        // the device allows the camera the eKYC page uses
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        // The new_regist tap starts RegisterActivity, which follow() returns.
        launch(LoginActivity::class.java).findViewById<View>(R.id.new_regist).performClick()
        act = follow() as RegisterActivity
        at<RegisterEmploymentAreaFragment>().run {
            pick(R.id.area_select, 1) // 東京
            click(R.id.nextPage)
        }
        val sms = at<RegisterSMSAuthenticationFragment>()
        sms.type(R.id.phone_number_edit, tel)
        sms.click(R.id.submit)
        // The submit label turning into resend marks the SMS as sent. Before that, the server may
        // hold no code for this tel.
        waitUntil { (sms.v(R.id.submit) as TextView).text == act.getString(R.string.resend) }
        return sms
    }

    /** ...then the code the server made; the eKYC page (a site that can't be had) ends on the app link. */
    fun startToPersonalData(tel: String): RegisterPersonalDataFragment {
        // Reads the code the stub server stored for this tel. The !! fails the test if no SMS was
        // sent.
        startToSmsCode(tel).type(R.id.code_edit, server.state().smsCodes[tel]!!)
        val web = at<RegisterIDAuthenticationViewFragment>().v(R.id.registerekycwebview) as WebView
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        // The eKYC page must be opened with app=1 and the typed tel as its query.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?app=1&tel=$tel"))
        // The eKYC page cannot be reached, so the test calls the page's WebViewClient directly
        // with the app link the page ends on. That link moves the wizard to the personal-data
        // page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "pelvelia-app://new-staff-profile")
        return at()
    }

    fun RegisterPersonalDataFragment.fill(sei: String, mei: String, seiKana: String, meiKana: String) {
        type(R.id.family_name_edit, sei)
        type(R.id.given_name_edit, mei)
        type(R.id.family_name_kana_edit, seiKana)
        type(R.id.given_name_kana_edit, meiKana)
        click(R.id.radio_female)
        click(R.id.birth_edit)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months are 0-based, so 6 is July and the date stored is 1998-07-10.
            updateDate(1998, 6, 10)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // the postal-code lookup fills the address when the field is left
        type(R.id.zipcode_edit, "1600022")
        // Calling the focus listener with false stands in for leaving the field, which is what
        // starts the postal-code lookup.
        v(R.id.zipcode_edit).onFocusChangeListener.onFocusChange(v(R.id.zipcode_edit), false)
        waitUntil { (v(R.id.address_edit) as TextView).text.toString() == "東京都新宿区新宿" }
        type(R.id.additional_address_edit, "4-4-4")
        chooseStation()
    }

    fun RegisterPersonalDataFragment.chooseStation() {
        click(R.id.nearest_station_edit)
        at<RegisterSearchStationFragment>().run {
            type(R.id.search_word, "新")
            click(R.id.search_btn)
            val list = v(R.id.search_result) as ListView
            // Waits for exactly two results for "新". Item 0 is picked, and the assertion below
            // checks that the personal page shows it.
            waitUntil { list.adapter?.count == 2 } // 新宿, 新大久保
            list.performItemClick(null, 0, 0)
        }
        assertEquals("新宿", (at<RegisterPersonalDataFragment>().v(R.id.nearest_station_edit) as TextView).text.toString())
    }

    /**
     * Confirms the latest AlertDialog through its positive button.
     */
    fun okOnDialog() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** The password, 会社員 and SNS, then 確認, which [check] looks at before it is sent. */
    fun toSuccess(password: String, check: RegisterConfirmFragment.() -> Unit = {}): RegisterSuccessFragment {
        at<RegisterPasswordFragment>().run {
            type(R.id.password_edit, password)
            type(R.id.password_confirm_edit, password)
            click(R.id.nextPage)
        }
        at<RegisterAdditionalInfoFragment>().run {
            pick(R.id.job_select, 2) // 会社員
            pick(R.id.engage_reason_select, 3) // SNS
            click(R.id.nextPage)
        }
        at<RegisterConfirmFragment>().run {
            // check runs while the confirm page still shows the entries, before nextPage sends the
            // registration.
            check()
            click(R.id.nextPage)
        }
        // The type parameter is inferred from the return type, so this waits for
        // RegisterSuccessFragment.
        return at()
    }
}
