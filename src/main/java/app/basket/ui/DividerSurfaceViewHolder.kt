/*
 * Binds a divider-surface row of the ticket details list by applying the item's divider style to
 * the surface view.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemTicketDetailsListDividerSurfaceBinding

class DividerSurfaceViewHolder(
    private val binding: ItemTicketDetailsListDividerSurfaceBinding
) : BaseViewHolder<TicketDetailsViewData.ListDividerSurfaceViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ListDividerSurfaceViewData) {
        binding.dividerSurface.setDividerStyle(data.dividerStyle)
    }
}
