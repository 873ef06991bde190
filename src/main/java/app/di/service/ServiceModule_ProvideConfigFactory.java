/*
 * Supplies an ObserveConfigUseCase produced by ServiceModule.provideGetFttTicketsUseCase from a
 * Context. get() passes the context provider to the static provideConfig, which resolves it. It
 * then hands the Context to proxyProvideConfig for the module call and the null check.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import app.wallet.usecase.ObserveConfigUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideConfigFactory implements Factory<ObserveConfigUseCase> {
    private final ServiceModule module;
    /**
     * Source of the Context, read once on each get() and not at construction.
     */
    private final Provider<Context> provider;

    public ServiceModule_ProvideConfigFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideConfigFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideConfigFactory(module, context);
    }

    public static ObserveConfigUseCase proxyProvideConfig(ServiceModule instance, Context application) {
        // The Context is passed straight through to the module without a null check of its own.
        return Preconditions.checkNotNull(instance.provideGetFttTicketsUseCase(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ObserveConfigUseCase get() {
        return provideConfig(module, provider);
    }

    public static ObserveConfigUseCase provideConfig(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideConfig(instance, provider.get());
    }
}
