/*
 * Declares the two Koin modules that wire the wallet's storage and repository, the disruption
 * board, the WelviDex link and delay-repay pieces, and analytics. walletModule supplies the
 * encrypted SqlDriver that mainModule's ticket queries and dao are built from, so both modules
 * must be loaded together. Many entries reach the Dagger graph by casting androidContext() to App,
 * so Koin must be started with the App instance as its context. A single entry is built on its
 * first request and shared after that, and a factory entry builds a new instance on every request.
 */
package di

import app.repository.BusRepository
import app.service.WalletTicketQueries
import app.service.TicketDatabaseProvider
import app.storage.EncryptedDatabaseFactory
import app.storage.LoadedTicketsStore
import app.storage.WalletLocalDataSourceImpl
import app.wallet.usecase.ReportLoadedTicketUseCase
import app.wallet3.PaymentService
import welvidex.client.WelviDexClient
import welvidex.client.WalletRemoteDataSourceImpl
import org.koin.dsl.module
import security.DatabaseKeyProvider
import transport.api.ApiService
import transport.api.WelviDexApi
import wallet.TicketsStore
import wallet.WalletLocalDataSource
import com.squareup.sqldelight.db.SqlDriver
import app.search2.TravelRepository
import app.welvidex.CleanWelviDexActionsCacheUseCase
import app.welvidex.GetWelviDexInfoUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase
import com.selridex.app.App
import login.LoginPresenterContract
import org.koin.android.ext.koin.androidContext
import welvidex.data.repository.WelviDexRepositoryImpl
import app.analytics4.FirebaseEventLogger
import app.config.KmmRemoteConfigProvider
import app.config.RemoteConfigFeatures
import app.dto.mapper.IncidentDtoMapper
import app.dto.mapper.IncidentResponseMapper
import app.dto.mapper.SimpleDtoMapper
import app.pidd.analytics.PiddAnalytics
import app.pidd.analytics.PiddAnalyticsImpl
import app.pidd.config.PiddConfigs
import app.pidd.repository.PiddRepositoryImpl
import app.pidd.usecase.GetPiddUseCase
import app.pidd.usecase.ObservePiddStateUseCase
import app.pidd.usecase.ObservePiddUseCase
import app.pidd.usecase.RefreshPiddUseCase
import app.rx.DispatcherProviderImpl
import datasource.PiddRemoteDataSource
import piddrepository.PiddRepository
import pidd.remote.PiddRemoteDataSourceImpl
import app.account.CustomerDetails
import app.account.SessionTokens
import app.config.FeatureConfig
import app.mapping.DomainModelMapper
import app.mapping.LegEntityMapper
import app.mapping.SelectionMapper
import app.mapping.TicketListMapper
import app.mapping.TicketMapper
import app.mapping.TicketMapper2
import app.preferences.createSecurePreferences
import app.storage.WelviDexLocalDataSourceImpl
import app.wallet.NetworkDao
import app.wallet.data2.WalletRepositoryImpl
import app.wallet.usecase.ClearDatabaseUseCase
import app.wallet.usecase.ClearWalletUseCase
import app.wallet.usecase.ObserveWalletUseCase
import app.wallet3.AccountRepository
import app.wallet3.WalletSource
import app.wallet.usecase.ObserveConfigUseCase
import app.wallet.usecase.AddTicketUseCase
import app.wallet.usecase.DeleteTicketUseCase
import app.wallet.usecase.GetTicketUseCase
import app.wallet.usecase.ObserveTicketUseCase
import app.wallet.usecase.ObserveTicketsUseCase
import app.wallet.usecase.UpdateTicketStatusUseCase
import app.welvidex.analytics.WelviDexAnalytics
import app.welvidex.analytics.WelviDexAnalyticsImpl
import fttanalytics.FttTicketAnalytics
import ticket.storage.RemoteConfigAdapter
import ticket.storage.RemoteConfigValues
import app.welvidex.remote.WelviDexRemoteDataSourceImpl
import com.russhwolf.settings.Settings
import journey.JourneyInfoMapper
import kmm.config.CurrentTimeProvider
import kmm.config.TimeWindowChecker
import mappers.DelayRepayActionsRequestDtoMapper
import mappers.DelayRepayActionsResponseDtoMapper
import mappers.DelayRepayEntitiesMapper
import org.koin.dsl.binds
import remote.DelayRepayRemoteDataSource
import repay.delay.WelviDexActions
import repay.delay.WelviDexActionsStore
import ticket.storage.LastExpiredPurchaseDateStore
import ticket.storage.TicketValidityCalculator
import ticket.storage.WalletUpdatedTime
import ticket.storage.WalletUpdatedTimeStore
import transport.data.StopRepository
import usecase.RefreshWalletUseCase
import welvidex.WelviDexLinkMapper

