/*
 * Reports a station selection to the analytics tracker as the event "todStationSelected", together
 * with the context given at construction.
 */
package app.analytics.tod;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class TodStationTrackerImpl implements ObvoRiaSync {

    private AnalyticsTracker analytics;
    private Context context;

    public TodStationTrackerImpl(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;

    }


    @Override
    public void trackStationSelected() {
        analytics.trackEvent(context, "todStationSelected");
    }
}
