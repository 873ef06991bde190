/*
 * Dagger factory that supplies the AnalyticsInjector. It takes a SelvoDorAnalyticsTracker from its
 * provider and passes it through SelvoDorModule.provideSelvoDorAnalytics. The proxy method rejects
 * a null result, so get() either returns the tracker or throws.
 */
package quanoro;

import app.analytics.di.AnalyticsInjector;
import app.analytics.di.SelvoDorAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelvoDorModule_ProvideSelvoDorAnalyticsFactory implements Factory<AnalyticsInjector> {
    private final SelvoDorModule module;
    private final Provider<SelvoDorAnalyticsTracker> provider;

    public SelvoDorModule_ProvideSelvoDorAnalyticsFactory(SelvoDorModule module, Provider<SelvoDorAnalyticsTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SelvoDorModule_ProvideSelvoDorAnalyticsFactory create(SelvoDorModule module, Provider<SelvoDorAnalyticsTracker> provider) {
        return new SelvoDorModule_ProvideSelvoDorAnalyticsFactory(module, provider);
    }

    public static AnalyticsInjector newInstance(SelvoDorModule module, Provider<SelvoDorAnalyticsTracker> provider) {
        // Calls provider.get() on every request, so lifetime follows the binding for
        // SelvoDorAnalyticsTracker.
        return proxyProvideSelvoDorAnalytics(module, provider.get());
    }

    public static AnalyticsInjector proxyProvideSelvoDorAnalytics(SelvoDorModule instance, SelvoDorAnalyticsTracker selvoDorAnalyticsTracker) {
        // The module returns the tracker it is given, so this check fails only when the tracker
        // provider itself supplied null.
        return Preconditions.checkNotNull(instance.provideSelvoDorAnalytics(selvoDorAnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsInjector get() {
        return newInstance(module, provider);
    }
}
