/*
 * Gives fragments shared window setup and dialog helpers. On Android 15 and later onCreateView
 * styles the status bar. Every dialog helper except showDialogItem starts from showDialog, which
 * defers to a hosting BaseActivity. handleAuthError is the one helper that changes state: after
 * the user taps OK it wipes the "pref_date" preferences and the staff code's cached photos, then
 * returns to SplashActivity.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.SplashActivity
import jp.co.pelvelia.util.PhotoKbn

open class BaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Android 15 以上の場合のみ呼び出す
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // EdgeToEdge対応
            val window = requireActivity().window
            // Passing true keeps content laid out inside the system bars on API 35 and later, and
            // the light-status-bar flag below makes the bar icons dark.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            // ステータスバーのアイコンの色を指定
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.isAppearanceLightStatusBars = true
            }
        }

        // No layout is inflated here; the fragment's current view property is returned as is.
        return view
    }

    /**
     * タイトル・メッセージを指定のダイアログ生成
     */
    protected fun showDialog(title: String?, message: String?): AlertDialog.Builder {
        // When hosted by a BaseActivity, that activity's builder is used unchanged. Otherwise a
        // non-cancelable builder with a plain OK button is made here. Either way the builder is
        // returned unshown, so callers can chain more settings and call show themselves.
        return if (activity is BaseActivity) {
            (activity as BaseActivity).showDialog(title, message)
        } else {
            AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .setTitle(title)
                .setMessage(message)
        }
    }

    /**
     * タイトル・メッセージを指定のダイアログ生成(ListViewタイプ)
     */
    protected fun showDialogItem(title: String?, message: String?): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog).setTitle(title)
    }

    /**
     * ネットワークエラー用のダイアログ表示
     */
    protected fun showNetworkErrorDialog() {
        // The cancelable flag and OK button set here replace whatever the builder from showDialog
        // already had, so OK only dismisses.
        showDialog("通信エラー", "通信環境をお確かめの上、お試しください")
            .setCancelable(false)
            .setPositiveButton("OK") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * エラー用のダイアログ表示
     * @param title String
     * @param message String
     */
    protected fun showErrorDialog(title: String, message: String) {
        showDialog(title, message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * 会員認証失敗用ダイアログ表示
     */
    protected fun handleAuthError(staffCd: String) {
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        showDialog("認証エラー", "認証に失敗しました。再度ログインしてください。")
            .setPositiveButton("OK") { _, _ ->

                pref.all.keys.let { keys ->
                    val editor = pref.edit()
                    for (key in keys) {
                        editor.remove(key)
                    }
                    // commit writes synchronously, so the preferences are already empty when
                    // SplashActivity starts.
                    editor.commit()
                }

                // Deletes the portrait (side 1), ID card (sides 1 and 2) and bank card (sides 1
                // and 2) cache files. A null file is skipped, and any exception is swallowed so
                // the user still reaches the splash screen.
                try {
                    // ポートレート写真
                    PhotoKbn.PORTRAIT.getConcrateCacheFile(staffCd, 1)?.apply {
                        delete()
                    }
                    // 身分証の表、裏
                    PhotoKbn.ID_CARD.getConcrateCacheFile(staffCd, 1)?.apply {
                        delete()
                    }
                    PhotoKbn.ID_CARD.getConcrateCacheFile(staffCd, 2)?.apply {
                        delete()
                    }
                    PhotoKbn.BANK_CARD.getConcrateCacheFile(staffCd, 1)?.apply {
                        delete()
                    }
                    PhotoKbn.BANK_CARD.getConcrateCacheFile(staffCd, 2)?.apply {
                        delete()
                    }
                } catch (e: Exception) {
                    // 無処理
                }
                val intent = Intent(activity, SplashActivity::class.java)
                // If a SplashActivity is already in the task, CLEAR_TOP closes every activity
                // above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            .create()
            .show()
    }

    companion object {

        /**
         * 指定したFragmentのキーボードを隠す
         *
         * @param fragment Fragment
         */
        fun hideKeyboard(fragment: Fragment) {
            val inputMethodManager =
                fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the focused view's window token. When nothing has focus, a new View is created
            // so there is still a view to read a token from.
            inputMethodManager.hideSoftInputFromWindow(
                (fragment.requireActivity().currentFocus ?: View(fragment.requireActivity())).windowToken, 0
            )
        }
    }
}
