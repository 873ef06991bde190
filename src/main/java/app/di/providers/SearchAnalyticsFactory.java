/*
 * Turns a SearchAnalyticsImpl into the SearchAnalytics the rest of the graph sees: it resolves the
 * impl from its provider and passes it to the RailTicketsModule's provideSearchAnalytics. get
 * forwards the stored module and provider to the static proxy, which hands off to the static
 * provide method for the module call and null check.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsImpl;

public final class SearchAnalyticsFactory implements Factory<SearchAnalytics> {
    private final RailTicketsModule module;
    private final Provider<SearchAnalyticsImpl> provider;

    public SearchAnalyticsFactory(RailTicketsModule module, Provider<SearchAnalyticsImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SearchAnalytics proxyProvideSearchAnalytics(RailTicketsModule instance, Provider<SearchAnalyticsImpl> impl) {
        // The impl provider is asked on every call; nothing is cached here.
        return provideSearchAnalytics(instance, impl.get());
    }

    public static SearchAnalyticsFactory create(RailTicketsModule module, Provider<SearchAnalyticsImpl> provider) {
        return new SearchAnalyticsFactory(module, provider);
    }

    public static SearchAnalytics provideSearchAnalytics(RailTicketsModule instance, SearchAnalyticsImpl impl) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSearchAnalytics(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchAnalytics get() {
        return proxyProvideSearchAnalytics(module, provider);
    }
}
