/*
 * Provides the objects a PlanFragment needs to a Dagger graph, and bridges some of them from the
 * app's Koin container. Some providers fetch PIDD, wallet, config and analytics objects from Koin
 * through App.coordinator. Others build the search chain themselves: provideNetworkManager makes
 * the presenter, which feeds SearchTicketsRepository, which feeds SearchTicketsInteractor, which
 * feeds provideViewModel along with the Koin objects. None of the providers has a scope
 * annotation, so Dagger calls each provider again for every injection that asks for its type.
 */
package app.di.service

import account.AccountService
import analytics.Analytics2
import analytics.Analytics2Impl
import android.content.Context
import auth.UserSession
import com.selridex.app.App
import com.selridex.app.controller.BaseViewModel
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import app.config4.FeatureFlags
import dagger.Module
import dagger.Provides
import app.wallet.NetworkDao
import dashboard.SelvoDorView
import app.analytics.AnalyticsTracker
import app.analytics.DefaultAnalyticsTracker
import features.NetworkConnectivity
import analytics.FirstAnalytics
import fttanalytics.FttTicketAnalytics
import journey.TicketSearchCallbacks
import journey.TicketSearchCallbacksImpl
import app.jalvitor.JalviTorViewModel
import app.jalvitor.PlanFragment
import app.jalvitor.PlanViewModel
import marketing.MarketingCloudSdkWrapper
import app.pidd.analytics.PiddAnalytics
import app.pidd.config.PiddConfigs
import app.pidd.usecase.ObservePiddUseCase
import app.pidd.usecase.RefreshPiddUseCase
import app.rail.net.FirstGroupApi2
import app.config2.ResourceProvider
import app.rx.DispatcherProvider
import app.rx.SchedulerProvider
import searchanalytics.SearchAnalytics
import searchanalytics.SearchAnalyticsImpl
import app.journey3.GetOfferUseCase
import app.journey3.JourneyParamsFactory
import app.journey3.SearchTicketsInteractor
import app.journey3.SearchTicketsRepository
import app.tickets.fttresources.FttTicketMapper
import app.tickets.fttresources.PiddResponseMapper
import app.tickets.fttresources.SearchErrorMapper
import app.tickets.fttresources.UnifiedTicketMapper
import selvodor.SelvoDorPresenter
import selvodor.SelvoDorPresenterImpl
import ticket.storage.RemoteConfigValues
import app.wallet.usecase.ClearDatabaseUseCase
import app.wallet.usecase.ClearWalletUseCase
import app.wallet.usecase.ObserveConfigUseCase
import app.wallet.usecase.ObserveTicketUseCase

/**
 * The module holds the PlanFragment only so that provideParentController can reach the fragment's
 * parent, so each fragment instance needs its own module instance.
 */
@Module
class WordlinePlanModule(private val fragment: PlanFragment) {

    /**
     * Fetches the instance from Koin instead of building it. The cast throws ClassCastException
     * unless the Context bound in the graph is the App instance. Every provider below that casts
     * context to App depends on this same rule.
     */
    @Provides
    fun provideClearDatabaseUseCase(context: Context): ClearDatabaseUseCase {
        val app = context as App
        return app.coordinator.koin.get<ClearDatabaseUseCase>()
    }
    /**
     * Builds a new TicketSearchCallbacksImpl each time it is requested, and that instance reaches
     * SearchTicketsRepository as ticketBookingAnalyticsManager.
     */
    @Provides
    fun provideTicketBookingAnalytics(): TicketSearchCallbacks{
        return TicketSearchCallbacksImpl()
    }


    /**
     * Binds the interface to DefaultAnalyticsTracker, which Dagger must be able to supply from
     * elsewhere in the graph.
     */
    @Provides
    fun provideDashboardAnalytics(dashboardAnalytics: DefaultAnalyticsTracker): AnalyticsTracker  = dashboardAnalytics


    @Provides
    fun provideObservePiddUseCase(context: Context): ObservePiddUseCase {
        val app = context as App
        return app.coordinator.koin.get<ObservePiddUseCase>()
    }

