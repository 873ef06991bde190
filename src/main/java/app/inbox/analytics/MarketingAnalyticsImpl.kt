/*
 * Sends message-detail analytics through the shared tracker: one screen view plus four link and
 * consent events.
 */
package app.inbox.analytics

import analytics.AnalyticsTracker
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.inbox.DetailAnalytics

/** [DetailAnalytics] as "Inbox" events labelled with the message id. */
class MarketingAnalyticsImpl(private val analytics: AnalyticsTracker) : DetailAnalytics {

    /**
     * Shared by the four message events. All use category "Inbox" and put the message id in the
     * label, so only the action differs.
     */
    private fun event(action: String, messageId: String) = analytics.track(
        AnalyticsEvent.builder().category("Inbox").action(action).label(messageId).build()
    )

    /**
     * The detail screen is named "inbox_message", apart from the list's "inbox".
     */
    override fun trackMessageDetailScreen() =
        analytics.track(ActionEvent.ScreenEventBuilder.builder().screen("inbox_message").build())

    override fun trackDeepLinkOpened(messageId: String) = event("deep_link_opened", messageId)

    override fun trackWebLinkOpened(messageId: String) = event("web_link_opened", messageId)

    override fun trackConsentAccepted(messageId: String) = event("consent_accepted", messageId)

    override fun trackConsentDeclined(messageId: String) = event("consent_declined", messageId)
}
