/*
 * Keeps the last search mode and locations it was given and builds one screen event from them on
 * each trackScreen call. The values stay until they are set again.
 */
package locationsearch;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

/**
 * Reports the route results screen to the analytics tracker with the search it shows.
 */
public class LocationPresenterImpl implements LocationPresenter {

    private final AnalyticsTracker analytics;
    /**
     * Until setDepartureMode is called, the screen is reported as depart_after.
     */
    private boolean departure = true;
    private String origin;
    private String destination;

    public LocationPresenterImpl(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void setDepartureMode(boolean departure) {
        this.departure = departure;
    }

    @Override
    public void setLocations(String origin, String destination) {
        this.origin = origin;
        this.destination = destination;
    }

    @Override
    public void trackScreen() {
        ActionEvent.ScreenEventBuilder event = ActionEvent.builder().screenName("Route Results")
                .property("search_mode", departure ? "depart_after" : "arrive_by");
        // A null origin or destination is left out of the event instead of being sent empty.
        if (origin != null) {
            event.property("origin", origin);
        }
        if (destination != null) {
            event.property("destination", destination);
        }
        analytics.trackScreen(event.build());
    }
}
