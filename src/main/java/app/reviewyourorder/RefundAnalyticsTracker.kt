/*
 * Sends refund post-sales analytics events through the injected AnalyticsTracker, one event for
 * each outcome: requested, success and failure. Each event has category "Refunds", uses the same
 * string for action and label, and takes its parameters from RefundMapper's mapping of the ticket
 * data. The failure event also merges in the mapped refund details when they are given.
 */
package app.reviewyourorder

import analytics.Analytics2
import kc.RefundMapper
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

class RefundAnalyticsTracker(
    private val analytics: AnalyticsTracker
) : TicketDetailsView {

    override fun trackPostSalesOptionsSuccess(ticketData: Analytics2.TicketData) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("postsales_success")
                .label("postsales_success")
                .parameters(RefundMapper.mapTicketData(ticketData))
                .build()
        )
    }

    override fun trackPostSalesOptionsRequested(ticketData: Analytics2.TicketData) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("postsales_initiated")
                .label("postsales_initiated")
                .parameters(RefundMapper.mapTicketData(ticketData))
                .build()
        )
    }

    override fun trackPostSalesOptionsError(
        ticketData: Analytics2.TicketData,
        errorDetails: Analytics2.RefundDetails?
    ) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("postsales_failure")
                .label("postsales_failure")
                .parameters(
                    RefundMapper.mapTicketData(ticketData) +
                            (errorDetails?.let {
                                RefundMapper.mapRefundDetails(it)
                            } ?: emptyMap())
                )
                .build()
        )
    }
}
