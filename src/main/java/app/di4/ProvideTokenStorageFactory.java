/*
 * Dagger Factory for TokenStorage, obtained from ServiceModule.createAuthStorage with no other
 * inputs. SecureStorageBundleFactory takes a TokenStorage provider. Each get() calls the module
 * again and rejects null.
 */
package app.di4;

import auth.TokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTokenStorageFactory implements Factory<TokenStorage> {
    private final ServiceModule module;

    public ProvideTokenStorageFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static ProvideTokenStorageFactory create(ServiceModule serviceModule) {
        return new ProvideTokenStorageFactory(serviceModule);
    }

    public static TokenStorage createProvided(ServiceModule serviceModule) {
        return provideTokenStorage(serviceModule);
    }

    public static TokenStorage provideTokenStorage(ServiceModule serviceModule) {
        // The module method createAuthStorage is the source of the TokenStorage.
        TokenStorage authStorage = serviceModule.createAuthStorage();
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNull(authStorage, "Cannot return null from a non-@Nullable @Provides method");
        return authStorage;
    }

    @Override
    public TokenStorage get() {
        // Delegates each time; nothing is cached.
        return createProvided(this.module);
    }
}
