/*
 * Sends bus departure board analytics as named events. Each call passes the stored Context and a
 * fixed event name to the analytics tracker.
 */
package app.bus.departureboard;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class BusDepartureBoardTrackerImpl implements BusDepartureBoardTracker {
    private AnalyticsTracker analytics;
    private Context context;

    public BusDepartureBoardTrackerImpl(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void trackFavourite() {
        // Only the event name is sent, with no extra payload.
        analytics.trackEvent(context, "FavouriteBusStop");
    }

    @Override
    public void trackExit() {
        analytics.trackEvent(context, "busDepartureBoardExit");
    }
}
