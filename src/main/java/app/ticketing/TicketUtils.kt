package app.ticketing

import app.config2.ResourceProvider
import app.rail.delivery.TicketItem
import com.firstgreatwestern.R
import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import java.time.Duration
import java.time.Instant

/**
 * @return purchase time of the earliest purchased ticket which is not expired or expired no more than 28 days ago
 * (or `null` if list is empty or all tickets are expired for more than 28 days).
 */
fun List<BaseTicket>.findEarliestPurchase(): Long? {
    // Sorting first makes firstOrNull return the earliest qualifying purchase; tickets expired
    // more than 28 days ago are skipped, not counted.
    return sortedBy { it.purchasedOn }
        .firstOrNull { it.state != TicketState.EXPIRED || it.hasExpiredLessThanOr28DaysAgo() }
        ?.purchasedOn
}

/**
 * Returns a pair of booking reference collections, where the first one contains all bookings purchased before
 * [purchasedBefore] and the second one contains all bookings expired for more than 28 days. Bookings that also
 * have a newer ticket are left out of both.
 */
fun List<BaseTicket>.splitBookingRefs(purchasedBefore: Long): Pair<Set<String>, Set<String>> {
    // A booking can span several tickets, so refs are collected as sets and one newer ticket
    // overrides older ones for the whole booking.
    val refsOlderThan = mutableSetOf<String>()
    val refsExpiredMoreThan28DaysAgo = mutableSetOf<String>()
    val refsNewerThan = mutableSetOf<String>()

    // Each ticket lands in exactly one bucket: the purchase-time check wins over the expiry check,
    // so an old expired ticket counts as older, not long-expired.
    asIterable().forEach {
        // Tickets without a booking reference are ignored entirely.
        val ref = it.bookingReference ?: return@forEach
        when {
            it.purchasedOn < purchasedBefore -> refsOlderThan.add(ref)
            it.state == TicketState.EXPIRED && !it.hasExpiredLessThanOr28DaysAgo() -> refsExpiredMoreThan28DaysAgo.add(ref)
            else -> refsNewerThan.add(ref)
        }
    }

    // don't mark it as purchased before if there is a newer ticket belonging to the same booking
    refsOlderThan.removeAll(refsNewerThan)

    // Same rule as above: a long-expired booking with any newer ticket is kept out of the second
    // set.
    refsExpiredMoreThan28DaysAgo.removeAll(refsNewerThan)

    return Pair(refsOlderThan, refsExpiredMoreThan28DaysAgo)
}

/**
 * Returns null unless the message has one of the two phrases; all digits are then joined, so "2 of
 * 10 seats left" gives 210, and a message with no digits gives null.
 */
fun parseSeatsLeft(seatsLeftMessage: String?): Int? =
    if (seatsLeftMessage == null ||
        !seatsLeftMessage.contains("seats left", ignoreCase = true)
        && !seatsLeftMessage.contains("left at this price!", ignoreCase = true)
    ) {
        null
    } else {
        seatsLeftMessage.filter { it.isDigit() }.toIntOrNull()
    }

fun seatsLeftMessage(alertMessage: String?, resourceProvider: ResourceProvider): String? {
    // Null when the alert has no parsable count, so no plural string is built then.
    val alertPart = parseSeatsLeft(alertMessage)?.let {
        resourceProvider.getQuantityString(
            R.plurals.ticket_selection_service_alert_message_tickets_left,
            it,
            it
        )
    }
    return alertPart
}

fun filterByOutwardTime(list: List<TicketItem>, outwardTicketDateTime: String): List<TicketItem> {
    // An empty time means no outward journey is known, so nothing is filtered.
    if (outwardTicketDateTime.isEmpty()) return list
    val outwardInstant = Instant.parse(outwardTicketDateTime)
    // Negative once the outward time has passed, which also falls under the 15-minute cut;
    // Instant.parse throws on a non-ISO-8601 string.
    val minutesDate = Duration.between(Instant.now(), outwardInstant).toMinutes()
    // TOD and TVM tickets are left out when the outward journey is 15 minutes away or less
    return if (minutesDate <= 15L) {
        list.filterNot {
            it.id == "TOD" || it.id == "TVM"
        }
    } else {
        list
    }
}
