/*
 * Adds a return-journey header and a departure-to-arrival row to the shared items list, and
 * returns the result of the second add. It follows RailReturnJourneyItemsBuilder, but it takes the
 * first date from the outbound ticket service's departure time instead of the basket result.
 */
package app.reviewyourorder

import app.ticketdetails.TicketDetailsViewData
import app.util2.DateUtils2
import com.firstgreatwestern.R

internal class ReturnJourneyItemsBuilder(
    private val builderData: BasketItemsBuilder.BuilderData,
    private val items: MutableList<TicketDetailsViewData>,
    private val builder: BasketItemsBuilder
) : (String, String) -> Boolean {
    override fun invoke(departure: String, arrival: String): Boolean {
        val inboundDate =
            DateUtils2.isoToWeekdayDate(builderData.outboundTicketService.departureTime.orEmpty())
        val outboundDate =
            DateUtils2.isoDateOnlyToWeekday(builderData.outboundFare?.fareExpirationDate.orEmpty())
        // The subtitle is null unless both dates are non-empty; identical dates appear once, and
        // differing ones read "first to second".
        val formattedDate = if (!inboundDate.isNullOrEmpty() && !outboundDate.isNullOrEmpty()) {
            if (inboundDate != outboundDate) "$inboundDate to $outboundDate" else inboundDate
        } else null

        items.add(
            TicketDetailsViewData.JourneyDescriptionHeaderViewData(
                title = builder.resources.getString(R.string.ticket_details_return_journey),
                subtitle = formattedDate
            )
        )
        return items.add(
            TicketDetailsViewData.JourneyDescriptionViewData(
                departureLocation = departure,
                arrivalLocation = arrival
            )
        )
    }
}
