/*
 * Backed by the VellaTiaModule and a VellaTiaAnalyticsImpl provider. get runs the proxy, which
 * resolves the impl, and then provideBikeAnalytics, which asks the module and checks the result.
 * The static methods let callers reuse this path with their own module and provider.
 */
package app.di.vellatia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics.VellaTiaAnalytics;
import analytics.VellaTiaAnalyticsImpl;

/**
 * Exposes VellaTiaAnalyticsImpl as VellaTiaAnalytics through the module.
 */
public final class BikeAnalyticsFactory implements Factory<VellaTiaAnalytics> {
    private final VellaTiaModule module;
    private final Provider<VellaTiaAnalyticsImpl> provider;

    public BikeAnalyticsFactory(VellaTiaModule module, Provider<VellaTiaAnalyticsImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BikeAnalyticsFactory create(VellaTiaModule module, Provider<VellaTiaAnalyticsImpl> provider) {
        return new BikeAnalyticsFactory(module, provider);
    }

    public static VellaTiaAnalytics provideBikeAnalytics(VellaTiaModule instance, VellaTiaAnalyticsImpl impl) {
        // A null from the module throws a NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(instance.provideBikeAnalytics(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VellaTiaAnalytics proxyProvideBikeAnalytics(VellaTiaModule instance, Provider<VellaTiaAnalyticsImpl> provider) {
        // The impl is resolved anew on each call, so any sharing comes from that provider's scope.
        return provideBikeAnalytics(instance, provider.get());
    }

    @Override
    public VellaTiaAnalytics get() {
        return proxyProvideBikeAnalytics(this.module, this.provider);
    }
}
