/*
 * Wraps an AnalyticsTracker. trackScreen sends a screen view named route_details. Every tap method
 * goes through track, which sends an event in the Route Details category with the given text as
 * its action. A new tracked tap needs only one more method that passes its own action text to
 * track.
 */
package routeanalytics;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;
import app.analytics.AnalyticsEvent;
import tracking.Trackable;

/**
 * Reports the route details screen: its view, and the taps on its ticket buttons and directions.
 */
public class RouteDetailsAnalytics implements Trackable {

    private final AnalyticsTracker analytics;

    public RouteDetailsAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen(ActionEvent.builder()
                .setName("route_details")
                .build());
    }

    public void trackRouteDetailsShown() {
        track("Route details shown");
    }

    public void trackTrainTicketClicked() {
        track("Buy tickets for the train journey");
    }

    public void trackStepTicketClicked() {
        track("Buy tickets for a train step");
    }

    public void trackDirectionsClicked() {
        track("Directions for a step");
    }

    private void track(String action) {
        analytics.trackEvent(AnalyticsEvent.builder()
                .setCategory("Route Details")
                .setAction(action)
                .build());
    }
}