    @Provides
     fun provideFttConfig(context: Context) :  RemoteConfigValues{
        val app = context as App
        return app.coordinator.koin.get<RemoteConfigValues>()
    }

    @Provides
    fun provideFttTicketAnalytics(context: Context): FttTicketAnalytics {
        val app = context as App
        return app.coordinator.koin.get<FttTicketAnalytics>()
    }

    /**
     * The ObserveConfigUseCase from Koin reaches PlanViewModel as its getFttTicketsUseCase
     * argument.
     */
    @Provides
    fun provideGetFttTicketsUseCase(context: Context): ObserveConfigUseCase {
        val app = context as App
        return app.coordinator.koin.get<ObserveConfigUseCase>()
    }

    /**
     * Built directly rather than fetched from Koin, from the same FirstGroupApi2 and
     * SchedulerProvider that provideNetworkManager also receives.
     */
    @Provides
    fun provideGetOfferUseCase(networkManager: FirstGroupApi2, schedulerProvider: SchedulerProvider):GetOfferUseCase{
        return GetOfferUseCase(networkManager, schedulerProvider)
    }

    @Provides
    fun provideJourneyParamsFactory(configManager: FeatureFlags):JourneyParamsFactory{
        return JourneyParamsFactory(configManager)
    }
    @Provides
    fun providePiddAnalytics(context: Context): PiddAnalytics{
        val app = context as App
        return app.coordinator.koin.get<PiddAnalytics>()
    }

    @Provides
    fun providePiddConfig(context: Context): PiddConfigs{
        val app = context as App
        return app.coordinator.koin.get<PiddConfigs>()
    }

    @Provides
    fun provideParentController(): SelvoDorView {
        // Throws ClassCastException when the plan fragment is not nested inside a parent that
        // implements SelvoDorView, so this fragment must only be hosted there.
        return fragment.parentFragment as SelvoDorView
    }

    /**
     * A new JalviTorViewModel is created on each request, since this provider has no scope
     * annotation.
     */
    @Provides
    fun provideReducer(): JalviTorViewModel{
        return JalviTorViewModel()
    }


    /**
     * PlanViewModel is called with positional arguments in an order that differs from this
     * parameter list. For example, unifiedTicketMapper comes before dispatcherProvider, and
     * piddConfig is moved to just before fttConfig. Any change must follow PlanViewModel's
     * constructor order, not the order of these parameters.
     */
    @Provides
    fun provideViewModel(
        reducer: JalviTorViewModel,
        preferencesManager: PreferencesManager,
        searchAnalytics: SearchAnalytics,
        searchTicketsUseCase: SearchTicketsInteractor,
        getOfferUseCase: GetOfferUseCase,
        piddResponseMapper: PiddResponseMapper,
        fetchPiddUseCase: ObservePiddUseCase,
        refreshPiddUseCase: RefreshPiddUseCase,
        piddConfig: PiddConfigs,
        piddAnalytics: PiddAnalytics,
        getFttTicketsUseCase: ObserveConfigUseCase,
        refreshWalletUseCase: ClearWalletUseCase,
        fttTicketMapper: FttTicketMapper,
        getBookingDetailsUseCase: ObserveTicketUseCase,
        dispatcherProvider: DispatcherProvider,
        unifiedTicketMapper: UnifiedTicketMapper,
        fttTicketAnalytics: FttTicketAnalytics,
        myAccountDaoContract: AccountService,
        marketingCloudSdkWrapper: MarketingCloudSdkWrapper,
        fttConfig: RemoteConfigValues,
        baseViewModel: BaseViewModel,
        clearDatabaseUseCase: ClearDatabaseUseCase
    ) : PlanViewModel = PlanViewModel(
        reducer,
        preferencesManager,
        searchAnalytics,
        searchTicketsUseCase,
        getOfferUseCase,
        piddResponseMapper,
        fetchPiddUseCase,
        refreshPiddUseCase,
        piddAnalytics,
        getFttTicketsUseCase,
        refreshWalletUseCase,
        fttTicketMapper,
        getBookingDetailsUseCase,
        unifiedTicketMapper,
        dispatcherProvider,
        fttTicketAnalytics,
        myAccountDaoContract,
        marketingCloudSdkWrapper,
        piddConfig,
        fttConfig,
        baseViewModel,
        clearDatabaseUseCase
    )

