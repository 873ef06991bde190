/*
 * Builds a one-item view data list that holds only the departure and arrival description.
 */
package app.ticketdetails.mvp

import app.ticketdetails.TicketDetailsViewData

object EmptyJourneyFactory : (String, String) -> List<TicketDetailsViewData> by { departure, arrival ->
    listOf(TicketDetailsViewData.JourneyDescriptionViewData(departure, arrival))
}
