/*
 * Collects a registration zip code, address, additional address and nearest station, and passes
 * the result to the host activity. Data is taken from saved state first, then from the fragment
 * arguments, then from the "pref_date" shared preferences, and is shown in the edit fields. When
 * the zip field loses focus, GetJsonTask looks up the address and fills in the address field.
 * Tapping the station field opens a search fragment whose result comes back through
 * onActivityResult into the field's tag. On submit the fields are validated, written back to
 * preferences and sent to the listener that onAttach set, so attachment must come before
 * onViewCreated.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import java.util.Objects
import java.util.regex.Pattern
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentRegisterUserAddressBinding
import jp.co.pelvelia.entity.register.userdata.UserAddressData
import jp.co.pelvelia.entity.register.userdata.common.ZipCode
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.task.response.station.StationList
import org.json.JSONException
import org.json.JSONObject

/**
 * 新規登録・ユーザーデータ入力②
 * 住所・最寄り駅
 */
@Deprecated("本人認証・SMS認証対応により、プロフィール入力画面に画面項目を統合したため廃止")
class RegisterUserAddressFragment : BaseRegisterFragment(), TextWatcher {

    /**
     * Built at the end of onViewCreated and only used inside the next-button click handler, which
     * can't run until after the view is set up.
     */
    private var mAwesomeValidation: AwesomeValidation? = null

    /**
     * Changes only on load or on a successful submit, never on each keystroke, so
     * onSaveInstanceState stores the last loaded or submitted data.
     */
    private var mUserAddressData: UserAddressData? = null

    override fun getHeaderText(): String
        = "新規登録：住所"

    /**
     * Set only when the host activity implements the listener; onViewCreated reads it with !! to
     * check whether the user came from the confirm view.
     */
    private var mCallback: OnNextButtonClickListener? = null

    // viewBinding（onDestroyViewで解放する）
    private var _binding: FragmentRegisterUserAddressBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window because
     * _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegisterUserAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sources are checked in order: saved state, then arguments, then preferences. Each
        // later source is used only if the earlier ones gave null.
        if (Objects.nonNull(savedInstanceState)) {
            mUserAddressData = savedInstanceState!!.getParcelable(ParcelableKeys.ADDRESS.key)
        }

        if (Objects.isNull(mUserAddressData)) {
            val arguments = arguments

            if (Objects.nonNull(arguments)) {
                mUserAddressData = arguments!!.getParcelable(ParcelableKeys.ADDRESS.key)
            }
        }

