/*
 * Fetches the user's past jobs from the server, shows them in an expandable list grouped by
 * year-month, and opens a detail screen for a tapped job. onViewCreated sets the MainActivity
 * toolbar. It then reads the syoukai_no stored in shared preferences and clears it, opens that
 * job's detail if the value was non-empty, and requests the list. onResume requests the list as
 * well. The request callback splits the response's data_list into two index-aligned lists, headers
 * and per-header entry arrays, which PastJobListAdapter receives. Group taps are consumed, and a
 * child tap reads the row's syoukai_no text to open the detail.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView

import java.util.Objects

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.PastJobListAdapter
import jp.co.pelvelia.databinding.FragmentPastWorkBinding
import jp.co.pelvelia.task.GetJsonTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PastWorkFragment : BaseFragment(), ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    private var _binding: FragmentPastWorkBinding? = null
    /**
     * Throws if used after onDestroyView has nulled _binding, so the request callbacks check
     * _binding before touching any view.
     */
    private val binding get() = _binding!!
    /**
     * One JSONArray of entries per group, at the same index as its header in dateListArray. Both
     * lists are replaced by new ones on each non-empty successful load.
     */
    private var syugyoListArray: ArrayList<JSONArray> = arrayListOf()
    /**
     * Group headers, each the first seven characters of the kinmu_day of the group's entries.
     */
    private var dateListArray: ArrayList<String> = arrayListOf()
    private var mAdapter: PastJobListAdapter? = null
    
    companion object {
        @JvmStatic
        fun newInstance(): PastWorkFragment {
            return PastWorkFragment()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPastWorkBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        //toolbar
        val mainActivityBinding = (requireActivity() as MainActivity).binding
        mainActivityBinding.notice.visibility = View.VISIBLE
        mainActivityBinding.help.visibility = View.VISIBLE
        mainActivityBinding.view.visibility = View.GONE
        mainActivityBinding.back.visibility = View.GONE
        
        // Open the detail for a stored syoukai_no once, then clear it
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // The value is cleared before it is acted on, so the detail screen opens only once even if
        // this view is created again.
        val syoukaiNo = pref.getString("syoukai_no", "")
        val editor = pref.edit()
        editor.putString("syoukai_no", "")
        editor.apply()
        if (syoukaiNo != "") {
            mainActivityBinding.alertArea.visibility = View.GONE
            val pastWorkDetail = PastWorkDetailFragment.newInstance(syoukaiNo!!)
            val fm = requireActivity().supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.addToBackStack(null)
            // The transaction is replaced and put on the back stack, so pressing back returns to
            // this list, which is then fetched again.
            fragmentTransaction.replace(R.id.container, pastWorkDetail)
            fragmentTransaction.commit()
        }
        
        getJobPlanList()
    }
    
    override fun onResume() {
        super.onResume()
        getJobPlanList()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    private fun getJobPlanList() {
        binding.progressBar.visibility = View.VISIBLE
        // The callback handles the raw response text. Status 100 fills the list, 410 is only
        // logged, and any other status or a JSONException shows an error dialog.
        val task = GetJsonTask(requireActivity() as BaseActivity, requireContext()) { response ->
            // the answer may come after the view is gone (a row was opened)
            if (_binding == null) return@GetJsonTask
            binding.progressBar.visibility = View.GONE
            try {
                val resJson = JSONObject(response)
                val status = resJson.getInt("status")
                when (status) {
                    100 -> {
                        val syugyoList = resJson.getJSONArray("data_list")
                        
                        // With no entries, the list is hidden and the adapter is left as it was.
                        if (syugyoList.length() == 0) {
                            binding.listview.visibility = View.GONE
                            binding.jobNotText.visibility = View.VISIBLE
                        } else {
                            binding.listview.visibility = View.VISIBLE
                            binding.jobNotText.visibility = View.GONE
                            syugyoListArray = arrayListOf()
                            dateListArray = arrayListOf()
                            // Group entries by year-month (first 7 chars of kinmu_day)
                            var oldDate = syugyoList.getJSONObject(0).getString("kinmu_day").substring(0, 7)
                            dateListArray.add(oldDate)
                            syugyoListArray.add(JSONArray())
                            // Index of the last group created. It rises by one each time a new
                            // header is added.
                            var index = 0
                            for (i in 0 until syugyoList.length()) {
                                val obj: JSONObject = syugyoList.getJSONObject(i)
                                val date = obj.getString("kinmu_day").substring(0, 7)
                                // The loop starts again at entry 0, which matches the seeded
                                // header, so it lands in group 0 without creating an extra group.
                                if (date != oldDate) {
                                    oldDate = obj.getString("kinmu_day").substring(0, 7)
                                    dateListArray.add(oldDate)
                                    syugyoListArray.add(JSONArray())
                                    index++
                                }
                                syugyoListArray[index].put(obj)
                            }
                            mAdapter =
                                PastJobListAdapter(
                                    Objects.requireNonNull(requireActivity()).applicationContext,
                                    syugyoListArray,
                                    dateListArray
                                )
                            binding.listview.setAdapter(mAdapter)
                            binding.listview.setOnChildClickListener(this)
                            binding.listview.setOnGroupClickListener(this)
                            // Every group is expanded, and because onGroupClick consumes taps, the
                            // user can never collapse them.
                            for (i in 0 until binding.listview.expandableListAdapter.groupCount){
                                binding.listview.expandGroup(i)
                            }
                        }
                    }
                    410 -> {
                        Log.d("Welp-staff", "モバイル退避されています")
                    }
                    else -> {
                        showDialog(
                            "過去の仕事取得エラー",
                            "過去の仕事の取得に失敗しました。\nしばらくたってからお試しください。"
                        ).create().show()
                    }
                }
            } catch (e: JSONException) {
                showDialog("データ取得エラー", "過去の仕事の取得に失敗しました。\nしばらくたってからお試しください。")
                    .create().show()
                e.printStackTrace()
            }
        }
        task.setPastWork()
        task.execute()
    }
    
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning true marks the click as handled, so the list skips its default
        // expand/collapse.
        return true
    }
    
    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        //toolbar
        val mainActivityBinding = (requireActivity() as MainActivity).binding
        mainActivityBinding.alertArea.visibility = View.GONE
        mainActivityBinding.mainToolbarTitle.text = ""
        
        // The job number is taken from the text the adapter put in the tapped row's syoukai_no
        // view.
        val syoukaiNoView = view.findViewById<TextView>(R.id.syoukai_no)
        val pastWorkDetail = PastWorkDetailFragment.newInstance(syoukaiNoView.text.toString())
        val fm = requireActivity().supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.replace(R.id.container, pastWorkDetail)
        fragmentTransaction.commit()
        // Returning false reports the child click as not consumed, even though it has already
        // navigated.
        return false
    }
}
