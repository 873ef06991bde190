/*
 * Shows a primary button that navigates back when tapped. Its enabled state can change after
 * binding, through a controller the holder registers with. bind sets the first state from the
 * data. setEnabled later updates the button, the view's enabled and clickable flags and its alpha
 * together.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.EnableableCallback
import app.ticketdetails.ReviewOrderData.CardPayData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.PrimaryButtonSurfaceBinding

class PrimaryButtonViewHolder(
    private val binding: PrimaryButtonSurfaceBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<CardPayData>(binding.root), EnableableCallback {

    private fun onButtonClicked(view: View) {
        listener.navigateBack()
    }

    override fun setEnabled(enabled: Boolean) {
        binding.primaryButtonSurface.apply {
            setButtonEnabled(enabled)
            isEnabled = enabled
            isClickable = enabled
            // Half alpha marks the disabled state visually, in addition to the disabled click
            // handling.
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    override fun bind(data: CardPayData) {
        binding.primaryButtonSurface.apply {
            setTextAllCaps(false)
            setOnClickListener { onButtonClicked(it) }
            setButtonEnabled(data.enabled)
        }
        // Registration repeats on every bind and hands the controller this holder as its
        // EnableableCallback, which it can call to toggle the button.
        data.controller.register(this)
    }
}
