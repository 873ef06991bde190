package app.tickets.adapter;

import app.config2.AndroidResourcesProvider;
import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.ticket.mapping.RefreshLabelSource;

/**
 * Injection factory producing a TicketAdapter from four providers; each get() builds a new adapter
 * from fresh provider values.
 */
public final class TicketViewHolderFactory implements v60.d_2<TicketAdapter> {
    private final w70.a_2<RefreshLabelSource> repository;
    private final w70.a_2<FlavourProvider> config;
    private final w70.a_2<RemoteConfigProvider> settings;
    private final w70.a_2<AndroidResourcesProvider> clock;

    public TicketViewHolderFactory(w70.a_2<RefreshLabelSource> repository, w70.a_2<FlavourProvider> config, w70.a_2<RemoteConfigProvider> settings, w70.a_2<AndroidResourcesProvider> clock) {
        this.repository = repository;
        this.config = config;
        this.settings = settings;
        this.clock = clock;
    }

    public static TicketViewHolderFactory create(w70.a_2<RefreshLabelSource> repository, w70.a_2<FlavourProvider> config, w70.a_2<RemoteConfigProvider> settings, w70.a_2<AndroidResourcesProvider> clock) {
        return new TicketViewHolderFactory(repository, config, settings, clock);
    }

    /**
     * Reads each provider once and passes the values positionally in the order the TicketAdapter
     * constructor takes them.
     */
    public static TicketAdapter provide(w70.a_2<RefreshLabelSource> repository, w70.a_2<FlavourProvider> config, w70.a_2<RemoteConfigProvider> settings, w70.a_2<AndroidResourcesProvider> clock) {
        return new TicketAdapter(
                repository.get(),
                config.get(),
                settings.get(),
                clock.get()
        );
    }

    @Override
    public TicketAdapter get() {
        return provide(repository, config, settings, clock);
    }
}
