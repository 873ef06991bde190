/*
 * Hands out the Context held by the ticket details module. get goes through provide and
 * provideInstance, which ask the module on each call and turn a null result into a
 * NullPointerException carrying the given message.
 */
package app.ticketdetails.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final TicketDetailsModule module;

    public ContextFactory(TicketDetailsModule module) {
        // Kept for the whole life of the factory; every get call goes back to this same module.
        this.module = module;
    }

    @Override
    public Context get() {
        return provide(module);
    }

    public static ContextFactory create(TicketDetailsModule module) {
        return new ContextFactory(module);
    }

    public static Context provide(TicketDetailsModule instance) {
        return provideInstance(instance);
    }

    public static Context provideInstance(TicketDetailsModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
