package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.TicketExtraViewBasketBinding
import app.ui.base.BaseViewHolder

/**
 * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] that displays
 * the ticket extras in the basket, if present
 */
class TicketExtraViewHolder(
    private val binding: TicketExtraViewBasketBinding
) : BaseViewHolder<TicketDetailsViewData.ExtraBasketViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ExtraBasketViewData) {
        // A null extraData leaves the basket view with whatever it showed before.
        data.extraData?.let {
            binding.basket.setData(it)
        }

    }


}
