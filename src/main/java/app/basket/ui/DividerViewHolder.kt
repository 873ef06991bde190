/*
 * Binds a plain divider row of the ticket details list by applying the item's divider style.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.ListDividerBinding

class DividerViewHolder(
    private val binding: ListDividerBinding
) : BaseViewHolder<TicketDetailsViewData.ListDividerViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ListDividerViewData) {
        binding.divider.setDividerStyle(data.dividerStyle)
    }
}
