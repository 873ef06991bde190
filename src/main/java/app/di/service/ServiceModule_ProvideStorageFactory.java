/*
 * Supplies RemoteConfigValues from ServiceModule.provideFttConfig, built from a Context taken from
 * the injected provider. get() passes the provider to the static provideStorage, which resolves
 * the Context and hands it to proxyProvideStorage. There the module runs, and a null result throws
 * NullPointerException.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import ticket.storage.RemoteConfigValues;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideStorageFactory implements Factory<RemoteConfigValues> {
    private final ServiceModule module;
    /**
     * Source of the Context, not read until get() is called.
     */
    private final Provider<Context> provider;

    public ServiceModule_ProvideStorageFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideStorageFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideStorageFactory(module, context);
    }

    public static RemoteConfigValues proxyProvideStorage(ServiceModule instance, Context application) {
        return Preconditions.checkNotNull(instance.provideFttConfig(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigValues get() {
        // Nothing is cached here: each call performs a new Context lookup and a new module call.
        return provideStorage(module, provider);
    }

    public static RemoteConfigValues provideStorage(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideStorage(instance, provider.get());
    }
}
