/*
 * Shows a job's heading, work day, times and cancellation reason taken from the launching Intent's
 * extras, and asks for confirmation before cancelling that job. Confirming runs setSyugyoCancel,
 * which sends kinmu_day, reason, kyujin_no, eda_ban and syoukai_no through a GetJsonTask and
 * branches on the reply's status. Status 100 cancels the job's alarm and returns to MainActivity
 * on tab2. Status 310 shows the server's message, and any other status shows a generic error.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import jp.co.pelvelia.databinding.ActivityPenaltyConfirmBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.util.NotificationUtil

import org.json.JSONException
import org.json.JSONObject

class PenaltyConfirmActivity : BaseActivity() {
    private lateinit var binding: ActivityPenaltyConfirmBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityPenaltyConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.back.setOnClickListener {
            finish()
        }

        binding.header.txtHeader.text = "最終確認"

        val midashi = intent.getStringExtra("kyujin_midashi")
        binding.jobDetail.text = midashi

        val syugyoDay = intent.getStringExtra("kinmu_day_d")
        val start_time = intent.getStringExtra("start_time")
        val end_time = intent.getStringExtra("end_time")
        // Kotlin string templates print a missing extra as "null", so absent extras appear
        // literally in this line.
        binding.jobDetail2.text = "$syugyoDay $start_time ~ $end_time"
        binding.jobDetail3.text = intent.getStringExtra("reason")

        // The dialog is not cancelable, so the user must choose 確定 or 閉じる to leave it.
        binding.cancelConfirm.setOnClickListener{
            showDialog(
                "${syugyoDay}の就業をキャンセルします",
                "お仕事をキャンセルすると、12時間他のお仕事への応募ができません。よろしいでしょうか。",
                ).setCancelable(false).setPositiveButton("確定") { _, _ ->
                    setSyugyoCancel()
            }.setNegativeButton("閉じる") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
        }
    }

    private fun setSyugyoCancel(){
        binding.progressBar.visibility = View.VISIBLE
        val task = GetJsonTask(this, this){
            try{
                val jsonObject = JSONObject(it)
                val status = jsonObject.getInt("status")
                when(status){
                    100 ->{
                        // The alarm is identified by the hashCode of kyujin_no. A missing extra
                        // gives null, whose hashCode is 0 in Kotlin.
                        NotificationUtil.cancelAlarm(this, intent.getStringExtra("kyujin_no").hashCode())
                        showDialog(
                            "キャンセル完了",
                            "お仕事をキャンセルしました",
                        ).setCancelable(false).setPositiveButton("OK") { _, _ ->
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("selectedTab", R.id.tab2)
                            startActivity(intent)
                            finish()
                        }.create().show()
                    }
                    310 -> {
                        // Expects message_list.error in the reply; if either is missing, a
                        // JSONException goes to the catch below.
                        val messageList = jsonObject.getJSONObject("message_list")
                        showDialog(
                            "キャンセルエラー",
                            messageList.getString("error"),
                        ).create().show()
                    }
                    else -> {
                        showDialog(
                            "キャンセルエラー",
                            "キャンセルに失敗しました。\nしばらくたってからお試しください。",
                        ).create().show()
                    }
                }
            }catch (e: JSONException){
                // Only JSONException is caught here, covering malformed replies and missing keys.
                showDialog(
                    "データ取得エラー",
                    "お仕事キャンセルに失敗しました。\nしばらくたってからお試しください。",
                ).create().show()
                e.printStackTrace()
            }finally {
                // Runs after whichever dialog was shown, so the spinner is hidden on every branch,
                // including the exception path.
                binding.progressBar.visibility = View.GONE
            }
            }
        // Extras are passed exactly as received, including null for any that are missing.
        task.setSyugyoCancel(
            intent.getStringExtra("kinmu_day"),
            intent.getStringExtra("reason"),
            intent.getStringExtra("kyujin_no"),
            intent.getStringExtra("eda_ban"),
            intent.getStringExtra("syoukai_no")
            )
        task.execute()
    }

}
