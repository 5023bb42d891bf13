/*
 * Serves as a base activity for screens that take or pick a photo, upload it, and remember where
 * the uploaded copy is kept on the device. launchChooser checks camera and media permissions,
 * creates a MediaStore entry for a camera shot and opens a chooser whose request code packs the
 * photo kind and image number. createIntent or saveImageForUri can then turn a picked document
 * into a file path. getUploadTask and getBundleUploadTask build a GetJsonTask that carries Base64
 * images and a callback; on status 100 the callback saves local copies and records their paths in
 * the "pref_date" preferences under the PHOTO_* keys. getSavePhoto reads the same keys back, so
 * the keys written after upload and the keys read here must stay in step.
 */
package jp.co.pelvelia

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Objects
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.common.CommonResponse
import jp.co.pelvelia.util.Base64Helper
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn

/**
 * Subclasses supply isTouchDrawEnable and handle the chooser and permission results themselves;
 * the shared state below is filled in by the helpers of this class.
 */
abstract class VerifyImageActivity : BaseActivity() {

    companion object {
        private val TAG = VerifyImageActivity::class.java.name
        /**
         * Base offset for chooser request codes, which become 2000 + kind*100 + image number, so
         * they never fall in the 1001–1006 range of the other codes while the kind number is not
         * negative.
         */
        const val IMAGE_CHOOSER_RESULTCODE = 2000
        /**
         * Used for both API branches of requestAppRequiredPermission, so one check in the
         * permission callback covers either permission set.
         */
        const val REQUEST_CODE_ASK_PERMISSIONS = 1001

        const val RESULT_CAMERA_1 = 1002
        const val RESULT_ALBUM_1 = 1003
        const val RESULT_CAMERA_2 = 1004
        const val RESULT_ALBUM_2 = 1006

        /**
         * Aliases that equal the first-image codes, 1002 and 1003.
         */
        const val RESULT_CAMERA = RESULT_CAMERA_1
        const val RESULT_ALBUM = RESULT_ALBUM_1

        /**
         * Preference keys under "pref_date" that hold absolute paths of the locally saved copies;
         * the upload callbacks write them and getSavePhoto reads them.
         */
        const val PHOTO_FACE_1 = "SAVE_FACE_1"
        const val PHOTO_BANK_1 = "SAVE_BANK_1"
        const val PHOTO_BANK_2 = "SAVE_BANK_2"
        const val PHOTO_ID_1 = "SAVE_ID_1"
        const val PHOTO_ID_2 = "SAVE_ID_2"

        @SuppressLint("InlinedApi")
        private fun getDataColumn(context: Context, uri: Uri, selection: String, selectionArgs: Array<String>): String? {
            var cursor: Cursor? = null

            val column = "_data"
            val projection = arrayOf(column)

            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(projection[0])
                    val result = cursor.getString(column_index)
                    return result
                }
            } finally {
                cursor?.close()
            }

