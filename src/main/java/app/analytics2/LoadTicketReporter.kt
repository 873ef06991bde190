/*
 * Reports load-ticket retry outcomes to the analytics tracker as "Load Ticket" events, with the
 * action naming success or failure.
 */
package app.analytics2

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

class LoadTicketReporter(private val analytics: AnalyticsTracker) : Analytics2  {

    private fun logEvent(action: String, label: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Load Ticket")
                .action(action)
                .label(label)
                .build()
        )
    }

    /**
     * Both events share one label format; for example, 3 attempts with code "E1" give "attempts:
     * 3, errorCode: E1".
     */
    override fun trackAttempts(attempts: Int, errorCode: String)
        = logEvent("LoadTicketReportRetrySuccess","attempts: $attempts, errorCode: $errorCode")

    override fun trackFailure(attempts: Int, errorCode: String)
        = logEvent("LoadTicketReportRetryFailed","attempts: $attempts, errorCode: $errorCode")
}
