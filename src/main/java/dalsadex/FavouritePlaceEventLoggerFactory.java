/*
 * Creates FavouritePlaceEventLogger instances for Dagger from a Provider of AnalyticsTracker.
 */
package dalsadex;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavouritePlaceEventLoggerFactory
        implements Factory<FavouritePlaceEventLogger> {
    private final Provider<AnalyticsTracker> provider;

    public FavouritePlaceEventLoggerFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    public static FavouritePlaceEventLoggerFactory create(Provider<AnalyticsTracker> provider) {
        return new FavouritePlaceEventLoggerFactory(provider);
    }

    public static FavouritePlaceEventLogger newInstance(Provider<AnalyticsTracker> provider) {
        // Calls provider.get() and constructs a new logger on every invocation, so this class
        // never hands back a cached logger.
        return new FavouritePlaceEventLogger(provider.get());
    }

    @Override
    public FavouritePlaceEventLogger get() {
        return newInstance(provider);
    }
}
