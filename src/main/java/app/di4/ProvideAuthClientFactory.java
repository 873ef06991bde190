package app.di4;

import auth.AuthInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds p90.b_2 from an AuthInterceptor, the same type SecureStorageBundleFactory produces.
 */
public final class ProvideAuthClientFactory implements Factory<p90.b_2> {
    private final ServiceModule module;
    private final Provider<AuthInterceptor> authInterceptor;

    public ProvideAuthClientFactory(ServiceModule serviceModule, Provider<AuthInterceptor> provider) {
        this.module = serviceModule;
        this.authInterceptor = provider;
    }

    public static ProvideAuthClientFactory create(ServiceModule module, Provider<AuthInterceptor> authInterceptor) {
        return new ProvideAuthClientFactory(module, authInterceptor);
    }

    public static p90.b_2 createProvided(ServiceModule module, Provider<AuthInterceptor> authInterceptor) {
        // The interceptor is resolved per call before the module runs.
        return provideAuthClient(module, authInterceptor.get());
    }

    public static p90.b_2 provideAuthClient(ServiceModule serviceModule, AuthInterceptor authInterceptor) {
        // A null client from the module throws.
        return Preconditions.checkNotNull(serviceModule.createAuthClient(authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p90.b_2 get() {
        return createProvided(this.module, this.authInterceptor);
    }
}
