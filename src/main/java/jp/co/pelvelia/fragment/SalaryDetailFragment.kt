/*
 * Shows one salary statement, fetched from the server for the syoukai_no passed in the arguments,
 * and takes over the host activity's toolbar while it is visible. newInstance stores the
 * syoukai_no and a title in the arguments. onCreateView inflates the layout and traps the back
 * key. onViewCreated reconfigures the activity's toolbar and bottom navigation, then starts
 * fetchSalaryDetail. The fetch runs the API call on the IO dispatcher, rebuilds the response as a
 * JSONObject and hands it to createDetailView, which fills the fields. Both back paths put the
 * title from the arguments back on the toolbar before popping the back stack.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentSalaryDetailBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class SalaryDetailFragment : BaseFragment() {
    private var _binding: FragmentSalaryDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on every access, so the values come back when the fragment is
     * recreated.
     */
    val syoukaiNoString: String? get() = arguments?.getString("syoukai_no")
    val titleString: String? get() = arguments?.getString("title")

    companion object {
        @JvmStatic
        fun newInstance(
            syoukaiNoString: String?,
            titleString: String?
        ): SalaryDetailFragment {
            return SalaryDetailFragment().apply {
                // Either value may be null; bundleOf stores the null and the getters above then
                // return null.
                arguments = bundleOf("syoukai_no" to syoukaiNoString, "title" to titleString)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSalaryDetailBinding.inflate(inflater, container, false)
        val root = binding.root
        // Only the release of the back key is consumed, so one press is handled once; returning
        // false lets every other key pass through.
        root.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                val activity = requireActivity() as MainActivity
                // The title passed in is restored before leaving, because createDetailView
                // replaces the toolbar text with the work date.
                activity.binding.mainToolbarTitle.text = titleString
                parentFragmentManager.popBackStack()
                true
            } else false
        }
        // The root must hold focus for the key listener to receive back key events.
        root.isFocusableInTouchMode = true
        root.requestFocus()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as MainActivity
        // This local binding is the activity's, not this fragment's, so the views below belong to
        // the shared toolbar and navigation.
        val binding = activity.binding

        binding.notice.visibility = View.GONE
        binding.view.visibility = View.GONE
        binding.help.visibility = View.VISIBLE
        binding.back.visibility = View.VISIBLE

        // 戻るボタン押下
        binding.back.setOnClickListener {
            binding.mainToolbarTitle.text = titleString
            parentFragmentManager.popBackStack()
        }

        // Nothing in this fragment makes the bottom navigation visible again.
        binding.bottomNavi.visibility = View.GONE

        fetchSalaryDetail()
    }

    private fun fetchSalaryDetail() {
        binding.progressBar.visibility = View.VISIBLE

        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                // Missing credentials are sent as empty strings, while the syoukai_no may be sent
                // as null.
                val staffCdString = prefs.getString("staff_cd", "") ?: ""
                val postData = HashMap<String, String?>()
                postData["staff_cd"] = staffCdString
                postData["password"] = prefs.getString("password", "")
                postData["syoukai_no"] = syoukaiNoString

                // The network call runs off the main thread, and the code after it resumes on the
                // main thread so it can touch views.
                val response = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getSalaryDetail(postData)
                }

                val status = response.status ?: 0
                // "100" is success, "410" is logged and passed to handleAuthError, and any other
                // status shows the error dialog.
                when (status) {
                    "100" -> {
                        val d = response.data
                        // A success with no data only hides the progress bar and leaves the screen
                        // empty.
                        if (d != null) {
                            // 既存の JSONObject 形式へ変換
                            val jo = JSONObject()
                            // A null value given to put removes the key, so any null string field
                            // here makes getString throw in createDetailView and ends in its error
                            // dialog.
                            jo.put("kinmu_day", d.kinmuDay)
                            jo.put("kinmu_day_d", d.kinmuDayD)
                            jo.put("start_time", d.startTime)
                            jo.put("end_time", d.endTime)
                            jo.put("break_tuu_time", d.breakTuuTime)
                            jo.put("break_sin_time", d.breakSinTime)
                            jo.put("tuu_time", d.tuuTime)
                            jo.put("sin_time", d.sinTime)
                            jo.put("tuu_zan_time", d.tuuZanTime)
                            jo.put("sin_zan_time", d.sinZanTime)
                            // Amounts default to 0 so getInt in createDetailView finds a number
                            // even when the server omits them.
                            jo.put("tuu_kingaku", d.tuuKingaku ?: 0)
                            jo.put("sin_kingaku", d.sinKingaku ?: 0)
                            jo.put("tuu_zan_kingaku", d.tuuZanKingaku ?: 0)
                            jo.put("sin_zan_kingaku", d.sinZanKingaku ?: 0)
                            jo.put("koutu_kingaku", d.koutuKingaku ?: 0)
                            jo.put("gensen_kingaku", d.gensenKingaku ?: 0)
                            jo.put("kyu_total_kingaku", d.kyuTotalKingaku ?: 0)
                            jo.put("jikyu_kingaku", d.jikyuKingaku ?: 0)
                            jo.put("shiharai_day", d.shiharaiDay)
                            jo.put("shiharai_kbn", d.shiharaiKbn ?: 0)
                            jo.put("tok_name", d.tokName)
                            jo.put("genba_name", d.genbaName)
                            jo.put("shiharai_kbn_name", d.shiharaiKbnName)
                            jo.put("kihon_total", d.kihonTotal ?: 0)
                            jo.put("sagyonaiyou", d.sagyonaiyou)
                            jo.put("m_start_time", d.mStartTime)
                            jo.put("m_end_time", d.mEndTime)
                            jo.put("break_time_memo", d.breakTimeMemo)
                            createDetailView(jo)
                        }
                    }
                    "410" -> {
                        Log.d("Welp-staff", "モバイル退避されています")
                        handleAuthError(staffCdString)
                    }
                    else -> {
                        showDialog("給与明細の取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                            .create().show()
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends normally instead of showing a
                // dialog after the view is gone.
                if (e is CancellationException) throw e
                e.printStackTrace()
                showDialog("データ取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                    .create().show()
            } finally {
                // Uses _binding rather than binding because the view may already be destroyed, in
                // which case nothing is touched.
                _binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the fields back by key and writes them into the layout. A missing key or a non-numeric
     * amount throws JSONException, which stops the filling midway and shows the error dialog, with
     * the fields set before it left in place.
     */
    private fun createDetailView(jsonOBJ: JSONObject) {
        try {
            val activity = requireActivity() as MainActivity
            // The toolbar shows the formatted work date plus "の給与"; the back handlers restore the
            // original title.
            activity.binding.mainToolbarTitle.text =
                jsonOBJ.getString("kinmu_day_d") + "の給与"

            binding.client.text = jsonOBJ.getString("tok_name")
            binding.genbaName.text = jsonOBJ.getString("genba_name")
            binding.sagyouStartTime.text = jsonOBJ.getString("start_time")
            binding.sagyouEndTime.text = jsonOBJ.getString("end_time")
            binding.breakTime.text = "通常休憩(" + jsonOBJ.getString("break_tuu_time") + ") " +
                "深夜休憩(" + jsonOBJ.getString("break_sin_time") + ")"
            // %,d groups thousands by the default locale, so 1500 becomes ¥1,500/時 under a
            // Japanese or English locale.
            binding.salary.text = "¥" + String.format("%,d", jsonOBJ.getInt("jikyu_kingaku")) + "/時"
            binding.salarySum.text = "¥" + String.format("%,d", jsonOBJ.getInt("tuu_kingaku"))
            binding.nightSum.text = "¥" + String.format("%,d", jsonOBJ.getInt("sin_kingaku"))
            binding.overtimeSum.text = "¥" + String.format("%,d", jsonOBJ.getInt("tuu_zan_kingaku"))
            binding.nightOvertimeSum.text = "¥" + String.format("%,d", jsonOBJ.getInt("sin_zan_kingaku"))
            binding.salaryPlanned.text = "¥" + String.format("%,d", jsonOBJ.getInt("kihon_total"))
            binding.koutuKingaku.text = "¥" + String.format("%,d", jsonOBJ.getInt("koutu_kingaku"))
            binding.deductingTax.text = "¥" + String.format("%,d", jsonOBJ.getInt("gensen_kingaku"))
            binding.salaryPlannedSum.text = "¥" + String.format("%,d", jsonOBJ.getInt("kyu_total_kingaku"))
            binding.paymentMethod.text = jsonOBJ.getString("shiharai_kbn_name")
            binding.paymentDay.text = jsonOBJ.getString("shiharai_day")
        } catch (e: JSONException) {
            showDialog("給与明細の取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。")
                .create().show()
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; the fetch's finally
        // block checks for this null.
        _binding = null
    }
}
