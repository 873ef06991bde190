/*
 * Declares the member-injection entry point for a ReviewYourOrderFragment's dependencies.
 */
package app.revieworder.di;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

public interface ReviewYourOrderInjector {
    void injectReviewOrder(ReviewYourOrderFragment reviewYourOrderFragment);
}
