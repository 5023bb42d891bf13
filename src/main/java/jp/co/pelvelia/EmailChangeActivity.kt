/*
 * Lets the user register or change an email address. The stored "oldEmail" preference selects
 * registration wording when it is empty and change wording otherwise. Both input fields share this
 * activity as their TextWatcher, which keeps the submit button enabled only while both fields are
 * non-empty. On submit, AwesomeValidation checks both fields and whether they match. On success a
 * GetJsonTask is given the new and old addresses and executed, with a progress bar shown until its
 * callback runs. The callback shows a completion dialog whose OK removes "oldEmail" and returns to
 * ProfileActivity.
 */
package jp.co.pelvelia

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.Window
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import jp.co.pelvelia.databinding.ActivityChangeEmailBinding
import jp.co.pelvelia.task.GetJsonTask

/**
 * メールアドレス登録・変更画面
 */
class EmailChangeActivity : BaseActivity(), TextWatcher {
    private lateinit var binding: ActivityChangeEmailBinding
    /**
     * "" means no address is stored yet. That value selects registration wording and is passed to
     * the mail task.
     */
    var oldEmail: String? = null

    /**
     * validationクラス
     */
    private lateinit var mAwesomeValidation: AwesomeValidation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityChangeEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key yields "", which is the registration case.
        val dateStorage = getSharedPreferences("pref_date", MODE_PRIVATE)
        oldEmail = dateStorage.getString("oldEmail", "")

        // 登録と変更での画面文言調整
        when (oldEmail) {
            "" -> {
                // 登録の際
                binding.header.txtHeader.text = "メールアドレス登録"
                binding.submit.text = "登録する"
            }
            else -> {
                // 変更の際
                binding.header.txtHeader.text = "メールアドレス変更"
                binding.submit.text = "変更する"
            }
        }

        // Both fields register the same watcher, so afterTextChanged runs after edits to either
        // one.
        binding.emailEdit.addTextChangedListener(this)
        binding.emailConfirmEdit.addTextChangedListener(this)

        //先頭に戻る
        binding.header.back.setOnClickListener {
            // Back discards this screen and returns to ProfileActivity with CLEAR_TOP and
            // NEW_TASK, and finish() ends this activity as well.
            val i = Intent(this, ProfileActivity::class.java)
            //先頭に戻す設定 クリアトップ＋新しいタスク
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            finish()
        }

        //入力チェック処理
        addValidation()

        //決定ボタンの有効状態
        binding.submit.isEnabled = isNextButtonEnable

        //決定
        binding.submit.setOnClickListener {
            // clear() removes error text from the previous attempt before validate() checks every
            // rule again. Any failure leaves the errors shown and returns without starting a
            // request.
            mAwesomeValidation.clear()
            if (!mAwesomeValidation.validate()) {
                return@setOnClickListener
            }

            binding.progressBar.visibility = View.VISIBLE

            // 入力した新メールアドレス
            val newEmail: String = binding.emailEdit.text.toString()

            //確認メール送信処理
            val gjt = GetJsonTask(
                this,
                this,
                { result ->
                    //送信完了時
                    binding.progressBar.visibility = View.GONE
                    val message: String
                    // This is the same empty-or-not test as the header, so the dialog wording
                    // matches the screen.
                    message = when (oldEmail) {
                        "" -> {
                            //登録の際
                            "登録"
                        }
                        else -> {
                            //変更の際
                            "変更"
                        }
                    }
                    //詳細メッセージ
                    val msg = "入力したメールアドレス宛に" + message + "確認メールが届きますので、本文中のURLをクリックすると" + message + "が完了します。"
                    val builder = showDialog("完了", msg)
                        .setCancelable(false)
                        .setPositiveButton("OK") { _, _ ->

                            //共通info:oldEmailを削除
                            val dataNew = dateStorage.edit()
                            // After removal, the next visit reads "" and shows registration
                            // wording.
                            dataNew.remove("oldEmail")
                            dataNew.apply()
                            val i = Intent(this, ProfileActivity::class.java)
                            //先頭に戻す設定 クリアトップ＋新しいタスク
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(i)
                            finish()
                        }

                    val dialog = builder.create()
                    dialog.show()
                }
            )

            binding.progressBar.visibility = View.VISIBLE
            // bringToFront keeps the progress bar drawn above the form while the task runs.
            binding.progressBar.bringToFront()

            //確認メール送信
            gjt.prepareConfirmMail(newEmail, oldEmail, false)
            gjt.execute()
        }
    }

    private fun addValidation() {
        // The rules are attached to the TextInputLayout ids, so their errors appear on the
        // layouts. Each field gets three rules: a regex that fails unless some non-whitespace
        // character exists ("   " fails, " a" passes), a 100-character cap, and the platform email
        // pattern. A last rule requires the confirmation field to equal the first.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)

        mAwesomeValidation.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

        /**
         * メールアドレス
         */
        mAwesomeValidation.addValidation(this, R.id.email_edit_area, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_not_empty)
        mAwesomeValidation.addValidation(this, R.id.email_edit_area, "^.{0,100}$", R.string.txt_err_maxlength_key_100)
        mAwesomeValidation.addValidation(this, R.id.email_edit_area, Patterns.EMAIL_ADDRESS, R.string.txt_err_invalid_email)

        /**
         * メールアドレス（確認用）
         */
        mAwesomeValidation.addValidation(this, R.id.email_confirm_edit_area, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_not_empty)
        mAwesomeValidation.addValidation(this, R.id.email_confirm_edit_area, "^.{0,100}$", R.string.txt_err_maxlength_key_100)
        mAwesomeValidation.addValidation(this, R.id.email_confirm_edit_area, Patterns.EMAIL_ADDRESS, R.string.txt_err_invalid_email)

        // 一致するか検証
        mAwesomeValidation.addValidation(this, R.id.email_confirm_edit_area, R.id.email_edit_area, R.string.txt_err_different_email)
    }

    /**
     * Checks only emptiness, so whitespace-only input enables the button. The validation rules
     * reject it on submit.
     */
    private val isNextButtonEnable: Boolean
        get() {
            if (!TextUtils.isEmpty(binding.emailEdit.text.toString())
                && !TextUtils.isEmpty(binding.emailConfirmEdit.text.toString())) {
                return true
            }
            return false
        }

    override fun afterTextChanged(s: Editable) {
        // Called for both fields, so the button state reflects whichever field changed last
        // together with the other.
        binding.submit.isEnabled = isNextButtonEnable
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * キー
     */
    enum class BundleKeys(val key: String) {
        EMAIL("email");
    }

    companion object {
        const val REQUEST_CHANGE_DATA = 1
    }

}
