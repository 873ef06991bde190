/*
 * Supplies ITSO ticket-loading dependencies: the framework and transaction controller come from
 * their shared getInstance objects, the injected reporter and repository are returned as their
 * wider types, and the use case comes from the app's Koin root scope.
 */
package ticket.di

import app.analytics2.Analytics2
import app.analytics2.LoadTicketReporter
import app.welvimex.load.LoadItsoTicketFragment
import app.tickets.wallet.TicketWalletRepository
import app.tickets.wallet.TicketWalletRepository2
import app.wallet.usecase.ReportLoadedTicketUseCase
import com.ixmeto.rtd.enabler.IITSOFramework
import com.ixmeto.rtd.enabler.ITSOFramework
import com.ixmeto.rtd.enabler.ITransactionController
import com.ixmeto.rtd.enabler.TransactionController
import com.selridex.app.App
import org.koin.core.annotation.KoinInternalApi

class TicketProvidersModule(private val mFragment: LoadItsoTicketFragment){

    fun provideFramework(): IITSOFramework {
        return ITSOFramework.getInstance()
    }

    fun provideTransactionController(): ITransactionController {
        return TransactionController.getInstance()
    }

    fun provideAnalytics(analytics: LoadTicketReporter):Analytics2 {
        return analytics
    }

    fun provideLoadTicketManager(loadTicketManager: TicketWalletRepository2): TicketWalletRepository {
        return loadTicketManager
    }

    /**
     * The opt-in is needed because scopeRegistry is Koin internal API; the lookup passes no
     * qualifier or parameters and throws if no definition is registered.
     */
    @OptIn(KoinInternalApi::class)
    fun provideTicketService(): ReportLoadedTicketUseCase {
        return App.getInstance().coordinator.koin.scopeRegistry.rootScope.get(ReportLoadedTicketUseCase::class, null, null)
    }

}
