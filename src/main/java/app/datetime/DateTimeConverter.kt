/*
 * Every reader goes through toInstant(); toFormattedText and parse are other names for it, and
 * format is another name for toIsoString. Text written by toIsoString always carries "Z", so
 * reading it back takes the first branch.
 */
package app.datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant

/**
 * Converts the wallet's date texts to instants and back. A text with an offset ("...Z",
 * "+01:00") is read as it stands; one without an offset, or a bare date, is read as UK time.
 * Null, blank or unreadable texts give null.
 */
object DateTimeConverter {
    private val ukZone = TimeZone.of("Europe/London")

    @JvmStatic
    fun toInstant(text: String?): Instant? {
        val value = text?.trim()
        if (value.isNullOrEmpty()) return null
        // Tried strictest first. An offset-bearing instant parses as it stands. A local date-time
        // such as "...T10:30" is taken as London time. A bare date becomes London midnight, which
        // in summer time is 23:00 UTC the day before. Each failure is caught, so unreadable text
        // gives null rather than throwing.
        return runCatching { Instant.parse(value) }.getOrNull()
            ?: runCatching { LocalDateTime.parse(value).toInstant(ukZone) }.getOrNull()
            ?: runCatching { LocalDate.parse(value).atStartOfDayIn(ukZone) }.getOrNull()
    }

    @JvmStatic
    fun toFormattedText(text: String?): Instant? = toInstant(text)

    @JvmStatic
    fun parse(text: String?): Instant? = toInstant(text)

    /** For a value that must be there: an unreadable text throws. */
    @JvmStatic
    fun convert(text: String): Instant =
        toInstant(text) ?: throw IllegalArgumentException("Not a date-time: $text")

    /** ISO-8601 in UTC, the form [toInstant] reads back. */
    @JvmStatic
    fun toIsoString(instant: Instant?): String? = instant?.toString()

    @JvmStatic
    fun format(instant: Instant?): String? = toIsoString(instant)
}
