/*
 * Builds and caches delay-repay actions, and requests claim links, by combining wallet tickets,
 * locally stored delay-repay records and a remote data source. refresh takes a snapshot of past
 * wallet tickets, sends them in one actions request, and replaces the local cache on success; it
 * only clears the cache on failure. observeJourneys and fetchDetails read that cache as flows, and
 * fetchDetails joins it with one trip's wallet tickets. saveSearch and deleteSearch gather ticket
 * or claim data, call the remote link endpoint through fetchWelviDexLink, and turn backend errors
 * into a WelviDexLinkResult.
 */
package welvidex.data.repository

import welvidex.remote.models.WelviDexTicketDto
import app.claims.WelviDexClaimRequest
import app.claims.WelviDexFailure
import app.claims.WelviDexInfo
import app.claims.WelviDexLinkResult
import app.claims.WelviDexInfo2
import app.claims.WelviDexTicketRequest
import claims.withTickets
import app.myaccount.injection.Result
import repay.delay.WelviDexActions
import app.search2.TravelRepository
import dto.DelayRepayActionsResponse
import dto.DelayRepayLinkDto
import app.service.TicketDetailsEntity
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import welvidex.WelviDexLinkMapper
import transport.data.StopRepository
import ef.CrashLogger
import app.mapping.TicketListMapper
import mappers.DelayRepayActionsRequestDtoMapper
import mappers.DelayRepayActionsResponseDtoMapper
import mappers.DelayRepayEntitiesMapper
import app.account.ApiError
import remote.DelayRepayRemoteDataSource
import app.welvidex.model.WelviDexLinkRequestDto
import app.cytania.DeliveryType
import app.cytania.Ticket2
import kmm.config.CurrentTimeProvider
import kotlinx.datetime.Instant
import wallet.WalletLocalDataSource

/**
 * Implementation that retrieves data from local & remote data sources given a repository interface
 */
