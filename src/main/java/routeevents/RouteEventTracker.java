/*
 * startedAt is read once, at construction, from the elapsed-realtime clock, which keeps counting
 * through sleep and is unaffected by wall-clock changes. The stopped flag makes stop run only
 * once. The duration is integer-divided into whole seconds, so 2999 ms is reported as 2.
 */
package routeevents;

import android.os.SystemClock;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;

/**
 * Times the visit to a route's details: the clock starts when the tracker is made for the screen,
 * and the first stop() reports the seconds spent; later stops report nothing.
 */
public class RouteEventTracker {

    private final AnalyticsTracker analytics;
    private final long startedAt = SystemClock.elapsedRealtime();
    private boolean stopped;

    public RouteEventTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        analytics.trackEvent(AnalyticsEvent.builder()
                .setCategory("Route Details")
                .setAction("Route details viewed")
                .property("seconds", (SystemClock.elapsedRealtime() - startedAt) / 1000)
                .build());
    }
}
