/*
 * Supplies FttTicketAnalytics from ServiceModule.provideFttTicketAnalytics, built from a Context
 * taken from the injected provider. get() calls the static provideNetwork, which resolves the
 * Context and forwards it to proxyProvideNetwork. There the module is invoked, and a null result
 * throws NullPointerException.
 */
package app.di.service;

import android.content.Context;
import javax.inject.Provider;
import fttanalytics.FttTicketAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideNetworkFactory implements Factory<FttTicketAnalytics> {
    private final ServiceModule module;
    private final Provider<Context> provider;

    public ServiceModule_ProvideNetworkFactory(ServiceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceModule_ProvideNetworkFactory create(ServiceModule module, Provider<Context> context) {
        return new ServiceModule_ProvideNetworkFactory(module, context);
    }

    public static FttTicketAnalytics proxyProvideNetwork(ServiceModule instance, Context application) {
        return Preconditions.checkNotNull(instance.provideFttTicketAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FttTicketAnalytics get() {
        // Each call reads the provider and calls the module again; the factory stores neither the
        // Context nor the result.
        return provideNetwork(module, provider);
    }

    public static FttTicketAnalytics provideNetwork(ServiceModule instance, Provider<Context> provider) {
        return proxyProvideNetwork(instance, provider.get());
    }
}
