/*
 * Supplies TicketDetailsPresenter instances to the dependency injection graph. It holds twenty-one
 * providers, one per constructor parameter. The constructor and create only store them, and get
 * hands them all to newInstance, which calls get on each provider once and passes the results to
 * the TicketDetailsPresenter constructor by position. A new presenter is therefore built on every
 * get call; whether its dependencies are shared depends on how each provider is bound. The same
 * parameter order runs through the fields, the constructor, create, get and newInstance, and must
 * stay identical in all of them.
 */
package app.reviewyourorder;

import android.content.Context;

import app.config2.AndroidResourcesProvider;
import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;

import javax.inject.Provider;

import app.rx.DispatcherProvider;
import app.rx.SchedulerProvider;

import postsales.PostSalesRepository;

import app.styles.WebViewManager;

import app.tickets.fttresources.UnifiedTicketMapper;

import app.welvidex.analytics.WelviDexAnalytics;

import app.wallet.usecase.AddTicketUseCase;
import app.wallet.usecase.DeleteTicketUseCase;
import app.wallet.usecase.ObserveTicketUseCase;
import app.wallet.usecase.ObserveTicketsUseCase;

import app.welvidex.CleanWelviDexActionsCacheUseCase;
import app.welvidex.GetWelviDexInfoUseCase;
import app.welvidex.GetWelviDexTicketLinkUseCase;
import app.welvidex.InvalidateWelviDexActionsCacheUseCase;

import dagger.internal.Factory;

import com.selridex.app.controller.BaseViewModel;

public final class TicketsScreenPresenter_Factory implements Factory<TicketDetailsPresenter> {
    /**
     * Fields are identified by their type parameters rather than their names: ticketService
     * supplies the ResourceProvider, ticketRouter the SchedulerProvider, priceFormatter the
     * PostSalesRepository, userSession the RemoteConfigProvider and ticketCache the
     * FlavourProvider.
     */
    private final Provider<ResourceProvider> ticketService;
    private final Provider<SchedulerProvider> ticketRouter;
    private final Provider<PostSalesRepository> priceFormatter;
    private final Provider<RemoteConfigProvider> userSession;
    private final Provider<FlavourProvider> ticketCache;
    /**
     * Supplies the TicketDetailsView contract with the post-sales tracking hooks, passed sixth to
     * the presenter.
     */
    private final Provider<TicketDetailsView> view;
    private final Provider<AndroidResourcesProvider> networkMonitor;
    /**
     * resourceProvider, localeProvider and configProvider supply ObserveTicketUseCase,
     * DeleteTicketUseCase and AddTicketUseCase; fareCalculator further down supplies
     * ObserveTicketsUseCase, whose name differs from the first only by its plural.
     */
    private final Provider<ObserveTicketUseCase> resourceProvider;
    private final Provider<DeleteTicketUseCase> localeProvider;
    private final Provider<AddTicketUseCase> configProvider;
    /**
     * ticketMapper supplies the DispatcherProvider and errorReporter the UnifiedTicketMapper, at
     * constructor positions eleven and twelve.
     */
    private final Provider<DispatcherProvider> ticketMapper;
    private final Provider<UnifiedTicketMapper> errorReporter;
    /**
     * paymentGateway, paymentRepository, voucherValidator and bookingCalculator supply the info,
     * ticket-link, invalidate-cache and clean-cache use cases, at constructor positions thirteen
     * to sixteen.
     */
    private final Provider<GetWelviDexInfoUseCase> paymentGateway;
    private final Provider<GetWelviDexTicketLinkUseCase> paymentRepository;
    private final Provider<InvalidateWelviDexActionsCacheUseCase> voucherValidator;
    private final Provider<CleanWelviDexActionsCacheUseCase> bookingCalculator;
    private final Provider<ObserveTicketsUseCase> fareCalculator;
    private final Provider<WelviDexAnalytics> featureToggles;
    private final Provider<WebViewManager> navigationHandler;
    private final Provider<BaseViewModel> appController;
    /**
     * Android Context, the last constructor argument; it is resolved on each get call like the
     * rest.
     */
    private final Provider<Context> context;

