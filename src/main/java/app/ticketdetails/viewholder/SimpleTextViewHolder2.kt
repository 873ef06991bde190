package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsItem.VellaTia as VellaTiaData
import app.ui.base.BaseViewHolder
import app.ui.binding2.VellaTiaItemBinding

class SimpleTextViewHolder2(
    private val binding: VellaTiaItemBinding
) : BaseViewHolder<VellaTiaData>(binding.root) {

    /**
     * Only the first line is set from the bike reservation message.
     */
    override fun bind(data: VellaTiaData) {
        binding.vellaTiaItemView.setLine1Text(data.vellaTiaMessage)
    }
}
