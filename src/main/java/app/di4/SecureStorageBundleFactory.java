/*
 * Dagger Factory for an okhttp3 Authenticator built by ServiceModule.createApiClient. The factory
 * keeps four providers: the OkHttpClientBuilder, FeatureFlags, SecureStorageManager and
 * TokenStorage. On get() all four are resolved in that order and passed to the module, and a null
 * result is rejected. No result is stored, so each get() resolves every provider and calls the
 * module again. ConfigManagerFactory and ProvideTokenStorageFactory produce the FeatureFlags and
 * TokenStorage types used here.
 */
package app.di4;

import app.auth.OkHttpClientBuilder;
import app.config4.FeatureFlags;
import auth.TokenStorage;
import com.selridex.app.persistence.SecureStorageManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Authenticator;

/**
 * Builds Authenticator from four dependencies through ServiceModule.createApiClient.
 */
public final class SecureStorageBundleFactory implements Factory<Authenticator> {
    private final ServiceModule module;
    private final Provider<OkHttpClientBuilder> okHttpClientBuilder;
    /**
     * FeatureFlags provider; it may be ConfigManagerFactory, which yields this type.
     */
    private final Provider<FeatureFlags> featureFlags;
    private final Provider<SecureStorageManager> secureStorageManager;
    /**
     * TokenStorage provider; it may be ProvideTokenStorageFactory, which yields this type.
     */
    private final Provider<TokenStorage> tokenStorage;

    /**
     * provider through provider4 map to the fields in declaration order; each has a distinct type
     * parameter, so a swap is a compile error.
     */
    public SecureStorageBundleFactory(ServiceModule serviceModule, Provider<OkHttpClientBuilder> provider, Provider<FeatureFlags> provider2, Provider<SecureStorageManager> provider3, Provider<TokenStorage> provider4) {
        this.module = serviceModule;
        this.okHttpClientBuilder = provider;
        this.featureFlags = provider2;
        this.secureStorageManager = provider3;
        this.tokenStorage = provider4;
    }

    public static SecureStorageBundleFactory create(ServiceModule module, Provider<OkHttpClientBuilder> okHttpClientBuilder, Provider<FeatureFlags> featureFlags, Provider<SecureStorageManager> secureStorageManager, Provider<TokenStorage> tokenStorage) {
        return new SecureStorageBundleFactory(module, okHttpClientBuilder, featureFlags, secureStorageManager, tokenStorage);
    }

    public static Authenticator createProvided(ServiceModule module, Provider<OkHttpClientBuilder> okHttpClientBuilder, Provider<FeatureFlags> featureFlags, Provider<SecureStorageManager> secureStorageManager, Provider<TokenStorage> tokenStorage) {
        // Providers run left to right, from okHttpClientBuilder to tokenStorage; an exception in
        // one skips the later ones and the module call.
        return provideSecureStorage(module, okHttpClientBuilder.get(), featureFlags.get(), secureStorageManager.get(), tokenStorage.get());
    }

    public static Authenticator provideSecureStorage(ServiceModule serviceModule, OkHttpClientBuilder okHttpClientBuilder, FeatureFlags featureFlags, SecureStorageManager secureStorageManager, TokenStorage tokenStorage) {
        // checkNotNull returns its non-null argument, so this returns the Authenticator directly;
        // a null throws NullPointerException.
        return Preconditions.checkNotNull(serviceModule.createApiClient(okHttpClientBuilder, featureFlags, secureStorageManager, tokenStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Authenticator get() {
        // Passes the four stored providers in the order createProvided expects, so each call
        // rebuilds through the module.
        return createProvided(this.module, this.okHttpClientBuilder, this.featureFlags, this.secureStorageManager, this.tokenStorage);
    }
}
