/*
 * Binds the order-review action button. Its enabled state comes from the data, and a tap asks the
 * TicketDetailsView to show progress. The holder also registers on the data's controller as an
 * EnableableCallback, so the controller can later switch the button through setEnabled.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.DebugToggle
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.GooglePayButtonBinding
import app.ui.base.BaseViewHolder

class ActionButtonViewHolder internal constructor(
    private val binding: GooglePayButtonBinding,
    private var listener: TicketDetailsView
) :
    BaseViewHolder<ReviewOrderData.GooglePayData>(binding.root), EnableableCallback {

    override fun bind(data: ReviewOrderData.GooglePayData) {
        val button: View = binding.googlePayButton
        button.setOnClickListener {
            listener.showProgress()
        }
        button.isEnabled = data.enabled
        data.controllerClass.addListener(this)
        // When DebugToggle is on (TermsViewHolder sets it from the terms checkbox) and
        // isDelOptSelected is true, the button is switched on, overriding data.enabled.
        if (DebugToggle.isDebugEnabled() && data.isDelOptSelected) {
            setEnabled(true)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        binding.googlePayButton.isEnabled = enabled
    }
}
