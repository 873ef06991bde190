/*
 * Needs only the RailTicketsModule; every get goes through the static proxy and provide methods,
 * which let callers obtain the listener without keeping a factory instance.
 */
package app.di.providers;

import app.tickets.journeyselection.JourneySelvoDorListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the JourneySelvoDorListener from the module's provideTicketsParentController.
 */
public final class JourneySelectionListenerFactory implements Factory<JourneySelvoDorListener> {
    private final RailTicketsModule module;

    public JourneySelectionListenerFactory(RailTicketsModule module) {
        this.module = module;
    }

    public static JourneySelvoDorListener proxyProvideTicketsParentController(RailTicketsModule instance) {
        return provideTicketsParentController(instance);
    }

    public static JourneySelectionListenerFactory create(RailTicketsModule module) {
        return new JourneySelectionListenerFactory(module);
    }

    public static JourneySelvoDorListener provideTicketsParentController(RailTicketsModule instance) {
        // The module's result is checked before it is returned: null throws a NullPointerException
        // with this message rather than being injected.
        return Preconditions.checkNotNull(instance.provideTicketsParentController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JourneySelvoDorListener get() {
        // Nothing is cached here, so each get asks the module again.
        return proxyProvideTicketsParentController(this.module);
    }
}
