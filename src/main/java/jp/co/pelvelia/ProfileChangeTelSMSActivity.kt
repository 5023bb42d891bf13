/*
 * Lets the user change their mobile number through SMS verification in two phases: first a phone
 * number is sent to the server, then the code the user receives is checked against it. The submit
 * button sends the number. On status 100 the screen swaps the phone input for the code input,
 * stores the number as "new_tel" and starts a 60-second countdown that re-enables the button for
 * resending. Typing six characters into the code field once mVerificationId is set starts
 * verification without a button press. On status 100 the number is stored as "tel" and the
 * activity finishes after a confirmation dialog. SMS user consent is started before each send so
 * that an arriving message can fill the code field.
 */
package jp.co.pelvelia

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.android.gms.auth.api.phone.SmsRetriever
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterSmsAuthenticationBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.LoadingDialogGetJsonTask
import jp.co.pelvelia.util.SmsConsentHelper
import org.json.JSONObject

/**
 * The activity is itself the TextWatcher for the phone field, so each edit re-evaluates whether
 * the submit button is enabled.
 */
class ProfileChangeTelSMSActivity : BaseActivity(), TextWatcher {

    /* バンドル用キー */
    enum class BundleKey(val key: String) {
        PHONE("phone")
    }

    /**
     * binding
     */
    private lateinit var binding: FragmentRegisterSmsAuthenticationBinding

    /**
     * SMS送信後のタイマー.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * バリデーション用
     */
    private var mAwesomeValidation: AwesomeValidation? = null

    /**
     * VerificationID
     */
    private var mVerificationId: String? = null

    /**
     * Created in onCreate and stopped in onDestroy; every use goes through a safe call.
     */
    private var smsConsentHelper: SmsConsentHelper? = null

