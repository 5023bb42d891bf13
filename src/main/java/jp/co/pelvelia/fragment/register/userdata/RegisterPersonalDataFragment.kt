/*
 * Collects a registrant's name, kana, gender, birth date, phone number, postal code, address and
 * nearest station, prefills them, validates them and passes the result to the hosting activity.
 * onViewCreated takes its initial data from saved state, then the fragment arguments, then the
 * "pref_date" SharedPreferences, fills the views and wires listeners; it may also send the
 * setCheckIdStatus request, whose reply overwrites fields. The birth date is kept twice, as
 * birthEdit text and as a LocalDate in its tag, and the birth-date helpers keep the two matched.
 * On submit, local validation runs first, then two server checks run one after the other through
 * callbacks; only when both pass is a PersonalData built, saved to preferences and handed to the
 * listener. Each network callback returns early once the binding has been released.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.os.bundleOf
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import java.text.SimpleDateFormat
import java.util.regex.Pattern
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.LoginActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterPersonalDataBinding
import jp.co.pelvelia.entity.register.userdata.PersonalData
import jp.co.pelvelia.entity.register.userdata.common.Gender
import jp.co.pelvelia.entity.register.userdata.common.ZipCode
import jp.co.pelvelia.fragment.BaseFragment
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.task.response.station.StationList
import jp.co.pelvelia.util.BirthDatePickerHelper
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * 本登録ユーザーデータ入力画面：基本情報
 */
