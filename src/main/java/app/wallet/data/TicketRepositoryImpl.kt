/*
 * Finds one ticket by id and maps it to a UnifiedTicket, taking wallet attributes either from
 * secure local storage or from the first emission of a booking-details flow, depending on the app
 * flavour. getTicket wraps the synchronous lookup in a Single, resolveTicket does the source
 * choice and matching, and getWalletAttributesWL supplies the remote path.
 */
package app.wallet.data

import app.config2.FlavourProvider
import app.rx.DispatcherProvider
import app.ticket.mapping.TicketAttributesMapper
import tickets.TicketRepository
import app.wallet.usecase.ObserveTicketUseCase
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import io.reactivex.Single
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class TicketRepositoryImpl(
    private val secureStorageManager: SecureStorageManager,
    private val getBookingDetailsUseCase: ObserveTicketUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val flavourProvider: FlavourProvider,
    private val walletResponseMapper: TicketAttributesMapper
) : TicketRepository {

    override fun getTicket(bookingReference: String, ticketId: String): Single<UnifiedTicket> =
        Single.fromCallable {
            resolveTicket(ticketId = ticketId, bookingReference = bookingReference)
        }

    private fun resolveTicket(
        ticketId: String,
        bookingReference: String
    ): UnifiedTicket {
        val attributes = if (flavourProvider.isLocalWallet()) {
            secureStorageManager.getWallet()
                ?.toWalletData()
                ?.attributes
        } else {
            // runBlocking holds the subscribing thread until the flow yields its first value or
            // completes.
            runBlocking {
                getWalletAttributesWL(bookingReference)
            }
        }

        // No attributes ends in IllegalStateException, while attributes without a ticket of the
        // given id end in IllegalArgumentException.
        return attributes
            ?.let {
                it.getAllTickets()
                    .find { item -> item.id == ticketId }
                    ?: throw IllegalArgumentException("Ticket with id=$ticketId not found.")
            }
            ?.let { mapBaseTicket(it, attributes, flavourProvider) }
            ?: throw IllegalStateException("Wallet not available")
    }

    /**
     * Only the first mapped emission is used, computed on the io dispatcher; a flow that completes
     * without emitting yields null, which resolveTicket reports as "Wallet not available".
     */
    override suspend fun getWalletAttributesWL(bookingReference: String): Attributes? =
        getBookingDetailsUseCase.observeTicket(
            bookingReference
        ).map {
            walletResponseMapper.attributesOf(it.tickets)
        }.flowOn(
            dispatcherProvider.io()
        ).firstOrNull()
}
