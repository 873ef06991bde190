/*
 * Dagger factory for WebViewExitTracker. create stores the two providers, and each get call reads
 * both and builds a new tracker through newInstance, so nothing is cached.
 */
package app.webview;

import android.content.Context;

import app.feedback.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewExitTrackerFactory implements Factory<WebViewExitTracker> {

    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Context> contextProvider;

    public WebViewExitTrackerFactory(Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static WebViewExitTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
        return new WebViewExitTrackerFactory(analyticsProvider, contextProvider);
    }

    /**
     * Reads the analytics provider before the context provider, matching the constructor's
     * argument order.
     */
    public static WebViewExitTracker newInstance(Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
        return new WebViewExitTracker(analyticsProvider.get(), contextProvider.get());
    }

    @Override
    public WebViewExitTracker get() {
        return newInstance(analyticsProvider, contextProvider);
    }
}
