package app.braroza.ui;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

public class BrarozaTracker implements BrarozaTracking {

    private AnalyticsTracker tracker;

    public BrarozaTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends only a screen view under the fixed name "tickets_rail_braroza"; no event category or
     * action is set.
     */
    @Override public void trackScreen() {
        ActionEvent event = ActionEvent.builder()
                .screenName("tickets_rail_braroza")
                .build();
        tracker.trackScreen(event);
    }

}
