/*
 * Collects a reason for a correction request and passes it, with the inquiry number from the
 * intent, to EditOrderActivity. A text watcher on the input field runs on every edit: it cuts text
 * past REASON_MAX_LENGTH, shows how many characters remain, and enables the next button (blue)
 * only when the text has a non-whitespace character and at least REASON_MIN_LENGTH characters,
 * otherwise gray. dispatchTouchEvent hides the keyboard when the user taps outside the focused
 * field.
 */
package jp.co.pelvelia

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import jp.co.pelvelia.databinding.ActivityEditOrderReasonBinding
import jp.co.pelvelia.dialog.CustomDialog

/**
 * 修正依頼理由入力画面
 */
class EditOrderReasonActivity : AppCompatActivity() {

    companion object {
        const val REASON_MAX_LENGTH = 300
        const val REASON_MIN_LENGTH = 10
    }

    private lateinit var binding: ActivityEditOrderReasonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before content is set, so this call stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityEditOrderReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.txtHeader.text = "修正依頼"

        //戻る
        binding.header.back.setOnClickListener { finish() }

        // 次へのボタンがデフォルトでは灰色の表示（エラーの場合）で送信ボタンを無効とする。
        binding.editOrderNext.isEnabled = false
        // The watcher only runs after the first edit, so the disabled gray state is set here for
        // the empty field.
        binding.editOrderNext.background = ContextCompat.getDrawable(this, R.drawable.shape_gray)

        // インテントから sykaiNoを取得
        val sykCode = intent.getStringExtra("syoukai_no")

        //ヘルプボタン
        binding.header.backDummy.visibility = View.VISIBLE
        binding.header.backDummy.setOnClickListener {
            val dlg = CustomDialog(this, "ヘルプ", "https://support.example/help/app/timeedit.php", "", true)
            dlg.setCanceledOnTouchOutside(true)
            dlg.show()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // テキスト入力状態を取得
                var text = s?.toString() ?: ""

                // 半角スペースや全角スペース、改行のみの場合、未入力として判定する。
                val hasNonWhitespaceText = text.any { !it.isWhitespace() }

                // 最大文字数を超えた場合のトリミング
                if (text.length > REASON_MAX_LENGTH) {
                    // The setText call below re-enters onTextChanged with exactly 300 characters,
                    // which passes without trimming again. This outer call then continues with the
                    // same trimmed text, so pasting up to 305 characters leaves 300 and shows 0
                    // remaining.
                    val trimmedText = text.substring(0, REASON_MAX_LENGTH)
                    binding.editText.setText(trimmedText)
                    binding.editText.setSelection(trimmedText.length) // カーソル位置を語尾に調整
                    text = trimmedText
                }

                // 残り入力可能文字数を計算して表示
                val remainingCharacters = REASON_MAX_LENGTH - text.length
                // Counts String.length, so 120 typed characters show 180.
                binding.reasonCount.text = "$remainingCharacters"+"字まで"

                // 有効文字数や半角/全角スペースの判定を行う。
                val isSendButtonAvailable = hasNonWhitespaceText && text.length >= REASON_MIN_LENGTH

                // 送信ボタンの有効化/無効化
                binding.editOrderNext.isEnabled = isSendButtonAvailable

                //ボタンの状態によって背景を設定
                if(binding.editOrderNext.isEnabled) {
                    // For example, ten spaces fail the whitespace check and stay gray, while "
                    // abc    " (10 characters) passes both checks and turns blue.
                    binding.editOrderNext.background = ContextCompat.getDrawable(this@EditOrderReasonActivity, R.drawable.shape_blue)
                }else{
                    binding.editOrderNext.background = ContextCompat.getDrawable(this@EditOrderReasonActivity, R.drawable.shape_gray)
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //次に進むボタン
        binding.editOrderNext.setOnClickListener {
            //次の画面に遷移
            val i = Intent(this, EditOrderActivity::class.java)
            //修正依頼を送りたい理由
            i.putExtra("reason", binding.editText.text.toString())
            //照会番号を保持
            i.putExtra("syoukai_no", sykCode)
            // sykCode is null when the extra was absent, and it is forwarded unchanged.
            startActivity(i)
        }
    }

    // EditText以外の部分をタッチした際にキーボードを閉じる処理
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked: a touch whose raw point lies outside the focused EditText's
        // visible rectangle clears focus and hides the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect =  Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still receives the tap.
        return super.dispatchTouchEvent(ev)
    }


}
