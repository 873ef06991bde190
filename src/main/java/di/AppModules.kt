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
    }
}
