/*
 * Collects two registration answers, one from the job spinner and one from the engage-reason
 * spinner, each filled from a list fetched through WelpStaffApiClient. onViewCreated takes its
 * starting data from saved instance state, then from the fragment arguments, then from spinner
 * positions kept in shared preferences, and it starts both fetches in the view lifecycle scope.
 * Each fetch puts a placeholder entry at the top of its spinner and reselects the earlier choice,
 * either by stored position or by matching code. The next button checks that neither spinner is on
 * the placeholder, stores both positions, and passes an AdditionalInfoData to the host activity.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationHolder
import com.basgeekball.awesomevalidation.ValidationStyle
import java.util.Objects
import jp.co.pelvelia.R
import jp.co.pelvelia.TermsOfServiceActivity
import jp.co.pelvelia.adapter.EngageReasonSimpleAdapter
import jp.co.pelvelia.adapter.SyokugyoSimpleAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterAdditionalInfoBinding
import jp.co.pelvelia.entity.register.userdata.AdditionalInfoData
import jp.co.pelvelia.task.response.additionalinfo.EngageReasonList
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterAdditionalInfoFragment : BaseRegisterFragment() {

    companion object {
        val TAG: String = RegisterAdditionalInfoFragment::class.java.name
        fun newInstance(additionalInfoData: AdditionalInfoData?): RegisterAdditionalInfoFragment {
            val fragment = RegisterAdditionalInfoFragment()
            val bundle = Bundle()
            // A null value is allowed here; onViewCreated then falls back to the positions in
            // shared preferences.
            bundle.putParcelable(ParcelableKeys.ADDITIONAL.key, additionalInfoData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in addValidation, which onViewCreated calls only when a callback is attached, so the
     * click handler can rely on it.
     */
    private var mAwesomeValidation: AwesomeValidation? = null
    /**
     * Spinner positions read from shared preferences; setupSpinnerJob and setupSpinnerReason use
     * them only while restoreFromPref is true.
     */
    private var selectJob = 0
    private var selectEngage = 0
    /**
     * True only when neither saved state nor arguments supplied data, so the spinners are restored
     * by position instead of by code.
     */
    private var restoreFromPref = false
    private var mSyokugyoList: SyokugyoList? = null
    private var mEngageReasonList: EngageReasonList? = null
    private var mCallback: OnNextButtonClickListener? = null

    // view binding
    private var _binding: FragmentRegisterAdditionalInfoBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; the fetch coroutines run in the view
     * lifecycle scope, which is cancelled when the view is destroyed.
     */
    private val binding: FragmentRegisterAdditionalInfoBinding get() = _binding!!

    override fun getHeaderText(): String
        = getString(R.string.register_additional_info_header)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegisterAdditionalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the user is editing from the confirm screen, the header back button is disabled and
        // a no-op callback swallows system back presses while this view exists.
        if (mCallback != null && mCallback!!.isTransitionedConfirmView) {
            binding.header.back.isEnabled = false
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
        // Saved instance state wins over the arguments, so a recreated fragment shows what was on
        // screen rather than what it was first given.
        var data: AdditionalInfoData? = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<AdditionalInfoData>(ParcelableKeys.ADDITIONAL.key)
        } else null
        if (data == null) {
            if (arguments != null) {
                data = arguments?.getParcelable<AdditionalInfoData>(ParcelableKeys.ADDITIONAL.key)
            }
        }
        // The keys "add_job" and "add_engage" in this file hold spinner positions, not codes,
        // written by the next button.
        val sharedPref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        restoreFromPref = data == null
        if (data == null) {
            data = AdditionalInfoData()
            // The default 0 is the placeholder's position, so with nothing saved the
            // placeholder stays selected.
            selectJob = sharedPref.getInt("add_job", 0)
            selectEngage = sharedPref.getInt("add_engage", 0)

            // These codes hold position numbers, not list codes; with restoreFromPref set, the
            // setup methods select by position and never match these codes.
            val job = SyokugyoList.Syokugyo()
            job.syokugyo_cd = selectJob.toString()
            data.job = job

            val reason = EngageReasonList.EngageReason()
            reason.oubo_douki_cd = selectEngage.toString()
            data.engageReason = reason
        }

        // ==========================================================================
        // Description
        binding.description.text = linkSpannableBuilder
        // Needed so the ClickableSpan in linkSpannableBuilder receives taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        if (mCallback!!.isTransitionedConfirmView) {
            binding.nextPage.text = requireActivity().getString(R.string.register_modify)
            binding.progressTxt.visibility = View.GONE
        }
        if (Objects.nonNull(mCallback)) {
            addValidation()
            binding.nextPage.setOnClickListener {
                // Old error states are cleared before validate() runs each field's check again,
                // which shows errors only for the fields that fail.
                mAwesomeValidation!!.clear()
                if (!mAwesomeValidation!!.validate()) {
                    return@setOnClickListener
                }
                val result = AdditionalInfoData()
                result.job = binding.jobSelect.selectedItem as SyokugyoList.Syokugyo
                result.engageReason = binding.engageReasonSelect.selectedItem as EngageReasonList.EngageReason

                val editor = sharedPref.edit()
                // Positions are stored rather than codes, so if the server list changes order
                // before the next visit, the position can point at a different item.
                editor.putInt("add_job", binding.jobSelect.selectedItemPosition)
                editor.putInt("add_engage", binding.engageReasonSelect.selectedItemPosition)
                editor.apply()
                // A return to the confirm screen and a first pass forward take different callbacks
                // but carry the same result.
                if (mCallback!!.isTransitionedConfirmView) {
                    mCallback!!.onBackToConfirmClicked(result)
                } else {
                    mCallback!!.onNextButtonClicked(result)
                }
            }
        }
        if (!WelpStaffApiClient.isNetworkConnected(requireActivity())) {
            showNetworkErrorDialog()
        } else {
            // A null code becomes the text "null", which matches no entry, so that spinner stays
            // on the placeholder.
            fetchStaffJobList(data?.job?.syokugyo_cd.toString())
            fetchEngageReasonList(data?.engageReason?.oubo_douki_cd.toString())
        }
    }

    private fun fetchStaffJobList(currentJobCode: String) {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.bringToFront()

        // Both fetches run at the same time; each one shows the shared progress bar and hides it
        // when it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                mSyokugyoList = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getStaffJobList()
                }
                setupSpinnerJob(mSyokugyoList!!, currentJobCode)
            } catch (e: Exception) {
                // Rethrown so that cancellation from view destruction ends the coroutine quietly
                // instead of showing the error dialog.
                if (e is CancellationException) throw e
                e.printStackTrace()
                showErrorDialog(
                    "データ取得エラー",
                    "データの取得に失敗しました。\nしばらくたってからお試しください。"
                )
            } finally {
                // Reads _binding so this block does nothing once onDestroyView has cleared it.
                _binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun setupSpinnerJob(syokugyoList: SyokugyoList, currentJobCode: String) {
        // A null data_list is replaced by an empty list, so the spinner then holds only the
        // placeholder.
        val list = syokugyoList.data_list ?: arrayListOf()
        val selectFirst = SyokugyoList.Syokugyo()
        selectFirst.syokugyo_cd = "0"
        selectFirst.syokugyo_name = "選択してください"
        // The placeholder takes index 0 and shifts every server item down by one; for example,
        // three fetched jobs give positions 1 to 3, and position 0 fails validation.
        list.add(0, selectFirst)

        binding.jobSelect.adapter = SyokugyoSimpleAdapter(requireActivity(), list)

        if (restoreFromPref) {
            // The range check covers a stored position beyond a list that has since become
            // shorter; the spinner then stays at position 0.
            if (selectJob in list.indices) binding.jobSelect.setSelection(selectJob)
            return
        }

        // 選択中の項目をセット
        list.asSequence().withIndex()
            .find { (_, syokugyo) -> TextUtils.equals(syokugyo.syokugyo_cd, currentJobCode) }
            ?.also { (index, item) -> binding.jobSelect.setSelection(index) }
    }

    private fun fetchEngageReasonList(currentReasonCode: String) {
        binding.progressBar.visibility = View.VISIBLE

        // Same flow as fetchStaffJobList, for the engage-reason spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                mEngageReasonList = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getEngageReasonList()
                }
                setupSpinnerReason(mEngageReasonList!!, currentReasonCode)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                showErrorDialog(
                    "データ取得エラー",
                    "データの取得に失敗しました。\nしばらくたってからお試しください。"
                )
            } finally {
                _binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun setupSpinnerReason(engageReasonList: EngageReasonList, currentReasonCode: String) {
        val list = engageReasonList.data_list ?: arrayListOf()
        val selectFirst = EngageReasonList.EngageReason()
        selectFirst.oubo_douki_cd = "0"
        selectFirst.oubo_douki_name = "選択してください"
        list.add(0, selectFirst)

        binding.engageReasonSelect.adapter = EngageReasonSimpleAdapter(requireActivity(), list)

        // Same position-based restore as in setupSpinnerJob, guarded by the same range check.
        if (restoreFromPref) {
            if (selectEngage in list.indices) binding.engageReasonSelect.setSelection(selectEngage)
            return
        }

        // 選択中の項目をセット
        list.asSequence().withIndex()
            .find { (_, reason) -> TextUtils.equals(reason.oubo_douki_cd, currentReasonCode) }
            ?.also { (index, item) -> binding.engageReasonSelect.setSelection(index) }
    }

    private fun addValidation() {
        // Each field uses custom check, error and clear callbacks that draw their own error text
        // and underline instead of a layout error.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation!!.setTextInputLayoutErrorTextAppearance(
            R.style.AwesomeValidation_CustomeTextInputLayout
        )
        // エントリ項目を追加
        mAwesomeValidation!!.addValidation(
            activity, binding.jobSelect.id,
            { holder: ValidationHolder? ->
                val value: String = binding.jobSelect.selectedItemPosition.toString()
                // Position 0 is the placeholder, so the check fails only while the placeholder is
                // selected.
                value != "0" && !value.isBlank()
            },
            { holder: ValidationHolder? ->
                binding.jobError.visibility = View.VISIBLE
                binding.jobError.text = getString(R.string.txt_err_not_empty)
                binding.jobSelectUnderline.setBackgroundColor(Color.parseColor("#FF0000"))
            },
            { holder: ValidationHolder? ->
                binding.jobError.visibility = View.GONE
                binding.jobSelectUnderline.setBackgroundColor(Color.parseColor("#C7C7CC"))
            },
            R.string.txt_err_not_empty
        )

        mAwesomeValidation!!.addValidation(
            activity, binding.engageReasonSelect.id,
            { holder: ValidationHolder? ->
                val value: String = binding.engageReasonSelect.selectedItemPosition.toString()
                // Same placeholder rule as the job field.
                value != "0" && !value.isBlank()
            },
            { holder: ValidationHolder? ->
                binding.engageReasonError.visibility = View.VISIBLE
                binding.engageReasonError.text = getString(R.string.txt_err_not_empty)
                binding.engageReasonSelectUnderline.setBackgroundColor(Color.parseColor("#FF0000"))
            },
            { holder: ValidationHolder? ->
                binding.engageReasonError.visibility = View.GONE
                binding.engageReasonSelectUnderline.setBackgroundColor(Color.parseColor("#C7C7CC"))
            },
            R.string.txt_err_not_empty
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface for the next button to get a click listener;
        // otherwise mCallback stays null.
        if (context is OnNextButtonClickListener) {
            mCallback = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Returns without saving if the view is gone or either list has not loaded yet
        // (selectedItem is then not of the expected type), so a recreation falls back to the
        // arguments or preferences.
        val b = _binding ?: return
        val job = b.jobSelect.selectedItem as? SyokugyoList.Syokugyo ?: return
        val reason = b.engageReasonSelect.selectedItem as? EngageReasonList.EngageReason ?: return
        val saved = AdditionalInfoData()
        saved.job = job
        saved.engageReason = reason
        outState.putParcelable(ParcelableKeys.ADDITIONAL.key, saved)
    }

    /**
     * Builds a new builder on each read; only the first description string is clickable and opens
     * TermsOfServiceActivity.
     */
    private val linkSpannableBuilder: SpannableStringBuilder
        get() {
            val builder = SpannableStringBuilder()
            val firstText = getText(R.string.register_additional_description_1)
            builder.append(firstText)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(
                        activity,
                        TermsOfServiceActivity::class.java
                    )
                    activity!!.startActivity(intent)
                }

                // Overridden without calling super, so the link gets an underline but keeps the
                // normal text colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, 0, firstText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Appended after the span's end, so with SPAN_EXCLUSIVE_EXCLUSIVE the second string is
            // not part of the link.
            builder.append(" " + (getText(R.string.register_additional_description_2)))
            return builder
        }
    /**
     * The host activity implements this; isTransitionedConfirmView comes from
     * TransitionedConfirmViewCheckable and chooses which method the next button calls.
     */
    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {
        fun onBackToConfirmClicked(additionalInfoData: AdditionalInfoData?)
        fun onNextButtonClicked(additionalInfoData: AdditionalInfoData?)
    }

    /**
     * One key serves both the fragment arguments and the saved instance state, so onViewCreated
     * reads either with the same key.
     */
    enum class ParcelableKeys(val key: String) {
        ADDITIONAL("Additional")
    }
}