object AppModules {
    val walletModule = module {
        // The database is opened once, with the key from DatabaseKeyProvider and the name
        // "wallet.db", and every request for SqlDriver gets this same driver.
        single<SqlDriver> {
            EncryptedDatabaseFactory.createEncryptedDatabase(
                encryptionKey = DatabaseKeyProvider.getKey(),
                dbName = "wallet.db"
            )
        }
    }

    val mainModule = module {
        // The ticket queries here and the dao below both come from TicketDatabaseProvider, which
        // is handed the shared SqlDriver.
        single<WalletTicketQueries> {
            TicketDatabaseProvider.getInstance(get()).ticketQueries
        }
        single<BusRepository> {
            TicketDatabaseProvider.getInstance(get()).ticketDao
        }
        single<ApiService> { WalletRemoteDataSourceImpl(get()) }
        single<WalletLocalDataSource> { WalletLocalDataSourceImpl(get()) }
        single<TicketsStore> { LoadedTicketsStore(get(), get()) }
        single<WelviDexApi> { WelviDexClient(get()) }
        // Koin resolves these eleven arguments by constructor parameter type, so adding or
        // changing a parameter of WelviDexRepositoryImpl needs a matching binding here.
        single<TravelRepository> { WelviDexRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // These use cases are factories, so each injection gets a new instance built on the shared
        // singletons.
        factory { GetWelviDexInfoUseCase(get()) }
        factory { GetWelviDexTicketLinkUseCase(get()) }
        factory { CleanWelviDexActionsCacheUseCase(get()) }
        factory { InvalidateWelviDexActionsCacheUseCase(get()) }
        factory { ReportLoadedTicketUseCase(get()) }
        // The loaded-ticket reports go through the wallet's ticket repository of the Dagger graph.
        factory<PaymentService> { (androidContext() as App).appComponent.paymentService() }
        // The login presenter is made by the Dagger graph, which holds the account service.
        factory<LoginPresenterContract> { (androidContext() as App).appComponent.loginPresenter() }
        // The disruption board: one repository, so the list, the plan panel and the details share its state and polling.
        single<PiddRemoteDataSource> { PiddRemoteDataSourceImpl(get()) }
        // The Dagger graph's remote config provider is the Firebase one, which is also the shared layer's provider.
        single { PiddConfigs(RemoteConfigFeatures((androidContext() as App).appComponent.remoteConfigProvider() as KmmRemoteConfigProvider)) }
        // The mappers and the dispatcher provider are built inline and are not taken from Koin.
        // The two get() calls are filled by type from the bindings above.
        single<PiddRepository> { PiddRepositoryImpl(get(), IncidentResponseMapper(IncidentDtoMapper()), SimpleDtoMapper(), get(), dispatcher = DispatcherProviderImpl()) }
        // This passes in a FirebaseEventLogger built here, which is a separate instance from the
        // single registered near the end of the module.
        single<PiddAnalytics> { PiddAnalyticsImpl(FirebaseEventLogger(androidContext())) }
        factory { GetPiddUseCase(get()) }
        factory { ObservePiddUseCase(get()) }
        factory { ObservePiddStateUseCase(get()) }
        factory { RefreshPiddUseCase(get()) }
        // The wallet: its settings (encrypted preferences), configs and mappers, the delay-repay store
        // and client, and the repository that the wallet's use cases and the Dagger screens (as NetworkDao) share.
        single<Settings> { createSecurePreferences() }
        single { CurrentTimeProvider() }
        // This uses the same Dagger provider as PiddConfigs. The cast throws ClassCastException if
        // that provider is not a KmmRemoteConfigProvider.
        single<FeatureConfig> { RemoteConfigFeatures((androidContext() as App).appComponent.remoteConfigProvider() as KmmRemoteConfigProvider) }
        // TimeWindowChecker is built inline for this calculator and is not registered on its own.
        single { TicketValidityCalculator(get(), get(), TimeWindowChecker(get())) }
        single<WalletUpdatedTime> { WalletUpdatedTimeStore() }
        single { LastExpiredPurchaseDateStore() }
        single<WelviDexActions> { WelviDexActionsStore(get(), get(), get()) }
        // These two are fetched from the Dagger component on the first request and then cached by
        // Koin as singles.
        single<SessionTokens> { (androidContext() as App).appComponent.sessionTokens() }
        single<CustomerDetails> { (androidContext() as App).appComponent.customerDetails() }
        single { LegEntityMapper(get()) }
        single { TicketListMapper(get(), get(), get()) }
        single { DelayRepayActionsRequestDtoMapper() }
        single { DelayRepayActionsResponseDtoMapper() }
        single { DelayRepayEntitiesMapper() }
        // The two get() calls fill the mapper's CustomerDetails and KmmConfig parameters, and the
        // JourneyInfoMapper is built inline.
        single { WelviDexLinkMapper(get(), get(), JourneyInfoMapper()) }
        // The local data source is registered as StopRepository, so consumers ask for that type,
        // not for the implementation.
        single<StopRepository> { WelviDexLocalDataSourceImpl(get(), get()) }
        single<DelayRepayRemoteDataSource> { WelviDexRemoteDataSourceImpl(get()) }
        // Because of binds, requests for AccountRepository, NetworkDao or WalletSource all return
        // this one repository instance. Its backend API and secure storage come from the Dagger
        // graph.
        single {
            WalletRepositoryImpl(get(), get(), TicketMapper(SelectionMapper(), TicketMapper2()), DomainModelMapper(get()), get(), get(), get(), get(), get(), get(), get(), get(),
                dispatcherProvider = DispatcherProviderImpl(), welviDexRepository = get(), welviDexConfig = get(),
                backendApi = (androidContext() as App).appComponent.backendApi(), secureStorage = (androidContext() as App).appComponent.secureStorageManager())
        } binds arrayOf(AccountRepository::class, NetworkDao::class, WalletSource::class)
        // The plan screen's ticket cards: the wallet's tickets, the cards' remote config and their analytics.
        factory { ObserveConfigUseCase(get()) }
        // Each ticket use case gets a new instance built on the shared wallet repository.
        factory { AddTicketUseCase(get()) }
        factory { DeleteTicketUseCase(get()) }
        factory { GetTicketUseCase(get()) }
        factory { ObserveTicketUseCase(get()) }
        factory { ObserveTicketsUseCase(get()) }
        factory { UpdateTicketStatusUseCase(get()) }
        // This is the logger that EcommerceAnalytics injects lazily.
        single { FirebaseEventLogger(androidContext()) }
        single<WelviDexAnalytics> { WelviDexAnalyticsImpl() }
        single<RemoteConfigValues> { RemoteConfigAdapter(get()) }
        // As a factory, this asks the Dagger component for its analytics tracker each time it is
        // injected.
        factory { FttTicketAnalytics((androidContext() as App).appComponent.analyticsTracker()) }
        // These wallet use cases are factories as well, each resolved against the shared bindings
        // above.
        factory { ClearDatabaseUseCase(get()) }
        factory { ClearWalletUseCase(get()) }
        factory { ObserveWalletUseCase(get()) }
        factory { RefreshWalletUseCase(get()) }
    }
}
