/*
 * Binds the login action row, whose two buttons forward taps to the listener: the primary button
 * calls clearSelection and the secondary button calls showTicketDetails.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.ActionButtonsBinding
import app.ui.base.BaseViewHolder

class ActionButtonsViewHolder(
    private val binding: ActionButtonsBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.LoginData>(binding.root) {

    /**
     * The bound data is not read, so only the click listeners change on each bind.
     */
    override fun bind(data: ReviewOrderData.LoginData) {
        binding.primaryButton.setOnClickListener {
            listener.clearSelection()
        }
        binding.secondaryButton.setOnClickListener {
            listener.showTicketDetails()
        }
    }
}
