/*
 * Shows the account-link footer text with the first match of the account link string turned into a
 * clickable span, underlined and in the tertiary colour. A tap passes a new AccountLinkClickData
 * to the callback, or logs a warning when there is none.
 */
package app.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.ui.binding2.AccountLinkBinding
import logging.Logger
import payment.methods.AccountLinkClickData
import payment.methods.CardListItem
import com.firstgreatwestern.R

class AccountLinkViewHolder(private val binding: AccountLinkBinding) : BaseViewHolder(binding.root) {

    override fun bind(viewData: CardListItem, onItemClick: ((CardListItem) -> Unit)?) {
        val view = this.cardView
        val footerStringSpan =
            SpannableString(view.context.getString(R.string.payment_cards_account_link_footer))
        val linkString = view.context.getString(R.string.payment_cards_account)
        // The link text is used as a regex pattern, so any pattern characters in it are
        // interpreted, and find returns only the first match.
        val regex = Regex(linkString)
        val linkResult = regex.find(footerStringSpan)

        // Null when the text is not found; the footer is then shown without a link.
        val linkRangeIndicies = linkResult?.range
        if (linkRangeIndicies != null) {
            // The match range is inclusive while the span end is exclusive, so a match at 10..16
            // is spanned from 10 to 17.
            footerStringSpan.setSpan(
                object : ClickableSpan() {
                    override fun onClick(linkedItem: View) {
                        onItemClick?.invoke(AccountLinkClickData()) ?: Logger.warn(
                            AccountLinkViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.color = view.context.getColor(R.color.colorTertiary)
                        textPaint.isUnderlineText = true
                    }
                },
                linkRangeIndicies.first,
                linkRangeIndicies.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.headerTv.text = footerStringSpan
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.headerTv.movementMethod = LinkMovementMethod.getInstance()
        view.tag = 1
    }

}
