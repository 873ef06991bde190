/*
 * Maps inbox list tracking onto the shared analytics tracker.
 */
package app.inbox.analytics

import analytics.AnalyticsTracker
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.inbox.InboxAnalytics

/** [InboxAnalytics] as the inbox screen view and "Inbox" events. */
class InboxAnalyticsImpl(private val analytics: AnalyticsTracker) : InboxAnalytics {

    override fun trackInboxScreen() =
        analytics.track(ActionEvent.ScreenEventBuilder.builder().screen("inbox").build())

    /**
     * A deletion becomes category "Inbox" with action "message_deleted", labelled with the message
     * id; for example, message "42" gives label "42".
     */
    override fun trackMessageDeleted(messageId: String) = analytics.track(
        AnalyticsEvent.builder().category("Inbox").action("message_deleted").label(messageId).build()
    )
}
