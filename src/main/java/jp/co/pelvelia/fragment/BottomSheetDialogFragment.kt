/*
 * Shows a 24-hour time picker in a bottom sheet. On OK it writes the chosen time as "HH:mm" into
 * the TextView passed to the constructor; Cancel closes without touching it.
 */
package jp.co.pelvelia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Locale
import jp.co.pelvelia.databinding.DialogTimePickerBinding

class BottomSheetDialogFragment(
    private val targetTextView: TextView,
    private val initialTime: String? = null,
    private val timeType: String?
) :
    com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    private var _binding: DialogTimePickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogTimePickerBinding.inflate(inflater, container, false)

        binding.apply {
            // The binding's timeType view shadows the constructor property, so the label text is
            // read through this@.
            timeType.text = this@BottomSheetDialogFragment.timeType
            timePicker.setIs24HourView(true)

            // 初期値を設定 (initialTimeが "HH:mm" 形式の場合)
            initialTime?.let {
                val parts = it.split(":")
                // "9:5" sets 9:05 and "ab:30" sets 0:30. A string without exactly one colon leaves
                // the picker at its default.
                if (parts.size == 2) {
                    val hour = parts[0].toIntOrNull() ?: 0
                    val minute = parts[1].toIntOrNull() ?: 0
                    timePicker.setHour(hour)
                    timePicker.setMinute(minute)
                }
            }

            btnOk.setOnClickListener {
                val hour = timePicker.hour
                val minute = timePicker.minute
                // Hour 7 and minute 5 become "07:05"; Locale.ROOT keeps the digits ASCII.
                val formattedTime = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
                targetTextView.text = formattedTime // 時間をセット
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
