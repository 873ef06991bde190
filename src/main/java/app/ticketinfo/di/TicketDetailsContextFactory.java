/*
 * Supplies the Context binding for the ticket-details info screen; the module returns its stored
 * activity as that context.
 */
package app.ticketinfo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketDetailsContextFactory implements Factory<Context> {
    private final TicketDetailsInfoModule module;


    public TicketDetailsContextFactory(TicketDetailsInfoModule module) {
        this.module = module;
    }

    public static TicketDetailsContextFactory create(TicketDetailsInfoModule module) {
        return new TicketDetailsContextFactory(module);
    }

    public static Context provideInstance(TicketDetailsInfoModule module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(TicketDetailsInfoModule instance) {
        // The same activity comes back on every call; a null activity makes checkNotNull throw a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
