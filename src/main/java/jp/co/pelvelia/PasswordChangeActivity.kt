/*
 * Lets the user enter a new password twice, checks both entries against format rules, and sends
 * them to the server. The submit button is enabled only while both fields hold text. The activity
 * is the TextWatcher for both fields and updates the button after every edit. On tap,
 * addValidation rebuilds the validator, and a GetJsonTask sends the pair only if validation
 * passes. Status 100 stores the new password in the "pref_date" preferences and shows a dialog
 * that closes the activity; any other status or an unparsable reply shows an error dialog.
 */
package jp.co.pelvelia

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation

import java.util.regex.Pattern

import jp.co.pelvelia.databinding.ActivityChangePasswordBinding
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONObject

class PasswordChangeActivity : BaseActivity(), TextWatcher {
    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Assigned a fresh instance by addValidation on every submit tap, so it is non-null when
     * validate() runs right after.
     */
    private var mAwesomeValidation: AwesomeValidation? = null
    enum class BundleKeys(val key: String) {
        PASSWORD("password"),
    }
    companion object {
        /** 英字 + 数字 */
        private val REGEX_PATTERN_PASSWORD_SYMBOL =
            Pattern.compile("^[a-zA-Z0-9]+\$")
        /** 8-20 英字 + 数字 */
        private val REGEX_PATTERN_PASSWORD =
            Pattern.compile("[a-zA-Z0-9]{8,20}")
        const val REQUEST_CHANGE_DATA = 1
    }


    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the inflate below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.txtHeader.text = "パスワード変更"

        binding.header.back.setOnClickListener {
            finish()
        }

