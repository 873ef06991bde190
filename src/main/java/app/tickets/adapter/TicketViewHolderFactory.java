/*
 * Dagger factory that builds a TicketAdapter from four injected providers; get and the static
 * provide method both construct the adapter, resolving each provider at call time.
 */
package app.tickets.adapter;

import app.config2.AndroidResourcesProvider;
import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.ticket.mapping.RefreshLabelSource;

public final class TicketViewHolderFactory implements dagger.internal.Factory<TicketAdapter> {
    private final javax.inject.Provider<RefreshLabelSource> repository;
    private final javax.inject.Provider<FlavourProvider> config;
    private final javax.inject.Provider<RemoteConfigProvider> settings;
    private final javax.inject.Provider<AndroidResourcesProvider> clock;

    public TicketViewHolderFactory(javax.inject.Provider<RefreshLabelSource> repository, javax.inject.Provider<FlavourProvider> config, javax.inject.Provider<RemoteConfigProvider> settings, javax.inject.Provider<AndroidResourcesProvider> clock) {
        this.repository = repository;
        this.config = config;
        this.settings = settings;
        this.clock = clock;
    }

    /**
     * Returns a new factory over the given providers without calling any of them.
     */
    public static TicketViewHolderFactory create(javax.inject.Provider<RefreshLabelSource> repository, javax.inject.Provider<FlavourProvider> config, javax.inject.Provider<RemoteConfigProvider> settings, javax.inject.Provider<AndroidResourcesProvider> clock) {
        return new TicketViewHolderFactory(repository, config, settings, clock);
    }

    public static TicketAdapter provide(javax.inject.Provider<RefreshLabelSource> repository, javax.inject.Provider<FlavourProvider> config, javax.inject.Provider<RemoteConfigProvider> settings, javax.inject.Provider<AndroidResourcesProvider> clock) {
        // Arguments are passed by position, so this order must match the TicketAdapter
        // constructor's parameters. Each provider's get is called once per adapter built.
        return new TicketAdapter(
                repository.get(),
                config.get(),
                settings.get(),
                clock.get()
        );
    }

    @Override
    public TicketAdapter get() {
        // Each call builds a new TicketAdapter; this factory caches no instance.
        return provide(repository, config, settings, clock);
    }
}
