package selvodor;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.payment.wallet.SelvoDorView;
import app.rail.net.TravelcardApi;
import app.rx.SchedulerProvider;
import app.wallet.NetworkDao;
import auth.UserSession;
import connectivity.NetworkConnectivity;

/**
 * Dependency factory; each call to get resolves every provider again and builds a fresh presenter.
 */
public final class SelvoDorPresenterFactory implements v60.d_2<SelvoDorPresenterImpl> {
    private final w70.a_2<SelvoDorView> viewProvider;
    private final w70.a_2<NetworkDao> journeyRepositoryProvider;
    private final w70.a_2<TravelcardApi> travelcardApiProvider;
    private final w70.a_2<SchedulerProvider> schedulersProvider;
    private final w70.a_2<NetworkConnectivity> networkProvider;
    private final w70.a_2<SecureStorageManager> secureStorageProvider;
    private final w70.a_2<ResourceProvider> resourceProviderProvider;
    private final w70.a_2<FeatureFlags> featureFlagsProvider;
    private final w70.a_2<UserSession> userSessionProvider;

    public SelvoDorPresenterFactory(w70.a_2<SelvoDorView> viewProvider, w70.a_2<NetworkDao> journeyRepositoryProvider, w70.a_2<TravelcardApi> travelcardApiProvider, w70.a_2<SchedulerProvider> schedulersProvider, w70.a_2<NetworkConnectivity> networkProvider, w70.a_2<SecureStorageManager> secureStorageProvider, w70.a_2<ResourceProvider> resourceProviderProvider, w70.a_2<FeatureFlags> featureFlagsProvider, w70.a_2<UserSession> userSessionProvider) {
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

    @Override
    public SelvoDorPresenterImpl get() {
        // A new presenter is built on every call, so none is shared between callers.
        return newInstance(this.viewProvider, this.journeyRepositoryProvider, this.travelcardApiProvider, this.schedulersProvider, this.networkProvider, this.secureStorageProvider, this.resourceProviderProvider, this.featureFlagsProvider, this.userSessionProvider);
    }

    public static SelvoDorPresenterFactory create(w70.a_2<SelvoDorView> viewProvider, w70.a_2<NetworkDao> journeyRepositoryProvider, w70.a_2<TravelcardApi> travelcardApiProvider, w70.a_2<SchedulerProvider> schedulersProvider, w70.a_2<NetworkConnectivity> networkProvider, w70.a_2<SecureStorageManager> secureStorageProvider, w70.a_2<ResourceProvider> resourceProviderProvider, w70.a_2<FeatureFlags> featureFlagsProvider, w70.a_2<UserSession> userSessionProvider) {
        return new SelvoDorPresenterFactory(viewProvider, journeyRepositoryProvider, travelcardApiProvider, schedulersProvider, networkProvider, secureStorageProvider, resourceProviderProvider, featureFlagsProvider, userSessionProvider);
    }

    /**
     * Dependencies are resolved in constructor order; a provider that fails stops construction
     * before the presenter exists.
     */
    public static SelvoDorPresenterImpl newInstance(w70.a_2<SelvoDorView> viewProvider, w70.a_2<NetworkDao> journeyRepositoryProvider, w70.a_2<TravelcardApi> travelcardApiProvider, w70.a_2<SchedulerProvider> schedulersProvider, w70.a_2<NetworkConnectivity> networkProvider, w70.a_2<SecureStorageManager> secureStorageProvider, w70.a_2<ResourceProvider> resourceProviderProvider, w70.a_2<FeatureFlags> featureFlagsProvider, w70.a_2<UserSession> userSessionProvider) {
        SelvoDorView selvoDorView = viewProvider.get();
        NetworkDao networkDao = journeyRepositoryProvider.get();
        TravelcardApi travelcardApi = travelcardApiProvider.get();
        SchedulerProvider schedulerProvider = schedulersProvider.get();
        NetworkConnectivity networkConnectivity = networkProvider.get();
        SecureStorageManager secureStorageManager = secureStorageProvider.get();
        ResourceProvider resourceProvider = resourceProviderProvider.get();
        FeatureFlags featureFlags = featureFlagsProvider.get();
        UserSession userSession = userSessionProvider.get();
        return new SelvoDorPresenterImpl(selvoDorView, networkDao, travelcardApi, schedulerProvider, networkConnectivity, secureStorageManager, resourceProvider, featureFlags, userSession);
    }
}
