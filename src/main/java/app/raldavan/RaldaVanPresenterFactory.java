/*
 * Creates a new ElviRiaPresenter on each get(). The SelvoDorView provider supplies the constructor
 * argument, and the four remaining providers feed the static setters of
 * RaldaVanPresenterMembersInjector, one field each. Every provider is asked for exactly one value
 * per presenter built.
 */
package app.raldavan;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import app.ticketing.NetworkHelper;
import elviria.update.SelvoDorView;

import features.NetworkConnectivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ElviRiaPresenter despite the class name; only the SelvoDorView goes to the
 * constructor, the rest are field-injected.
 */
public final class RaldaVanPresenterFactory implements Factory<ElviRiaPresenter> {
    /**
     * Despite its name, this supplies the SelvoDorView that becomes ElviRiaPresenter's constructor
     * argument.
     */
    private final Provider<SelvoDorView> apiProvider;
    /**
     * Supplies the NetworkHelper that injectTracker stores in the presenter.
     */
    private final Provider<NetworkHelper> trackerProvider;
    private final Provider<PreferencesManager> preferencesProvider;
    private final Provider<SecureStorageManager> secureStorageProvider;
    /**
     * Supplies the NetworkConnectivity that injectDataManager stores in the presenter.
     */
    private final Provider<NetworkConnectivity> dataProvider;

    public RaldaVanPresenterFactory(Provider<SelvoDorView> apiProvider, Provider<NetworkHelper> trackerProvider, Provider<PreferencesManager> preferencesProvider, Provider<SecureStorageManager> secureStorageProvider, Provider<NetworkConnectivity> dataProvider) {
        this.apiProvider = apiProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.dataProvider = dataProvider;
    }

    public static RaldaVanPresenterFactory create(Provider<SelvoDorView> apiProvider, Provider<NetworkHelper> trackerProvider, Provider<PreferencesManager> preferencesProvider, Provider<SecureStorageManager> secureStorageProvider, Provider<NetworkConnectivity> dataProvider) {
        return new RaldaVanPresenterFactory(apiProvider, trackerProvider, preferencesProvider, secureStorageProvider, dataProvider);
    }

    public static ElviRiaPresenter newInstance(Provider<SelvoDorView> apiProvider, Provider<NetworkHelper> trackerProvider, Provider<PreferencesManager> preferencesProvider, Provider<SecureStorageManager> secureStorageProvider, Provider<NetworkConnectivity> dataProvider) {
        ElviRiaPresenter instance = new ElviRiaPresenter(apiProvider.get());
        // Field injection follows construction, so these four values are still unset while
        // ElviRiaPresenter's constructor runs. Code that uses them must run after newInstance
        // returns.
        RaldaVanPresenterMembersInjector.injectTracker(instance, trackerProvider.get());
        RaldaVanPresenterMembersInjector.injectPreferences(instance, preferencesProvider.get());
        RaldaVanPresenterMembersInjector.injectSecureStorage(instance, secureStorageProvider.get());
        RaldaVanPresenterMembersInjector.injectDataManager(instance, dataProvider.get());
        return instance;
    }

    @Override
    public ElviRiaPresenter get() {
        // Each call builds a separate presenter. Its dependencies are shared only if their
        // providers return shared instances.
        return newInstance(apiProvider, trackerProvider, preferencesProvider, secureStorageProvider, dataProvider);
    }
}
