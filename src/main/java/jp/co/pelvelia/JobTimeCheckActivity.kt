/*
 * Shows the work-time details for one syoukai_no and lets the user confirm that work. onCreate
 * sets up the header, the help dialog and the two buttons, then calls setSyugyoTime. setSyugyoTime
 * fetches the details through GetJsonTask, fills the views, and decides whether confirming is
 * allowed. Confirming calls jobFix, which sends a second GetJsonTask request and returns to
 * MainActivity when the status is 100. The syoukaiNo extra feeds both requests and the edit-order
 * screen, and the detail load fills kinmuDay for the confirm prompt.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import jp.co.pelvelia.databinding.ActivityJobTimeCheckBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

class JobTimeCheckActivity : BaseActivity() {

    private lateinit var binding: ActivityJobTimeCheckBinding
    /**
     * Read from the "syoukai_no" extra in onCreate. It is passed unchanged to the detail request,
     * the fix request and EditOrderReasonActivity, and stays null if the extra is absent.
     */
    private var syoukaiNo: String? = null
    /**
     * Holds kinmu_day_d from the detail response. It stays null until a load with status 100
     * reaches the assignment.
     */
    private var kinmuDay: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Android only accepts window features requested before content is added, so this call has
        // to come before setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityJobTimeCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.txtHeader.text = "就業時間確認"
        binding.header.back.setOnClickListener {
            finish()
        }

        syoukaiNo = intent.getStringExtra("syoukai_no")

        var act: JobTimeCheckActivity = this

        // Callers can hide the back button by passing the "isBackDisable" extra; it defaults to
        // false, which keeps the button visible.
        if (intent.getBooleanExtra("isBackDisable", false)) {
            binding.header.back.visibility = View.GONE
        }

        // The dummy back slot is reused as a help button that opens a cancelable CustomDialog.
        binding.header.backDummy.visibility = View.VISIBLE
        binding.header.backDummy.setOnClickListener {
            val dialog = CustomDialog(
                act,
                "ヘルプ",
                "https://jobhelp.example/help/app/time_check.php",
                "",
                true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()

        }


        // The load runs asynchronously, so the listeners below are attached before any data
        // arrives.
        setSyugyoTime()
        binding.editOrderBtn.setOnClickListener {
            val intent = Intent(act, EditOrderReasonActivity::class.java)
            intent.putExtra("syoukai_no", syoukaiNo)
            act.startActivity(intent)

        }

        // This listener only applies until a detail load succeeds. setSyugyoTime then replaces it
        // with one that takes the date from kinmu_day.
        binding.syugyoConfirmBtn.setOnClickListener {
            act.showDialog(
                kinmuDay + "の就業を確定しますか？",
                "一度、確定すると取り消しは出来ません"
            )
                .setPositiveButton(
                    "確定"
                ) { dialog, which ->
                    jobFix()
                    dialog.dismiss()
                }
                .setNegativeButton(
                    "閉じる"
                ) { dialog, which -> dialog.dismiss() }
                .show()

        }
    }

    //就業時間詳細を取得
    private fun setSyugyoTime() {
        var act: JobTimeCheckActivity = this

        // The callback gets the response text and parses it as JSON. A JSONException, including
        // one from a missing key, lands in the catch block.
        val getJsonTask: GetJsonTask = GetJsonTask(this, this) { result ->
            try {

                val jsonObject: JSONObject = JSONObject(result)

                // Only status 100 fills the screen; any other status shows the fetch error dialog
                // and leaves the views as they were.
                if (jsonObject.getInt("status") == 100) {

                    val data: JSONObject = jsonObject.getJSONObject("data")
                    var formataData = DecimalFormat("#,###")

                    //k_break_time
                    val kbkTime = (data.getString("k_break_time") ?: "00:00").split(":")
                    // Missing or non-numeric parts count as 0. For example, "01:30" splits into 1
                    // and 30, giving 90 minutes, and an empty string gives 0.
                    val kbkTimeHour = kbkTime.getOrNull(0)?.toIntOrNull() ?: 0
                    val kbkTimeMinute = kbkTime.getOrNull(1)?.toIntOrNull() ?: 0
                    // The break is shown in whole minutes in the heading, while kyukeiTimeResult
                    // below shows the raw k_break_time text.
                    var kuKeiTimeMinute = kbkTimeHour * 60 + kbkTimeMinute



                    kinmuDay = data.getString("kinmu_day_d")

                    binding.kyujinMidashi.text =
                        data.getString("kinmu_day_d") + " " + data.getString("k_start_time") + "〜" + data.getString(
                            "k_end_time"
                        ) + "\n休憩" + kuKeiTimeMinute + "分"

                    // getInt throws if the value is not numeric, which aborts the rest of the
                    // fill. The amounts below instead fall back to 0. DecimalFormat("#,###")
                    // renders 123456 as "123,456".
                    binding.kyuyoKingaku.text =
                        "¥" + formataData.format(data.getInt("k_kyu_total_kingaku"))
                    binding.startTimeResult.text = data.getString("start_time")
                    binding.endTimeResult.text = data.getString("end_time")
                    binding.kyukeiTimeResult.text = data.getString("k_break_time")

                    binding.tuuKingaku.text =
                        "¥" + formataData.format(data.getString("tuu_kingaku").toIntOrNull() ?: 0)
                    binding.koutuhiKingaku.text =
                        "¥" + formataData.format(data.getString("koutu_kingaku").toIntOrNull() ?: 0)
                    binding.gensenKingaku.text =
                        "¥" + formataData.format(data.getString("gensen_kingaku").toIntOrNull() ?: 0)
                    binding.goukeiKingaku.text =
                        "¥" + formataData.format(
                            data.getString("kyu_total_kingaku").toIntOrNull() ?: 0
                        )


                    //元泉徴収出ないときは非表示にする

                    if ((data.getString("gensen_kingaku").toIntOrNull() ?: 0) > 0) {
                        // The withholding row and its divider are shown only for a positive
                        // gensen_kingaku. A zero, negative, empty or non-numeric value hides both.
                        binding.layoutGensen.visibility = View.VISIBLE
                        binding.gensenLine.visibility = View.VISIBLE
                    } else {
                        binding.layoutGensen.visibility = View.GONE
                        binding.gensenLine.visibility = View.GONE
                    }

                    // Confirming is blocked if any one of four conditions holds: a start time or
                    // end time equal to 未打刻, a total of 0, or syugyo_ck_status equal to 否認.
                    var isDisable = false



                    if (data.getString("start_time") == "未打刻") {
                        isDisable = true
                    }

                    if (data.getString("end_time") == "未打刻") {
                        isDisable = true
                    }

                    // An empty or non-numeric total counts as 0, as it is shown above.
                    if ((data.getString("kyu_total_kingaku").toIntOrNull() ?: 0) == 0) {
                        isDisable = true
                    }
                    if (data.getString("syugyo_ck_status") == "否認") {
                        isDisable = true
                    }

                    // The button is disabled and also given the shape10 background, so its look
                    // matches its enabled state.
                    binding.syugyoConfirmBtn.isEnabled = !isDisable


                    if (isDisable) {
                        binding.syugyoConfirmBtn.background =
                            ContextCompat.getDrawable(act, R.drawable.shape10)
                    } else {
                        binding.syugyoConfirmBtn.isEnabled = true
                        binding.syugyoConfirmBtn.background =
                            ContextCompat.getDrawable(act, R.drawable.shape)
                    }


                    // Rebuilding the listener here lets the prompt read kinmu_day from this
                    // response rather than the kinmuDay field.
                    binding.syugyoConfirmBtn.setOnClickListener {
                        val builder = act.showDialog(
                            data.getString("kinmu_day") + "の就業を確定しますか？",
                            "一度、確定すると取り消しは出来ません"
                        )

                        builder.setPositiveButton("確定") { dialogInterface, i ->
                            jobFix()
                        }
                            .setNegativeButton("閉じる") { dialog, which ->
                                dialog.dismiss()
                            }

                        builder.create().show()
                    }


                } else {

                    act.showDialog("エラー", "データの取得に失敗しました。").show()

                }

            } catch (e: JSONException) {
                // A parse failure shows the fetch error and blocks confirming.
                binding.syugyoConfirmBtn.isEnabled = false
                binding.syugyoConfirmBtn.background =
                    ContextCompat.getDrawable(act, R.drawable.shape10)
                act.showDialog("エラー", "データの取得に失敗しました。").show()
                e.printStackTrace()
            }
        }

        // The request is configured with syoukaiNo before execute starts it.
        getJsonTask.getSyugyoTimeDetail(syoukaiNo)
        getJsonTask.execute()
    }

    /**
     * Sends the confirmation for syoukaiNo and handles the reply through its status code.
     */
    private fun jobFix() {
        var act: JobTimeCheckActivity = this

        val getJsonTask = GetJsonTask(this, this) { result ->
            try {

                val jsonObject: JSONObject = JSONObject(result)
                when (jsonObject.getInt("status")) {

                    100 -> {

                        val intent = Intent(act, MainActivity::class.java)
                        // With CLEAR_TOP, an existing MainActivity in the task is brought forward
                        // and the screens above it are removed. The selectedTab extra asks for
                        // tab2, and finish removes this screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("selectedTab", R.id.tab2)
                        act.startActivity(intent)
                        act.finish()


                    }

                    310 -> {

                        // Status 310 shows the server's own text from message_list.error. Every
                        // other status gets a generic retry message.
                        var messageList = jsonObject.getJSONObject("message_list")
                        act.showDialog("就業確定エラー", messageList.getString("error")).create().show()


                    }
                    else -> {
                        act.showDialog(
                            "就業確定エラー",
                            "就業確定に失敗しました。\nしばらくたってからお試しください。"
                        )
                            .create().show()
                    }


                }

            } catch (e: JSONException) {
                // A reply that cannot be parsed also ends in an error dialog, so a failed
                // confirmation always leaves the user on this screen.
                act.showDialog("修正依頼エラー", "就業確定に失敗しました。\nしばらくたってからお試しください。")
                    .create().show()
                e.printStackTrace()
            }
        }
        getJsonTask.fixSyugyo(syoukaiNo)
        getJsonTask.execute()

    }

}
