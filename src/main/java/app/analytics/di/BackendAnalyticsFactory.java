package app.analytics.di;

import tracking.AnalyticsManager;

import v60.d_2;

import app.inject.a_2;

/**
 * Factory that builds the backend analytics service directly instead of going through a module.
 */
public final class BackendAnalyticsFactory implements d_2<BackendAnalyticsService> {
    private final a_2<AnalyticsManager> configProvider;

    public BackendAnalyticsFactory(a_2<AnalyticsManager> provider) {
        this.configProvider = provider;
    }

    public static BackendAnalyticsFactory create(a_2<AnalyticsManager> provider) {
        return new BackendAnalyticsFactory(provider);
    }

    /**
     * Every call creates a new service around a freshly resolved manager, and there is no null
     * check.
     */
    public static BackendAnalyticsService provideBackendAnalytics(a_2<AnalyticsManager> provider) {
        return new BackendAnalyticsService(provider.get());
    }

    @Override
    public BackendAnalyticsService get() {
        return provideBackendAnalytics(this.configProvider);
    }
}