    /**
     * Only stores the providers; nothing is resolved until get, so building the factory builds no
     * dependency.
     */
    public TicketsScreenPresenter_Factory(Provider<ResourceProvider> ticketService, Provider<SchedulerProvider> ticketRouter, Provider<PostSalesRepository> priceFormatter, Provider<RemoteConfigProvider> userSession, Provider<FlavourProvider> ticketCache, Provider<TicketDetailsView> view, Provider<AndroidResourcesProvider> networkMonitor, Provider<ObserveTicketUseCase> resourceProvider, Provider<DeleteTicketUseCase> localeProvider, Provider<AddTicketUseCase> configProvider, Provider<DispatcherProvider> ticketMapper, Provider<UnifiedTicketMapper> errorReporter, Provider<GetWelviDexInfoUseCase> paymentGateway, Provider<GetWelviDexTicketLinkUseCase> paymentRepository, Provider<InvalidateWelviDexActionsCacheUseCase> voucherValidator, Provider<CleanWelviDexActionsCacheUseCase> bookingCalculator, Provider<ObserveTicketsUseCase> fareCalculator, Provider<WelviDexAnalytics> featureToggles, Provider<WebViewManager> navigationHandler, Provider<BaseViewModel> appController, Provider<Context> context) {
        this.ticketService = ticketService;
        this.ticketRouter = ticketRouter;
        this.priceFormatter = priceFormatter;
        this.userSession = userSession;
        this.ticketCache = ticketCache;
        this.view = view;
        this.networkMonitor = networkMonitor;
        this.resourceProvider = resourceProvider;
        this.localeProvider = localeProvider;
        this.configProvider = configProvider;
        this.ticketMapper = ticketMapper;
        this.errorReporter = errorReporter;
        this.paymentGateway = paymentGateway;
        this.paymentRepository = paymentRepository;
        this.voucherValidator = voucherValidator;
        this.bookingCalculator = bookingCalculator;
        this.fareCalculator = fareCalculator;
        this.featureToggles = featureToggles;
        this.navigationHandler = navigationHandler;
        this.appController = appController;
        this.context = context;
    }

    @Override
    public TicketDetailsPresenter get() {
        // Passes the stored providers themselves, not resolved values; newInstance does the
        // resolving.
        return newInstance(ticketService, ticketRouter, priceFormatter, userSession, ticketCache, view, networkMonitor, resourceProvider, localeProvider, configProvider, ticketMapper, errorReporter, paymentGateway, paymentRepository, voucherValidator, bookingCalculator, fareCalculator, featureToggles, navigationHandler, appController, context);
    }

    /**
     * Static creation point equivalent to the constructor; it adds no checks.
     */
    public static TicketsScreenPresenter_Factory create(Provider<ResourceProvider> ticketService, Provider<SchedulerProvider> ticketRouter, Provider<PostSalesRepository> priceFormatter, Provider<RemoteConfigProvider> userSession, Provider<FlavourProvider> ticketCache, Provider<TicketDetailsView> view, Provider<AndroidResourcesProvider> networkMonitor, Provider<ObserveTicketUseCase> resourceProvider, Provider<DeleteTicketUseCase> localeProvider, Provider<AddTicketUseCase> configProvider, Provider<DispatcherProvider> ticketMapper, Provider<UnifiedTicketMapper> errorReporter, Provider<GetWelviDexInfoUseCase> paymentGateway, Provider<GetWelviDexTicketLinkUseCase> paymentRepository, Provider<InvalidateWelviDexActionsCacheUseCase> voucherValidator, Provider<CleanWelviDexActionsCacheUseCase> bookingCalculator, Provider<ObserveTicketsUseCase> fareCalculator, Provider<WelviDexAnalytics> featureToggles, Provider<WebViewManager> navigationHandler, Provider<BaseViewModel> appController, Provider<Context> context) {
        return new TicketsScreenPresenter_Factory(ticketService, ticketRouter, priceFormatter, userSession, ticketCache, view, networkMonitor, resourceProvider, localeProvider, configProvider, ticketMapper, errorReporter, paymentGateway, paymentRepository, voucherValidator, bookingCalculator, fareCalculator, featureToggles, navigationHandler, appController, context);
    }

    public static TicketDetailsPresenter newInstance(Provider<ResourceProvider> ticketService, Provider<SchedulerProvider> ticketRouter, Provider<PostSalesRepository> priceFormatter, Provider<RemoteConfigProvider> userSession, Provider<FlavourProvider> ticketCache, Provider<TicketDetailsView> view, Provider<AndroidResourcesProvider> networkMonitor, Provider<ObserveTicketUseCase> resourceProvider, Provider<DeleteTicketUseCase> localeProvider, Provider<AddTicketUseCase> configProvider, Provider<DispatcherProvider> ticketMapper, Provider<UnifiedTicketMapper> errorReporter, Provider<GetWelviDexInfoUseCase> paymentGateway, Provider<GetWelviDexTicketLinkUseCase> paymentRepository, Provider<InvalidateWelviDexActionsCacheUseCase> voucherValidator, Provider<CleanWelviDexActionsCacheUseCase> bookingCalculator, Provider<ObserveTicketsUseCase> fareCalculator, Provider<WelviDexAnalytics> featureToggles, Provider<WebViewManager> navigationHandler, Provider<BaseViewModel> appController, Provider<Context> context) {
        // Java evaluates arguments left to right, so providers are asked in parameter order, and
        // if any get call throws, no presenter is built.
        return new TicketDetailsPresenter(ticketService.get(), ticketRouter.get(), priceFormatter.get(), userSession.get(), ticketCache.get(), view.get(), networkMonitor.get(), resourceProvider.get(), localeProvider.get(), configProvider.get(), ticketMapper.get(), errorReporter.get(), paymentGateway.get(), paymentRepository.get(), voucherValidator.get(), bookingCalculator.get(), fareCalculator.get(), featureToggles.get(), navigationHandler.get(), appController.get(), context.get());
    }
}
