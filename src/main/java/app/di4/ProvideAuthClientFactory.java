/*
 * Dagger Factory for an okhttp3 Authenticator built by ServiceModule.createAuthClient. The
 * AuthInterceptor is resolved from its provider only inside createProvided. The result is then
 * checked for null, and the factory caches nothing. So each get() yields whatever createAuthClient
 * returns for the interceptor the provider gives at that moment.
 */
package app.di4;

import app.auth.AuthInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Authenticator;

/**
 * Builds Authenticator from an AuthInterceptor, the same type SecureStorageBundleFactory produces.
 */
public final class ProvideAuthClientFactory implements Factory<Authenticator> {
    private final ServiceModule module;
    /**
     * Unresolved until createProvided runs; the interceptor's lifetime is decided by this
     * provider.
     */
    private final Provider<AuthInterceptor> authInterceptor;

    public ProvideAuthClientFactory(ServiceModule serviceModule, Provider<AuthInterceptor> provider) {
        this.module = serviceModule;
        this.authInterceptor = provider;
    }

    public static ProvideAuthClientFactory create(ServiceModule module, Provider<AuthInterceptor> authInterceptor) {
        return new ProvideAuthClientFactory(module, authInterceptor);
    }

    public static Authenticator createProvided(ServiceModule module, Provider<AuthInterceptor> authInterceptor) {
        // The interceptor is fetched on every call, then handed on.
        return provideAuthClient(module, authInterceptor.get());
    }

    public static Authenticator provideAuthClient(ServiceModule serviceModule, AuthInterceptor authInterceptor) {
        // checkNotNull returns its argument when it is non-null, so the module's result is
        // returned directly; a null throws NullPointerException.
        return Preconditions.checkNotNull(serviceModule.createAuthClient(authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Authenticator get() {
        // Repeats the module call on each get().
        return createProvided(this.module, this.authInterceptor);
    }
}
