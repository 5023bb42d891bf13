/*
 * Shows a before-and-after confirmation screen for an edit request. onCreate fills the reason and
 * the after times from the launching Intent and keeps the times in fields. updateUI sends those
 * fields through GetJsonTask and, on status 100, fills in the before times and all eight amounts,
 * then lets the send button call jobTimeRequest. jobTimeRequest reads the after values back from
 * the views, posts them with the reason, and on success returns to MainActivity. formatYenText
 * builds the styled amount text for every amount view.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import jp.co.pelvelia.databinding.ActivityEditDetailConfirmBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

class EditDetailConfirmActivity : BaseActivity() {
    /**
     * Holds the syoukai_no extra, or null when it is absent; it is passed unchanged to both
     * requests.
     */
    private var syoukaiNo : String? = null
    private lateinit var binding: ActivityEditDetailConfirmBinding

    /**
     * These hold the after-time extras and are read only by updateUI's calculation call;
     * jobTimeRequest reads the matching views instead.
     */
    private var startTime : String? = null
    private var endTime : String? = null
    private var breakTuuTime : String? = null
    private var breakSinTime : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to run before setContentView, because Window throws once content has
        // been added.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityEditDetailConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.header.txtHeader.text = "修正内容確認"
        // backDummy is made visible and used as a help button that opens a CustomDialog, which can
        // be dismissed by touching outside it.
        binding.header.backDummy.run{
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                val dialog = CustomDialog(
                    this@EditDetailConfirmActivity,
                    "ヘルプ",
                    "https://app-help.example/help/app/time_check.php",
                    "",
                    true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        }
        // getStringExtra returns null for a missing key, and setText(null) leaves the field empty.
        syoukaiNo = intent.getStringExtra("syoukai_no")
        binding.editOrderReason.setText(intent.getStringExtra("reason"))
        binding.afterStartTime.setText(intent.getStringExtra("after_start_time"))
        binding.afterEndTime.setText(intent.getStringExtra("after_end_time"))
        binding.afterBreakTuuTime.setText(intent.getStringExtra("after_break_tuu_time"))
        binding.afterBreakSinTime.setText(intent.getStringExtra("after_break_sin_time"))

        // These extras are read a second time so the calculation request can use the same values
        // that the views display.
        startTime = intent.getStringExtra("after_start_time")
        endTime = intent.getStringExtra("after_end_time")
        breakTuuTime = intent.getStringExtra("after_break_tuu_time")
        breakSinTime = intent.getStringExtra("after_break_sin_time")

        // This runs last because the request it builds reads syoukaiNo and the four time fields
        // set above.
        updateUI()
    }
    private fun updateUI() {
        val getJsonTask = GetJsonTask(this, this) { result ->
            try {
                val jsonObject = JSONObject(result)
                // Only status 100 fills the screen and activates the send button; any other status
                // leaves the layout's default text in place.
                when (jsonObject.getInt("status")) {
                    100 -> {
                        val dataObject = jsonObject.getJSONObject("data")
                        binding.beforeStartTime.setText(dataObject.getString("before_start_time"))
                        binding.beforeEndTime.setText(dataObject.getString("before_end_time"))
                        binding.beforeBreakTuuTime.setText(dataObject.getString("before_break_tuu_time"))
                        binding.beforeBreakSinTime.setText(dataObject.getString("before_break_sin_time"))

                        binding.beforeTuuKingaku.setText(formatYenText(dataObject.getInt("before_tuu_kingaku")))
                        binding.beforeKoutuKingaku.setText(formatYenText(dataObject.getInt("before_koutu_kingaku")))
                        binding.beforeGensenKingaku.setText(formatYenText(dataObject.getInt("before_gensen_kingaku")))
                        binding.beforeKyuTotalKingaku.setText(formatYenText(dataObject.getInt("before_kyu_total_kingaku")))
                        binding.afterTuuKingaku.setText(formatYenText(dataObject.getInt("after_tuu_kingaku")))
                        binding.afterKoutuKingaku.setText(formatYenText(dataObject.getInt("after_koutu_kingaku")))
                        binding.afterGensenKingaku.setText(formatYenText(dataObject.getInt("after_gensen_kingaku")))
                        binding.afterKyuTotalKingaku.setText(formatYenText(dataObject.getInt("after_kyu_total_kingaku")))

                        // The gensen row is hidden by default and shown only when the two amounts
                        // differ and at least one is positive. For example, 0 and 0 stays hidden,
                        // 300 and 300 stays hidden, and 0 and 500 is shown.
                        binding.layoutGensen.visibility = View.GONE
                        binding.gensenLine.visibility = View.GONE
                        if(dataObject.getInt("before_gensen_kingaku") != dataObject.getInt("after_gensen_kingaku")){
                            if(dataObject.getInt("before_gensen_kingaku") > 0 || dataObject.getInt("after_gensen_kingaku") > 0) {
                                binding.layoutGensen.visibility = View.VISIBLE
                                binding.gensenLine.visibility = View.VISIBLE
                            }
                        }
                        // A flag of 1 greys out the button and disables it, so the listener
                        // attached below never fires for it.
                        if(dataObject.getInt("not_possible_edit_request") == 1){
                            binding.sendEditOrder.isEnabled = false
                            binding.sendEditOrder.background = ContextCompat.getDrawable(this, R.drawable.shape_gray)
                        }
                        // The send listener is attached only on this success path, so before the
                        // data loads a tap on the button does nothing.
                        binding.sendEditOrder.setOnClickListener {
                            jobTimeRequest()
                      }
                    }
                    else -> {
                        showDialog(
                            "エラー",
                            "データの取得に失敗しました。"
                        ).show()


                    }
                }
            } catch (e: JSONException) {
                // A malformed response shows the failure dialog. The before fields keep their prior
                // text and the send button gets no listener.
                showDialog(
                    "エラー",
                    "データの取得に失敗しました。"
                ).show()
                e.printStackTrace()
            }
        }
            // The calculation parameters are set from the stored fields and then the task is
            // executed; the callback above runs with its result.
            getJsonTask.calcSyugyoTimeEdit(syoukaiNo, startTime, endTime, breakTuuTime, breakSinTime)
            getJsonTask.execute()
    }
    /*
     *  金額表示用 SpannableStringBuilder取得処理
     *
     * @param price
     * 表示用金額
     *
     */
    fun formatYenText(price: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // 円マーク
        val firstStr = "¥"
        val firstStrBuilder = SpannableString(firstStr)
        firstStrBuilder.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            firstStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(firstStrBuilder)

        // 金額
        val secondStr = String.format("%,d", price)
        val secondStrBuilder = SpannableString(secondStr)
        secondStrBuilder.setSpan(
            AbsoluteSizeSpan(22, true),
            0,
            secondStrBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(secondStrBuilder)
        return spannableStringBuilder
    }
    /**
     * Sends the edit request built from the current view text and reports the outcome in a dialog.
     */
    private fun jobTimeRequest() {
        val getJsonTask = GetJsonTask(this, this) { result ->
            try {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                when (status) {
                    100 -> {
                        // Success shows a dialog that cannot be cancelled. Its OK button opens
                        // MainActivity with selectedTab set to R.id.tab4 and finishes this screen,
                        // so Back does not return here.
                        showDialog(
                            "",
                            "修正依頼の受付が完了いたしました。就業先で依頼内容の確認を行います。しばらくお待ちください。"
                        ).setCancelable(false)
                            .setPositiveButton("OK") { _, _ ->
                                val intent =Intent(this, MainActivity::class.java)
                                intent.putExtra("selectedTab", R.id.tab4)
                                this.startActivity(intent)
                                finish()
                            }
                            .create()
                            .show()
                    }
                    // Status 310 shows the server's text from message_list.error. If that object
                    // or key is missing, getJSONObject or getString throws JSONException, and the
                    // catch below shows the generic failure dialog instead.
                    310 -> {
                        val messageList = jsonObject.getJSONObject("message_list")
                        val errMessage = messageList.getString("error")
                        showDialog(
                            "修正依頼エラー",
                            errMessage
                        ).create().show()

                    }
                    else -> {
                        // Any status other than 100 or 310 gets the same fixed retry message as
                        // unparseable JSON.
                        showDialog(
                            "修正依頼エラー",
                            "修正依頼に失敗しました。\nしばらくたってからお試しください。"
                        ).create().show()
                    }
                }
            } catch (e: JSONException) {
                showDialog(
                    "修正依頼エラー",
                    "修正依頼に失敗しました。\nしばらくたってからお試しください。"
                ).create().show()
                e.printStackTrace()
            }
        }
        // The after values come from the views, not from the stored fields, and the reason comes
        // from editOrderReason. The request is sent only after these parameters are set.
        getJsonTask.putSyugyoTimeEditRequest(syoukaiNo, binding.afterStartTime.text.toString(), binding.afterEndTime.text.toString(), binding.afterBreakTuuTime.text.toString(),binding.afterBreakSinTime.text.toString(),binding.editOrderReason.text.toString())
        getJsonTask.execute()
    }

}
