/*
 * Shows the extra-info text from ticket details view data in a single text view, and each bind
 * overwrites the previous text.
 */
package app.basket.ui

import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.binding.SimpleTextBinding

internal class TextViewHolder(private val binding: SimpleTextBinding) :
    BaseViewHolder<TicketDetailsViewData.ExtraInfoViewData>(binding.root) {
    override fun bind(data: TicketDetailsViewData.ExtraInfoViewData) {
        binding.textView.setText(data.extraInfo)
    }
}
