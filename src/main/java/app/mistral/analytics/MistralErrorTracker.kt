/*
 * Reports failures to load Mistral data as one analytics event. The class is open so that
 * screen-specific trackers can inherit it.
 */
package app.mistral.analytics

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

open class MistralErrorTracker(
    private val analytics: AnalyticsTracker,
) {
    /**
     * A null message is still sent, and the label then reads "Error retrieving Mistral data:
     * null".
     */
    fun reportError(message: String?) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral")
                .action("Mistral data error")
                .label("Error retrieving Mistral data: $message")
                .build(),
        )
    }
}
