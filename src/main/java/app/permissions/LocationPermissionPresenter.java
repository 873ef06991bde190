/*
 * Sends one analytics event through the injected tracker each time the location permission prompt
 * is answered.
 */
package app.permissions;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;

public class LocationPermissionPresenter implements LocationPermissionAnalytics {

    private AnalyticsTracker analyticsTracker;

    public LocationPermissionPresenter(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void showLocationPermissionPrompt(boolean allowLocation) {
        // The boolean picks both action and label: true gives the enable texts and false the deny
        // texts, always under the Location Permissions category.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Location Permissions")
                .action(allowLocation ? "Enable location permissions" : "Deny location permissions")
                .label(allowLocation ? "Button to accept and enable location permissions in the app"
                        : "Button to deny location permissions in the app")
                .build();

        analyticsTracker.track(event);
    }
}
