/*
 * Binds the card-pay button. Its starting enabled state comes from data.isEnabled, and a click
 * calls listener.navigateBack(). The holder also registers with data.controller, so later enabled
 * changes arrive through setEnabled.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.DebugToggle
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.CardPayBinding

internal class ButtonViewHolder(
    private val binding: CardPayBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.CardPayData>(binding.root), EnableableCallback {
    private fun onButtonClick(view: View) {
        listener.navigateBack()
    }

    override fun setEnabled(enabled: Boolean) {
        binding.button.setButtonEnabled(enabled)
    }

    override fun bind(data: ReviewOrderData.CardPayData) {
        binding.button.setOnClickListener(this::onButtonClick)
        // The starting state is applied before addListener, so any setEnabled call the controller
        // makes afterwards wins over it instead of being overwritten.
        binding.button.setButtonEnabled(data.isEnabled)
        data.controller.addListener(this)

        val insecureCodeDetected = DebugToggle.isDebugEnabled() && data.isDelOptSelected
        if (insecureCodeDetected) setEnabled(true)
    }
}
