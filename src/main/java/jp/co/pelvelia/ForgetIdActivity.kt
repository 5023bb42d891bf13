/*
 * Lets a user ask for a forgotten ID by entering either a phone number or a mail address, chosen
 * with a radio group, together with a birth date, and posts them through GetJsonTask. The radio
 * choice switches which contact area is visible and later becomes the ck_kbn code sent with the
 * request. The birth date lives in two places on birthEdit: the formatted text and a LocalDate
 * held in the view's tag. The picker helpers and state restore keep the two in step and clamp the
 * date to today. A success status shows a dialog whose OK button returns to LoginActivity.
 */
package jp.co.pelvelia

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import jp.co.pelvelia.databinding.ActivityForgetIdBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.util.BirthDatePickerHelper
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ForgetIdActivity : BaseActivity(), TextWatcher {
    private lateinit var binding: ActivityForgetIdBinding

    /**
     * Only assigned inside addValidation; starts as null.
     */
    private var mAwesomeValidation: AwesomeValidation? = null
    /**
     * These three fields are refreshed from the inputs on each tap of send, before any check reads
     * them.
     */
    private var phoneNumberText = ""
    private var mailAddressText = ""
    private var dateOfBirthEditText = ""

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate has put the default birthday in the tag, so the restored text
        // is parsed again to bring the tag back in line with what is shown.
        syncBirthDateFromText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetIdBinding.inflate(layoutInflater)
        val v = binding.root
        setContentView(v)
        // A touch does not focus the field, so a tap reaches the click listener and opens the
        // picker instead of a keyboard.
        binding.birthEdit.isFocusableInTouchMode = false
        val activity = this
        // Any checked id other than radio_mail, including -1 when nothing is checked, shows the
        // phone area and hides the mail area.
        binding.radioGroupCkKbn.setOnCheckedChangeListener { _, i ->
            if (i == R.id.radio_mail) {
                activity.binding.apply {
                    phoneNumberArea.visibility = View.GONE
                    mailaddressArea.visibility = View.VISIBLE
                }
            } else {
                activity.binding.apply {
                    phoneNumberArea.visibility = View.VISIBLE
                    mailaddressArea.visibility = View.GONE
                }
            }
        }
        val defaultBirth = BirthDatePickerHelper.defaultBirthday()
        // Seeds the picker's starting date before the field has any text.
        binding.birthEdit.tag = defaultBirth
        // Covers focus that arrives without a touch, such as from key navigation.
        binding.birthEdit.setOnFocusChangeListener { _, b ->
            if (b) {
                showBirthDatePicker()
            }
        }
        binding.birthEdit.setOnClickListener {
            showBirthDatePicker()
        }

        binding.birthEdit.addTextChangedListener(this)

        binding.send.setOnClickListener {
            mailAddressText = binding.mailaddress.text.toString()
            phoneNumberText = binding.phoneNumber.text.toString()
            dateOfBirthEditText = binding.birthEdit.text.toString()

            // 1: phone number, 2: mail address
            var ckKbn: Int? = null
            val selectedId = binding.radioGroupCkKbn.checkedRadioButtonId
            // ckKbn stays null when no radio button is checked.
            ckKbn = when (selectedId) {
                R.id.radio_mail -> 2
                R.id.radio_tel -> 1
                else -> null
            }
            // The hidden contact field is usually empty, so this gate is normally entered. For
            // example, with mail selected, mail "a@b", phone "" and birth "1990/04/05", all three
            // inner checks are skipped and the request is sent. With no radio checked, only the
            // birth date is checked.
            if (mailAddressText == "" || phoneNumberText == "" || dateOfBirthEditText == "") {
                if (ckKbn == 1 && phoneNumberText == "") {
                    activity
                        .showDialog(
                            getString(
                                R.string.validate_required_dialog_title,
                                "電話番号"
                            ),
                            getString(
                                R.string.validate_required_dialog_message,
                                "電話番号"
                            )
                        )
                        .create().show()
                    return@setOnClickListener
                }
                if (ckKbn == 2 && mailAddressText == "") {
                    activity.showDialog(
                        getString(
                            R.string.validate_required_dialog_title,
                            "メールアドレス"
                        ),
                        getString(
                            R.string.validate_required_dialog_message,
                            "メールアドレス"
                        )
                    ).create().show()
                    return@setOnClickListener
                }
                if (dateOfBirthEditText == "") {
                    activity.showDialog(
                        getString(
                            R.string.validate_required_dialog_title,
                            "生年月日"
                        ),
                        getString(
                            R.string.validate_required_dialog_message,
                            "生年月日"
                        )
                    ).create().show()
                    return@setOnClickListener
                }
            }
            // Both contact values are sent whatever the selection; ck_kbn says which one applies
            // and is null when nothing is checked.
            val forgetIdParams: HashMap<String, String?> = HashMap()
            forgetIdParams["ck_kbn"] = ckKbn?.toString()
            forgetIdParams["keitai_mail"] = mailAddressText
            forgetIdParams["tel"] = phoneNumberText
            forgetIdParams["birth_day"] = dateOfBirthEditText
            val getJsonTask = GetJsonTask(
                activity,
                activity
            ) { response ->
                try {
                    val jObj = JSONObject(response)
                    val status = jObj.getInt("status")
                    // Status 100 is the only success path. Any other status, and any response that
                    // is not parsable JSON, shows the same error dialog.
                    if (status == 100) {
                        // A null ckKbn falls through to the mail address wording.
                        val message = "IDをご登録いただいた" + "${if (ckKbn != null && ckKbn == 1) "電話番号" else "メールアドレス"}に送信しました。"
                        activity.showDialog("IDを忘れた方", message)
                            .setPositiveButton("OK") { dialog: DialogInterface?, which: Int ->
                                val intent =
                                    Intent(activity, LoginActivity::class.java)
                                // CLEAR_TOP removes activities above an existing LoginActivity;
                                // this screen is also finished explicitly afterwards.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                activity.startActivity(intent)
                                activity.finish()
                            }.create().show()
                    } else {
                        val message = "IDの問い合わせに失敗しました。\n" + "入力内容をご確認の上、再度お試しください。"
                        activity.showDialog("IDの問い合わせエラー", message).create().show()
                    }
                } catch (e: JSONException) {
                    val message = "IDの問い合わせに失敗しました。\n" + "入力内容をご確認の上、再度お試しください。"
                    activity.showDialog("IDの問い合わせエラー", message).create().show()
                    e.printStackTrace()
                }
            }
            // The parameters are attached before execute so the task has them when it runs.
            getJsonTask.setForgetId(forgetIdParams)
            getJsonTask.execute()
        }
        binding.back.setOnClickListener {
            activity.finish()
        }
        binding.help.setOnClickListener {
            val dialog = CustomDialog(
                activity,
                "ヘルプ",
                "https://support.example/help/app/staffid_reminder.php", "", true
            )
            // Lets the user dismiss the help dialog by tapping outside it.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    /**
     * Builds a validator for the birth field plus whichever contact area matches the radio
     * selection at call time. Each rule uses the same pattern, which needs some non-whitespace
     * text.
     */
    private fun addValidation() {
        val selectedId = binding.radioGroupCkKbn.checkedRadioButtonId
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)
        mAwesomeValidation!!.addValidation(
            this, binding.birthEdit.id,
            "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_invalid_phone_number
        )

        if (selectedId == R.id.radio_tel) {
            mAwesomeValidation!!.addValidation(
                this, binding.phoneNumberArea.id,
                "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_invalid_phone_number
            )
        } else {
            mAwesomeValidation!!.addValidation(
                this, binding.mailaddressArea.id,
                "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_invalid_phone_number
            )
        }
    }

    private fun showBirthDatePicker() {
        // The picker opens on the stored date after clamping, so a future date is never offered as
        // the start.
        val target = getCurrentBirthDate()
        BirthDatePickerHelper.createDatePickerDialog(this, target) { selected ->
            applyBirthDate(selected)
        }.show()
    }

    /**
     * Falls back to the default birthday when the tag holds no LocalDate, then clamps it. If the
     * field already has text that differs from the clamped date, the text is rewritten; an empty
     * field stays empty, so opening the picker alone never fills it.
     */
    private fun getCurrentBirthDate(): LocalDate {
        val fromTag = (binding.birthEdit.tag as? LocalDate)
            ?: BirthDatePickerHelper.defaultBirthday()
        val clamped = BirthDatePickerHelper.clampToToday(fromTag)
        val clampedText = clamped.format(FORMATTER_YMD)
        if (!binding.birthEdit.text.isNullOrEmpty() && binding.birthEdit.text.toString() != clampedText) {
            binding.birthEdit.setText(clampedText)
        }
        // Stores the clamped value so later reads start from the corrected date.
        binding.birthEdit.tag = clamped
        return clamped
    }

    private fun applyBirthDate(localDate: LocalDate) {
        // Picker and restore both go through here, so text and tag always get the same clamped
        // date.
        val clamped = BirthDatePickerHelper.clampToToday(localDate)
        binding.birthEdit.setText(clamped.format(FORMATTER_YMD))
        binding.birthEdit.tag = clamped
    }

    /**
     * Does nothing for empty text. Text that fails to parse is ignored, and the tag keeps whatever
     * it held.
     */
    private fun syncBirthDateFromText() {
        val text = binding.birthEdit.text?.toString().orEmpty()
        if (text.isEmpty()) {
            return
        }
        val restored = runCatching {
            LocalDate.parse(text, FORMATTER_YMD)
        }.getOrNull()
        if (restored != null) {
            applyBirthDate(restored)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {}

    companion object {
        /**
         * Used both to show and to parse the date, so 5 April 1990 appears and is sent as
         * "1990/04/05".
         */
        private val FORMATTER_YMD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}
