/*
 * Lets the user register front and back images of an identity document, then upload them. On start
 * it reads stored file paths and flags from the "pref_date" preferences and shows any local image
 * files. If a side still has no image, it asks GetJsonTask to fetch it; the reply's base64 data is
 * decoded, cached to a file and shown. Tapping an image area checks permissions, offers album,
 * camera or delete choices, and sends the picked file on to TrimmingPhotoActivity. The submit
 * button sends the shown bitmaps through the inherited getBundleUploadTask.
 */
package jp.co.pelvelia

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.google.gson.Gson

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.pelvelia.databinding.ActivityVerifyIdDocsBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.img.PhotoImgResponse
import jp.co.pelvelia.util.Base64Helper
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn

class VerifyIdDocsActivity : VerifyImageActivity() {

    private lateinit var binding: ActivityVerifyIdDocsBinding
    /**
     * The two tags below gate the submit button: an upload starts only if one of them is true for
     * a side that shows a BitmapDrawable. In this code they become true when a local file exists
     * for that side, or when the delete action runs.
     */
    private var tagFore: Boolean = false
    private var tagBack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityVerifyIdDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // henkou, bundle, mProgress and base64Helper are inherited fields; a "change" extra is
        // stored as "henkou" = "1" in preferences.
        henkou = intent.getStringExtra("henkouKbn")
        val prefs = getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        if ("change" == henkou) {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString("henkou", "1")
            editor.apply()
        }
        // The same gazouflg value also chooses the branch that loads the images below.
        if ("1" == prefs.getString("gazouflg", "0")) {
            binding.mainToolbarTitle.text = "本人確認書類登録"
        }

        binding.photoDisplayFore.visibility = View.GONE
        binding.photoDisplayBack.visibility = View.GONE
        binding.btnSelected.isEnabled = false
        binding.progressBar.visibility = View.GONE
        // base64Helper must be set before the server fetches below start, because their callback
        // dereferences it with !!.
        mProgress = binding.progressBar
        base64Helper = Base64Helper()



        binding.idDocsDetail.text = Html.fromHtml(
            "運転免許証、健康保険証、パスポート、学生証、<br>\n" +
                "住民票、マイナンバーカード<font color='#FF0000'>(表面のみ)</font>、<br>\n" +
                "特別永住者証明書、在留カード", Html.FROM_HTML_MODE_LEGACY
        )


        // Overrides the disabled state set just above, using the stored id_active_flg.
        binding.btnSelected.isEnabled = prefs.getBoolean("id_active_flg", false)

