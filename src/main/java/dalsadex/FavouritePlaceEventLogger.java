/*
 * Reports two favourite-place input steps to AnalyticsTracker, each as one event under a shared
 * category with its own action name.
 */
package dalsadex;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;

public class FavouritePlaceEventLogger implements FavouritePlaceEvents {
    private final AnalyticsTracker analytics;

    public FavouritePlaceEventLogger(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackNameIconEntered() {
        // A fresh event is built on each call and nothing is deduplicated here, so entering the
        // name icon twice records two events.
        analytics.track(AnalyticsEvent.builder()
                .category("Quick Plan - Favourite Places")
                .action("quick_plan_favourite_places_enter_name_icon")
                .build());
    }

    @Override
    public void trackAddressEntered() {
        analytics.track(AnalyticsEvent.builder()
                .category("Quick Plan - Favourite Places")
                .action("quick_plan_favourite_places_enter_address")
                .build());
    }
}
