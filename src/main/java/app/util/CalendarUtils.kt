/*
 * Forwards the date checks to CalendarUtils2 and formats calendars for display. All functions are
 * JvmStatic, so Java calls them as static methods. Every pattern goes through format, which builds
 * a new UK-locale SimpleDateFormat per call, so no formatter instance is shared between threads.
 * Wording such as now, depart after and arrive by comes from string resources fetched through the
 * App instance.
 */
package app.util

import app.calendar.CalendarUtils2
import com.firstgreatwestern.R
import com.selridex.app.App
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date checks and the date and time labels of the journey search (UK formats). */
object CalendarUtils {
    private fun format(pattern: String, calendar: Calendar): String =
        SimpleDateFormat(pattern, Locale.UK).format(calendar.time)

    @JvmStatic
    fun getCurrentCalendar(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun getNowAtInterval(): Calendar = CalendarUtils2.getNowAtInterval()

    /** Journeys can be booked up to twelve weeks ahead. */
    @JvmStatic
    fun getMaxDate(): Calendar = getCurrentCalendar().apply { add(Calendar.WEEK_OF_YEAR, 12) }

    @JvmStatic
    fun isInPast(calendar: Calendar): Boolean = CalendarUtils2.isInPast(calendar)

    @JvmStatic
    fun isToday(calendar: Calendar?): Boolean = CalendarUtils2.isSameDay(calendar, getCurrentCalendar())

    @JvmStatic
    fun isSameDay(calendar: Calendar?, other: Calendar?): Boolean = CalendarUtils2.isSameDay(calendar, other)

    @JvmStatic
    fun isNow(calendar: Calendar?): Boolean = CalendarUtils2.isNow(calendar)

    /** No date chosen: no calendar, or one left at the epoch. */
    @JvmStatic
    fun isNotSet(calendar: Calendar?): Boolean = calendar == null || calendar.timeInMillis == 0L

    /** "10:30 Mon 14 Dec 2026"; an absent date gives an empty string. */
    @JvmStatic
    fun formatDate(calendar: Calendar?): String = calendar?.let { format("HH:mm EEE d MMM yyyy", it) }.orEmpty()

    /** No date chosen (null) reads as now. */
    @JvmStatic
    fun formatDateTime(calendar: Calendar?): String =
        calendar?.let { format("EEE d MMM yyyy, HH:mm", it) } ?: App.getInstance().getString(R.string.time_filter_now)

    @JvmStatic
    fun formatDisplayDate(calendar: Calendar, includeDayAbbreviation: Boolean): String =
        format(if (includeDayAbbreviation) "EEE d MMM yyyy" else "d MMM yyyy", calendar)

    @JvmStatic
    fun buildSeasonDatePagerStringFromDate(calendar: Calendar): String = format("EEE d MMM yyyy", calendar)

    /** "<depart after> 10:30, Mon 14 Dec" or "<arrive by> ...", in the app's words. */
    @JvmStatic
    fun formatDisplayTime(calendar: Calendar, isDepartAfter: Boolean, includeDayAbbreviation: Boolean): String {
        val label = App.getInstance().getString(
            if (isDepartAfter) R.string.dialog_time_picker_depart_after else R.string.dialog_time_picker_arrive_by_lowercase
        )
        // Worked case: depart after at 09:05 without the day abbreviation gives the label, a
        // space, 09:05, a comma, then the day number and short month name.
        return "$label ${format(if (includeDayAbbreviation) "HH:mm, EEE d MMM" else "HH:mm, d MMM", calendar)}"
    }

    @JvmStatic
    fun formatDepartureTime(calendar: Calendar, departure: Boolean?): String =
        formatDisplayTime(calendar, departure ?: true, true)
}