        if (Objects.isNull(mUserAddressData)) {

            mUserAddressData = UserAddressData().also {
                it.zipCode = ZipCode()
            }

            // The keys match those written on submit. When nothing is stored, the station gets
            // code 0 and an empty name, but it is still a non-null Station object.
            requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE).apply {
                mUserAddressData!!.setZipCode(getString("zip", ""))
                mUserAddressData!!.address = getString("address", "")
                mUserAddressData!!.additionalAddress = getString("additional_address", "")
                mUserAddressData!!.nearestStation =
                    StationList.Station().also {
                        it.station_cd = getInt("station_cd", 0)
                        it.station_name = getString("station_name", "")
                    }
            }
        }
        // 確認画面からの遷移だった場合は修正ボタンとする
        // プログレスを非表示にする
        if(mCallback!!.isTransitionedConfirmView) {
            // The label changes to the modify text, and the click handler then calls
            // onBackToConfirmClicked instead of onNextButtonClicked.
            binding.nextPage.text = requireActivity().getString(R.string.register_modify)
            mProgress!!.visibility = View.GONE
        }

        if (Objects.nonNull(mUserAddressData)) {
            binding.zipcodeEdit.setText(mUserAddressData!!.zipCode?.zipCode)
            binding.addressEdit.setText(mUserAddressData!!.address)
            binding.additionalAddressEdit.setText(mUserAddressData!!.additionalAddress)
            if (Objects.nonNull(mUserAddressData!!.nearestStation)) {
                val station = mUserAddressData!!.nearestStation
                binding.nearestStationEdit.setText(station?.station_name)
                // The tag, not the text, holds the full Station. The submit handler and the
                // station validator both read it.
                binding.nearestStationEdit.setTag(mUserAddressData!!.nearestStation)
            }
        }

        // 駅検索画面表示
        binding.nearestStationEdit.setOnClickListener { v ->
            // キーボード隠す
            hideKeyboard(this@RegisterUserAddressFragment)
            // 駅検索画面へ遷移
            val searchStationFragment = RegisterSearchStationFragment.newInstance(
                binding.nearestStationEdit.text.toString())
            // The request code sends the chosen station back to onActivityResult. Using add with
            // addToBackStack keeps this fragment underneath, so going back returns to it.
            searchStationFragment.setTargetFragment(this@RegisterUserAddressFragment, REQUEST_SEARCH_STATION)
            parentFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, searchStationFragment, RegisterConfirmFragment.TAG)
                .addToBackStack(null)
                .commit()
        }

        // Each watched field calls afterTextChanged, which recomputes whether the next button is
        // enabled.
        binding.zipcodeEdit.addTextChangedListener(this)
        binding.zipcodeEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && binding.zipcodeEdit.text.toString() != "") {
                // The lookup runs only when focus leaves a zip field that is not empty.
                val task = GetJsonTask(activity as BaseActivity,
                    requireContext(),
                    TaskCallback { response ->
                        try {
                            val rootJson = JSONObject(response)

                            // Only the first result is used, with its three parts joined and no
                            // separator; for example "A", "B" and "C" give "ABC". A missing or
                            // empty "results" array throws JSONException, which is swallowed, so
                            // the address field stays unchanged.
                            if (rootJson.getInt("status") == 200) {
                                val resultsJsonArray = rootJson.getJSONArray("results")
                                val resultJson = resultsJsonArray.getJSONObject(0)
                                val address1 = resultJson.getString("address1")
                                val address2 = resultJson.getString("address2")
                                val address3 = resultJson.getString("address3")
                                // Setting the text fires afterTextChanged, so the button state
                                // refreshes.
                                binding.addressEdit.setText(address1 + address2 + address3)
                            }
                        } catch (ex: JSONException) {
                            // Do nothing.
                        }
                    })
                task.setZip(binding.zipcodeEdit.text.toString())
                task.execute()
            }
        }
        binding.addressEdit.addTextChangedListener(this)
        binding.additionalAddressEdit.addTextChangedListener(this)

        binding.nearestStationEdit.addTextChangedListener(this)
        // Sets the initial state from the prefilled values before any typing happens.
        binding.nextPage.isEnabled = isNextButtonEnable
        if (Objects.nonNull(mCallback)) {
            binding.nextPage.setOnClickListener {
                // Clears the previous error messages so that only the current failures are shown.
                mAwesomeValidation!!.clear()

                // 入力チェック
                if (mAwesomeValidation!!.validate()) {

                    val userAddressData = UserAddressData().apply {
                        setZipCode(binding.zipcodeEdit.text.toString())
                        address = binding.addressEdit.text.toString()
                        additionalAddress = binding.additionalAddressEdit.text.toString()
                        // The station validator has already required a non-null tag, so the cast
                        // gets a Station.
                        nearestStation = binding.nearestStationEdit.tag as StationList.Station
                    }
                    mUserAddressData = userAddressData

                    // 入力された住所・最寄り駅をPrefに保存する
                    val prefs =
                        requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                    // The apply call writes in the background. The saved values prefill this
                    // screen the next time it opens without saved state or arguments.
                    prefs.edit().let {
                        it.putString("zip", userAddressData.zipCode?.zipCode)
                        it.putString("address", userAddressData.address)
                        it.putString("additional_address", userAddressData.additionalAddress)
                        it.putInt("station_cd", userAddressData.nearestStation!!.station_cd)
                        it.putString("station_name", userAddressData.nearestStation!!.station_name)
                        it.apply()
                    }

                    // 確認画面からの遷移だった場合は確認画面へ戻る
                    if(mCallback!!.isTransitionedConfirmView) {
                        mCallback!!.onBackToConfirmClicked(userAddressData)
                    }
                    else {
                        mCallback!!.onNextButtonClicked(userAddressData)
                    }
                }
            }
        }

        // 入力チェックの設定
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        // With the TEXT_INPUT_LAYOUT style, errors appear on the TextInputLayouts named by the
        // layout ids below.
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

        // The zip format comes from a string resource, so changing that resource changes what is
        // accepted here.
        mAwesomeValidation!!.addValidation(
            activity, R.id.zipcode_edit_layout,
            Pattern.compile(getString(R.string.regexp_zipcode)), R.string.txt_err_invalid_zipcode
        )
        // The value needs at least one non-whitespace character. For example, "   " fails and "
        // A" passes.
        mAwesomeValidation!!.addValidation(activity,
            R.id.address_edit_layout, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.txt_err_not_empty
        )
        // This checks the tag, not the text. After a preferences fallback the tag holds a Station
        // even when its name is empty, so this check passes. In that case the button stays
        // disabled by isNextButtonEnable until a name is present.
        mAwesomeValidation!!.addValidation(activity,
            R.id.nearest_station_edit_layout, {
                Objects.nonNull(binding.nearestStationEdit.tag)
            }, R.string.txt_err_not_empty
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here avoids holding views after destruction; any later binding
        // access throws.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnNextButtonClickListener) {
            mCallback = context
        }
    }

    /**
     * The additional address is optional; the zip, address and station text must not be empty.
     */
    private val isNextButtonEnable: Boolean
        get() {
            return !TextUtils.isEmpty(binding.zipcodeEdit.text.toString())
                    && !TextUtils.isEmpty(binding.addressEdit.text.toString())
                    && !TextUtils.isEmpty(binding.nearestStationEdit.text.toString())
        }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // This is shared by all four watched fields.
        binding.nextPage.isEnabled = isNextButtonEnable

    }

    /** 駅検索画面で選択された駅情報を受け取り、駅検索テキストボックスへ反映  */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SEARCH_STATION -> {
                // A cancelled search leaves the current station text and tag unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    // 何もしない
                    return
                }
                // The search fragment must return a Station under the "Station" key; otherwise the
                // !! operators throw.
                val station = data!!.getParcelableExtra<StationList.Station>("Station")!!
                Log.v("FirstFragment", "入力された名前は" + station.station_name + "コードは" + station.station_cd)
                binding.nearestStationEdit.setText(station.station_name)
                // Storing the object keeps the station code, which the text field alone would
                // lose.
                binding.nearestStationEdit.tag = station
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(ParcelableKeys.ADDRESS.key, mUserAddressData)
        super.onSaveInstanceState(outState)
    }

    /**
     * The host activity implements this; it receives the submitted data and reports whether the
     * user came from the confirm view.
     */
    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {
        fun onNextButtonClicked(data: UserAddressData)

        fun onBackToConfirmClicked(data: UserAddressData)
    }

    /**
     * This single key is shared by the fragment arguments and the saved instance state.
     */
    enum class ParcelableKeys(val key: String) {
        ADDRESS("Address")
    }

    companion object {

        val TAG = RegisterUserAddressFragment::class.java.name

        /**
         * Matched in onActivityResult to pick out the station-search result.
         */
        const val REQUEST_SEARCH_STATION = 1

        /**
         * Passing null is allowed; the fragment then falls back to preferences in onViewCreated.
         */
        fun newInstance(userAddressData: UserAddressData?): RegisterUserAddressFragment {
            val fragment = RegisterUserAddressFragment()
            val args = Bundle()
            args.putParcelable(ParcelableKeys.ADDRESS.key, userAddressData)
            fragment.arguments = args
            return fragment
        }
    }
}
