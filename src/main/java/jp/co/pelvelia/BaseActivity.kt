package jp.co.pelvelia

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Open base for the app's activities. It offers dialogs that share one style.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * タイトル・メッセージを指定のダイアログ生成
     * The builder cannot be cancelled and has a plain OK button; callers may replace the button.
     */
    fun showDialog(title: String?, message: String?): AlertDialog.Builder {
        return AlertDialog.Builder(this, R.style.CustomAlertDialog)
            .setCancelable(false)
            .setPositiveButton("OK", null)
            .setTitle(title)
            .setMessage(message)
    }

    /**
     * タイトル・メッセージを指定のダイアログ生成(ListViewタイプ)
     * A message would hide the list that callers add, so it stands as the title when no title is given.
     */
    fun showDialogItem(title: String?, message: String?): AlertDialog.Builder {
        return AlertDialog.Builder(this, R.style.CustomAlertDialog)
            .setTitle(if (title.isNullOrEmpty()) message else title)
    }

    /**
     * ネットワークエラー用のダイアログ表示
     */
    fun showNetworkErrorDialog() {
        showErrorDialog("通信エラー", "通信環境をお確かめの上、お試しください")
    }

    /**
     * エラー用のダイアログ表示
     */
    fun showErrorDialog(title: String, message: String) {
        showDialog(title, message)
            .setPositiveButton("OK") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }
}
