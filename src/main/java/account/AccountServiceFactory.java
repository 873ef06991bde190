/*
 * Builds MyAccountDao instances for Dagger by holding nine javax.inject Providers and resolving
 * all of them only when an instance is requested. get() and the static provideInstance share one
 * construction path, and create() is the static way to build the factory itself. Each
 * Provider.get() result is passed straight into the MyAccountDao constructor in a fixed order,
 * with no checks.
 */
package account;

import app.analytics7.AnalyticsManager;

import com.selridex.app.persistence.SecureStorageManager;

import app.auth.CookieHelper;

import app.myaccount.injection.FeatureFlags;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import app.remoteconfig.RemoteConfigNotifications;

import auth.UserSession;

/**
 * Implements Dagger's Factory<MyAccountDao>, so get() is the entry point the graph calls.
 */
public final class AccountServiceFactory implements Factory<MyAccountDao> {
    /**
     * Field names do not always match their Provider types; rely on the declared type to know
     * which dependency each one supplies.
     */
    private final Provider<AccountApiService> apiProvider;

    private final Provider<SecureStorageManager> secureStorageProvider;

    private final Provider<AnalyticsManager> cacheProvider;

    private final Provider<CookieHelper> analyticsProvider;

    private final Provider<Set<Command>> interceptorsProvider;

    private final Provider<Set<Object>> loggersProvider;

    private final Provider<FeatureFlags> clientProvider;

    private final Provider<UserSession> tokenProvider;

    private final Provider<RemoteConfigNotifications> configProvider;

    /**
     * Only stores the providers and resolves none of them, so building the factory triggers no
     * dependency creation.
     */
    public AccountServiceFactory(Provider<AccountApiService> apiProvider,
            Provider<SecureStorageManager> secureStorageProvider,
            Provider<AnalyticsManager> cacheProvider, Provider<CookieHelper> analyticsProvider,
            Provider<Set<Command>> interceptorsProvider, Provider<Set<Object>> loggersProvider,
            Provider<FeatureFlags> clientProvider, Provider<UserSession> tokenProvider,
            Provider<RemoteConfigNotifications> configProvider) {
        this.apiProvider = apiProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.loggersProvider = loggersProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
    }

    /**
     * Delegates to provideInstance, so every call runs `new MyAccountDao`; whether the
     * dependencies inside are shared depends on each Provider's scope.
     */
    @Override
    public MyAccountDao get() {
        return provideInstance(apiProvider, secureStorageProvider, cacheProvider, analyticsProvider, interceptorsProvider, loggersProvider, clientProvider, tokenProvider, configProvider);
    }

    /**
     * Static counterpart of the constructor, taking the same nine providers in the same order.
     */
    public static AccountServiceFactory create(Provider<AccountApiService> apiProvider,
            Provider<SecureStorageManager> secureStorageProvider,
            Provider<AnalyticsManager> cacheProvider, Provider<CookieHelper> analyticsProvider,
            Provider<Set<Command>> interceptorsProvider, Provider<Set<Object>> loggersProvider,
            Provider<FeatureFlags> clientProvider, Provider<UserSession> tokenProvider,
            Provider<RemoteConfigNotifications> configProvider) {
        return new AccountServiceFactory(apiProvider, secureStorageProvider, cacheProvider, analyticsProvider, interceptorsProvider, loggersProvider, clientProvider, tokenProvider, configProvider);
    }

    /**
     * Static so it can be used without a factory instance; the argument order must match the
     * MyAccountDao constructor.
     */
    public static MyAccountDao provideInstance(Provider<AccountApiService> apiProvider,
            Provider<SecureStorageManager> secureStorageProvider,
            Provider<AnalyticsManager> cacheProvider, Provider<CookieHelper> analyticsProvider,
            Provider<Set<Command>> interceptorsProvider, Provider<Set<Object>> loggersProvider,
            Provider<FeatureFlags> clientProvider, Provider<UserSession> tokenProvider,
            Provider<RemoteConfigNotifications> configProvider) {
        // Calls get() on each provider at this moment and passes the results positionally, so
        // reordering these arguments would hand the wrong dependency to the constructor.
        return new MyAccountDao(apiProvider.get(), secureStorageProvider.get(), cacheProvider.get(), analyticsProvider.get(), interceptorsProvider.get(), loggersProvider.get(), clientProvider.get(), tokenProvider.get(), configProvider.get());
    }
}
