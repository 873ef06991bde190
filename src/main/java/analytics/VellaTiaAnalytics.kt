/*
 * A one-method interface paired with an implementation that sends one event per call. The screen
 * name and action are set as parameters through property(), so the event's action and label fields
 * stay unset.
 */
package analytics

import app.analytics.AnalyticsEvent

/** Analytics of the bike space screen. */
interface VellaTiaAnalytics {
    fun trackScreenView()
}

/** Records the bike space screen being opened under the "Bike Reservation" category. */
class VellaTiaAnalyticsImpl(private val mAnalytics: AnalyticsTracker) : VellaTiaAnalytics {

    override fun trackScreenView() {
        mAnalytics.trackEvent(
            AnalyticsEvent.EventBuilder.newBuilder()
                .category("Bike Reservation")
                .property("screen_name", "Bike reservation")
                .property("action", "open")
                .build()
        )
    }
}
