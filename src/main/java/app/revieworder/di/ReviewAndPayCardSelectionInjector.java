/*
 * Declares the member-injection entry point that fills a ReviewAndPayCardSelectionSilverFragment's
 * dependencies.
 */
package app.revieworder.di;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment;

public interface ReviewAndPayCardSelectionInjector {
    void injectCardSelection(ReviewAndPayCardSelectionSilverFragment ReviewAndPayCardSelectionFragment);
}
