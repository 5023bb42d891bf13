/*
 * Collects a free-text reason and passes it, with the extras this screen received, on to
 * PenaltyConfirmActivity. The text watcher is what enables the next button: it needs at least one
 * non-whitespace character and at least REASON_MIN_LENGTH characters. The same watcher updates a
 * remaining-character counter measured against REASON_MAX_LENGTH. A global layout listener moves
 * the button depending on whether the soft keyboard seems to be open.
 */
package jp.co.pelvelia

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.co.pelvelia.databinding.ActivityPenaltyReasonBinding

class PenaltyReasonActivity : BaseActivity() {

    private lateinit var binding: ActivityPenaltyReasonBinding
    private lateinit var inputMethodManager: InputMethodManager

    companion object {
        /**
         * Used only to work out the counter text; for example, 120 typed characters shows 180
         * remaining.
         */
        const val REASON_MAX_LENGTH = 300
        const val REASON_MIN_LENGTH = 30
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityPenaltyReasonBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.header.txtHeader.text = "キャンセル理由"
        binding.header.back.setOnClickListener {
            finish()
        }

        inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The watcher runs only when the text changes, so the button must start disabled and gray
        // for the untouched empty field.
        binding.nextButton.isEnabled = false
        binding.nextButton.background = ContextCompat.getDrawable(this, R.drawable.shape_gray)

        binding.reasonInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentText = s?.toString() ?: ""
                val currentLength = currentText.length
                // Whitespace still counts toward the length, so 30 spaces fail this check, while
                // "a" followed by 29 spaces passes both checks.
                val isEntered = currentText.any { !it.isWhitespace() }

                binding.reasonCount.text = "${REASON_MAX_LENGTH - currentLength}字まで"

                // For example, 29 non-blank characters leave the button disabled, and the 30th
                // enables it.
                binding.nextButton.isEnabled = isEntered && currentLength >= REASON_MIN_LENGTH

                // The background follows the enabled state just set, so the look always matches
                // whether the button can be pressed.
                if (binding.nextButton.isEnabled) {
                    binding.nextButton.background = ContextCompat.getDrawable(
                        this@PenaltyReasonActivity,
                        R.drawable.shape11
                    )
                } else {
                    binding.nextButton.background = ContextCompat.getDrawable(
                        this@PenaltyReasonActivity,
                        R.drawable.shape_gray
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The extras are read once at creation, and any of them may be null; each is forwarded
        // unchanged on click.
        val kyujinMidashi = intent.getStringExtra("kyujin_midashi")
        val kinmuDayD = intent.getStringExtra("kinmu_day_d")
        val kinmuDay = intent.getStringExtra("kinmu_day")
        val startTime = intent.getStringExtra("start_time")
        val endTime = intent.getStringExtra("end_time")
        val kyujinNo = intent.getStringExtra("kyujin_no")
        val edaBan = intent.getStringExtra("eda_ban")
        val syoukaiNo = intent.getStringExtra("syoukai_no")

        binding.nextButton.setOnClickListener {
            val intent = Intent(this, PenaltyConfirmActivity::class.java)
            intent.putExtra("kyujin_midashi", kyujinMidashi)
            intent.putExtra("kinmu_day_d", kinmuDayD)
            intent.putExtra("kinmu_day", kinmuDay)
            intent.putExtra("start_time", startTime)
            intent.putExtra("end_time", endTime)
            // The reason is read at click time, so it is the current text and not a copy taken by
            // the watcher.
            intent.putExtra("reason", binding.reasonInput.text.toString())
            intent.putExtra("kyujin_no", kyujinNo)
            intent.putExtra("eda_ban", edaBan)
            intent.putExtra("syoukai_no", syoukaiNo)
            startActivity(intent)
        }

        // When the soft keyboard is shown, move the button directly below the counter
        var keyboardShown: Boolean? = null
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.rootLayout.getWindowVisibleDisplayFrame(rect)

            val rootView = binding.rootLayout.rootView
            val totalHeight = rootView.height
            // The keyboard height is estimated as the part of the root view below the visible
            // display frame.
            val keyboardHeight = totalHeight - rect.bottom

            val params = binding.nextButton.layoutParams as ConstraintLayout.LayoutParams
            // New params ask for another layout, which calls this listener again: act on a change only
            if (keyboardShown == keyboardHeight > totalHeight * 0.15) return@addOnGlobalLayoutListener
            keyboardShown = keyboardHeight > totalHeight * 0.15

            if (keyboardHeight > totalHeight * 0.15) {
                // With the keyboard open, the button hangs below the counter and is released from
                // the parent bottom.
                params.topToBottom = binding.reasonCount.id
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.nextButton.layoutParams = params
            } else {
                // Without the keyboard, the button is pinned to the parent's bottom again.
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.nextButton.layoutParams = params
            }
        }
    }
}
