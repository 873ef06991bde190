/*
 * Binds the confirm-change button: it shows data.label as the button text, and a click asks the
 * listener to hide the keyboard.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ConfirmChangeBinding

internal class ButtonTextViewHolder(
    private val binding: ConfirmChangeBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.ConfirmChangeData>(binding.root) {
    override fun bind(data: ReviewOrderData.ConfirmChangeData) {
        binding.confirmChangeButton.setButtonText(data.label)
        // Set on every bind, replacing the listener left over from an earlier binding of this
        // recycled holder.
        binding.confirmChangeButton.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        listener.hideKeyboard()
    }
}
