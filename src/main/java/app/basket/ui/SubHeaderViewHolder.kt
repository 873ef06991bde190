/*
 * Shows a single header line: data.headerText is passed to the sub-header's styled-suffix setter
 * with no suffix argument, and nothing else is bound.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.SubHeaderBinding
import app.ui.base.BaseViewHolder

class SubHeaderViewHolder(private val binding: SubHeaderBinding) :
    BaseViewHolder<TicketDetailsViewData.HeaderViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.HeaderViewData) {
        binding.subHeader.setHeaderTextWithStyledSuffix(data.headerText)
    }
}
