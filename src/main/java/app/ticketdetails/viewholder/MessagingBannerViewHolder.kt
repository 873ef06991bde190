/*
 * Shows a banner with a title and a caption. The banner's inset-width positioning is set once, and
 * each bind only replaces the two texts.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsItem
import app.ui.binding2.MessagingBannerBinding3
import com.selridex.designcomponents.text.MessagingBanner
import app.ui.base.BaseViewHolder

class MessagingBannerViewHolder(private val binding: MessagingBannerBinding3) :
    BaseViewHolder<TicketDetailsItem.ExcessBannerData>(binding.root) {

    /**
     * This runs once per holder because the positioning does not depend on the bound data.
     */
    init {
        binding.messagingBanner.setLayoutPositioning(MessagingBanner.LayoutPosition.INSET_WIDTH)
    }

    override fun bind(data: TicketDetailsItem.ExcessBannerData) {
        binding.messagingBanner.apply {
            setMessageText(data.title)
            setCaptionText(data.caption)
        }
    }
}
