/*
 * Builds a SelvoDorPresenterImpl for dagger from nine injected providers. The providers are
 * stored, not resolved, when the factory is made. Each get call resolves all nine in a fixed order
 * and hands the instances to the presenter's constructor, so each call yields a new presenter. The
 * static create does the same as the constructor. newInstance can also be called directly with
 * providers.
 */
package selvodor;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.payment.wallet.SelvoDorView;
import app.rail.net.FirstGroupApi2;
import app.rx.SchedulerProvider;
import app.wallet.NetworkDao;
import auth.UserSession;
import features.NetworkConnectivity;

public final class SelvoDorPresenterFactory implements dagger.internal.Factory<SelvoDorPresenterImpl> {
    /**
     * Held in the same order as the presenter constructor's parameters. Some names differ from the
     * types they yield; for example, journeyRepositoryProvider yields a NetworkDao and
     * travelcardApiProvider a FirstGroupApi2.
     */
    private final javax.inject.Provider<SelvoDorView> viewProvider;
    private final javax.inject.Provider<NetworkDao> journeyRepositoryProvider;
    private final javax.inject.Provider<FirstGroupApi2> travelcardApiProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;
    private final javax.inject.Provider<NetworkConnectivity> networkProvider;
    private final javax.inject.Provider<SecureStorageManager> secureStorageProvider;
    private final javax.inject.Provider<ResourceProvider> resourceProviderProvider;
    private final javax.inject.Provider<FeatureFlags> featureFlagsProvider;
    private final javax.inject.Provider<UserSession> userSessionProvider;

    /**
     * Only stores the providers. Nothing is resolved until get, so a dependency that fails to
     * build fails then, not here.
     */
    public SelvoDorPresenterFactory(javax.inject.Provider<SelvoDorView> viewProvider, javax.inject.Provider<NetworkDao> journeyRepositoryProvider, javax.inject.Provider<FirstGroupApi2> travelcardApiProvider, javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<NetworkConnectivity> networkProvider, javax.inject.Provider<SecureStorageManager> secureStorageProvider, javax.inject.Provider<ResourceProvider> resourceProviderProvider, javax.inject.Provider<FeatureFlags> featureFlagsProvider, javax.inject.Provider<UserSession> userSessionProvider) {
        this.viewProvider = viewProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.travelcardApiProvider = travelcardApiProvider;
        this.schedulersProvider = schedulersProvider;
        this.networkProvider = networkProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Resolves the providers afresh on every call. Whether a dependency instance is reused between
     * presenters is up to its provider.
     */
    @Override
    public SelvoDorPresenterImpl get() {
        return newInstance(this.viewProvider, this.journeyRepositoryProvider, this.travelcardApiProvider, this.schedulersProvider, this.networkProvider, this.secureStorageProvider, this.resourceProviderProvider, this.featureFlagsProvider, this.userSessionProvider);
    }

    /**
     * Static entry point with the same effect as the constructor, taking the providers in the same
     * order.
     */
    public static SelvoDorPresenterFactory create(javax.inject.Provider<SelvoDorView> viewProvider, javax.inject.Provider<NetworkDao> journeyRepositoryProvider, javax.inject.Provider<FirstGroupApi2> travelcardApiProvider, javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<NetworkConnectivity> networkProvider, javax.inject.Provider<SecureStorageManager> secureStorageProvider, javax.inject.Provider<ResourceProvider> resourceProviderProvider, javax.inject.Provider<FeatureFlags> featureFlagsProvider, javax.inject.Provider<UserSession> userSessionProvider) {
        return new SelvoDorPresenterFactory(viewProvider, journeyRepositoryProvider, travelcardApiProvider, schedulersProvider, networkProvider, secureStorageProvider, resourceProviderProvider, featureFlagsProvider, userSessionProvider);
    }

    /**
     * Calls get once on each provider, in parameter order. Any exception from a provider
     * propagates, and no presenter is made.
     */
    public static SelvoDorPresenterImpl newInstance(javax.inject.Provider<SelvoDorView> viewProvider, javax.inject.Provider<NetworkDao> journeyRepositoryProvider, javax.inject.Provider<FirstGroupApi2> travelcardApiProvider, javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<NetworkConnectivity> networkProvider, javax.inject.Provider<SecureStorageManager> secureStorageProvider, javax.inject.Provider<ResourceProvider> resourceProviderProvider, javax.inject.Provider<FeatureFlags> featureFlagsProvider, javax.inject.Provider<UserSession> userSessionProvider) {
        SelvoDorView selvoDorView = viewProvider.get();
        NetworkDao networkDao = journeyRepositoryProvider.get();
        FirstGroupApi2 travelcardApi = travelcardApiProvider.get();
        SchedulerProvider schedulerProvider = schedulersProvider.get();
        NetworkConnectivity networkConnectivity = networkProvider.get();
        SecureStorageManager secureStorageManager = secureStorageProvider.get();
        ResourceProvider resourceProvider = resourceProviderProvider.get();
        FeatureFlags featureFlags = featureFlagsProvider.get();
        UserSession userSession = userSessionProvider.get();
        // Argument order must match the constructor: view, network dao, travelcard api,
        // schedulers, connectivity, secure storage, resources, feature flags, then user session.
        return new SelvoDorPresenterImpl(selvoDorView, networkDao, travelcardApi, schedulerProvider, networkConnectivity, secureStorageManager, resourceProvider, featureFlags, userSession);
    }
}
