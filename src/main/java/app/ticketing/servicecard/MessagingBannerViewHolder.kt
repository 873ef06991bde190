/*
 * Shows a price warning row by looking up the item's string resource id and setting that text as
 * the banner message.
 */
package app.ticketing.servicecard

import app.ticketservice.PriceWarningItem
import app.ui.binding2.MessagingBannerBinding
import app.ui.base.BaseViewHolder

class MessagingBannerViewHolder(
    private val binding: MessagingBannerBinding
) : BaseViewHolder<PriceWarningItem>(binding.root) {

    override fun bind(data: PriceWarningItem) {
        binding.banner.setMessageText(itemView.context.getString(data.messageId))
    }

}
