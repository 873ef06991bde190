/*
 * Sends one analytics action with the screen name travel_alerts_view to the AnalyticsTracker given
 * at construction, each time trackScreen is called.
 */
package selmeza;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

public class SelmeZaPresenter implements SelmeZaView {

    private AnalyticsTracker navigator;

    public SelmeZaPresenter(AnalyticsTracker navigator) {
        this.navigator = navigator;
    }

    @Override
    public void trackScreen() {
        ActionEvent action = ActionEvent.builder()
                .setScreenName("travel_alerts_view")
                .build();

        navigator.track(action);
    }
}
