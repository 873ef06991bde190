/*
 * Reads and writes delay-repay data through the BusRepository queries and maps rows to
 * WelviDexInfo with DelayRepayEntitiesMapper. Reads return flows built on asDistinctListFlow, and
 * each combined flow emits again whenever any of its sources changes. saveFavourites writes each
 * booking's default action inside one transaction, and clearAll forwards to deleteAll.
 */
package app.storage

import app.claims.ClaimScreen
import app.claims.WelviDexInfo
import app.repository.BusRepository
import app.service.BookingTicket
import app.service.TicketEntity
import app.weltavio.WelviDexInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import mappers.DelayRepayEntitiesMapper
import transport.data.StopRepository

/**
 * The delay-repay store over the ticket database's delay-repay tables: each booking's default
 * action, its tickets' actions and its claims.
 */
class WelviDexLocalDataSourceImpl(
    private val queries: BusRepository,
    private val entitiesMapper: DelayRepayEntitiesMapper
) : StopRepository {

    /**
     * The three tables are joined in memory by booking reference. For example, bookings A and B
     * with tickets A1, A2 and B1 give A two tickets and B one. A booking with no tickets or claims
     * still maps.
     */
    override fun observeFavourites(): Flow<List<WelviDexInfo>> = combine(
        queries.selectAllBookings().asDistinctListFlow(),
        queries.selectAllTickets().asDistinctListFlow(),
        queries.selectAllBookingTickets().asDistinctListFlow()
    ) { bookings, tickets, claims ->
        bookings.map { booking ->
            entitiesMapper.toWelviDexInfo(booking, tickets.filter { it.bookingReference == booking.bookingReference },
                claims.filter { it.bookingReference == booking.bookingReference })
        }
    }

    /** The claims made for a booking. */
    override fun observeDepartures(stopId: String): Flow<List<BookingTicket>> =
        queries.selectBookingTicketBySelectedOffer(stopId).asDistinctListFlow()

    /** The actions of a booking's tickets. */
    override fun observeAlerts(stopId: String): Flow<List<TicketEntity>> =
        queries.selectTicketByPassenger(stopId).asDistinctListFlow()

    override suspend fun clearAll() = queries.deleteAll()

    /**
     * Filters the full mapped list by reference. If that booking is missing, mapNotNull drops the
     * emission, so nothing is emitted rather than null.
     */
    override fun observeFavourite(stopId: String): Flow<WelviDexInfo> =
        observeFavourites().mapNotNull { infos -> infos.firstOrNull { it.bookingReference == stopId } }

    /** Stores each booking's claim state as its default action, the form the backend sends it in. */
    override suspend fun saveFavourites(list: List<WelviDexInfo>) = queries.transaction {
        // Only each booking's default action is written; the tickets and claims inside the info
        // are not stored here.
        list.forEach { info ->
            queries.updateDestination(info.bookingReference, when (info.claimScreen) {
                // CREATE_CLAIM is stored as CLAIM, the two view screens under their enum names,
                // and any other screen as null.
                ClaimScreen.CREATE_CLAIM -> "CLAIM"
                ClaimScreen.VIEW_CLAIMS, ClaimScreen.VIEW_CLAIMS_ADR -> info.claimScreen.name
                else -> null
            })
        }
    }

    /** The actions of the tickets with these ids. */
    override fun observeAlertsFor(list: List<String>): Flow<List<TicketEntity>> =
        queries.selectTicketsByIds(list).asDistinctListFlow()

    /**
     * Unlike observeFavourite, this reads one booking directly and returns the raw rows without
     * the mapper. The booking reference is passed as the stopId of the alert and departure
     * queries, and filterNotNull holds back emissions while no booking row exists.
     */
    override fun observeByBookingReference(bookingReference: String): Flow<WelviDexInfoEntity> = combine(
        queries.selectBookingByReference(bookingReference).asDistinctListFlow(),
        observeAlerts(bookingReference),
        observeDepartures(bookingReference)
    ) { bookings, tickets, claims ->
        bookings.firstOrNull()?.let { WelviDexInfoEntity(it, tickets, claims) }
    }.filterNotNull()
}
