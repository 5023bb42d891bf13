/*
 * Shows a captured image loaded from a file path and, after the user confirms it, hands it on to a
 * verification screen chosen by the document kind. onCreate reads the path, kind and image number
 * from the saved state or the launch extras, and inflates one of two layouts; each view is then
 * taken from whichever binding exists. For bank cards, drawing is enabled, and the drawn bitmap is
 * saved as a temporary JPEG whose path goes into shared preferences; ID cards store the original
 * path, and portraits pass the path in extras. onActivityResult handles code 1000 by editing a
 * bitmap held in CameraResearchActivity's static field and returning a FileProvider URI.
 */
package jp.co.pelvelia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Objects

import jp.co.pelvelia.databinding.ActivityCaptureDrawBinding
import jp.co.pelvelia.databinding.ActivityCaptureDrawWithClearBinding
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn
import jp.co.pelvelia.view.TouchDrawView

class CaptureDrawActivity : BaseActivity() {

    /**
     * Only one of the two bindings is inflated, according to the kind; the other stays null, so
     * later lookups use ?: to fall through to the one that exists.
     */
    private var bindingPortrait: ActivityCaptureDrawBinding? = null
    private var bindingClear: ActivityCaptureDrawWithClearBinding? = null

    /**
     * Holds the saved state or the launch extras; the save handler reads CAPTURED_IMAGE from it
     * again.
     */
    private var bundle: Bundle? = null
    private var mPhotoKbn: PhotoKbn? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved state is preferred so that a recreated activity reads the copy made in
        // onSaveInstanceState; the !! calls below throw if neither exists.
        bundle = savedInstanceState ?: intent.extras
        val imagePath = bundle!!.getString("CAPTURED_IMAGE")
        // If DOCS_KIND is absent, this is null and the when goes to else, so no content view is
        // set and every view lookup below is null.
        mPhotoKbn = bundle!!.getSerializable("DOCS_KIND") as PhotoKbn?

        val imageNum = bundle!!.getInt("IMAGE_NUM")

        when (mPhotoKbn) {
            PhotoKbn.PORTRAIT -> {
                bindingPortrait = ActivityCaptureDrawBinding.inflate(layoutInflater)
                setContentView(bindingPortrait!!.root)
            }

            PhotoKbn.ID_CARD, PhotoKbn.BANK_CARD -> {
                bindingClear = ActivityCaptureDrawWithClearBinding.inflate(layoutInflater)
                setContentView(bindingClear!!.root)

                bindingClear!!.clear.setOnClickListener {
                    bindingClear!!.touchTarget.clearTouchLine()
                }
            }
            else -> {}
        }

        // If neither binding was inflated, all of these are null and the ?. calls below do
        // nothing.
        val drawedSave = bindingPortrait?.drawedSave ?: bindingClear?.drawedSave
        val back = bindingPortrait?.header?.back ?: bindingClear?.header?.back
        val cautionBank = bindingClear?.cautionBank
        val txtHeader = bindingPortrait?.header?.txtHeader ?: bindingClear?.header?.txtHeader
        val touchTarget = bindingPortrait?.touchTarget ?: bindingClear?.touchTarget
        val clear = bindingClear?.clear

        Objects.nonNull(cautionBank)
        // cautionBank exists only in the layout with the clear button; for ID_CARD both it and the
        // clear button are hidden, so only bank cards show them.
        if (cautionBank != null) {
            if (PhotoKbn.BANK_CARD != mPhotoKbn) {
                cautionBank.visibility = View.GONE
                clear?.visibility = View.GONE
            }
        }
        txtHeader?.text = "画像確認"

