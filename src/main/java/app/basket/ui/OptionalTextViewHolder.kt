/*
 * Shows the top banner text only when isTopBannerShow is true; otherwise the text view is GONE so
 * it takes no space. The message is set only in the shown branch, so a hidden view keeps its
 * previous text.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.ItemOptionalTextBinding
import app.ui.base.BaseViewHolder

class OptionalTextViewHolder(private val binding: ItemOptionalTextBinding)
    : BaseViewHolder<TicketDetailsViewData.TopBannerViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.TopBannerViewData) {
        if (data.isTopBannerShow){
            binding.textView.text = data.topBannerMessage
            binding.textView.visibility = View.VISIBLE
        } else {
            binding.textView.visibility = View.GONE
        }
    }
}
