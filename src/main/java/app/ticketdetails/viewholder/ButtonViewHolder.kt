/*
 * Binds the confirm-change row of a review-order list. It shows the data's label on a button
 * without forcing capitals, and a tap only asks the ticket details view to hide the keyboard.
 */
package app.ticketdetails.viewholder

import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.ConfirmChangeBinding
import app.ui.base.BaseViewHolder

class ButtonViewHolder(
    private val binding: ConfirmChangeBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.ConfirmChangeData>(binding.root) {
    override fun bind(data: ReviewOrderData.ConfirmChangeData) {
        binding.confirmChangeButton.apply {
            setTextAllCaps(false)
            setButtonText(data.label)
            setOnClickListener {
                onButtonClick()
            }
        }
    }

    private fun onButtonClick() {
        listener.hideKeyboard()
    }
}
