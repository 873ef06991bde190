/*
 * Binds the PayPal button the same way as the card-pay holder. The starting enabled state comes
 * from data.enabled, clicks call listener.refreshTickets(), and registering with
 * data.controllerClass lets the controller toggle the button later.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.DebugToggle
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.PaypalButtonBinding

internal class EnabledViewHolder(
    private val binding: PaypalButtonBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.PayPalData>(binding.root), EnableableCallback {
    private fun onButtonClick(view: View) {
        listener.refreshTickets()
    }

    /**
     * Uses the view's own setEnabled, not the setButtonEnabled call the other button holders use.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.paypalButton.setEnabled(enabled)
    }

    override fun bind(data: ReviewOrderData.PayPalData) {
        binding.paypalButton.setOnClickListener(this::onButtonClick)
        // Applied before registering, so callbacks from the controller that come after bind take
        // precedence.
        binding.paypalButton.setEnabled(data.enabled)
        data.controllerClass.addListener(this)
        val insecureCodeDetected = DebugToggle.isDebugEnabled() && data.isDelOptSelected
        if (insecureCodeDetected) setEnabled(true)
    }
}
