/*
 * Renders refund instructions in a list row by handing the row's compose view a Compose tree built
 * from the bound data. Each bind builds a padded column holding two linked text blocks, the refund
 * destination text and then the contact text, separated by a theme-sized spacer.
 */
package app.ticketdetails.viewholder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.compose.TextWithLink
import app.theme.AppTheme
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ComposeViewBinding2

class ComposeViewHolder(
    private val binding: ComposeViewBinding2,
    private var listener: TicketDetailsView
) : BaseViewHolder<ReviewOrderData.RefundInstructionsData>(binding.root) {

    override fun bind(data: ReviewOrderData.RefundInstructionsData) {
        // setContent runs on every bind, so a recycled row replaces its whole composition with one
        // built from the new item.
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .padding(
                        AppTheme.spacing.contentPadding
                    )
            ) {
                // Both blocks use the body typography recoloured with the theme text colour. Only
                // the text and its span styles come from the data, and the spans decide which
                // parts act as links.
                TextWithLink(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.refundToText,
                    styles = AppTheme.typography.body.copy(color = AppTheme.colors.text),
                    spanStyles = data.refundToSpanStyles,
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.itemSpacing))
                TextWithLink(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.refundContactText,
                    styles = AppTheme.typography.body.copy(color = AppTheme.colors.text),
                    spanStyles = data.refundContactSpanStyles,
                )
            }
        }
    }
}
