/*
 * Passes the extra data of a ticket details item to the ticket extra view.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.TicketExtraViewBinding

internal class TicketExtraViewHolder(
    private val binding: TicketExtraViewBinding
) : BaseViewHolder<TicketDetailsViewData.ExtraViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ExtraViewData) {
        val viewData = data.extraData
        // When extraData is null the view is left as it is, so a recycled holder keeps whatever
        // data it last showed.
        if (viewData != null) {
            binding.ticketExtraView.setData(viewData)
        }
    }
}
