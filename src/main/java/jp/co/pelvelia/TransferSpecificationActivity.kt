/*
 * Fetches a staff member's transfer breakdown and shows one list row per entry, each of which
 * opens a detail screen. onCreate sets up the header and a help button, then calls
 * getTransferBreakdownList. That method checks connectivity, reads the stored credentials and runs
 * the request in a lifecycle-bound coroutine. handleApiResponse then builds the rows and click
 * handling, shows an empty-state view, or shows an error dialog, depending on the status code.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.adapter.TransferSpecificationListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityTransferSpecificationBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.response.transfer.TransferBreakdownResponse
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class TransferSpecificationActivity : BaseActivity() {

    private lateinit var binding: ActivityTransferSpecificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before setContentView on the next lines, or the window rejects
        // it.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityTransferSpecificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.back.setOnClickListener { finish() }
        binding.header.txtHeader.text = "振込内訳"

        // ヘルプ
        binding.header.backDummy.visibility = View.VISIBLE
        // The right-hand header slot is made visible and reused as a help button whose dialog
        // closes on an outside touch.
        binding.header.backDummy.setOnClickListener {
            val customDialog = CustomDialog(
                this,
                "ヘルプ",
                "https://help-portal.example/help/app/transfer_breakdown.php",
                "",
                true
            )
            customDialog.setCanceledOnTouchOutside(true)
            customDialog.show()
        }
        getTransferBreakdownList()
    }

    private fun getTransferBreakdownList() {
        // Without a connection this returns before the progress bar is shown, so there is nothing
        // to hide.
        if (!WelpStaffApiClient.isNetworkConnected(this@TransferSpecificationActivity)) {
            showNetworkErrorDialog()
            return
        }

        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.bringToFront()

        val prefDate = this.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val params = HashMap<String, String>()
        // Missing values fall back to empty strings, so the request is still sent without stored
        // credentials.
        params["staff_cd"] = prefDate.getString("staff_cd", "") ?: ""
        params["password"] = prefDate.getString("password", "") ?: ""

        lifecycleScope.launch {
            try {
                val response = WelpStaffApiClient.getTransferBreakdown(params)
                // Any exception from handling the response, not only from the request itself, is
                // caught below and shows the fetch-failure dialog.
                handleApiResponse(response)
            } catch (e: Exception) {
                e.printStackTrace()
                showDialog("エラー", "データの取得に失敗しました: ${e.message}").create().show()
            } finally {
                // Runs after both success and failure, so the spinner never stays visible.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun handleApiResponse(response: TransferBreakdownResponse) {
        val groupDataList: ArrayList<JSONArray> = ArrayList()

        try {
            if (response.status == "100") {
                // データ処理
                val dataList = response.data_list
                if (dataList != null) {
                    for (dataObj in dataList) {
                        val json = JSONObject()
                        json.put("tok_cd", dataObj.tok_cd)
                        json.put("tok_name", dataObj.tok_name)
                        // For example, 1234567 becomes ￥1,234,567, grouped by the default locale.
                        // A non-integer value throws IllegalFormatConversionException, which the
                        // caller's catch handles.
                        val totalKingaku = String.format("￥%,d", dataObj.kyu_total_kingaku)
                        json.put("kyu_total_kingaku", totalKingaku)

                        // Each group holds exactly one JSONObject, which the click handler relies
                        // on when it reads index 0.
                        val jsonArray = JSONArray()
                        jsonArray.put(json)
                        groupDataList.add(jsonArray)
                    }
                }

                val adapter = TransferSpecificationListAdapter(this@TransferSpecificationActivity, groupDataList)
                binding.listview.setAdapter(adapter)

                binding.listview.setOnGroupClickListener { _, _, groupPosition, _ ->
                    val jsonArray = groupDataList[groupPosition]
                    val jsonObject = jsonArray.getJSONObject(0)
                    val intent = Intent(this@TransferSpecificationActivity, TransferDetailActivity::class.java)
                    intent.putExtra("tok_cd", jsonObject.optString("tok_cd"))
                    intent.putExtra("tok_name", jsonObject.optString("tok_name"))
                    startActivity(intent)
                    // Returning true consumes the click, so the detail screen opens instead of the
                    // group expanding.
                    true
                }
            } else if (response.status == "320") {
                // Status 320 shows the empty-state view and leaves the list without an adapter.
                binding.noTransferList.visibility = View.VISIBLE
            } else {
                showDialog("エラー", "データの取得に失敗しました。").create().show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showDialog("エラー", "データの処理に失敗しました。").create().show()
        }
    }
}
