/*
 * Dagger factory that binds SelectTicketTracking to SelectTicketTracker. Each get() reads the
 * tracker provider and runs the value through SelvoDorModule.provideSelvoDorBinder. Whether calls
 * share one tracker depends on that provider's scope, since this factory caches nothing.
 */
package quanoro;

import javax.inject.Provider;

import app.selectticket.ui.SelectTicketTracker;
import app.selectticket.ui.SelectTicketTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelvoDorModule_ProvideSelvoDorBinderFactory implements Factory<SelectTicketTracking> {
    private final SelvoDorModule module;
    private final Provider<SelectTicketTracker> provider;

    public SelvoDorModule_ProvideSelvoDorBinderFactory(SelvoDorModule module, Provider<SelectTicketTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SelvoDorModule_ProvideSelvoDorBinderFactory create(
            SelvoDorModule module, Provider<SelectTicketTracker> provider) {
        return new SelvoDorModule_ProvideSelvoDorBinderFactory(module, provider);
    }

    public static SelectTicketTracking newInstance(SelvoDorModule module, Provider<SelectTicketTracker> provider) {
        // The tracker is fetched before the module is called, so a failing provider throws before
        // the module runs.
        return proxyProvideSelvoDorBinder(module, provider.get());
    }

    public static SelectTicketTracking proxyProvideSelvoDorBinder(SelvoDorModule instance, SelectTicketTracker selectTicketTracker) {
        // Throws NullPointerException with this message if the result is null. That happens only
        // when the provider returned null, because the module hands the tracker back unchanged.
        return Preconditions.checkNotNull(instance.provideSelvoDorBinder(selectTicketTracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelectTicketTracking get() {
        return newInstance(module, provider);
    }
}
