/*
 * Binds a PaymentCardViewData as a checkable row that shows the card type, the last four
 * card-number characters and a matching logo. Toggling the check updates viewData.isChecked and
 * then reports the item to the callback.
 */
package app.viewholders

import androidx.core.content.ContextCompat
import app.databinding.PaymentCardItemBinding
import logging.Logger
import payment.methods.CardListItem
import app.paymentcards.PaymentCardViewData
import app.util2.TextUtils2
import com.firstgreatwestern.R
import com.selridex.designcomponents.listview.ListItemSmallView
import payment.methods.CardLogo

class PaymentCardViewHolder(private val binding: PaymentCardItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(viewData: CardListItem, onItemClick: ((CardListItem) -> Unit)?) {
        // Other item types are ignored, which leaves the view and its tag untouched.
        if (viewData is PaymentCardViewData) {
            with(binding.listItem) {
                val cardData = viewData.card
                setLabelText(TextUtils2.normalizeWords(cardData.cardType))
                // takeLast(4) returns the whole number when it has fewer than four characters.
                setLine1Text(context.resources.getString(R.string.card_ending, cardData.cardNumber.takeLast(4)))
                // The logo is the CardLogo whose value equals cardType exactly; with no match it
                // falls back to CardLogo.UNKNOWN.
                setIconStart(
                    ContextCompat.getDrawable(context, (CardLogo.values().firstOrNull { it.value == cardData.cardType } ?: CardLogo.UNKNOWN).logoDrawable),
                    true
                )
                setChecked(viewData.isChecked)

                setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        viewData.isChecked = isChecked
                        onItemClick?.invoke(viewData) ?: Logger.warn(
                            PaymentCardViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }

                })
                tag = 0
            }
        }
    }

}
