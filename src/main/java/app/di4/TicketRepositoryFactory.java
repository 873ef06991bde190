/*
 * Dagger factory that builds the TicketRepository from five dependencies: secure storage, the
 * ticket-observing use case, a dispatcher provider, a flavour provider and a ticket attributes
 * mapper. Its get hands the stored module and providers to resolve, which calls each provider's
 * get once, in that order, and passes the values to the proxy. The proxy asks
 * AppModule.provideTicketRepository to build the repository and throws NullPointerException with
 * the shown message on null. No repository is cached here, so each get builds through the module
 * again.
 */
package app.di4;

import app.config2.FlavourProvider;
import app.ticket.mapping.TicketAttributesMapper;
import app.rx.DispatcherProvider;
import tickets.TicketRepository;
import app.wallet.usecase.ObserveTicketUseCase;
import com.selridex.app.persistence.SecureStorageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketRepositoryFactory
implements Factory<TicketRepository> {
    private final AppModule module;
    /**
     * Named storageProvider, but like the other fields it is a Provider whose get is called once
     * per build.
     */
    private final Provider<SecureStorageManager> storageProvider;
    private final Provider<ObserveTicketUseCase> observeTicketUseCaseProvider;
    private final Provider<DispatcherProvider> dispatcherProviderProvider;
    private final Provider<FlavourProvider> flavourProviderProvider;
    private final Provider<TicketAttributesMapper> ticketAttributesMapperProvider;

    /**
     * Stores the providers without calling them.
     */
    public TicketRepositoryFactory(AppModule appModule, Provider<SecureStorageManager> storageProvider, Provider<ObserveTicketUseCase> observeTicketUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<TicketAttributesMapper> ticketAttributesMapperProvider) {
        this.module = appModule;
        this.storageProvider = storageProvider;
        this.observeTicketUseCaseProvider = observeTicketUseCaseProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.flavourProviderProvider = flavourProviderProvider;
        this.ticketAttributesMapperProvider = ticketAttributesMapperProvider;
    }

    public static TicketRepositoryFactory create(AppModule appModule, Provider<SecureStorageManager> storageProvider, Provider<ObserveTicketUseCase> observeTicketUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<TicketAttributesMapper> ticketAttributesMapperProvider) {
        return new TicketRepositoryFactory(appModule, storageProvider, observeTicketUseCaseProvider, dispatcherProviderProvider, flavourProviderProvider, ticketAttributesMapperProvider);
    }

    public static TicketRepository resolve(AppModule appModule, Provider<SecureStorageManager> storageProvider, Provider<ObserveTicketUseCase> observeTicketUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<TicketAttributesMapper> ticketAttributesMapperProvider) {
        // Evaluation runs left to right: storage, use case, dispatcher, flavour, then mapper; if
        // one throws, later ones are not asked.
        return TicketRepositoryFactory.proxyProvideTicketRepository(appModule, storageProvider.get(), observeTicketUseCaseProvider.get(), dispatcherProviderProvider.get(), flavourProviderProvider.get(), ticketAttributesMapperProvider.get());
    }

    public static TicketRepository proxyProvideTicketRepository(AppModule appModule, SecureStorageManager secureStorageManager, ObserveTicketUseCase observeTicketUseCase, DispatcherProvider dispatcherProvider, FlavourProvider flavourProvider, TicketAttributesMapper ticketAttributesMapper) {
        // Arguments go to provideTicketRepository in the same order as this method's parameters.
        return Preconditions.checkNotNull(appModule.provideTicketRepository(secureStorageManager, observeTicketUseCase, dispatcherProvider, flavourProvider, ticketAttributesMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketRepository get() {
        // Delegates to the static resolve, so instance and static callers build the same way.
        return TicketRepositoryFactory.resolve(this.module, this.storageProvider, this.observeTicketUseCaseProvider, this.dispatcherProviderProvider, this.flavourProviderProvider, this.ticketAttributesMapperProvider);
    }
}
