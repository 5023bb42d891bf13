/*
 * Lists the user's planned jobs, grouped under the keys of the server's data_list, and opens a
 * detail screen when a job is tapped. onViewCreated sets up MainActivity's shared toolbar and help
 * button, sends a status check, opens a detail screen saved under syoukai_no once, and may start a
 * campaign banner download whose image is only stored here, never shown. onResume reloads the list
 * each time; the callback rebuilds jobList and dateListArray, which onChildClick uses to map a
 * group and child position back to a JSON job. Views are reached through _binding, valid only
 * between onCreateView and onDestroyView.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import java.io.ByteArrayOutputStream
import java.util.ArrayList

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.JobPlanListAdapter
import jp.co.pelvelia.databinding.FragmentJobPlanBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.DownloadTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * メインタブ内のフラグメント
 */
class JobPlanFragment : BaseFragment(),
    ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnChildClickListener {

    companion object {
        fun newInstance(): JobPlanFragment = JobPlanFragment()
    }

    private var _binding: FragmentJobPlanBinding? = null

    private val binding get() = _binding!!

    private var mAdapter: JobPlanListAdapter? = null
    /**
     * Maps each key in dateListArray to a JSONArray of job objects; replaced on every reload.
     */
    private var jobList = JSONObject()
    /**
     * Sorted keys of jobList; group i of the list shows the jobs under dateListArray[i].
     */
    private var dateListArray: ArrayList<String> = ArrayList()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentJobPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as MainActivity
        // This local binding hides the fragment's own and refers to MainActivity's layout for the
        // rest of onViewCreated.
        val binding = activity.binding
 // ツールバー
        binding.bottomNavi.visibility = View.VISIBLE
        binding.toolbarArea.visibility = View.VISIBLE
        binding.notice.visibility = View.VISIBLE
        binding.view.visibility = View.GONE // 戻るを非表示
        binding.back.visibility = View.GONE
        binding.help.visibility = View.VISIBLE // ヘルプ出す
        binding.help.visibility = View.VISIBLE
        // Opens a CustomDialog with a help page; tapping outside dismisses it.
        binding.help.setOnClickListener {
            val dialog = CustomDialog(
                context,
                "ヘルプ",
                "https://recruit-portal.example/help/app/syoukai_2.php",
                "",
                true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()

        }
        // Passed no callback, so the status check's result is not handled here.
        val getJsonTask = GetJsonTask((requireActivity() as BaseActivity), requireContext(), null)
        getJsonTask.setStatusCheck(requireContext())
        getJsonTask.execute()
        //詳細画面表示
        val preferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // Read and then cleared at once, so the saved detail opens only once even if the view is
        // created again.
        val kyuJinNo = preferences.getString("syoukai_no", "")
        val editor = preferences.edit()
        editor.putString("syoukai_no", "")
        editor.apply()
        if (kyuJinNo != "") {
            val jobDetailFragment: Fragment =
                    DetailFragment.newInstance(kyuJinNo, "0", "0", "2", "", "")
            val manager: FragmentManager =
                    requireActivity().supportFragmentManager
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.addToBackStack(null)
            // Added to the back stack so Back returns to this list, which onResume then reloads.
            transaction.replace(R.id.container, jobDetailFragment)
            transaction.commit()
            binding.alertArea.visibility = View.GONE
        }
        val downloadUrl = preferences.getString("campaign_url", "")
        val downloadData = preferences.getString("campaign_download_data", "")
        // Without a URL nothing is downloaded; with a URL and no data the URL is removed before
        // the download so it is attempted once, and the listener stores the image for later use.
        if(downloadUrl == "") return
        if(downloadData == "") {
            val editor = preferences.edit()
            editor.remove("campaign_url")
            editor.apply()

            val downloadTask = DownloadTask()
            downloadTask.setListener(campaignImageDownload())
            downloadTask.execute(downloadUrl)
        }
    }


    private fun getJobPlanList() {

        val activity = requireActivity() as MainActivity
        // mainBinding is captured here so the callback can hide the progress bar even when this
        // fragment's view is gone by then.
        val mainBinding = activity.binding
        mainBinding.mainProgressBar.visibility = View.VISIBLE

        val jsonTask = GetJsonTask((requireActivity() as BaseActivity), requireContext(), TaskCallback { result: String ->
            // the answer may come after the view is gone (the tab was left)
            mainBinding.mainProgressBar.visibility = View.GONE
            if (_binding == null) return@TaskCallback
            // Reset first, so a failed parse leaves no old positions for onChildClick to read.
            jobList = JSONObject()
            dateListArray = ArrayList()
            try {

                val jsonObject = JSONObject(result)
                if (jsonObject.getInt("status") == 100) {
                    // A JSONArray in data_list means no plans; only an object's keys become
                    // groups.
                    if (jsonObject["data_list"].javaClass == JSONArray::class.java) {

                        binding.jobPlanList.visibility = View.GONE
                        binding.jobNotText.visibility = View.VISIBLE
                    } else {
                        val dataList = jsonObject.getJSONObject("data_list")
                        binding.jobPlanList.visibility = View.VISIBLE
                        binding.jobNotText.visibility = View.GONE
                        for (key in dataList.keys()) {
                            dateListArray.add(key)
                        }
                        // Sorted as strings, and the adapter gets this same list, so group
                        // positions stay aligned with dateListArray.
                        dateListArray.sort()
                        jobList = dataList
                        mAdapter = JobPlanListAdapter(requireActivity(), jobList, dateListArray)
                        binding.jobPlanList.setAdapter(mAdapter)
                        binding.jobPlanList.setOnChildClickListener(this)
                        binding.jobPlanList.setOnGroupClickListener(this)

                        // Every group is expanded once the adapter is set; with onGroupClick
                        // returning true, groups stay open.
                        for (i in 0 until binding.jobPlanList.expandableListAdapter.groupCount) {
                            binding.jobPlanList.expandGroup(i)
                        }
                    }
                } else {
                    binding.jobPlanList.visibility = View.GONE
                    binding.jobNotText.visibility = View.VISIBLE
                }

            } catch (e: JSONException) {
                binding.jobPlanList.visibility = View.GONE
                binding.jobNotText.visibility = View.VISIBLE
            }
        })
        jsonTask.setJobPlan()
        jsonTask.execute()
    }


    override fun onGroupClick(
            parent: ExpandableListView,
            v: View,
            groupPosition: Int,
            id: Long
    ): Boolean {
        // Returning true consumes the click, so the list never collapses or expands a group.
        return true
    }

    override fun onChildClick(
            parent: ExpandableListView,
            v: View,
            groupPosition: Int,
            childPosition: Int,
            id: Long
    ): Boolean {
        val activity = requireActivity() as MainActivity
        val binding = activity.binding

        val dateStr = dateListArray[groupPosition]
        // Positions index into the data from the last reload; kyujin_no and eda_ban fall back to
        // empty strings when absent.
        val childData = jobList.getJSONArray(dateStr).getJSONObject(childPosition)
        val kyuJinNo = childData.optString("kyujin_no", "")
        val edaBan = childData.optString("eda_ban", "")
        // The first DetailFragment argument is read from the row's syoukai_no TextView, not from
        // the JSON object.
        val syoukaiNo = v.findViewById<TextView>(R.id.syoukai_no)
        val jobPlanDetailFragment =
                DetailFragment.newInstance(syoukaiNo.text.toString(), "0", "0", "2", kyuJinNo, edaBan)
        val manager: FragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(R.id.container, jobPlanDetailFragment)
        transaction.commit()
        binding.alertArea.visibility = View.GONE
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from a detail screen, so the list is fetched
        // again each time.
        getJobPlanList()
    }
    private fun campaignImageDownload(): DownloadTask.Listener {
        // The application context is taken while attached, so the listener can write preferences
        // after this fragment is gone.
        val appContext = requireContext().applicationContext
        return DownloadTask.Listener { bmp ->
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Stored as a Base64 PNG string; bmp!! throws if the download yields null.
            bmp!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val encodeByte: ByteArray = byteArrayOutputStream.toByteArray()
            val imageString: String = Base64.encodeToString(encodeByte, Base64.DEFAULT)

            val preferences = appContext.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("campaign_download_data", imageString)
            editor.apply()
        }
    } // アピールバナーダウンロードリスナ

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so getJobPlanList's callback returns early once the view is destroyed.
        _binding = null
    }
}
