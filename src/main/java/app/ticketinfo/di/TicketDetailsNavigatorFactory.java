/*
 * Supplies the TicketInfoCallback for the ticket-details info screen, which the module resolves to
 * its stored activity. get() and provideInstance both route through proxyProvideNavigation.
 */
package app.ticketinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ticketinfo.TicketInfoCallback;

public final class TicketDetailsNavigatorFactory implements Factory<TicketInfoCallback> {
    private final TicketDetailsInfoModule module;


    public TicketDetailsNavigatorFactory(TicketDetailsInfoModule module) {
        this.module = module;
    }

    public static TicketDetailsNavigatorFactory create(TicketDetailsInfoModule module) {
        return new TicketDetailsNavigatorFactory(module);
    }

    public static TicketInfoCallback provideInstance(TicketDetailsInfoModule module) {
        return proxyProvideNavigation(module);
    }

    public static TicketInfoCallback proxyProvideNavigation(TicketDetailsInfoModule instance) {
        // No object is created here; a null activity makes this throw a NullPointerException with
        // the given message.
        return Preconditions.checkNotNull(instance.provideNavigation(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketInfoCallback get() {
        return provideInstance(module);
    }
}
