/*
 * Supplies PiddConfigs from ServiceModule.providePiddConfig, which receives a Context from the
 * injected provider. get() hands the provider to the static provideEvents, which resolves it. It
 * then calls proxyProvideEvents for the module call and the null check.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import app.pidd.config.PiddConfigs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideEventsFactory implements Factory<PiddConfigs> {
    private final ServiceModule module;
    /**
     * Only the get() path reads it; the proxy method takes a Context that has already been
     * resolved.
     */
    private final Provider<Context> provider;

    public ServiceModule_ProvideEventsFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideEventsFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideEventsFactory(module, context);
    }

    public static PiddConfigs proxyProvideEvents(ServiceModule instance, Context application) {
        return Preconditions.checkNotNull(instance.providePiddConfig(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PiddConfigs get() {
        return provideEvents(module, provider);
    }

    public static PiddConfigs provideEvents(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideEvents(instance, provider.get());
    }
}
