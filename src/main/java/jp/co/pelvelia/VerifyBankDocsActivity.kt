/*
 * Shows the front and back images of a bank document, lets the user replace either side, and
 * uploads them. onCreate reads saved file paths and flags from the "pref_date" preferences, shows
 * any local files, and otherwise fetches missing sides from the server through
 * generateImageGetTask. Tapping a side opens startChooser, whose camera or document-picker launch
 * encodes the side in its request code. onActivityResult decodes that code and forwards the image
 * path to TrimmingPhotoActivity. The submit button uploads whichever bitmaps are shown. The
 * preferences and the tagFore/tagBack fields carry state between these steps, so preference keys
 * must stay in step across methods.
 */
package jp.co.pelvelia

import android.Manifest
import android.content.Context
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
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.google.gson.Gson

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.pelvelia.databinding.ActivityVerifyBankDocsBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.img.PhotoImgResponse
import jp.co.pelvelia.util.Base64Helper
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn

/**
 * Builds on VerifyImageActivity, which supplies henkou, bundle, base64Helper, cameraFile,
 * cameraUri, activeImageNum, the dialogs and the upload task used below.
 */
class VerifyBankDocsActivity : VerifyImageActivity() {

    private lateinit var binding: ActivityVerifyBankDocsBinding
    /**
     * Set true only when a side's image was loaded from a local file, or by the delete branch of
     * the chooser. Submit proceeds only if a flagged side currently shows a BitmapDrawable, so
     * images fetched from the server alone do not set these.
     */
    private var tagFore: Boolean = false
    private var tagBack: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityVerifyBankDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the "henkouKbn" extra equals "change", "henkou" is stored as "1" in the preferences
        // before anything else is read.
        henkou = intent.getStringExtra("henkouKbn")

        var pref = getSharedPreferences("pref_date", MODE_PRIVATE)
        if ("change" == henkou) {
            pref.edit().apply {
                putString("henkou", "1")
                apply()
            }
        }

        binding.photoDisplayFore.visibility = View.GONE
        binding.photoDisplayBack.visibility = View.GONE
        // This disabled state is overwritten a few lines below by the stored "active_flg", which
        // defaults to false.
        binding.btnSelected.isEnabled = false
        binding.progressBar.visibility = View.GONE
        mProgress = binding.progressBar
        base64Helper = Base64Helper()

        binding.btnSelected.isEnabled = pref.getBoolean("active_flg", false)

        // Paths of previously saved images for each side; a side is displayed only if
        // File(path).exists() is true.
        val urlFore = pref.getString("photo_bank_fore", "")
        val urlBack = pref.getString("photo_bank_back", "")

