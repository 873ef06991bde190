/*
 * Sends one named analytics event for each kind of web view exit, each through AnalyticsTracker
 * with the stored context; the two methods differ only in the event name.
 */
package app.webview;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class WebViewExitTracker implements WebViewExitAnalytics {

    private AnalyticsTracker analytics;
    private Context context;

    public WebViewExitTracker(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void trackTravelUpdatesExit() {
        analytics.trackEvent(context, "TravelUpdatesWebViewExit");
    }

    @Override
    public void trackMarketingBannerExit() {
        analytics.trackEvent(context, "MarketingBannerWebViewExit");
    }
}
