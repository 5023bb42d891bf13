/*
 * Shows a Base64-encoded image in a centered, title-less dialog with a close button. newInstance
 * puts the encoded string in the arguments. onCreateDialog looks for it first in the saved state
 * and then in the arguments, decodes it to a bitmap and builds the dialog around the inflated
 * layout.
 */
package jp.co.pelvelia.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import java.util.Objects
import jp.co.pelvelia.databinding.DialogCampaignBinding
import kotlin.jvm.JvmStatic

/**
 * キャンペーン画像表示 ダイアログフラグメントクラス
 */
class CampaignDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var imageBytes: String? = null

        // データを復元
        Objects.nonNull(savedInstanceState)

        if (savedInstanceState != null){
            imageBytes = savedInstanceState.getString(CAMPAIGN_IMAGE_URL)
        }
        Objects.isNull(imageBytes)

        // Saved state wins when it holds the key; the arguments are read only if it did not.
        if (imageBytes == null && arguments != null){
            imageBytes = requireArguments().getString(CAMPAIGN_IMAGE_URL)
        }

        // Dialog
        val dialog = Dialog(requireActivity())
        // Must come before setContentView below, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // レイアウトファイルを設定
        val inflater = requireActivity().layoutInflater
        // No parent is given because the root becomes the dialog's content view below.
        val binding = DialogCampaignBinding.inflate(inflater, null, false)

        // image
        val options = BitmapFactory.Options()
        val eggImageAry = Base64.decode(imageBytes, Base64.DEFAULT)
        // The decoded bitmap is copied into a mutable ARGB_8888 bitmap before display.
        val eggBitmap = BitmapFactory.decodeByteArray(eggImageAry, 0, eggImageAry.size).copy(Bitmap.Config.ARGB_8888, true)
        binding.imgCampaign.setImageBitmap(eggBitmap)


        binding.btnCampaignClose.run {
            setOnClickListener {
                dismiss()
            }
        }
        dialog.setContentView(binding.root)

        // this size of dialog
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = windowManager.defaultDisplay
        val size = Point()

        d.getRealSize(size)
        // A transparent window background leaves only the layout's own drawing visible around the
        // image.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.CENTER)
        return dialog
    }

    companion object {
        val TAG = CampaignDialogFragment::class.java.name
        const val CAMPAIGN_IMAGE_URL = "CAMPAIGN_IMAGE_URL"

        @JvmStatic
        fun newInstance(imageData: String?): CampaignDialogFragment {
            val fragment = CampaignDialogFragment()
            val args = Bundle()
            // The string travels in the arguments, which the framework keeps when it recreates the
            // fragment.
            args.putString(CAMPAIGN_IMAGE_URL, imageData)
            fragment.arguments = args
            return fragment
        }
    }
}
