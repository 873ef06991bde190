/*
 * Dagger Factory for WelviDexAnalytics. A Context is resolved from its provider and passed to
 * AppModule.provideNavigationService, whose result is checked for null and returned. Both create
 * and createProvided are static: create builds the factory, and createProvided builds the value.
 * The factory keeps no result between calls.
 */
package app.di4;

import android.content.Context;
import app.welvidex.analytics.WelviDexAnalytics;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds WelviDexAnalytics from a Context through AppModule.provideNavigationService.
 */
public final class ProvideWelviDexAnalyticsFactory implements Factory<WelviDexAnalytics> {
    private final AppModule module;
    /**
     * Held unresolved; the Context is fetched only inside createProvided.
     */
    private final Provider<Context> context;

    public ProvideWelviDexAnalyticsFactory(AppModule appModule, Provider<Context> provider) {
        this.module = appModule;
        this.context = provider;
    }

    public static ProvideWelviDexAnalyticsFactory create(AppModule appModule, Provider<Context> provider) {
        // Builds a factory without touching the Context provider, so no Context is required yet.
        return new ProvideWelviDexAnalyticsFactory(appModule, provider);
    }

    public static WelviDexAnalytics createProvided(AppModule module, Provider<Context> context) {
        // Resolves the Context on every call, then delegates to provideWelviDexAnalytics.
        return provideWelviDexAnalytics(module, context.get());
    }

    public static WelviDexAnalytics provideWelviDexAnalytics(AppModule appModule, Context context) {
        WelviDexAnalytics welviDexAnalytics = appModule.provideNavigationService(context);
        // Throws NullPointerException with this message if provideNavigationService returns null.
        Preconditions.checkNotNull(welviDexAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return welviDexAnalytics;
    }

    @Override
    public WelviDexAnalytics get() {
        // Repeats the whole path on each get().
        return createProvided(this.module, this.context);
    }
}
