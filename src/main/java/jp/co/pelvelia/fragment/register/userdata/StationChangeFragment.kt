/*
 * Lets the user change the nearest station stored in the server profile. The field shows either
 * the picked station or the name passed in, and tapping it layers the search screen over this one.
 * The search screen's fragment result then becomes mStation. The submit button requires a picked
 * station and posts it with the stored staff code and password. On success it saves the station to
 * preferences and then tells the host activity through OnStationChangeClickListener.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentChangeStationBinding
import jp.co.pelvelia.fragment.BaseFragment
import jp.co.pelvelia.task.response.common.CommonResponse
import jp.co.pelvelia.task.response.station.StationList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 最寄駅変更画面。駅は検索画面（RegisterSearchStationFragment）で選び、変更ボタンでサーバーに登録する。
 */
class StationChangeFragment : BaseFragment() {

    interface OnStationChangeClickListener {
        fun onStationChanged()
    }

    private var _binding: FragmentChangeStationBinding? = null
    private val binding get() = _binding!!

    private var mCallback: OnStationChangeClickListener? = null
    /**
     * This is set only by a search result, so a name passed through newInstance alone does not
     * allow submitting. For example, if the screen opens with a saved name and the button is
     * pressed at once, the select-station error shows.
     */
    private var mStation: StationList.Station? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnStationChangeClickListener) {
            mCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentChangeStationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.txtHeader.text = "最寄駅変更"
        // Back finishes the whole activity, not just this fragment.
        binding.header.back.setOnClickListener { requireActivity().finish() }
        binding.progressBar.visibility = View.GONE
        // mStation lives on the fragment, so when the view is re-created the picked station's name
        // takes priority over the argument.
        binding.nearestStationEdit.setText(mStation?.station_name ?: arguments?.getString(ARG_STATION_NAME))

        // タップで駅検索画面を開く（キーボードは出さない）
        binding.nearestStationEdit.isFocusableInTouchMode = false
        binding.nearestStationEdit.setOnClickListener {
            // Using add rather than replace keeps this view alive under the search screen. Here id
            // is the container this fragment was added to, so both screens share it, and the back
            // stack entry lets the search screen pop itself.
            parentFragmentManager.beginTransaction()
                .add(id, RegisterSearchStationFragment.newInstance(binding.nearestStationEdit.text.toString()))
                .addToBackStack(null)
                .commit()
        }
        // The listener is bound to the view lifecycle, so a result posted while the view is
        // stopped is held and delivered once the view starts again.
        parentFragmentManager.setFragmentResultListener("station_result_key", viewLifecycleOwner) { _, bundle ->
            bundle.getParcelable<StationList.Station>("station_result_key")?.let { station ->
                mStation = station
                binding.nearestStationEdit.setText(station.station_name)
                // This clears any earlier select-station error once a station has been picked.
                binding.nearestStationEditLayout.error = null
            }
        }

        binding.submit.setOnClickListener {
            val station = mStation
            if (station == null) {
                binding.nearestStationEditLayout.error = "最寄駅を選択してください"
            } else {
                updateStation(station)
            }
        }
    }

    /**
     * 最寄駅の変更を登録し、成功したらActivityへ通知
     */
    private fun updateStation(station: StationList.Station) {
        if (!WelpStaffApiClient.isNetworkConnected(requireContext())) {
            showNetworkErrorDialog()
            return
        }
        // The staff code and password come from the "pref_date" store, and missing entries are
        // sent as empty strings.
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val params = mapOf(
            "staff_cd" to pref.getString("staff_cd", ""),
            "password" to pref.getString("password", ""),
            "station_cd" to station.station_cd.toString(),
            "station_name" to station.station_name
        )
        binding.progressBar.visibility = View.VISIBLE
        // Submit stays disabled until the request ends, so a second tap cannot post the change
        // twice.
        binding.submit.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val json = withContext(Dispatchers.IO) { WelpStaffApiClient.post("updateStation", params) }
                // Only a parsed status of 100 counts as success. An empty reply that parses to
                // null, or any other status, shows the update error.
                if (Gson().fromJson(json, CommonResponse::class.java)?.status == 100) {
                    // Preferences are written before the host is notified, so the host can already
                    // read the new station.
                    pref.edit()
                        .putInt("station_cd", station.station_cd)
                        .putString("station_name", station.station_name)
                        .apply()
                    mCallback?.onStationChanged()
                } else {
                    showErrorDialog("更新エラー", "最寄駅の変更に失敗しました。")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog("通信エラー", "最寄駅の変更に失敗しました。\n通信環境をご確認ください。")
            } finally {
                // The view may be gone by the time the request ends, so the controls are reset
                // only if the binding still exists.
                _binding?.let {
                    it.progressBar.visibility = View.GONE
                    it.submit.isEnabled = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_STATION_NAME = "stationName"

        /**
         * The returned fragment uses stationName only to prefill the field.
         */
        fun newInstance(stationName: String): Fragment {
            return StationChangeFragment().apply {
                arguments = bundleOf(ARG_STATION_NAME to stationName)
            }
        }
    }
}