    /**
     * SMSユーザー同意用
     */
    private val smsConsentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only a RESULT_OK result that carries an intent is read; a declined consent leaves
            // the code field untouched.
            result.data?.let { intent ->
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    val code = SmsConsentHelper.parseOneTimeCode(it)
                    // Setting the text fires the code watcher, so a parsed six-character code
                    // leads straight into verification.
                    code?.let { binding.codeEdit.setText(it) }
                }
            }
        }
    }

    /**
     * Activity生成イベント
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this runs ahead of
        // inflating the binding.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = FragmentRegisterSmsAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SMSヘルパー初期化
        smsConsentHelper = SmsConsentHelper(this)

        // ヘッダー設定
        binding.header.txtHeader.text = "携帯番号変更"
        binding.header.back.setOnClickListener { finish() }

        // ヘルプボタン
        binding.help.setOnClickListener {
            val dialog = CustomDialog(
                this,
                getString(R.string.help),
                "https://help-portal.example/help/app/staff_regist_sms_auth.php",
                "",
                true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        // 初期状態
        binding.textDescription.visibility = View.VISIBLE
        binding.progressTxt.visibility = View.GONE
        binding.submit.text = getString(R.string.send)
        // The phone field is still empty here, so this yields false until eleven characters are
        // typed.
        binding.submit.isEnabled = isNextButtonEnable()
        binding.submit.setOnClickListener { handleSubmitClick() }

        // 電話番号入力のTextWatcher登録
        binding.phoneNumberEdit.addTextChangedListener(this)

        // 認証コード入力のTextWatcher登録（6文字入力で自動verify）
        setupCodeEditWatcher()

        // Resets to the phone-entry phase, clears mVerificationId and disables submit, so every
        // launch starts from a blank state.
        clearInputFields()
    }

    /**
     * 認証コード入力欄の変更を監視し、6文字入力で自動的に認証を実行
     */
    private fun setupCodeEditWatcher() {
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0. Verification fires whenever the length
                // becomes exactly 6: pasting six digits triggers it once, a seventh character does
                // not, and deleting back to six triggers it again.
                val code = s?.length ?: 0
                // 6文字入力されたら自動的に認証実行
                if (code == 6 && mVerificationId != null) {
                    verifySmsCodeWithTask()
                }
            }

        })
    }

    /**
     * SMS認証コード送信
     */
    private fun sendSmsWithTask() {
        // The validator is rebuilt on every call, so only the phase-1 phone rules apply here.
        addValidation(1)
        // Removes error text left on the fields by an earlier validation before validating again.
        mAwesomeValidation!!.clear()
        if (mAwesomeValidation!!.validate()) {
            val context = this
            if (!WelpStaffApiClient.isNetworkConnected(context)) {
                showNetworkErrorDialog()
            } else {
                val tel = binding.phoneNumberEdit.text.toString().trim()

                val map = hashMapOf<String, String>("tel" to tel)

                binding.progressBar.visibility = View.VISIBLE

                // Consent listening starts before the request is sent, so an SMS that arrives
                // quickly is not missed.
                startSmsConsent()

                // データ保存
                val pref = getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                val task = LoadingDialogGetJsonTask(this, context, getString(R.string.error_connection_title),
                    getString(R.string.error_sms_send_failed),
                    object : LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {
                        override fun callback(jsonStr: String?) {
                            binding.progressBar.visibility = View.GONE

                            // A null response is treated as an empty object. optInt then returns
                            // 0, so the request falls into the send-error branch.
                            val jsonStr = jsonStr ?: "{}"

                            // JSONオブジェクトに変換する
                            try {
                                val apiResult = JSONObject(jsonStr)
                                val status = apiResult.optInt("status")
                                // This is assigned before the status check. optString returns an
                                // empty string for a missing key, so after any parsable response
                                // mVerificationId is non-null, which arms the auto-verify watcher.
                                mVerificationId = apiResult.optString("verification_id")

                                if (status != 100 ) {
                                    val builder = showDialog("電話番号送信エラー", "電話番号の送信に失敗しました。しばらくたってからお試しください。")
                                    builder.show()
                                    return
                                }
                                // The pending number is kept under "new_tel" only after the server
                                // reports success; the confirmed "tel" entry is written during
                                // verification.
                                val pe = pref.edit()
                                pe.putString("new_tel", tel)
                                pe.apply()

                                // UI 更新
                                startResendTimer()
                                binding.textDescription.text = getString(R.string.sms_auth_enter_code)
                                binding.textDescription.visibility = View.VISIBLE
                                binding.codeEdit.requestFocus()
                                binding.phoneInputContainer.visibility = View.GONE
                                binding.codeInputContainer.visibility = View.VISIBLE
                                binding.submit.isEnabled = false
                                binding.submit.text = getString(R.string.resend)

                            } catch (e: Exception) {
                                e.printStackTrace()
                                showDialog(
                                    getString(R.string.error_connection_title),
                                    getString(R.string.error_connection_generic)
                                ).create().show()
                            }
                        }
                    })
                // The same task setter serves both phases: here the map holds only tel, while
                // verification adds auth_code.
                task.setProfileVerifySmsCode(map)
                task.execute()
            }
        }
    }

    private fun startSmsConsent() {
        smsConsentHelper?.startSmsUserConsent(
            { consentIntent ->
                smsConsentLauncher.launch(consentIntent)
            },
            { message ->
                val code = SmsConsentHelper.parseOneTimeCode(message)
                // This path receives the message text directly, without a consent activity result,
                // and fills the code field the same way as the launcher callback.
                code?.let { binding.codeEdit.setText(it) }
            }
        )
    }

    /**
     * SMS認証コード検証
     */
    private fun verifySmsCodeWithTask() {
        addValidation(2)
        // Unlike the send phase, earlier error displays are not cleared before validating the
        // code.
        if (!mAwesomeValidation!!.validate()) return

        val context = this
        if (!WelpStaffApiClient.isNetworkConnected(context)) {
            showNetworkErrorDialog()
        } else {
            // The phone field is hidden in this phase but still holds the number that was sent, so
            // that number is verified together with the code.
            var tel = binding.phoneNumberEdit.text.toString().trim()

            var map = hashMapOf<String, String>(
                "tel" to tel,
                "auth_code" to binding.codeEdit.text.toString().trim()
            )

            binding.progressBar.visibility = View.VISIBLE
            val pref = getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            val task = LoadingDialogGetJsonTask(this, context, getString(R.string.error_connection_title),
                getString(R.string.error_auth_failed),
                object : LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {
                    override fun callback(jsonStr: String?) {
                        binding.progressBar.visibility = View.GONE

                        val jsonStr = jsonStr ?: "{}"

                        // JSONオブジェクトに変換する
                        try {
                            val apiResult = JSONObject(jsonStr)
                            val status = apiResult.optInt("status")

                            // On success the countdown is cancelled so that onFinish cannot
                            // re-enable the button. The dialog cannot be cancelled, so only OK
                            // closes the activity.
                            if (status == 100) {
                                mTimer?.cancel()
                                val pe = pref.edit()
                                pe.putString("tel", tel)
                                pe.apply()
                                val builder = showDialog("完了", "携帯番号が変更されました。")
                                    .setCancelable(false)
                                    .setPositiveButton("OK") { dialog, which ->
                                        finish()
                                    }
                                builder.create().show()
                            } else {
                                showDialog(
                                    getString(R.string.error_auth_failed_title),
                                    getString(R.string.error_auth_failed)
                                ).create().show()
                                // Clearing the code drops the length to 0, so the watcher will not
                                // verify again until six characters are entered anew.
                                binding.codeEdit.setText("")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showDialog(
                                getString(R.string.error_connection_title),
                                getString(R.string.error_connection_generic)
                            ).create().show()
                        }
                    }
                })
            task.setProfileVerifySmsCode(map)
            task.execute()
        }
    }

    /**
     * SMS再送信カウントダウン
     */
    private fun startResendTimer() {
        binding.submit.isEnabled = false
        // Any running countdown is cancelled first, so at most one timer updates the label.
        mTimer?.cancel()
        // Runs for 60 s and ticks every second. Integer division turns milliseconds into whole
        // seconds, for example 59_400 ms is shown as 59.
        mTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendTimerText.text = getString(
                    R.string.sms_count_down, millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                // The final value is passed as the string "0" rather than a number, and only then
                // is resending allowed.
                binding.resendTimerText.text = getString(R.string.sms_count_down, "0")
                binding.submit.isEnabled = true
            }
        }.start()
    }

    /**
     * ボタン押下後の処理
     */
    private fun handleSubmitClick() {
        // An enabled button in the code phase means the countdown has ended, so this is a resend
        // and the timer restarts at once. Otherwise it is the first send.
        if (binding.codeInputContainer.visibility == View.VISIBLE && binding.submit.isEnabled) {
            sendSmsWithTask()
            startResendTimer()
        } else {
            sendSmsWithTask()
        }
    }

    /**
     * バリデーション追加
     */
    private fun addValidation(mode: Int) {
        // mode:1 送信フェーズ　mode:2 検証　フェーズ
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        // A new validator is created for each phase, so rules from the other phase never carry
        // over.
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

        when(mode) {
            1 -> {
                // The first rule needs at least one non-whitespace character anywhere in the
                // field.
                mAwesomeValidation!!.addValidation(
                    this,
                    binding.phoneNumberEditArea.id,
                    "(?m)^\\s*\\S+[\\s\\S]*$",
                    R.string.txt_err_invalid_phone_number
                )
                // matches requires the whole input to fit the regex from resources, not just part
                // of it.
                mAwesomeValidation!!.addValidation(
                    this,
                    binding.phoneNumberEditArea.id,
                    {
                        getString(R.string.regex_phone_number)
                            .toRegex()
                            .matches(it!!)
                        }
                    ,
                    R.string.txt_err_invalid_phone_number
                )
            }
            2 -> {
                // The code must fully match the regex from resources before the request is sent.
                mAwesomeValidation!!.addValidation(
                    this,
                    binding.codeEditArea.id,
                    {
                        getString(R.string.regex_sms_code)
                            .toRegex()
                            .matches(it!!)
                    },
                    R.string.txt_err_invalid_phone_number
                )

            }
        }
    }

    /**
     * 認証 UI を非表示にし初期化
     */
    private fun clearInputFields() {
        // post defers the clearing until after onCreate. The resulting text change fires both
        // watchers: the phone watcher disables submit and the code watcher sees length 0.
        binding.phoneNumberEdit.post { binding.phoneNumberEdit.setText("") }
        binding.codeEdit.post { binding.codeEdit.setText("") }

        // ステート（SMS送信状態・エラー表示対応）
        mVerificationId = null
        binding.phoneInputContainer.visibility = View.VISIBLE
        binding.codeInputContainer.visibility = View.GONE
        binding.textDescription.text = getString(R.string.sms_auth_enter_phone_number)
        binding.textDescription.visibility = View.VISIBLE

        binding.phoneNumberErrorTextView.visibility = View.GONE

        binding.submit.text = getString(R.string.send)
        binding.submit.isEnabled = false

        binding.resendTimerText.text = ""
        mTimer?.cancel()
    }

    /**
     * ボタンの有効化判断
     */
    private fun isNextButtonEnable(): Boolean {
        // Exactly eleven characters are required, so a 10- or 12-character entry keeps the button
        // disabled.
        return !TextUtils.isEmpty(binding.phoneNumberEdit.text)
                && binding.phoneNumberEdit.text?.length == 11
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Recomputed on every edit, so the button tracks the current length of the phone field.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.submit.isEnabled = isNextButtonEnable()
    }
    override fun afterTextChanged(s: Editable?) {}

    /**
     * Cancelling the timer stops ticks from writing to views after destruction, and the SMS
     * consent listener is stopped as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
        mTimer = null
        smsConsentHelper?.stopListening()
    }

    companion object {
        const val REQUEST_CHANGE_DATA = 1
    }

}