        val pathFore = prefs.getString("photo_id_fore", "")
        val pathBack = prefs.getString("photo_id_back", "")
        if ("1" == prefs.getString("gazouflg", "0")) {

            // The saved state takes precedence over the launch intent extras; this happens only in
            // the gazouflg branch.
            bundle = savedInstanceState ?: intent.extras

            // Here the existence flag is written to preferences and read back into tagFore, so
            // tagFore becomes true. If the file is missing, tagFore keeps its value from the
            // declaration.
            if (File(pathFore).exists()) {
                val e: SharedPreferences.Editor = prefs.edit();
                e.putBoolean("idFore_exist_flg", true);
                e.apply();
                tagFore = prefs.getBoolean("idFore_exist_flg", false)
                val b = BitmapFactory.decodeFile(pathFore)
                binding.photoDisplayFore.setImageBitmap(b)
                binding.photoDisplayFore.visibility = View.VISIBLE
            }
            if (File(pathBack).exists()) {
                val e: SharedPreferences.Editor = prefs.edit();
                e.putBoolean("idBack_exist_flg", true);
                e.apply();
                tagBack = prefs.getBoolean("idBack_exist_flg", false)
                val b = BitmapFactory.decodeFile(pathBack)
                binding.photoDisplayBack.setImageBitmap(b)
                binding.photoDisplayBack.visibility = View.VISIBLE
            }

        } else {
            // In this branch the tags simply mirror whether each local file exists.
            tagFore = false
            tagBack = false

            if (File(pathFore).exists()) {
                tagFore = true
                val b = BitmapFactory.decodeFile(pathFore)
                binding.photoDisplayFore.setImageBitmap(b)
                binding.photoDisplayFore.visibility = View.VISIBLE
            } else tagFore = false

            if (File(pathBack).exists()) {
                tagBack = true
                val b = BitmapFactory.decodeFile(pathBack)
                binding.photoDisplayBack.setImageBitmap(b)
                binding.photoDisplayBack.visibility = View.VISIBLE
            } else tagBack = false

            // 表示する画像がない場合はサーバーから取得する
            if (binding.photoDisplayFore.drawable == null)
                // A side is fetched only while its ImageView has no drawable. The back side also
                // needs both id_nimaime and id_back_active_flg to be true.
                generateImageGetTask(1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            if (binding.photoDisplayBack.drawable == null)
                if (prefs.getBoolean("id_nimaime", false) && prefs.getBoolean("id_back_active_flg", false))
                    generateImageGetTask(2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        // Copies id_nimaime into id_back_active_flg before closing, just as onBackPressed does.
        binding.idBack.setOnClickListener {
            // キャンセル時2枚目を表示可能にする
            prefs.edit().putBoolean("id_back_active_flg", prefs.getBoolean("id_nimaime", false)).apply()
            finish()
        }


        binding.photoSelectIconAreaFore.setOnClickListener(View.OnClickListener {
            // 選択中の画像番号を設定
            activeImageNum = 1
            startChooser(1)
        })


        binding.photoSelectIconAreaBack.setOnClickListener(View.OnClickListener {
            // The back side can't be chosen until the front ImageView holds an image.
            if (binding.photoDisplayFore.drawable == null) {
                val alertDialog =
                    showDialog("", "先に表面の画像をアップロードしてください")
                alertDialog.create().show()
                return@OnClickListener
            }
            // 選択中の画像番号を設定
            activeImageNum = 2
            startChooser(2)
        })

        binding.btnSelected.setOnClickListener {
            // The button is disabled for 5 seconds to absorb repeated taps, then re-enabled
            // whatever the upload result.
            binding.btnSelected.isEnabled = false
            val handler: Handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable { binding.btnSelected.isEnabled = true }, 5000)
            val foreDrawable = binding.photoDisplayFore.drawable
            val backDrawable = binding.photoDisplayBack.drawable
            // Either side can trigger the upload on its own. Example: tagFore is false because the
            // front came from the server, tagBack is true and the back shows a BitmapDrawable, so
            // the upload runs.
            if (tagFore && foreDrawable is BitmapDrawable || tagBack && backDrawable is BitmapDrawable
            ) {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.bringToFront()

                var bitmapFore: Bitmap? = null
                var bitmapBack: Bitmap? = null
                if (binding.photoDisplayFore.drawable != null) {
                    bitmapFore = (foreDrawable as BitmapDrawable).bitmap
                }
                if (binding.photoDisplayBack.drawable != null) {
                    bitmapBack = (backDrawable as BitmapDrawable).bitmap
                }
                // ここに画像がある場合には2枚目も使用可能にする
                if (binding.photoDisplayBack.drawable != null) {
                    val e: SharedPreferences.Editor = prefs.edit();
                    e.putBoolean("id_nimaime", true);
                    e.apply();
                } else {
                    val e: SharedPreferences.Editor = prefs.edit();
                    e.putBoolean("id_nimaime", false);
                    e.apply();
                }
                // Either bitmap may be null when its side shows nothing.
                val gt = getBundleUploadTask(PhotoKbn.ID_CARD, true, bitmapFore, bitmapBack)
                gt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                binding.progressBar.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Returns at once when askForPermission reports false. onRequestPermissionsResult then reopens
     * the chooser using activeImageNum, which is why the click handlers set it first.
     */
    private fun startChooser(imageNum: Int) {
        if (!askForPermission()) return
        val dialogTitle = "方法選択"
        val msg = ""
        val itemList: MutableList<CharSequence> = ArrayList()
        itemList.add("アルバムから選択する")
        itemList.add("写真を撮る")
        // The delete choice is offered only for the back side, and only while it shows an image.
        if (imageNum == 2) {
            if (binding.photoDisplayBack.drawable != null) {
                itemList.add("写真を削除する")
            }
        }
        itemList.add("キャンセル")
        val items = itemList.toTypedArray<CharSequence?>()

        val alertDialog = showDialogItem(dialogTitle, msg)
        alertDialog.setCancelable(true)
        // Choices are matched by their text rather than their index, because the optional delete
        // item moves the position of "キャンセル".
        alertDialog.setItems(items) { dialog, which ->
            when {
                "写真を撮る" == items[which] -> {
                    val cameraDir: File? =
                        applicationContext.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                    // The name holds day, hour, minute and second; for example the 15th at
                    // 09:30:05 gives "15093005.jpg".
                    val timeStamp: String =
                        SimpleDateFormat("ddHHmmss", Locale.US).format(
                            Date()
                        )
                    cameraFile = File(cameraDir, "$timeStamp.jpg")
                    // The authority string must match the FileProvider declared for the app. The
                    // write grant lets the camera app store its picture at this URI.
                    cameraUri = FileProvider.getUriForFile(
                        this@VerifyIdDocsActivity,
                        "jp.co.pelvelia.provider", cameraFile!!
                    )
                    val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // If no app can handle the capture intent, the choice does nothing.
                    if (capture.resolveActivity(packageManager) != null) {
                        startActivityForResult(
                            capture,
                            if (imageNum == 1) RESULT_CAMERA_1 else RESULT_CAMERA_2
                        )
                    }
                }
                "アルバムから選択する" == items[which] -> {
                    // The document picker offers only JPEG files.
                    val openAlbumIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    openAlbumIntent.type = "image/jpeg"
                    startActivityForResult(
                        openAlbumIntent,
                        if (imageNum == 1) RESULT_ALBUM_1 else RESULT_ALBUM_2
                    )
                }
                "写真を削除する" == items[which] -> {
                    // Clears the back image but leaves its view visible and enables submit. It
                    // also drops the stored back path and clears id_back_active_flg and
                    // id_tap_del.
                    tagFore = true
                    binding.photoDisplayBack.setImageDrawable(null)
                    binding.photoDisplayBack.visibility = View.VISIBLE
                    binding.btnSelected.isEnabled = true

                    val prefs: SharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
                    val e = prefs.edit();
                    e.remove("photo_id_back");
                    e.putBoolean("id_back_active_flg", false);
                    e.putBoolean("id_tap_del", false);
                    e.apply();
                }
                "キャンセル" == items[which] -> {
                    dialog.dismiss()
                }
            }
        }
        alertDialog.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routing uses requestCode. For camera codes, trimming opens when cameraUri is set and
        // the capture succeeded.
        when (requestCode) {
            // The request code picks image number 1 or 2 for the trimming screen; the temporary
            // file path comes from cameraFile, set when the capture was started.
            RESULT_CAMERA_1,
            RESULT_CAMERA_2 -> if (cameraUri != null && resultCode == RESULT_OK) {
                val intent: Intent =
                    Intent(applicationContext, TrimmingPhotoActivity::class.java)
                intent.putExtras(
                    getBundleData(
                        cameraFile!!.absolutePath,
                        if (requestCode == RESULT_CAMERA_1) 1 else 2
                    )
                )
                startActivity(intent)
            }
            RESULT_ALBUM_1,
            RESULT_ALBUM_2 -> run {
                // Only picks whose URI authority is the media documents provider go on to
                // trimming; picks from any other provider are dropped without notice.
                // saveImageForUri turns the URI into the path string passed on.
                if (data != null && data.data != null) {
                    val image: Uri = data.data!!
                    if ("com.android.providers.media.documents" == image.authority) {
                        val intent: Intent =
                            Intent(applicationContext, TrimmingPhotoActivity::class.java)
                        intent.putExtras(
                            getBundleData(
                                saveImageForUri(image),
                                if (requestCode == RESULT_ALBUM_1) 1 else 2
                            )
                        )
                        startActivity(intent)
                    }
                }
            }
            else -> {}
        }
        // The superclass handler runs after this routing, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Packs the image path, the document kind, the image number and a disabled touch-draw flag
     * into the extras for TrimmingPhotoActivity.
     */
    private fun getBundleData(imagePath: String, imageNum: Int): Bundle {
        val data = Bundle()
        data.putString("CAPTURED_IMAGE", imagePath)
        data.putSerializable("DOCS_KIND", PhotoKbn.ID_CARD)
        data.putInt("IMAGE_NUM", imageNum)
        data.putBoolean("TOUCH_DRAW_ENABLED", false)
        return data
    }

    /**
     * Keeps touch drawing off, matching the TOUCH_DRAW_ENABLED extra set in getBundleData.
     */
    override fun isTouchDrawEnable(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Runs before the preference write, so the write still happens while the activity is
        // finishing.
        super.onBackPressed()
        // 戻る操作時に2枚目の画像を表示可能にする
        val prefs: SharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(
            "id_back_active_flg",
            prefs.getBoolean("id_nimaime", false)
        ).apply()
    }

    /**
     * Builds the fetch task for one side and prepares it with that image number; the caller must
     * execute it.
     */
    private fun generateImageGetTask(imageNo: Int): GetJsonTask {
        val getTask: GetJsonTask = GetJsonTask(this,
            this,
            object : GetJsonTask.GetPostCallback {
                // Any parse or decode failure is caught and ignored, so the side stays empty.
                override fun onTaskComplete(httpResult: String) {
                    try {
                        val gson: Gson = Gson()
                        val response: PhotoImgResponse =
                            gson.fromJson(httpResult, PhotoImgResponse::class.java)

                        // The image is decoded, cached and shown only when the response status
                        // equals 100; any other status leaves the view unchanged.
                        if (response.status == 100) {
                            val drawable: Drawable? =
                                base64Helper!!.getDecodedDrawable(
                                    this@VerifyIdDocsActivity,
                                    response.data?.image_data
                                )
                            val prefs: SharedPreferences =
                                getSharedPreferences("pref_date", MODE_PRIVATE)
                            val staffCD: String? = prefs.getString("staff_cd", "")
                            // The cache file name comes from the stored staff_cd and the image
                            // number.
                            val fileName: String =
                                PhotoKbn.ID_CARD.getConcrateCacheFileName(staffCD!!, imageNo)
                            val saveHelper: ImageSaveHelper =
                                ImageSaveHelper(contentResolver, applicationContext)

                            saveHelper.saveImage(
                                fileName, base64Helper!!.getDecodedByteArray(
                                    response.data?.image_data
                                )
                            )

                            // Only the front result sets idFore_exist_flg. Neither branch sets
                            // tagFore or tagBack, so a server image alone doesn't enable the
                            // upload.
                            when (imageNo) {
                                1 -> {
                                    // 表面画像の存在フラグを保存
                                    val prefs: SharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
                                    val e = prefs.edit();
                                    e.putBoolean("idFore_exist_flg", true);
                                    e.apply();
                                    binding.photoDisplayFore.setImageDrawable(drawable)
                                    binding.photoDisplayFore.setScaleType(ImageView.ScaleType.FIT_XY)
                                    binding.photoDisplayFore.visibility = View.VISIBLE
                                }
                                2 -> {
                                    binding.photoDisplayBack.setImageDrawable(drawable)
                                    binding.photoDisplayBack.setScaleType(ImageView.ScaleType.FIT_XY)
                                    binding.photoDisplayBack.visibility = View.VISIBLE
                                }
                            }
                        }
                    } catch (ex: Exception) {
                    }

                }
            })


        getTask.preparePhotoGet(PhotoKbn.ID_CARD, imageNo)
        return getTask
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The check stops at the first denied permission and shows one dialog. On Android 10 and
        // later, denial of WRITE_EXTERNAL_STORAGE is skipped. For example, camera granted and
        // write storage denied on API 29 still counts as all granted.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            var allPermissionsGranted: Boolean = true
            for (i in grantResults.indices) {
                // Android 10 以降では書き込み権限の結果は無視する
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                            Manifest.permission.WRITE_EXTERNAL_STORAGE != permissions.get(i)) &&
                    grantResults.get(i) != PackageManager.PERMISSION_GRANTED
                ) {
                    allPermissionsGranted = false
                    showDialog(
                        "権限を許可してください",
                        "画像の登録を行うにはカメラ撮影とファイルへのアクセス権限を許可してください"
                    ).create().show()
                    break
                }
            }
            // Reopens the chooser for the side that was tapped before the permission prompt
            // appeared.
            if (allPermissionsGranted) {
                startChooser(activeImageNum)
            }
        }
    }

    companion object {
        private val TAG: String = VerifyIdDocsActivity::class.java.name
        /**
         * String keys for result extras, holding an ID image's data, number and flag.
         */
        const val KEY_RESULT_EXTRA_ID_IMAGE: String = "ID_IMAGE_DATA"
        const val KEY_RESULT_EXTRA_ID_IMAGE_NO: String = "ID_IMAGE_NO"
        const val KEY_RESULT_EXTRA_ID_IMAGE_FLG: String = "ID_IMAGE_FLG"
    }
}
