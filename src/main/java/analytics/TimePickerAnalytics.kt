/*
 * Builds one Time picker event with action open per call; a null calledFrom leaves the label null.
 */
package analytics

import app.analytics.AnalyticsEvent

/** Records each opening of the date and time picker, labelled with the screen that opened it. */
class TimePickerAnalytics(private val analytics: AnalyticsTracker) {

    fun trackOpened(calledFrom: String?) {
        analytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Time picker")
                .action("open")
                .label(calledFrom)
                .build()
        )
    }
}
