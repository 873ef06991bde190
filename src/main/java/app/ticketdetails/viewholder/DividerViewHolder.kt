/*
 * Binds one divider row in the ticket details list by copying the divider style from its view data
 * onto the surface view on each bind.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.ItemTicketDetailsListDividerSurfaceBinding
import app.ui.base.BaseViewHolder

class DividerViewHolder(
    private val binding: ItemTicketDetailsListDividerSurfaceBinding
) : BaseViewHolder<TicketDetailsViewData.ListDividerSurfaceViewData>(binding.root) {
    override fun bind(data: TicketDetailsViewData.ListDividerSurfaceViewData) {
        binding.listDividerSurface.setDividerStyle(data.dividerStyle)
    }
}
