/*
 * Dagger factory that builds a new BackendAnalyticsService on every get() call. It pulls the
 * AnalyticsManager from the injected provider each time, so this factory caches nothing itself.
 */
package app.analytics.di;

import app.analytics7.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendAnalyticsFactory implements Factory<BackendAnalyticsService> {
    private final Provider<AnalyticsManager> configProvider;

    public BackendAnalyticsFactory(Provider<AnalyticsManager> provider) {
        this.configProvider = provider;
    }

    public static BackendAnalyticsFactory create(Provider<AnalyticsManager> provider) {
        return new BackendAnalyticsFactory(provider);
    }

    /**
     * Static path usable without a factory instance; it calls provider.get() once per invocation
     * and passes the result straight to the service constructor.
     */
    public static BackendAnalyticsService provideBackendAnalytics(Provider<AnalyticsManager> provider) {
        return new BackendAnalyticsService(provider.get());
    }

    @Override
    public BackendAnalyticsService get() {
        return provideBackendAnalytics(this.configProvider);
    }
}
