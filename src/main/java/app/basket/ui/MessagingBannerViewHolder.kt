/*
 * Shows a banner whose message is a string resource: data.messageId is resolved through the item
 * view's context on each bind, so it must be a valid string resource ID.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.MessagingBannerBinding2
import app.ui.base.BaseViewHolder

class MessagingBannerViewHolder(private val binding: MessagingBannerBinding2) :
    BaseViewHolder<TicketDetailsViewData.TicketBannerViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.TicketBannerViewData) {
        binding.banner.setMessageText(itemView.context.getString(data.messageId))
    }
}
