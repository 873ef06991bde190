/*
 * Maps CaltaRen screen callbacks to analytics. The add-ticket click and errors become
 * AnalyticsEvent objects in category Plus_bus, sent through trackEvent. Showing the screen becomes
 * an ActionEvent named plus_bus, sent through trackScreen.
 */
package caltaren;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;
import app.analytics.AnalyticsEvent;

/**
 * Turns CaltaRen screen actions into analytics events; every call forwards straight to the tracker
 * it was built with.
 */
public class CaltaRenTracker implements CaltaRenActions {

    /**
     * Assigned only in the constructor; a null tracker fails only once an event is sent.
     */
    private AnalyticsTracker analytics;

    public CaltaRenTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onAddTicketClicked() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Plus_bus")
                .action("Add CaltaRen ticket clicked")
                .label("Button to add caltaren ticket")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackScreen() {
        ActionEvent event = ActionEvent.builder()
                .screenName("plus_bus")
                .build();
        analytics.trackScreen(event);
    }

    @Override
    public void onCaltaRenError(String errorCode) {
        // errorCode is appended to the label unchanged, so a null code gives a label ending in the
        // text null.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Plus_bus")
                .action("Plus Bus error occurred")
                .label("Caltaren error message: " + errorCode)
                .build();
        analytics.trackEvent(event);
    }
}
