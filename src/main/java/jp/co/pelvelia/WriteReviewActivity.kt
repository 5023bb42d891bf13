/*
 * Runs a screen for writing a review of one job: the user picks one of three emotion ratings and
 * types a comment, and both are sent with the job's identifiers from the launching intent through
 * GetJsonTask. The field nikotyanCd holds the chosen rating code. The send button is enabled only
 * once a rating is picked and the trimmed comment is long enough. A response whose "status" is 100
 * closes the screen. Any other response shows a retry dialog.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import jp.co.pelvelia.databinding.ActivityWriteReviewBinding
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

class WriteReviewActivity : BaseActivity() {

    private lateinit var binding: ActivityWriteReviewBinding

    /**
     * 3 means no rating has been picked yet; onOptionClick replaces it with 1, 0 or 2, and the
     * text watcher keeps sending disabled while it is still 3.
     */
    private var nikotyanCd: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.back.visibility = View.INVISIBLE
        binding.header.txtHeader.text = "レビューを書く"

        binding.kyujinMidashi.text = intent.getStringExtra("kyujin_midashi")

        binding.kinmuDay.text = intent.getStringExtra("kinmu_day")

        // Starts disabled because neither a rating nor a comment exists yet; the text watcher and
        // onOptionClick are the only places that turn it on.
        binding.sendReview.isEnabled = false

        binding.reviewComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The trimmed comment needs at least 3 characters, so "  ab  " trims to 2 and
                // leaves the button off even with a rating chosen.
                if (binding.reviewComment.text.trim().length > 2 && nikotyanCd != 3) {
                    binding.sendReview.isEnabled = true
                } else {
                    binding.sendReview.isEnabled = false
                }
                if (s != null) {
                    // The counter uses the untrimmed length against 200, so a 150-character
                    // comment shows "50字まで".
                    binding.reviewCommentCount.text = "${200 - s.length}字まで"
                }
            }
        })

        binding.sendReview.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // The callback hides the progress bar before parsing, so it disappears on success and
            // on error alike; a non-100 status and unparseable JSON both show the same dialog.
            val getJsonTask = GetJsonTask(this, this) { retCode ->
                binding.progressBar.visibility = View.GONE
                try {
                    if (JSONObject(retCode).getInt("status") == 100) {
                        finish()
                    } else {
                        showDialog("データ取得エラー", "しばらくたってからお試しください。").create().show()
                    }
                } catch (e: JSONException) {
                    showDialog("データ取得エラー", "しばらくたってからお試しください。").create().show()
                    e.printStackTrace()
                }
            }
            // The rating code goes out as a string and the comment is sent trimmed; the three
            // identifiers come straight from the intent extras.
            getJsonTask.setWriteReview(
                intent.getStringExtra("kyujin_no"),
                intent.getStringExtra("eda_ban"),
                intent.getStringExtra("zan_no"),
                nikotyanCd.toString(),
                binding.reviewComment.text.trim().toString()
            )
            getJsonTask.execute()
        }
    }

    fun onOptionClick(view: View) {
        val option1 = binding.imageOption1
        val option2 = binding.imageOption2
        val option3 = binding.imageOption3

        // Each option shows its own colored icon and grays the other two; the three options store
        // codes 1, 0 and 2 in that order.
        when (view.id) {
            R.id.option1_layout -> {
                option1.setImageResource(R.drawable.icn_verygood_emotion)
                option2.setImageResource(R.drawable.icn_good_emotion_gray)
                option3.setImageResource(R.drawable.icn_bad_emotion_gray)
                nikotyanCd = 1
            }
            R.id.option2_layout -> {
                option1.setImageResource(R.drawable.icn_verygood_emotion_gray)
                option2.setImageResource(R.drawable.icn_good_emotion)
                option3.setImageResource(R.drawable.icn_bad_emotion_gray)
                nikotyanCd = 0
            }
            R.id.option3_layout -> {
                option1.setImageResource(R.drawable.icn_verygood_emotion_gray)
                option2.setImageResource(R.drawable.icn_good_emotion_gray)
                option3.setImageResource(R.drawable.icn_bad_emotion)
                nikotyanCd = 2
            }
        }

        // Picking a rating can only enable sending, when the trimmed comment is already longer
        // than 2 characters; it never disables the button.
        if (binding.reviewComment.text.trim().length > 2) {
            binding.sendReview.isEnabled = true
        }
    }
}
