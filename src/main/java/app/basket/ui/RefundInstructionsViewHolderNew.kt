/*
 * Renders refund instructions with Jetpack Compose inside a view holder. Bind sets the ComposeView
 * content to a column with two HTML text blocks: first the refund destination text, then the
 * refund contact text, with medium spacing between them. Each block fills the width, uses the
 * theme body style in the theme text colour, and applies the span styles that come with its own
 * text.
 */
package app.basket.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ComposeViewBinding2
import app.ui.compose.HtmlText
import app.theme.AppTheme

class RefundInstructionsViewHolderNew(
    private val binding: ComposeViewBinding2,
    private var listener: TicketDetailsView,
) : BaseViewHolder<ReviewOrderData.RefundInstructionsData>(binding.root) {

    override fun bind(data: ReviewOrderData.RefundInstructionsData) {
        // setContent runs on every bind and replaces the previous composition, so a recycled
        // holder shows only the latest data and does not stack content.
        binding.composeView.setContent {
            Column(
                modifier = Modifier.padding(AppTheme.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Text and span styles come from the data as matched pairs: the refundTo styles go
                // with refundToText, and the contact styles go with refundContactText.
                HtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    htmlText = data.refundToText,
                    textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.text),
                    spanStyles = data.refundToSpanStyles
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
                HtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    htmlText = data.refundContactText,
                    textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.text),
                    spanStyles = data.refundContactSpanStyles
                )
            }
        }
    }
}
