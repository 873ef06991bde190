/*
 * The constructor and create keep the eight providers unresolved. Each get resolves every one of
 * them and passes the values, in one fixed order, to the RailTicketsModule, so each request is a
 * fresh module call. The module decides which presenter to return, and a null result becomes a
 * NullPointerException.
 */
package app.di.providers;

import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.rail.net.RailApi;
import app.rx.SchedulerProvider;
import app.wallet.NetworkDao;

import auth.UserSession;

import com.selridex.app.persistence.SecureStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import features.NetworkConnectivity;

import javax.inject.Provider;

import selvodor.SelvoDorPresenter;

/**
 * Builds the SelvoDorPresenter from eight dependencies through the module's
 * provideRepository.
 */
public final class SessionStoreFactory implements Factory<SelvoDorPresenter> {
    private final RailTicketsModule module;
    private final Provider<NetworkDao> networkDao;
    /**
     * Holds the RailApi provider, which fills the second argument of provideRepository.
     */
    private final Provider<RailApi> provider;
    private final Provider<SchedulerProvider> schedulers;
    private final Provider<NetworkConnectivity> connectivityStatus;
    private final Provider<SecureStorageManager> secureStorageManager;
    /**
     * Holds the ResourceProvider provider, passed as the sixth argument.
     */
    private final Provider<ResourceProvider> localeService;
    private final Provider<FeatureFlags> featureFlags;
    private final Provider<UserSession> userSession;

    /**
     * Parameter order is shared with create, the proxy and provideSessionStore; since all nine
     * types differ, a mismatch between them fails to compile rather than wiring a value into the
     * wrong slot.
     */
    public SessionStoreFactory(RailTicketsModule module, Provider<NetworkDao> networkDao, Provider<RailApi> provider, Provider<SchedulerProvider> schedulers, Provider<NetworkConnectivity> connectivityStatus, Provider<SecureStorageManager> secureStorageManager, Provider<ResourceProvider> localeService, Provider<FeatureFlags> featureFlags, Provider<UserSession> userSession) {
        this.module = module;
        this.networkDao = networkDao;
        this.provider = provider;
        this.schedulers = schedulers;
        this.connectivityStatus = connectivityStatus;
        this.secureStorageManager = secureStorageManager;
        this.localeService = localeService;
        this.featureFlags = featureFlags;
        this.userSession = userSession;
    }

    public static SelvoDorPresenter proxyProvideSessionStore(RailTicketsModule instance, Provider<NetworkDao> networkDao, Provider<RailApi> provider, Provider<SchedulerProvider> schedulers, Provider<NetworkConnectivity> connectivityStatus, Provider<SecureStorageManager> secureStorageManager, Provider<ResourceProvider> localeService, Provider<FeatureFlags> featureFlags, Provider<UserSession> userSession) {
        // Resolves the providers left to right, networkDao first and userSession last, before
        // anything reaches the module; a provider that throws ends the call before the module is
        // asked.
        return provideSessionStore(instance, networkDao.get(), provider.get(), schedulers.get(), connectivityStatus.get(), secureStorageManager.get(), localeService.get(), featureFlags.get(), userSession.get());
    }

    public static SessionStoreFactory create(RailTicketsModule module, Provider<NetworkDao> networkDao, Provider<RailApi> provider, Provider<SchedulerProvider> schedulers, Provider<NetworkConnectivity> connectivityStatus, Provider<SecureStorageManager> secureStorageManager, Provider<ResourceProvider> localeService, Provider<FeatureFlags> featureFlags, Provider<UserSession> userSession) {
        return new SessionStoreFactory(module, networkDao, provider, schedulers, connectivityStatus, secureStorageManager, localeService, featureFlags, userSession);
    }

    public static SelvoDorPresenter provideSessionStore(RailTicketsModule instance, NetworkDao networkDao, RailApi provider, SchedulerProvider schedulers, NetworkConnectivity connectivityStatus, SecureStorageManager secureStorageManager, ResourceProvider localeService, FeatureFlags featureFlags, UserSession userSession) {
        // The eight values go to provideRepository in the order they were resolved; parameter
        // names differ from the module's, but the types fix each position.
        return Preconditions.checkNotNull(instance.provideRepository(networkDao, provider, schedulers, connectivityStatus, secureStorageManager, localeService, featureFlags, userSession), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorPresenter get() {
        // Passes every stored provider, so each get yields whatever a fresh provideRepository call
        // returns.
        return proxyProvideSessionStore(this.module, this.networkDao, this.provider, this.schedulers, this.connectivityStatus, this.secureStorageManager, this.localeService, this.featureFlags, this.userSession);
    }
}
