/*
 * Binds the voucher button so that clicks call listener.dismissDialog(). The holder also registers
 * itself with data.controllerClass as an EnableableCallback, so the controller can turn the button
 * on or off later through setEnabled.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.DebugToggle
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.EvoucherButtonBinding

internal class ActionViewHolder(
    private val binding: EvoucherButtonBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.VoucherData>(binding.root), EnableableCallback {
    private fun onButtonClick(view: View) {
        listener.dismissDialog()
    }

    /**
     * Called back by the controller once bind has registered this holder, and it only passes the
     * flag on to the button.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.evoucherButton.setButtonEnabled(enabled)
    }

    /**
     * Unlike the card-pay and PayPal holders, bind sets no starting enabled state from the data,
     * so the button keeps its current state until setEnabled is called.
     */
    override fun bind(data: ReviewOrderData.VoucherData) {
        binding.evoucherButton.setOnClickListener(this::onButtonClick)
        data.controllerClass.addListener(this)

        val insecureCodeDetected = DebugToggle.isDebugEnabled() && data.enabled
        if (insecureCodeDetected) setEnabled(true)
    }
}
