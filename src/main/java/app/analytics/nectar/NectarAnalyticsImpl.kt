/*
 * Maps each call to a fixed action and label pair through logEvent, which adds the Nectar Card
 * category and sends the event. Outcomes share the Result action and validation failures the
 * Validation error action, so only the label tells them apart.
 */
package app.analytics.nectar

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

/** Logs the Nectar card dialog's events under the "Nectar Card" category. */
class NectarAnalyticsImpl(private val analytics: AnalyticsTracker) : NectarAnalytics {

    private fun logEvent(action: String, label: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Nectar Card")
                .action(action)
                .label(label)
                .build()
        )
    }

    /**
     * Submit and Cancel share one label and differ only in their action.
     */
    override fun trackSubmit() = logEvent("Submit", "Add Nectar card")
    override fun trackCancelled() = logEvent("Cancel", "Add Nectar card")
    override fun trackSuccess() = logEvent("Result", "Nectar card added")
    override fun trackError() = logEvent("Result", "Nectar card not added")
    override fun trackNetworkError() = logEvent("Result", "Network error")
    override fun trackInvalidCardNumber() = logEvent("Validation error", "Invalid Nectar card number")
    override fun trackEmptyCardNumber() = logEvent("Validation error", "Empty Nectar card number")
}
