package jp.co.pelvelia

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcel
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Starts the stub server in-process for each test and points the app at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: StubServer
    /** What the app threw on the main thread outside a looper task (a coroutine's uncaught exception). */
    private var thrown: Throwable? = null
    val app: Context get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("pref_date", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown = e }
    }

    /** Lets the requests this test queued finish while the server still answers, then stops it. */
    @After
    fun stopServer() {
        val done = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
        done.await(20, TimeUnit.SECONDS)
        server.stop()
    }

    /** Idles the main looper until [done] holds (AsyncTask work runs on real threads); fails on what the app threw. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            thrown?.let { throw AssertionError("the app threw on the main thread", it) }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** [act] made again from its saved state, passed through a parcel as when the process ends in the background. */
    fun <T : Activity> remade(act: T): T {
        val saved = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(act, saved)
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = act.classLoader }
        parcel.recycle()
        return Robolectric.buildActivity(act.javaClass, act.intent).setup(restored).get()
    }

    /** Waits for the next activity that the app starts and launches it. */
    fun follow(): Activity {
        var next: Intent? = null
        // screens of the app only (not the permission request that LoginActivity starts)
        waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.component != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** Logs a seeded staff in the way LoginActivity saves it. */
    fun loggedIn(staffCd: String = "10001", password: String = "pass1234") {
        prefs.edit().putString("staff_cd", staffCd).putString("password", password).putString("is_login", "1").commit()
        server.state().sessions["test-session"] = staffCd
    }

    /** MainActivity's マイページ tab, once the my-page data is shown. */
    fun openMyPage(staffCd: String = "10001", password: String = "pass1234"): MainActivity {
        loggedIn(staffCd, password)
        val main = launch(MainActivity::class.java)
        // let the first tab's job lists arrive before leaving it (their late answers would find no view)
        waitUntil { server.state().events.any { it.startsWith("api setJobWatched") } }
        val start = System.currentTimeMillis()
        waitUntil { System.currentTimeMillis() - start > 500 }
        main.binding.bottomNavi.findViewById<View>(R.id.tab5).performClick()
        waitUntil { main.findViewById<TextView>(R.id.text_name)?.text?.isNotEmpty() == true }
        return main
    }

    /** Waits for an alert dialog other than [before], taken before the action that brings it up, and returns it. */
    fun nextDialog(before: Dialog?): AlertDialog {
        waitUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun AlertDialog.press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps [word] as a user does: it must be shown, above zero height, and the tap goes to the
     * clickable view that holds it.
     */
    fun View.tap(word: String) {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == word && v.isShown && v.height > 0 -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var target: View = find(this) ?: throw AssertionError("\"$word\" is not on screen")
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    fun Activity.tap(word: String) = window.decorView.tap(word)

    /** The message of the dialog shown last. */
    fun dialogMessage(): String? {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}

/**
 * The framework's Geocoder waits a minute for a geocoding service that Robolectric doesn't have
 * (robolectric.properties installs this for every test); this answers at once with one place,
 * as a device with a geocoding service does.
 */
@Implements(Geocoder::class)
class GeocodeService {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        listOf(Address(Locale.JAPAN).apply { latitude = 35.69; longitude = 139.70; setAddressLine(0, locationName) })
}
