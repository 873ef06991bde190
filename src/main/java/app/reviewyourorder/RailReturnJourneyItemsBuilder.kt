/*
 * Appends a return-journey header and a departure-to-arrival row to the shared items list, and
 * returns the result of the second add. The header subtitle pairs a weekday date from the first
 * leg of the first journey in the basket with a weekday date from the outbound fare's expiration
 * date.
 */
package app.reviewyourorder

import app.ticketdetails.TicketDetailsViewData
import app.util2.DateUtils2
import com.firstgreatwestern.R

internal class RailReturnJourneyItemsBuilder(
    private val builderData: ReviewOrderBuilder.BuilderData,
    private val items: MutableList<TicketDetailsViewData>,
    private val builder: ReviewOrderBuilder
) : (String, String) -> Boolean {
    override fun invoke(departure: String, arrival: String): Boolean {
        // Each safe call and getOrNull falls back to an empty string when any trip, journey, leg
        // or field is missing.
        val inboundDate = DateUtils2.isoToWeekdayDate(
            builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.journeyList?.getOrNull(
                0
            )?.outwardDetail?.legs?.getOrNull(0)?.departureTime.orEmpty()
        )
        val outboundDate =
            DateUtils2.isoDateOnlyToWeekday(builderData.outboundFare?.fareExpirationDate.orEmpty())
        // The subtitle is null unless both dates are non-empty; identical dates show once, and
        // differing ones read "A to B".
        val formattedDate = if (!inboundDate.isNullOrEmpty() && !outboundDate.isNullOrEmpty()) {
            if (inboundDate != outboundDate) "$inboundDate to $outboundDate" else inboundDate
        } else null

        items.add(
            TicketDetailsViewData.JourneyDescriptionHeaderViewData(
                title = builder.resources.getString(R.string.ticket_details_return_journey),
                subtitle = formattedDate
            )
        )
        // The header must be added first so that it sits directly above this description row.
        return items.add(
            TicketDetailsViewData.JourneyDescriptionViewData(
                departureLocation = departure,
                arrivalLocation = arrival
            )
        )
    }
}
