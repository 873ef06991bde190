/*
 * Supplies a RefreshPiddUseCase from ServiceModule.provideRefreshPiddUseCase, giving it a Context
 * taken from the injected provider. get() calls the static provideDisplay, which resolves the
 * Context and forwards it to proxyProvideDisplay. There the module is called, and a null result
 * throws NullPointerException.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import app.pidd.usecase.RefreshPiddUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideDisplayFactory implements Factory<RefreshPiddUseCase> {
    private final ServiceModule module;
    private final Provider<Context> provider;

    public ServiceModule_ProvideDisplayFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideDisplayFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideDisplayFactory(module, context);
    }

    public static RefreshPiddUseCase proxyProvideDisplay(ServiceModule instance, Context application) {
        return Preconditions.checkNotNull(instance.provideRefreshPiddUseCase(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefreshPiddUseCase get() {
        // Every get() performs a new Context lookup and module call; this factory stores nothing
        // between calls.
        return provideDisplay(module, provider);
    }

    public static RefreshPiddUseCase provideDisplay(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideDisplay(instance, provider.get());
    }
}
