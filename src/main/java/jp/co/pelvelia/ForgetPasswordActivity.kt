/*
 * Implements the forgotten-password screen, where the user picks phone or mail as the contact
 * route, enters the matching value, an ID and a birth date, and sends them through GetJsonTask.
 * The birth date is held twice: as text in birthEdit and as a LocalDate in that view's tag. The
 * picker reads the tag and writes both, and after a state restore the text is parsed again to
 * rebuild the tag. A status of 100 in the reply shows a notice, then opens LoginActivity and
 * finishes this screen; any other status or unreadable JSON shows an error dialog.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import jp.co.pelvelia.databinding.ActivityForgetPasswordBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.util.BirthDatePickerHelper
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ForgetPasswordActivity : BaseActivity(), TextWatcher {

    private lateinit var binding: ActivityForgetPasswordBinding
    private var phoneNumberText = ""
    private var mailAddressText = ""
    private var memberNumberText = ""
    private var dateOfBirthEditText = ""

    companion object {
        private val FORMATTER_YMD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Touch does not give the field focus or bring up the keyboard, so text can only come from
        // the picker through the click listener below.
        binding.birthEdit.setFocusableInTouchMode(false)

        // Only visibility changes here; a hidden field keeps its text and is still sent in the
        // request.
        binding.radioGroupCkKbn.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_mail) {
                binding.phoneNumberArea.visibility = View.GONE
                binding.mailaddressArea.visibility = View.VISIBLE
            } else {
                binding.phoneNumberArea.visibility = View.VISIBLE
                binding.mailaddressArea.visibility = View.GONE
            }
        }

        val currentBirthDate = BirthDatePickerHelper.defaultBirthday()
        // The tag is seeded so the first picker opens on the default birthday, while the text
        // stays empty until the user picks a date.
        binding.birthEdit.tag = currentBirthDate

        binding.birthEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showBirthDatePicker()
            }
        }

        binding.birthEdit.setOnClickListener {
            showBirthDatePicker()
        }

        binding.birthEdit.addTextChangedListener(this)

        binding.send.setOnClickListener {
            phoneNumberText = binding.phoneNumber.text.toString()
            mailAddressText = binding.mailaddress.text.toString()
            memberNumberText = binding.memberNumber.text.toString()
            dateOfBirthEditText = binding.birthEdit.text.toString()

            val ckKbnId = binding.radioGroupCkKbn.checkedRadioButtonId
            // The value is null when neither radio button is checked, and then neither contact
            // field is required.
            val ckKbn = when (ckKbnId) {
                R.id.radio_tel -> 1
                R.id.radio_mail -> 2
                else -> null
            }

            // The outer test checks both contact fields, but the inner checks require only the one
            // for the chosen route. For example, with mail chosen, an empty phone field enters
            // this block, the mail check passes, and only the ID and birth date checks can stop
            // the send.
            if (phoneNumberText == "" || mailAddressText == "" || memberNumberText == "" || dateOfBirthEditText == "") {
                if (ckKbn != null && ckKbn == 1 && phoneNumberText == "") {
                    showDialog(
                        getString(R.string.validate_required_dialog_title, "電話番号"),
                        getString(R.string.validate_required_dialog_message, "電話番号")
                    ).create().show()
                    return@setOnClickListener
                }

                if (ckKbn != null && ckKbn == 2 && mailAddressText == "") {
                    showDialog(
                        getString(R.string.validate_required_dialog_title, "メールアドレス"),
                        getString(R.string.validate_required_dialog_message, "メールアドレス")
                    ).create().show()
                    return@setOnClickListener
                }

                if (memberNumberText == "") {
                    showDialog(
                        getString(R.string.validate_required_dialog_title, "ID"),
                        getString(R.string.validate_required_dialog_message, "ID")
                    ).create().show()
                    return@setOnClickListener
                }

                if (dateOfBirthEditText == "") {
                    showDialog(
                        getString(R.string.validate_required_dialog_title, "生年月日"),
                        getString(R.string.validate_required_dialog_message, "生年月日")
                    ).create().show()
                    return@setOnClickListener
                }
            }

            // All five values are sent whichever route is chosen; ck_kbn is null when no radio
            // button is checked.
            val unit = HashMap<String, String?>().apply {
                put("ck_kbn", ckKbn?.toString())
                put("staff_cd", memberNumberText)
                put("keitai_mail", mailAddressText)
                put("tel", phoneNumberText)
                put("birth_day", dateOfBirthEditText)
            }

            GetJsonTask(this, this) { result ->
                try {
                    val json = JSONObject(result)
                    when (json.getInt("status")) {
                        100 -> {
                            // Any value other than 1, including null, selects the mail wording.
                            val mgs2 = if (ckKbn != null && ckKbn == 1) "電話番号" else "メールアドレス"
                            showDialog(
                                "パスワードを忘れた方",
                                "パスワードをご登録いただいた${mgs2}に送信しました"
                            )
                                .setCancelable(false)
                                .setPositiveButton("OK") { _, _ ->
                                    startActivity(
                                        Intent(this, LoginActivity::class.java).apply {
                                            // CLEAR_TOP together with NEW_TASK brings
                                            // LoginActivity to the front, and finish() then
                                            // removes this screen.
                                            flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        }
                                    )
                                    finish()
                                }
                                .create()
                                .show()
                        }
                        else -> {
                            showDialog(
                                "パスワードの問い合わせエラー",
                                "パスワードの問い合わせに失敗しました。\n入力内容をご確認の上、再度お試しください。"
                            ).create().show()
                        }
                    }
                } catch (e: JSONException) {
                    // getInt also throws JSONException when "status" is missing or not numeric, so
                    // those replies get the same error dialog as a failed status.
                    showDialog(
                        "パスワードの問い合わせエラー",
                        "パスワードの問い合わせに失敗しました。\n入力内容をご確認の上、再度お試しください。"
                    ).create().show()
                    e.printStackTrace()
                }
            }.apply {
                // The request map is handed to the task before execute() starts it.
                setForgetPass(unit)
            }.execute()
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.help.setOnClickListener {
            val dialog = CustomDialog(
                this, "ヘルプ", "https://app-help.example/help/app/password_reminder.php", "", true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The framework restores the EditText's text but not its tag, so the LocalDate is rebuilt
        // from the restored text.
        syncBirthDateFromText()
    }

    /**
     * These TextWatcher callbacks do nothing, so the listener registered in onCreate has no effect
     * on the field.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {}

    private fun showBirthDatePicker() {
        val selectedDate = getCurrentBirthDate()
        val dialog = BirthDatePickerHelper.createDatePickerDialog(this, selectedDate) {
            applyBirthDate(it)
        }
        dialog.show()
    }

    /**
     * Takes the tagged date, or the default birthday when none is stored, passes it through
     * clampToToday, and stores the result back in the tag. If the field already shows text that
     * differs from that date in yyyy/MM/dd form, the text is rewritten to match. An empty field
     * stays empty.
     */
    private fun getCurrentBirthDate(): LocalDate {
        val storedDate = (binding.birthEdit.tag as? LocalDate)
            ?: BirthDatePickerHelper.defaultBirthday()
        val normalizedDate = BirthDatePickerHelper.clampToToday(storedDate)
        val formatted = normalizedDate.format(FORMATTER_YMD)
        if (!binding.birthEdit.text.isNullOrEmpty() && binding.birthEdit.text.toString() != formatted) {
            binding.birthEdit.setText(formatted)
        }
        binding.birthEdit.tag = normalizedDate
        return normalizedDate
    }

    /**
     * Sets the text and the tag together so the two copies of the date stay in step.
     */
    private fun applyBirthDate(date: LocalDate) {
        val normalized = BirthDatePickerHelper.clampToToday(date)
        binding.birthEdit.setText(normalized.format(FORMATTER_YMD))
        binding.birthEdit.tag = normalized
    }

    /**
     * Empty text leaves the tag unchanged. Text that does not match yyyy/MM/dd makes the parse
     * fail, and the failure is dropped, so "2000/01/05" is applied while "2000-01-05" is ignored.
     */
    private fun syncBirthDateFromText() {
        val text = binding.birthEdit.text?.toString().orEmpty()
        if (text.isEmpty()) return
        runCatching { LocalDate.parse(text, FORMATTER_YMD) }
            .getOrNull()
            ?.let { applyBirthDate(it) }
    }
}
