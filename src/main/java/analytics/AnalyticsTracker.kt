/*
 * Implementers supply trackScreen(ActionEvent), trackEvent and the analyticsName property. Every
 * other member is a default that forwards to one of those two, so all the alias names reach the
 * same two calls unless an implementer overrides them.
 */
package analytics

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent

/** Sends screen views and events to an analytics service. */
interface AnalyticsTracker {
    fun trackScreen(screenTrack: ActionEvent)
    fun trackEvent(eventTrack: AnalyticsEvent)

    /** The name that trackScreen() reports: a screen's own analytics name, when it is given one. */
    var analyticsName: String?

    fun trackScreen() {
        // Sends nothing while analyticsName is null; otherwise a screen view holding only that
        // name.
        analyticsName?.let { trackScreen(ActionEvent.builder().screenName(it).build()) }
    }

    /**
     * The aliases differ only in name: event aliases go to trackEvent and screen aliases to
     * trackScreen.
     */
    fun track(eventTrack: AnalyticsEvent) = trackEvent(eventTrack)
    fun track(screenTrack: ActionEvent) = trackScreen(screenTrack)
    fun trackAction(screenTrack: ActionEvent) = trackScreen(screenTrack)
    fun sendEvent(eventTrack: AnalyticsEvent) = trackEvent(eventTrack)
    fun sendScreenView(screenTrack: ActionEvent) = trackScreen(screenTrack)
    fun logAction(screenTrack: ActionEvent) = trackScreen(screenTrack)
    fun logEvent(eventTrack: AnalyticsEvent) = trackEvent(eventTrack)

    /** A push notification swiped away, labelled with its message id. */
    fun trackNotificationDismissed(messageId: String) = trackEvent(AnalyticsEvent.EventBuilder.newBuilder()
        .category("Notifications").action("Notification dismissed").label(messageId).build())
}
