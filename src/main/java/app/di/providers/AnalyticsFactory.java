/*
 * Works in two steps: it resolves an Analytics2Impl from its provider, then the
 * RailTicketsModule's provideAnalytics decides which Analytics2 to hand back. The static methods
 * let callers take the same route without an instance, and get just forwards the stored module and
 * provider to them.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics.Analytics2;
import analytics.Analytics2Impl;

/**
 * Builds Analytics2 from an Analytics2Impl through the module.
 */
public final class AnalyticsFactory implements Factory<Analytics2> {
    private final RailTicketsModule module;
    private final Provider<Analytics2Impl> provider;

    public AnalyticsFactory(RailTicketsModule module, Provider<Analytics2Impl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Analytics2 proxyProvideAnalytics(RailTicketsModule instance, Provider<Analytics2Impl> store) {
        // The provider is queried on each call, so any sharing of instances is up to whoever
        // supplies it.
        return provideAnalytics(instance, store.get());
    }

    public static AnalyticsFactory create(RailTicketsModule module, Provider<Analytics2Impl> provider) {
        return new AnalyticsFactory(module, provider);
    }

    public static Analytics2 provideAnalytics(RailTicketsModule instance, Analytics2Impl store) {
        // A null from the module fails at once with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideAnalytics(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Analytics2 get() {
        return proxyProvideAnalytics(module, provider);
    }
}
