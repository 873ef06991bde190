/*
 * Keeps a local ticket store in step with a remote wallet service and exposes that store to
 * screens as flows. fetchWallet starts one background job that refreshes the booking list, stores
 * it, and refreshes delay-repay journeys. It then updates the saved expired-purchase date, syncs
 * loaded tickets, and fetches details concurrently for tickets departing or valid soon.
 * Per-booking detail fetches go through fetchAndSaveBookingDetailsWithRetry, which stores details
 * and re-runs on two checked exceptions. walletNetworkStatus is shared state: the refresh job
 * writes loading and error values, and getWallet combines them with stored tickets and journeys.
 * The Rx methods call backendApi directly for wallet pages, journey searches and unavailable
 * dates.
 */
package app.wallet.data2

import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import transport.api.ApiService
import app.account.SessionTokens
import app.mapping.DomainModelMapper
import app.mapping.LegEntityMapper
import app.mapping.TicketListMapper
import app.mapping.TicketMapper
import app.search2.TravelRepository
import app.cytania.AuthManager
import app.cytania.BookingDetails
import app.cytania.JourneyTicketType
import app.cytania.KmmUniqueId
import app.cytania.Ticket2
import app.cytania.Wallet2
import app.service.DiscountDetail
import app.service.LegEntity
import wallet.WalletLocalDataSource
import wallet.remote.model.ErrorDetails
import wallet.remote.model.TicketDetailsRequest
import wallet.remote.model.TicketDto
import wallet.remote.model.WalletResultDto
import app.wallet3.AccountRepository
import app.wallet3.PaymentService
import ef.CrashLogger
import app.myaccount.injection.Result
import app.rx.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import repay.delay.WelviDexActions
import ticket.storage.LastExpiredPurchaseDateStore
import ticket.storage.TicketValidityCalculator
import ticket.storage.WalletUpdatedTime
import api.BackendApi
import app.wallet.FetchResult
import app.wallet.NetworkDao
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toSecureString
import io.reactivex.Observable
import io.reactivex.Single
import com.selridex.app.model.UnavailableDatesData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult

/**
 * Aliases let Result values read as .data and .exception, so refreshResponse.data.data is the
 * Result's value and then that DTO's own data field.
 */
private val <V> Result.Success<V>.data get() = value
private val Result.Failure.exception get() = error

