/*
 * Shows the password step of user registration, with a password field, a confirm field, a
 * show-password toggle and a next button. The view is filled in onViewCreated, which builds the
 * validators through addValidation and hooks the next button to the host activity captured in
 * onAttach. The entered values and the toggle state are stored in the "pref_date" shared
 * preferences, which also feed the fields when the confirm screen sends the user back here. A
 * valid submit goes to onBackToConfirmClicked or onNextButtonClicked, chosen by the host's
 * isTransitionedConfirmView flag.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation
import java.util.Objects
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentRegisterPasswordBinding
import jp.co.pelvelia.entity.register.userdata.PasswordData
import jp.co.pelvelia.entity.register.userdata.common.Password

class RegisterPasswordFragment : BaseRegisterFragment(), TextWatcher {
    enum class ParcelableKeys(val key: String) {
        PASSWORDS("Passwords");
    }

    private var _binding: FragmentRegisterPasswordBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun getHeaderText(): String
        = getString(R.string.register_password_header)

    /**
     * Must be implemented by the host activity, since onAttach is the only place mCallback is set.
     */
    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {
        fun onBackToConfirmClicked(data: PasswordData?)
        fun onNextButtonClicked(data: PasswordData?)
    }

    private var mCallback: OnNextButtonClickListener? = null
    private var mAwesomeValidation: AwesomeValidation? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentRegisterPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When returning from the confirm screen, both the header back button and the system back
        // press are disabled, so the user can only leave through the next button.
        if (mCallback != null && mCallback!!.isTransitionedConfirmView) {
            val backButton = binding.header.back
            backButton.isEnabled = false

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    // Left empty on purpose: the callback consumes back presses while the view
                    // lifecycle is active.
                    override fun handleOnBackPressed() {
                    }
                })
        }

        val preferences = requireActivity().getSharedPreferences("pref_date", Activity.MODE_PRIVATE)

        // The data is looked up in order: saved state, then fragment arguments, then the stored
        // preferences.
        var passwordData = if (Objects.nonNull(savedInstanceState))
            savedInstanceState!!.getParcelable<PasswordData>(ParcelableKeys.PASSWORDS.key)
        else null

        if (Objects.isNull(passwordData)) {
            val bundle = arguments
            if (Objects.nonNull(bundle)) passwordData = arguments!!.getParcelable<PasswordData>(ParcelableKeys.PASSWORDS.key)
        }

        if (Objects.isNull(passwordData)) {
            passwordData = PasswordData()
            passwordData.password = Password().apply { password = preferences.getString("password", "") }
            passwordData.passwordConfirm = Password().apply {
                password = preferences.getString("password_confirm", "")
            }
        }

        if (mCallback!!.isTransitionedConfirmView) {
            // Back from the confirm screen, the fields are refilled from the preferences written
            // by the last submit, and the button label switches to the modify text.
            binding.passwordEdit.setText(preferences.getString("password", ""))
            binding.passwordConfirmEdit.setText(preferences.getString("password_confirm", ""))
            binding.nextPage.text = requireActivity().getString(R.string.register_modify)
            mProgress!!.visibility = View.GONE
        } else {
            // A stored "1" means the toggle was on at the last submit; in that case the end icons
            // of both layouts are hidden.
            if ("1" == preferences.getString("password_display", "")) {
                binding.passwordEditLayout.isEndIconVisible = false
                binding.passwordConfirmEditLayout.isEndIconVisible = false
            }
        }

        binding.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.passwordEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.passwordConfirmEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordConfirmEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            // Changing the input type can move the cursor, so it is put back at the end of each
            // field.
            binding.passwordEdit.setSelection(binding.passwordEdit.text.length)
            binding.passwordConfirmEdit.setSelection(binding.passwordConfirmEdit.text.length)
        }

        binding.passwordEdit.setSelection(binding.passwordEdit.text.length)
        binding.passwordConfirmEdit.setSelection(binding.passwordConfirmEdit.text.length)

        binding.passwordEdit.addTextChangedListener(this)
        binding.passwordConfirmEdit.addTextChangedListener(this)

        binding.nextPage.isEnabled = true

        addValidation()

        if (Objects.nonNull(mCallback)) {
            binding.nextPage.setOnClickListener {
                // Old errors are cleared first so that each press shows only the result of the
                // current check.
                mAwesomeValidation!!.clear()
                if (!mAwesomeValidation!!.validate()) {
                    return@setOnClickListener
                }

                val password = Password()
                password.password = binding.passwordEdit.text.toString()

                // Only the password is passed on; the confirm value is kept in the preferences
                // alone.
                val passwordData = PasswordData()
                passwordData.password = password

                // Both fields and the toggle state are saved before routing, so a later return
                // from the confirm screen can restore them.
                val pref = requireActivity().getSharedPreferences("pref_date", Activity.MODE_PRIVATE)
                val editor = pref.edit()

                editor.putString("password", binding.passwordEdit.text.toString())
                editor.putString("password_confirm", binding.passwordConfirmEdit.text.toString())
                editor.putString("password_display", if (binding.passwordToggle.isChecked) "1" else "0")
                editor.apply()

                if (mCallback!!.isTransitionedConfirmView) {
                    mCallback!!.onBackToConfirmClicked(passwordData)
                } else {
                    mCallback!!.onNextButtonClicked(passwordData)
                }
            }
        }
    }

    private fun addValidation() {
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

        // Requires at least one letter and one digit and nothing else; lengths 1..7 are left to the length check
        val passwordPatternValidator = SimpleCustomValidation {
            // Only lengths of 8 or more are scanned. For example, "abc12345" passes, "abcdefgh"
            // fails for lacking a digit, and "abc_1234" fails on the underscore. The ranges are
            // ASCII only, so any other character counts as forbidden.
            if (it?.isNotEmpty() == true && it.length !in 1..7) {
                var isHalfLetter = false
                var isHalfDigit = false
                var isContainsForbidden = false

                for (char in it) {
                    if (!isHalfLetter && (char in 'a'..'z' || char in 'A'..'Z')) isHalfLetter = true
                    if (!isHalfDigit && char in '0'..'9') isHalfDigit = true
                    if (!isContainsForbidden && !(char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9')) isContainsForbidden = true
                }

                return@SimpleCustomValidation isHalfLetter && isHalfDigit && !isContainsForbidden
            }

            true
        }

        // The pattern needs at least one non-whitespace character, so an all-space entry such as "
        // " fails, while " a" passes.
        mAwesomeValidation!!.addValidation(
            activity, R.id.password_edit_layout, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.txt_err_not_empty
        )
        mAwesomeValidation!!.addValidation(activity, R.id.password_edit_layout, {
            return@addValidation try {
                // An empty entry passes here and is left to the not-empty check; otherwise 8 to 20
                // characters inclusive are accepted, so 21 fails.
                if (it?.isNotEmpty() == true) it.length in 8..20
                else true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }, R.string.txt_err_password_length)
        mAwesomeValidation!!.addValidation(
            activity, R.id.password_edit_layout, passwordPatternValidator, R.string.txt_err_invalid_password
        )

        mAwesomeValidation!!.addValidation(
            activity, R.id.password_confirm_edit_layout, "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.txt_err_not_empty
        )
        // The confirm field gets the same three checks as the password field, in the same order.
        mAwesomeValidation!!.addValidation(activity, R.id.password_confirm_edit_layout, {
            return@addValidation try {
                if (it?.isNotEmpty() == true) it.length in 8..20
                else true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }, R.string.txt_err_password_length)
        mAwesomeValidation!!.addValidation(
            activity, R.id.password_confirm_edit_layout, passwordPatternValidator,
            R.string.txt_err_invalid_password
        )

        // Confirmation check: the text of the confirm layout must equal the password layout's
        // text, or the different-password error is shown on the confirm field.
        mAwesomeValidation!!.addValidation(
            activity, R.id.password_confirm_edit_layout, R.id.password_edit_layout,
            R.string.txt_err_different_password
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves mCallback null, and then no click
        // listener is set on the next button.
        if (context is OnNextButtonClickListener) {
            mCallback = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so that the destroyed view is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // nothing
    }

    override fun afterTextChanged(s: Editable) {
        // Each edit in either field sets the next button enabled again.
        binding.nextPage.isEnabled = true
    }

    companion object {
        val TAG: String = RegisterPasswordFragment::class.java.name

        /**
         * The given data, which may be null, is stored in the arguments; onViewCreated reads it
         * only when no saved state holds it.
         */
        fun newInstance(passwordData: PasswordData?): RegisterPasswordFragment {
            val instance = RegisterPasswordFragment()

            val bundle = Bundle()
            bundle.putParcelable(ParcelableKeys.PASSWORDS.key, passwordData)
            instance.arguments = bundle

            return instance
        }
    }
}
