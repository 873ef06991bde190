/*
 * Implements WalletLocalDataSource on top of the WalletTicketQueries held from construction, which
 * is the only state its methods share. Read methods either run a query once and return a list, or
 * wrap the query with asDistinctListFlow so callers keep observing it; observeTicketDetails does
 * both, running one query eagerly to build the parameters of another. The two ticket-saving
 * methods write inside transactions that log the ticket's KmmUniqueId after commit or rollback.
 * updateTicketWithDetails expects the row to already exist from insertWalletTicket and throws
 * otherwise.
 */
package app.storage

import wallet.WalletLocalDataSource
import app.cytania.KmmIdType
import app.cytania.KmmUniqueId
import app.cytania.PurchaseStatus
import app.service.LegEntity
import app.service.TicketDetailsEntity
import app.service.TicketEntity2
import app.service.WalletTicketQueries
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class WalletLocalDataSourceImpl(
    private val ticketQueries: WalletTicketQueries
) : WalletLocalDataSource {

    /**
     * Runs once rather than observing; rows whose smartcard_fulfilment_reference is null are
     * dropped, and distinct keeps the first occurrence of each remaining value in query order.
     */
    override fun getAllBookingRefs(): List<String> = ticketQueries.loadAllFavourites().executeAsList().mapNotNull { it.smartcard_fulfilment_reference }.distinct()

    override fun observeBookingTickets(bookingRef: String) =
       ticketQueries.searchBusRoutes(bookingRef).asDistinctListFlow()

    /**
     * The catch operator only logs, so after a database error the flow completes without emitting
     * further lists instead of passing the exception to the collector.
     */
    override fun observeTicketsList(): Flow<List<TicketDetailsEntity>> {
        return  ticketQueries.loadRecentSearches().asDistinctListFlow().catch { t ->
            Logger.e("Error getting tickets from db", t)
        }
    }

    /**
     * fetchDisruptions runs once, when this method is called, and its rows become fixed arguments
     * of fetchServiceInfo, so rows it gains later do not change what the returned flow queries.
     * For example, two legs where one has a null excessReference give an excess list of one entry
     * and an id list of two.
     */
    override fun observeTicketDetails(bookingRef: String) =
        ticketQueries.fetchDisruptions(bookingRef).executeAsList().let { legs ->
            ticketQueries.fetchServiceInfo(
                bookingRef,
                legs.mapNotNull { it.excessReference },
                legs.map { it.id }
            )
        }.asDistinctListFlow()


    override fun observeTicketItems(bookingRef: String) =
        ticketQueries.loadBusRoute(bookingRef).asDistinctListFlow()

    override suspend fun clearTickets() {
        ticketQueries.clearLocalData()
    }

    /**
     * Only the booking-level columns are written here, so the ticket must first be inserted with
     * insertWalletTicket.
     */
    override suspend fun updateTicketWithDetails(
        ticketEntity: TicketEntity2,
        details: List<LegEntity>
    ) {
        ticketQueries.transaction {

            // Runs only if the transaction is rolled back, such as when the existence check below
            // throws.
            afterRollback {
                Logger.w { "insert ticket with DETAILS, rollback. id:" + ticketEntity.toTicketRecord() }
            }
            afterCommit {
                Logger.d {
                    "insert ticket with DETAILS. bookingRef:${ticketEntity.bookingReference} id:" + ticketEntity.toTicketRecord()
                }
            }

            // Arguments are positional and must match the query's parameter order; the fifteenth
            // is always true rather than a field of the entity, and id and tripId come last.
            ticketQueries.saveBooking(
                ticketEntity.bookingReference,
                ticketEntity.todCollectionStationName,
                ticketEntity.restrictions,
                ticketEntity.journeyType,
                ticketEntity.barcodeValue,
                ticketEntity.adultsCount,
                ticketEntity.childrenCount,
                ticketEntity.smartcardNumber,
                ticketEntity.smartcardFulfilmentReference,
                ticketEntity.smartcardCollectionLocation,
                ticketEntity.isPostSaleActive,
                ticketEntity.refundStatus,
                ticketEntity.outwardPortion,
                ticketEntity.returnPortion,
                true,
                ticketEntity.garvoriaPrintName,
                ticketEntity.garvoriaName,
                ticketEntity.discountPercent,
                ticketEntity.baseTotalFare,
                ticketEntity.totalFare,
                ticketEntity.isPromoApplied,
                ticketEntity.totalFareReturn,
                ticketEntity.baseTotalFareReturn,
                ticketEntity.promoAppliedOn,
                ticketEntity.breakJourney,
                ticketEntity.journeyList,
                ticketEntity.legsOutward,
                ticketEntity.legsReturn,
                ticketEntity.outwardSeatPlaces,
                ticketEntity.returnSeatPlaces,
                ticketEntity.ticketCollectionCode,
                ticketEntity.bookingPrice,
                ticketEntity.ticketPrice,
                ticketEntity.brarozaList,
                ticketEntity.caltaRenStations,
                ticketEntity.journeyExtras,
                ticketEntity.fareBreakdown,
                ticketEntity.isBikeReserved,
                ticketEntity.ticketTypeName,
                ticketEntity.ticketTypeCode,
                ticketEntity.caltaRenTotalCost,
                ticketEntity.smartCardStatus,
                ticketEntity.statusMessage,
                ticketEntity.ticketPortion,
                ticketEntity.baseTicketCost,
                ticketEntity.seasonRouteDescription,
                ticketEntity.reservationTypes,
                ticketEntity.isCojAvailable,
                ticketEntity.isCancellable,
                ticketEntity.zipBookingRefNumber,
                ticketEntity.originNlc,
                ticketEntity.destinationNlc,
                ticketEntity.isDelayCancelInProgress,
                ticketEntity.id,
                ticketEntity.tripId,
            )

            // the update only touches existing rows, so an empty table means the ticket was never inserted
            if (countTickets() == 0L) {
                // Throwing inside the transaction block rolls it back, so the saveBooking write is
                // undone and the afterRollback warning is logged with the ticket's KmmUniqueId.
                throw IllegalArgumentException("Ticket did not exist in db, it needs to be inserted using insertWalletTicket:"+ ticketEntity.toTicketRecord())
            }
        }
    }

    /**
     * saveSession and saveTicket share one transaction, so a failure in either is meant to leave
     * neither written, with the rollback logged.
     */
    override suspend fun insertWalletTicket(ticketEntity: TicketEntity2, isPurchased: Boolean) {
            ticketQueries.transaction {
                afterRollback {
                    Logger.w { "insert ticket, rollback: " + ticketEntity.toTicketRecord() }
                }
                afterCommit {
                    Logger.d { "insert ticket. bookingRef:${ticketEntity.bookingReference} id:" + ticketEntity.toTicketRecord() }
                }

                // Qualified with the outer class, but it is the same ticketQueries instance used
                // by the rest of the block.
                this@WalletLocalDataSourceImpl.ticketQueries.saveSession(
                        ticketEntity.id,
                        ticketEntity.tripId,
                        ticketEntity.deliveryType,
                        ticketEntity.ticketPortion
                )
                // isPurchased comes from the caller rather than the entity, a fixed false is
                // passed after returnDepartureTime, and ticketPortion is passed again here in its
                // string form after id and tripId.
                ticketQueries.saveTicket(
                    ticketEntity.bookingReference,
                    ticketEntity.originName,
                    ticketEntity.originPrintName,
                    ticketEntity.originCrs,
                    ticketEntity.destinationName,
                    ticketEntity.destinationPrintName,
                    ticketEntity.destinationCrs,
                    ticketEntity.ticketTypePrintName,
                    ticketEntity.garvoriaName,
                    ticketEntity.garvoriaPrintName,
                    ticketEntity.bookingPrice,
                    ticketEntity.price,
                    ticketEntity.status,
                    ticketEntity.bookingDate,
                    ticketEntity.departureDateTime,
                    ticketEntity.context,
                    ticketEntity.readyToUseFrom,
                    ticketEntity.readyToUseTo,
                    ticketEntity.validFrom,
                    ticketEntity.validTo,
                    ticketEntity.purchasedDate,
                    ticketEntity.readyToUseFromRtn,
                    ticketEntity.readyToUseToRtn,
                    ticketEntity.validFromRtn,
                    ticketEntity.validToRtn,
                    ticketEntity.ticketNumber,
                    ticketEntity.routeSummary,
                    ticketEntity.routePrintSummary,
                    ticketEntity.purchaseStatus,
                    ticketEntity.termsConditions,
                    ticketEntity.isSeason,
                    ticketEntity.isAdvanced,
                    ticketEntity.ticketCollectionCode,
                    isPurchased,
                    ticketEntity.isExcess,
                    ticketEntity.excessReference,
                    ticketEntity.excessInformation,
                    ticketEntity.passenger,
                    ticketEntity.journeyTicketType,
                    ticketEntity.outwardDepartureTime,
                    ticketEntity.returnDepartureTime,
                    false,
                    ticketEntity.journeyType,
                    ticketEntity.channel,
                    ticketEntity.id,
                    ticketEntity.tripId,
                    ticketEntity.ticketPortion.toString()

                )
            }
        }

    /**
     * Reads the single value of getLastUpdateTime and treats no row, or a null value, as 0, which
     * updateTicketWithDetails takes to mean the ticket is missing.
     */
    fun countTickets(): Long = ticketQueries.getLastUpdateTime().executeAsOneOrNull() ?: 0L

    /**
     * Writes the status's value() for the given booking reference; note the query takes the status
     * first and the reference second.
     */
    override fun updatePurchaseStatus(booking_reference: String, purchaseStatus: PurchaseStatus, totalRecords: Int) {
        ticketQueries.saveRecentSearch(purchaseStatus.value(),booking_reference)
    }

    /**
     * The single statement still runs inside a transaction block on the same queries object.
     */
    override suspend fun updateTicketFields(ticketId: String, ticketPortion: String, fulfillmentMedium: String) {
        ticketQueries.transaction {
            ticketQueries.saveDeviceToken(ticketId, ticketPortion, fulfillmentMedium)
        }
    }

    /**
     * The id is split into ticketId, tripId and the portion's value() so the query receives plain
     * columns.
     */
    override suspend fun saveTicketRecord(id: KmmUniqueId, isReserve: Boolean) {
        ticketQueries.logEvent(isReserve,id.ticketId,id.tripId, id.portion.value())
    }

    /**
     * The query takes context first, then bookingReference and ticketId, which differs from this
     * method's parameter order.
     */
    override suspend fun insertTicketDetails(bookingReference: String, context: String, ticketId: String) {
        ticketQueries.saveTicketContext(context, bookingReference, ticketId)
    }

    /**
     * Used only to build log messages; the portion is resolved through KmmIdType.fromValue from
     * the entity's ticketPortion.
     */
    private fun TicketEntity2.toTicketRecord() =
        KmmUniqueId(id, tripId, KmmIdType.fromValue(ticketPortion))
}
