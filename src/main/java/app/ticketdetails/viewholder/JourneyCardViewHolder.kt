/*
 * Fills a season-ticket journey card from its view data. It sets the valid-from and valid-to texts
 * and passes the departure and then the arrival location to the card's station setter.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData.JourneyDescriptionSeasonViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemTicketDetailsSeasonJourneyDescriptionBinding

class JourneyCardViewHolder(
    private val binding: ItemTicketDetailsSeasonJourneyDescriptionBinding
) : BaseViewHolder<JourneyDescriptionSeasonViewData>(binding.root) {

    override fun bind(data: JourneyDescriptionSeasonViewData) {
        binding.validFromView.setBodyText(data.validFrom)
        binding.validToView.setBodyText(data.validTo)
        binding.journeyCardSeason.setStations(
            data.departureLocation,
            data.arrivalLocation
        )
    }
}
