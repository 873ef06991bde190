/*
 * Sends the live times tab's screen view to analytics and passes refresh on to the recent
 * departures feature. Both collaborators are injected through the constructor.
 */
package board;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;
import app.departures.recent.RecentDeparturesFeature;
import tracking.Trackable;

/**
 * Reports the live times tab: its view each time it is shown, and each board opened from it.
 */
public class DeparturesPresenter implements Trackable {

    private final AnalyticsTracker analytics;
    private final RecentDeparturesFeature recentDepartures;

    public DeparturesPresenter(AnalyticsTracker analytics, RecentDeparturesFeature recentDepartures) {
        this.analytics = analytics;
        this.recentDepartures = recentDepartures;
    }

    @Override
    public void trackScreen() {
        // Builds a new event on each call, with only the screen name set.
        analytics.track(ActionEvent.builder()
                .setScreenName("live_times_search_view")
                .build());
    }

    /**
     * A departure board was opened from the tab.
     */
    public void refresh() {
        // Nothing is tracked here; the call only asks the recent departures feature to show its
        // suggestion.
        recentDepartures.showSuggestion();
    }
}
