/*
 * Dagger factory that builds DashboardPresenter2 from nine providers, one per constructor
 * argument. create wraps the providers in a factory, and get passes them to newInstance.
 * newInstance calls get on each provider once, in constructor order, and hands the results
 * straight to the constructor. Nothing is cached here, so each get returns a new presenter;
 * whether the dependencies inside it are shared depends on the providers.
 */
package app.dashboard;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;
import com.squareup.picasso.Picasso;

import app.config4.FeatureFlags;
import app.inject.Provider;
import dagger.internal.Factory;
import dashboard2.DashboardView;

/**
 * Implements Dagger's Factory so the graph can ask for presenters through get.
 */
public final class DashboardPresenter_Factory implements Factory<DashboardPresenter2> {

    /**
     * One provider per presenter dependency, held until get is called; the field order matches the
     * presenter's constructor.
     */
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<SecureStorageManager> secureStorageProvider;
    private final Provider<FeatureFlags> featureFlagsProvider;
    private final Provider<SavedPlacesAdapter> savedPlacesAdapterProvider;
    private final Provider<FavouritesAdapter> favouritesAdapterProvider;
    private final Provider<BusRoutesAdapter> busRoutesAdapterProvider;
    private final Provider<RecentSearchesAdapter> recentSearchesAdapterProvider;
    private final Provider<DashboardView> navigatorProvider;
    private final Provider<Picasso> picassoProvider;

    /**
     * Only stores the providers; none of them is called until get or newInstance runs.
     */
    public DashboardPresenter_Factory(Provider<PreferencesManager> preferencesManagerProvider,
                                  Provider<SecureStorageManager> secureStorageProvider,
                                  Provider<FeatureFlags> featureFlagsProvider,
                                  Provider<SavedPlacesAdapter> savedPlacesAdapterProvider,
                                  Provider<FavouritesAdapter> favouritesAdapterProvider,
                                  Provider<BusRoutesAdapter> busRoutesAdapterProvider,
                                  Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
                                  Provider<DashboardView> navigatorProvider,
                                  Provider<Picasso> picassoProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.savedPlacesAdapterProvider = savedPlacesAdapterProvider;
        this.favouritesAdapterProvider = favouritesAdapterProvider;
        this.busRoutesAdapterProvider = busRoutesAdapterProvider;
        this.recentSearchesAdapterProvider = recentSearchesAdapterProvider;
        this.navigatorProvider = navigatorProvider;
        this.picassoProvider = picassoProvider;
    }

    /**
     * Resolves the providers at call time, so two calls can receive different dependencies if a
     * provider returns a new object each time.
     */
    @Override
    public DashboardPresenter2 get() {
        return newInstance(preferencesManagerProvider, secureStorageProvider, featureFlagsProvider, savedPlacesAdapterProvider, favouritesAdapterProvider, busRoutesAdapterProvider, recentSearchesAdapterProvider, navigatorProvider, picassoProvider);
    }

    /**
     * Static entry point that builds the factory in place of the constructor and adds no checks.
     */
    public static DashboardPresenter_Factory create(Provider<PreferencesManager> preferencesManagerProvider,
                                           Provider<SecureStorageManager> secureStorageProvider,
                                           Provider<FeatureFlags> featureFlagsProvider,
                                           Provider<SavedPlacesAdapter> savedPlacesAdapterProvider,
                                           Provider<FavouritesAdapter> favouritesAdapterProvider,
                                           Provider<BusRoutesAdapter> busRoutesAdapterProvider,
                                           Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
                                           Provider<DashboardView> navigatorProvider,
                                           Provider<Picasso> picassoProvider) {
        return new DashboardPresenter_Factory(preferencesManagerProvider, secureStorageProvider, featureFlagsProvider, savedPlacesAdapterProvider, favouritesAdapterProvider, busRoutesAdapterProvider, recentSearchesAdapterProvider, navigatorProvider, picassoProvider);
    }

    /**
     * Calls each provider's get exactly once, in constructor order, and passes the results on
     * unchanged. If any provider throws, no presenter is built.
     */
    public static DashboardPresenter2 newInstance(Provider<PreferencesManager> preferencesManagerProvider, Provider<SecureStorageManager> secureStorageProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<SavedPlacesAdapter> savedPlacesAdapterProvider, Provider<FavouritesAdapter> favouritesAdapterProvider, Provider<BusRoutesAdapter> busRoutesAdapterProvider, Provider<RecentSearchesAdapter> recentSearchesAdapterProvider, Provider<DashboardView> navigatorProvider, Provider<Picasso> picassoProvider) {
        return new DashboardPresenter2(preferencesManagerProvider.get(), secureStorageProvider.get(), featureFlagsProvider.get(), savedPlacesAdapterProvider.get(), favouritesAdapterProvider.get(), busRoutesAdapterProvider.get(), recentSearchesAdapterProvider.get(), navigatorProvider.get(), picassoProvider.get());
    }

}
