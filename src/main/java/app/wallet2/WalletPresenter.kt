/*
 * Loads wallet tickets from the network and sends each kind of fetch result to the view on the
 * main thread. getWallet reads the earliest and latest bounds from the wallet saved in secure
 * storage and passes them to loadWallet. A SuccessResult calls getWallet again, so fetching
 * repeats until another result arrives. A FinalSuccessResult starts a second stream that clears
 * the wallet tickets through the repository. Each of the two streams keeps its own disposable, and
 * cancel stops both.
 */
package app.wallet2

import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import app.config2.FlavourProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.wallet.FetchResult
import app.wallet.NetworkDao
import app.tickets.wallet.TicketWalletRepository
import wallet.WalletView

class WalletPresenter(
    private val controller: WalletView,
    private val networkDao: NetworkDao,
    private val flavourProvider: FlavourProvider,
    private val secureStorage: SecureStorageManager,
    private val loadTicketManager: TicketWalletRepository
) : WalletContract {

    /**
     * Subscription to the current network fetch, replaced on each loadWallet call.
     */
    private var walletDisposable: Disposable? = null
    private var ticketDisposable: Disposable? = null

    /**
     * Disposables that are null are skipped, so calling cancel before any load, or calling it
     * twice, does nothing more.
     */
    override fun cancel() {
        disposeQuietly(walletDisposable)
        disposeQuietly(ticketDisposable)

        walletDisposable = null
        ticketDisposable = null
    }

    override fun getWallet() {
        val w = secureStorage.wallet
        val w2 = w?.toWalletData()

        val start = w2?.attributes?.earliest
        val end = w2?.attributes?.latest

        // Both bounds are null when no wallet is stored or its attributes are missing, and they
        // reach fetchWalletTickets unchanged.
        loadWallet(start, end)
    }

    fun loadWallet(start: String?, end: String?) {
        // Any fetch still running is dropped first, so only the newest fetch reports to the view.
        disposeWallet()
        walletDisposable = networkDao.fetchWalletTickets(start, end)
            .subscribeOn(Schedulers.io()) //Network call runs on a background thread
            .observeOn(AndroidSchedulers.mainThread()) //Result published back on main thread
            .subscribe({
                when (it) {
                    is FetchResult.FinalSuccessResult -> loadTicket()
                    is FetchResult.SuccessResult -> {
                        controller.onWalletReloaded()
                        // This re-enters loadWallet, which disposes this subscription and starts a
                        // fresh fetch with bounds read from storage again.
                        getWallet() //Ensures we fetch back again
                    }
                    is FetchResult.AuthErrorCacheResult -> {
                        // After an auth error, the stored login email is removed unless the
                        // flavour keeps it, and the cached wallet in the result is still shown.
                        if (!flavourProvider.keepsLoginEmail()) {
                            secureStorage.removeLoginEmail()
                        }
                        controller.showWallet(it.value)
                    }
                    is FetchResult.NetworkErrorCacheResult -> controller.showWalletError(
                        it.value,
                        it.error
                    )
                    is FetchResult.AuthErrorResult -> {
                        if (!flavourProvider.keepsLoginEmail()) {
                            secureStorage.removeLoginEmail()
                        }
                        // When there is no cache, an auth error shows the wallet with null.
                        controller.showWallet(null)
                    }
                    is FetchResult.FailureResult -> showError(it.error)
                }
            }, {
                // Stream errors follow the same path as FailureResult, which shows an error with
                // no wallet data.
                showError(it)
            })
    }

    private fun disposeQuietly(disposable: Disposable?) {
        disposable?.dispose()
    }

    private fun disposeWallet() {
        walletDisposable?.dispose()
    }

    private fun loadTicket() {
        disposeQuietly(ticketDisposable)
        ticketDisposable = loadTicketManager.clearWalletTickets()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onWalletRefreshed is called on success and also on error, so the view ends its
                // refresh in both cases.
                controller.onWalletRefreshed()
            }, { e ->
                controller.onWalletRefreshed()

            })
    }

    private fun showError(e: Throwable?) {
        controller.showWalletError(null, e)
    }
}
