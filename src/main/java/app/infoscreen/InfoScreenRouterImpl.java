package app.infoscreen;

import app.analytics.EventTracker;
import app.analytics.ActionEvent;

public class InfoScreenRouterImpl implements InfoScreenRouter {
    private EventTracker navigator;

    public InfoScreenRouterImpl(EventTracker navigator) {
        this.navigator = navigator;
    }

    /**
     * Each call sends a new "info_screen" action event, so repeated calls are counted repeatedly.
     */
    @Override
    public void trackScreen() {
        ActionEvent event = ActionEvent.builder()
                .name("info_screen")
                .build();
        navigator.track(event);
    }
}
