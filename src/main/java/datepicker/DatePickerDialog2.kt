/*
 * Builds and shows a MaterialDatePicker whose days are UTC midnights, converting each local
 * calendar day to and from that form. show turns the optional limits into start and end bounds
 * plus validators and preselects the given day or today. On confirm it copies the picked year,
 * month and day onto a copy of the selection. Nothing is shown when no FragmentManager is given.
 */
package datepicker

import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * A material date picker limited to the days from minDate to maxDate (both included). The picked
 * day is handed back on the selected calendar's time of day.
 */
class DatePickerDialog2(
    private val onDateSelected: (Calendar) -> Unit,
    private val fragmentManager: FragmentManager?,
    @StyleRes private val themeResId: Int,
    private val title: String?,
    private val selection: Calendar?,
    private val minDate: Calendar?,
    private val maxDate: Calendar?,
) {

    fun show() {
        val manager = fragmentManager ?: return
        // Only the limits that are set add a validator. The max validator's point is one
        // millisecond after the max day's midnight, so that day stays valid while the next
        // midnight, a whole day later, does not.
        val validators = listOfNotNull(
            minDate?.let { DateValidatorPointForward.from(utcDay(it)) },
            maxDate?.let { DateValidatorPointBackward.before(utcDay(it) + 1) },
        )
        val constraints = CalendarConstraints.Builder().apply {
            minDate?.let { setStart(utcDay(it)) }
            maxDate?.let { setEnd(utcDay(it)) }
            setValidator(CompositeDateValidator.allOf(validators))
        }.build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(themeResId)
            .setTitleText(title)
            .setSelection(utcDay(selection ?: Calendar.getInstance()))
            .setCalendarConstraints(constraints)
            .build()
        // The picker's millis are read in UTC so the day does not shift: in a zone five hours
        // behind UTC, a picked day's UTC midnight is 19:00 of the previous day in local time.
        picker.addOnPositiveButtonClickListener { millis ->
            val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
            // The copy leaves the caller's calendar unchanged and carries its time of day and
            // zone; only the year, month and day are replaced.
            val picked = (selection?.clone() as? Calendar ?: Calendar.getInstance()).apply {
                set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            }
            onDateSelected(picked)
        }
        picker.show(manager, "DatePickerDialog2")
    }

    /** The picker counts days as UTC midnights; this is the local calendar day as one of them. */
    private fun utcDay(calendar: Calendar): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear zeroes the time fields left over from getInstance, so the result is exactly
            // midnight of that day in UTC.
            clear()
            set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
}
