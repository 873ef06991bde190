@file:JvmName("DateRules")

package app.timepicker

import com.selridex.app.model.UnavailableDatesData
import com.selridex.app.provider.model.FixedDate
import com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates
import app.util2.DateUtils2
import org.threeten.bp.Instant as e_2
import org.threeten.bp.LocalDate as f_2
import org.threeten.bp.ZoneId as q_2
import org.threeten.bp.format.DateTimeFormatter as b_2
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

    // The first matching entry supplies the message; later entries are not checked. Null is
    // returned when nothing matches.
    for (entry in fixedDates) {
        if (f_2.parse(
                entry.date,
                b_2.ofPattern((DateUtils2.isoDateAlt as SimpleDateFormat).toPattern())
            )
                .isEqual(e_2.ofEpochMilli(calendar.time.time).atZone(q_2.systemDefault()).toLocalDate())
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
    // A null list or an empty list both mean the date is available.
    return unavailableDates != null && unavailableDates.any { x ->
        f_2.parse(
            x,
            b_2.ofPattern((DateUtils2.isoDate as SimpleDateFormat).toPattern())
        ).isEqual(e_2.ofEpochMilli(calendar.time.time).atZone(q_2.systemDefault()).toLocalDate())
    }
}

fun isDayOfWeek(offset: Int, calendar: Calendar): Boolean {
    return e_2.ofEpochMilli(calendar.time.time).atZone(q_2.systemDefault()).toLocalDate().isAfter(f_2.now().plusDays(offset.toLong()))
}
