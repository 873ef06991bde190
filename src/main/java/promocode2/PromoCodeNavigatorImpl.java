package promocode2;

import app.analytics7.AnalyticsTracker;
import events.ActionEvent;

public class PromoCodeNavigatorImpl implements PromoCodeNavigator {

    private AnalyticsTracker navigator;

    public PromoCodeNavigatorImpl(AnalyticsTracker navigator) {
        this.navigator = navigator;
    }

    @Override
    public void track() {
        ActionEvent action = ActionEvent.builder()
                .name("tickets_rail_promo_code")
                .build();
        navigator.track(action);
    }
}
