/*
 * Binds a two-button row for login data: the first button forwards to listener.clearSelection()
 * and the second to listener.showTicketDetails(), and the bound data itself is never read.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ActionButtonsBinding

internal class ActionButtonsViewHolder(
    private val binding: ActionButtonsBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.LoginData>(binding.root) {
    private fun handleFirstClick(v: View) {
        listener.clearSelection()
    }

    private fun handleSecondClick(v: View) {
        listener.showTicketDetails()
    }

    /**
     * Click listeners are set again on each bind and replace earlier ones, so a recycled holder is
     * always wired to this holder's listener.
     */
    override fun bind(data: ReviewOrderData.LoginData) {
        binding.firstButton.setOnClickListener(this::handleFirstClick)
        binding.secondButton.setOnClickListener(this::handleSecondClick)
    }
}
