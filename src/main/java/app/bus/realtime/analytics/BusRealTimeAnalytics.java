/*
 * Sends the bus departures screen's analytics through AnalyticsTracker, with the screen's context.
 * The screen name grows with the flags set before trackScreen: both flags give
 * busDepartureBoardLineTime, line alone gives busDepartureBoardLine, and neither gives
 * busDepartureBoard.
 */
package app.bus.realtime.analytics;

import android.content.Context;

import app.feedback.AnalyticsTracker;
import tracking.Trackable;

/**
 * Reports the bus departures screen: its view (with whether a line and a time were chosen), map
 * opens and favourite changes.
 */
public class BusRealTimeAnalytics implements Trackable {
    private final AnalyticsTracker analytics;
    private final Context context;
    /**
     * Both flags start false and are kept until changed, so each trackScreen reports the latest
     * setting.
     */
    private boolean hasLine;
    private boolean hasTime;

    public BusRealTimeAnalytics(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public void setHasTime(boolean hasTime) {
        this.hasTime = hasTime;
    }

    @Override
    public void trackScreen() {
        analytics.showScreen(context, "busDepartureBoard" + (hasLine ? "Line" : "") + (hasTime ? "Time" : ""));
    }

    public void trackMapOpen() {
        analytics.trackEvent(context, "busDepartureBoardMap");
    }

    public void updateFavouriteState() {
        analytics.trackEvent(context, "busDepartureBoardFavouriteChanged");
    }
}
