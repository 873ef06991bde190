/*
 * Puts the item's message into the first text line of a single list item view. Nothing else is
 * bound.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsItem.VellaTia
import app.ui.base.BaseViewHolder
import app.ui.binding2.VellaTiaItemBinding

class SimpleTextViewHolder2(
    private val binding: VellaTiaItemBinding
) : BaseViewHolder<VellaTia>(binding.root) {

    override fun bind(data: VellaTia) {
        binding.vellaTiaItemView.setLine1Text(data.vellaTiaMessage)
    }
}
