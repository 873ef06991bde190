/*
 * Two hooks without parameters, one for each place the page was opened from.
 */
package app.webview;

/**
 * Told when the user leaves a web page opened from travel updates or a marketing banner.
 */
public interface WebViewExitAnalytics {
    void trackTravelUpdatesExit();
    void trackMarketingBannerExit();
}
