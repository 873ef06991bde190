/*
 * Supplies an ObservePiddUseCase from ServiceModule.provideObservePiddUseCase, feeding it a
 * Context from the injected provider. get() delegates to the static provideLogger, which resolves
 * the Context. It then passes the Context to proxyProvideLogger for the module call and the null
 * check.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import app.pidd.usecase.ObservePiddUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLoggerFactory implements Factory<ObservePiddUseCase> {
    private final ServiceModule module;
    private final Provider<Context> provider;

    public ServiceModule_ProvideLoggerFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideLoggerFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideLoggerFactory(module, context);
    }

    public static ObservePiddUseCase proxyProvideLogger(ServiceModule instance, Context application) {
        // Callers that already hold a Context can use this method directly and bypass the
        // provider.
        return Preconditions.checkNotNull(instance.provideObservePiddUseCase(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ObservePiddUseCase get() {
        return provideLogger(module, provider);
    }

    public static ObservePiddUseCase provideLogger(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideLogger(instance, provider.get());
    }
}
