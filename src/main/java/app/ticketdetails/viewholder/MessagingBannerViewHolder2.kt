/*
 * Binds a banner row. The data carries a string resource id, which is resolved through the item
 * view's context on each bind.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.MessagingBannerBinding2
import app.ui.base.BaseViewHolder

class MessagingBannerViewHolder2(private val binding: MessagingBannerBinding2) : BaseViewHolder<TicketDetailsViewData.TicketBannerViewData>(binding.root) {
    override fun bind(data: TicketDetailsViewData.TicketBannerViewData) {
        binding.banner.setMessageText(itemView.context.getString(data.messageId))
    }
}
