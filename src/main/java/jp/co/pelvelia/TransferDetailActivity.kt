/*
 * Shows the transfer detail for the tok_cd passed in the launching Intent, with tok_name used in
 * the header and a help dialog on the header's second button. WelpStaffApiClient is queried inside
 * lifecycleScope with staff_cd and password from the pref_date preferences while a progress bar is
 * shown. handleApiResponse turns each data_list entry into a JSONObject of display strings and
 * hands them to TransferDetailListAdapter. Status 320 shows the noList view instead; other
 * statuses and any exception show an error dialog.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.adapter.TransferDetailListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityTransferDetailBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.response.transfer.TransferDetailResponse
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class TransferDetailActivity : BaseActivity() {
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTransferDetailBinding

    /**
     * アクティビティ生成
     * @param savedInstanceState 前回進行状況
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityTransferDetailBinding.inflate(layoutInflater)
        val view: View = binding.getRoot()
        setContentView(view)

        //戻るボタン
        binding.header.back.setOnClickListener { finish() }
        // If tok_name is missing, getStringExtra returns null and the header text starts with the
        // word null.
        binding.header.txtHeader.text = intent.getStringExtra("tok_name") + "　振込詳細"

        //ヘルプボタン
        binding.header.backDummy.setVisibility(View.VISIBLE)
        // backDummy is reused as the help button; each tap builds a new CustomDialog, and a touch
        // outside it closes it.
        binding.header.backDummy.setOnClickListener {
            val customDialog =
                CustomDialog(
                    this,
                    "ヘルプ",
                    "https://app-help.example/help/app/transfer_detail.php",
                    "",
                    true
                )
            customDialog.setCanceledOnTouchOutside(true)
            customDialog.show()
        }

        val tok_cd = intent.getStringExtra("tok_cd")
        updateUI(tok_cd)
    }

    /**
     * アプリケーション表示更新
     * @param tok_cd   詳細を取得する対象のコード
     */
    private fun updateUI(tok_cd: String?) {
        // Without a network, no request is made, the progress bar stays hidden and only the
        // network error dialog appears.
        if (WelpStaffApiClient.isNetworkConnected(this)) {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.progressBar.bringToFront()

            // Missing preference keys fall back to empty strings, so the request is still sent.
            val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
            val dataMap: HashMap<String, String?> = HashMap()
            dataMap["staff_cd"] = pref.getString("staff_cd", "")
            dataMap["password"] = pref.getString("password", "")
            dataMap["tok_cd"] = tok_cd

            // lifecycleScope cancels this coroutine when the activity is destroyed. The finally
            // block hides the progress bar whether the call returns or throws.
            lifecycleScope.launch {
                try {
                    // If the client returns another type, the cast throws ClassCastException,
                    // which the catch below reports with the same error dialog.
                    val response =
                        WelpStaffApiClient.getTransferDetail(dataMap) as TransferDetailResponse
                    handleApiResponse(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val builder = showDialog("エラー", "データの取得に失敗しました: ${e.message}")
                    builder.create().show()
                } finally {
                    binding.progressBar.setVisibility(View.GONE)
                }
            }
        } else {
            showNetworkErrorDialog()
        }
    }

    fun handleApiResponse(response: TransferDetailResponse) {
        val list: ArrayList<JSONArray> = ArrayList()
        // Only status 100 sets an adapter; on 320 or any other status the list view keeps whatever
        // it showed before.
        if (!response.status.equals("100")) {
            if (response.status.equals("320")) {
                binding.noList.setVisibility(View.VISIBLE)
            } else {
                showDialog("エラー", "データの取得に失敗しました。").create().show()
            }
        } else {
            val data_list = response.data_list
            // A null data_list under status 100 still sets an adapter, over an empty list.
            if (data_list != null) {
                for (dataListBean in data_list) {
                    val dataObject = JSONObject()
                    dataObject.put("kinmu_day_d", dataListBean.kinmu_day_d)
                    dataObject.put("start_time", dataListBean.start_time)
                    dataObject.put("end_time", dataListBean.end_time)
                    dataObject.put(
                        "break_time",
                        "通常休憩(" + dataListBean.break_tuu_time + ") 深夜休憩(" + dataListBean.break_sin_time + ")"
                    )
                    // %,d uses the default locale's grouping separator: in an English or Japanese
                    // locale, 1200 becomes ¥1,200/時 and 1234567 becomes ¥1,234,567.
                    dataObject.put(
                        "jikyu_kingaku",
                        String.format("¥%,d/時", dataListBean.jikyu_kingaku)
                    )
                    dataObject.put("tuu_kingaku", String.format("¥%,d", dataListBean.tuu_kingaku))
                    dataObject.put("sin_kingaku", String.format("¥%,d", dataListBean.sin_kingaku))
                    dataObject.put(
                        "tuu_zan_kingaku",
                        String.format("¥%,d", dataListBean.tuu_zan_kingaku)
                    )
                    dataObject.put(
                        "sin_zan_kingaku",
                        String.format("¥%,d", dataListBean.sin_zan_kingaku)
                    )
                    dataObject.put(
                        "kihon_total",
                        String.format("¥%,d", dataListBean.kihon_total)
                    )
                    dataObject.put("koutu_kingaku", String.format("¥%,d", dataListBean.koutu_kingaku))
                    dataObject.put(
                        "gensen_kingaku",
                        String.format("¥%,d", dataListBean.gensen_kingaku)
                    )
                    dataObject.put(
                        "kyu_total_kingaku",
                        String.format("¥%,d", dataListBean.kyu_total_kingaku)
                    )
                    // Each entry is wrapped in its own one-element JSONArray, so list holds one
                    // array per row.
                    val dataList = JSONArray().put(dataObject)
                    list.add(dataList)
                }
            }
            val adapter = TransferDetailListAdapter(this, list)
            binding.listview.setAdapter(adapter)
        }
    }

}
