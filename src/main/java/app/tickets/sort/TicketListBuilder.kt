/*
 * Turns tickets into sorted list items for display. buildTickets expands each ticket into zero,
 * one or two items, depending on which of its validity windows contains the current time. The
 * items are collected into a set, so items equal under TicketListItem's equality appear once. A
 * chain of comparators then sorts them. Window checks use start and end margins read from remote
 * config.
 */
package app.tickets.sort

import kotlinx.datetime.Instant
import app.cytania.Ticket2
import app.cytania.TicketListItem
import app.cytania.TicketType2
import kmm.config.TimeWindowChecker
import ticket.storage.RemoteConfigValues

class TicketListBuilder(
    private val fttConfig: RemoteConfigValues,
    private val dateUtils: TimeWindowChecker,
) {
    fun sortTickets(kmmTickets: List<Ticket2>): List<TicketListItem> {
        val expanded = mutableSetOf<TicketListItem>()

        kmmTickets.map { kmmTicket ->
            expanded.addAll(buildTickets(kmmTicket))
        }

        val expandedToList = expanded.toSet()
        val sorter = sortTicket()
        return expandedToList.sortedWith(sorter)
    }

    // Tickets without a journey type produce no list items.
    private fun buildTickets(ticket: Ticket2): List<TicketListItem> {
        val expandedTickets = mutableListOf<TicketListItem>()

        if (ticket.ticketTypeJourneyType != null) {
            // The outward and return windows exclude each other. The return window is tried only
            // when now falls outside validFrom..validTo, and the return item carries the origin
            // name and the return leg dates.
            if (isInRange(ticket.validFrom, ticket.validTo)) {
                expandedTickets.add(
                    createTicket(ticket, ticket.destinationName, ticket.outwardLastLegDate, ticket.outwardFirstLegDate)
                )
            } else if (isInRange(ticket.outwardDepartureTime, ticket.validToRtnPortion)) {
                expandedTickets.add(
                    createTicket(ticket, ticket.originName, ticket.returnLastLegDate, ticket.returnFirstLegDate)
                )
            }

            // An undated leg adds a further item with the destination name and no leg dates, even
            // when neither window matched.
            if (ticket.ticketTypeJourneyType.hasUndatedLeg()) {
                expandedTickets.add(createTicket(ticket, ticket.destinationName))
            }
        }

        return expandedTickets.toList()
    }

    private fun isInRange(start: Instant, end: Instant): Boolean {
        return dateUtils.isNowBetween(start, end, fttConfig.windowStartMargin(), fttConfig.windowEndMargin())
    }

    private fun createTicket(
        ticket: Ticket2,
        stationName: String?,
        lastLegDate: Instant? = null,
        firstLegDate: Instant? = null
    ): TicketListItem {
        // A null station name becomes an empty string.
        return TicketListItem(
            ticket.tripId, ticket.bookingReference, ticket.toSnapshot(),
            ticket.deliveryType, ticket.ticketTypeJourneyType ?: TicketType2.UNRECOGNISED,
            stationName ?: "", lastLegDate, firstLegDate, ticket.seasonNormalSubType, ticket.hasFetchedDetails()
        )
    }

    /**
     * Each layer asks its inner comparator first and uses its own key only on a tie, so the
     * innermost comparator sets the primary key. The order is ticketIdentifier, then seasonPeriod
     * order, then startTime, then endTime. For example, two items with the same identifier and
     * season order, starting at 09:00 and 10:00, put the 09:00 item first whatever their end
     * times.
     */
    private fun sortTicket(): EndTimeComparator {
        return EndTimeComparator(
            StartTimeComparator(
                SubKeyComparator(
                    SortKeyComparator()
                )
            )
        )
    }

    private class SortKeyComparator : Comparator<TicketListItem> {
        override fun compare(first: TicketListItem, second: TicketListItem): Int =
            compareValues(first.ticket.ticketIdentifier, second.ticket.ticketIdentifier)
    }

    private class SubKeyComparator(private val comparator: Comparator<TicketListItem>) :
        Comparator<TicketListItem> {
        override fun compare(first: TicketListItem, second: TicketListItem): Int {
            var result = comparator.compare(first, second)
            if (result == 0) {
                // compareValues ranks null before any non-null value, so among tied items those
                // without a season period sort first.
                result = compareValues(first.seasonPeriod?.order, second.seasonPeriod?.order)
            }
            return result
        }
    }

    private class StartTimeComparator(private val comparator: Comparator<TicketListItem>) :
        Comparator<TicketListItem> {
        override fun compare(first: TicketListItem, second: TicketListItem): Int {
            var result = comparator.compare(first, second)
            if (result == 0) {
                result = compareValues(first.startTime, second.startTime)
            }
            return result
        }
    }

    private class EndTimeComparator(private val comparator: Comparator<TicketListItem>) :
        Comparator<TicketListItem> {
        override fun compare(first: TicketListItem, second: TicketListItem): Int {
            var result = comparator.compare(first, second)
            if (result == 0) {
                result = compareValues(first.endTime, second.endTime)
            }
            return result
        }
    }
}
