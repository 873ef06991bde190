/*
 * Implements FavouriteTracker by building one fixed AnalyticsEvent and sending it through the
 * injected tracker. The event carries a category and an action but no label, and each call sends a
 * new event.
 */
package tracking;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;

/**
 * Reports a rail departure board saved as a favourite, as one event of the live times category.
 */
public class FavouriteEventTracker implements FavouriteTracker {
    private final AnalyticsTracker analytics;

    public FavouriteEventTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackFavouriteAdd() {
        analytics.track(AnalyticsEvent.builder()
                .category("Live Times")
                .action("live_times_favourite_add")
                .build());
    }
}
