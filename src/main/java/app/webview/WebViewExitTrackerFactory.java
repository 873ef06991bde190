package app.webview;

import android.content.Context;

import app.feedback.AnalyticsTracker;

import v60.d_2;

import app.inject.a_2;

/**
 * Every get() builds a new tracker, so nothing is shared unless the caller caches it.
 */
public final class WebViewExitTrackerFactory implements d_2<WebViewExitTracker> {

    private final a_2<AnalyticsTracker> analyticsProvider;
    private final a_2<Context> contextProvider;

    public WebViewExitTrackerFactory(a_2<AnalyticsTracker> analyticsProvider, a_2<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static WebViewExitTrackerFactory create(a_2<AnalyticsTracker> analyticsProvider, a_2<Context> contextProvider) {
        return new WebViewExitTrackerFactory(analyticsProvider, contextProvider);
    }

    /**
     * Resolves both providers at once, at construction, rather than on each tracking call.
     */
    public static WebViewExitTracker newInstance(a_2<AnalyticsTracker> analyticsProvider, a_2<Context> contextProvider) {
        return new WebViewExitTracker(analyticsProvider.get(), contextProvider.get());
    }

    @Override
    public WebViewExitTracker get() {
        return newInstance(analyticsProvider, contextProvider);
    }
}
