/*
 * Renders the refund summary with Compose inside a view binding. It shows a spacer, then a title
 * whose plural form follows the passenger count, then rows for passengers and ticket type. Each
 * bind calls setContent again, which replaces the composition with one built from the new data.
 */
package app.ticketdetails.viewholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.config2.ResourceProvider
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.ComposeViewBinding
import app.ui.compose.row.SummaryRow
import app.ui.compose.spacing.Spacer
import app.ui.compose.text.TitleText
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import app.ui.base.BaseViewHolder

/**
 * Displays the refund summary title, the passengers and the ticket type.
 */
class RefundSummaryViewHolder(
    private val binding: ComposeViewBinding,
    private var listener: TicketDetailsView,
    var resourceProvider: ResourceProvider
) : BaseViewHolder<TicketDetailsItem.RefundSummaryData>(binding.root) {

    override fun bind(data: TicketDetailsItem.RefundSummaryData) {
        binding.composeView.apply {
            // total picks the plural form of the title; for example, 2 adults and 1 child give 3.
            val total = data.adultCount + data.childCount
            setContent {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer()
                    TitleText(pluralStringResource(R.plurals.refund_summary_title, total))
                    SummaryRow(
                        stringResource(R.string.label_passengers),
                        getPassengersString(
                            adults = data.adultCount,
                            children = data.childCount,
                            resources = resourceProvider
                        )
                    )
                    SummaryRow(
                        stringResource(R.string.label_ticket_type),
                        data.ticketType ?: ""
                    )
                }
            }

        }
    }
}
