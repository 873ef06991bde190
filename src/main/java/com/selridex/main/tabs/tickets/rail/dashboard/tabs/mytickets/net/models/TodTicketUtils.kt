/*
 * Decides whether a TodTicket has been amended by looking for Ticket entries that point back to
 * its booking and start where its journeys start.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

object TodTicketUtils {
    fun isOutwardAmended(tickets: List<Ticket>?, ticket: TodTicket) =
        tickets?.any { it.legs?.firstOrNull()?.originName == ticket.outwardLegs?.firstOrNull()?.departureLocation } ?: false

    fun isReturnAmended(tickets: List<Ticket>?, ticket: TodTicket) =
        tickets?.any { it.legs?.firstOrNull()?.originName == ticket.returnLegs?.firstOrNull()?.departureLocation } ?: false

    fun isWholeTicketAmended(allTickets: List<Ticket>, ticket: TodTicket): Boolean {
        // With both journeys present, each one must match; otherwise any linked ticket counts. Two
        // null locations compare equal.
        val ticketTicket = allTickets.filter { it.excessReference == ticket.bookingReference }
        return if (ticket.outwardInformation != null && ticket.returnInformation != null) {
            isOutwardAmended(ticketTicket, ticket) && isReturnAmended(ticketTicket, ticket)
        } else {
            ticketTicket.any()
        }
    }
}
