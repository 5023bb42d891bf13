/*
 * Shows the staff member's salary history as an expandable list grouped by year, and opens a month
 * screen when an entry is tapped. When the view is created, it sets the host activity's toolbar
 * buttons. It then reads the one-shot year_month and syoukai_no values from the "pref_date"
 * preferences and, if they are set, jumps straight to another screen. Finally it fetches the list.
 * The fetch calls the API on the IO dispatcher and rebuilds salaryList and dateListArray, which
 * the adapter and the child-click handler both read by position. The list is loaded in
 * onViewCreated and again in onResume.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.lifecycle.lifecycleScope

import java.util.ArrayList

import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.SalaryListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityMainBinding
import jp.co.pelvelia.databinding.FragmentSalaryBinding

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SalaryFragment : BaseFragment(),
    ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    private var _binding: FragmentSalaryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentSalaryBinding get() = _binding!!

    private var mAdapter: SalaryListAdapter? = null
    /**
     * Parallel to dateListArray: group i has header dateListArray[i] and its child rows in
     * salaryList[i], so both must be rebuilt together.
     */
    private var salaryList: ArrayList<JSONArray> = ArrayList()
    private var dateListArray: ArrayList<String> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): SalaryFragment = SalaryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSalaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainBinding: ActivityMainBinding = (requireActivity() as MainActivity).binding
        mainBinding.apply {
            notice.visibility = View.VISIBLE
            this.view.visibility = View.GONE
            help.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
        }

        val prefDate = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val ym = prefDate.getString("year_month", "")
        val syoukaiNo = prefDate.getString("syoukai_no", "")

        // The values are cleared right after reading so each redirect happens once; when the view
        // is created again, it shows the list instead of navigating again.
        prefDate.edit().apply { putString("year_month", ""); apply() }
        prefDate.edit().apply { putString("syoukai_no", ""); apply() }

        if (ym != "") {
            // The value must split into at least a year part and a month part on "-"; otherwise
            // ymArray[1] throws.
            val ymArray = ym!!.split("-".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            mainBinding.mainToolbarTitle.text = "${ymArray[0]}年${ymArray[1]}月の給与"
            requireActivity().supportFragmentManager
                .beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.container, SalaryMonthFragment.newInstance(ymArray[0], ymArray[1]))
                    commit()
                }
            mainBinding.alertArea.visibility = View.GONE
        }

        // If both values are set, two transactions are pushed and the detail screen ends up on top
        // of the month screen.
        if (syoukaiNo != "") {
            requireActivity().supportFragmentManager
                .beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.container, SalaryDetailFragment.newInstance(syoukaiNo, "履歴確認"))
                    commit()
                }
            mainBinding.alertArea.visibility = View.GONE
        }

        loadSalaryList()
    }

    private fun loadSalaryList() {
        (requireActivity() as MainActivity).binding.mainProgressBar.visibility = View.VISIBLE
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed and never touches a nulled binding after the network call returns.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                val staffCd = prefs.getString("staff_cd", "") ?: ""
                val password = prefs.getString("password", "") ?: ""
                val params = hashMapOf("staff_cd" to staffCd, "password" to password)
                val response = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getSalary(params)
                }
                // A null status becomes the Int 0, which never equals "100" or "410", so it falls
                // through to the failure dialog.
                val status = response.status ?: 0
                if (status == "100") {
                    val dataList = response.dataList
                    if (dataList.isNullOrEmpty()) {
                        binding.listview.visibility = View.GONE
                        binding.jobNotText.visibility = View.VISIBLE
                    } else {
                        binding.listview.visibility = View.VISIBLE
                        binding.jobNotText.visibility = View.GONE
                        salaryList = ArrayList()
                        dateListArray = ArrayList()
                        // Group the entries by year; a new section starts whenever the year changes
                        var yyyCheck = dataList[0].year ?: ""
                        var cnt = 0
                        dateListArray.add("${yyyCheck}年")
                        salaryList.add(JSONArray())
                        for (data in dataList) {
                            val yyy = data.year ?: ""
                            val itemObject = JSONObject().apply {
                                put("year", data.year)
                                put("month", data.month)
                                put("cnt", data.cnt)
                                // A missing amount is stored as 0.
                                put("kingaku", data.kingaku?.toInt() ?: 0)
                            }
                            if (yyy != yyyCheck) {
                                dateListArray.add("${yyy}年")
                                salaryList.add(JSONArray())
                                yyyCheck = yyy
                                cnt++
                            }
                            // The first entry never starts a new group because yyyCheck was seeded
                            // from it, so it lands in salaryList[0].
                            salaryList[cnt].put(itemObject)
                        }
                        mAdapter = SalaryListAdapter(
                            requireActivity().applicationContext,
                            salaryList, dateListArray, false
                        )
                        binding.listview.setAdapter(mAdapter)
                        binding.listview.setOnChildClickListener(this@SalaryFragment)
                        binding.listview.setOnGroupClickListener(this@SalaryFragment)
                        // Every group is expanded, and onGroupClick blocks collapsing, so all rows
                        // stay visible.
                        val groupCount = binding.listview.expandableListAdapter.groupCount
                        for (position in 0 until groupCount) {
                            binding.listview.expandGroup(position)
                        }
                    }
                } else if (status == "410") {
                    Log.d("Welp-staff", "モバイル退避されています")
                    // Status 410 passes the stored staff code to handleAuthError instead of
                    // showing a dialog.
                    handleAuthError(staffCd)
                } else {
                    showDialog("給与明細取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
                }
            } catch (e: CancellationException) {
                // The cancellation is rethrown so that leaving the screen stops the coroutine
                // quietly instead of reaching the generic handler and its error dialog.
                throw e
            } catch (e: Exception) {
                // Network, parsing or view errors end up here. The progress bar is still hidden by
                // the finally block, which uses a safe cast because the fragment may be detached
                // by then.
                e.printStackTrace()
                showDialog("データ取得エラー", "給与明細の取得に失敗しました。\nしばらくたってからお試しください。").create().show()
            } finally {
                (activity as? MainActivity)?.binding?.mainProgressBar?.visibility = View.GONE
            }
        }
    }

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning true consumes the click, which stops the list's default expand/collapse.
        return true
    }

    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        try {
            (requireActivity() as MainActivity).binding.apply {
                // The positions index the same salaryList the adapter was built from; a stale list
                // after a reload could point at a different row.
                val jsonObject = salaryList[groupPosition].getJSONObject(childPosition)
                mainToolbarTitle.text = "${jsonObject.getString("year")}年${jsonObject.getString("month")}月の給与"
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.container,
                        SalaryMonthFragment.newInstance(jsonObject.getString("year"), jsonObject.getString("month"))
                    )
                    commit()
                }
                alertArea.visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Returning false reports the click as not consumed, even though navigation has already
        // happened.
        return false
    }

    override fun onResume() {
        super.onResume()
        // A new fetch is started on every resume, so the list refreshes after returning from a
        // month screen. On first display this runs right after the call in onViewCreated.
        loadSalaryList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released so the fragment does not hold the destroyed view hierarchy while
        // it sits on the back stack.
        _binding = null
    }
}
