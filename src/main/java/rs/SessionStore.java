/*
 * Sends travelcard analytics through an AnalyticsTracker and keeps no state of its own: a screen
 * view named travelcard, and two events in the Travelcard category. The error event puts the
 * message into its label after a fixed prefix, so a null message shows as the text null.
 */
package rs;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;
import app.analytics.AnalyticsEvent;

/**
 * Analytics of the travelcard screen: its screen view, a travelcard added, and a failed add.
 */
public class SessionStore {

    private final AnalyticsTracker analytics;

    public SessionStore(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void trackScreenView() {
        analytics.trackScreen(ActionEvent.builder().screenName("travelcard").build());
    }

    public void trackTravelcardAdded() {
        analytics.trackEvent(AnalyticsEvent.builder()
                .category("Travelcard")
                .action("Add travelcard clicked")
                .label("Button to add travelcard")
                .build());
    }

    public void trackApplyExtraError(String message) {
        analytics.trackEvent(AnalyticsEvent.builder()
                .category("Travelcard")
                .action("Travelcard error occurred")
                .label("Travelcard error message: " + message)
                .build());
    }
}
