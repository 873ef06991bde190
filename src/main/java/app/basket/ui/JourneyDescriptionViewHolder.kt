/*
 * Shows a season ticket's journey. The validFrom and validTo strings go to two body-text views,
 * and the departure and arrival locations go to the season journey card, with no formatting here.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.ItemTicketDetailsSeasonJourneyDescriptionBinding
import app.ui.base.BaseViewHolder

class JourneyDescriptionViewHolder(private val binding: ItemTicketDetailsSeasonJourneyDescriptionBinding) :
    BaseViewHolder<TicketDetailsViewData.JourneyDescriptionSeasonViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.JourneyDescriptionSeasonViewData) {
        binding.validFromText.setBodyText(data.validFrom)
        binding.validToText.setBodyText(data.validTo)
        binding.journeyCardSeason.setStations(data.departureLocation, data.arrivalLocation)
    }
}
