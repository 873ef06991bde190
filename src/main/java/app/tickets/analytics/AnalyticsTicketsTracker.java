/*
 * Implements TicketsTracker by forwarding each call to an AnalyticsTracker as one named event. The
 * event name is chosen by whether the tickets screen opened with or without tickets.
 */
package app.tickets.analytics;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class AnalyticsTicketsTracker implements TicketsTracker {

    private AnalyticsTracker analytics;

    public AnalyticsTicketsTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackOpenedWithoutTickets(Context context) {
        analytics.trackEvent(context, "myTicketsOpenedNoTickets");
    }

    @Override
    public void trackOpenedWithTickets(Context context) {
        analytics.trackEvent(context, "myTicketsOpenedWithTickets");
    }

}
