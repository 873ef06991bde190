/*
 * Sends analytics for the select-ticket screen through the injected AnalyticsTracker. Each method
 * builds a new event and sends it at once, so the class keeps no state between calls beyond the
 * tracker. The screen view carries only a screen name. The click events share the category "Select
 * Train", each with its own action and label. The basket-delete error uses a different category.
 */
package app.selectticket.ui;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;
import app.analytics.AnalyticsEvent;

public class SelectTicketTracker implements SelectTicketTracking {
    private AnalyticsTracker tracker;

    public SelectTicketTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends a screen view under the name "select_ticket" with no category, action or label.
     */
    @Override public void trackScreen() {
        ActionEvent event = ActionEvent.builder()
                .screenName("select_ticket")
                .build();
        tracker.trackScreen(event);
    }

    /**
     * Click events below use trackEvent, not trackScreen, and all carry the "Select Train"
     * category.
     */
    @Override public void trackSingleClick() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to single ticket")
                .label("Selection of single ticket")
                .build();
        tracker.trackEvent(event);
    }

    @Override public void trackSingleDetailsClick() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to single ticket details")
                .label("Selection of single ticket details")
                .build();
        tracker.trackEvent(event);
    }

    @Override public void trackSingleOptionsClick() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to open more single ticket options")
                .label("Selection of  more single ticket options")
                .build();
        tracker.trackEvent(event);
    }

    @Override public void trackDoubleClick() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to double single ticket")
                .label("Selection of double single ticket")
                .build();
        tracker.trackEvent(event);
    }

    @Override public void trackDoubleDetailsClick() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to double single ticket details")
                .label("Selection of double single ticket details")
                .build();
        tracker.trackEvent(event);
    }

    /**
     * Filed under "Review your order" rather than "Select Train", and sent with no label.
     */
    @Override public void trackDeleteBasketError() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Review your order")
                .action("Review your order delete basket error occurred")
                .build();
        tracker.trackEvent(event);
    }

}
