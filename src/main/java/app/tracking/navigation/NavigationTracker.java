/*
 * Reports navigation to analytics: each NavigationListener callback sends one fixed event name
 * through AnalyticsTracker.trackEvent, using the Context given at construction.
 */
package app.tracking.navigation;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class NavigationTracker implements NavigationListener {
    private AnalyticsTracker analytics;
    /**
     * Kept for the object's whole life and passed to every trackEvent call.
     */
    private Context context;

    public NavigationTracker(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    /**
     * Event names are sent exactly as written, and the LiveTimes ones start with a capital letter,
     * so changing any string changes what analytics records.
     */
    @Override
    public void onTicketsExit() {
        analytics.trackEvent(context, "ticketsExit");
    }

    @Override
    public void onLiveTimesExit() {
        analytics.trackEvent(context, "LiveTimesExit");
    }

    @Override
    public void onInfoSelected() {
        analytics.trackEvent(context, "infoSelected");
    }

    @Override
    public void onInfoExit() {
        analytics.trackEvent(context, "infoExit");
    }

    @Override
    public void onTicketsSelected() {
        analytics.trackEvent(context, "ticketsSelected");
    }

    @Override
    public void onSettingsExit() {
        analytics.trackEvent(context, "settingsExit");
    }

    @Override
    public void onPlanExit() {
        analytics.trackEvent(context, "planExit");
    }

    @Override
    public void onPlanSelected() {
        analytics.trackEvent(context, "planSelected");
    }

    @Override
    public void onLiveTimesSelected() {
        analytics.trackEvent(context, "LiveTimesSelected");
    }

    @Override
    public void onSettingsSelected() {
        analytics.trackEvent(context, "settingsSelected");
    }
}
