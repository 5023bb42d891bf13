/*
 * Shows a screen for requesting a correction to one work record and forwards the user's edited
 * times to a confirmation screen. On creation it reads the record key and reason from the intent,
 * wires the edit fields and pickers, and then starts a JSON fetch whose callback fills the fields
 * and cached values. The pickers read those cached values as starting times, and a shared text
 * watcher keeps the next button usable only while both the start and the end field hold text.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.pelvelia.databinding.ActivityEditOrderBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.fragment.BottomSheetDialogFragment
import jp.co.pelvelia.task.GetJsonTask

import org.json.JSONException
import org.json.JSONObject

class EditOrderActivity : BaseActivity() {

    private lateinit var binding: ActivityEditOrderBinding
    /**
     * Both values come from the launching intent and may be null. They are forwarded unchanged to
     * the confirmation screen, and syoukaiNo also selects which record updateUI fetches.
     */
    private var syoukaiNo: String? = null
    private var reason: String? = null

    private var dakokuStartTime: String? = null
    private var dakokuEndTime: String? = null
    /**
     * Set only from the fetch response. The break pickers always open at these fetched values,
     * even after the user has changed the break fields.
     */
    private var editBreakTuuTime: String? = null
    private var editBreakSinTime: String? = null
    /**
     * Used as the picker's starting time only while the matching start or end field is empty.
     */
    private var kStartTime: String? = null
    private var kEndTime: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.back.setOnClickListener {
            finish()
        }
        val headerText = binding.header.txtHeader
        headerText.text = "修正依頼"
        syoukaiNo = intent.getStringExtra("syoukai_no")
        reason = intent.getStringExtra("reason")
        binding.header.backDummy.visibility = View.VISIBLE

        // The back-dummy header view is made visible here and opens a help dialog instead of
        // navigating.
        binding.header.backDummy.setOnClickListener {
            val dialog = CustomDialog(
                this,
                "ヘルプ",
                "https://app-help.example/help/app/timeedit.php",
                "",
                true
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }


        // TextWatcherをセット
        binding.editStartTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only restores the normal border when text is present. Clearing the field again does
            // not bring back the red border set in updateUI.
            override fun afterTextChanged(s: Editable?) {
                // 入力がある場合は背景を通常の枠に戻す
                if (!s.isNullOrEmpty()) {
                    // テキストがあるとき
                    binding.editStartTime.setBackgroundResource(R.drawable.rounded_border)
                }
            }
        })
        binding.editEndTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 入力がある場合は背景を通常の枠に戻す
                if (!s.isNullOrEmpty()) {
                    // テキストがあるとき
                    binding.editEndTime.setBackgroundResource(R.drawable.rounded_border)
                }
            }
        })

        // For example, if the field is empty and kStartTime is "09:00", the picker opens at 09:00.
        // If the field holds "10:30", it opens at 10:30 instead.
        binding.editStartTime.setOnClickListener {
            val editStartTime = it as EditText
            val time = if (editStartTime.text.toString() == "") kStartTime else editStartTime.text.toString()
            showTimePickerDialog(editStartTime, time,"出勤時間")
        }

        binding.editEndTime.setOnClickListener {
            val editEndTime = it as EditText
            val time = if (editEndTime.text.toString() == "") kEndTime else editEndTime.text.toString()
            showTimePickerDialog(editEndTime, time,"退勤時間")
        }

        // Unlike the start and end pickers, the starting time here ignores the field's current
        // text.
        binding.editKyukeiTime.setOnClickListener {
            showTimePickerDialog(it as TextView,editBreakTuuTime,"通常休憩時間")
        }

        binding.editKyukeiTimeNight.setOnClickListener {
            showTimePickerDialog(it as TextView,editBreakSinTime,"深夜休憩時間")
        }

        // One watcher instance is added to both fields, and each change re-checks both of them.
        // For example, start "09:00" with end "" gives disabled and gray, while "09:00" with
        // "18:00" gives enabled and blue.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val startTimeEmpty = binding.editStartTime.text.toString().isEmpty()
                val endTimeEmpty = binding.editEndTime.text.toString().isEmpty()

                // どちらも入力されていたら有効、どちらかが空なら無効
                val isEnabled = !(startTimeEmpty || endTimeEmpty)

                // ボタンの有効/無効切り替え
                binding.nextButton.isEnabled = isEnabled

                if(isEnabled){
                    binding.nextButton.setBackgroundResource(R.drawable.shape_blue)
                }else{
                    binding.nextButton.setBackgroundResource(R.drawable.shape_gray)

                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        binding.editStartTime.addTextChangedListener(textWatcher)
        binding.editEndTime.addTextChangedListener(textWatcher)

        // 初期状態はボタン無効
        binding.nextButton.isEnabled = false

        // The break values are sent as the fields currently show them, and the start and end
        // values are sent as typed or picked.
        binding.nextButton.setOnClickListener {
            val jumpIntent = Intent(this, EditDetailConfirmActivity::class.java)
            jumpIntent.putExtra("syoukai_no", syoukaiNo)
            jumpIntent.putExtra("after_start_time", binding.editStartTime.text.toString())
            jumpIntent.putExtra("after_end_time", binding.editEndTime.text.toString())
            jumpIntent.putExtra("after_break_tuu_time", binding.editKyukeiTime.text.toString())
            jumpIntent.putExtra("after_break_sin_time", binding.editKyukeiTimeNight.text.toString())
            jumpIntent.putExtra("reason", reason)
            startActivity(jumpIntent)
        }
        // Runs after every watcher is registered, so the setText calls in the response handler
        // pass through them and the button state follows the loaded times.
        updateUI()
    }

    /**
     * The fragment receives the target view, a starting time that may be null, and a label for the
     * kind of time.
     */
    private fun showTimePickerDialog(targetTextView: TextView, initialTime: String?, timeType: String) {
        val bottomSheetFragment = BottomSheetDialogFragment(targetTextView, initialTime, timeType)
        bottomSheetFragment.show(supportFragmentManager, "time_picker_bottom_sheet")
    }


    private fun updateUI() {
        // Only a status of 100 fills the screen. Any other status shows the error dialog, and a
        // missing key or malformed body throws JSONException, which shows the same dialog.
        val task = GetJsonTask(this,this) { json ->
            try {
                val response = JSONObject(json)
                val status = response.getInt("status")
                if (status == 100) {
                    val data = response.getJSONObject("data")

                    binding.startTimeResult.text = data.getString("start_time")
                    binding.endTimeResult.text = data.getString("end_time")
                    binding.kyukeiTimeResult.text = data.getString("break_time")

                    val dakokuStartTime = data.getString("start_time")
                    val dakokuEndTime = data.getString("end_time")

                    // When start_time equals this marker text, the field is left empty with a red
                    // border. The watcher at the top of onCreate swaps the border back once a time
                    // is entered, and the empty field keeps the next button disabled.
                    if(dakokuStartTime == "未打刻"){
                        binding.editStartTime.setText(null)
                        binding.editStartTime.setBackgroundResource(R.drawable.rounded_border_red)
                    }else{
                        binding.editStartTime.setText(dakokuStartTime)
                        binding.editStartTime.setBackgroundResource(R.drawable.rounded_border)
                    }
                    if(dakokuEndTime == "未打刻"){
                        binding.editEndTime.setText(null)
                        binding.editEndTime.setBackgroundResource(R.drawable.rounded_border_red)
                    }else{
                        binding.editEndTime.setText(dakokuEndTime)
                        binding.editEndTime.setBackgroundResource(R.drawable.rounded_border)
                    }
                    binding.editKyukeiTime.setText(data.getString("break_time"))
                    binding.editKyukeiTimeNight.setText(data.getString("k_break_sin_time"))
                    // These re-read the same keys that were just shown, so the cached values match
                    // what the fields were filled with.
                    this.dakokuStartTime = data.getString("start_time")
                    this.dakokuEndTime = data.getString("end_time")
                    this.editBreakTuuTime = data.getString("break_time")
                    this.editBreakSinTime = data.getString("k_break_sin_time")
                    this.kStartTime = data.getString("k_start_time")
                    this.kEndTime = data.getString("k_end_time")

                    // The rejection reason is shown only when this status equals the marker text.
                    // Otherwise the reason block is hidden and the views below are re-anchored.
                    val statusHinin = data.getString("syugyo_ck_status")
                    if(statusHinin == "否認"){
                        binding.repudiationReason.text = data.getString("hinin_text")
                    }else{
                        binding.textView48.visibility = View.GONE
                        binding.repudiationReason.visibility = View.GONE
                        binding.view33.visibility = View.GONE
                        // Hidden views no longer hold their dependents in place. textView53 is
                        // moved under the header and linearLayout3 under textView53. The calls
                        // below then stack linearLayout5 under textView55, with linearLayout6 to
                        // linearLayout8 each under the one before.
                        val layoutParams = binding.textView53.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                        layoutParams.topToBottom = R.id.header
                        binding.textView53.layoutParams = layoutParams
                        val layoutParams2 = binding.linearLayout3.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                        layoutParams2.topToBottom = binding.textView53.id
                        binding.linearLayout3.layoutParams = layoutParams2
                        adjustLayoutTopToBottom(binding.linearLayout5.id, binding.textView55.id)
                        adjustLayoutTopToBottom(binding.linearLayout6.id, binding.linearLayout5.id)
                        adjustLayoutTopToBottom(binding.linearLayout7.id, binding.linearLayout6.id)
                        adjustLayoutTopToBottom(binding.linearLayout8.id, binding.linearLayout7.id)
                    }

                } else {
                    showDialog("エラー", "データの取得に失敗しました。").show()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                showDialog("エラー", "データの取得に失敗しました。").show()
            }
        }
        // The request is set up for this record before execute is called. The callback above
        // handles the result.
        task.getSyugyoTimeDetail(syoukaiNo)
        task.execute()
    }
    /**
     * Returns without changing anything if the view is not found or its params are not
     * ConstraintLayout params.
     */
    private fun adjustLayoutTopToBottom(viewId: Int, belowViewId: Int) {
        val linearLayout = binding.root.findViewById<LinearLayout>(viewId) ?: return
        val layoutParams = linearLayout.layoutParams as? ConstraintLayout.LayoutParams ?: return

        layoutParams.topToBottom = belowViewId
        // Assigning the params back makes the view request a new layout, so the changed anchor
        // takes effect.
        linearLayout.layoutParams = layoutParams
    }



}
