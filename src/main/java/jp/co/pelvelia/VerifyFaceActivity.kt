/*
 * Shows a portrait photo, lets the user replace it, and uploads it. onCreate picks the first
 * image: when gazouflg is "1", only the file path in the extras is used. Otherwise it tries a
 * locally saved portrait, then the extras path, and finally, if nothing was set and is_login is
 * "1", a server fetch that decodes Base64 data, caches it and shows it. Tapping the photo area
 * offers camera or album, and the chosen image goes to TrimmingPhotoActivity with a fixed bundle.
 * onSaveInstanceState copies the intent extras so a recreated screen reads the same path.
 */
package jp.co.pelvelia

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import jp.co.pelvelia.databinding.ActivityVerifyFaceBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.img.PhotoImgResponse
import jp.co.pelvelia.util.Base64Helper
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn

/**
 * 顔写真確認画面
 */
class VerifyFaceActivity : VerifyImageActivity() {

    /**
     * Set to 1 once any source puts an image into photoDisplay; while it stays 0 in the
     * non-gazouflg branch, a logged-in user triggers the server fetch.
     */
    private var isImageSet = 0
    private lateinit var binding: ActivityVerifyFaceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above the binding setup.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityVerifyFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        henkou = intent.getStringExtra("henkouKbn")
        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
        // The "change" value from the intent is stored as henkou = "1" in pref_date, which other
        // screens can read.
        if ("change" == henkou) {
            val editor = pref.edit()
            editor.putString("henkou", "1")
            editor.apply()
        }
        if ("1" == pref.getString("gazouflg", "0")) {
            binding.mainToolbarTitle.text = "顔写真変更・撮影"
        }
        binding.photoDisplay.visibility = View.GONE
        binding.photoDisplay.scaleType = ImageView.ScaleType.CENTER_CROP
        // Starts disabled; only a readable file from the extras path enables it. A saved photo or
        // a server image is shown but does not enable the button.
        binding.btnSelected.isEnabled = false
        binding.progressBar.visibility = View.GONE
        mProgress = binding.progressBar
        base64Helper = Base64Helper()
        if ("1" == pref.getString("gazouflg", "0")) {
            // A restored state wins over the launch intent. onSaveInstanceState puts the intent
            // extras into outState, so both sources carry the same FACE_IMAGE_DATA path.
            bundle = savedInstanceState ?: intent.extras
            val dataPath = bundle!!.getString(KEY_RESULT_EXTRA_FACE_IMAGE)
            // The image is used only if the path is non-empty and the file still exists; otherwise
            // the view keeps its earlier state.
            if (!TextUtils.isEmpty(dataPath) && File(dataPath!!).exists()) {
                binding.photoDisplay.setImageBitmap(BitmapFactory.decodeFile(dataPath))
                binding.photoDisplay.visibility = View.VISIBLE
                binding.photoDisplay.background = null
                binding.btnSelected.isEnabled = true
                isImageSet = 1
            }
        } else {
            val savedPhoto = getSavePhoto(PhotoKbn.PORTRAIT, 1)
            if (savedPhoto != null) {
                binding.photoDisplay.setImageBitmap(savedPhoto)
                binding.photoDisplay.visibility = View.VISIBLE
                isImageSet = 1
            } else {
                binding.photoDisplay.visibility = View.GONE
            }
            // Any exception while reading the extras, such as a null bundle, is swallowed, so
            // startup continues with whatever image is already set.
            try {
                bundle = savedInstanceState ?: intent.extras
                bundle!!.getInt(KEY_RESULT_EXTRA_FACE_IMAGE_FLG)
                val dataPath = bundle!!.getString(KEY_RESULT_EXTRA_FACE_IMAGE)
                if (!TextUtils.isEmpty(dataPath) && File(dataPath!!).exists()) {
                    binding.photoDisplay.setImageBitmap(BitmapFactory.decodeFile(dataPath))
                    binding.photoDisplay.visibility = View.VISIBLE
                    binding.photoDisplay.background = null
                    binding.btnSelected.isEnabled = true
                    isImageSet = 1
                }
            } catch (ignored: Exception) {
            }
            if (isImageSet == 0 && "1" == pref.getString("is_login", "")) {
                generateImageGetTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }
        binding.faceBack.setOnClickListener { finish() }
        binding.photoSelectIconArea.setOnClickListener {
            if (askForPermission()) {
                val menuItem =
                    arrayOf<CharSequence>("アルバムから選択する", "写真を撮る", "キャンセル")
                showDialogItem("方法選択", "")
                    .setItems(menuItem) { dialog, which ->
                        if ("写真を撮る" == menuItem[which]) {
                            // The name uses day, hour, minute and second; on the 5th at 14:03:09
                            // it becomes "05140309.jpg" in the app's DCIM folder.
                            cameraFile = File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                                SimpleDateFormat("ddHHmmss", Locale.US).format(Date()) + ".jpg")
                            // The authority string must match a FileProvider declared in the
                            // manifest, or getUriForFile throws.
                            cameraUri = FileProvider.getUriForFile(this, "jp.co.pelvelia.provider", cameraFile!!)
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                            // The camera app needs write access to the content URI to store the
                            // photo into cameraFile.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            // These three extras are not part of the MediaStore capture contract,
                            // so a camera app may ignore them and open its default lens.
                            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                            // If no app handles image capture, nothing starts and the dialog just
                            // closes.
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivityForResult(intent, RESULT_CAMERA_1)
                            }
                        } else if ("アルバムから選択する" == menuItem[which]) {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            // The document picker offers only openable JPEG files.
                            intent.type = "image/jpeg"
                            startActivityForResult(intent, RESULT_ALBUM_1)
                        } else if ("キャンセル" == menuItem[which]) {
                            dialog.dismiss()
                        }
                    }.show()
            }
        }
        binding.btnSelected.setOnClickListener {
            binding.btnSelected.setEnabled(false)
            // The button comes back after 5 seconds whether or not the upload has finished or
            // succeeded.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.btnSelected.setEnabled(true)
            }, 5000)
            val drawable = binding.photoDisplay.drawable
            // Only a bitmap-backed drawable can be uploaded; with no image or another drawable
            // type, the tap does nothing beyond the 5-second disable.
            if (drawable is BitmapDrawable) {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.bringToFront()
                getUploadTask(PhotoKbn.PORTRAIT, true, drawable.bitmap!!,
                        1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }
    }

    override fun isTouchDrawEnable(): Boolean
        = false

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RESULT_CAMERA_1 -> {
                // Both checks are needed: the result must be OK, and cameraFile must have been set
                // by the capture branch before its path is passed on.
                if (resultCode == RESULT_OK && cameraUri != null) {
                    val intent = Intent(applicationContext,
                        TrimmingPhotoActivity::class.java)
                    intent.putExtras(getBundleData(cameraFile!!.absolutePath))
                    startActivity(intent)
                }
            }
            RESULT_ALBUM_1 -> {
                Objects.nonNull(data)
                if (Objects.nonNull(data?.data)) {
                    val uri = data?.data!!
                    // Only URIs from the media documents provider are copied and trimmed; picks
                    // from other providers are ignored.
                    if ("com.android.providers.media.documents" == uri.authority) {
                        val intent = Intent(applicationContext,
                            TrimmingPhotoActivity::class.java)
                        intent.putExtras(getBundleData(saveImageForUri(uri)))
                        startActivity(intent)
                    }
                }
            }
            else -> {
            }
        }
        // The superclass sees the result after this screen has handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the extras TrimmingPhotoActivity receives: the image path, the PORTRAIT kind, image
     * number 1, and touch drawing off, which matches isTouchDrawEnable.
     */
    private fun getBundleData(imagePath: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("CAPTURED_IMAGE", imagePath)
        bundle.putSerializable("DOCS_KIND", PhotoKbn.PORTRAIT)
        bundle.putInt("IMAGE_NUM", 1)
        bundle.putBoolean("TOUCH_DRAW_ENABLED", false)
        return bundle
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun generateImageGetTask(): GetJsonTask {
        // The callback handles only status 100. The Base64 image is decoded twice: once as a
        // drawable for display and once as bytes cached under a name built from staff_cd and image
        // 1. Any parse or decode error is silently dropped.
        val getJsonTask = GetJsonTask(this, this, { result ->
            try {
                val response = Gson().fromJson(result, PhotoImgResponse::class.java)
                if (response.status == 100) {
                    val bmp = base64Helper!!.getDecodedDrawable(this, response.data?.image_data)
                    val staffCd = getSharedPreferences("pref_date", MODE_PRIVATE)
                            .getString("staff_cd", "")
                    val docsKind = PhotoKbn.PORTRAIT
                    val fileName = docsKind.getConcrateCacheFileName(staffCd!!, 1)
                    ImageSaveHelper(contentResolver, applicationContext).saveImage(
                        fileName, base64Helper!!.getDecodedByteArray(response.data?.image_data)
                    )
                    binding.photoDisplay.setImageDrawable(bmp)
                    binding.photoDisplay.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.photoDisplay.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
            }
        })
        // Sets up the request for portrait image 1 before the caller starts the task.
        getJsonTask.preparePhotoGet(PhotoKbn.PORTRAIT, 1)
        return getJsonTask
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            for (i in grantResults.indices) {
                // From Android Q on, a WRITE_EXTERNAL_STORAGE result is skipped as if granted; any
                // other denied permission shows the dialog and stops.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]) ||
                    grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue
                }
                showDialog("権限を許可してください",
                        "画像の登録を行うにはカメラ撮影とファイルへのアクセス権限を許可してください")
                    .create().show()
                return
            }
            // Once every result passes, including an empty result array, the photo-area click is
            // replayed so the camera/album choice opens again.
            binding.photoSelectIconArea.callOnClick()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras so the path and flag keys survive recreation.
        intent.extras?.let { outState.putAll(it) }
    }

    companion object {
        private val TAG = VerifyFaceActivity::class.java.name
        /**
         * The key for the image file path that onCreate reads from the extras or the restored
         * state.
         */
        const val KEY_RESULT_EXTRA_FACE_IMAGE = "FACE_IMAGE_DATA"
        const val KEY_RESULT_EXTRA_FACE_IMAGE_FLG = "FACE_IMAGE_FLG"
    }
}
