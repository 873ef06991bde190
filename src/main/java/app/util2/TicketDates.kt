/*
 * Reads ticket date-time texts and renders them as display text or durations. Both public
 * functions go through parseTicketDateTime, which yields an Instant or null. Unreadable input
 * therefore becomes an empty text or a zero duration rather than an exception. Formatting always
 * renders in the UK zone, whatever the device zone.
 */
package app.util2

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/** The date and time texts of a ticket: its days of travel, its train times and its purchase day. */
const val DATE_FORMAT = "EEE d MMM yyyy"
const val TIME_FORMAT = "HH:mm"
const val PURCHASE_DATE_FORMAT = "d MMMM yyyy"

private val UK = ZoneId.of("Europe/London")

/**
 * A ticket's ISO date-time ("2026-12-14T10:30:00Z", with an offset or without one, then taken as UK
 * time) as an instant; null when absent or unreadable.
 */
private fun parseTicketDateTime(text: String?): Instant? {
    if (text.isNullOrBlank()) return null
    // The most specific form is tried first. Text with an offset gives an exact instant, and only
    // text without an offset is read as UK wall time.
    return try {
        OffsetDateTime.parse(text).toInstant()
    } catch (e: DateTimeParseException) {
        try {
            LocalDateTime.parse(text).atZone(UK).toInstant()
        } catch (e: DateTimeParseException) {
            // a ticket's validity day is a date with its DATE_SUFFIX appended, also where the date is a whole date-time
            text.removeSuffix(Ticket.DATE_SUFFIX).takeIf { it != text }?.let { parseTicketDateTime(it) }
        }
    }
}

/** The date-time in UK time after [pattern]; an absent or unreadable date gives an empty text. */
fun formatDate(dateTime: String?, pattern: String): String =
    parseTicketDateTime(dateTime)?.let { DateTimeFormatter.ofPattern(pattern, Locale.UK).withZone(UK).format(it) }.orEmpty()

/** Seconds from [start] to [end]; 0 when either is unreadable. */
fun durationBetween(start: String?, end: String?): Int {
    val from = parseTicketDateTime(start) ?: return 0
    val to = parseTicketDateTime(end) ?: return 0
    // Duration.between is negative when end is before start, so the result can be below zero.
    return Duration.between(from, to).seconds.toInt()
}
