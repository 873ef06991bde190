package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * Flags each original ticket as amended in place and returns the same list; a null or empty
 * related list leaves every ticket unchanged.
 */
internal fun <T : BaseTicket> updateAmendedTickets(allTickets: List<T>, relatedTickets: List<Ticket>?): List<T> {
    // Update excess fares (related tickets) state
    relatedTickets?.forEach { relatedTicket ->
        // Find the original ticket the related ticket refers to through its excess reference
        allTickets.find {
            // TodTicket entries match the excess reference by booking reference, all others by id;
            // only the first match per related ticket is flagged.
            when (it) {
                is TodTicket -> it.bookingReference == relatedTicket.excessReference
                else -> it.id == relatedTicket.excessReference
            }
        }?.apply {
            this.isAmended = true
        }
    }
    return allTickets
}
