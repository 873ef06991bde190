/*
 * Displays the bound extra info as the whole text of a single TextView.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData
import app.binding.SimpleTextBinding
import app.ui.base.BaseViewHolder

class SimpleTextViewHolder(
        private val binding: SimpleTextBinding
) : BaseViewHolder<TicketDetailsViewData.ExtraInfoViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ExtraInfoViewData) {
        binding.textView.text = data.extraInfo
    }
}
