/*
 * Builds Calendars through now(), compares them by day, hour and minute, and turns them into text
 * and back with Locale.UK patterns. Every now-style function returns a fresh
 * Calendar.getInstance(), so a caller may change its result without affecting anyone else. Only
 * getNowLondon uses the London zone; all the others use the device's default zone. Every parse
 * function goes through parseWith, which falls back to the current time, so none of them returns
 * null.
 */
package app.calendar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Calendar arithmetic, comparison and formatting of the date and time pickers (UK time). */
object CalendarUtils2 {
    /**
     * Only getNowLondon uses this zone; the formatters format and parse in the SimpleDateFormat
     * default zone.
     */
    private val london: TimeZone = TimeZone.getTimeZone("Europe/London")
    private const val FULL = "EEE d MMM yyyy HH:mm"
    private const val VALUE = "yyyy-MM-dd"
    private const val COMPACT = "yyyyMMdd"

    /**
     * Each call makes a new SimpleDateFormat, so no formatter state is shared between callers or
     * threads.
     */
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.UK)

    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun currentCalendar(): Calendar = now()

    /** Today at the current time: a journey date that has slipped into the past moves on to it. */
    @JvmStatic
    fun today(): Calendar = now()

    @JvmStatic
    fun getCalendar(): Calendar = now()

    @JvmStatic
    fun getNowLondon(): Calendar = Calendar.getInstance(london, Locale.UK)

    @JvmStatic
    fun getMinDate(): Calendar = now()

    /** Rounds a minute to the nearest five: 57 gives 55, 58 gives 60. */
    @JvmStatic
    fun roundToFiveMinutes(minute: Int): Int = (minute + 2) / 5 * 5

    /** Now, with the minutes moved on to the next five-minute mark and seconds cleared. */
    @JvmStatic
    fun getNowAtInterval(): Calendar = now().apply {
        // At 10:57 the add is (5 - 2) % 5 = 3, giving 11:00 because Calendar carries the minutes
        // into the hour. At 10:55 it is 5 % 5 = 0, so a time already on the mark stays where it
        // is.
        val minute = get(Calendar.MINUTE)
        add(Calendar.MINUTE, (5 - minute % 5) % 5)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * A null Calendar is never in the past. The comparison is to the exact instant, so any earlier
     * time today counts.
     */
    @JvmStatic
    fun isInPast(calendar: Calendar?): Boolean = calendar != null && calendar.before(now())

    /**
     * Compares instants, not days. Either argument being null gives false.
     */
    @JvmStatic
    fun isBefore(calendar: Calendar?, other: Calendar?): Boolean =
        calendar != null && other != null && calendar.before(other)

    /**
     * Reads the year and day-of-year fields of each Calendar in that Calendar's own zone. Either
     * argument being null gives false.
     */
    @JvmStatic
    fun isSameDay(calendar: Calendar?, other: Calendar?): Boolean =
        calendar != null && other != null &&
            calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

    /**
     * Another name for isSameDay, so the time of day is ignored.
     */
    @JvmStatic
    fun isSame(calendar: Calendar?, other: Calendar?): Boolean = isSameDay(calendar, other)

    /** Earlier day, whatever the time of day. */
    @JvmStatic
    fun isBeforeDay(calendar: Calendar?, other: Calendar?): Boolean =
        calendar != null && other != null && !isSameDay(calendar, other) && calendar.before(other)

    /** Same day, hour and minute. */
    @JvmStatic
    fun isSameTime(calendar: Calendar?, other: Calendar?): Boolean =
        isSameDay(calendar, other) &&
            calendar!!.get(Calendar.HOUR_OF_DAY) == other!!.get(Calendar.HOUR_OF_DAY) &&
            calendar.get(Calendar.MINUTE) == other.get(Calendar.MINUTE)

    /**
     * Seconds are not compared, so any moment within the current minute counts. isSameTime's
     * non-null assertions run only after isSameDay has returned true, which needs both arguments
     * non-null.
     */
    @JvmStatic
    fun isNow(calendar: Calendar?): Boolean = isSameTime(calendar, now())

    /** A season has started once its start day is today or earlier. */
    @JvmStatic
    fun isSeasonStarted(calendar: Calendar?): Boolean = calendar != null && !isBeforeDay(now(), calendar)

    /** "Mon 14 Dec 2026 10:30"; [parse] reads it back. */
    @JvmStatic
    fun format(calendar: Calendar?): String = calendar?.let { formatter(FULL).format(it.time) }.orEmpty()

    /**
     * Reads text in the FULL pattern that format writes. Null or unreadable text gives the current
     * time.
     */
    @JvmStatic
    fun parse(text: String?): Calendar = parseWith(FULL, text)

    @JvmStatic
    fun formatFullDate(calendar: Calendar): String = formatter("EEEE d MMMM yyyy").format(calendar.time)

    @JvmStatic
    fun formatLabel(calendar: Calendar): String = formatter("EEE d MMM").format(calendar.time)

    /**
     * Parsing a date-only pattern sets the time to midnight. So parseValue of a valid value drops
     * the time of day, while a failed parse keeps now's time.
     */
    @JvmStatic
    fun formatValue(calendar: Calendar): String = formatter(VALUE).format(calendar.time)

    @JvmStatic
    fun parseValue(value: String?): Calendar = parseWith(VALUE, value)

    @JvmStatic
    fun toCompactString(calendar: Calendar): String = formatter(COMPACT).format(calendar.time)

    /**
     * Reads back what toCompactString writes, at midnight of that day.
     */
    @JvmStatic
    fun buildDateForTagString(tag: String?): Calendar = parseWith(COMPACT, tag)

    /** "Leaving now" without a time, else when the journey leaves or must arrive. */
    @JvmStatic
    fun formatJourneyTime(time: Calendar?, isDeparture: Boolean): String = when {
        // A null time always gives the leaving-now text, whatever isDeparture is.
        time == null -> "Leaving now"
        isDeparture -> "Leaving ${formatter("HH:mm, EEE d MMM").format(time.time)}"
        else -> "Arriving by ${formatter("HH:mm, EEE d MMM").format(time.time)}"
    }

    /** Text that does not parse gives now. */
    private fun parseWith(pattern: String, text: String?): Calendar = now().apply {
        try {
            // A null text leaves now untouched and logs nothing. The elvis operator keeps now's
            // time if parse yields null.
            if (text != null) time = formatter(pattern).parse(text) ?: time
        } catch (e: ParseException) {
            // Only ParseException is caught. After it, the returned Calendar still holds the
            // current time.
            logging.Logger.warn("Unparseable date %s", text)
        }
    }
}
