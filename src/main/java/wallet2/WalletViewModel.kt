/*
 * Turns wallet intents and wallet data into WalletEvent values for the reducer, which callers
 * reach through getReducer. getWalletDataAfterLogin starts a single collection that pairs each
 * wallet emission with its mapped attributes and joins it with the logged-in flag. It then
 * dispatches Update or Empty, and it routes wallet errors to handleError. Both use cases are
 * fetched from Koin on first use. The lateinit tokenManager and fragment are only set by bind, so
 * bind must run before either is read.
 */
package wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountService
import app.account.ApiError
import app.ticket.mapping.TicketAttributesMapper
import app.wallet.usecase.ClearWalletUseCase
import app.wallet.usecase.ObserveWalletUseCase
import auth.UserSession
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools

class WalletViewModel(
    private val reducer: WalletReducer,
    private val authDao: UserSession,
    private val secureStorage: SecureStorageManager,
    private val walletResponseMapper: TicketAttributesMapper,
    private val myAccountDao: AccountService
) : ViewModel(), KoinComponent {

    /**
     * Reading this or fragment before bind throws UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: SessionPrefs
    lateinit var fragment: WorldlineWalletFragment

    /**
     * The use case is resolved from Koin on first access, using the platform's default lazy
     * thread-safety mode.
     */
    private val walletRepositoryLazy = lazy(KoinPlatformTools.defaultLazyMode()) {
        get<ObserveWalletUseCase>()
    }

    private val walletCacheLazy = lazy(KoinPlatformTools.defaultLazyMode()) {
        get<ClearWalletUseCase>()
    }

    private inline val walletRepository: ObserveWalletUseCase
        get() = walletRepositoryLazy.value

    private inline val walletCache: ClearWalletUseCase
        get() = walletCacheLazy.value

    /**
     * This holds the one live wallet collection, so a later call can cancel it.
     */
    private var walletJob: Job? = null
    private val dispatcher = Dispatchers.Default

    fun bind(tokenManager: SessionPrefs, fragment: WorldlineWalletFragment) {
        this.tokenManager = tokenManager
        this.fragment = fragment
    }

    /**
     * Refresh goes through forceRefreshWallet, and the three login intents each dispatch one fixed
     * reducer event.
     */
    fun dispatch(intent: WalletIntent) {
        when (intent) {
            WalletIntent.Refresh -> forceRefreshWallet()
            WalletIntent.LoginRequested -> emitIdleState()
            WalletIntent.LoginCancelled -> emitLoadingState()
            WalletIntent.LoginSucceeded -> emitLoggedOutState()
        }
    }

    private fun emitLoadingState() = reducer.dispatch(WalletEvent.ShowSignIn)

    private fun emitLoggedOutState() = reducer.dispatch(WalletEvent.Reset)

    private fun emitIdleState() = reducer.dispatch(WalletEvent.Clear)

    var walletData: WalletData = WalletData()

    fun getWalletDataAfterLogin() {
        println("walletRemoteDataSourcex__refreshhh___walletData__")
        // The old collector is cancelled first so that two collectors never dispatch updates side
        // by side.
        walletJob?.cancel()
        walletJob = viewModelScope.launch {
            // combine re-runs whenever either flow emits. If the logged-in flag turns false, Empty
            // is dispatched without any new wallet emission.
            walletRepository()
                .map { wallet ->
                    wallet to walletResponseMapper.attributesOfWallet(wallet)
                }
                // Wallet updates are only published while the user is logged in
                .combine(myAccountDao.observeLoggedIn()) { (wallet, attributes), isLoggedIn ->
                    if (isLoggedIn) {
                        // The latest data is also kept in a field so that it can be read outside
                        // the flow.
                        walletData = WalletData(
                            attributes = attributes,
                        )

                        reducer.dispatch(
                            WalletEvent.Update(
                                walletData = walletData,
                                isEmpty = wallet.tickets.isEmpty(),
                                isRefreshing = wallet.isLoading,
                                walletUpdatedTime = wallet.lastUpdated ?: -1L,
                                throwable = wallet.error
                            )
                        )

                        // Update already carries the error, and handleError may then dispatch one
                        // more event.
                        wallet.error?.let { handleError(it) }
                    } else {
                        reducer.dispatch(WalletEvent.Empty)
                    }
                }
                .flowOn(dispatcher)
                .collect {}
        }
    }

    private fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        // Only an unauthorized client error clears the stored login email and asks for sign-in
        // again. Every other error becomes WalletError.
        if (throwable is ApiError.ClientRequestError && throwable.isUnauthorized()) {
            secureStorage.removeLoginEmail()
            reducer.dispatch(WalletEvent.ShowSignInRefresh)
        } else {
            reducer.dispatch(WalletEvent.WalletError(throwable))
        }
    }

    private fun forceRefreshWallet() {
        // When the user is logged in, this path dispatches no event itself and only runs the clear
        // use case.
        if (authDao.isUserLoggedIn()) {
            viewModelScope.launch {
                walletCache.invoke()
            }
        } else {
            reducer.dispatch(WalletEvent.Empty)
        }
    }

    fun getReducer() = reducer
}
