package app.dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date and time texts of the change-of-journey date pickers. */
object DateFormatter {

    /** A picked date and time as its row shows it, e.g. "Tue 12 Mar 2024, 10:30". */
    fun buildFilterTextFromDateSingleSeasonChangeDate(calendar: Calendar): String =
        SimpleDateFormat("EEE d MMM yyyy, HH:mm", Locale.UK).apply { timeZone = calendar.timeZone }.format(calendar.time)
}
