/*
 * Adds Calendar extensions that compare instants by timeInMillis and days by their year, month and
 * day fields, with isToday and isInPast measured against the current time read on each call.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarUtils2 {
    /**
     * Shared formatter printing the abbreviated weekday, day, abbreviated month and 24-hour time,
     * using UK names.
     */
    @JvmField
    val dateTimeFormat = SimpleDateFormat("EEE dd MMM, HH:mm", Locale.UK)

    fun Calendar.isAfter(otherCal: Calendar?): Boolean {
        // A null other calendar gives false, and equal instants are neither after nor before.
        return otherCal?.let { this.timeInMillis > otherCal.timeInMillis } ?: false
    }

    fun Calendar.isBefore(otherCal: Calendar?): Boolean {
        return otherCal?.let { this.timeInMillis < otherCal.timeInMillis } ?: false
    }

    fun Calendar.isInPast(): Boolean {
        val now = Calendar.getInstance()
        val calendarInMillis = Calendar.getInstance()
        calendarInMillis.time = this.time
        // Copying now's time of day onto this date leaves only the date to differ, so any earlier
        // day is past and any time today is not.
        calendarInMillis.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
        calendarInMillis.set(Calendar.SECOND, now.get(Calendar.SECOND))
        calendarInMillis.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        calendarInMillis.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))

        return calendarInMillis.time.before(now.time)
    }

    fun Calendar.isSameDay(calendar: Calendar): Boolean {
        return this.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                this.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                this.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun Calendar.isToday(): Boolean {
        val now = Calendar.getInstance()
        return this.isSameDay(now)
    }

    fun Calendar.startOfDay(): Calendar {
        // Mutates and returns the receiver; only hour and minute are zeroed, so seconds and
        // milliseconds stay as they were.
        this.set(Calendar.HOUR_OF_DAY, 0)
        this.set(Calendar.MINUTE, 0)
        return this
    }

    fun Long.toCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar
    }
}
