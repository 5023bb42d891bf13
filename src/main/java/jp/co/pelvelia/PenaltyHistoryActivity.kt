/*
 * Fetches the user's penalty history through GetJsonTask and fills an expandable list, two cancel
 * rates and the current penalty points from the response. onCreate wires the header and a policy
 * button that opens PenaltyExplainActivity with its next button hidden, then starts the fetch. The
 * callback acts only on status "100". On that status it rebuilds penaltyList, attaches a fresh
 * PenaltyListAdapter and expands every group. It then colours the rates and points by thresholds.
 * The progress bar is shown before the request and hidden again on the null-response path and,
 * through finally, on every path that enters the try block.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window

import androidx.core.content.ContextCompat

import jp.co.pelvelia.adapter.PenaltyListAdapter
import jp.co.pelvelia.databinding.ActivityPenaltyHistoryBinding
import jp.co.pelvelia.task.GetJsonTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PenaltyHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityPenaltyHistoryBinding
    private lateinit var mAdapter: PenaltyListAdapter
    /**
     * This list holds either nothing or exactly one entry, the whole data_list array, so the
     * adapter sees at most one group.
     */
    private val penaltyList = ArrayList<JSONArray>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityPenaltyHistoryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val activity = this@PenaltyHistoryActivity

        binding.header.txtHeader.text = "ペナルティ履歴"

        // ヘッダ部戻るボタン
        binding.header.back.setOnClickListener { activity.finish() }

        //ペナルティ規約
        binding.cancelPolicyButton.setOnClickListener {
            val activity = this@PenaltyHistoryActivity

            val intent = Intent(activity, PenaltyExplainActivity::class.java)
            // With hide_button true the explanation screen hides its next button, so from here it
            // only shows the policy.
            intent.putExtra("hide_button", true)

            // Activityを開始
            activity.startActivity(intent)
        }

        getPenaltyHistory()
    }

    /**
     * Shows the progress bar, builds a task whose callback parses the JSON reply and updates the
     * views, and then calls task.getPenaltyHistory() before task.execute().
     */
    private fun getPenaltyHistory() {

        val activity = this@PenaltyHistoryActivity

        binding.progressBar.visibility = View.VISIBLE
        // bringToFront keeps the spinner drawn above its siblings while the list is being loaded.
        binding.progressBar.bringToFront()

        // APIからペナルティ履歴を取得（非同期処理）
        val task = GetJsonTask(activity, this) { response ->
            if (response == null) {
                Log.e("SettingFragment", "API Response is null")
                // This early return happens before the try block, so its finally never runs and
                // the spinner must be hidden here.
                binding.progressBar.visibility = View.GONE
                return@GetJsonTask
            }
            try {
                val jsonResponse = JSONObject(response)
                val status = jsonResponse.getString("status")
                if (status == "100") {

                    // data:null だったらリストを非表示
                    val noDataList = jsonResponse.isNull("data_list")
                    // isNull is true both when data_list is absent and when it is JSON null.
                    if (noDataList) {
                        binding.penaltyList.visibility = View.GONE
                    }
                    // data_list を JSONArray として取得
                    val dataListArray = jsonResponse.optJSONArray("data_list") ?: JSONArray()
                    if (!noDataList) binding.penaltyList.visibility = View.VISIBLE

                    // リストを再設定
                    penaltyList.clear()

                    // When there is no data the list stays empty, so groupCount below is 0 and the
                    // expand loop does nothing.
                    if (!noDataList) penaltyList.add(dataListArray)

                    // Adapterを作成してExpandableListViewに設定
                    mAdapter = PenaltyListAdapter(activity, penaltyList)
                    binding.penaltyList.setAdapter(mAdapter)

                    // すべてのグループを展開
                    val groupCount = binding.penaltyList.expandableListAdapter.groupCount
                    for (i in 0 until groupCount) {
                        binding.penaltyList.expandGroup(i)
                    }

                    // Short-circuiting keeps getJSONObject(0) from running when data_list is null.
                    // The not-found text shows when there is no list or its first entry's
                    // view_text is empty.
                    if (noDataList || "" == dataListArray.getJSONObject(0).getString("view_text")) {
                        binding.notFoundText.visibility = View.VISIBLE
                    }

                    // DATA
                    val dataObj = jsonResponse.getJSONObject("data")

                    // Only a JSONObject detail is used as-is. An array or any other value becomes
                    // an object whose five counters are "0", so every lookup below finds a
                    // default.
                    val detailObj = when (val detail = dataObj.opt("detail")) {
                        is JSONObject -> detail
                        is JSONArray -> JSONObject().apply {
                            put("work_count", "0")
                            put("cancel_count", "0")
                            put("cancel_rate_pct", "0")
                            put("last_min_cancel_count", "0")
                            put("last_min_cancel_rate_pct", "0")
                        }
                        else -> JSONObject().apply {
                            put("work_count", "0")
                            put("cancel_count", "0")
                            put("cancel_rate_pct", "0")
                            put("last_min_cancel_count", "0")
                            put("last_min_cancel_rate_pct", "0")
                        }
                    }


                    val cancelRate = detailObj.optString("cancel_rate_pct", "0")
                    val cancelRateValue = cancelRate.toIntOrNull() ?: 0
                    // Example: "51" turns red and "50" stays black. A value like "12.5" fails
                    // toIntOrNull, counts as 0 and stays black, while the text still shows "12.5".
                    val cancelColor = if (cancelRateValue > 50) {
                        R.color.danger_color
                    } else {
                        R.color.black
                    }
                    binding.cancelPercentage.text = cancelRate
                    ContextCompat.getColor(this, cancelColor).let {
                        binding.cancelPercentage.setTextColor(it)
                    }


                    val lastMinCancelRate = detailObj.optString("last_min_cancel_rate_pct", "0")
                    val lastMinCancelRateValue = lastMinCancelRate.toIntOrNull() ?: 0
                    // This threshold is stricter than the one above: "21" is shown in danger
                    // colour and "20" in black.
                    val lastMinCancelColor = if (lastMinCancelRateValue > 20) {
                        R.color.danger_color
                    } else {
                        R.color.black
                    }
                    binding.lastMinCancelPercentage.text = lastMinCancelRate
                    ContextCompat.getColor(this, lastMinCancelColor).let {
                        binding.lastMinCancelPercentage.setTextColor(it)
                    }


                    val penaltyPtNow = dataObj.optString("penalty_pt_now", "0")
                    // Matching is on the raw string, so "0" through "7" each get their own colour.
                    // Any other value, such as "8", "10" or an empty string, falls to
                    // penalty_pont_8.
                    val resourceIdPenaltyPtNow =  when (penaltyPtNow) {
                        "0" -> R.color.black_overlay
                        "1" -> R.color.penalty_pont_1
                        "2" -> R.color.penalty_pont_2
                        "3" -> R.color.penalty_pont_3
                        "4" -> R.color.penalty_pont_4
                        "5" -> R.color.penalty_pont_5
                        "6" -> R.color.penalty_pont_6
                        "7" -> R.color.penalty_pont_7
                        else -> R.color.penalty_pont_8
                    }

                    // The same resolved colour goes to both the point value and textView41, so the
                    // two always match.
                    ContextCompat.getColor(this, resourceIdPenaltyPtNow).let {
                        binding.penaltyPointNow.text = penaltyPtNow
                        binding.penaltyPointNow.setTextColor(it)

                        binding.textView41.setTextColor(it)
                    }



                } else {
                    // getString throws if message is absent, and that exception is handled by the
                    // catch below.
                    Log.e("SettingFragment", "API Error: ${jsonResponse.getString("message")}")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.e("SettingFragment", "JSON Parse Error: ${e.message}")
            } finally {
                // プログレスバーを非表示にする
                binding.progressBar.visibility = View.GONE
            }
        }

        // getPenaltyHistory() を設定して API リクエストを実行
        task.getPenaltyHistory()
        // execute runs last, after the task has been configured by the call above.
        task.execute()
    }
}
