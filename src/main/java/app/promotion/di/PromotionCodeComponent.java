/*
 * Injection entry point that fills the dependencies of a PromotionCodeActivity.
 */
package app.promotion.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity;

public interface PromotionCodeComponent {

    void inject(PromotionCodeActivity activity);

}
