/*
 * Dagger factory that supplies RailApi by giving a RailTicketRepository to
 * AppModule.provideNetworkManager, a module method whose name differs from the type it yields. Its
 * get calls resolve with the stored module and provider, resolve fetches the repository, and the
 * proxy calls the module and throws NullPointerException if the result is null.
 */
package app.di4;

import app.rail.net.RailApi;
import app.rail.net.RailTicketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RailApiFactory
implements Factory<RailApi> {
    private final AppModule module;
    /**
     * Its get runs on every RailApiFactory.get, so no repository is held between calls.
     */
    private final Provider<RailTicketRepository> railTicketRepositoryProvider;

    public RailApiFactory(AppModule appModule, Provider<RailTicketRepository> railTicketRepositoryProvider) {
        this.module = appModule;
        this.railTicketRepositoryProvider = railTicketRepositoryProvider;
    }

    public static RailApiFactory create(AppModule appModule, Provider<RailTicketRepository> railTicketRepositoryProvider) {
        return new RailApiFactory(appModule, railTicketRepositoryProvider);
    }

    public static RailApi resolve(AppModule appModule, Provider<RailTicketRepository> railTicketRepositoryProvider) {
        return RailApiFactory.proxyProvideRailApi(appModule, railTicketRepositoryProvider.get());
    }

    public static RailApi proxyProvideRailApi(AppModule appModule, RailTicketRepository railTicketRepository) {
        return Preconditions.checkNotNull(appModule.provideNetworkManager(railTicketRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RailApi get() {
        return RailApiFactory.resolve(this.module, this.railTicketRepositoryProvider);
    }
}
