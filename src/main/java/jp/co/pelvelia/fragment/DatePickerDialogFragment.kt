/*
 * Shows the platform date picker, opened at the year, month and day given to newInstance, and
 * registers this class as the dialog's date-set listener.
 */
package jp.co.pelvelia.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    companion object {
        fun newInstance(year: Int, month: Int, day: Int): DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment()
            fragment.year = year
            fragment.month = month
            fragment.day = day
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The month is passed through unchanged, so it must be zero-based, as DatePickerDialog
        // expects; for example, 0 means January.
        return DatePickerDialog(requireActivity(), this, year, month, day)
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    }
}