internal class WelviDexRepositoryImpl(
    private val walletLocalDataSource: WalletLocalDataSource,
    private val ticketDetailsEntityMapper: TicketListMapper,
    private val welviDexLocalDataSource: StopRepository,
    private val welviDexRemoteDataSource: DelayRepayRemoteDataSource,
    private val welviDexActionsRequestDtoMapper: DelayRepayActionsRequestDtoMapper,
    private val welviDexActionsResponseDtoMapper: DelayRepayActionsResponseDtoMapper,
    private val welviDexEntitiesMapper: DelayRepayEntitiesMapper,
    private val welviDexLinkBuilder: WelviDexLinkMapper,
    private val welviDexConfig: WelviDexActions,
    private val currentTimeProvider: CurrentTimeProvider,
    private val crashLogger: CrashLogger
) : TravelRepository {

    /**
     * Emits again whenever the stored favourites change, and maps each emitted list to infos.
     */
    override fun observeJourneys(): Flow<List<WelviDexInfo>> =
        welviDexLocalDataSource.observeFavourites()
            .map { welviDexEntitiesMapper.toWelviDexInfos(it) }

    /**
     * Wipes both the local store and the actions config cache; refresh depends on this so rows
     * from an earlier response do not survive a new one.
     */
    override suspend fun clearJourneys() {
        welviDexLocalDataSource.clearAll()
        welviDexConfig.clearCache()
        Logger.d("Delay Repay Actions Cache Deleted.")
    }

    override suspend fun fetchDetails(
        bookingReference: String,
        tripId: Int
    ): Flow<WelviDexInfo2> {
        // Only the current wallet snapshot is taken with first(), so the ticket set stays fixed
        // while the returned flow keeps following the local delay-repay records; tripId is
        // compared after toInt(), so request trip 3 keeps tickets whose tripId converts to 3.
        return walletLocalDataSource.observeTicketDetails(bookingReference)
            .mapTickets().first()
            .filter { it.tripId.toInt() == tripId }
            .let { tickets -> getWelviDexInfoByBookingRefAndTicketIds(bookingReference, tickets) }
    }

    override suspend fun refresh() {
        // Keeps a ticket when its outward last-leg date, or validFromAbsolute if that is null, is
        // strictly before now; a ticket with both null is dropped because isBeforeCurrentTime
        // returns false for null.
        val tickets = walletLocalDataSource.observeTicketsList()
            .mapTickets()
            .first()
            .filter {
                (it.getOutwardLastLegDate() ?: it.validFromAbsolute).isBeforeCurrentTime()
            }

        val body = welviDexActionsRequestDtoMapper.toRequestDto(tickets)
        // Returning early when bookings is null or empty leaves the existing cache untouched and
        // makes no remote call.
        if (body.bookings.isNullOrEmpty()) {
            Logger.d("There are no available bookings for delay repay actions")
            return
        }

        when (val response = welviDexRemoteDataSource.getWelviDexAction(body)) {
            is Result.Success -> {
                // Order matters: old rows and cache go first, then the config cache is reset, and
                // only then are the new entities saved.
                clearJourneys()
                welviDexConfig.resetCache()
                cacheWelviDexActions(response.value.response)
            }

            is Result.Failure -> {
                // Clears the cache on failure as well, so observers of observeJourneys see an
                // empty list rather than older actions.
                clearJourneys()
                Result.Failure(response.error)
            }
        }
    }

    override suspend fun saveSearch(params: WelviDexTicketRequest): WelviDexLinkResult {
        // Any delivery type other than TOD takes ticket details from the wallet for the matching
        // trip, while TOD uses the cached alerts of the booking.
        val ticketDetails = if (params.deliveryType != DeliveryType.TOD) {
            getETicketOrItsoTicketActionsEntity(params)
        } else {
            getTodTicketActionsEntity(params)
        }

        val body = welviDexLinkBuilder.createTicketLink(params, ticketDetails)
        val result = fetchWelviDexLink(body)
        return when (result) {
            is Result.Success -> {
                WelviDexLinkResult(
                    url = result.value.data?.url,
                )
            }

            is Result.Failure -> {
                val error = result.error
                // For detailed backend errors, only the first entry's message and code are kept;
                // an empty errors list gives a failure with null message and code.
                if (error is ApiError.BackendDetailedRequestError) {
                    val errorInfo = error.backendDetailedError.errors.firstOrNull()
                    WelviDexLinkResult(
                        url = null,
                        failure = WelviDexFailure(
                            message = errorInfo?.detail?.message,
                            code = errorInfo?.detail?.code

                        )
                    )
                } else {
                    // Any other error becomes the failure as it is.
                    WelviDexLinkResult(
                        url = null,
                        failure = result.error
                    )
                }
            }
        }
    }

    override suspend fun deleteSearch(params: WelviDexClaimRequest): WelviDexLinkResult {
        // Takes the current stored records for the booking; the later ticketList.first() calls
        // throw NoSuchElementException if this list is empty.
        val ticketList = welviDexLocalDataSource.observeDepartures(params.bookingReference)
            .first()

        val ticketReferences = ticketList
            .mapNotNull { it.ticketReference }

        // Looks up alerts by the non-null ticket references, for example ["A"] from references
        // [null, "A"]; only when none exist does it fall back to the first record's booking
        // reference.
        val welviDexEntityList = if (ticketReferences.isNotEmpty()) {
            welviDexLocalDataSource.observeAlertsFor(ticketReferences).first()
        } else {
            welviDexLocalDataSource.observeAlerts(ticketList.first().bookingReference).first()
        }

        // The first stored record of the booking serves as the claim, whatever the length of the
        // list.
        val body = welviDexLinkBuilder.createWelviDexLink(
            welviDexLinkRequestInfo = params,
            claimsTicketActions = welviDexEntityList,
            claim = ticketList.first()
        )
        val result = fetchWelviDexLink(body)

        return when (result) {
            is Result.Success -> {
                WelviDexLinkResult(
                    url = result.value.data?.url,
                )
            }

            is Result.Failure -> {
                val error = result.error
                if (error is ApiError.BackendDetailedRequestError) {
                    val errorInfo = error.backendDetailedError.errors.firstOrNull()
                    WelviDexLinkResult(
                        url = null,
                        failure = WelviDexFailure(
                            message = errorInfo?.detail?.message,
                            code = errorInfo?.detail?.code
                        )
                    )
                } else {
                    WelviDexLinkResult(url = null, failure = result.error)
                }
            }
        }
    }

    /**
     * Finds the wallet tickets of the booking whose trip ID matches the request
     * and maps them to ticket actions.
     */
    internal suspend fun getETicketOrItsoTicketActionsEntity(request: WelviDexTicketRequest): List<WelviDexTicketDto>? {
        val actions = walletLocalDataSource.observeTicketDetails(request.bookingReference)
            .mapTickets()
            .first()
            .filter { it.tripId.toInt() == request.tripId }
        // Only the snapshot's tickets whose tripId matches are passed to the link mapper.
        return welviDexLinkBuilder.mapTicketActions(actions)
    }

    internal suspend fun getTodTicketActionsEntity(request: WelviDexTicketRequest): List<WelviDexTicketDto>? {
        // firstOrNull gives null if the flow completes without emitting, and that null goes
        // straight to mapClaimActions.
        val alerts = welviDexLocalDataSource.observeAlerts(request.bookingReference).firstOrNull()

        return welviDexLinkBuilder.mapClaimActions(alerts)
    }

    private suspend fun fetchWelviDexLink(
        request: WelviDexLinkRequestDto
    ): Result<DelayRepayLinkDto> {
        // Returns the success result unchanged and rebuilds a failure around the same error.
        return when (
            val result = welviDexRemoteDataSource.getWelviDexLink(request)
        ) {
            is Result.Success -> {
                result
            }

            is Result.Failure -> {
                Result.Failure(result.error)
            }
        }
    }

    private fun getWelviDexInfoByBookingRefAndTicketIds(
        bookingReference: String,
        tickets: List<Ticket2>
    ): Flow<WelviDexInfo2> {
        // Records with no bookingEntity are skipped by mapNotNull, so the flow emits nothing for
        // them instead of null; each emitted info gets the same fixed ticket list.
        return welviDexLocalDataSource.observeByBookingReference(bookingReference)
            .mapNotNull {
                it?.bookingEntity?.let { booking ->
                    welviDexEntitiesMapper.toWelviDexInfo(booking, it.ticketsEntity, it.claimsEntity)
                }
            }
            .map { info -> WelviDexInfo2(info.withTickets(tickets)) }
    }

    /**
     * Runs the mapper again on every list the source flow emits.
     */
    private fun Flow<List<TicketDetailsEntity>>.mapTickets(): Flow<List<Ticket2>> {
        return map { data ->
            ticketDetailsEntityMapper.mapToTickets(data)
        }
    }

    private suspend fun cacheWelviDexActions(response: DelayRepayActionsResponse) {
        // Converts each action response in its order and saves them all in a single call.
        response.actions.map { welviDexActionsResponseDtoMapper.toWelviDexEntity(it) }
            .let { welviDexEntities ->
                welviDexLocalDataSource.saveFavourites(welviDexEntities)
            }
    }

    private fun Instant?.isBeforeCurrentTime(): Boolean {
        // Uses a strict comparison of epoch milliseconds with currentTimeProvider.now(), so an
        // instant of 1000 ms when now is 1000 gives false; a null receiver also gives false.
        return ((this?.toEpochMilliseconds() ?: return false) < currentTimeProvider.now())
    }
}
