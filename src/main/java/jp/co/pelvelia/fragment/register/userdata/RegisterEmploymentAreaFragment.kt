/*
 * Collects the area the user wants to work in, as a register step. On view creation it reads any
 * previously chosen area from the arguments and wires the next button. It then loads the area list
 * into a spinner whose first entry is a placeholder, and selects the saved area. The next button
 * checks the choice and hands an EmploymentArea to the host activity. Depending on whether the
 * confirm screen was already shown, it uses either the next callback or the back-to-confirm
 * callback.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.EmploymentAreaSimpleAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterEmploymentAreaBinding
import jp.co.pelvelia.entity.register.userdata.EmploymentArea
import jp.co.pelvelia.task.response.additionalinfo.AreaList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 本登録ユーザーデータ入力画面：働きたいエリア（最初の画面）
 */
class RegisterEmploymentAreaFragment : BaseRegisterFragment() {

    /**
     * エリア選択画面で「次へ」ボタンタップ時のコールバック
     */
    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {
        fun onNextButtonClicked(data: EmploymentArea?)
        fun onBackToConfirmClicked(data: EmploymentArea?)
    }

    /**
     * This is the key under which newInstance stores the previous choice and onViewCreated reads
     * it back.
     */
    enum class ParcelableKeys(val key: String) {
        EMPLOYMENT_AREA("EmploymentArea")
    }

    private var _binding: FragmentRegisterEmploymentAreaBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    private var mCallback: OnNextButtonClickListener? = null

    override fun getHeaderText(): String {
        return "働きたいエリア"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves mCallback null, so the next button
        // then does nothing beyond its check.
        if (context is OnNextButtonClickListener) {
            mCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegisterEmploymentAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 確認画面からの戻りでは戻るボタン・バックキーを無効にし、ボタンを「修正」にする
        if (mCallback?.isTransitionedConfirmView == true) {
            binding.header.back.isEnabled = false
            // The empty callback consumes the back key for as long as the view lives, because it
            // is tied to viewLifecycleOwner. The user can then leave only through the button,
            // which is relabelled below.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                })
            binding.nextPage.text = getString(R.string.register_modify)
            binding.progressTxt.visibility = View.GONE
        }
        binding.areaError.visibility = View.GONE

        val employmentArea: EmploymentArea? =
            arguments?.getParcelable(ParcelableKeys.EMPLOYMENT_AREA.key)

        binding.nextPage.setOnClickListener {
            // Position 0 is the placeholder, so nothing is chosen there
            val area = binding.areaSelect.selectedItem as? AreaList.Area
            // Before the list loads, the spinner has no adapter and selectedItemPosition is -1.
            // With the placeholder chosen it is 0. Both cases show the error.
            if (binding.areaSelect.selectedItemPosition <= 0 || area == null) {
                binding.areaError.text = "働きたいエリアを選択してください。"
                binding.areaError.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.areaError.visibility = View.GONE
            // The callback receives a new EmploymentArea that holds only the chosen area.
            val data = EmploymentArea().also { it.area = area }
            if (mCallback?.isTransitionedConfirmView == true) {
                mCallback?.onBackToConfirmClicked(data)
            } else {
                mCallback?.onNextButtonClicked(data)
            }
        }

        // A step re-created by RegisterActivity's bulk clear is gone again at once: it sends nothing
        if (!removing) fetchAreaList(employmentArea?.area)
    }

    /**
     * エリア一覧を取得してスピナーに設定（先頭は未選択の項目）
     */
    private fun fetchAreaList(selected: AreaList.Area?) {
        // Without a connection the spinner is left without an adapter, so pressing next keeps
        // showing the selection error.
        if (!WelpStaffApiClient.isNetworkConnected(requireContext())) {
            showNetworkErrorDialog()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val areaList = WelpStaffApiClient.getAreaList()
                // The placeholder is built here and placed at index 0, so each area from the
                // server sits one position later than it does in data_list.
                val items = mutableListOf<AreaList.Area?>(AreaList.Area().apply {
                    br_cd = "0"
                    br_name = "エリアを選択してください"
                })
                // A null data_list leaves only the placeholder, which the next button treats as no
                // choice.
                items.addAll(areaList.data_list ?: emptyList())
                val adapter = EmploymentAreaSimpleAdapter(requireContext(), items)
                binding.areaSelect.adapter = adapter
                // getItemIndex maps the saved area to a spinner position; when no area was saved,
                // the value passed is null.
                binding.areaSelect.setSelection(adapter.getItemIndex(selected))
            } catch (e: CancellationException) {
                // Cancellation, as when the view's scope ends, is rethrown so that it is not
                // reported as a fetch error.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog("データ取得エラー", "働きたいエリアの取得に失敗しました。\nしばらくたってからお試しください。")
            } finally {
                // The view may already be gone when the request ends, so the nullable field is
                // used here instead of binding.
                _binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val TAG: String = RegisterEmploymentAreaFragment::class.java.name

        fun newInstance(area: EmploymentArea?): RegisterEmploymentAreaFragment {
            return RegisterEmploymentAreaFragment().apply {
                // A null area is stored as a null parcelable, which onViewCreated reads back as no
                // previous choice.
                arguments = Bundle().also { it.putParcelable(ParcelableKeys.EMPLOYMENT_AREA.key, area) }
            }
        }
    }
}
