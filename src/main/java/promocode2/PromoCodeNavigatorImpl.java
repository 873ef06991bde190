/*
 * Sends one analytics action whenever the promo code screen is tracked.
 */
package promocode2;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

public class PromoCodeNavigatorImpl implements PromoCodeNavigator {

    private AnalyticsTracker navigator;

    public PromoCodeNavigatorImpl(AnalyticsTracker navigator) {
        this.navigator = navigator;
    }

    @Override
    public void trackScreen() {
        ActionEvent action = ActionEvent.builder()
                .name("tickets_rail_promo_code")
                .build();
        navigator.track(action);
    }
}
