/*
 * Records settings-screen analytics. Each method builds either one event with category Settings
 * and a fixed action and label, or a screen view named settings_screen, and sends it through the
 * tracker; none of these methods opens a form or clears data.
 */
package app.settings.feedback;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;
import app.analytics.AnalyticsEvent;

public class SettingsFeedbackPresenter implements SettingsFeedbackView {

    /**
     * Set once in the constructor and used by every method.
     */
    private AnalyticsTracker analytics;

    public SettingsFeedbackPresenter(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void openFeedbackForm() {
        AnalyticsEvent clickToFeedbackForm = AnalyticsEvent.builder()
                .setCategory("Settings")
                .setAction("Feedback and suggestions")
                .setLabel("Button to trigger Apptentive Feedback and suggestions form")
                .build();
        analytics.sendEvent(clickToFeedbackForm);
    }

    @Override
    public void trackScreen() {
        // Screen views use an ActionEvent carrying only a screen name and go through
        // sendScreenView, not sendEvent.
        ActionEvent screenViewEvent = ActionEvent.builder()
                .setScreenName("settings_screen")
                .build();
        analytics.sendScreenView(screenViewEvent);
    }

    @Override
    public void openContactCentre() {
        AnalyticsEvent clickToApptentiveMessageCentre = AnalyticsEvent.builder()
                .setCategory("Settings")
                .setAction("Contact Customer Services")
                .setLabel("Button to trigger Apptentive Message Centre")
                .build();
        analytics.sendEvent(clickToApptentiveMessageCentre);
    }

    @Override
    public void clearRecentSearches() {
        AnalyticsEvent clickToClearSearchHistory = AnalyticsEvent.builder()
                .setCategory("Settings")
                .setAction("Clear Recent Searches")
                .setLabel("Button to clear recent searches in the app")
                .build();
        analytics.sendEvent(clickToClearSearchHistory);
    }
}
