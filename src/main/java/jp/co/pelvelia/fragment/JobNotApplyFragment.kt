/*
 * Shows the jobs that match a search condition, loaded from the server, and decorates the calendar
 * with the dates the response yields. When the view is created it hands its views to the shared
 * card logic through the get...View overrides, runs the calendar and deep-link setup, deals with a
 * pending campaign banner kept in shared preferences, and then requests the list. The request
 * callback either passes the data_list object to handleSuccessData or shows the server's error
 * text with an empty date list. Every view access and the callback rely on _binding, which exists
 * only between onCreateView and onDestroyView.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar

import java.io.ByteArrayOutputStream
import java.util.ArrayList

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.LoginActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.databinding.FragmentJobNotApplyBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.DownloadTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * メインタブ内のフラグメント
 */
class JobNotApplyFragment : JobCommonCardFragment() {

    companion object {
        @JvmStatic
        fun newInstance(condition: JobSearchDialogFragment.SearchCondition?): JobNotApplyFragment = JobNotApplyFragment().apply {
            // The condition is kept in mCondition; fetchJobList sends no request while it is null.
            setCondition(condition)
        }
    }
    private var _binding: FragmentJobNotApplyBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so asynchronous callbacks test
     * _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentJobNotApplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupParentViews()
        setupCalendar()
        checkDeepLink()

        val preferences = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val downloadUrl = preferences.getString("campaign_url", "")
        val downloadData = preferences.getString("campaign_download_data", "")

        // The campaign banner needs two view creations: with a URL and no data, the URL is removed
        // so the download starts only once, and the listener stores the image; a later pass finds
        // the data and shows it. Example: url "X", data "" starts the download; next time url ""
        // and data non-empty opens the dialog.
        if(downloadUrl != "" && downloadData == "") {
            val editor = preferences.edit()
            editor.remove("campaign_url")
            editor.apply()

            val downloadTask = DownloadTask()
            downloadTask.setListener(campaignImageDownload())
            downloadTask.execute(downloadUrl)
        }

        // The data is removed before the dialog is shown, so each downloaded image is shown once.
        if (downloadData != "") {
            val editor = preferences.edit()
            editor.remove("campaign_download_data")
            editor.apply()
            val dialog = CampaignDialogFragment.newInstance(downloadData)
            dialog.show(parentFragmentManager, "CampaignDialogFragment")
        }

        fetchJobList()
    }


    override fun getCalendarView(): CollapsibleCalendar = binding.calendarView
    override fun getJobListView(): ExpandableListView = binding.jobList

    /**
     * The host must be MainActivity, or this cast throws ClassCastException.
     */
    override fun getProgressBar(): View = (requireActivity() as MainActivity).binding.mainProgressBar // メインのプログレスバーを使用

    override fun getJobCountText(): TextView = binding.jobCountText
    override fun getJobNotText(): TextView = binding.jobNotText

    private fun campaignImageDownload(): DownloadTask.Listener {
        // The application context is taken now, while attached, so the listener can still write
        // preferences after this fragment is gone.
        val appContext = requireContext().applicationContext
        return DownloadTask.Listener { bmp ->
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The bitmap is stored as PNG at quality 100, Base64-encoded so it fits a String
            // preference; bmp!! throws if the download yields null.
            bmp!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val encodeByte: ByteArray = byteArrayOutputStream.toByteArray()
            val imageString: String = Base64.encodeToString(encodeByte, Base64.DEFAULT)

            val preferences = appContext.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("campaign_download_data", imageString)
            editor.apply()
        }
    } // アピールバナーダウンロードリスナ

    override fun fetchJobList() {
        binding.progressBar.visibility = View.VISIBLE
        val getJsonTask = GetJsonTask(activity as BaseActivity, requireContext(), TaskCallback { result: String? ->
            // the answer may come after the view is gone (the tab was left)
            if (_binding == null) return@TaskCallback
            binding.progressBar.visibility = View.GONE
            var isErrorMessage = ""
            try {
                // Cleared before parsing, so every failure path decorates the calendar with an
                // empty list rather than old dates.
                dateListArray = ArrayList()
                val jsonObject = JSONObject(result)
                val statusCode = jsonObject.getInt("status")

                // Read before the status check so non-100 responses show the server's text; if
                // message_list or error is absent, the JSONException path shows an empty string.
                val errorMessage = jsonObject.getJSONObject("message_list").getString("error")
                isErrorMessage = errorMessage
                // On this fixed error text the activity is finished and LoginActivity is started
                // with FLAG_ACTIVITY_CLEAR_TOP; the callback then goes on to the status check.
                if (errorMessage == "スタッフコードがありません") {
                    val loginActivity = Intent(requireActivity().application, LoginActivity::class.java)
                    loginActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    requireActivity().finish()
                    startActivity(loginActivity)
                }
                if (statusCode == 100) {
                    // データが取得できた場合
                    if (jsonObject["data_list"].javaClass == JSONArray::class.java) {
                        binding.jobCountText.visibility = View.GONE
                        binding.jobList.visibility = View.GONE
                        binding.jobNotText.visibility = View.VISIBLE
                        binding.jobNotText.text = isErrorMessage
                        calendarDecorator?.jobDataDayDecorate(getCalendarView(), dateListArray)
                        return@TaskCallback
                    }
                    // データが存在する場合
                    val dataList = jsonObject.getJSONObject("data_list")
                    handleSuccessData(dataList)
                } else {
                    binding.jobCountText.visibility = View.GONE
                    binding.jobList.visibility = View.GONE
                    binding.jobNotText.visibility = View.VISIBLE
                    binding.jobNotText.text = isErrorMessage
                    calendarDecorator?.jobDataDayDecorate(getCalendarView(), dateListArray)
                }
            } catch (e: JSONException) {
                binding.jobCountText.visibility = View.GONE
                binding.jobList.visibility = View.GONE
                binding.jobNotText.visibility = View.VISIBLE
                binding.jobNotText.text = isErrorMessage
                calendarDecorator?.jobDataDayDecorate(getCalendarView(), dateListArray)
            }
        })
        // Without a condition no request is sent, and the progress bar shown above is hidden
        // again.
        mCondition?.let {
            getJsonTask.setJobNotApply(it)
            getJsonTask.execute()
        } ?: run { binding.progressBar.visibility = View.GONE }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a callback arriving later sees null and returns early.
        _binding = null
    }

    fun setCondition(condition: JobSearchDialogFragment.SearchCondition?) {
        this.mCondition = condition
    }


}
