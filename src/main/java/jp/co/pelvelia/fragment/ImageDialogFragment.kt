/*
 * Shows one bitmap full-screen in an untitled dialog with a black background. The bitmap goes in
 * through newInstance's arguments bundle under PARCELKEY_DRAWABLE. onSaveInstanceState writes it
 * back under the same key, so onCreateDialog can reload it after the fragment is recreated.
 * onCreateDialog then inflates the layout, sets the image and sizes the window.
 */
package jp.co.pelvelia.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import java.util.Objects
import jp.co.pelvelia.databinding.DialogImageFullBinding

class ImageDialogFragment : DialogFragment() {
    private var mContent: Bitmap? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // コンテンツ取得
        val dialog = Dialog(requireActivity())
        // 状態保存から復帰
        if (true == Objects.nonNull(savedInstanceState)) {
            mContent = savedInstanceState?.getParcelable(PARCELKEY_DRAWABLE)
        }
        // オブジェクト生成（コンストラクタ経由）
        if (true == Objects.isNull(mContent)) {
            val args = arguments
            if (true == Objects.nonNull(args)) {
                mContent = args?.getParcelable(PARCELKEY_DRAWABLE)
            }
        }
        if (true == Objects.isNull(mContent)) {
            mContent = null
        }

        // Fragmentのバインディングインスタンスを生成
        val binding = DialogImageFullBinding.inflate(dialog.getLayoutInflater())
        // バインディングインスタンスのルートビューを取得
        val rootView = binding.root
        // 背景色を設定
        rootView.setBackgroundColor(Color.BLACK)
        // Fragmentのレイアウト要素をバインディングインスタンスから取得
        binding.image.setImageBitmap(mContent)
        // Dialogの初期化
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature above must run before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setContentView(rootView)
        return dialog
    }

    /**
     * Storing the bitmap here is what lets the saved-state branch in onCreateDialog find it under
     * the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 基底クラス
        super.onSaveInstanceState(outState)
        // コンテンツ保存
        outState.putParcelable(PARCELKEY_DRAWABLE, mContent)
    }

    companion object {
        // FragmentManagerから取得/登録
        val TAG: String = ImageDialogFragment::class.java.name

        // 引数キー
        const val PARCELKEY_DRAWABLE = "IMAGE_DRAWABLE"

        /**
         * A null content is accepted and stored as is, giving a dialog with no image.
         */
        fun newInstance(content: Bitmap?): ImageDialogFragment {
            // インスタンス生成
            val instance = ImageDialogFragment()
            // 引数に設定
            val args = Bundle()
            args.putParcelable(PARCELKEY_DRAWABLE, content)
            instance.arguments = args
            return instance
        }
    }
}