class WalletRepositoryImpl(
    private val walletRemoteDataSource: ApiService,
    private val walletLocalDataSource: WalletLocalDataSource,
    private val ticketDtoMapper: TicketMapper,
    private val ticketEntityMapper: DomainModelMapper,
    private val ticketDetailsEntityMapper: TicketListMapper,
    private val legEntityMapper: LegEntityMapper,
    private val crashLogger: CrashLogger,
    private val walletUpdatedTimeConfig: WalletUpdatedTime,
    private val kmmTicketUtils: TicketValidityCalculator,
    private val loadedTicketsRepository: PaymentService,
    private val expiredTicketConfig: LastExpiredPurchaseDateStore,
    private val authTokenProvider: SessionTokens,
    private val walletNetworkStatus: MutableStateFlow<AuthManager> = MutableStateFlow(AuthManager()),
    private val dispatcherProvider: DispatcherProvider,
    private val welviDexRepository: TravelRepository,
    private val welviDexConfig: WelviDexActions,
    private val backendApi: BackendApi,
    private val secureStorage: com.selridex.app.persistence.SecureStorageManager,
) : AccountRepository, NetworkDao, app.wallet3.WalletSource {

    /**
     * Handle of the running wallet refresh; fetchWallet skips a call while it is active, and
     * refreshAuthAndFetchWallet clears it to allow a nested refresh.
     */
    private var refreshJob: Job? = null

    /**
     * Sorts ascending by purchase date, so the result is the earliest purchase date among valid
     * tickets, or null when the list is empty or none is valid.
     */
    private fun findFirstValidTicketDate(list: List<Ticket2>): kotlinx.datetime.Instant? {
        return list
            .asSequence()
            .sortedBy { it.purchasedDate }
            .firstOrNull { kmmTicketUtils.isTicketValid(it) }
            ?.purchasedDate
    }

    private fun containsTicketWithId(
        walletResultDto: WalletResultDto,
        refBookingId: String
    ): Boolean {
        val list = walletResultDto.data?.bookings
        // False when the response has no data, null bookings or an empty list, so an empty
        // response counts as the booking being absent.
        return if (list.isNullOrEmpty()) false else list.any { it.bookingReference == refBookingId }
    }

    // True when the response has no bookings, otherwise whether any ticket of the booking is direct fulfilment.
    private fun allTicketsWithIdValid(
        walletResultDto: WalletResultDto,
        refBookingId: String
    ): Boolean {
        // If data or bookings is null, the elvis returns true before filtering. If bookings exist
        // but none match refBookingId, the filtered list is empty and any gives false. A true
        // result makes the retry flow throw InvalidDirectFulfilmentException.
        val tickets = walletResultDto.data?.bookings?.filter { it.bookingReference == refBookingId }
            ?: return true
        return tickets.any { it.isDirectFulfilment }
    }

    // Exception classes
    class WrappedThrowable(cause: Throwable) : Throwable(cause)

    /**
     * Carries the response that failed the direct-fulfilment check; the retry flow throws it so
     * retryWhen can run the fetch again.
     */
    class InvalidDirectFulfilmentException(
        private val bookingRef: String,
        val walletResultDto: WalletResultDto
    ) : Throwable("Invalid direct fulfilment tickets, with bookingRef=${bookingRef}")

    /**
     * Thrown when the booking is missing from a response; it fails the full refresh at once and
     * triggers a retry in the detail fetch.
     */
    class TicketNotFoundInWalletException(private val bookingRef: String) :
        Throwable("Not found ticket in wallet response, with bookingRef =${bookingRef}")

    /**
     * Uses the individual path, which takes the basket id from stored ticket rows rather than
     * refreshing the whole wallet first; only success or failure is passed on.
     */
    override suspend fun redeem(bookingRef: String): Result<Unit> {
        return when (val result = doRefreshBookingDetailsIndividual(bookingRef)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(result.exception)
        }
    }

    /**
     * fetchWallet only launches the refresh job, so this returns before the wallet has been
     * fetched; progress is seen through getWallet.
     */
    override suspend fun refreshAccount() = fetchWallet()

    override suspend fun updateSettings(id: KmmUniqueId, enabled: Boolean) {
        walletLocalDataSource.saveTicketRecord(id, enabled)
    }

    /**
     * Reads the stored detail rows for one booking, maps them to tickets and wraps them in
     * BookingDetails with no error set.
     */
    override fun observeTicket(bookingRef: String): Flow<BookingDetails> {
        val s = walletLocalDataSource.observeTicketDetails(bookingRef)
        return s.map { ticketDetailsEntityMapper.mapToTickets(it) }
            .map { e -> BookingDetails(tickets = e) }
    }

    /**
     * Empties stored tickets, delay-repay journeys, the saved expired-purchase date and the saved
     * update time.
     */
    override suspend fun clearCache() {
        walletLocalDataSource.clearTickets()
        welviDexRepository.clearJourneys()
        expiredTicketConfig.clearLastExpiredPurchaseDate()
        walletUpdatedTimeConfig.clearUpdatedTime()
    }

    /**
     * Runs the full path: the wallet list is refreshed and checked for the booking before its
     * details are fetched.
     */
    override suspend fun deleteCard(bookingRef: String): Result<Unit> {
        return when (val result = doRefreshBookingDetails(bookingRef)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(result.exception)
        }
    }

    override fun observeTickets(bookingRef: String): Flow<List<DiscountDetail>> {
        return walletLocalDataSource.observeTicketItems(bookingRef)
    }

    /**
     * On failure no stored data is read and the error is returned inside BookingDetails; on
     * success the first stored value is read after the details have been saved.
     */
    override suspend fun fetchProduct(bookingRef: String): BookingDetails {
        return when (val result = doRefreshBookingDetails(bookingRef)) {
            is Result.Failure -> BookingDetails(error = result.exception)
            is Result.Success -> observeTicket(bookingRef).first()
        }
    }

    /**
     * combine emits only after the ticket list, the journeys and the network status have each
     * emitted once, and again on any later change. onStart supplies an empty Wallet2 so collectors
     * get a value at once. Journeys are grouped by booking reference, and only the first journey
     * of a booking decides isDelayCancelInProgress, which stays null when the booking has none.
     * lastUpdated is read from config on every emission.
     */
    override fun getWallet(): Flow<Wallet2> =
        combine(
            walletLocalDataSource.observeTicketsList(),
            welviDexRepository.observeJourneys(),
            walletNetworkStatus,
            transform = { it, tempList, status ->

                val c = tempList.groupBy { it.bookingReference }

                val mapped = ticketDetailsEntityMapper.mapToTickets(it).map { ticket ->
                    ticket.copy(
                        isDelayCancelInProgress = c[ticket.bookingReference]?.firstOrNull()
                            ?.isEligible(ticket)
                    )

                }
                Wallet2(
                    mapped,
                    isLoading = status.isLoading,
                    error = status.error,
                    lastUpdated = walletUpdatedTimeConfig.getUpdatedTime()
                )
            },
        )
            .onStart { emit(Wallet2()) }

    /** The wallet's current and upcoming tickets, as the plan screen's ticket cards show them. */
    override fun observeAccounts(): Flow<app.cytania.Config> = observeTicketsListFromDB().map { tickets ->
        app.cytania.Config(tickets.filter { it.isCurrentOrUpcoming() }.map {
            // A missing journey type becomes UNRECOGNISED and a missing destination becomes an
            // empty string; the other fields are passed as stored.
            app.cytania.KmmFttTicket(it.toSnapshot(), it.deliveryType, it.ticketTypeJourneyType ?: app.cytania.TicketType2.UNRECOGNISED,
                it.seasonNormalSubType, it.bookingReference, it.destinationName.orEmpty(), it.validFrom, it.validTo, it.hasFetchedDetails)
        })
    }

    /**
     * Also used for one-off snapshots through firstOrNull by the refresh, filtering and
     * expired-date code.
     */
    fun observeTicketsListFromDB(): Flow<List<Ticket2>> =
        walletLocalDataSource.observeTicketsList().map { ticketDetailsEntityMapper.mapToTickets(it) }

    /**
     * On refresh failure, that failure is returned unchanged and no details are fetched.
     */
    private suspend fun doRefreshBookingDetails(refBookingId: String): Result<WalletResultDto> {
        var basketId = ""
        when (val refreshResponse = walletRemoteDataSource.refresh()) {
            is Result.Success -> {
                println("walletRemoteDataSourcex__yyy_" + refreshResponse.data.data)
                // Every booking from the refresh is stored before the requested booking is
                // checked, so the list is saved even when this call fails.
                refreshResponse.data.data?.let {
                    insertTicketsFromWallet(it.bookings)
                }
                // The basket id is the context of the first booking matching the reference, or an
                // empty string when none matches.
                basketId =
                    refreshResponse.data.data?.bookings?.filter { it.bookingReference == refBookingId }
                        ?.firstOrNull()?.context ?: ""
                updateLastExpiredPurchasedDate()
                // A booking missing from the refreshed list is logged and fails the call without a
                // detail request.
                if (!containsTicketWithId(refreshResponse.data, refBookingId)) {
                    val exception = TicketNotFoundInWalletException(refBookingId)
                    co.touchlab.kermit.Logger.e(exception.message ?: "", exception)
                    crashLogger.log(exception)
                    return Result.Failure(exception)
                }
            }

            is Result.Failure -> return Result.Failure(refreshResponse.exception)
        }
        return fetchAndSaveBookingDetailsWithRetry(refBookingId, basketId)
    }

    /**
     * take(1) ends collection after the first stored value, and flowOn runs the database read on
     * the io dispatcher. If the booking has no stored tickets, or the first has no context, the
     * basket id stays empty.
     */
    private suspend fun doRefreshBookingDetailsIndividual(refBookingId: String): Result<WalletResultDto> {
        var basketId = ""
        val bookingDetailsFlow = observeTicket(refBookingId).flowOn(dispatcherProvider.io())
        bookingDetailsFlow.take(1).collect { data ->
            basketId = data.tickets.firstOrNull()?.context ?: ""
        }
        return fetchAndSaveBookingDetailsWithRetry(refBookingId, basketId)
    }

    /**
     * The flow body runs again on each retry, so every attempt makes a new request and stores its
     * details before the checks. attempt starts at 0, so the predicate allows retries after
     * attempts 0, 1 and 2, four runs in all, with no delay between them. A Failure result is
     * emitted without checks and is not retried. Other exceptions, or a checked one on the fourth
     * run, are thrown out of first() to this method's caller.
     */
    private suspend fun fetchAndSaveBookingDetailsWithRetry(
        refBookingId: String,
        basketId: String
    ): Result<WalletResultDto> = flow {
        println("empty context fetchAndSaveBookingDetailsWithRetry")
        val apiResultFetch = fetchAndSaveTicketsDetails(refBookingId, basketId)
        if (apiResultFetch is Result.Success) {
            if (allTicketsWithIdValid(apiResultFetch.data, refBookingId)) {
                throw InvalidDirectFulfilmentException(refBookingId, apiResultFetch.data)
            }
            val containsInvested =
                containsTicketWithId(apiResultFetch.data, refBookingId)
            if (!containsInvested) {
                throw TicketNotFoundInWalletException(refBookingId)
            }
        }
        emit(apiResultFetch)
    }.retryWhen { cause, attempt ->
        (cause is InvalidDirectFulfilmentException || cause is TicketNotFoundInWalletException) && attempt < 3
    }.first()

    /**
     * On success the details are stored and the original response is returned. Any throwable while
     * storing is logged in a wrapper and returned as a Failure; a failed response is passed
     * through unchanged.
     */
    private suspend fun fetchAndSaveTicketsDetails(
        refBookingId: String,
        basketId: String
    ): Result<WalletResultDto> {
        when (val response = walletRemoteDataSource.fetch(
            TicketDetailsRequest(
                refBookingId,
                basketId
            )
        )) {
            is Result.Success -> {
                try {
                    val result = response.data
                    co.touchlab.kermit.Logger.i("walletRemoteDataSourcebbb__" + result.data)
                    result.data?.let {
                        insertTicketDetails(it.bookings)
                    }
                    return response
                } catch (ce: Throwable) {
                    crashLogger.log(WrappedThrowable(ce))
                    co.touchlab.kermit.Logger
                        .apply { if (config.minSeverity <= co.touchlab.kermit.Severity.Error) processLog(co.touchlab.kermit.Severity.Error, tag, null, "fetchAndSaveTicketsDetails failed with $ce") }
                    return Result.Failure(ce)
                }
            }

            is Result.Failure -> return response
        }
    }

    /**
     * coroutineScope waits for the launched refresh, so the wallet job only moves on once journeys
     * are refreshed, and an exception from the refresh leaves this method. Nothing happens when
     * the feature is disabled.
     */
    private suspend fun fetchWelviDexActions() {
        if (welviDexConfig.isEnabled()) {
            co.touchlab.kermit.Logger
                .apply { if (config.minSeverity <= co.touchlab.kermit.Severity.Debug) processLog(co.touchlab.kermit.Severity.Debug, tag, null, "fetch ticket actions and claims for delay repay") }
            coroutineScope {
                launch {
                    welviDexRepository.refresh()
                }
            }
        }
    }

    /**
     * Each request from getLimitedTickets becomes a concurrent individual detail fetch; only the
     * booking reference is used, as the basket id is read from storage again. coroutineScope waits
     * for every child. An exception in one child cancels the others and propagates, and the
     * results themselves are discarded.
     */
    private suspend fun fetchLimitedTickets() {
        val limitedTickets = getLimitedTickets()
        co.touchlab.kermit.Logger
            .apply { if (config.minSeverity <= co.touchlab.kermit.Severity.Debug) processLog(co.touchlab.kermit.Severity.Debug, tag, null, "fetch incomplete tickets queue start: $limitedTickets") }
        coroutineScope {
            limitedTickets.map { ticket -> async { doRefreshBookingDetailsIndividual(ticket.bookingReference) } }
        }.awaitAll()
        co.touchlab.kermit.Logger
            .apply { if (config.minSeverity <= co.touchlab.kermit.Severity.Debug) processLog(co.touchlab.kermit.Severity.Debug, tag, null, "fetch incomplete tickets queue DONE") }
    }

    /**
     * The job runs in its own scope with a SupervisorJob on the io dispatcher, so cancelling the
     * caller does not stop it.
     */
    private suspend fun fetchWallet() {
        // prevent more then one invoke
        if (refreshJob?.isActive == true) {
            return
        }

        refreshJob = CoroutineScope(SupervisorJob() + dispatcherProvider.io()).launch {

            // Marks the wallet as loading for getWallet collectors before the network call.
            walletNetworkStatus.emit(AuthManager(true))

            var hasError: Throwable? = null
            when (val result = walletRemoteDataSource.refresh()) {
                is Result.Failure -> {
                    val exception: Throwable = result.exception
                    // A failure caused by CancellationException is logged as info and leaves
                    // hasError null, so the status emitted below carries no error.
                    when (exception.cause) {
                        is CancellationException -> {
                            co.touchlab.kermit.Logger
                                .apply { if (config.minSeverity <= co.touchlab.kermit.Severity.Info) processLog(co.touchlab.kermit.Severity.Info, tag, null, "refresh wallet cancelled by new action. No errors.") }
                        }

                        else -> {
                            crashLogger.log(exception)
                            co.touchlab.kermit.Logger
                                .apply { if (config.minSeverity <= co.touchlab.kermit.Severity.Error) processLog(co.touchlab.kermit.Severity.Error, tag, null, "refresh wallet cancelled. Error: $exception") }
                            hasError = exception
                        }
                    }
                    // Every failed refresh ends with loading false, carrying the error unless the
                    // failure was a cancellation.
                    walletNetworkStatus.emit(AuthManager(false, hasError))
                    return@launch
                }

                is Result.Success -> {

                    val resultDto: WalletResultDto = result.data
                    // A body with status 501 and error status 403 is handled as expired auth:
                    // loading is cleared and a new refresh starts. With 501 and any other error
                    // status, nothing is stored, but the steps after this if/else still run.
                    if (resultDto.statusCode.toInt() == 501) {
                        val errorDetails: ErrorDetails? =
                            resultDto.errorDetails
                        if (errorDetails?.status == 403) {
                            println("api_failure call refresh Token using web auth _" + resultDto.statusCode)
                            walletNetworkStatus.emit(AuthManager(false))
                            // This runs inside the active job, so refreshAuthAndFetchWallet must
                            // clear refreshJob; otherwise the nested fetchWallet would see an
                            // active job and return.
                            refreshAuthAndFetchWallet(1)
                            return@launch
                        }
                    } else {
                        // Stored before the bookings, then saved again below once the remaining
                        // steps are done.
                        walletUpdatedTimeConfig.saveUpdatedTime()
                        resultDto.data?.let {
                            insertTicketsFromWallet(it.bookings)
                        }
                    }

                    fetchWelviDexActions()

                    // Runs after the bookings are stored, so the expired-purchase date reflects
                    // the new rows.
                    updateLastExpiredPurchasedDate()

                    loadedTicketsRepository.sync()

                    walletUpdatedTimeConfig.saveUpdatedTime()
                    // Loading ends here, before the detail fetches for near-term tickets, which
                    // continue in the background.
                    walletNetworkStatus.emit(AuthManager(false))

                    fetchLimitedTickets()

                    println("walletRemoteDataSourcex__fetchwallet___" + result.data.data)
                }
            }
        }
    }


    /**
     * Takes one snapshot of stored tickets; a flow that ends without emitting gives an empty set,
     * and toSet drops duplicates by Ticket2 equality.
     */
    private suspend fun getFilteredTicketsListFromDb(predicate: (Ticket2) -> Boolean): Set<Ticket2> {
        val list = observeTicketsListFromDB().firstOrNull()
        return (list?.asSequence() ?: emptySequence())
            .filter(predicate)
            .toSet()
    }

    /**
     * Picks tickets whose details are worth fetching now. Times are compared against local
     * midnight today. Example: with today at day D 00:00, in1Day is D+1 00:00 and in6Day is D+6
     * 00:00. A departure at D 18:00 goes in the first group, and a departure at D+3 10:00 goes in
     * the second. A departure at D+7 goes in neither.
     */
    private suspend fun getLimitedTickets(): Set<TicketDetailsRequest> {
        val tickets = getFilteredTicketsListFromDb { it.isCurrentOrUpcoming() }
        val openReturnTickets = getFilteredTicketsListFromDb { it.isOpenReturn() }
        val validityTickets = getFilteredTicketsListFromDb { it.validTo != null }

        val now = kotlinx.datetime.Clock.System.now()
        val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
        val today = now.toLocalDateTime(timeZone).date.atStartOfDayIn(timeZone)

        val in1Day = today.plus(1, kotlinx.datetime.DateTimeUnit.DAY, timeZone)
        val in6Day = today.plus(6, kotlinx.datetime.DateTimeUnit.DAY, timeZone)
        val before31Days = today.minus(31, kotlinx.datetime.DateTimeUnit.DAY, timeZone)

        val firstGroup = mutableListOf<Ticket2>() // departing before tomorrow
        val secondGroup = mutableListOf<Ticket2>() // departing from tomorrow within the next 6 days
        val thirdGroup = mutableListOf<Ticket2>() // open return with outward in the last 31 days

        // Instant.parse throws on a string that is not an ISO-8601 instant, which ends this method
        // and the detail fetch with that exception.
        tickets.forEach { ticket ->
            val outward = ticket.outwardDepartureTime?.let { kotlinx.datetime.Instant.parse(it) }
            val inward = ticket.returnDepartureTime?.let { kotlinx.datetime.Instant.parse(it) }

            val isBeforeTomorrow = outward?.let { it >= today && it < in1Day } == true
                    || inward?.let { it >= today && it < in1Day } == true

            // A ticket that matches both windows, through outward today and return later, is
            // placed only in the first group.
            if (isBeforeTomorrow) {
                firstGroup.add(ticket)
            } else if (outward?.let { it >= in1Day && it < in6Day } == true || inward?.let { it >= in1Day && it < in6Day } == true) {
                secondGroup += ticket
            }
        }

        openReturnTickets.forEach { ticket ->
            val outward = ticket.outwardDepartureTime?.let { kotlinx.datetime.Instant.parse(it) }
            val isOpenReturn = ticket.isOpenReturn()
            val isWithinMonth = outward?.let { it >= before31Days && it < in1Day } == true

            if (isOpenReturn && isWithinMonth) {
                thirdGroup += ticket
            }
        }

        // valid through tomorrow, or becoming valid within the next 6 days
        val fourthGroup = validityTickets.filter { ticket ->
            (today >= (ticket.validFrom ?: today) && in1Day <= (ticket.validTo ?: in1Day)) ||
                    (ticket.validFrom ?: today) in in1Day..in6Day
        }

        // The groups are merged into detail requests, and toSet removes duplicates by
        // TicketDetailsRequest equality, so a ticket found by both the departure and validity
        // checks is requested once.
        return (firstGroup + secondGroup + fourthGroup).map { TicketDetailsRequest(it.bookingReference, it.context) }
            .toSet()
    }

    /**
     * For each DTO that maps, outward legs are followed by return legs. The detail record is
     * written only when both booking reference and context are present, while the ticket row is
     * always updated with its legs.
     */
    private suspend fun insertTicketDetails(tickets: List<TicketDto>) {
        println("mappedKmm${mapTicketDtos(tickets)}")
        val mappedKmm = mapTicketDtos(tickets)
        mappedKmm.forEach { kmm ->
            val entity = ticketEntityMapper.toEntity(kmm)
            val listNullOrNot =
                kmm.outwardLegs.orEmpty() + kmm.returnLegs.orEmpty()
            val legs: List<LegEntity> = listNullOrNot.map { legEntityMapper.toEntity(it) }

            if (entity.bookingReference != null && entity.context != null)
                walletLocalDataSource.insertTicketDetails(
                    entity.bookingReference,
                    entity.context,
                    entity.id
                )

            walletLocalDataSource.updateTicketWithDetails(entity, legs)
        }
    }

    /**
     * Rows from the list response are marked as lacking details until a detail fetch updates them;
     * tickets whose purchase status is Unrecognised are not stored.
     */
    private suspend fun insertTicketsFromWallet(tickets: List<TicketDto>) {
        val mappedKmm = mapTicketDtos(tickets)
        mappedKmm.forEach { kmm ->
            val entity = ticketEntityMapper.toEntity(kmm).copy(hasFetchedDetails = false)
            if (entity.purchaseStatus != "Unrecognised") {
                walletLocalDataSource.insertWalletTicket(entity, isPurchased = false)
            }
        }
    }

    /**
     * A DTO whose mapping throws is logged and dropped, so one bad ticket does not fail the whole
     * batch.
     */
    private fun mapTicketDtos(tickets: List<TicketDto>): List<Ticket2> {
        return tickets.mapNotNull { dto ->
            runCatching {
                ticketDtoMapper.toTicket(dto)
            }.onFailure { throwableError ->
                co.touchlab.kermit.Logger.e("Error mapping TicketDto to KmmTicket", throwableError)
                crashLogger.log(throwableError)
            }.getOrNull()
        }
    }

    /**
     * Only a fetch value of 1 starts a new wallet refresh; any other value only passes the tokens
     * to setAuthCredentials.
     */
    private suspend fun refreshAuthAndFetchWallet(fetch: Int) {
        setAuthCredentials(
            authTokenProvider.getRefreshToken(),
            authTokenProvider.getUserContext(),
        )
        if (fetch == 1) {
            refreshJob = null
            fetchWallet()
        }
    }

    private fun setAuthCredentials(
        refreshToken: String,
        anonymousId: String
    ) {
        // No-op.
    }

    /**
     * Saves the purchased date of the first valid ticket in the local DB, if there is one.
     */
    private suspend fun updateLastExpiredPurchasedDate() {
        // When no stored ticket is valid, nothing is written and any earlier saved date is kept.
        val date = findFirstValidTicketDate(observeTicketsListFromDB().firstOrNull().orEmpty())
        if (date != null) {
            expiredTicketConfig.saveLastExpiredPurchaseDate(date)
        }
    }

    /**
     * include today's, current or upcoming ticket
     */
    fun Ticket2.isCurrentOrUpcoming(): Boolean {
        // Together the two checks keep any ticket whose outward or return departure is at or after
        // local midnight today. Example: a departure yesterday at 23:00 with no return is dropped,
        // while a return at any time today keeps it. A ticket with neither time is dropped.
        val now = kotlinx.datetime.Clock.System.now()
        val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
        val today = now.toLocalDateTime(timeZone).date.atStartOfDayIn(timeZone)
        val in1Day = today.plus(1, kotlinx.datetime.DateTimeUnit.DAY, timeZone)

        val outward = this.outwardDepartureTime?.let { kotlinx.datetime.Instant.parse(it) }
        val inward = this.returnDepartureTime?.let { kotlinx.datetime.Instant.parse(it) }

        val isWithin1DayWindow = (outward?.let { it >= today && it < in1Day } == true)
                || (inward?.let { it >= today && it < in1Day } == true)

        val isUpcoming = (outward?.let { it >= in1Day } == true)
                || (inward?.let { it >= in1Day } == true)


        return isWithin1DayWindow || isUpcoming
    }

    fun Ticket2.isOpenReturn(): Boolean =
        this.journeyTicketType == JourneyTicketType.OPENRETURN

    // One wallet page between the purchase dates, stored as the wallet the screens read; a 401 or 403 answer is an auth error.
    override fun fetchWalletTickets(earliest: String?, latest: String?): Observable<FetchResult<WalletData>> =
        backendApi.getWallet(latest, earliest).toObservable().map<FetchResult<WalletData>> { response ->
            val data = response.body()?.data
            when {
                // A 2xx response with data stores the wallet in secure storage, when it serialises
                // to a secure string, and emits a final success. A 2xx response without data is
                // reported as a plain failure.
                response.isSuccessful && data != null -> FetchResult.FinalSuccessResult(data.also { it.toSecureString()?.let(secureStorage::setWallet) })
                // 401 and 403 are reported separately as auth errors so callers can react to them;
                // onErrorReturn below turns stream errors into a failure result instead of an
                // error.
                response.code() == 401 || response.code() == 403 -> FetchResult.AuthErrorResult(retrofit2.HttpException(response))
                else -> FetchResult.FailureResult(retrofit2.HttpException(response))
            }
        }.onErrorReturn { FetchResult.FailureResult(it) }

    /**
     * The search sends the user context, or an empty string when there is none.
     */
    override fun getJourneys(params: JourneyParams): Single<SelvoDorResult> =
        backendApi.searchJourneys(authTokenProvider.userContext.orEmpty(), params).map(::bodyOrThrow)

    /**
     * Return journeys use the same search request as outward journeys.
     */
    override fun getReturnJourneys(params: JourneyParams): Single<SelvoDorResult> = getJourneys(params)

    override fun getUnavailableDates(): Single<UnavailableDatesData> =
        backendApi.getUnavailableDates().map(::bodyOrThrow)

    /**
     * A successful response with a body returns that body, and a BaseResponse body gets the HTTP
     * code written into statusCode. An unsuccessful response or a missing body throws
     * HttpException, which the calling Single delivers as an error.
     */
    private fun <T : Any> bodyOrThrow(response: retrofit2.Response<T>): T =
        response.body().takeIf { response.isSuccessful }?.also { (it as? com.selridex.net.models.BaseResponse)?.statusCode = response.code() }
            ?: throw retrofit2.HttpException(response)
}
