/*
 * Shows an email field and a confirmation field, pre-fills them from saved state, fragment
 * arguments or the "pref_date" SharedPreferences, and enables the next button only while both
 * fields are non-empty. On tap, AwesomeValidation checks both fields, then a GetJsonTask asks the
 * server whether the address is already taken. Only a non-duplicate reply saves the values back to
 * SharedPreferences and hands them to a listener. onAttach takes the listeners from the host
 * activity. The listener method called depends on the registered-user flag from the arguments and
 * on whether the host reports coming from the confirm view.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle

import java.util.Objects

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentRegisterEmailBinding
import jp.co.pelvelia.entity.register.userdata.EmailData
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback

import org.json.JSONException
import org.json.JSONObject

/**
 * 登録画面(メールアドレス入力)
 */
@Deprecated(message = "新規登録ではEメールを登録必須としないため、廃止。")
class RegisterEmailFragment : BaseRegisterFragment(), TextWatcher {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding accessor throws if it is
     * read outside that window.
     */
    private var _binding: FragmentRegisterEmailBinding? = null
    private val binding get() = _binding!!

    /**
     * Rebuilt by addValidation on each onViewCreated; the click handler clears its old errors
     * before validating again.
     */
    private var mAwesomeValidation: AwesomeValidation? = null

    /**
     * Read from the arguments in onViewCreated; when true, the button label and the target
     * listener switch to the registered-user path.
     */
    private var mTransitToRegistered = false

    /** エンティティのキー */
    enum class ParcelableKeys(val key: String) {
        /**
         * These keys are used both when packing arguments and when reading saved instance state.
         */
        EMAILS("Emails"),
        REGISTERED("Registered");
    }

