/*
 * Dagger factory that builds an AuthDaoImpl from a SecureStorageManager and a CookieHelper, each
 * obtained from its Provider. The instance get() delegates to the static provide, which performs
 * the actual construction.
 */
package auth;

import app.auth.CookieHelper;

import javax.inject.Provider;

import com.selridex.app.persistence.SecureStorageManager;

import dagger.internal.Factory;

public final class UserSessionProvider implements Factory<AuthDaoImpl> {
    private final Provider<SecureStorageManager> secureStorageProvider;
    private final Provider<CookieHelper> preferenceProvider;

    public UserSessionProvider(Provider<SecureStorageManager> secureStorageProvider, Provider<CookieHelper> preferenceProvider) {
        this.secureStorageProvider = secureStorageProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static UserSessionProvider create(Provider<SecureStorageManager> provider, Provider<CookieHelper> provider2) {
        return new UserSessionProvider(provider, provider2);
    }

    /**
     * Calls get() on both providers and constructs a new AuthDaoImpl on every invocation, so this
     * factory caches nothing itself.
     */
    public static AuthDaoImpl provide(Provider<SecureStorageManager> provider, Provider<CookieHelper> provider2) {
        return new AuthDaoImpl(provider.get(), provider2.get());
    }

    @Override
    public AuthDaoImpl get() {
        return provide(secureStorageProvider, preferenceProvider);
    }
}
