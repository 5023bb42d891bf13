/*
 * Shows the salary entries for one year and month, passed in as arguments, as a single
 * always-expanded group in an expandable list, with the data fetched from a remote API.
 * onViewCreated adjusts the host MainActivity's toolbar and navigation and starts loadSalaryMonth.
 * loadSalaryMonth reads the stored credentials, calls the API on the IO dispatcher, and rebuilds
 * salaryList and dateListArray into a new adapter. Tapping a child opens SalaryDetailFragment for
 * that entry's syoukai_no. Back from the hardware key, the back dispatcher or the toolbar button
 * restores the toolbar and pops the back stack.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.SalaryListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentSalaryBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SalaryMonthFragment : BaseFragment(),ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnChildClickListener{

    private var _binding: FragmentSalaryBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView. The load coroutine runs
     * in the view lifecycle scope, so it is cancelled before the binding is cleared.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The bundle keys "year" and "month" must match the getters below. Null values are stored
         * as given.
         */
        fun newInstance(yearString: String?, monthString: String?): SalaryMonthFragment {
            return SalaryMonthFragment().apply {
                arguments = bundleOf("year" to yearString, "month" to monthString)
            }
        }
    }

    var mAdapter: SalaryListAdapter? = null
    val monthString: String? get() = arguments?.getString("month")
    val yearString: String? get() = arguments?.getString("year")
    var dateListArray = ArrayList<String>()
    /**
     * Parallel to dateListArray: index i holds the child rows of group i, and dateListArray[i]
     * holds that group's header. After a successful load, both lists hold exactly one entry.
     */
    var salaryList = ArrayList<JSONArray>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentSalaryBinding.inflate(inflater, container, false)

        val binding_root = binding.root
        // Only fires while the root view has focus, which is why it is made focusable and given
        // focus below. It reacts only to ACTION_UP, so one key press does not navigate back twice.
        binding_root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                backParentFragment()
                return@setOnKeyListener true
            }
            false
        }
        binding_root.isFocusableInTouchMode = true
        binding_root.requestFocus()

        // Registered with viewLifecycleOwner, so the callback is removed automatically when this
        // view is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backParentFragment()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return binding_root
    }

    /**
     * Undoes the toolbar and navigation changes made in onViewCreated before popping, so the
     * previous screen shows its own chrome.
     */
    private fun backParentFragment() {
        (requireActivity() as MainActivity).binding.mainToolbarTitle.text = "履歴確認"
        (requireActivity() as MainActivity).binding.back.visibility = View.INVISIBLE
        (requireActivity() as MainActivity).binding.bottomNavi.visibility = View.VISIBLE
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).binding.notice.visibility = View.GONE
        (requireActivity() as MainActivity).binding.view.visibility = View.GONE
        (requireActivity() as MainActivity).binding.help.visibility = View.VISIBLE
        (requireActivity() as MainActivity).binding.back.visibility = View.VISIBLE
        (requireActivity() as MainActivity).binding.back.setOnClickListener { backParentFragment() }
        (requireActivity() as MainActivity).binding.bottomNavi.visibility = View.GONE

        loadSalaryMonth()
    }

    private fun loadSalaryMonth() {

        // Missing credential keys fall back to empty strings, which are still sent to the API.
        val prefer = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)

        (requireActivity() as MainActivity).binding.mainProgressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val staff_cd = prefer.getString("staff_cd", "") ?: ""
                val post_data = HashMap<String?, String?>()
                post_data["staff_cd"] = staff_cd
                post_data["password"] = prefer.getString("password", "")
                post_data["year"] = yearString
                post_data["month"] = monthString

                val salaryResponse = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getSalaryMonth(post_data)
                }
                // A null status becomes the Int 0, which matches neither string case, so it ends
                // in the generic error dialog.
                val status = salaryResponse.status ?: 0
                when (status) {
                    "100" -> {
                        val dataList = salaryResponse.dataList
                        if (!dataList.isNullOrEmpty()) {
                            binding.listview.visibility = View.VISIBLE
                            binding.jobNotText.visibility = View.GONE

                            // Fresh lists replace the old ones, so a repeated load does not add
                            // duplicate groups.
                            salaryList = ArrayList<JSONArray>()

                            dateListArray = ArrayList<String>()

                            val array = JSONArray()
                            for (item in dataList) {
                                // These keys are what the adapter and onChildClick read. With
                                // org.json, putting a null value removes the key, so a null
                                // syoukai_no makes the later getString throw.
                                val json = JSONObject()
                                json.put("kinmu_day", item.kinmuDay)
                                json.put("kinmu_day_d", item.kinmuDayD)
                                json.put("syoukai_no", item.syoukaiNo)
                                json.put("kyu_total_kingaku", item.kyuTotalKingaku ?: 0)
                                json.put("tok_name", item.tokName)
                                array.put(json)
                            }

                            salaryList.add(array)

                            // Plain concatenation, so a null year or month argument appears as the
                            // text "null" in the header.
                            dateListArray.add(yearString + "年 " + monthString + "月")

                            mAdapter = SalaryListAdapter(requireActivity().applicationContext, salaryList, dateListArray, true)
                            binding.listview.setAdapter(mAdapter)

                            binding.listview.setOnChildClickListener(this@SalaryMonthFragment)
                            binding.listview.setOnGroupClickListener(this@SalaryMonthFragment)

                            //グループ全部開かせる
                            val groupCount: Int = binding.listview.expandableListAdapter.groupCount
                            // Opens every group. Because onGroupClick consumes taps, the groups
                            // then stay open.
                            for (i in 0 until groupCount) {
                                binding.listview.expandGroup(i)
                            }
                        } else {
                            binding.listview.visibility = View.GONE
                            binding.jobNotText.visibility = View.VISIBLE
                        }
                    }
                    "410" -> {
                        Log.d("Welp-staff", "モバイル退避されています")
                        // Status 410 is handed to the shared authentication handling, together
                        // with the staff code that was sent.
                        handleAuthError(staff_cd);
                    }
                    else -> {
                        showDialog("給与明細取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
                    }
                }

            } catch (e: Exception) {
                // Rethrows cancellation so that destroying the view does not show an error dialog.
                if (e is CancellationException) throw e
                e.printStackTrace()
                showDialog("データ取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
            } finally {
                (activity as? MainActivity)?.binding?.mainProgressBar?.visibility = View.GONE
            }
        }
    }

    override fun onGroupClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        id: Long
    ): Boolean {
        // Returning true consumes the tap, so groups cannot be collapsed.
        return true
    }

    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        try {
            // groupPosition indexes salaryList and childPosition indexes that group's JSONArray. A
            // missing syoukai_no throws JSONException, which is caught below.
            val jsonObject: JSONObject = salaryList.get(groupPosition).getJSONObject(childPosition)

            val textView = (requireActivity() as MainActivity).binding.mainToolbarTitle

            // The current toolbar title is passed along, and only then is the title cleared after
            // the transaction is committed.
            val fragment = SalaryDetailFragment.newInstance(
                jsonObject.getString("syoukai_no"),
                textView.text.toString()
            );
            val tx: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            tx.addToBackStack(null)
            // Replaces the activity's container and records a back stack entry, so going back from
            // the detail screen returns to this list.
            tx.replace(R.id.container, fragment)
            tx.commit()
            textView.text = ""

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reports the click as unhandled even after navigating.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed layout is not retained while the fragment
        // lives on in the back stack.
        _binding = null
    }
}
