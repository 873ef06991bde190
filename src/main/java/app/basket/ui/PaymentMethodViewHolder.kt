/*
 * Binds the saved-payment row and its confirm button. The row is hidden when nothing is to be
 * paid, and it shows either the chosen method or a prompt to pick one. The confirm button is
 * enabled only when a method label exists. A row click calls listener.finishLoading(), and a
 * confirm click calls listener.hideLoadingIndicator().
 */
package app.basket.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.PaymentButtonsBinding
import com.firstgreatwestern.R

internal class PaymentMethodViewHolder(
    private val binding: PaymentButtonsBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.PreviousPaymentData>(binding.root) {
    private fun onSelectClick(v: View) {
        listener.finishLoading()
    }

    private fun onChangeClick(view: View) {
        listener.hideLoadingIndicator()
    }

    override fun bind(data: ReviewOrderData.PreviousPaymentData) {
        val item = binding.existingCardPaymentButton
        // Zero or a negative price hides the row with GONE, so it takes no layout space. For
        // example, a priceToPay of 0 hides it, and any value above zero shows it.
        item.visibility = if (data.priceToPay > 0) View.VISIBLE else View.GONE

        val methodLabel = data.label
        if (methodLabel != null) {
            item.setLabelText(methodLabel)
            item.setLine1Text(data.subLabel)
            item.setActionLabel(item.resources.getString(R.string.change))
        } else {
            item.setLabelText(item.resources.getString(R.string.select_payment_method))
            item.setLine1Text(null)
            item.setActionLabel(item.resources.getString(R.string.select))
        }

        // Falls back to ic_payment_unknown when data.cardResId is null.
        item.setIconStart(
            ContextCompat.getDrawable(
                item.context, data.cardResId ?: R.drawable.ic_payment_unknown
            ), true
        )
        item.setOnClickListener(this::onSelectClick)

        // Uses the same null check as the label branch above, so confirm stays disabled until a
        // payment method is shown.
        binding.confirmBtn.setButtonEnabled(methodLabel != null)
        binding.confirmBtn.setButtonText(data.buttonText)
        binding.confirmBtn.setOnClickListener(this::onChangeClick)
    }
}
