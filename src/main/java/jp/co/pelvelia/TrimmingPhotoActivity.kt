/*
 * Shows a captured photo so the user can trim it, then passes the trimmed image to
 * CaptureDrawActivity. The image path, the document kind and the number come from the launching
 * extras, or from saved state after recreation. The photo is decoded, turned upright using its
 * EXIF orientation, and shown in the touch view with a guide and header chosen by the kind. The
 * trim button compresses the view's drawn bitmap to JPEG and saves it to a temporary file through
 * ImageSaveHelper. The same three keys, plus a draw flag, then go forward to the next screen.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.Window
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Objects
import jp.co.pelvelia.databinding.ActivityTrimmingPhotoBinding
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn

class TrimmingPhotoActivity : BaseActivity() {

    private var bundle: Bundle? = null
    private var mPhotoKbn: PhotoKbn? = null
    private lateinit var binding: ActivityTrimmingPhotoBinding
    private val isTouchDrawEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityTrimmingPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state wins after recreation; it holds the launching extras copied in
        // onSaveInstanceState. If both are null, the bundle!! on the next line throws.
        bundle = savedInstanceState ?: intent.extras
        val filePathName = bundle!!.getString("CAPTURED_IMAGE")
        // A missing DOCS_KIND gives null, which falls to the else branch, so no guide or header
        // text is set.
        mPhotoKbn = bundle!!.getSerializable("DOCS_KIND") as PhotoKbn?
        val msgCd = bundle!!.getInt("IMAGE_NUM")

        // 切り抜き範囲のガイドを設定
        when (mPhotoKbn) {
            // PORTRAIT calls setCuting with one argument, while ID_CARD and BANK_CARD also pass a
            // second true.
            PhotoKbn.PORTRAIT -> {
                // 本人確認書類「顔写真」を想定
                binding.touchTarget.setCuting(true)
                binding.header.txtHeader.text = "顔写真 画像切り抜き"
            }

            PhotoKbn.ID_CARD -> {
                // 本人確認書類を想定
                binding.touchTarget.setCuting(true, true)
                binding.header.txtHeader.text = "本人確認書類 画像切り抜き"
            }

            PhotoKbn.BANK_CARD -> {
                // 本人確認書類「銀行口座書類」を想定
                binding.touchTarget.setCuting(true, true)
                binding.header.txtHeader.text = "銀行口座書類 画像切り抜き"
            }

            else -> {}
        }
        binding.header.back.setOnClickListener { onBackPressed() }
        // With a null or empty path the screen keeps its header and back button but shows no image
        // and gets no trim listener.
        if (TextUtils.isEmpty(filePathName)) return
        val file = File(filePathName!!)
        // A missing file and one that does not decode both end in the same error dialog.
        val decoded: Bitmap? = if (file.exists()) BitmapFactory.decodeFile(filePathName) else null
        if (decoded == null) {
            showDialog(
                "画像取得エラー",
                "画像の取得に失敗しました。\n再度お試しください"
            )
                .setPositiveButton("OK") { _: DialogInterface?, _: Int -> finish() }
                .create().show()
            return
        }
        var bitmap: Bitmap = decoded
        // If the EXIF read or rotation throws, bitmap still holds the decoded image and is shown
        // unrotated.
        try {
            val uri = Uri.fromFile(file)
            // Exifの向き情報に合わせて回転する.
            bitmap = rotateImageIfRequired(bitmap, this, uri, filePathName)
        } catch (ignored: Exception) {
        }

        binding.touchTarget.setImage(bitmap)
        binding.touchTarget.setTouchDrawEnabled(false)
        binding.btnTrim.setOnClickListener {
            if (Objects.nonNull(binding.touchTarget)) {
                try {
                    // If getDrawBitmap returns null, nothing is written and an empty byte array is
                    // passed to tmpSaveCapturedImage.
                    val newBitmap = binding.touchTarget.getDrawBitmap()
                    val baos = ByteArrayOutputStream()
                    if (newBitmap != null) {
                        newBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            30,
                            baos
                        )
                    }
                    val isHelper = ImageSaveHelper(contentResolver, applicationContext)
                    val tmpFilePath = isHelper.tmpSaveCapturedImage(baos.toByteArray())
                    val bd = Bundle()
                    // If the save returns null, CAPTURED_IMAGE is stored as null.
                    bd.putString("CAPTURED_IMAGE", tmpFilePath?.absolutePath)
                    bd.putSerializable("DOCS_KIND", mPhotoKbn)
                    bd.putInt("IMAGE_NUM", msgCd)
                    bd.putBoolean("TOUCH_DRAW_ENABLED", isTouchDrawEnabled)
                    val intent = Intent(applicationContext, CaptureDrawActivity::class.java)
                    intent.putExtras(bd)
                    startActivity(intent)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Result code 1001 is returned with an empty intent.
        setResult(1001, Intent())
        finish()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This copies the launching extras rather than the current state, so the three keys
        // survive recreation unchanged.
        intent.extras?.let { outState.putAll(it) }
    }

    companion object {

        @Throws(IOException::class)
        fun rotateImageIfRequired(
            bitmap: Bitmap,
            context: Context,
            selectedImage: Uri?,
            filePathName: String?
        ): Bitmap {
            var bitmap = bitmap
            // The Uri must be non-null. The orientation is read from the file path, and the
            // descriptor is closed in finally even if the EXIF read throws. A missing tag defaults
            // to ORIENTATION_NORMAL.
            val input: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(selectedImage!!, "r")
            val orientation = try {
                input!!.fileDescriptor
                val ei = ExifInterface(filePathName!!)
                ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } finally {
                input?.close()
            }
            // Only the three plain rotations are handled; flipped or transposed orientations fall
            // to else, and the bitmap is returned unchanged.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateImage(bitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateImage(bitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateImage(bitmap, 270)
                else -> {}
            }
            return bitmap
        }

        private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // Rotating a 4000x3000 source by 90 gives a 3000x4000 bitmap, with filtering on.
            val rotatedImg: Bitmap =
                Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            // The source is recycled, so callers must use the returned bitmap and not the one they
            // passed in.
            source.recycle()
            return rotatedImg
        }
    }
}
