/*
 * Runs the SMS step of staff registration: the user types a phone number, the fragment posts it to
 * the server, listens for the incoming SMS through SmsConsentHelper and the consent launcher, and
 * then posts the typed or captured code for verification. A successful send swaps the phone input
 * area for the code input area and starts a 60-second resend countdown. A successful verification
 * saves the number in preferences and replaces this fragment with
 * RegisterIDAuthenticationViewFragment. mVerificationId, mTimer and the view binding are shared
 * across these steps, and clearInputFields returns the screen to its phone-entry state.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import java.util.HashMap
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterSmsAuthenticationBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.entity.register.userdata.EmploymentArea
import jp.co.pelvelia.entity.register.userdata.PersonalData
import jp.co.pelvelia.task.LoadingDialogGetJsonTask
import jp.co.pelvelia.util.SmsConsentHelper
import org.json.JSONObject

/**
 * SMS Authentication Fragment for Welp Staff Registration.
 */
class RegisterSMSAuthenticationFragment : BaseRegisterFragment(), TextWatcher {

    /**
     * Marker interface with no members; onAttach stores the host in mCallback only when the host
     * implements it.
     */
    interface OnNextButtonClickListener

    private var mCallback: OnNextButtonClickListener? = null

    private var mAwesomeValidation: AwesomeValidation? = null

    /**
     * Set from each parsed send response and reset to null by clearInputFields; the code watcher
     * starts verification only while it is non-null.
     */
    private var mVerificationId: String? = null
    /**
     * Resend countdown, cancelled on restart, on successful verification, on reset and in
     * onDestroyView, so its callbacks do not reach a released binding.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * Rebuilt on success with only the verified phone number set, then handed to the next fragment
     * as a Parcelable argument.
     */
    private var currentPersonalData: PersonalData = PersonalData()
    private var smsConsentHelper: SmsConsentHelper? = null

    override fun getHeaderText(): String {
        return getString(R.string.register_sms_auth_header)
    }