        // If the path is empty or the file is missing, no listener is attached, not even back.
        if (!TextUtils.isEmpty(imagePath)) {
            val file = File(imagePath)
            if (file.exists()) {
                val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                val options = BitmapFactory.Options()
                // Asks BitmapFactory for a mutable bitmap instead of an immutable one.
                options.inMutable = true
                val bm: Bitmap? = BitmapFactory.decodeFile(imagePath, options)
                bm?.let { touchTarget?.setImage(it) }

                touchTarget?.setTouchDrawEnabled(
                    when (mPhotoKbn) {
                        PhotoKbn.BANK_CARD -> true
                        else -> false
                    }
                )

                back?.setOnClickListener { onBackPressed() }

                // Each branch assigns the val intent exactly once, and the shared code at the end
                // adds the extras, the flags and the start call.
                drawedSave?.setOnClickListener {
                    val bundle = Bundle()
                    val intent: Intent

                    when (mPhotoKbn) {
                        PhotoKbn.BANK_CARD -> {
                            intent = Intent(this, VerifyBankDocsActivity::class.java)
                            // Only the bank-card path saves the drawn result; it is compressed to
                            // JPEG at quality 100 and written to a temporary file.
                            val drawedImage = touchTarget?.getDrawBitmap()
                            val baos = ByteArrayOutputStream()
                            drawedImage?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            // スクリーンショットを保存
                            val helper = ImageSaveHelper(contentResolver, applicationContext)
                            val file = helper.tmpSaveCapturedImage(baos.toByteArray())
                            // imageNum 1 writes the _fore keys and 2 writes the _back keys; any
                            // other value writes nothing, but the next screen still starts. file!!
                            // throws if the save returned null.
                            if (imageNum == 1) {
                                with(pref.edit()) {
                                    putBoolean("active_flg", true)
                                    putBoolean("skip_fore", false)
                                    putString("photo_bank_fore", file!!.absoluteFile.toString())
                                    commit()
                                    apply()
                                }
                            } else if (imageNum == 2) {
                                with(pref.edit()) {
                                    putBoolean("active_flg", true)
                                    remove("tap_del")
                                    putBoolean("complete_del", false)
                                    putBoolean("back_active_flg", true)
                                    putBoolean("skip_back", false)
                                    putString("photo_bank_back", file!!.absoluteFile.toString())
                                    commit()
                                    apply()
                                }
                            }
                        }
                        PhotoKbn.ID_CARD -> {
                            intent = Intent(this, VerifyIdDocsActivity::class.java)
                            if (imageNum == 1) {
                                with(pref.edit()) {
                                    putBoolean("id_active_flg", true)
                                    putBoolean("id_skip_fore", false)
                                    // ID cards store the original captured path, not a redrawn
                                    // copy.
                                    putString("photo_id_fore", this@CaptureDrawActivity.bundle!!.getString("CAPTURED_IMAGE"))
                                    commit()
                                    apply()
                                }
                            } else if (imageNum == 2) {
                                with(pref.edit()) {
                                    remove("id_tap_del")
                                    putBoolean("id_complete_del", false)
                                    putBoolean("id_back_active_flg", true)
                                    putBoolean("id_skip_back", false)
                                    putString("photo_id_back", this@CaptureDrawActivity.bundle!!.getString("CAPTURED_IMAGE"))
                                    commit()
                                    apply()
                                }
                            }
                        }
                        PhotoKbn.PORTRAIT -> {
                            intent = Intent(this, VerifyFaceActivity::class.java)
                            bundle.putString("FACE_IMAGE_DATA", this@CaptureDrawActivity.bundle!!.getString("CAPTURED_IMAGE"))
                            bundle.putInt("FACE_IMAGE_FLG", 1)
                        }
                        else -> {
                            intent = Intent(this, VerifyFaceActivity::class.java)
                        }
                    }
                    intent.putExtras(bundle)
                    // With CLEAR_TOP, if the target activity is already in the task, the
                    // activities above it are finished.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any other result code goes straight to super.
        if (resultCode == 1000) {
            val clear = bindingPortrait?.touchTarget ?: bindingClear?.touchTarget
            val button = bindingPortrait?.drawedSave ?: bindingClear?.drawedSave
            // Reads the bitmap from a static field on CameraResearchActivity; the !! on it and on
            // data throws if either is missing.
            val bitmap = CameraResearchActivity.bitmap
            val extras = data!!.extras!!
            val imageFrame = extras.getParcelable<Rect>("IMAGE_FRAME")
            clear?.setImage(bitmap!!)

            val lp = clear!!.layoutParams
            // The view is sized to the frame rect; for example, Rect(10, 20, 310, 220) gives 300
            // by 200.
            lp.width = imageFrame!!.right - imageFrame.left
            lp.height = imageFrame.bottom - imageFrame.top
            clear.layoutParams = lp

            // Replaces the listener that onCreate attached, so pressing save returns to the caller
            // instead of starting a verification screen.
            button!!.setOnClickListener {
                val drawBitmap = clear.getDrawBitmap()
                // Writes the drawn bitmap back to the shared static field, alongside the file URI.
                CameraResearchActivity.bitmap = drawBitmap
                // 画像をtmpファイルに保存
                val baos = ByteArrayOutputStream()
                drawBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                // スクリーンショットを保存
                val helper = ImageSaveHelper(contentResolver, applicationContext)
                val file = helper.tmpSaveCapturedImage(baos.toByteArray())
                val uri =
                    FileProvider.getUriForFile(this, packageName + ".provider", file!!)

                // Reuses the incoming data intent, so its extras, including IMAGE_FRAME, go back
                // together with the new URI.
                data.data = uri
                data.putExtra("URI_IMAGE", uri as Parcelable)

                setResult(1000, data)
                finish()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Result code 1001 separates a back exit from the 1000 returned on save.
        setResult(1001, Intent())
        finish()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras into the saved state, so that onCreate's savedInstanceState
        // branch finds the same keys after recreation.
        intent.extras?.let { outState.putAll(it) }
    }

    companion object {
        val TAG: String = CaptureDrawActivity::class.java.name
    }

}
