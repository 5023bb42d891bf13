/*
 * Lets the user search stations by name and pick one from the results. The view starts from an
 * optional query argument and searches at once when that query is not blank; later searches run
 * from the search button. The request runs on the IO dispatcher, Gson parses the JSON reply, and
 * the stations fill the result list. Tapping a result hides the keyboard, hands the station back
 * and pops this screen from the back stack.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import jp.co.pelvelia.adapter.StationSimpleAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentRegisterSearchStationBinding
import jp.co.pelvelia.task.response.station.StationList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 最寄り駅検索画面。選んだ駅は targetFragment の onActivityResult と
 * Fragment Result "station_result_key" の両方で返し、自身を閉じる。
 */
class RegisterSearchStationFragment : BaseRegisterFragment() {

    private var _binding: FragmentRegisterSearchStationBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getHeaderText(): String {
        return "最寄り駅検索"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegisterSearchStationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added over the input screen: an opaque root keeps the screen below out of sight and touch
        if (view.background == null) view.setBackgroundColor(Color.WHITE)
        // A clickable root takes touches itself, so taps on its empty areas do not reach the
        // screen underneath.
        view.isClickable = true
        // 戻るはこの画面だけを閉じる
        binding.header.back.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.errorMsg.visibility = View.GONE

        binding.searchBtn.setOnClickListener { search(binding.searchWord.text.toString().trim()) }
        // The cast assumes the list's adapter yields StationList.Station items; search only ever
        // sets a StationSimpleAdapter built from such a list.
        binding.searchResult.setOnItemClickListener { parent, _, position, _ ->
            returnStation(parent.adapter.getItem(position) as StationList.Station)
        }

        val query = arguments?.getString(ARG_QUERY).orEmpty()
        binding.searchWord.setText(query)
        // A blank query leaves the result list empty and does not show the empty-input error.
        if (query.isNotBlank()) search(query.trim())
    }

    /**
     * 駅名で検索し、候補を一覧に表示
     */
    private fun search(word: String) {
        // Callers trim the word first, so input made only of spaces arrives empty and gets this
        // message.
        if (word.isEmpty()) {
            showError("駅名を入力してください")
            return
        }
        if (!WelpStaffApiClient.isNetworkConnected(requireContext())) {
            showNetworkErrorDialog()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The post runs on the IO dispatcher, and the result comes back to the main thread
                // before any view is touched.
                val json = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.post("getStationList", mapOf("station_name" to word))
                }
                // Gson returns null for an empty reply, and data_list may itself be null. orEmpty
                // turns both into an empty list, which leads to the not-found message.
                val stations = Gson().fromJson(json, StationList::class.java)?.data_list.orEmpty()
                binding.searchResult.adapter = StationSimpleAdapter(requireContext(), stations)
                if (stations.isEmpty()) showError("該当する駅が見つかりませんでした") else binding.errorMsg.visibility = View.GONE
            } catch (e: CancellationException) {
                // Cancellation when the view is destroyed is rethrown so that it is not shown as a
                // search failure.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog("データ取得エラー", "駅の検索に失敗しました。\nしばらくたってからお試しください。")
            }
        }
    }

    private fun showError(message: String) {
        binding.errorMsg.text = message
        binding.errorMsg.visibility = View.VISIBLE
    }

    /**
     * 選択した駅を呼び出し元へ返して閉じる
     */
    @Suppress("DEPRECATION")
    private fun returnStation(station: StationList.Station) {
        hideKeyboard(this)
        // The deprecated target-fragment route delivers only if the caller set a target. The
        // fragment result below serves callers that listen on the parent manager instead.
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK, Intent().putExtra("Station", station)
        )
        // The same key names both the request and the bundle entry, and StationChangeFragment
        // listens with this literal value. The result is set before the pop, so a listener that
        // starts again afterwards still receives it.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to station))
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val TAG: String = RegisterSearchStationFragment::class.java.name
        private const val ARG_QUERY = "query"
        private const val RESULT_KEY = "station_result_key"

        fun newInstance(query: String): RegisterSearchStationFragment {
            return RegisterSearchStationFragment().apply {
                arguments = bundleOf(ARG_QUERY to query)
            }
        }
    }
}
