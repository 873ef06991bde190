/*
 * Holds a single static helper that builds the PlanViewModel through
 * ServiceModule.provideViewModel. It passes in a JalviTorViewModel, preferences, search and offer
 * use cases, Pidd and wallet use cases, mappers, analytics, account and marketing services, remote
 * config values, a dispatcher provider and a BaseViewModel. The class is abstract and has no
 * instances, so callers must resolve each dependency themselves before calling provideRoot.
 */
package app.di.service;

import app.jalvitor.JalviTorViewModel;
import app.jalvitor.PlanViewModel;
import app.journey3.GetOfferUseCase;
import app.journey3.SearchTicketsInteractor;
import app.pidd.usecase.ObservePiddUseCase;
import app.pidd.usecase.RefreshPiddUseCase;
import app.rx.DispatcherProvider;
import app.tickets.fttresources.FttTicketMapper;
import app.tickets.fttresources.PiddResponseMapper;
import app.tickets.fttresources.UnifiedTicketMapper;
import app.wallet.usecase.ClearDatabaseUseCase;
import app.wallet.usecase.ClearWalletUseCase;
import app.wallet.usecase.ObserveConfigUseCase;
import app.wallet.usecase.ObserveTicketUseCase;
import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.persistence.PreferencesManager;
import marketing.MarketingCloudSdkWrapper;
import app.pidd.config.PiddConfigs;
import account.AccountService;
import searchanalytics.SearchAnalytics;
import ticket.storage.RemoteConfigValues;
import fttanalytics.FttTicketAnalytics;
import app.pidd.analytics.PiddAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceModule_ProvideRootFactory implements Factory<PlanViewModel> {

    /**
     * All twenty-two dependencies reach provideViewModel in exactly the order they are declared
     * here, so adding or reordering one means changing both lists together. A null result throws
     * NullPointerException with this message.
     */
    public static PlanViewModel provideRoot(ServiceModule instance, JalviTorViewModel appState, PreferencesManager preferences, SearchAnalytics plan, SearchTicketsInteractor searchTickets, GetOfferUseCase getOfferUseCase, PiddResponseMapper piddMapper, ObservePiddUseCase observePidd, RefreshPiddUseCase refreshPidd, PiddConfigs piddEvents, PiddAnalytics piddAnalytics, ObserveConfigUseCase observeConfig, ClearWalletUseCase clearWallet, FttTicketMapper ticketMapper, ObserveTicketUseCase observeTicket, DispatcherProvider dispatcherProvider, UnifiedTicketMapper unifiedTicketMapper, FttTicketAnalytics network, AccountService accountService, MarketingCloudSdkWrapper marketingCloudSdkWrapper, RemoteConfigValues remoteConfig, BaseViewModel baseViewModel, ClearDatabaseUseCase clearDatabaseUseCase) {
        return Preconditions.checkNotNull(instance.provideViewModel(appState, preferences, plan, searchTickets, getOfferUseCase, piddMapper, observePidd, refreshPidd, piddEvents, piddAnalytics, observeConfig, clearWallet, ticketMapper, observeTicket, dispatcherProvider, unifiedTicketMapper, network, accountService, marketingCloudSdkWrapper, remoteConfig, baseViewModel, clearDatabaseUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
