package app.ticketdetails.viewholder

import android.view.View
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
     * The bound data is unused. Tapping clear hides the row, and binding shows it again.
     */
    override fun bind(data: TicketDetailsViewData.ExpireCardViewData) {
        binding.root.visibility = View.VISIBLE
        binding.clearButton.setOnClickListener {
            binding.root.visibility = View.GONE
        }
    }
}