    @Provides
    fun provideRefreshPiddUseCase(context: Context): RefreshPiddUseCase {
        val app = context as App
        return app.coordinator.koin.get<RefreshPiddUseCase>()
    }

    /**
     * The ClearWalletUseCase from Koin reaches PlanViewModel as its refreshWalletUseCase argument.
     */
    @Provides
    fun provideRefreshWalletUseCase(context: Context): ClearWalletUseCase {
        val app = context as App
        return app.coordinator.koin.get<ClearWalletUseCase>()
    }

    /**
     * Binds SearchAnalytics to SearchAnalyticsImpl, which Dagger must be able to supply from
     * elsewhere in the graph; PlanViewModel receives it as searchAnalytics.
     */
    @Provides
    fun provideSearchAnalytics(searchAnalytics: SearchAnalyticsImpl): SearchAnalytics = searchAnalytics

    /**
     * The mapper takes only the ResourceProvider and is consumed by provideSearchTicketsRepository
     * as searchTicketsErrorMapper.
     */
    @Provides
    fun provideSearchTicketsErrorMapper(resourceProvider: ResourceProvider): SearchErrorMapper {
        return SearchErrorMapper(resourceProvider)
    }

    /**
     * The SelvoDorPresenter parameter is passed as networkManager, so the repository gets
     * the presenter built by provideNetworkManager.
     */
    @Provides
    fun provideSearchTicketsRepository(configManager: FeatureFlags, networkManager: SelvoDorPresenter, resources: ResourceProvider, searchTicketsErrorMapper: SearchErrorMapper,  analytics: Analytics2, ticketBookingAnalytics: TicketSearchCallbacks, firstAnalytics: FirstAnalytics) = SearchTicketsRepository(
        configManager = configManager,
        networkManager = networkManager,
        resources = resources,
        searchTicketsErrorMapper = searchTicketsErrorMapper,
        analytics = analytics,
        ticketBookingAnalyticsManager = ticketBookingAnalytics,
        firstAnalytics = firstAnalytics
    )

    /**
     * Joins the preferences, the repository built above and JourneyParamsFactory into the
     * interactor. provideViewModel receives the interactor as searchTicketsUseCase.
     */
    @Provides
    fun provideSearchTicketsUseCase(preferences: PreferencesManager, searchTicketsRepository: SearchTicketsRepository, journeyParamsFactory: JourneyParamsFactory): SearchTicketsInteractor {
        return SearchTicketsInteractor(preferences = preferences, searchTicketsRepository = searchTicketsRepository, journeyParamsFactory = journeyParamsFactory)
    }

    /**
     * Creates a new SelvoDorPresenterImpl on each request. Because the repository provider is also
     * unscoped, each repository gets its own presenter. The first constructor argument is always
     * the literal null. The parameter named networkManager here is the FirstGroupApi2 API, not the
     * presenter.
     */
    @Provides
    fun provideNetworkManager(
        networkDao: NetworkDao,
        networkManager: FirstGroupApi2,
        schedulers: SchedulerProvider,
        featureToggles: NetworkConnectivity,
        secureStorageManager: SecureStorageManager,
        resourceProvider: ResourceProvider,
        configManager: FeatureFlags,
        authDao: UserSession
    ): SelvoDorPresenter = SelvoDorPresenterImpl(
        null, networkDao, networkManager, schedulers, featureToggles,secureStorageManager, resourceProvider, configManager, authDao
    )

    /**
     * Binds Analytics2 to Analytics2Impl, which provideSearchTicketsRepository receives as its
     * analytics argument.
     */
    @Provides
    fun provideAnalytics(analytics: Analytics2Impl): Analytics2 = analytics
}
