/*
 * Factory in Dagger's shape that yields the Interceptor ServiceModule.createApiService makes from
 * an AuthConfig. get() goes through createProvided, which reads the AuthConfig provider and passes
 * the value to provideApiService. The static methods let other graph code build the same value
 * without an instance, and nothing here caches a result.
 */
package app.di4;

import auth.AuthConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Creates Interceptor from an AuthConfig through ServiceModule.
 */
public final class CreateApiServiceFactory implements Factory<Interceptor> {
    /**
     * Both fields are fixed at construction; only the provider's value is read again on each
     * get().
     */
    private final ServiceModule module;
    private final Provider<AuthConfig> authConfig;

    public CreateApiServiceFactory(ServiceModule module, Provider<AuthConfig> authConfig) {
        this.module = module;
        this.authConfig = authConfig;
    }

    /**
     * Same as the constructor, offered in static form for graph code that builds factories by
     * method.
     */
    public static CreateApiServiceFactory create(ServiceModule module, Provider<AuthConfig> authConfig) {
        return new CreateApiServiceFactory(module, authConfig);
    }

    public static Interceptor createProvided(ServiceModule module, Provider<AuthConfig> authConfig) {
        // AuthConfig is resolved on each get(), so a new service is made per call unless the
        // binding is scoped.
        return provideApiService(module, authConfig.get());
    }

    public static Interceptor provideApiService(ServiceModule serviceModule, AuthConfig authConfig) {
        // Throws if the module returns null.
        return Preconditions.checkNotNull(serviceModule.createApiService(authConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every get() runs the module method again over the current AuthConfig.
     */
    @Override
    public Interceptor get() {
        return createProvided(this.module, this.authConfig);
    }
}