        // With "gazouflg" equal to "1", only local files are shown and no server fetch happens.
        // bundle comes from the launch extras on a fresh start, or from the saved state after
        // recreation.
        if (pref.getString("gazouflg", "0") == "1") {
            if (savedInstanceState == null) {
                bundle = intent.extras
            } else {
                bundle = savedInstanceState
            }

            var photoFore = File(urlFore)
            if (photoFore.exists()) {
                pref.edit().apply {
                    putBoolean("bankFore_exist_flg", true)
                    apply()
                }
                // apply() updates the in-memory preferences immediately, so this read returns the
                // true just written even before the disk write finishes.
                tagFore = pref.getBoolean("bankFore_exist_flg", false)
                val myBitmap = BitmapFactory.decodeFile(urlFore)
                binding.photoDisplayFore.setImageBitmap(myBitmap)
                binding.photoDisplayFore.visibility = View.VISIBLE
            }
            var photoBack = File(urlBack)
            if (photoBack.exists()) {
                pref.edit().apply {
                    putBoolean("bankBack_exist_flg", true)
                    apply()
                }
                tagBack = pref.getBoolean("bankBack_exist_flg", false)
                val myBitmap = BitmapFactory.decodeFile(urlBack)
                binding.photoDisplayBack.setImageBitmap(myBitmap)
                binding.photoDisplayBack.visibility = View.VISIBLE
            }

        } else {
            //サーバーから写真orキャッシュデータから写真表示
            //表面
            tagFore = false
            // Both flags are reset first so that a side without a local file ends up false.
            tagBack = false
            var photoFore = File(urlFore)
            if (photoFore.exists()) {
                tagFore = true
                val myBitmap = BitmapFactory.decodeFile(urlFore)
                binding.photoDisplayFore.setImageBitmap(myBitmap)
                binding.photoDisplayFore.visibility = View.VISIBLE
            } else {
                tagFore = false
            }
            //裏面
            var photoBack = File(urlBack)
            if (photoBack.exists()) {
                tagBack = true
                val myBitmap = BitmapFactory.decodeFile(urlBack)
                binding.photoDisplayBack.setImageBitmap(myBitmap)
                binding.photoDisplayBack.visibility = View.VISIBLE
            } else {
                tagBack = false
            }
            //写真が表示されていない場合はサーバーから取得
            if (binding.photoDisplayFore.drawable == null) {
                generateImageGetTask(
                    1
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
            // The back is fetched only if it was not shown locally and both "bank_nimaime" and
            // "back_active_flg" are true. For example, after a back image was deleted,
            // "back_active_flg" is false and nothing is fetched.
            if (binding.photoDisplayBack.drawable == null
                && pref.getBoolean("bank_nimaime", false)
                && pref.getBoolean("back_active_flg", false)) {
                generateImageGetTask(
                    2
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

        }


        // Copies "bank_nimaime" into "back_active_flg" before closing, the same write
        // onBackPressed performs.
        binding.bankBack.setOnClickListener {
            pref.edit().apply {
                putBoolean(
                    "back_active_flg", pref.getBoolean("bank_nimaime", false)
                )
                apply()
            }
            finish()
        }


        binding.photoSelectIconAreaFore.setOnClickListener {
            this@VerifyBankDocsActivity.activeImageNum = 1
            startChooser(1)
        }

        // The back side cannot be chosen while the front view is empty; a dialog is shown instead
        // and the chooser never opens.
        binding.photoSelectIconAreaBack.setOnClickListener {
            if (this@VerifyBankDocsActivity.binding.photoDisplayFore.drawable == null) {
                this.showDialog("", "\u5148\u306b\u8868\u9762\u306e\u753b\u50cf\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u3066\u304f\u3060\u3055\u3044").create().show()
                return@setOnClickListener
            }
            this@VerifyBankDocsActivity.activeImageNum = 2
            startChooser(2)
        }

        // Disables the button for 5000 ms against repeated taps; it is re-enabled after that delay
        // whatever the upload does.
        binding.btnSelected.setOnClickListener {
            //ボタンの連打ができないように
            binding.btnSelected.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                binding.btnSelected.isEnabled = true
            }, 5000)

            val drawableFore = binding.photoDisplayFore.drawable
            val drawableBack = binding.photoDisplayBack.drawable

            // Needs at least one flagged side showing a bitmap. Example: a front loaded from file
            // and an empty back passes, sending bitmapFore with a null bitmapBack and storing
            // "bank_nimaime" as false.
            if ((tagFore && drawableFore is BitmapDrawable)
                || (tagBack && drawableBack is BitmapDrawable)
            ) {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.bringToFront()
                val bitmapFore =
                    if (binding.photoDisplayFore.drawable != null) (drawableFore as BitmapDrawable).bitmap else null
                val bitmapBack =
                    if (binding.photoDisplayBack.drawable != null) (drawableBack as BitmapDrawable).bitmap else null

                // "bank_nimaime" records whether a back image was present at upload. onCreate and
                // the back navigation later read it to decide whether the back is fetched and
                // active.
                if (binding.photoDisplayBack.drawable != null) {
                    pref.edit().apply {
                        putBoolean("bank_nimaime", true)
                        apply()
                    }
                } else {
                    pref.edit().apply {
                        putBoolean("bank_nimaime", false)
                        apply()
                    }
                }

                // Both bitmaps go to the inherited upload task as the BANK_CARD kind; an empty
                // side is passed as null.
                getBundleUploadTask(PhotoKbn.BANK_CARD, true, bitmapFore, bitmapBack).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs only when askForPermission returns true. Otherwise onRequestPermissionsResult calls it
     * again with activeImageNum once permissions are granted.
     */
    private fun startChooser(imageNum: Int) {
        if (askForPermission()) {
            val itemList = mutableListOf<CharSequence>()
            itemList.add("\u30a2\u30eb\u30d0\u30e0\u304b\u3089\u9078\u629e\u3059\u308b")
            itemList.add("\u5199\u771f\u3092\u64ae\u308b")
            // The list length varies: the extra item is added only for side 2 when a back image is
            // shown. For that reason the click handler matches on the item text instead of its
            // index.
            if (imageNum == 2) {
                if (this@VerifyBankDocsActivity.binding.photoDisplayBack.drawable != null) {
                    itemList.add("\u5199\u771f\u3092\u524a\u9664\u3059\u308b")
                }
            }
            itemList.add("\u30ad\u30e3\u30f3\u30bb\u30eb")

            val items = itemList.toTypedArray()
            showDialogItem("\u65b9\u6cd5\u9078\u629e", "").setCancelable(true).setItems(items)
            { dialog, which ->
                when {
                    "\u5199\u771f\u3092\u64ae\u308b" == items[which] -> {
                        // The capture target is a JPEG in the app's external DCIM directory, named
                        // with day, hour, minute and second. For example, the 15th at 09:30:05
                        // gives "15093005.jpg".
                        val imageDirectory = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                        val timeStamp =
                            SimpleDateFormat(
                                "ddHHmmss", Locale.US
                            ).format(Date())
                        cameraFile =
                            File(imageDirectory, timeStamp + ".jpg")

                        // cameraFile and cameraUri are kept in fields because onActivityResult
                        // later needs the file path. FileProvider supplies a content URI that the
                        // camera app may write to.
                        cameraUri = FileProvider.getUriForFile(
                            this@VerifyBankDocsActivity,
                            "jp.co.pelvelia.provider",
                            cameraFile!!
                        )
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        // If no app can handle image capture, nothing is started and no message is
                        // shown.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivityForResult(
                                intent,
                                if (imageNum == 1) RESULT_CAMERA_1 else RESULT_CAMERA_2
                            )
                        }
                    }
                    "\u30a2\u30eb\u30d0\u30e0\u304b\u3089\u9078\u629e\u3059\u308b" == items[which] -> {
                        // The document picker is limited to openable JPEG files; the request code
                        // carries which side was chosen.
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "image/jpeg"
                        }
                        startActivityForResult(
                            intent,
                            if (imageNum == 1) RESULT_ALBUM_1 else RESULT_ALBUM_2
                        )
                    }

                    "\u5199\u771f\u3092\u524a\u9664\u3059\u308b" == items[which] -> {
                        // Clears the back view but leaves it visible and enables submit. It
                        // removes the stored back path, marks "back_active_flg" false so onCreate
                        // will not refetch the back, and sets "tap_del".
                        tagFore = true
                        binding.photoDisplayBack.setImageDrawable(null)
                        binding.photoDisplayBack.visibility = View.VISIBLE
                        binding.btnSelected.isEnabled = true
                        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                        pref.edit().apply {
                            remove("photo_bank_back")
                            putBoolean("back_active_flg", false)
                            putBoolean("tap_del", true)
                            apply()
                        }
                    }
                    "\u30ad\u30e3\u30f3\u30bb\u30eb" == items[which] -> {
                        dialog.dismiss()
                    }
                }
            }.show()
        }
    }

    /**
     * The request code alone decides the source. Codes from other screens leave both flags false
     * and only reach super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val isSelectSourceCamera: Boolean
        val isSelectSourceGallery: Boolean

        when (requestCode) {
            // Request codes encode both source and side: RESULT_CAMERA_1/RESULT_CAMERA_2 are camera
            // front/back, RESULT_ALBUM_1/RESULT_ALBUM_2 are gallery front/back. They must match the
            // codes chosen in startChooser.
            RESULT_CAMERA_1, RESULT_CAMERA_2 -> {
                // カメラで撮影する場合
                isSelectSourceCamera = true
                isSelectSourceGallery = false
            }
            RESULT_ALBUM_1, RESULT_ALBUM_2 -> {
                // ギャラリーから選択する場合
                isSelectSourceCamera = false
                isSelectSourceGallery = true
            }
            else -> {
                isSelectSourceCamera = false
                isSelectSourceGallery = false
            }
        }

        if (isSelectSourceCamera) {
            // カメラで撮影する場合
            if (cameraUri != null && resultCode == RESULT_OK) {
                val intent = Intent(applicationContext, TrimmingPhotoActivity::class.java)
                val imagePath = cameraFile!!.absolutePath
                when (requestCode) {
                    RESULT_CAMERA_1 -> {
                        val extras = getBundleData(imagePath, 1)
                        intent.putExtras(extras)
                    }
                    RESULT_CAMERA_2 -> {
                        val extras = getBundleData(imagePath, 2)
                        intent.putExtras(extras)
                    }
                }
                startActivity(intent)
            }
        } else if (isSelectSourceGallery) {
            // ギャラリーから選択する場合
            when {
                // Only URIs from the media documents provider are handled. Results from any other
                // authority, or with no data, are silently dropped.
                data != null -> {
                    when {
                        data.data != null -> {
                            val uri = data.data!!
                            if ("com.android.providers.media.documents" == uri.authority) {
                                val intent =
                                    Intent(applicationContext, TrimmingPhotoActivity::class.java)
                                // saveImageForUri turns the picked URI into a file path for the
                                // trimming screen.
                                val imagePath = saveImageForUri(uri)
                                when (requestCode) {
                                    RESULT_ALBUM_1 -> {
                                        val extras = getBundleData(imagePath, 1)
                                        intent.putExtras(extras)
                                    }
                                    RESULT_ALBUM_2 -> {
                                        val extras = getBundleData(imagePath, 2)
                                        intent.putExtras(extras)
                                    }
                                }

                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
        // super is called last for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Packs the extras read by TrimmingPhotoActivity: the image path, the BANK_CARD document kind,
     * the side number (1 front, 2 back) and an enabled touch-draw flag.
     */
    private fun getBundleData(imagePath: String, imageNum: Int): Bundle {
        val extras = Bundle()
        //----画像切り取り画面
        extras.putString("CAPTURED_IMAGE", imagePath)
        extras.putSerializable(
            "DOCS_KIND",
            PhotoKbn.BANK_CARD
        )
        extras.putInt("IMAGE_NUM", imageNum)
        extras.putBoolean("TOUCH_DRAW_ENABLED", true)
        return extras
    }


    /**
     * Performs the same "back_active_flg" write as the bankBack button, so leaving by the system
     * back key keeps the same state.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val pref =
            getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        pref.edit().apply {
            putBoolean(
                "back_active_flg", pref.getBoolean("bank_nimaime", false)
            )
        }.apply()
    }


    /**
     * The callback parses the JSON as PhotoImgResponse, and only status 100 is acted on.
     * image_data is decoded twice: once into a drawable for the view, and once into bytes saved
     * under a cache name built from "staff_cd" and the side number.
     */
    private fun generateImageGetTask(imageNo: Int): GetJsonTask {
        val task = GetJsonTask(this, this) { json: String? ->
            try {
                val base64Data = Gson().fromJson(
                    json,
                    PhotoImgResponse::class.java
                )
                if (base64Data.status == 100) {
                    val decodedDrawable = base64Helper!!.getDecodedDrawable(
                        this@VerifyBankDocsActivity,
                        base64Data.data?.image_data
                    )

                    val pref =
                        getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                    // "staff_cd" defaults to an empty string, so the non-null assertion cannot
                    // fail on a missing key.
                    val actCode = pref.getString("staff_cd", "")!!
                    val cachedFileName =
                        PhotoKbn.BANK_CARD
                            .getConcrateCacheFileName(actCode, imageNo)
                    val imgSaver =
                        ImageSaveHelper(contentResolver, applicationContext)
                    imgSaver.saveImage(
                        cachedFileName,
                        base64Helper!!.getDecodedByteArray(base64Data?.data?.image_data)
                    )
                    // Only side 1 records an existence flag in the preferences. Neither side sets
                    // tagFore or tagBack, so a server-loaded image alone does not satisfy the
                    // submit condition.
                    when (imageNo) {
                        1 -> {
                            this@VerifyBankDocsActivity.getSharedPreferences(
                                "pref_date", MODE_PRIVATE
                            ).edit().putBoolean("bankFore_exist_flg", true).apply()
                            binding.photoDisplayFore.setImageDrawable(decodedDrawable)
                            binding.photoDisplayFore.scaleType = ImageView.ScaleType.FIT_XY
                            binding.photoDisplayFore.visibility = View.VISIBLE
                        }

                        2 -> {
                            binding.photoDisplayBack.setImageDrawable(decodedDrawable)
                            binding.photoDisplayBack.scaleType = ImageView.ScaleType.FIT_XY
                            binding.photoDisplayBack.visibility = View.VISIBLE
                        }
                    }


                }
            } catch (e: Exception) {
            }
        }
        // The task is configured for this document kind and side here; callers start it on the
        // thread pool executor.
        task.preparePhotoGet(PhotoKbn.BANK_CARD, imageNo)
        return task
    }

    /**
     * Reopens the chooser for the side stored in activeImageNum once every relevant permission is
     * granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            var allGranted = true

            for (i in grantResults.indices) {
                // On Android 10 (Q) and later, the result for WRITE_EXTERNAL_STORAGE is skipped.
                // Example: CAMERA granted and write storage denied reopens the chooser on API 29,
                // but shows the permission dialog on API 28.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                } else {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                        break
                    }
                }
            }
            if (allGranted) {
                startChooser(this@VerifyBankDocsActivity.activeImageNum)
            } else {
                showDialog("\u6a29\u9650\u3092\u8a31\u53ef\u3057\u3066\u304f\u3060\u3055\u3044", "\u753b\u50cf\u306e\u767b\u9332\u3092\u884c\u3046\u306b\u306f\u30ab\u30e1\u30e9\u64ae\u5f71\u3068\u30d5\u30a1\u30a4\u30eb\u3078\u306e\u30a2\u30af\u30bb\u30b9\u6a29\u9650\u3092\u8a31\u53ef\u3057\u3066\u304f\u3060\u3055\u3044").create()
                    .show()
            }
        }
    }

    /**
     * Reports touch drawing as enabled for this screen, matching the flag passed to the trimming
     * screen.
     */
    override fun isTouchDrawEnable(): Boolean
        = true

    /**
     * Result extra keys for bank images, declared alongside the class's log tag.
     */
    companion object {
        /**
         * タグ名
         */
        private val TAG = VerifyBankDocsActivity::class.java.name

        /**
         * Resultの書類取得用キー
         */
        const val KEY_RESULT_EXTRA_BANK_IMAGE = "BANK_IMAGE_DATA"

        /**
         * Resultの書類取得用キー
         */
        const val KEY_RESULT_EXTRA_BANK_IMAGE_NO = "BANK_IMAGE_NO"
        const val KEY_RESULT_EXTRA_BANK_IMAGE_FLG = "BANK_IMAGE_FLG"
    }
}
