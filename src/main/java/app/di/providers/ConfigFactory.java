/*
 * Supplies TicketSearchCallbacks from the RailTicketsModule alone, with no other dependencies.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import journey.TicketSearchCallbacks;

public final class ConfigFactory implements Factory<TicketSearchCallbacks> {
    private final RailTicketsModule module;

    public ConfigFactory(RailTicketsModule module) {
        this.module = module;
    }

    public static TicketSearchCallbacks proxyProvideSessionConfig(RailTicketsModule instance) {
        return provideSessionConfig(instance);
    }

    public static ConfigFactory create(RailTicketsModule module) {
        return new ConfigFactory(module);
    }

    public static TicketSearchCallbacks provideSessionConfig(RailTicketsModule instance) {
        // The value comes from the module's provideDefaultModel; a null return throws a
        // NullPointerException with this message, so callers never receive null.
        return Preconditions.checkNotNull(instance.provideDefaultModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketSearchCallbacks get() {
        // Calls the module anew on each get, so whether instances repeat depends on the module.
        return proxyProvideSessionConfig(this.module);
    }
}
