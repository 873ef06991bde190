/*
 * Builds coloured validity text for tickets and works out which departure and arrival dates a
 * ticket gives. The text helpers reformat ISO date strings to London time through DateUtils2, join
 * them into labelled strings, and colour the label words with one ForegroundColorSpan and the
 * dates with another. validityForTicket chooses a helper by journeyTicketType.
 * normalisedDateString and journeyDates instead reduce ISO instants to the start of their day in
 * the system time zone.
 */
package app.ticket.mapping

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.cytania.JourneyTicketType
import app.util2.DateUtils2
import app.util2.DateUtils2.isoDate
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import java.text.DateFormat

/**
 * Extension wrapper so call sites read as validFrom.reformatToLondon(read, write); a null result
 * is rendered by the string templates as the word null.
 */
private fun String.reformatToLondon(read: DateFormat, write: DateFormat): String? =
    DateUtils2.reformatToLondon(this, read, write)

object TicketValidityText {

@JvmStatic
fun outAndReturnValidity(validFrom: String, validTo: String): SpannableString {
    val ddMMMyy = DateUtils2.shortWeekdayDayMonthYear

    val allTimesValidityString =
        "OUT: ${validFrom.reformatToLondon(isoDate, ddMMMyy)} " +
                "- RTN Valid until: ${validTo.reformatToLondon(isoDate, ddMMMyy)}"

    val spannableContent = SpannableString(allTimesValidityString)

    // Spans cover [0,3) for OUT and [indexOfRTN, indexOfRTN+15) for the 15-character phrase RTN
    // Valid until, and the gaps take the date colour, so the colons and dash fall in the date
    // spans.
    val positionOfOUT = 3
    val indexOfRTN = allTimesValidityString.indexOf("RTN Valid until")
    val positionOfRTN = indexOfRTN + 15

    spannableContent.setSpan(
        ForegroundColorSpan(0xFFADADB0.toInt()),
        0,
        positionOfOUT,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableContent.setSpan(
        ForegroundColorSpan(0xFFADADB0.toInt()),
        indexOfRTN,
        positionOfRTN,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableContent.setSpan(
        ForegroundColorSpan(0xFF66666D.toInt()),
        positionOfOUT,
        indexOfRTN,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableContent.setSpan(
        ForegroundColorSpan(0xFF66666D.toInt()),
        positionOfRTN,
        allTimesValidityString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableContent
}

@JvmStatic
fun outAndReturnText(validFrom: String, validTo: String): SpannableString {
    // Despite its name, isoYYYYMMDD holds the same short weekday-day-month-year format the other
    // helpers use.
    val isoYYYYMMDD = DateUtils2.shortWeekdayDayMonthYear
    val allTimesValidityString =
        "OUT: ${validFrom.reformatToLondon(
            isoDate,
            isoYYYYMMDD
        )} - RTN: ${validTo.reformatToLondon(isoDate, isoYYYYMMDD)}"

    val spannableContent = SpannableString(allTimesValidityString)

    // Here the label spans are 4 characters, covering OUT: and RTN: with their colons, unlike
    // outAndReturnValidity.
    val positionOfOUT = 4
    val indexOfRTN = allTimesValidityString.indexOf("RTN:")
    val positionOfRTN = indexOfRTN + 4

    spannableContent.setSpan(
        ForegroundColorSpan(0xFFADADB0.toInt()),
        0,
        positionOfOUT,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableContent.setSpan(
        ForegroundColorSpan(0xFFADADB0.toInt()),
        indexOfRTN,
        positionOfRTN,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableContent.setSpan(
        ForegroundColorSpan(0xFF66666D.toInt()),
        positionOfOUT,
        indexOfRTN,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableContent.setSpan(
        ForegroundColorSpan(0xFF66666D.toInt()),
        positionOfRTN,
        allTimesValidityString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableContent
}

@JvmStatic
fun validToOnly(validTo: String): SpannableString {
    val ddMMMyy = DateUtils2.shortWeekdayDayMonthYear
    val validString = "${validTo.reformatToLondon(isoDate, ddMMMyy)}"

    val spannableContent = SpannableString(validString)

    spannableContent.setSpan(
        ForegroundColorSpan(0xFF66666D.toInt()),
        0,
        validString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableContent
}

@JvmStatic
fun validityForTicket(
    ticket: BaseTicket,
    validFromOut: String,
    validToOut: String,
    validToReturn: String?,
    validToOpenReturn: String?
): SpannableString {
    // RETURN and ROTS give the plain OUT/RTN text with validToReturn, and OPENRETURN gives the
    // Valid until form with validToOpenReturn; each falls back to validToOut when its return date
    // is null.
    return when (ticket.journeyTicketType) {
        null -> {
            validToOnly(validToOut)
        }
        JourneyTicketType.SINGLE -> {
            validToOnly(validFromOut)
        }
        JourneyTicketType.RETURN -> {
            outAndReturnText(validFromOut, validToReturn ?: validToOut)
        }
        JourneyTicketType.OPENRETURN -> {
            outAndReturnValidity(validFromOut, validToOpenReturn ?: validToOut)
        }
        JourneyTicketType.ROTS -> {
            outAndReturnText(validFromOut, validToReturn ?: validToOut)
        }
        JourneyTicketType.UNRECOGNISED -> {
            validToOnly(validToOut)
        }
        JourneyTicketType.SEASON -> {
            validToOnly(validToOut)
        }
        JourneyTicketType.FLEXI -> {
            validToOnly(validToOut)
        }
    }
}

// Parses an ISO-8601 instant and rounds it down to midnight of its day in the system zone; a null
// date gives the string null because toString is called on the null result.
@JvmStatic
fun normalisedDateString(date: String?) =
    date?.let { Instant.parse(it) }
        ?.toLocalDateTime(TimeZone.currentSystemDefault())
        ?.date
        ?.atStartOfDayIn(TimeZone.currentSystemDefault())
        .toString()

// Returns (departure, arrival) instant strings: the outbound range while it has not passed,
// otherwise the return range or, for OPENRETURN, the open-return range.
@JvmStatic
fun BaseTicket.journeyDates(
    outFrom: String?,
    outTo: String?,
    returnFrom: String?,
    returnTo: String?,
    openReturnFrom: String?,
    openReturnTo: String?
): Pair<String, String> {
    // All dates are reduced to the start of their day in the system time zone
    val outboundFrom = (outFrom?.let { Instant.parse(it) }
        ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            .atStartOfDayIn(TimeZone.currentSystemDefault()))
        .toLocalDateTime(TimeZone.currentSystemDefault()).date
        .atStartOfDayIn(TimeZone.currentSystemDefault())
    // Unlike outboundFrom, which falls back to today's midnight, these stay null when their input
    // is null.
    val outboundTo = outTo?.let { Instant.parse(it) }
        ?.toLocalDateTime(TimeZone.currentSystemDefault())?.date
        ?.atStartOfDayIn(TimeZone.currentSystemDefault())
    val returnFromDate = returnFrom?.let { Instant.parse(it) }
        ?.toLocalDateTime(TimeZone.currentSystemDefault())?.date
        ?.atStartOfDayIn(TimeZone.currentSystemDefault())
    val returnToDate = returnTo?.let { Instant.parse(it) }
        ?.toLocalDateTime(TimeZone.currentSystemDefault())?.date
        ?.atStartOfDayIn(TimeZone.currentSystemDefault())

    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        .atStartOfDayIn(TimeZone.currentSystemDefault())

    // All values are midnights, so a range starting or ending on today still counts; an outbound
    // start two days ago with an end tomorrow gives true.
    val outboundFromIsAfterToday =
        outboundFrom >= today || (outboundTo != null && outboundTo >= today)

    val arrivalDate =
        when {
            // Branches are tried in order, so OPENRETURN tickets skip the first one even without
            // returnTo; openReturnTo is passed through unrounded, and a null chosen value becomes
            // the string null.
            returnTo == null && journeyTicketType != JourneyTicketType.OPENRETURN ->
                outboundTo.toString()
            outboundFromIsAfterToday ->
                outboundTo.toString()
            journeyTicketType == JourneyTicketType.OPENRETURN ->
                openReturnTo.toString()
            else ->
                returnToDate.toString()
        }

    val departureDate =
        when {
            // This mirrors the arrival branch but tests returnFrom instead of returnTo, so the two
            // halves can come from different branches when only one of them is null.
            returnFrom == null && journeyTicketType != JourneyTicketType.OPENRETURN ->
                outboundFrom.toString()
            outboundFromIsAfterToday ->
                outboundFrom.toString()
            journeyTicketType == JourneyTicketType.OPENRETURN ->
                openReturnFrom.toString()
            else ->
                returnFromDate.toString()
        }

    return Pair(departureDate, arrivalDate)
}
}
