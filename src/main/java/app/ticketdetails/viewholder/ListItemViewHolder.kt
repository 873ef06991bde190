/*
 * Holds the post-sales options loader row, which shows its layout as inflated; bind is a no-op, so
 * the row looks the same for any data.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsItem
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemTicketDetailsPostSalesOptionsLoaderBinding

class ListItemViewHolder(
        private val binding: ItemTicketDetailsPostSalesOptionsLoaderBinding
) : BaseViewHolder<TicketDetailsItem.PostSalesOptionsLoaderData>(binding.root) {

    override fun bind(data: TicketDetailsItem.PostSalesOptionsLoaderData) = Unit
}
