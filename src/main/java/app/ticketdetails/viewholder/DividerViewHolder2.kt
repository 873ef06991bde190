/*
 * Binds a list divider row by handing the item's dividerStyle to the divider view; the holder
 * keeps no state of its own.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.ListDividerBinding
import app.ui.base.BaseViewHolder

class DividerViewHolder2(private val binding: ListDividerBinding) :
    BaseViewHolder<TicketDetailsViewData.ListDividerViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ListDividerViewData) {
        binding.divider.apply {
            setDividerStyle(data.dividerStyle)
        }
    }
}