    /**
     * Declared as a property initializer because registerForActivityResult must be called before
     * the fragment is created. On RESULT_OK it reads the SMS text from the Play Services extra,
     * extracts the one-time code and puts it in codeEdit.
     */
    private val smsConsentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                if (message != null) {
                    val code = SmsConsentHelper.parseOneTimeCode(message)
                    if (code != null) {
                        // Setting the text fires afterTextChanged in setupCodeEditWatcher, so a
                        // six-digit code starts verification without a tap.
                        binding.codeEdit.setText(code)
                    }
                }
            }
        }
    }

    private var _binding: FragmentRegisterSmsAuthenticationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws outside that window,
     * which is why the async callbacks check _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Bundle key under which the verified PersonalData is passed to the next fragment.
     */
    enum class ParcelableKeys(val key: String) {
        PERSONAL_DATA("PersonalData")
    }

    companion object {
        private const val ARG_EMPLOYMENT_AREA = "arg_employment_area"
        val TAG: String = RegisterSMSAuthenticationFragment::class.java.name

        /**
         * The area is stored only when non-null, but an arguments Bundle is always set, even if it
         * is empty.
         */
        fun newInstance(area: EmploymentArea? = null): RegisterSMSAuthenticationFragment {
            val fragment = RegisterSMSAuthenticationFragment()
            val args = Bundle()
            area?.let {
                args.putParcelable(ARG_EMPLOYMENT_AREA, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding and SmsConsentHelper are created here so both exist before onViewCreated
        // wires the listeners.
        _binding = FragmentRegisterSmsAuthenticationBinding.inflate(inflater, container, false)
        smsConsentHelper = SmsConsentHelper(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.help.setOnClickListener {
            val dialog = CustomDialog(
                requireContext(),
                getString(R.string.help),
                "https://www.helpdesk.example/help/app/staff_regist_sms_auth.php",
                "",
                true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        binding.submit.text = getString(R.string.send)
        // The phone field is empty at this point, so the button starts disabled; onTextChanged
        // re-evaluates it on every edit.
        binding.submit.isEnabled = isNextButtonEnable()

        // Applies only until the first successful send, because startResendTimer replaces this
        // listener.
        binding.submit.setOnClickListener {
            // コード入力画面が出ている間は何もしない
            if (binding.codeInputContainer.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            sendSmsWithTask()
        }

        binding.phoneNumberEdit.addTextChangedListener(this)
        setupCodeEditWatcher()

        // Runs on every view creation, so coming back from the back stack shows a fresh
        // phone-entry screen.
        clearInputFields()

        // リセット要求を受けたら入力状態を初期化する
        parentFragmentManager.setFragmentResultListener("reset_sms_auth", viewLifecycleOwner) { _, _ ->
            clearInputFields()
        }
    }

    private fun setupCodeEditWatcher() {
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires on every change to codeEdit, including setText from the SMS paths. Example:
            // typing the sixth digit of 123456 after a send calls verifySmsCodeWithTask, while
            // clearing the field to empty does nothing.
            override fun afterTextChanged(s: Editable?) {
                // 認証コードの6桁すべてが入力された時点で、ボタンを押さなくても即座に通信を開始
                if (s.toString().length == 6 && mVerificationId != null) {
                    verifySmsCodeWithTask()
                }
            }
        })
    }

    /**
     * Validates the phone field (mode 1), checks connectivity, starts listening for the SMS and
     * then posts the number. The response arrives later, possibly after the view is gone.
     */
    private fun sendSmsWithTask() {
        addValidation(1)
        // Clears error marks left by an earlier validation before validating again.
        mAwesomeValidation!!.clear()

        if (mAwesomeValidation!!.validate()) {
            if (!WelpStaffApiClient.isNetworkConnected(requireActivity())) {
                showNetworkErrorDialog()
                return
            }

            val phoneNumber = binding.phoneNumberEdit.text.toString().trim()

            val postParams = HashMap<String, String>()
            postParams["tel"] = phoneNumber

            binding.progressBar.visibility = View.VISIBLE

            // SMSユーザー同意APIで受信を開始
            startSmsConsent()

            val loadingDialogGetJsonTask = LoadingDialogGetJsonTask(
                activity as? BaseActivity, context,
                getString(R.string.error_connection_title),
                getString(R.string.error_sms_send_failed),
                object : LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {
                    override fun callback(result: String?) {
                        // The response may arrive after onDestroyView; returning here keeps the
                        // binding getter from throwing.
                        if (_binding == null) return
                        binding.progressBar.visibility = View.GONE
                        // A null result becomes an empty JSON object, so optInt yields 0 and the
                        // error-dialog branch runs.
                        val resultStr = result ?: "{}"
                        try {
                            val json = JSONObject(resultStr)
                            val status = json.optInt("status")
                            val receivedCode = json.optString("verification_id")
                            // Assigned whatever the status is; optString returns an empty string
                            // rather than null when the key is missing, so any parsed reply makes
                            // this non-null.
                            mVerificationId = receivedCode
                            // 100 is the only status treated as success.
                            if (status == 100) {
                                startResendTimer()
                                // 送信後の入力画面レイアウト切り替え
                                binding.textDescription.text = getString(R.string.sms_auth_enter_code)
                                binding.textDescription.visibility = View.VISIBLE

                                binding.codeEdit.requestFocus()
                                binding.phoneInputContainer.visibility = View.GONE // 電話番号の入力エリアごと非表示にする
                                binding.codeInputContainer.visibility = View.VISIBLE

                                // ボタンは無効化し、再送信ボタンとして表示する
                                binding.submit.isEnabled = false
                                // Relabelled as resend and kept disabled until the countdown's
                                // onFinish enables it.
                                binding.submit.text = getString(R.string.resend)
                            } else {
                                val builder = showDialog(
                                    "電話番号送信エラー",
                                    "電話番号の送信に失敗しました。しばらくたってからお試しください。"
                                )
                                builder.show()
                            }
                        } catch (e: Exception) {
                            // Malformed JSON ends up here and shows the generic connection error
                            // instead of the send-failure dialog.
                            e.printStackTrace()
                            val builder = showDialog(
                                getString(R.string.error_connection_title),
                                getString(R.string.error_connection_generic)
                            )
                            builder.create().show()
                        }
                    }
                }
            )
            // The same setVerifySmsCode call serves both requests; only the params differ, with
            // tel alone here and tel plus auth_code in verifySmsCodeWithTask.
            loadingDialogGetJsonTask.setVerifySmsCode(postParams)
            loadingDialogGetJsonTask.execute()
        }
    }

    /**
     * The first lambda launches the given Intent through smsConsentLauncher, and the second
     * receives message text directly; both parse the code and fill codeEdit.
     */
    private fun startSmsConsent() {
        smsConsentHelper?.startSmsUserConsent(
            { intent ->
                smsConsentLauncher.launch(intent)
            },
            { message ->
                val code = SmsConsentHelper.parseOneTimeCode(message)
                if (code != null) {
                    binding.codeEdit.setText(code)
                }
            }
        )
    }

    /**
     * Started by the code watcher rather than a button. Validates the code field with mode 2, then
     * posts the phone number together with the trimmed code.
     */
    private fun verifySmsCodeWithTask() {
        addValidation(2)
        if (!mAwesomeValidation!!.validate()) {
            return
        }

        // 通信チェック
        if (!WelpStaffApiClient.isNetworkConnected(requireActivity())) {
            showNetworkErrorDialog()
            return
        }

        // The phone field is hidden by now but still holds the number typed before sending, so it
        // is read again here.
        val phoneNumber = binding.phoneNumberEdit.text.toString().trim()

        val postParams = HashMap<String, String>()
        postParams["tel"] = phoneNumber
        postParams["auth_code"] = binding.codeEdit.text.toString().trim()

        binding.progressBar.visibility = View.VISIBLE

        // Fetched before the request so the callback only has to write to it.
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)

        val loadingDialogGetJsonTask = LoadingDialogGetJsonTask(
            activity as? BaseActivity, requireContext(),
            getString(R.string.error_connection_title),
            getString(R.string.error_auth_failed),
            object : LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {
                override fun callback(result: String?) {
                    if (_binding == null) return
                    binding.progressBar.visibility = View.GONE
                    val resultStr = result ?: "{}"
                    try {
                        val json = JSONObject(resultStr)
                        val status = json.optInt("status")
                        if (status == 100) {
                            // Stops the countdown so its ticks do not keep running after
                            // navigation.
                            mTimer?.cancel()

                            // 認証済みの電話番号を保存
                            val editor = pref.edit()
                            editor.putString("phone_number", phoneNumber)
                            editor.apply()

                            currentPersonalData = PersonalData().apply {
                                this.phoneNumber = phoneNumber
                            }

                            // SMS認証完了後は本人確認画面(RegisterIDAuthenticationViewFragment)へ遷移
                            val fragment = RegisterIDAuthenticationViewFragment.newInstance(phoneNumber)
                            val bundle = Bundle()
                            bundle.putString("CALLER_TAG", TAG)
                            bundle.putString("phone_number", phoneNumber)
                            bundle.putParcelable(ParcelableKeys.PERSONAL_DATA.key, currentPersonalData)
                            fragment.arguments = bundle
                            
                            // addToBackStack lets Back return here, and onViewCreated then runs
                            // clearInputFields again.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, fragment, RegisterIDAuthenticationViewFragment.TAG)
                                .addToBackStack(TAG)
                                .commit()
                        } else {
                            val builder = showDialog(
                                getString(R.string.error_auth_failed_title),
                                getString(R.string.error_auth_failed)
                            )
                            builder.create().show()
                            // Clearing lets the user type a new code; empty text is shorter than
                            // six characters, so it does not trigger verification again.
                            binding.codeEdit.setText("")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val builder = showDialog(
                            getString(R.string.error_connection_title),
                            getString(R.string.error_connection_generic)
                        )
                        builder.create().show()
                    }
                }
            }
        )
        loadingDialogGetJsonTask.setVerifySmsCode(postParams)
        loadingDialogGetJsonTask.execute()
    }

    /**
     * Called after each successful send. Disables submit, replaces any running timer and installs
     * the resend click listener.
     */
    private fun startResendTimer() {
        binding.submit.isEnabled = false
        mTimer?.cancel()

        // 再送信までの待ち時間タイマー（60秒）
        mTimer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendTimerText.text = getString(R.string.sms_count_down, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.resendTimerText.text = getString(R.string.sms_count_down, "0")
                // This is the only place where submit is enabled again while the code area is
                // visible.
                binding.submit.isEnabled = true
            }
        }
        mTimer?.start()

        // コード入力中かつボタンが有効なときだけ再送信する
        binding.submit.setOnClickListener {
            // Resend path: sendSmsWithTask posts again and the timer restarts here at once; a
            // successful reply restarts it again from the callback. When the code area is hidden,
            // for example after a reset, the button acts as the first send.
            if (binding.codeInputContainer.visibility == View.VISIBLE && binding.submit.isEnabled) {
                sendSmsWithTask()
                startResendTimer()
            } else if (binding.codeInputContainer.visibility != View.VISIBLE) {
                sendSmsWithTask()
            }
        }
    }

    /**
     * Builds a new validator on every call, so rules from the other mode never pile up. Mode 1
     * checks phoneNumberEditArea and mode 2 checks codeEditArea; any other value leaves a
     * validator with no rules.
     */
    private fun addValidation(mode: Int) {
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)
        when (mode) {
            1 -> {
                // The first rule requires at least one non-whitespace character; the second
                // requires the whole text to match the regex_phone_number resource.
                mAwesomeValidation!!.addValidation(
                    activity,
                    binding.phoneNumberEditArea.id,
                    "(?m)^\\s*\\S+[\\s\\S]*$",
                    R.string.txt_err_invalid_phone_number
                )
                mAwesomeValidation!!.addValidation(
                    activity,
                    binding.phoneNumberEditArea.id,
                    { s -> s.matches(Regex(getString(R.string.regex_phone_number))) },
                    R.string.txt_err_invalid_phone_number
                )
            }
            2 -> {
                mAwesomeValidation!!.addValidation(
                    activity,
                    binding.codeEditArea.id,
                    { s -> s.matches(Regex(getString(R.string.regex_sms_code))) },
                    R.string.txt_err_invalid_phone_number
                )
            }
        }
    }

    private fun clearInputFields() {
        // Clearing is posted to the view's message queue, and the safe calls cover a view
        // destroyed before the runnable runs. The cleared phone text also fires onTextChanged,
        // which keeps submit disabled.
        binding.phoneNumberEdit.post { _binding?.phoneNumberEdit?.setText("") }
        binding.codeEdit.post { _binding?.codeEdit?.setText("") }
        // Nulling this disarms automatic verification until the next send reply arrives.
        mVerificationId = null
        binding.phoneInputContainer.visibility = View.VISIBLE
        binding.codeInputContainer.visibility = View.GONE
        binding.textDescription.text = getString(R.string.sms_auth_enter_phone_number)
        binding.textDescription.visibility = View.VISIBLE
        binding.phoneNumberErrorTextView.visibility = View.GONE
        binding.submit.text = getString(R.string.send)
        binding.submit.isEnabled = false
        binding.resendTimerText.text = ""
        // Cancelling does not bring back the listener set in onViewCreated; if the resend listener
        // is installed it stays, and its second branch handles the hidden code area.
        mTimer?.cancel()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only the phone field uses this fragment as its watcher; codeEdit has its own watcher.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.submit.isEnabled = isNextButtonEnable()
    }

    override fun afterTextChanged(s: Editable?) {}

    private fun isNextButtonEnable(): Boolean {
        val textNumber = binding.phoneNumberEdit.text
        // Enabled only at exactly 11 characters, so 10 or 12 leave the button disabled;
        // sendSmsWithTask still applies its regex rules on top of this.
        return textNumber != null && textNumber.length == 11
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnNextButtonClickListener) {
            mCallback = context
        }
    }

    /**
     * Stops the timer and SMS listening before the binding is dropped, since their callbacks write
     * to views through it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTimer?.cancel()
        mTimer = null
        smsConsentHelper?.stopListening()
        _binding = null
    }
}
