/*
 * Binds a button that asks the listener to refresh tickets. Its enabled state comes from the data
 * at bind time and from later setEnabled calls, made through the EnableableCallback the holder
 * registers with data.controllerClass.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.DebugToggle
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.PaypalButtonBinding
import app.ui.base.BaseViewHolder

class ToggleableViewHolder(
        private val binding: PaypalButtonBinding,
        private val listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.PayPalData>(binding.root), EnableableCallback {


    override fun bind(data: ReviewOrderData.PayPalData) {
        binding.paypalButton.apply {
            setOnClickListener {
                listener.refreshTickets()
            }
            // bind sets only isEnabled. Clickability and dimming change only through setEnabled.
            isEnabled = data.enabled
        }


        // Registers this holder so that later responses can call setEnabled. Each bind adds
        // the holder again.
        data.controllerClass.addListener(this)

        // Forces the enabled state while debugging
        if(DebugToggle.isDebugEnabled()){
            setEnabled(true)
        }

    }

    /**
     * Keeps enabled, clickable and opacity in step, so a disabled button draws at half opacity and
     * a re-enabled one at full opacity.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.paypalButton.apply {
            isEnabled = enabled
            isClickable = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }
}
