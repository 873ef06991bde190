/*
 * Binds a section sub-header by handing headerText to the subHeader view's
 * setHeaderTextWithStyledSuffix; nothing else in the row depends on the data.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.SubHeaderBinding

class SubHeaderViewHolder constructor(private val binding: SubHeaderBinding) :
    BaseViewHolder<TicketDetailsViewData.HeaderViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.HeaderViewData) {
        binding.subHeader.setHeaderTextWithStyledSuffix(data.headerText)
    }
}
