/*
 * Turns each DashboardView callback into one seat reservation analytics event, sent through the
 * tracker given at construction, and keeps no other state. Every event built here has the category
 * "Seat Reservation" and two properties: a screen name and an action. Two callbacks use the
 * onboarding screen name and the rest use the plain one, while trackScreen sends nothing.
 */
package analytics

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

class SeatReservationAnalytics(private val mAnalytics: AnalyticsTracker) : DashboardView {

    override fun showLoading() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat Reservation")
                .property("screen_name", "Seat reservation")
                .property("action", "open")
                .build()
        )
    }

    override fun hideLoading() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat Reservation")
                .property("screen_name","seat reservation - onboarding")
                .property("action", "viewed")
                .build()
        )
    }

    /**
     * This callback records the action "save selection success" under the plain screen name.
     */
    override fun showError() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat Reservation")
                .property("screen_name", "Seat reservation")
                .property("action", "save selection success")
                .build()
        )
    }

    /**
     * onRetry and showEmptyState both send the action "cancel", and only the screen name tells
     * them apart, so a report must use both properties to separate them.
     */
    override fun onRetry() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat Reservation")
                .property("screen_name", "seat reservation - onboarding")
                .property("action", "cancel")
                .build()
        )
    }

    override fun showEmptyState() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat Reservation")
                .property("screen_name", "Seat reservation")
                .property("action", "cancel")
                .build()
        )
    }

    override fun trackScreen() {
        // NO-OP
    }

    /**
     * This records the attempt and showError records the success, so the two counts give save
     * attempts against successful saves.
     */
    override fun refreshTickets() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Seat Reservation")
                .property("screen_name", "Seat reservation")
                .property("action", "save selection attempted")
                .build()
        )
    }

    companion object
}
