/*
 * Shows the outcome of a work-time correction request for the syoukai_no string passed in the
 * intent, and lets the user act on it. onCreate sets up the header and help dialog, then calls
 * updateUI, which fetches the details through GetJsonTask and fills the views in its callback. If
 * the request was approved, button5 asks for confirmation and then calls jobFix, which sends the
 * confirmation and opens MainActivity on tab4 when it succeeds. If it was denied, button5 opens
 * JobTimeCheckActivity with the same syoukai_no.
 */
package jp.co.pelvelia

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.pelvelia.databinding.ActivityEditOrderConfirmBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

class EditOrderConfirmActivity : BaseActivity() {

    private lateinit var binding: ActivityEditOrderConfirmBinding

    /**
     * Stays null if the intent has no "syoukai_no" extra, and is passed to getSyugyoTimeDetail as
     * it is.
     */
    private var syoukaiNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityEditOrderConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.txtHeader.text = "修正依頼確認"
        binding.header.back.setOnClickListener {
            finish()
        }

        // get intent variables
        syoukaiNo = intent.getStringExtra("syoukai_no")

        // Show backdummy and make functional
        binding.header.backDummy.visibility = View.VISIBLE
        // The back-dummy slot in the header is reused as a help button that opens a help page in a
        // CustomDialog, which can be dismissed by tapping outside it.
        binding.header.backDummy.setOnClickListener {
            val dialog = CustomDialog(this, "ヘルプ", "https://help-portal.example/help/app/timeedit_confirm.php", "", true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        updateUI()
    }

    /**
     * Fetches the work time detail from the server and shows it in the UI.
     */
    private fun updateUI() {
        // The callback runs with the raw response text. Status 100 fills the screen, any other
        // status shows a generic error dialog, and a malformed body or a missing key throws
        // JSONException, which ends in the same dialog.
        val task = GetJsonTask(this, this) { result ->
            try {
                val retObject = JSONObject(result)
                when (retObject.getInt("status")) {
                    100 -> {
                        val jsonObject = retObject.getJSONObject("data")
                        binding.lbKyujinMidashi.text = jsonObject.getString("k_kyujin_midashi")
                        binding.lbKinmuDay.text = jsonObject.getString("kinmu_day")
                        // Joins the two times with a tilde, so "09:00" and "18:00" display as
                        // "09:00~18:00".
                        binding.lbKinmuTime.text =
                            jsonObject.getString("k_start_time") + "~" + jsonObject.getString("k_end_time")
                        binding.lbTotalKyuyo.text =
                            "¥" + String.format("%,d", jsonObject.getInt("k_kyu_total_kingaku")) + "(交通費含む)"
                        binding.lbRequestDay.text = jsonObject.getString("irai_time")
                        // Only the exact strings 承認 and 否認 change the layout; any other value
                        // leaves the views as inflated, and button5 gets no listener here.
                        if (jsonObject.getString("syugyo_ck_status") == "承認") {
                            binding.textView61.text = "修正依頼が承認されました"
                            binding.textView61.setTextColor(Color.parseColor("#3D9400"))
                            binding.button5.text = "就業を確定する"
                            binding.startTimeResult.text = jsonObject.getString("start_time")
                            binding.endTimeResult.text = jsonObject.getString("end_time")
                            binding.kyukeiTimeResult.text = jsonObject.getString("break_time")
                            binding.kyuyoKingakuResult.text =
                                String.format("%,d", jsonObject.getInt("tuu_kingaku"))
                            binding.koutuKingaku.text =
                                String.format("%,d", jsonObject.getInt("koutu_kingaku"))
                            binding.gensenKingaku.text =
                                String.format("%,d", jsonObject.getInt("gensen_kingaku"))
                            binding.goukeiKingaku.text =
                                String.format("%,d", jsonObject.getInt("kyu_total_kingaku"))
                            // The withholding row is hidden first and shown again only for a
                            // positive amount, so 0 keeps it hidden.
                            binding.layoutGensen.visibility = android.view.View.GONE
                            if (jsonObject.getInt("gensen_kingaku") > 0) {
                                binding.layoutGensen.visibility = android.view.View.VISIBLE
                            }

                            // The listener captures jsonObject, so the date in the dialog title is
                            // read from the same response when the button is tapped.
                            binding.button5.setOnClickListener {
                                showDialog(
                                    "${jsonObject.getString("kinmu_day")}の就業を確定しますか？",
                                    "一度、確定すると取り消しは出来ません"
                                ).setPositiveButton("確定") { dialog, _ ->
                                    jobFix()
                                    dialog.dismiss()
                                }
                                    .setNegativeButton("閉じる") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                        } else if (jsonObject.getString("syugyo_ck_status") == "否認") {
                            binding.textView61.text = "修正依頼が否認されました"
                            binding.textView61.setTextColor(Color.parseColor("#D9544F"))
                            binding.button5.text = "次へ進む"
                            binding.linearLayout3.visibility = android.view.View.GONE
                            binding.linearLayout4.visibility = android.view.View.GONE
                            binding.textView62.visibility = android.view.View.VISIBLE
                            binding.hininReason.visibility = android.view.View.VISIBLE
                            binding.hininReason.text = jsonObject.getString("hinin_text")
                            // With linearLayout3 and linearLayout4 gone, textView62 is re-anchored
                            // below linearLayout so the denial reason does not lose its top
                            // constraint.
                            binding.textView62.layoutParams =
                                (binding.textView62.layoutParams as ConstraintLayout.LayoutParams).also {
                                    it.topToBottom = binding.linearLayout.id
                                }
                            // This activity is not finished here, so it stays in the back stack
                            // under JobTimeCheckActivity.
                            binding.button5.setOnClickListener {
                                val intent =
                                    Intent(this, JobTimeCheckActivity::class.java).apply {
                                        addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                                        putExtra("syoukai_no", syoukaiNo)
                                    }
                                startActivity(intent)
                            }
                        }
                    }

                    else -> {
                        showDialog("エラー", "データの取得に失敗しました。").show()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                showDialog("エラー", "データの取得に失敗しました。").show()
            }
        }

        task.getSyugyoTimeDetail(syoukaiNo)
        task.execute()
    }

    /**
     * Reads syoukai_no from the intent again instead of using the syoukaiNo field; both come from
     * the same extra.
     */
    private fun jobFix() {
        /**
         * Confirms the work on the server and returns to MainActivity on success.
         */
        val task = GetJsonTask(this, this) { result ->
            try {
                val retObject = JSONObject(result)
                // Status 100 means the confirmation succeeded, 310 carries a message from the
                // server, and any other status gets a generic retry message.
                when (retObject.getInt("status")) {
                    100 -> {
                        val intent = Intent(this, MainActivity::class.java).apply {
                            putExtra("selectedTab", R.id.tab4)
                        }
                        // finish() after starting MainActivity removes this screen, so Back cannot
                        // return to an already confirmed request.
                        startActivity(intent)
                        finish()
                    }

                    // If message_list or its error key is missing, getJSONObject or getString
                    // throws JSONException, and the catch below shows the data-error dialog
                    // instead.
                    310 -> {
                        showDialog(
                            "就業確定エラー",
                            retObject.getJSONObject("message_list").getString("error")
                        ).create().show()
                    }

                    else -> {
                        showDialog(
                            "就業確定エラー",
                            "就業確定に失敗しました。\nしばらくたってからお試しください。"
                        ).create().show()
                    }
                }
            } catch (e: JSONException) {
                showDialog(
                    "データ取得エラー", "就業確定に失敗しました。\nしばらくたってからお試しください。"
                ).create().show()
                e.printStackTrace()
            }
        }
        // The request is set up before execute() is called; the callback above runs only after the
        // request completes.
        task.fixSyugyo(intent.getStringExtra("syoukai_no"))
        task.execute()
    }
}
