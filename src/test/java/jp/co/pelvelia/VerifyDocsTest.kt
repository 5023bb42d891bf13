package jp.co.pelvelia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class VerifyDocsTest : AppTestBase() {
    /** The documents screen reached from 新規登録 by a registration left before them (register_status "3"). */
    private fun docsScreen(): Activity {
        // as registration leaves it: the staff's code and password kept, not yet logged in
        prefs.edit().putString("staff_cd", "10002").putString("password", "hanako55").putString("register_status", "3").commit()
        launch(LoginActivity::class.java).findViewById<View>(R.id.new_regist).performClick()
        assertEquals(RegisterActivity::class.java, follow().javaClass)
        return follow()
    }

    /** 写真を撮る on [screen]'s [area]; the camera app answers with a picture, which is trimmed and kept. */
    private fun takePhoto(screen: Activity, area: Int): Activity {
        // the device has a camera app and the permissions are granted
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.example"; name = "Camera" } })
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // FileProvider keeps the roots of the first test's files dir; each test has its own dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        screen.findViewById<View>(area).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // 写真を撮る
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // the camera app writes its picture where it was asked to
        val out = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), out.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 80)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
        follow().findViewById<View>(R.id.btnTrim).performClick()               // TrimmingPhotoActivity
        follow().findViewById<View>(R.id.drawed_save).performClick()           // CaptureDrawActivity
        return follow()
    }

    @Test
    fun facePhotoIsTrimmedUploadedAndShownBack() {
        docsScreen().tap("顔写真登録")
        val confirm = takePhoto(follow() as VerifyFaceActivity, R.id.photo_select_icon_area) as VerifyFaceActivity
        confirm.findViewById<View>(R.id.btn_selected).performClick()
        waitUntil { confirm.isFinishing }
        val stored = java.util.Base64.getMimeDecoder().decode(server.state().photo("10002", 2, 1)!!)

        // logged in on a device without the kept copy, the face screen shows the server's image
        loggedIn("10002", "hanako55")
        prefs.edit().remove(VerifyImageActivity.PHOTO_FACE_1).commit()
        val again = launch(VerifyFaceActivity::class.java)
        val shown = again.findViewById<ImageView>(R.id.photo_display)
        waitUntil { shown.visibility == View.VISIBLE }
        val bitmap = (shown.drawable as BitmapDrawable).bitmap
        val sent = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        assertEquals(sent.width to sent.height, bitmap.width to bitmap.height)
    }

    @Test
    fun idCardFrontAndBackGoUpTogether() {
        docsScreen().tap("本人確認書類登録")
        val fore = takePhoto(follow(), R.id.photo_select_icon_area_fore)
        val both = takePhoto(fore, R.id.photo_select_icon_area_back) as VerifyIdDocsActivity
        both.findViewById<View>(R.id.btn_selected).performClick()
        waitUntil { both.isFinishing }
        assertNotNull(server.state().photo("10002", 1, 1))
        assertNotNull(server.state().photo("10002", 1, 2))
    }
}