            return null
        }
    }

    protected var bundle: Bundle? = null
    /**
     * Defaults to 1, the first-image slot that the photoNo == 1 branches below select.
     */
    protected var activeImageNum = 1

    /**
     * Both upload callbacks hide this with !!, so it must be assigned before a task built by this
     * class delivers its result.
     */
    protected var mProgress: ProgressBar? = null

    protected var henkou: String? = null

    /**
     * Holds the MediaStore row the camera writes into; each launchChooser call that passes the
     * permission check replaces it.
     */
    protected var mPictureUri: Uri? = null

    protected var cameraFile: File? = null
    protected var cameraUri: Uri? = null

    protected var base64Helper: Base64Helper? = null

    /**
     * These two are stored before the permission check, so the kind and number of the pending
     * request are kept even when launchChooser returns early to ask for permissions.
     */
    private var mPhotoKbnOnRequestPermission: PhotoKbn? = null
    private var mPhotoNumOnRequestPermission: Int = 0

    protected abstract fun isTouchDrawEnable(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Records the request, ensures permissions, prepares a camera target and shows a document
     * picker, with the camera offered as an extra choice.
     */
    protected fun launchChooser(photoKbn: PhotoKbn, imageNum: Int) {
        this.mPhotoKbnOnRequestPermission = photoKbn
        this.mPhotoNumOnRequestPermission = imageNum

        // Nothing is inserted into MediaStore and no chooser appears until both permissions are
        // held.
        if (!askForPermission()) {
            return
        }

        // Current epoch milliseconds become the title, so each launch gets a distinct name such as
        // "<millis>.jpg".
        val now = System.currentTimeMillis().toString()

        var filename = "$now.jpg"
        var contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.TITLE, filename)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // An empty image row is created first so the camera app has a content URI to write the
        // full-size JPEG into.
        mPictureUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        camera.putExtra(MediaStore.EXTRA_OUTPUT, mPictureUri);
        // Lets the camera app write into mPictureUri, which this app owns.
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // ACTION_OPEN_DOCUMENT returns a document URI, which is the form that createIntent and
        // saveImageForUri pass to DocumentsContract.getDocumentId.
        val galleryIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/jpeg");

        val chooser = Intent.createChooser(galleryIntent, "画像の選択");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera));
        // Request code encodes the photo kind and the image number
        val requestCode: Int  = (photoKbn.kbn  * 100) + IMAGE_CHOOSER_RESULTCODE + imageNum
        // Example: a kind whose kbn is 2 with image 1 gives 2*100 + 2000 + 1 = 2201. A result
        // handler can recover the kind as (code-2000)/100 and the number as the remainder, which
        // holds while imageNum stays below 100.
        startActivityForResult(chooser, requestCode);
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it starts the system
     * request and returns false, and the outcome arrives later through the permission callback.
     */
    protected fun askForPermission(): Boolean {

        if (!checkPermissions()) {
            requestAppRequiredPermission()
            return false
        }

        return true
    }

    private fun checkPermissions(): Boolean {
        // API 33 and later use READ_MEDIA_IMAGES and older releases use READ_EXTERNAL_STORAGE;
        // requestAppRequiredPermission splits the same way, so the permissions checked and the
        // permissions requested match.
        var mediaPermission: Int = if (Build.VERSION.SDK_INT >= 33) {
            checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val cameraPermission = checkSelfPermission(android.Manifest.permission.CAMERA)

        return mediaPermission == PackageManager.PERMISSION_GRANTED &&
                cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun requestAppRequiredPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.CAMERA),
                REQUEST_CODE_ASK_PERMISSIONS)
        } else {
            requestPermissions(arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA),
                REQUEST_CODE_ASK_PERMISSIONS)
        }
    }

    /**
     * Shows displayView with the drawable and sets the placeholder to GONE so it takes no layout
     * space. A null drawable still makes the view visible, with no image.
     */
    protected fun setPhotoDrawable(displayView: ImageView, photoViewDummyView: ImageView, d: Drawable?) {
        Objects.nonNull(photoViewDummyView)

        photoViewDummyView?.run {

            Objects.nonNull(displayView)
            displayView?.run {
                displayView.visibility = View.VISIBLE
                displayView.setImageDrawable(d)

                photoViewDummyView.visibility = View.GONE
            }
        }
    }

    /**
     * Decodes the URI's content into a Drawable, with use closing the stream, then delegates to
     * the overload above. openInputStream throws if the URI can't be opened, and createFromStream
     * gives null for undecodable data, which shows an empty view.
     */
    protected fun setPhotoDrawable(displayView: ImageView, photoViewDummyView: ImageView, imageUri: Uri) {
        Objects.nonNull(imageUri)
        imageUri?.run {
            val istr = contentResolver.openInputStream(imageUri)
            val d = istr.use { Drawable.createFromStream(it, imageUri.toString()) }

            setPhotoDrawable(displayView, photoViewDummyView, d)
        }
    }

    /**
     * Turns a picked document into a file path and packs it with the drawing flag, kind and number
     * into an Intent for TrimmingPhotoActivity.
     */
    @SuppressLint("InlinedApi")
    protected fun createIntent(imageUri: Uri, isTouchDrawEnabled: Boolean, photoKbn: PhotoKbn, photoNum: Int) : Intent {

        // getDocumentId throws IllegalArgumentException for a URI that isn't a document. Example:
        // the id "image:42" splits into ["image","42"] and row _id 42 is looked up in the external
        // Files table. An id without a colon makes split[1] throw.
        val docId = DocumentsContract.getDocumentId(imageUri)
        val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
        val contentUri = MediaStore.Files.getContentUri("external")

        val selection = "_id=?"
        val selectionArgs = arrayOf<String>(split[1])

        val path = VerifyImageActivity.getDataColumn(this, contentUri!!, selection, selectionArgs)

        // path is null when no row matches. These extra keys must match what TrimmingPhotoActivity
        // reads.
        val i = bundleOf(
            "CAPTURED_IMAGE" to path,
            "TOUCH_DRAW_ENABLED" to isTouchDrawEnabled,
            "DOCS_KIND" to photoKbn,
            "IMAGE_NUM" to photoNum
        )

        val intent = Intent(applicationContext, TrimmingPhotoActivity::class.java)

        intent.putExtras(i)

        return intent
    }

    /**
     * Encodes the bitmap as PNG (lossless, so quality 100 does not shrink it) and hands the bytes
     * to tmpSaveCapturedImage. Any exception, including a null result reaching !!, leaves the
     * return value "", which callers must treat as failure.
     */
    protected fun saveImageForBitmap(bitmap: Bitmap): String {

        var path = ""

        try {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val capturedImage = stream.toByteArray()

            val imageSaveHelper = ImageSaveHelper(contentResolver, applicationContext)
            path = imageSaveHelper.tmpSaveCapturedImage(capturedImage)!!.absolutePath
        } catch (e: Exception) {
        }

        return path
    }

    /**
     * Uses the same document-id lookup as createIntent but swallows exceptions and returns "". A
     * lookup with no matching row returns the text "null" through toString, not "".
     */
    protected fun saveImageForUri(image: Uri): String {

        var path = ""

        try {
            val docId = DocumentsContract.getDocumentId(image)
            val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            val contentUri = MediaStore.Files.getContentUri("external")

            val selection = "_id=?"
            val selectionArgs = arrayOf<String>(split[1])

            path = VerifyImageActivity.getDataColumn(this, contentUri!!, selection, selectionArgs).toString()
        } catch (e : Exception) {
        }
        return  path
    }

    protected fun getBundleUploadTask(photoKbn: PhotoKbn, isFirstRegister: Boolean, uploadImageFore: Bitmap?, uploadImageBack: Bitmap?): GetJsonTask {
        // Captured by the callback below, which reads and edits these preferences after the
        // response arrives.
        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)

        // Runs with the response body. It hides the progress bar first, so this happens on the
        // success and error paths alike.
        val taskFinished: ((json: String?) -> Unit) = { json ->

            var path = ""
            var path2 = ""

            var msg = ""

            var editor: SharedPreferences.Editor

            mProgress!!.visibility = View.GONE

            try {
                run {

                    var res: CommonResponse

                    // A null or empty body goes straight to the error dialog below.
                    if (!TextUtils.isEmpty(json)) {
                        // A body that contains the exact text "status":100 counts as success
                        // without parsing. Any other body goes through Gson, and a malformed one
                        // throws and reaches the catch below.
                        if (json!!.contains("\"status\":100")) {
                            res = CommonResponse()
                            res.status = 100
                        } else {
                            res = Gson().fromJson<CommonResponse>(json, CommonResponse::class.java)
                        }

                        if (res.status == 100) {
                            val staffCode = pref.getString("staff_cd", "")

                            editor = pref.edit()
                            // Clearing "henkou" on success means the next upload sends the default
                            // "0".
                            editor.remove("henkou")
                            editor.apply()

                            // Each pending delete flag is cleared and turned into its matching
                            // completed flag.
                            if (pref.getBoolean("tap_del", false)) {
                                editor = pref.edit()
                                editor.putBoolean("tap_del", false)
                                editor.putBoolean("complete_del", true)
                                editor.apply()
                            }

                            if (pref.getBoolean("id_tap_del", false)) {
                                editor = pref.edit()
                                editor.putBoolean("id_tap_del", false)
                                editor.putBoolean("id_complete_del", true)
                                editor.apply()
                            }

                            // Each side is saved only when its bitmap was given and then sets
                            // skip_fore or skip_back; an absent side leaves its path as "".
                            if (uploadImageFore != null) {
                                editor = pref.edit()
                                editor.putBoolean("skip_fore", true)
                                editor.apply()

                                val imageSaveHelper = ImageSaveHelper(contentResolver, applicationContext)

                                // The cache name comes from the staff code and side 1 or 2.
                                // staffCode falls back to "" when "staff_cd" is unset.
                                val file = imageSaveHelper.saveImage(
                                    photoKbn.getConcrateCacheFileName(staffCode!!, 1),
                                    ImageSaveHelper.bitmapToByteArray(uploadImageFore)
                                )
                                path = file.absolutePath
                            }

                            if (uploadImageBack != null) {
                                editor = pref.edit()
                                editor.putBoolean("skip_back", true)
                                editor.apply()

                                val imageSaveHelper = ImageSaveHelper(contentResolver, applicationContext)

                                val file = imageSaveHelper.saveImage(
                                    photoKbn.getConcrateCacheFileName(staffCode!!, 2),
                                    ImageSaveHelper.bitmapToByteArray(uploadImageBack)
                                )
                                path2 = file.absolutePath
                            }

                            // Both keys of a kind are always written, so an absent side replaces
                            // its earlier stored path with "". After that, getSavePhoto returns
                            // null for that side.
                            when (photoKbn) {
                                PhotoKbn.BANK_CARD -> {
                                    msg = "銀行口座の画像変更が完了しました"

                                    editor = pref.edit()
                                    editor.putString(PHOTO_BANK_1, path)
                                    editor.apply()

                                    editor = pref.edit()
                                    editor.putString(PHOTO_BANK_2, path2)
                                    editor.apply()
                                }
                                PhotoKbn.ID_CARD -> {
                                    msg = "本人確認の画像変更が完了しました"

                                    editor = pref.edit()
                                    editor.putString(PHOTO_ID_1, path)
                                    editor.apply()

                                    editor = pref.edit()
                                    editor.putString(PHOTO_ID_2, path2)
                                    editor.apply()
                                }
                                else -> {
                                }
                            }

                            // "1" shows a completion dialog that can't be cancelled and finishes
                            // on OK; any other value, including the default "0", finishes at once.
                            val gazouflg = pref.getString("gazouflg", "0")
                            if ("1" == gazouflg) {
                                runOnUiThread {
                                    showDialog("完了", msg)
                                            .setPositiveButton("OK") { dialog, which -> finish() }
                                            .setCancelable(false)
                                            .create()
                                            .show()
                                }
                            } else {
                                    finish()
                            }
                        } else {
                            // Status parsed but not 100.
                            showDialog("画像登録エラー", "撮影画像の登録に失敗しました。\nしばらくたってからお試しください。").create().show()
                        }
                    } else {
                        showDialog("画像登録エラー", "撮影画像の登録に失敗しました。\nしばらくたってからお試しください。").create().show()
                    }
                }
            } catch (e: Exception) {
                // Covers Gson parse errors and failures while saving images.
                e.printStackTrace()
                showDialog("画像登録エラー", "撮影画像の登録に失敗しました。\nしばらくたってからお試しください。").create().show()
            }

        }

        val onJsonTaskListener = GetJsonTask(this@VerifyImageActivity, this, taskFinished)

        val pref2 = getSharedPreferences("pref_date", MODE_PRIVATE)

        var base641 = ""
        var base642 = ""
        if (uploadImageFore == null || "" == uploadImageFore.toString()) {
        } else {
            val stream = ByteArrayOutputStream()
            uploadImageFore.compress(Bitmap.CompressFormat.JPEG, 30, stream)

            val base64Helper = Base64Helper()
            // A side whose bitmap is null is sent as an empty Base64 string.
            base641 = base64Helper.getEncodedBitmap(uploadImageFore)
        }

        if (uploadImageBack == null || "" == uploadImageBack.toString()) {
        } else {
            val stream = ByteArrayOutputStream()
            uploadImageBack.compress(Bitmap.CompressFormat.JPEG, 30, stream)

            val base64Helper = Base64Helper()
            base642 = base64Helper.getEncodedBitmap(uploadImageBack)
        }

        // "henkou" is read at build time with default "0", and the callback removes it after a
        // successful upload.
        onJsonTaskListener.prepareBundlePhotoUpload(photoKbn, isFirstRegister, base641, base642, pref2.getString("henkou", "0"))

        return onJsonTaskListener
    }

    /**
     * Uploads one image of a kind. photoNo 1 fills the first slot and any other number fills the
     * second.
     */
    protected fun getUploadTask(photoKbn: PhotoKbn, isFirstRegister: Boolean, uploadImage: Bitmap, photoNo: Int): GetJsonTask {

        val taskFinished: ((json: String?) -> Unit) = { json ->

            mProgress!!.visibility = View.GONE

            try {
                run {
                    val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                    var editor: SharedPreferences.Editor

                    var res: CommonResponse

                    if (!TextUtils.isEmpty(json)) {
                        if (json!!.contains("\"status\":100")) {
                            res = CommonResponse()
                            res.status = 100
                        } else {
                            res = Gson().fromJson<CommonResponse>(json, CommonResponse::class.java)
                        }

                        if (res.status == 100) {
                            val staffCode = pref.getString("staff_cd", "")

                            editor = pref.edit()
                            editor.remove("henkou")
                            editor.apply()

                            val imageSaveHelper = ImageSaveHelper(contentResolver, applicationContext)

                            // The local copy is written only after the server reports status 100,
                            // so a failed upload leaves earlier saved paths in place.
                            val file = imageSaveHelper.saveImage(
                                photoKbn.getConcrateCacheFileName(staffCode!!, photoNo),
                                ImageSaveHelper.bitmapToByteArray(uploadImage)
                            )

                            // PORTRAIT uses one key whatever photoNo is. Kinds not listed still
                            // get a saved file but no preference entry, so getSavePhoto can't find
                            // it.
                            when (photoKbn) {
                                PhotoKbn.PORTRAIT -> {
                                    editor = pref.edit()
                                    editor.putString(PHOTO_FACE_1, file.absolutePath)
                                    editor.apply()
                                }
                                PhotoKbn.ID_CARD -> {
                                    if(photoNo == 1) {
                                        editor = pref.edit()
                                        editor.putString(PHOTO_ID_1, file.absolutePath)
                                        editor.apply()
                                    } else {
                                        editor = pref.edit()
                                        editor.putString(PHOTO_ID_2, file.absolutePath)
                                        editor.apply()
                                    }
                                }
                                PhotoKbn.BANK_CARD -> {
                                    if(photoNo == 1) {
                                        editor = pref.edit()
                                        editor.putString(PHOTO_BANK_1, file.absolutePath)
                                        editor.apply()
                                    } else {
                                        editor = pref.edit()
                                        editor.putString(PHOTO_BANK_2, file.absolutePath)
                                        editor.apply()
                                    }

                                }
                                else -> {
                                }
                            }

                            val gazouflg = pref.getString("gazouflg", "0")
                            // Same rule as the bundle callback: "1" shows a dialog before finish,
                            // otherwise the activity finishes immediately.
                            if ("1" == gazouflg) {
                                runOnUiThread {
                                    showDialog("完了", "顔写真の変更が完了しました")
                                        .setPositiveButton("OK") { dialog, which -> finish() }
                                        .setCancelable(false)
                                        .create()
                                        .show()
                                }
                            } else {
                                finish()
                            }
                        } else {
                            showDialog(
                                "画像登録エラー",
                                "撮影画像の登録に失敗しました。\nしばらくたってからお試しください。"
                            ).create().show()
                        }
                    } else {
                        showDialog(
                            "画像登録エラー",
                            "撮影画像の登録に失敗しました。\nしばらくたってからお試しください。"
                        ).create().show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showDialog("画像登録エラー", "撮影画像の登録に失敗しました。\nしばらくたってからお試しください。").create().show()
            }

        }

        // The callback is bound into the task here; preparePhotoUpload below supplies the request
        // data.
        val onJsonTaskListener = GetJsonTask(this@VerifyImageActivity, this, taskFinished)

        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)

        val stream = ByteArrayOutputStream()
        uploadImage.compress(Bitmap.CompressFormat.JPEG, 30, stream)
        val base64Helper = Base64Helper()
        val base64 = base64Helper.getEncodedBitmap(uploadImage)

        // Sends the Base64 image, the slot number and the current "henkou" value, default "0".
        onJsonTaskListener.preparePhotoUpload(photoKbn, isFirstRegister, base64, photoNo, pref.getString("henkou", "0"))

        return onJsonTaskListener
    }

    /**
     * Reads back the path that the upload callbacks stored for this kind and slot. A null or
     * unlisted kind falls to the else branch and yields null.
     */
    protected fun getSavePhoto(photoKbn: PhotoKbn?, photoNo: Int): Bitmap? {

        var path: String? = ""

        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
        when (photoKbn) {
            PhotoKbn.PORTRAIT -> path = pref.getString(PHOTO_FACE_1, "")
            PhotoKbn.ID_CARD -> {
                if (photoNo == 1) {
                    path = pref.getString(PHOTO_ID_1, "")
                } else {
                    path = pref.getString(PHOTO_ID_2, "")
                }
            }
            PhotoKbn.BANK_CARD -> {
                if (photoNo == 1) {
                    path = pref.getString(PHOTO_BANK_1, "")
                } else {
                    path = pref.getString(PHOTO_BANK_2, "")
                }
            }
            else -> {
            }
        }

        // TextUtils.isEmpty already covers both null and "", so an unset key or a side cleared by
        // a bundle upload returns null.
        if ("" == path || TextUtils.isEmpty(path)) return null

        val file = File(path!!)
        // A stored path whose file was deleted returns null. BitmapFactory.decodeFile also returns
        // null for a file it can't decode.
        return if (!file.exists()) null else BitmapFactory.decodeFile(path)

    }
}
