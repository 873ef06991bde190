/*
 * Dagger factory that builds a LocationPermissionPresenter from a provider of the analytics
 * tracker.
 */
package app.permissions;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import app.inject.Provider;

public final class LocationPermissionPresenterFactory implements Factory<LocationPermissionPresenter> {

    private final Provider<AnalyticsTracker> provider;

    public LocationPermissionPresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    public static LocationPermissionPresenterFactory create(Provider<AnalyticsTracker> provider) {
        return new LocationPermissionPresenterFactory(provider);
    }

    /**
     * The provider is asked for a tracker on every call, so each get() returns a new presenter
     * holding whatever tracker the provider hands out at that moment.
     */
    public static LocationPermissionPresenter newInstance(Provider<AnalyticsTracker> analyticsTracker) {
        return new LocationPermissionPresenter(analyticsTracker.get());
    }

    @Override
    public LocationPermissionPresenter get() {
        return newInstance(provider);
    }
}
