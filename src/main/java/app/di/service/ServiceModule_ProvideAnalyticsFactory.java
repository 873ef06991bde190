/*
 * Supplies a ClearDatabaseUseCase built by ServiceModule.provideClearDatabaseUseCase from a
 * Context. get() passes the stored context provider to the static provideAnalytics, which resolves
 * the Context. It then hands the Context to proxyProvideAnalytics for the module call and the null
 * check.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import app.wallet.usecase.ClearDatabaseUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAnalyticsFactory implements Factory<ClearDatabaseUseCase> {
    private final ServiceModule module;
    /**
     * Read on each get(), so the use case receives whatever Context the provider supplies at that
     * moment.
     */
    private final Provider<Context> provider;

    public ServiceModule_ProvideAnalyticsFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideAnalyticsFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideAnalyticsFactory(module, context);
    }

    public static ClearDatabaseUseCase proxyProvideAnalytics(ServiceModule instance, Context application) {
        return Preconditions.checkNotNull(instance.provideClearDatabaseUseCase(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ClearDatabaseUseCase get() {
        return provideAnalytics(module, provider);
    }

    public static ClearDatabaseUseCase provideAnalytics(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideAnalytics(instance, provider.get());
    }
}
