/*
 * Lets the user enter a new mobile number and submit it as a profile update together with the
 * number received in the intent extras. The change button is enabled only while the field is
 * non-empty. Pressing it runs two AwesomeValidation rules before a GetJsonTask request is sent.
 * The response callback hides the progress bar and shows either a failure dialog or a
 * non-cancelable success dialog whose OK closes the screen.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import jp.co.pelvelia.databinding.ActivityChangeProfileBinding
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONObject

@Deprecated("電話番号変更の、SMS認証以前旧処理。")
class ProfileChangeActivity : BaseActivity(), TextWatcher {

    enum class BundleKey(val key: String) {
        PHONE("phone")
    }

    companion object {
        const val REQUEST_CHANGE_DATA = 1
    }

    private lateinit var binding: ActivityChangeProfileBinding

    private lateinit var mAwesomeValidation: AwesomeValidation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityChangeProfileBinding.inflate(layoutInflater)
        val activity = this
        setContentView(binding.root)
        // The screen must be started with extras, otherwise this line throws.
        val extras = intent.extras!!

        // Falls back to "" when the key is absent, and that value is still sent with the update.
        val email = extras.getString(BundleKey.PHONE.key, "")

        binding.header.txtHeader.text = "携帯番号変更"
        binding.btnChange.isEnabled = isNextButtonEnable()
        binding.phoneNumberEdit.addTextChangedListener(this)
        binding.header.back.setOnClickListener {
            activity.finish()
        }
        binding.btnChange.setOnClickListener {
            activity.mAwesomeValidation.clear()
            if (activity.mAwesomeValidation.validate()) {
                val newEmail = activity.binding.phoneNumberEdit.text.toString()
                val getJsonTask = GetJsonTask(activity, activity) { s ->
                    activity.binding.progressBar.visibility = View.GONE
                    // Same rule as the status check: unparsable input becomes 0, and any value
                    // other than 100 shows the failure dialog.
                    val status = try { JSONObject(s).getInt("status") } catch (e: Exception) { 0 }
                    if (status != 100) {
                        activity.showDialog("携帯番号変更エラー", "携帯番号の変更に失敗しました。").create().show()
                        return@GetJsonTask
                    }
                    activity.showDialog("完了", "携帯番号の変更が完了しました")
                        .setCancelable(false)
                        .setPositiveButton("OK") { dialog, which ->
                            this.finish()
                        }.create()
                        .show()
                }
                // The progress bar is shown before execute so it is already visible when the
                // callback hides it.
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.bringToFront()
                // The entered number is passed first, then the value taken from the extras.
                getJsonTask.prepareProfileUpdate(newEmail, email)
                getJsonTask.execute()
            }
        }

        // The rules are registered at the end of onCreate, which is still before any click can be
        // handled.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

        // Rejects empty or whitespace-only input, for example "  ".
        mAwesomeValidation.addValidation(activity, R.id.phone_number_edit_layout,
            "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.txt_err_not_empty)

        // Requires exactly 11 digits: "09012345678" passes, while "090-1234-5678" and a 10-digit
        // number fail.
        mAwesomeValidation.addValidation(activity, R.id.phone_number_edit_layout,
            "^[0-9]{11}\$", R.string.txt_err_invalid_phone_number)
    }

    /**
     * Whitespace-only input enables the button, and the validation rules reject it on press.
     */
    private fun isNextButtonEnable():Boolean {
        return !TextUtils.isEmpty(binding.phoneNumberEdit.text.toString())
    }

    override fun afterTextChanged(s: Editable) {
        binding.btnChange.isEnabled = isNextButtonEnable()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
