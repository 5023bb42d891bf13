/*
 * Builds a birth date picker that never yields a date after today. Each call computes today from
 * the device Calendar. The dialog starts on the clamped initial date and caps the picker at the
 * last millisecond of today. It clamps the picked date again before the callback.
 */
package jp.co.pelvelia.util

import android.app.DatePickerDialog
import android.content.Context
import jp.co.pelvelia.R
import org.threeten.bp.LocalDate
import java.util.Calendar

object BirthDatePickerHelper {

    private const val DEFAULT_BIRTHDAY_YEARS_AGO = 18L

    /**
     * minusYears moves a 29 February to 28 February when the target year has none.
     */
    fun defaultBirthday(): LocalDate = todayBoundary().today.minusYears(DEFAULT_BIRTHDAY_YEARS_AGO)

    fun clampToToday(date: LocalDate?): LocalDate = clamp(date, todayBoundary().today)

    fun createDatePickerDialog(
            context: Context,
            initialDate: LocalDate?,
            onDateSelected: (LocalDate) -> Unit
    ): DatePickerDialog {
        val boundary = todayBoundary()
        val date = clamp(initialDate, boundary.today)

        // DatePickerDialog months run 0 to 11 while LocalDate uses 1 to 12, hence the -1 below and
        // +1 in the listener.
        return DatePickerDialog(
                context,
                R.style.MyDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val picked = LocalDate.of(year, month + 1, dayOfMonth)
                    // boundary is fixed when the dialog is built, so a dialog left open past
                    // midnight still caps at that day.
                    onDateSelected(clamp(picked, boundary.today))
                },
                date.year,
                date.monthValue - 1,
                date.dayOfMonth
        ).apply {
            datePicker.maxDate = boundary.maxDateMillis
        }
    }

    private fun clamp(date: LocalDate?, today: LocalDate): LocalDate {
        // Null and future dates become today; today and earlier pass unchanged.
        if (date == null || date.isAfter(today)) return today
        return date
    }

    private fun todayBoundary(): TodayBoundary {
        val now = Calendar.getInstance()
        val today = LocalDate.of(now[Calendar.YEAR], now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH])
        // The clone leaves now unchanged; 23:59:59.999 keeps every moment of today selectable.
        val endOfToday = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        return TodayBoundary(today, endOfToday.timeInMillis)
    }

    private data class TodayBoundary(
            val today: LocalDate,
            val maxDateMillis: Long
    )
}
