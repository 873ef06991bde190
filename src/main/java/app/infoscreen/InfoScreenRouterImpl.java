/*
 * Reports an info screen view by building an ActionEvent named info_screen and passing it to the
 * analytics tracker.
 */
package app.infoscreen;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

public class InfoScreenRouterImpl implements InfoScreenRouter {
    private AnalyticsTracker navigator;

    public InfoScreenRouterImpl(AnalyticsTracker navigator) {
        this.navigator = navigator;
    }

    @Override
    public void trackScreen() {
        // A new event is built on every call, so each view is tracked separately.
        ActionEvent event = ActionEvent.builder()
                .name("info_screen")
                .build();
        navigator.track(event);
    }
}
