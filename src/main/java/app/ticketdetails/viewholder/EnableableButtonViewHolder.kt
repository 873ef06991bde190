/*
 * Binds the review-order button row: bind registers the holder with the data's controllerClass as
 * an EnableableCallback, so that controller can later switch the button through setEnabled, and a
 * tap asks the TicketDetailsView to show progress.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.DebugToggle
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.GooglePayButtonBinding

class EnableableButtonViewHolder(
    private val binding: GooglePayButtonBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.GooglePayData>(binding.root), EnableableCallback {

    override fun bind(data: ReviewOrderData.GooglePayData) {
        binding.googlePayButton.setOnClickListener { onButtonClick(it) }
        data.controllerClass.addListener(this)

        // In debug mode the button is enabled at once instead of waiting for the controller.
        if (DebugToggle.isDebugEnabled()) {
            setEnabled(true)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        binding.googlePayButton.setEnabled(enabled)
    }

    private fun onButtonClick(view: View) {
        listener.showProgress()
    }
}
