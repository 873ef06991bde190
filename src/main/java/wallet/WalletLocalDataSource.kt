/*
 * A contract for the device's ticket store. The plain read returns a list at once, the methods
 * returning Flow give observable streams, and the suspending methods write. Reads and streams are
 * keyed by booking reference, while field updates are keyed by ticket id.
 */
package wallet

import app.cytania.KmmUniqueId
import app.cytania.PurchaseStatus
import app.service.DiscountDetail
import app.service.LegEntity
import app.service.TicketDetailsEntity
import app.service.TicketEntity2
import kotlinx.coroutines.flow.Flow
import service.TicketRefPair

/** The wallet's tickets as the device keeps them in the ticket database. */
interface WalletLocalDataSource {
    /**
     * Not suspending, so the read runs on the caller's thread and returns a complete list.
     */
    fun getAllBookingRefs(): List<String>

    /**
     * Streams the ticket and reference pairs of one booking.
     */
    fun observeBookingTickets(bookingRef: String): Flow<List<TicketRefPair>>

    fun observeTicketsList(): Flow<List<TicketDetailsEntity>>

    fun observeTicketDetails(bookingRef: String): Flow<List<TicketDetailsEntity>>

    fun observeTicketItems(bookingRef: String): Flow<List<DiscountDetail>>

    suspend fun clearTickets()

    suspend fun updateTicketWithDetails(ticketEntity: TicketEntity2, details: List<LegEntity>)

    suspend fun insertWalletTicket(ticketEntity: TicketEntity2, isPurchased: Boolean)

    /**
     * Unlike the other writes, this is not suspending, so it runs on the caller's thread.
     */
    fun updatePurchaseStatus(booking_reference: String, purchaseStatus: PurchaseStatus, totalRecords: Int)

    /**
     * Updates a single ticket, found by its id, rather than a whole booking.
     */
    suspend fun updateTicketFields(ticketId: String, ticketPortion: String, fulfillmentMedium: String)

    suspend fun saveTicketRecord(id: KmmUniqueId, isReserve: Boolean)

    suspend fun insertTicketDetails(bookingReference: String, context: String, ticketId: String)
}
