/*
 * For a MessagingBannerItem, this resolves the item's string resource through the row's context
 * and sets it as the banner text. Other items change nothing.
 */
package app.list.holders

import app.selvodor.fares.SelvoDorItem
import app.ui.binding2.MessagingBannerBinding

class MessageHolder(private val binding: MessagingBannerBinding) : BaseItemHolder(binding.root) {

    override fun bind(data: SelvoDorItem) {
        if (data is SelvoDorItem.MessagingBannerItem) {
            binding.banner.setMessageText(
                itemView.context.getString(data.messageId)
            )
        }
    }
}
