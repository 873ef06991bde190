/*
 * Fills the journey description header: title and titlePostfix go to the header's styled-suffix
 * setter, and the subtitle becomes the body text.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.JourneyDescriptionBinding
import app.ui.base.BaseViewHolder

class DescriptionViewHolder(private val binding: JourneyDescriptionBinding) :
    BaseViewHolder<TicketDetailsViewData.JourneyDescriptionHeaderViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.JourneyDescriptionHeaderViewData) {
        binding.journeyDescriptionHeader.setHeaderTextWithStyledSuffix(data.title, data.titlePostfix)
        binding.journeyDescriptionHeader.setBodyText(data.subtitle)
    }
}
