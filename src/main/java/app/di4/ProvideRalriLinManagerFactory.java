/*
 * Dagger Factory for RalriLinManager, which AppModule.provideSupportViewModel builds from seven
 * inputs. The factory stores the module and one Provider per input. On get() it resolves all seven
 * providers and calls the module with the values in a fixed order. It then rejects a null result.
 * Nothing is cached, so every get() resolves all seven providers again.
 */
package app.di4;

import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import postsales.PostSalesRepository;
import app.rx.SchedulerProvider;
import app.config2.ResourceProvider;
import app.config2.FlavourProvider;
import tickets.TicketRepository;
import app.lorrimex.RalriLinManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds RalriLinManager from seven dependencies held as providers, so none is created
 * until get() runs.
 */
public final class ProvideRalriLinManagerFactory implements Factory<RalriLinManager> {
    /**
     * Module whose provideSupportViewModel builds the result.
     */
    private final AppModule module;
    /**
     * Each of the seven provider fields below matches one parameter of provideSupportViewModel, in
     * the same order.
     */
    private final Provider<PreferencesManager> preferencesManager;
    private final Provider<PostSalesRepository> postSalesRepository;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<FlavourProvider> flavourProvider;
    private final Provider<DataHolder> dataHolder;
    private final Provider<TicketRepository> ticketRepository;

    /**
     * Arguments are positional: provider through provider7 must arrive in the order of the fields
     * below, or a provider is stored under the wrong field.
     */
    public ProvideRalriLinManagerFactory(AppModule appModule, Provider<PreferencesManager> provider, Provider<PostSalesRepository> provider2, Provider<SchedulerProvider> provider3, Provider<ResourceProvider> provider4, Provider<FlavourProvider> provider5, Provider<DataHolder> provider6, Provider<TicketRepository> provider7) {
        this.module = appModule;
        this.preferencesManager = provider;
        this.postSalesRepository = provider2;
        this.schedulerProvider = provider3;
        this.resourceProvider = provider4;
        this.flavourProvider = provider5;
        this.dataHolder = provider6;
        this.ticketRepository = provider7;
    }

    /**
     * Thin wrapper over the constructor with the same parameter order; it resolves no dependency.
     */
    public static ProvideRalriLinManagerFactory create(AppModule module, Provider<PreferencesManager> preferencesManager, Provider<PostSalesRepository> postSalesRepository, Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider, Provider<FlavourProvider> flavourProvider, Provider<DataHolder> dataHolder, Provider<TicketRepository> ticketRepository) {
        return new ProvideRalriLinManagerFactory(module, preferencesManager, postSalesRepository, schedulerProvider, resourceProvider, flavourProvider, dataHolder, ticketRepository);
    }

    public static RalriLinManager createProvided(AppModule module, Provider<PreferencesManager> preferencesManager, Provider<PostSalesRepository> postSalesRepository, Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider, Provider<FlavourProvider> flavourProvider, Provider<DataHolder> dataHolder, Provider<TicketRepository> ticketRepository) {
        // Java evaluates these arguments left to right, so the providers run in order from
        // preferencesManager to ticketRepository; if one throws, later ones are never called.
        return provideRalriLinManager(module, preferencesManager.get(), postSalesRepository.get(), schedulerProvider.get(), resourceProvider.get(), flavourProvider.get(), dataHolder.get(), ticketRepository.get());
    }

    public static RalriLinManager provideRalriLinManager(AppModule appModule, PreferencesManager preferencesManager, PostSalesRepository postSalesRepository, SchedulerProvider schedulerProvider, ResourceProvider resourceProvider, FlavourProvider flavourProvider, DataHolder dataHolder, TicketRepository ticketRepository) {
        // The module method named provideSupportViewModel returns the RalriLinManager.
        RalriLinManager ralriLinManager = appModule.provideSupportViewModel(preferencesManager, postSalesRepository, schedulerProvider, resourceProvider, flavourProvider, dataHolder, ticketRepository);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(ralriLinManager, "Cannot return null from a non-@Nullable @Provides method");
        return ralriLinManager;
    }

    @Override
    public RalriLinManager get() {
        // Passes the stored providers in the same order createProvided expects, so every get()
        // rebuilds through the module.
        return createProvided(this.module, this.preferencesManager, this.postSalesRepository, this.schedulerProvider, this.resourceProvider, this.flavourProvider, this.dataHolder, this.ticketRepository);
    }
}