class RegisterPersonalDataFragment : BaseRegisterFragment(), TextWatcher {
    companion object {
        val TAG: String = RegisterEmploymentAreaFragment::class.java.name

        /**
         * Shared by display and parsing of the birth date, so the text written by applyBirthDate
         * can be read back by syncBirthDateFromText; for example 5 April 1990 becomes
         * "1990/04/05".
         */
        private val FORMATTER_YMD = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        /**
         * Request code set on the station search fragment and matched again in onActivityResult.
         */
        const val REQUEST_SEARCH_STATION = 1

        /**
         * The argument may be null; onViewCreated then falls back to the stored preferences.
         */
        fun newInstance(personalData: PersonalData?): RegisterPersonalDataFragment {
            return RegisterPersonalDataFragment().apply {
                arguments = Bundle().also { arguments ->
                    arguments.putParcelable(ParcelableKeys.PERSONAL_DATA.key, personalData)
                }
            }
        }
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView; the async callbacks test it
     * for null before they touch any view.
     */
    private var _binding: FragmentRegisterPersonalDataBinding? = null

    /**
     * Throws if read while _binding is null, so only call it while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Fragmentがアクティビティと関連付けられたときに呼ばれる
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mCallback stays null when the host does not implement the listener, and then the next
        // button gets no click handler in onViewCreated.
        if (context is OnNextButtonClickListener) {
            mCallback = context
        }
    }

    /**
     * Created in addValidation and only used by the next-button handler, which is registered after
     * addValidation has run.
     */
    private var mAwesomeValidation: AwesomeValidation? = null
    private var mCallback: OnNextButtonClickListener? = null

    /**
     * 基本情報入力画面で「次へ」ボタンタップ時のコールバック
     */
    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {
        /**
         * Receives the collected data on a first pass through the registration flow.
         */
        fun onNextButtonClicked(personalData: PersonalData?)
        /**
         * Receives the collected data instead of onNextButtonClicked when the screen was reached
         * from the confirm screen.
         */
        fun onBackToConfirmClicked(personalData: PersonalData?)
    }

    /**
     * ユーザーデータのkey
     */
    enum class ParcelableKeys(val key: String) {
        PERSONAL_DATA("PersonalData")
    }

    override fun getHeaderText(): String {
        return getString(R.string.register_personal_data_header)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentRegisterPersonalDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Viewの状態が復元された時に、生年月日の入力テキストから日付を同期する
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Called after onViewCreated has set the tag to its initial date, so text restored by the
        // framework is parsed again and the tag matches what the user sees.
        syncBirthDateFromText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-op callback below is tied to viewLifecycleOwner and consumes back presses for as
        // long as this view lives.
        if (mCallback?.isTransitionedConfirmView() == true) {
            // 確認画面からの戻り場合は戻るボタン無効化
            binding.header.back.isEnabled = false
            // バックキーも何もしないようにする
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                },
            )
        } else {
            binding.header.back.setOnClickListener {
                // Sends a "PersonalBack" result with an empty payload before popping, so a
                // listener in the parent can react to leaving this screen; the back key path below
                // does the same.
                parentFragmentManager.setFragmentResult(
                    "PersonalBack",
                    bundleOf("bundleKey" to ""),
                )
                parentFragmentManager.popBackStack()
            }
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        parentFragmentManager.setFragmentResult(
                            "PersonalBack",
                            bundleOf("bundleKey" to ""),
                        )
                        parentFragmentManager.popBackStack()
                    }
                },
            )
        }
        // The same preference file is read to prefill the form and written again on successful
        // submit.
        val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // The lookup request is wanted on a fresh start; the checks below can also turn it on.
        var callGetIdStatus: Boolean = savedInstanceState == null
        var personalData: PersonalData? = savedInstanceState?.getParcelable(ParcelableKeys.PERSONAL_DATA.key)
        // 保存状態に無ければ arguments の PersonalData を利用する
        if (personalData == null) {
            // Falling back to arguments also schedules the lookup, even when saved state existed
            // but held no data.
            personalData = arguments?.getParcelable(ParcelableKeys.PERSONAL_DATA.key)
            callGetIdStatus = true
        }
        // Data without a given name is treated as incomplete, so the lookup may fill it in.
        if (personalData != null && personalData.givenName == null) {
            // 名前が未設定の場合は基本情報取得APIを呼び出す
            callGetIdStatus = true
        }
        // personalData が無ければ保存済みの設定値から初期化する
        if (personalData == null) {
            // Only reached when both saved state and arguments have no data; the stored preference
            // values become the starting form.
            personalData = PersonalData()
            // ユーザーの氏名情報（名字）
            personalData.familyName = prefs.getString("name", "")
            // ユーザーの氏名カナ情報（名字）
            personalData.familyNameKana = prefs.getString("name_kana", "")
            // ユーザーの氏名情報（名前）
            personalData.givenName = prefs.getString("given_name", "")
            // ユーザーの氏名カナ情報（名前）
            personalData.givenNameKana = prefs.getString("given_name_kana", "")
            // ユーザーの性別情報
            personalData.gender = Gender.fromCode(prefs.getInt("gender", 0).toString())
            val defaultBirth = BirthDatePickerHelper.defaultBirthday()
            // The date is rebuilt only when all three parts were stored as non-zero values; for
            // example, year 1990, month 4 and day 15 give 1990-04-15, clamped by the helper. A
            // missing part leaves the date null and the field empty.
            if (prefs.getInt("birthday_year", 0) != 0 && prefs.getInt("birthday_month", 0) != 0 && prefs.getInt("birthday_day", 0) != 0) {
                personalData.dateOfBirth = BirthDatePickerHelper.clampToToday(
                    LocalDate.of(
                        prefs.getInt("birthday_year", defaultBirth.year),
                        prefs.getInt("birthday_month", defaultBirth.monthValue),
                        prefs.getInt("birthday_day", defaultBirth.dayOfMonth),
                    ),
                )
            } else {
                personalData.dateOfBirth = null
            }
            // ユーザーの郵便番号
            personalData.zipCode = ZipCode()
            // Depends on the ZipCode object created just above.
            personalData.setZipCode(prefs.getString("zip", ""))
            // ユーザーの住所
            personalData.address = prefs.getString("address", "")
            // ユーザーの追加住所情報
            personalData.additionalAddress = prefs.getString("additional_address", "")
            // ユーザーの最寄り駅情報
            val station = StationList.Station()
            // Station code 0 and an empty name are the values read when no station was stored.
            station.station_cd = prefs.getInt("station_cd", 0)
            station.station_name = prefs.getString("station_name", "")
            personalData.nearestStation = station
        }

        // 確認画面から遷移した場合
        if (mCallback!!.isTransitionedConfirmView()) {
            // From the confirm screen, the button text changes and the progress text is hidden.
            binding.nextPage.text = requireActivity().getString(R.string.register_modify)
            binding.progressTxt.visibility = View.GONE
        }
        binding.givenNameEdit.setText(personalData.givenName)
        binding.familyNameEdit.setText(personalData.familyName)
        binding.givenNameKanaEdit.setText(personalData.givenNameKana)
        binding.familyNameKanaEdit.setText(personalData.familyNameKana)

        // When gender is null no radio button is checked by this block; any value other than MALE
        // or FEMALE checks the male button.
        personalData.gender?.also {
            when (it) {
                Gender.MALE -> {
                    binding.radioMale
                }
                Gender.FEMALE -> {
                    binding.radioFemale
                }
                else -> binding.radioMale
            }?.isChecked = true
        }
        // The phone number always comes from preferences, never from personalData, and it must be
        // in the field before the lookup below reads it.
        binding.phoneNumberEdit.setText(prefs.getString("phone_number", ""))
        // The date is clamped once more so that a date from arguments or saved state also passes
        // through the helper's limit.
        val defaultBirthday = personalData.dateOfBirth?.let { BirthDatePickerHelper.clampToToday(it) }
        personalData.dateOfBirth = defaultBirthday

        defaultBirthday?.run {
            applyBirthDate(this)
        }
        // The tag always holds a LocalDate, even when the text stays empty, so the picker has a
        // starting date.
        val initialBirthday = defaultBirthday ?: BirthDatePickerHelper.defaultBirthday()
        binding.birthEdit.tag = initialBirthday
        // The field cannot take focus by touch (see below), so the click listener opens the picker
        // on a tap, and this listener covers focus that arrives by other means.
        binding.birthEdit.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showBirthDatePicker()
                }
            }
        binding.birthEdit.isFocusableInTouchMode = false
        binding.birthEdit.setOnClickListener { showBirthDatePicker() }
        // Each watched field runs afterTextChanged, which enables the next button again after any
        // edit.
        binding.givenNameEdit.addTextChangedListener(this)
        binding.familyNameEdit.addTextChangedListener(this)
        binding.givenNameKanaEdit.addTextChangedListener(this)
        binding.familyNameKanaEdit.addTextChangedListener(this)
        binding.birthEdit.addTextChangedListener(this)
        binding.phoneNumberEdit.addTextChangedListener(this)

        personalData?.run {
            // Asserts that zipCode is non-null; both the preference path and the data passed in
            // are expected to supply one.
            binding.zipcodeEdit.setText(this.zipCode!!.zipCode)
            binding.addressEdit.setText(this.address)
            binding.additionalAddressEdit.setText(this.additionalAddress)
            // The station object goes into the tag because validation and submit read the station
            // from the tag, not from the text.
            this.nearestStation?.let {
                binding.nearestStationEdit.setText(this.nearestStation?.station_name)
                binding.nearestStationEdit.tag = this.nearestStation
            }
        }
        binding.nearestStationEdit.setOnClickListener {
            BaseFragment.hideKeyboard(this)
            // The current field text is passed on as the starting search text.
            val searchStationFragment: RegisterSearchStationFragment = RegisterSearchStationFragment.Companion.newInstance(binding.nearestStationEdit.text.toString())
            // The result can come back through onActivityResult with this request code or through
            // the fragment result listener below; both update the text and the tag.
            searchStationFragment.setTargetFragment(this, REQUEST_SEARCH_STATION)
            parentFragmentManager.beginTransaction()
                .add(R.id.fragment_container, searchStationFragment, RegisterConfirmFragment.Companion.TAG).addToBackStack(null).commit()
        }
        // Registered with viewLifecycleOwner, so it is removed together with this view.
        parentFragmentManager.setFragmentResultListener("station_result_key", viewLifecycleOwner) { requestKey: String, bundle: Bundle ->
            bundle.getParcelable<StationList.Station?>("station_result_key")?.let { station ->
                binding.nearestStationEdit.setText(station.station_name)
                binding.nearestStationEdit.tag = station
            }
        }
        binding.zipcodeEdit.addTextChangedListener(this)
        // The postal code lookup runs only when the field loses focus while holding text; leaving
        // it empty sends no request.
        binding.zipcodeEdit.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && (binding.zipcodeEdit.text.toString() != "")) {
                    val apiTask =
                        GetJsonTask(activity as BaseActivity, requireContext(), TaskCallback { output: String ->
                            if (_binding == null) return@TaskCallback
                            try {
                                val json = JSONObject(output)
                                // Only status 200 is used; any other status leaves the address
                                // unchanged without an error message.
                                if (json.getInt("status") == 200) {
                                    val results = json.getJSONArray("results")
                                    // Only the first result is used; an empty array throws, and
                                    // the catch below swallows it.
                                    val firstMatch = results.getJSONObject(0)
                                    // The three parts are joined with no separator and replace
                                    // whatever the user typed in the address field.
                                    binding.addressEdit.setText(firstMatch.getString("address1") + firstMatch.getString("address2") + firstMatch.getString("address3"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    apiTask.setZip(binding.zipcodeEdit.text.toString())
                    apiTask.execute()
                }
            }
        binding.addressEdit.addTextChangedListener(this)
        binding.additionalAddressEdit.addTextChangedListener(this)
        binding.nearestStationEdit.addTextChangedListener(this)
        // Enabled on purpose; errors are shown by validation when the button is tapped.
        binding.nextPage.isEnabled = true

        // Never sent after a return from the confirm screen, because that would overwrite the
        // user's edits.
        if (callGetIdStatus) {
            // 確認画面から遷移した場合は基本情報取得APIを呼ばない
            if (mCallback?.isTransitionedConfirmView() != true) {
                getIdStatus()
            }
        }

        if (mCallback != null) {
            addValidation()
            binding.nextPage.setOnClickListener { view: View ->
                mAwesomeValidation!!.clear()
                // clear() removes earlier error marks first, so only the current failures are
                // shown; if any rule fails, no network check is sent.
                if (!mAwesomeValidation!!.validate()) {
                    return@setOnClickListener
                }
                // The profile check must pass before the tel check is sent; each callback runs
                // after its server reply, and a false result ends the chain silently.
                checkDoubleCheckProfileTask { checkResult ->
                    if (!checkResult) {
                        return@checkDoubleCheckProfileTask
                    }
                    checkDoubleCheckTelTask { check ->
                        val prefs: SharedPreferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                        if (check) {
                            // Any checked button other than the female button, or none at all,
                            // counts as MALE.
                            val gender = if (binding.radioGroupGendar.checkedRadioButtonId == R.id.radio_female) Gender.FEMALE else Gender.MALE
                            val personalData: PersonalData = PersonalData()
                            personalData.familyName = binding.familyNameEdit.text.toString()
                            personalData.familyNameKana = binding.familyNameKanaEdit.text.toString()
                            personalData.givenName = binding.givenNameEdit.text.toString()
                            personalData.givenNameKana = binding.givenNameKanaEdit.text.toString()
                            // The date is taken from the tag rather than by parsing the text; the
                            // birth-date helpers keep the tag a LocalDate.
                            personalData.dateOfBirth = binding.birthEdit.tag as LocalDate
                            personalData.gender = gender
                            personalData.phoneNumber = binding.phoneNumberEdit.text.toString()
                            personalData.setZipCode(binding.zipcodeEdit.text.toString())
                            personalData.address = binding.addressEdit.text.toString()
                            personalData.additionalAddress = binding.additionalAddressEdit.text.toString()
                            // The station comes from the tag, which only a station picked from the
                            // search screen sets.
                            personalData.nearestStation = binding.nearestStationEdit.tag as StationList.Station
                            // Saves the submitted values so a later visit can prefill the form
                            // from them; the KTX edit with default arguments writes with apply,
                            // not commit.
                            prefs.edit {
                                putString("name", personalData.familyName)
                                putString("name_kana", personalData.familyNameKana)
                                putString("given_name", personalData.givenName)
                                putString("given_name_kana", personalData.givenNameKana)
                                val dob = personalData.dateOfBirth!!
                                putInt("birthday_year", dob.year)
                                putInt("birthday_month", dob.monthValue)
                                putInt("birthday_day", dob.dayOfMonth)
                                putInt("gender", personalData.gender!!.code)
                                putString("zip", personalData.zipCode?.zipCode)
                                putString("address", personalData.address)
                                putString("additional_address", personalData.additionalAddress)
                                val station = personalData.nearestStation!!
                                putInt("station_cd", station.station_cd)
                                putString("station_name", station.station_name)
                            }
                            // The same flag that changed the button text decides which listener
                            // method gets the data.
                            if (mCallback!!.isTransitionedConfirmView()) {
                                mCallback!!.onBackToConfirmClicked(personalData)
                            } else {
                                mCallback!!.onNextButtonClicked(personalData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * バリデーションの設定
     */
    private fun addValidation() {
        // 未入力時の処理
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT).apply {
            // Each field below can get several rules; a text must pass all of them, and each
            // failing rule shows its own message.
            setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)
            // This pattern needs at least one non-blank character, so "   " fails while " Sato"
            // passes; the same not-empty pattern is used for the fields below.
            addValidation(
                activity,
                R.id.family_name_edit_area,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty,
            )
            // Allows up to 20 characters, so an empty value passes this rule and is reported only
            // by the not-empty rule.
            addValidation(activity, R.id.family_name_edit_area, "^.{0,20}$", R.string.txt_err_maxlength_key_20)
            addValidation(
                activity,
                R.id.given_name_edit_area,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty,
            )
            addValidation(activity, R.id.given_name_edit_area, "^.{0,20}$", R.string.txt_err_maxlength_key_20)
            addValidation(
                activity,
                R.id.family_name_kana_edit_area,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty,
            )
            addValidation(activity, R.id.family_name_kana_edit_area, "^.{0,10}$", R.string.txt_err_maxlength_key_10)
            // Pattern.matches needs the whole text to match the pattern stored in regex_katakana,
            // not just part of it.
            addValidation(
                activity,
                R.id.family_name_kana_edit_area,
                { view -> Pattern.matches(getString(R.string.regex_katakana), view) },
                R.string.txt_err_invalid_kana,
            )
            addValidation(
                activity,
                R.id.given_name_kana_edit_area,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty,
            )
            addValidation(activity, R.id.given_name_kana_edit_area, "^.{0,10}$", R.string.txt_err_maxlength_key_10)
            addValidation(
                activity,
                R.id.given_name_kana_edit_area,
                { view -> Pattern.matches(getString(R.string.regex_katakana), view) },
                R.string.txt_err_invalid_kana,
            )
            addValidation(
                activity,
                R.id.birth_edit_area,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty,
            )
            // Parses the shown text with the date_format_ymd_slash resource pattern rather than
            // reading the tag.
            addValidation(
                activity,
                R.id.birth_edit_area,
                { view: String? ->
                    try {
                        // Empty text passes here so only the not-empty rule reports it.
                        if (view == null || view.isEmpty()) return@addValidation true
                        val formatter = DateTimeFormatter.ofPattern(getString(R.string.date_format_ymd_slash))
                        val dateOfBirth = LocalDate.parse(view, formatter)
                        // A date equal to the helper's default birthday passes; one day later
                        // fails. Any parse error lands in the catch and fails the rule.
                        return@addValidation !dateOfBirth.isAfter(BirthDatePickerHelper.defaultBirthday())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@addValidation false
                    }
                },
                R.string.txt_err_birth_before,
            )
            addValidation(
                activity,
                R.id.zipcode_edit_layout,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.txt_err_not_empty,
            )
            // The postal code must match the regexp_zipcode resource pattern as well as being
            // non-blank.
            addValidation(activity, R.id.zipcode_edit_layout, Pattern.compile(getString(R.string.regexp_zipcode)), R.string.txt_err_invalid_zipcode)
            addValidation(activity, R.id.address_edit_layout, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_not_empty)
            addValidation(activity, R.id.address_edit_layout, "^.{0,30}$", R.string.txt_err_only_english_addr)
            addValidation(activity, R.id.additional_address_edit_layout, "^.{0,30}$", R.string.txt_err_only_english_addr)
            // Reads the tag, not the text, so typed text with no station picked fails, and a
            // picked station with a blank name fails too.
            addValidation(
                activity,
                R.id.nearest_station_edit_layout,
                { view ->
                    val text = (binding.nearestStationEdit.tag as? StationList.Station)?.station_name
                    text != null && text.isNotEmpty()
                },
                R.string.txt_err_not_empty,
            )
        }
    }

    private fun getIdStatus() {
        val activity = requireActivity()
        // With no connection, a dialog is shown and no request is sent.
        if (!WelpStaffApiClient.isNetworkConnected(activity)) {
            showNetworkErrorDialog()
            return
        }
        // Only the phone number is sent, read from the field that onViewCreated filled from
        // preferences.
        val apiParm = hashMapOf<String, String>()
        apiParm["tel"] = binding.phoneNumberEdit.text.toString()
        val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // Hidden again at the start of the reply handler, before the reply is parsed.
        binding.progressBar.visibility = View.VISIBLE
        val apiTask =
            GetJsonTask(getActivity() as BaseActivity, requireContext(), TaskCallback { output: String ->
                if (_binding == null) return@TaskCallback
                try {
                    binding.progressBar.visibility = View.GONE
                    val json = JSONObject(output)
                    // Fields are filled only when status is 100 and data.next equals "prof"; any
                    // other reply leaves the form as it is.
                    if (json.getInt("status") == 100) {
                        val data = json.getJSONObject("data")
                        val next = data.getString("next")
                        if (next == "prof") {
                            binding.familyNameEdit.setText(data.getString("staff_name1"))
                            binding.givenNameEdit.setText(data.getString("staff_name2"))
                            // Each part arrives as a string; text that is not a number throws
                            // NumberFormatException, and the catch below handles it.
                            val year = data.getString("year").toInt()
                            val month = data.getString("month").toInt()
                            val day = data.getString("day").toInt()
                            val localDate = LocalDate.of(year, month, day)
                            // Clamped and written to both the text and the tag through
                            // applyBirthDate, so the form stays consistent.
                            applyBirthDate(BirthDatePickerHelper.clampToToday(localDate))

                            // 性別
                            Gender.fromCode(data.getString("seibetu_cd"))?.also {
                                // Same radio selection as in onViewCreated; a code that gives null
                                // changes no selection.
                                when (it) {
                                    Gender.MALE -> {
                                        binding.radioMale
                                    }
                                    Gender.FEMALE -> {
                                        binding.radioFemale
                                    }
                                    else -> binding.radioMale
                                }?.isChecked = true
                            }
                            binding.zipcodeEdit.setText(data.getString("zip"))
                            binding.addressEdit.setText(data.getString("addr1"))
                            binding.additionalAddressEdit.setText(data.getString("addr2"))
                            // Written with commit = true, so the value is on disk before the call
                            // returns.
                            prefs.edit(commit = true) { putString("zairyu_cd", data.getString("zairyu_cd")) }
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or field error is logged and the form keeps its earlier values.
                    Log.v("RegisterPersonalDataFragment", getString(R.string.log_message_temp_registration_failed))
                    e.printStackTrace()
                }
            })
        apiTask.setCheckIdStatus(apiParm)
        apiTask.execute()
    }

    /**
     * Sends phone number, family name and given name, then reports true only for a status 100
     * reply whose data.ck is not 0.
     */
    private fun checkDoubleCheckProfileTask(callback: (Boolean) -> Unit) {
        val apiParm = hashMapOf<String, String>()
        apiParm["tel"] = binding.phoneNumberEdit.text.toString()
        apiParm["sei"] = binding.familyNameEdit.text.toString()
        apiParm["mei"] = binding.givenNameEdit.text.toString()
        // If _binding is null when the reply arrives, the callback is never called and the submit
        // chain ends.
        binding.progressBar.visibility = View.VISIBLE
        val doubleHandler = GetJsonTask(activity as BaseActivity, requireContext(), TaskCallback { output: String ->
            if (_binding == null) return@TaskCallback
            try {
                binding.progressBar.visibility = View.GONE
                val json = JSONObject(output)
                if (json.getInt("status") == 100) {
                    val data = json.getJSONObject("data")
                    // With data.ck equal to 0, the server's reason is shown and false is reported
                    // at once, without waiting for the dialog; OK restarts LoginActivity with
                    // CLEAR_TOP, Cancel only closes the dialog.
                    if (data.getInt("ck") == 0) {
                        showDialog("", data.getString("reason")).setPositiveButton(android.R.string.ok
                        ) { _, _ ->
                            val intent = Intent(requireActivity(), LoginActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }.setNegativeButton(getString(R.string.dialog_cancel), null)
                            .show()
                        callback(false)
                    } else {
                        callback(true)
                    }
                } else {
                    // Any status other than 100, or any parse error below, reports false with no
                    // message.
                    callback(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
            }
        })
        doubleHandler.setDoubleCheckProfile(apiParm)
        doubleHandler.execute()
    }

    /**
     * Sends phone number and birth date; the reply is handled exactly as in
     * checkDoubleCheckProfileTask.
     */
    private fun checkDoubleCheckTelTask(callback: (Boolean) -> Unit) {
        // ユーザーのフォーマット済み生年月日情報
        val formattedDateOfBirth = SimpleDateFormat(getString(R.string.date_format_ymd_slash)).parse(binding.birthEdit.text.toString())

        // The two-letter patterns zero-pad, so 5 April 1990 is sent as year "1990", month "04" and
        // day "05".
        val year = SimpleDateFormat("yyyy").format(formattedDateOfBirth)
        val month = SimpleDateFormat("MM").format(formattedDateOfBirth)
        val day = SimpleDateFormat("dd").format(formattedDateOfBirth)
        val apiParm = hashMapOf<String, String>()
        apiParm["tel"] = binding.phoneNumberEdit.text.toString()
        apiParm["year"] = year
        apiParm["month"] = month
        apiParm["day"] = day
        // Runs only after the profile check has returned true.
        binding.progressBar.visibility = View.VISIBLE
        val doubleHandler = GetJsonTask(activity as BaseActivity, requireContext(), TaskCallback { output: String ->
            if (_binding == null) return@TaskCallback
            try {
                binding.progressBar.visibility = View.GONE
                val json = JSONObject(output)
                if (json.getInt("status") == 100) {
                    val data = json.getJSONObject("data")
                    if (data.getInt("ck") == 0) {
                        showDialog("", data.getString("reason")).setPositiveButton(android.R.string.ok
                        ) { _, _ ->
                            val intent = Intent(requireActivity(), LoginActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }.setNegativeButton(getString(R.string.dialog_cancel), null)
                            .show()
                        callback(false)
                    } else {
                        callback(true)
                    }
                } else {
                    callback(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
            }
        })
        doubleHandler.setDoubleCheckTel(apiParm)
        doubleHandler.execute()
    }

    /**
     * ■Activityからのコールバック
     * - 最寄り駅取得Fragmentからの結果受け取り
     * @param requestCode
     * @param resultCode
     * @param data　intentの諸情報
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the station search request is handled here; other request codes go to the
        // superclass.
        if (requestCode == REQUEST_SEARCH_STATION) {
            // A cancelled search leaves the current station unchanged.
            if (resultCode != Activity.RESULT_OK) return
            // The picked station comes in the "Station" extra and is stored as text and tag, like
            // the fragment result path.
            val station = data!!.getParcelableExtra<StationList.Station>("Station")
            Log.v(RegisterSearchStationFragment::class.java.name, getString(R.string.log_message_station_search_result, station!!.station_name, station.station_cd))
            binding.nearestStationEdit.setText(station.station_name)
            binding.nearestStationEdit.tag = station
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Any change to a watched field re-enables the next button; programmatic setText also triggers
     * this.
     */
    override fun afterTextChanged(s: Editable) {
        binding.nextPage.isEnabled = true
    }

    /**
     * Opens the helper's dialog at the current date; the chosen date goes through applyBirthDate.
     */
    private fun showBirthDatePicker() {
        val initialDate = getCurrentBirthDate()
        BirthDatePickerHelper.createDatePickerDialog(requireActivity(), initialDate) { date ->
            applyBirthDate(date)
        }.show()
    }

    /**
     * Picks the tag date, or the helper's default birthday when the tag is not a LocalDate, then
     * clamps it.
     */
    private fun getCurrentBirthDate(): LocalDate {
        val storedDate = binding.birthEdit.tag as? LocalDate
        val fallback = storedDate ?: BirthDatePickerHelper.defaultBirthday()
        val clamped = BirthDatePickerHelper.clampToToday(fallback)
        val formatted = clamped.format(FORMATTER_YMD)
        // Rewrites the text only when it is non-empty and differs from the clamped date, so an
        // empty field stays empty until a date is picked.
        if (binding.birthEdit.text?.isNotEmpty() == true && binding.birthEdit.text.toString() != formatted) {
            binding.birthEdit.setText(formatted)
        }
        // Saves the clamped date, so the picker and submit see the same value.
        binding.birthEdit.tag = clamped
        return clamped
    }

    /**
     * Writes the date to both text and tag after clamping, so callers may pass any date.
     */
    private fun applyBirthDate(date: LocalDate) {
        val clamped = BirthDatePickerHelper.clampToToday(date)
        binding.birthEdit.setText(clamped.format(FORMATTER_YMD))
        binding.birthEdit.tag = clamped
    }

    private fun syncBirthDateFromText() {
        // An empty field leaves the tag as it is.
        val current = binding.birthEdit.text?.toString()?.takeIf { it.isNotEmpty() } ?: return
        // Text that does not fit yyyy/MM/dd is ignored silently, and the tag keeps its earlier
        // date.
        runCatching { LocalDate.parse(current, FORMATTER_YMD) }
            .onSuccess { applyBirthDate(it) }
    }

    /**
     * Viewのバインドを解放する
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; replies that arrive later see null and return without touching
        // views.
        _binding = null
    }
}
