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
import com.squareup.sqldelight.db.SqlDriver as c_2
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

object AppModules {
    val walletModule = module {
        // Created once per Koin container; the key is fetched only when this single is first
        // resolved.
        single<c_2> {
            EncryptedDatabaseFactory.createEncryptedDatabase(
                encryptionKey = DatabaseKeyProvider.getKey(),
                dbName = "wallet.db"
            )
        }
    }

    val mainModule = module {
        // Both singles take their value from getInstance with the same resolved dependency.
        single<WalletTicketQueries> {
            TicketDatabaseProvider.getInstance(get()).ticketQueries
        }
        single<BusRepository> {
            TicketDatabaseProvider.getInstance(get()).ticketDao
        }
        single<ApiService> { WalletRemoteDataSourceImpl(get()) }
        single<WalletLocalDataSource> { WalletLocalDataSourceImpl(get()) }
        // LoadedTicketsStore takes two dependencies resolved from the graph, in constructor order.
        single<TicketsStore> { LoadedTicketsStore(get(), get()) }
        single<WelviDexApi> { WelviDexClient(get()) }
        single<TravelRepository> { WelviDexRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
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
        single<PiddRepository> { PiddRepositoryImpl(get(), IncidentResponseMapper(IncidentDtoMapper()), SimpleDtoMapper(), get(), dispatcher = DispatcherProviderImpl()) }
        single<PiddAnalytics> { PiddAnalyticsImpl(FirebaseEventLogger(androidContext())) }
        factory { GetPiddUseCase(get()) }
        factory { ObservePiddUseCase(get()) }
        factory { ObservePiddStateUseCase(get()) }
        factory { RefreshPiddUseCase(get()) }
    }
}