        // Both fields switch together between visible and masked input, so the confirmation field
        // never shows a different state from the password field.
        binding.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.passwordEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.emailConfirmEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.emailConfirmEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        // Places the cursor after any text already in the field rather than at its start.
        binding.passwordEdit.apply {
            setSelection(text.length)
        }
        binding.emailConfirmEdit.apply {
            setSelection(text.length)
        }
        // Both fields share this activity as watcher, so an edit to either one re-evaluates the
        // submit button in afterTextChanged.
        binding.passwordEdit.addTextChangedListener(this)
        binding.emailConfirmEdit.addTextChangedListener(this)
        // Sets the starting state before any edit, because afterTextChanged only fires once text
        // changes.
        binding.submit.isEnabled = isNextButtonEnable()
        binding.submit.setOnClickListener {
            val password = binding.passwordEdit.text.toString()
            val passwordConfirm = binding.emailConfirmEdit.text.toString()
            // A new AwesomeValidation is built here on each tap, so rules from earlier taps do not
            // pile up on the same fields.
            addValidation()
            if(mAwesomeValidation!!.validate()) {
                binding.progressBar.visibility = View.VISIBLE
                val map = hashMapOf<String?, String?>(
                    "pass1" to password,
                    "pass2" to passwordConfirm
                )
                // getJson呼び出し
                val task = GetJsonTask(this, this) {
                    binding.progressBar.visibility = View.GONE
                    // A reply that is not JSON or lacks "status" becomes 0, which falls into the
                    // failure dialog below.
                    val status = try { JSONObject(it).getInt("status") } catch (e: Exception) { 0 }
                    if (status != 100) {
                        showDialog("パスワード変更エラー", "パスワードの変更に失敗しました。").create().show()
                        return@GetJsonTask
                    }
                    // Reached only on status 100, so a rejected change leaves the stored password
                    // as it was.
                    val pref = getSharedPreferences("pref_date", Context.MODE_PRIVATE).edit()
                    pref.putString("password", password)
                    pref.apply()
                    showDialog(
                        "完了",
                        "パスワードの変更が完了しました。",
                    ).setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                        finish()
                    }).create().show()
                }
                // Raises the spinner above its sibling views so it stays visible while the request
                // runs.
                binding.progressBar.bringToFront()
                // The two entries go to the task under the keys pass1 and pass2 before execute
                // starts it.
                task.setFirstPass(map)
                task.execute()
            }
        }
    }

    /**
     * バインドされているtxtViewにバリデーションを設定
     * 表示順に設定する
     */
    private fun addValidation() {
        // With TEXT_INPUT_LAYOUT, each failing rule shows its message on the TextInputLayout whose
        // id is passed below.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT).apply {
            setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)
            /**
             * password validation
             */
            val patternValidation = SimpleCustomValidation {
                // Empty input and input of 1 to 7 characters pass this rule, so those cases are
                // reported only by the empty and length rules. For example, "abc12" passes here
                // but fails the length rule.
                if (it.isNullOrEmpty() || 0 < it.length && it.length < 8) {
                    true
                } else {
                    // The flags record whether the text holds at least one letter, at least one
                    // digit and at least one other character. "abcd1234" sets eng and num, leaves
                    // symbol false and passes. "abcdefgh" never sets num and fails.
                    var eng = false
                    var num = false
                    var symbol = false
                    for (i in it.indices) {
                        val c = it[i]
                        if (!eng) eng = Character.isAlphabetic(c.code)
                        if (!num) num = Character.isDigit(c)
                        if (!symbol) symbol = !Character.isAlphabetic(c.code) && !Character.isDigit(c)
                    }
                    // isAlphabetic also accepts non-ASCII letters such as kana, so the ASCII-only
                    // pattern is what finally rejects them.
                    eng && num && !symbol && REGEX_PATTERN_PASSWORD_SYMBOL.matcher(it).matches()
                }
            }
            // The pattern needs at least one non-whitespace character, so a field of only spaces
            // fails with the not-empty message.
            addValidation(this@PasswordChangeActivity, R.id.password_edit_layout,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty
            )
            // Accepts lengths 8 through 20. A 21-character entry fails, and empty input passes
            // here so that only the not-empty message appears for it.
            addValidation(this@PasswordChangeActivity, R.id.password_edit_layout,
                {
                    try {
                        if (it.isNullOrEmpty()) {
                            true
                        } else {
                            (8 <= it.length && it.length < 21)
                        }
                    } catch (e: Exception) {
                        // Any exception counts as a failed check, so the length message is shown.
                        e.printStackTrace()
                        false
                    }
                }, R.string.txt_err_password_length)

            addValidation(this@PasswordChangeActivity, R.id.password_edit_layout,
                patternValidation,
                R.string.txt_err_invalid_password)
            /**
             * password confirm validation
             */
            addValidation(this@PasswordChangeActivity, R.id.password_confirm_edit_layout,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty
            )
            // The confirmation field gets the same not-empty, length and pattern rules as the
            // password field.
            addValidation(this@PasswordChangeActivity, R.id.password_confirm_edit_layout,
                {
                    try {
                        if (it.isNullOrEmpty()) {
                            true
                        } else {
                            (8 <= it.length && it.length < 21)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }, R.string.txt_err_password_length)

            addValidation(this@PasswordChangeActivity, R.id.password_confirm_edit_layout,
                patternValidation,
                R.string.txt_err_invalid_password)
            // Fails unless the confirmation text equals the password field's text; the mismatch
            // message appears on the confirmation layout.
            addValidation(this@PasswordChangeActivity, R.id.password_confirm_edit_layout,
                R.id.password_edit_layout,
                R.string.txt_err_different_password)
        }
    }
    /**
     * 次へボタンの活性状態を判断する
     *
     */
    private fun isNextButtonEnable(): Boolean {
        // Only checks that both fields are non-empty; format rules are applied later, when submit
        // is tapped.
        return !TextUtils.isEmpty(binding.passwordEdit.getText().toString())&&!TextUtils.isEmpty(binding.emailConfirmEdit.getText().toString())
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * All button updates happen here; the two callbacks above are intentionally empty.
     */
    override fun afterTextChanged(s: Editable) {
        binding.submit.isEnabled = isNextButtonEnable()
    }
}