    companion object {
        val TAG: String = RegisterEmailFragment::class.java.name

        /**
         *
         * @param emailData メールアドレス情報保持オブジェクト
         * @param transitToRegistered 登録済みユーザー画面からの遷移の場合は`true`、それ以外では`false`
         * @return このクラスのインスタンス
         */
        fun newInstance(
            emailData: EmailData,
            transitToRegistered: Boolean
        ): RegisterEmailFragment {
            // Putting the data in arguments lets it survive fragment recreation, where
            // onViewCreated reads it back.
            return RegisterEmailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ParcelableKeys.EMAILS.key, emailData)
                    putBoolean(ParcelableKeys.REGISTERED.key, transitToRegistered)
                }
            }
        }
    }

    /**
     * 本画面からの遷移時に必要なイベント用インターフェース
     */
    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {

        /** 確認画面から遷移してきた場合にボタンをタップした時（確認画面へ戻る） */
        fun onBackToConfirmClicked(data: EmailData)

        /** 「次へ」ボタンをタップした時（次画面へ遷移） */
        fun onNextButtonClicked(data: EmailData)
    }

    /**
     * 本画面からの遷移時に必要なイベント用インターフェース
     */
    interface EmailModifiyListener {
        /**
         * 登録済みユーザーによるメールアドレス変更
         *  */
        fun onModifyClick(data: EmailData)
    }

    /**
     * Both are set only in onAttach, and only when the host implements OnNextButtonClickListener.
     */
    private var mCallback: OnNextButtonClickListener? = null
    private var mEmailModifyCallback: EmailModifiyListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentRegisterEmailBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to false when the key is absent.
        mTransitToRegistered = arguments!!.getBoolean(ParcelableKeys.REGISTERED.key, false)

        // Lookup order is saved instance state first, then fragment arguments, then
        // SharedPreferences as the last fallback.
        var email: EmailData? = null
        if (!Objects.isNull(savedInstanceState)) {
            email = savedInstanceState?.getParcelable(ParcelableKeys.EMAILS.key)
        }
        if (Objects.isNull(email)) {
            if (!Objects.isNull(arguments)) {
                email = arguments?.getParcelable(ParcelableKeys.EMAILS.key)
            }
        }
        if (Objects.isNull(email)) {
            // 前画面から何もオブジェクトを受け取らなかった場合は新規にインスタンス化
            // SharedPreferencesに当フラグメント関係の保存データがある場合はそのデータを使う
            email = EmailData()
            // These are the same file and keys written after a successful check, so an accepted
            // address is pre-filled next time; missing keys give "".
            val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            email.email = pref.getString("email", "")
            email.emailConfirm = pref.getString("email_confirm", "")
        }

        // One watcher serves both fields; afterTextChanged recomputes the button state after any
        // edit.
        binding.emailEdit.addTextChangedListener(this)
        binding.emailConfirmEdit.addTextChangedListener(this)

        // The registered-user flag takes precedence over the confirm-view check; either path hides
        // mProgress and relabels the button.
        if (mTransitToRegistered) {
            // 登録済みユーザーからの遷移の場合のラベル設定
            binding.nextPage.text = requireActivity().getString(R.string.register_email_reregister)
            mProgress!!.visibility = View.GONE
        } else if (mCallback!!.isTransitionedConfirmView()) {
            // 確認画面からの遷移の場合のラベル設定
            binding.nextPage.text = requireActivity().getString(R.string.register_modify)
            mProgress!!.visibility = View.GONE
        }
        // setText also fires the watcher, and the explicit enable check below sets the initial
        // button state.
        binding.emailEdit.setText(email!!.email)
        binding.emailConfirmEdit.setText(email.emailConfirm)
        binding.nextPage.isEnabled = isNextButtonEnable()
        addValidation()
        if (Objects.nonNull(mCallback)) {

            binding.nextPage.setOnClickListener {
                // Clearing first removes messages from an earlier tap, so only current failures
                // show.
                mAwesomeValidation!!.clear()
                if (!mAwesomeValidation!!.validate()) {
                    return@setOnClickListener
                }

                // バリデーション通過後、メールアドレスの重複を確認
                val task = GetJsonTask(activity as BaseActivity, requireContext(), object : TaskCallback{
                    override fun onTaskComplete(result: String) {
                        try{
                            val obj = JSONObject(result)
                            // Only a reply with status 100 proceeds; any other status leaves the
                            // screen unchanged and shows no message.
                            if(obj.getInt("status") == 100){
                                val ck = obj.getJSONObject("data").getInt("ck")
                                // A ck of 0 shows the duplicate error and stops; any other value
                                // hides the label and continues.
                                if(ck == 0){
                                    //ck = 0 : 登録済み
                                    binding.emailEditErrorLabel.visibility = View.VISIBLE
                                    binding.emailEditErrorLabel.text =
                                        "登録済みのメールアドレスの為、再度入力してください"
                                    return
                                } else {
                                    binding.emailEditErrorLabel.visibility = View.GONE

                                }

                                // Built from the fields' current text, not from the data restored
                                // in onViewCreated.
                                var email = EmailData()
                                email.email = binding.emailEdit.text.toString()
                                email.emailConfirm = binding.emailConfirmEdit.text.toString()
                                // SharedPreferencesのエディタに入力データを設定
                                val editor = requireActivity()
                                    .getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                                    .edit()
                                // Saving here lets a later visit to this screen pre-fill the
                                // checked values.
                                editor.putString(
                                    "email",
                                    email?.email
                                )
                                editor.putString(
                                    "email_confirm",
                                    email?.emailConfirm
                                )
                                // apply() writes asynchronously, so the listener call below does
                                // not wait for the disk write.
                                editor.apply()

                                // Uses the same precedence as the label choice in onViewCreated:
                                // the registered-user flag first, then the confirm view, then the
                                // normal next step.
                                if (mTransitToRegistered) {
                                    // 登録済みユーザーからの遷移の場合
                                    mEmailModifyCallback!!.onModifyClick(email)
                                } else if (mCallback!!.isTransitionedConfirmView()) {
                                    // 確認画面からの遷移の場合、遷移先は確認画面
                                    mCallback!!.onBackToConfirmClicked(email)
                                } else {
                                    // 通常の遷移（登録済みユーザーではない）場合、次画面へ
                                    mCallback!!.onNextButtonClicked(email)
                                }
                            }
                        } catch (e: JSONException) {
                            // A reply that cannot be parsed shows the same message as a duplicate
                            // address.
                            binding.emailEditErrorLabel.visibility = View.VISIBLE
                            binding.emailEditErrorLabel.text =
                                "登録済みのメールアドレスの為、再度入力してください"
                            return
                        }
                    }
                })
                // Only the first field is sent, because validation has already required the
                // confirmation to match it.
                task.setDoubleCheckEmail(binding.emailEdit.text.toString())
                task.execute()
            }
        }
    }

    /**
     * Each rule is attached to a TextInputLayout id; validate() returns true only when every rule
     * passes, and failures appear on that layout.
     */
    private fun addValidation() {
        //Add validation
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)
        // The field needs at least one non-whitespace character, e.g. "  " fails and " a" passes.
        mAwesomeValidation!!.addValidation(activity, R.id.email_edit_area,
            "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_not_empty)
        // Allows 0 to 100 characters, so a 101-character address fails here even if its format is
        // valid.
        mAwesomeValidation!!.addValidation(activity, R.id.email_edit_area,
            "^.{0,100}$", R.string.txt_err_maxlength_key_100)
        mAwesomeValidation!!.addValidation(activity, R.id.email_edit_area,
            Patterns.EMAIL_ADDRESS, R.string.txt_err_invalid_email)
        mAwesomeValidation!!.addValidation(activity, R.id.email_confirm_edit_area,
            "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_not_empty)
        mAwesomeValidation!!.addValidation(activity, R.id.email_confirm_edit_area,
            "^.{0,100}$", R.string.txt_err_maxlength_key_100)
        mAwesomeValidation!!.addValidation(activity, R.id.email_confirm_edit_area,
            Patterns.EMAIL_ADDRESS, R.string.txt_err_invalid_email)
        // The confirmation field must equal the email field, otherwise the different-email error
        // is shown.
        mAwesomeValidation!!.addValidation(activity, R.id.email_confirm_edit_area,
            R.id.email_edit_area, R.string.txt_err_different_email)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is cast to EmailModifiyListener only after it is found to be an
        // OnNextButtonClickListener.
        if (context is OnNextButtonClickListener) {
            mCallback = context
            mEmailModifyCallback = context as EmailModifiyListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

    override fun getHeaderText(): String {
        return "新規登録：メールアドレス"
    }

    /**
     * Checks emptiness only; for example "a" and "b" enable the button, and format and match are
     * checked on tap.
     */
    private fun isNextButtonEnable(): Boolean {
        return !TextUtils.isEmpty(binding.emailEdit.text.toString()) && !TextUtils.isEmpty(binding.emailConfirmEdit.text.toString())
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every edit in either field.
     */
    override fun afterTextChanged(s: Editable) {
        binding.nextPage.isEnabled = isNextButtonEnable()
    }


}
