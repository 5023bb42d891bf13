package jp.co.pelvelia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/**
 * The start: runs the app from its launcher, SplashActivity, under Robolectric against the stub server,
 * prints each screen reached with its visible texts and saves it as target/screens/NN-Screen.png.
 * With -Dstart.staff=… -Dstart.password=… it logs in on the login screen.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val staff = System.getProperty("start.staff")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var loggedIn = false
        for (n in 1..10) {
            val next = settle()
            show(n, activity)
            if (next == null && activity is LoginActivity && staff != null && !loggedIn) {
                loggedIn = true
                activity.findViewById<EditText>(R.id.login_id).setText(staff)
                activity.findViewById<EditText>(R.id.login_password).setText(System.getProperty("start.password", ""))
                activity.findViewById<View>(R.id.login).performClick()
                continue
            }
            val intent = next ?: settle() ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
        }
        server.stop()
    }

    /** Idles for a while so that requests answer; returns the next screen started, if any. */
    private fun settle(): Intent? {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // screens of the app only (not e.g. the permission request)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { if (it.component != null) return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(n: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== $n ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        val dir = File("target/screens").apply { mkdirs() }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "%02d-%s.png".format(n, activity.javaClass.simpleName)).outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
