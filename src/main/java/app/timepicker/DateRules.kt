/*
 * Top-level date checks, compiled into a JVM class named DateRules. They compare a Calendar's day
 * in the system default time zone with date strings, which are parsed using the pattern of a
 * DateUtils2 SimpleDateFormat.
 */
@file:JvmName("DateRules")

package app.timepicker

import com.selridex.app.model.UnavailableDatesData
import com.selridex.app.provider.model.FixedDate
import com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates
import app.util2.DateUtils2
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar

fun findFixedDateMessage(
    fixedDates: UnconfirmedTimeTableSearchFixedDates?,
    calendar: Calendar
): String? {
    var fixedDate: FixedDate? = null

    if (fixedDates == null) {
        return null
    }

    // Returns the message of the first entry whose date is the calendar's day; no match or a null
    // list gives null. A string that does not fit the pattern makes LocalDate.parse throw.
    for (entry in fixedDates) {
        if (LocalDate.parse(
                entry.date,
                DateTimeFormatter.ofPattern((DateUtils2.isoDateAlt as SimpleDateFormat).toPattern())
            )
                .isEqual(Instant.ofEpochMilli(calendar.time.time).atZone(ZoneId.systemDefault()).toLocalDate())
        ) {
            fixedDate = entry
            break
        }
    }

    return fixedDate?.message
}

fun isUnavailableDate(data: UnavailableDatesData?, calendar: Calendar): Boolean {
    if (data == null) return false
    val unavailableDates = data.unavailableDates
    // A null data object, a null list or an empty list gives false.
    return unavailableDates != null && unavailableDates.any { x ->
        LocalDate.parse(
            x,
            DateTimeFormatter.ofPattern((DateUtils2.isoDate as SimpleDateFormat).toPattern())
        ).isEqual(Instant.ofEpochMilli(calendar.time.time).atZone(ZoneId.systemDefault()).toLocalDate())
    }
}

fun isDayOfWeek(offset: Int, calendar: Calendar): Boolean {
    // True only when the calendar's day is strictly after today plus offset days; offset 0
    // therefore means tomorrow or later.
    return Instant.ofEpochMilli(calendar.time.time).atZone(ZoneId.systemDefault()).toLocalDate().isAfter(LocalDate.now().plusDays(offset.toLong()))
}
