/*
 * Sends the refund confirmation close as a Refunds confirmation_close event. The event is either
 * bare or carries a refund_amount parameter plus a label taken from the automatic flag.
 */
package analytics

import app.analytics.AnalyticsEvent

/**
 * Closing the refund confirmation, sent as a Refunds event: with the refund amount (pence) and
 * whether the refund was confirmed at once, where the flavour tracks that.
 */
class RefundAnalytics(private val analytics: AnalyticsTracker) {

    fun trackClose() =
        analytics.trackEvent(AnalyticsEvent.builder().category(REFUNDS).action(CLOSE).build())

    fun trackCloseWithEligibility(automatic: Boolean?, refundAmount: Int) =
        analytics.trackEvent(AnalyticsEvent.builder().category(REFUNDS).action(CLOSE).label(automatic?.toString())
            .parameters(mapOf("refund_amount" to refundAmount)).build())

    private companion object {
        const val REFUNDS = "Refunds"
        const val CLOSE = "confirmation_close"
    }
}
