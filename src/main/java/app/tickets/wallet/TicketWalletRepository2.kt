/*
 * Reports direct-fulfilment tickets loaded onto a smartcard to the server through
 * NetworkManager.postTicketWallet. A pending map of loaded tickets, keyed by smartcard reference,
 * is kept in SecureStorageManager. Each report goes through addTicketToWallet: subscribing raises
 * the stored attempt count, and an order-status response removes the ticket and marks the matching
 * wallet ticket loaded. A failure drops the ticket on a 4xx code and otherwise leaves it stored
 * for a later send. clearWalletTickets resends each pending ticket that has a matching wallet
 * entry, and the two suspending methods run these Rx calls on the io scheduler.
 */
package app.tickets.wallet

import app.analytics2.Analytics2
import app.util3.CrashReporter
import logging.Logger
import app.rail.net.NetworkManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toLoadedTicketMap
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toSecureString
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo
import com.selridex.net.models.failuresToException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.myaccount.injection.Result
import app.wallet3.PaymentService
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import retrofit2.HttpException

class TicketWalletRepository2(
    private val mNetworkManager: NetworkManager,
    private val secureStorageManager: SecureStorageManager,
    private val analytics: Analytics2,
    private val crashReporter: CrashReporter
) : TicketWalletRepository, PaymentService {

    /** The suspending form of addTicketToWallet: reports the ticket (booking, smartcard reference) loaded onto the card. */
    override suspend fun authenticate(id: String, code: String): Result<TicketWalletResultInfo> = try {
        // awaitFirst suspends until the first result is emitted and throws if the Observable
        // errors or completes empty; the catch turns that into Result.Failure.
        Result.Success(addTicketToWallet(LoadedDirectFulfilmentTicket(id, code)).subscribeOn(Schedulers.io()).awaitFirst())
    } catch (error: Exception) {
        Result.Failure(error)
    }

    /** The suspending form of clearWalletTickets: sends again the loaded tickets not reported yet. */
    override suspend fun sync() = clearWalletTickets().subscribeOn(Schedulers.io()).await()

    override fun clearWalletTickets(): Completable {
        // The pending tickets are read once, when clearWalletTickets is called, not on
        // subscription. Results are discarded, so only completion or the first error matters, and
        // one failed request ends the whole Completable. An empty list completes at once.
        return Observable.fromIterable(getPendingLoadedTickets())
            .flatMap(::addTicketToWallet)
            .flatMapCompletable { Completable.complete() }
    }

    override fun addTicketToWallet(ticket: LoadedDirectFulfilmentTicket): Observable<TicketWalletResultInfo> {
        Logger.debug("putTicketWallet $ticket")
        val requestData = TicketWalletRequestModel(ticket.bookingReference, ticket.smartcardReference)

        return mNetworkManager.postTicketWallet(requestData)
            .failuresToException()
            .doOnSubscribe { incrementLoadedTicketAttempts(ticket) }
            .doOnNext { if (it.isOrderStatus) handlePutTicketSuccess(ticket) else handlePutTicketError(ticket) }
            .doOnError { handlePutTicketError(ticket, it) }
    }

    /**
     * Only an HttpException yields a code, as text such as "404"; any other error, or null, gives
     * null.
     */
    private fun extractErrorCode(error: Throwable?) = (error as? HttpException)?.code()?.toString()

    private fun getPendingLoadedTickets(): List<LoadedDirectFulfilmentTicket> {
        val wallet = secureStorageManager.getWallet()?.toWalletData()
        val loadedTickets = secureStorageManager.getLoadedTickets()?.toLoadedTicketMap()

        // A wallet ticket counts as pending only when its smartcard reference is also a key in the
        // loaded-ticket map. With no stored wallet or no stored map the result is empty.
        return wallet?.attributes?.getDirectFulfillmentTickets()
            ?.mapNotNull { loadedTickets?.get(it.smartcardReference) }
            ?.toList() ?: emptyList()
    }

    private fun handlePutTicketError(loadedTicket: LoadedDirectFulfilmentTicket, error: Throwable? = null) {
        // Without an HttpException the code is empty, so the 4xx branch is skipped and the ticket
        // stays stored. For example, 404 removes the ticket while 500 only tracks the failure.
        val errorCode = extractErrorCode(error).orEmpty()

        Logger.debug("handlePutTicketError $loadedTicket code $errorCode")
        crashReporter.log("putTicketWallet Failed - ErrorCode= $errorCode, message= ${error?.message}")

        // A 4xx code drops the ticket from the pending list
        when {
            errorCode.startsWith('4') ->
                removeLoadedTicket(loadedTicket).also {
                    // For example, a ticket dropped on its third try sends trackAttempts(3,
                    // "404"), while one dropped on its first try sends nothing.
                    if (loadedTicket.attempts > 1) analytics.trackAttempts(loadedTicket.attempts, errorCode)
                }
            else -> analytics.trackFailure(loadedTicket.attempts, errorCode)
        }
    }

    private fun handlePutTicketSuccess(loadedTicket: LoadedDirectFulfilmentTicket) {
        Logger.debug("handlePutTicketSuccess $loadedTicket")
        // A first-try success sends no attempts event, and a retried one passes an empty code.
        if (loadedTicket.attempts > 1) analytics.trackAttempts(loadedTicket.attempts, "")
        removeLoadedTicket(loadedTicket)
        // Removing the entry from the map is what stops getPendingLoadedTickets from resending it;
        // the loaded mark is saved separately in the wallet.
        markWalletTicketLoaded(loadedTicket)
    }

    private fun incrementLoadedTicketAttempts(loadedTicket: LoadedDirectFulfilmentTicket) {
        Logger.debug("incrementLoadedTicketAttempts $loadedTicket")
        // A ticket with no smartcard reference is never counted, so its attempts value stays as it
        // was.
        val ticketReference = loadedTicket.smartcardReference ?: return
        val loadedTickets = secureStorageManager.getLoadedTickets()?.toLoadedTicketMap()
        // A reference missing from the map stores the passed ticket as a new entry, and with no
        // stored map nothing is counted or saved. The stored count is copied back, e.g. stored 1
        // becomes 2 and loadedTicket.attempts becomes 2.
        loadedTickets?.getOrElse(ticketReference, { loadedTicket })?.let {
            it.incrementAttempts()
            loadedTickets[ticketReference] = it
            loadedTicket.attempts = it.attempts
            saveLoadedTickets(loadedTickets)
        }
    }

    private fun removeLoadedTicket(loadedTicket: LoadedDirectFulfilmentTicket) {
        val loadedTickets = secureStorageManager.getLoadedTickets()?.toLoadedTicketMap()
        // Removing a reference that is missing, or null, leaves the map unchanged, but the map is
        // still written back.
        loadedTickets?.remove(loadedTicket.smartcardReference)
        saveLoadedTickets(loadedTickets)
    }

    private fun markWalletTicketLoaded(loadedTicket: LoadedDirectFulfilmentTicket) {
        val wallet = secureStorageManager.getWallet()?.toWalletData()
        wallet?.attributes
            ?.getDirectFulfillmentTickets()
            ?.firstOrNull { it.smartcardReference == loadedTicket.smartcardReference }
            ?.markAsLoaded()
        // The wallet is written back even when no ticket matched the reference.
        wallet?.toSecureString()?.let(secureStorageManager::setWallet)
    }

    private fun saveLoadedTickets(loadedTickets: HashMap<String, LoadedDirectFulfilmentTicket>?) {
        // A null map writes nothing, so storage keeps its previous value.
        loadedTickets?.toSecureString()?.let(secureStorageManager::setLoadedTickets)
    }
}
