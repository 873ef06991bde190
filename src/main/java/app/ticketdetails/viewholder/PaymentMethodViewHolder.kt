/*
 * Binds the saved-payment row and the confirm button of a review step. The card row appears only
 * when at least one payment method exists. It shows either the saved card's label or a prompt to
 * select one. The button is enabled only when a label is present, so both controls follow whether
 * a method has been chosen. A tap on the row calls hideLoadingIndicator and a tap on the button
 * calls finishLoading on the listener.
 */
package app.ticketdetails.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.ReviewOrderData.PreviousPaymentData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.PaymentButtonsBinding
import com.firstgreatwestern.R
import com.selridex.designcomponents.buttons.PrimaryButton
import com.selridex.designcomponents.listview.ListItemView

class PaymentMethodViewHolder(
    private val binding: PaymentButtonsBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<PreviousPaymentData>(binding.root) {

    private fun onChangeClicked(view: View) {
        listener.hideLoadingIndicator()
    }

    private fun onSelectClicked(view: View) {
        listener.finishLoading()
    }

    override fun bind(data: PreviousPaymentData) {
        binding.existingCardPaymentButton.handleCardPayment(data)
        binding.confirmBtn.handlePaymentButton(data)
    }

    private fun ListItemView.handleCardPayment(
        existingCardData: PreviousPaymentData
    ) {
        // A count of zero or less hides the row, but its texts and icon are still set below.
        this.visibility = if (existingCardData.paymentMethodsCount > 0) View.VISIBLE else View.GONE
        // With a label, the row shows the label, the sub-label line and a "change" action. Without
        // one, it shows a select prompt, an empty line and a "select" action, so a recycled row
        // does not keep an earlier card's sub-label.
        existingCardData.label?.let {
            this.setLabelText(it)
            this.setLine1Text(existingCardData.subLabel)
            this.setActionLabel(this.resources.getString(R.string.change))
        } ?: kotlin.run {
            this.setLabelText(this.resources.getString(R.string.select_payment_method))
            this.setLine1Text(null)
            this.setActionLabel(this.resources.getString(R.string.select))
        }
        // Uses the unknown-card icon when the data has no card resource.
        this.setIconStart(
            ContextCompat.getDrawable(
                this.context,
                existingCardData.cardResId ?: R.drawable.ic_payment_unknown
            ), true
        )
        this.setOnClickListener { onChangeClicked(it) }
    }

    private fun PrimaryButton.handlePaymentButton(
        data: PreviousPaymentData
    ) {
        // Matches the branch above: the button is enabled exactly when the card row shows a saved
        // label.
        this.setButtonEnabled(data.label != null)
        this.setButtonText(data.buttonText)
        this.setOnClickListener { onSelectClicked(it) }
    }
}
