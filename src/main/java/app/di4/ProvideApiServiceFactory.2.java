package app.di4;

import auth.AuthConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates p90.w_2 from an AuthConfig through ServiceModule.
 */
public final class ProvideApiServiceFactory implements Factory<p90.w_2> {
    private final ServiceModule module;
    private final Provider<AuthConfig> authConfig;

    public ProvideApiServiceFactory(ServiceModule module, Provider<AuthConfig> authConfig) {
        this.module = module;
        this.authConfig = authConfig;
    }

    public static ProvideApiServiceFactory create(ServiceModule module, Provider<AuthConfig> authConfig) {
        return new ProvideApiServiceFactory(module, authConfig);
    }

    public static p90.w_2 createProvided(ServiceModule module, Provider<AuthConfig> authConfig) {
        // AuthConfig is resolved on each get(), so a new service is made per call unless the
        // binding is scoped.
        return provideApiService(module, authConfig.get());
    }

    public static p90.w_2 provideApiService(ServiceModule serviceModule, AuthConfig authConfig) {
        // Throws if the module returns null.
        return Preconditions.checkNotNull(serviceModule.createApiService(authConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p90.w_2 get() {
        return createProvided(this.module, this.authConfig);
    }
}
