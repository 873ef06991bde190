package app.ticketdetails.viewholder

import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.binding.ContainerBinding
import app.ui.base.BaseViewHolder

/**
 * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] that displays
 * button to clear alert container
 */
class ContainerClearViewHolder(
        private val binding: ContainerBinding,
        private val enabled : Boolean = false,
        private val listener: TicketDetailsView? = null
) : BaseViewHolder<TicketDetailsViewData.ExpireCardViewData>(binding.root) {

    /**
     * The bound data is unused. Tapping clear removes every child of the root, and rebinding does
     * not restore them.
     */
    override fun bind(data: TicketDetailsViewData.ExpireCardViewData) {
        binding.clearButton.setOnClickListener {
            binding.root.removeAllViews()
        }
    }
}
