/*
 * Supplies TicketSearchCallbacks from ServiceModule.provideTicketBookingAnalytics and needs no
 * other dependencies. get() and the static helpers all finish in proxyProvideClock.
 */
package app.di.service;

import journey.TicketSearchCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideClockFactory implements Factory<TicketSearchCallbacks> {
    private final ServiceModule module;

    public ServiceModule_ProvideClockFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceModule_ProvideClockFactory create(ServiceModule module) {
        return new ServiceModule_ProvideClockFactory(module);
    }

    public static TicketSearchCallbacks proxyProvideClock(ServiceModule instance) {
        // The module is asked again on each call, so whether calls share an instance depends on
        // provideTicketBookingAnalytics. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideTicketBookingAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketSearchCallbacks get() {
        return provideClock(module);
    }

    public static TicketSearchCallbacks provideClock(ServiceModule instance) {
        return proxyProvideClock(instance);
    }
}
