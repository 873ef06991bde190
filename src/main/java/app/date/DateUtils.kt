/*
 * Collects date helpers for journey search: formatting and reformatting through SimpleDateFormat
 * with a UK locale, day and order comparisons handed to CalendarUtils2, and reading a year count
 * and price out of offer text.
 */
package app.date

import app.calendar.CalendarUtils2
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date comparisons and the ISO date-time text of the journey search and its API. */
object DateUtils {
    const val API_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val HOURS_MINUTES_FORMAT = "HH:mm"

    /**
     * One shared formatter for the API pattern, built once for the life of the app.
     */
    @JvmField
    val isoDateTime: SimpleDateFormat = SimpleDateFormat(API_DATE_TIME_FORMAT, Locale.UK)

    /**
     * Captures the year count, then the price after "£", which may have decimals. "Year" must keep
     * this case, and spaces around it and the "£" are optional.
     */
    private val yearPrice = Regex("""(\d+)\s*Year\s*£\s*(\d+(?:\.\d+)?)""")

    @JvmStatic
    fun formatDate(date: Date, format: DateFormat): String = format.format(date)

    /** Reformats a date-time text; text that does not parse comes back unchanged. */
    @JvmStatic
    fun formatDateFromStringWithFormat(text: String, inputPattern: String, outputPattern: String): String =
        try {
            // parse() throws ParseException on text that does not match, which the catch turns
            // into the original text. E.g. an API date-time whose time is 10:30:00, reformatted
            // with HOURS_MINUTES_FORMAT, gives "10:30".
            SimpleDateFormat(inputPattern, Locale.UK).parse(text)
                ?.let { SimpleDateFormat(outputPattern, Locale.UK).format(it) } ?: text
        } catch (e: ParseException) {
            text
        }

    @JvmStatic
    fun isBefore(calendar: Calendar?, other: Calendar?): Boolean = CalendarUtils2.isBefore(calendar, other)

    /**
     * Swaps the arguments, so isAfter(a, b) is true exactly when b is before a.
     */
    @JvmStatic
    fun isAfter(calendar: Calendar?, other: Calendar?): Boolean = CalendarUtils2.isBefore(other, calendar)

    @JvmStatic
    fun isToday(calendar: Calendar?): Boolean = CalendarUtils2.isSameDay(calendar, CalendarUtils2.now())

    @JvmStatic
    fun isSameDay(calendar: Calendar?, other: Calendar?): Boolean = CalendarUtils2.isSameDay(calendar, other)

    /** "Buy 3 Year £90" gives (3, "90"); other text gives null. */
    @JvmStatic
    fun parseYearPrice(text: String?): Pair<Int, String>? =
        text?.let { yearPrice.find(it) }?.let { it.groupValues[1].toInt() to it.groupValues[2] }
}
