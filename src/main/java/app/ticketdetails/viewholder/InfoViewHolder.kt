/*
 * Binds a journey description header, showing the title with its postfix styled as a suffix and
 * the subtitle as body text on one header view.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData.JourneyDescriptionHeaderViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.JourneyDescriptionBinding

class InfoViewHolder(
    private val binding: JourneyDescriptionBinding
) : BaseViewHolder<JourneyDescriptionHeaderViewData>(binding.root) {

    override fun bind(data: JourneyDescriptionHeaderViewData) {
        binding.journeyDescriptionHeader.setHeaderTextWithStyledSuffix(data.title, data.titlePostfix)
        binding.journeyDescriptionHeader.setBodyText(data.subtitle)
    }
}
