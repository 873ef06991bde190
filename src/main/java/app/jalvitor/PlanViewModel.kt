/*
 * The view model behind ticket-search planning. It keeps the chosen stations in a mutable
 * searchParams and turns UI intents from dispatchIntent into reducer events. One-off navigation
 * and error events go out through a channel exposed as a flow. Construction starts background
 * loads of recent searches, offers and notification counts, plus PIDD, wallet and FTT tickets when
 * their conditions hold. A search reads searchParams and the reducer's journey settings, then runs
 * searchTicketsUseCase. On success it sends a navigation event that carries a callback back into
 * searchTicketsWithFlag. Private inner Flow wrappers map the upstream config, PIDD and
 * booking-detail flows into UI models before they are collected.
 */
package app.jalvitor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.ApiError

import com.selridex.app.controller.BadgeCountCollector
import marketing.MarketingCloudSdkWrapper


import com.selridex.app.App
import com.selridex.app.controller.BaseViewModel
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.SearchTicketsResult
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UnsupportedLocationError
import com.microsoft.appcenter.analytics.Analytics

import app.journey3.GetOfferUseCase
import app.journey3.SearchTicketsInteractor
import app.pidd.usecase.ObservePiddUseCase
import app.pidd.usecase.RefreshPiddUseCase
import app.rx.DispatcherProvider
import app.cytania.BookingDetails
import app.cytania.Config
import app.cytania.DeliveryType
import app.cytania.KmmUniqueId
import app.selectservice.SelvoDorCallbacks
import app.stationsearch.TicketSearchStations
import app.tickets.fttresources.FttTicketMapper
import app.tickets.fttresources.PiddResponseMapper
import app.tickets.fttresources.UnifiedTicketMapper
import app.ui.search.FttTicket
import app.ui.search.PiddState
import app.ui.search.ViaAvoidState
import app.calendar.CalendarUtils2
import app.booking.garvoria.JourneySettingsState
import app.wallet.usecase.ClearDatabaseUseCase
import app.wallet.usecase.ClearWalletUseCase
import app.wallet.usecase.ObserveConfigUseCase
import app.wallet.usecase.ObserveTicketUseCase

import account.AccountService

import logging.Logger

import validation.BlankChecker

import app.pidd.config.PiddConfigs

import searchanalytics.SearchAnalytics

import tracking.EventTracker

import pidd.model.GetPiddResponse

import ticket.storage.RemoteConfigValues

import fttanalytics.FttTicketAnalytics

import app.pidd.analytics.PiddAnalytics

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * piddConfig and fttConfig are plain constructor parameters, not properties, so they are read once
 * in init and never again; the reducer's state is the source of all journey settings used for
 * searches.
 */
class PlanViewModel(
    private val reducer: JalviTorViewModel,
    private val preferencesManager: PreferencesManager,
    private val searchAnalytics: SearchAnalytics,
    private val searchTicketsUseCase: SearchTicketsInteractor,
    private val getOfferUseCase: GetOfferUseCase,
    private val piddResponseMapper: PiddResponseMapper,
    private val fetchPiddUseCase: ObservePiddUseCase,
    private val refreshPiddUseCase: RefreshPiddUseCase,
    private val piddAnalytics: PiddAnalytics,
    private val getFttTicketsUseCase: ObserveConfigUseCase,
    private val refreshWalletUseCase: ClearWalletUseCase,
    private val fttTicketMapper: FttTicketMapper,
    private val getBookingDetailsUseCase: ObserveTicketUseCase,
    private val unifiedTicketMapper: UnifiedTicketMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val fttTicketAnalytics: FttTicketAnalytics,
    private val myAccountDaoContract: AccountService,
    private val marketingCloudSdkWrapper: MarketingCloudSdkWrapper,
    piddConfig: PiddConfigs,
    fttConfig: RemoteConfigValues,
    private val baseViewModel: BaseViewModel,
    private val clearDatabaseUseCase: ClearDatabaseUseCase,
) : ViewModel() {

    /**
     * Some intents mutate this instance in place (stations, via, avoid) while SelectStations
     * replaces it, and getSearchParams hands out this same object, so holders of it see later
     * changes.
     */
    private var searchParams = TicketSearchStations()

    /**
     * A Channel built with no arguments is a rendezvous channel, so each send suspends until a
     * collector receives it; receiveAsFlow delivers each event to one collector only.
     */
    private val intentChannel = Channel<PlanEvent>()
    private val intentFlow: Flow<PlanEvent> = intentChannel.receiveAsFlow()

    /**
     * Each call below launches its own coroutine or flow in viewModelScope, so they are started in
     * this order but may complete in any order.
     */
    init {
        updateRecentSearches()
        getOffers()
        // The PIDD and FTT flags and the auth token are checked only here; a later change does not
        // start or stop these loads.
        if (piddConfig.isPiddEnabled()) {
            getPidd()
        }
        if (baseViewModel.hasUserAuthToken()){
            refreshWallet()
        }
        if (fttConfig.isFttEnabled()) {
            getFttTickets()
        }
        listenToNotifications()
    }

    /**
     * Every badge count is routed through dispatchIntent rather than straight to the reducer,
     * reaching it as NotificationsCountChanged.
     */
    private fun listenToNotifications() {
        BadgeCountCollector.badgeCountFlow()
            .onEach { count ->
                dispatchIntent(JalviTorIntent.NotificationsCountIntent(count))
            }
            .launchIn(viewModelScope)
    }

    /**
     * A search runs only when a promo pin is present or the user has an auth token; otherwise the
     * branch sets the base view model's loading flag and dispatches LoadingStateChanged(false),
     * and no search or event is sent.
     */
    fun searchOrShowError() {
        val promoPin = reducer.getState().journeySettings.promoPin
        if (BlankChecker.isBlank(promoPin) && !baseViewModel.hasUserAuthToken()) {
            baseViewModel.loadingLiveData.value = true
            reducer.dispatch(JalviTorEvent.LoadingStateChanged(false))

        } else {
            searchTickets()
        }
    }

    /**
     * Only an E_TICKET whose details were already fetched is resolved locally; every other ticket,
     * and an E_TICKET without fetched details, navigates by booking reference and unique id.
     */
    private fun navigateToTicketDetails(ticket: FttTicket) = viewModelScope.launch {
        if (ticket.deliveryType == DeliveryType.E_TICKET) {
            if (ticket.hasFetchedDetails) {
                // If getBookingDetails yields null, no navigation event is sent at all.
                getBookingDetails(ticket.bookingReference, ticket.uniqueTicketId)?.let {
                    intentChannel.send(PlanEvent.OnNavigateToJalsaTor(unifiedTicket = it))
                }
            } else {
                intentChannel.send(
                    PlanEvent.OnNavigateToTicketDetails(
                        bookingRef = ticket.bookingReference,
                        uniqueId = ticket.uniqueTicketId
                    )
                )
            }
        } else {
            intentChannel.send(
                PlanEvent.OnNavigateToTicketDetails(
                    bookingRef = ticket.bookingReference,
                    uniqueId = ticket.uniqueTicketId
                )
            )
        }
    }

    /**
     * Branches that change stations update searchParams before dispatching, so the canFindTickets
     * value sent to the reducer reflects the new stations.
     */
    fun dispatchIntent(intent: JalviTorIntent) {
        when (intent) {
            is JalviTorIntent.ClearStations -> {
                // This branch exchanges the two stations, so a search from A to B becomes B to A,
                // before tracking and telling the reducer to swap.
                val swapDeparture = searchParams.arrivalStation
                searchParams.arrivalStation = searchParams.departureStation
                searchParams.departureStation = swapDeparture

                searchAnalytics.trackClearStations()
                reducer.dispatch(JalviTorEvent.SwapStations)
            }
            is JalviTorIntent.SelectRecentSearch -> {
                // Via and avoid stations are left as they were; only origin and destination come
                // from the recent search.
                searchParams.departureStation = intent.recentSearches.origin
                searchParams.arrivalStation = intent.recentSearches.destination
                reducer.dispatch(
                    JalviTorEvent.RecentSearchSelected(
                        recentSearches = intent.recentSearches,
                        canFindTickets = searchParams.hasDepartureAndArrival
                    )
                )
            }
            is JalviTorIntent.BackPressed -> {
                // The six stored travel flags are reset first, then the same gate as a submitted
                // search is applied.
                resetTravelFlags()
                searchOrShowError()
            }
            is JalviTorIntent.ChangeJourneySettings -> {
                val settings = intent.journeySettings
                // For a SINGLE journey, via and avoid are dropped from searchParams before the
                // settings are handed to the reducer unchanged.
                if (settings.journeyType == app.booking.garvoria.TicketType2.SINGLE) {
                    searchParams.avoidStation = null
                    searchParams.viaStation = null
                }
                reducer.dispatch(JalviTorEvent.JourneySettingsUpdated(settings))
            }
            is JalviTorIntent.RetryLoad -> {
                // A retry reloads only the recent searches, not offers, PIDD or tickets.
                updateRecentSearches()
            }
            is JalviTorIntent.ClearRecentSearches -> {
                // This branch only re-clamps the journey dates through updateTravelDates.
                updateTravelDates()
            }
            is JalviTorIntent.SelectStations -> {
                // Copying keeps later in-place edits of searchParams from reaching the caller's
                // object; a missing station title is sent to the reducer as an empty string.
                val stations = intent.stations.copy()
                searchParams = stations
                val viaAvoid = ViaAvoidState.fromLocations(
                    via = stations.viaStation,
                    avoid = stations.avoidStation
                )
                reducer.dispatch(
                    JalviTorEvent.StationsSelected(
                        from = stations.departureStation?.title ?: "",
                        to = stations.arrivalStation?.title ?: "",
                        viaAvoid = viaAvoid,
                        canFindTickets = stations.hasDepartureAndArrival
                    )
                )
            }
            is JalviTorIntent.ClearViaAvoid -> {
                searchParams.avoidStation = null
                searchParams.viaStation = null
                reducer.dispatch(JalviTorEvent.ClearViaAvoid)
            }
            is JalviTorIntent.ShowOffers -> {
                // Refreshing only asks the use case to reload; any new data reaches the UI through
                // the flow observed in getPidd.
                refreshPiddState()
            }
            is JalviTorIntent.TocOnlyFilterFlag -> {
                reducer.dispatch(JalviTorEvent.TocOnlyFilterFlag(intent.isTocOnlyFilter))
            }
            is JalviTorIntent.SearchSubmitted -> {
                searchOrShowError()
            }
            is JalviTorIntent.NotificationsCountIntent -> {
                reducer.dispatch(JalviTorEvent.NotificationsCountChanged(intent.unreadCount))
            }
            is JalviTorIntent.SelectFttTicket -> {
                navigateToTicketDetails(intent.fttTicket)
            }
        }
    }


    /**
     * The analytics event embeds both stations' string forms before the pair is persisted as the
     * last search.
     */
    private fun saveLastSearch(departureStation: FirstGroupLocation, arrivalStation: FirstGroupLocation) {
        Analytics.trackEvent("BuyTrainTicketFragment, Last search is saved - from: $departureStation to: $arrivalStation")
        preferencesManager.saveLastTicketSearch(departureStation, arrivalStation)

    }

    private fun resetTravelFlags() {
        preferencesManager.setOutwardLater(false)
        preferencesManager.setOutwardEarlier(false)
        preferencesManager.setReturnEarlier(false)
        preferencesManager.setReturnLater(false)
        preferencesManager.setIsReturnScreen(false)
        preferencesManager.setIsOutwordScreen(false)
    }

    /**
     * The recent-search list is read and pushed to the reducer in a new coroutine, so callers
     * return before it arrives.
     */
    private fun updateRecentSearches() = viewModelScope.launch {
        val recentSearchesList = preferencesManager.getRecentTicketSearches()
        reducer.dispatch(JalviTorEvent.RecentSearchListUpdated(recentSearches = recentSearchesList))
    }

    /**
     * Steps run in order: show loading, clamp dates, record the search, run it, emit the result
     * event, hide loading.
     */
    private fun searchTickets() = viewModelScope.launch {
        reducer.dispatch(JalviTorEvent.LoadingStateChanged(true))
        updateTravelDates()
        // The block receives the two stations and saves them as a recent and last search, then
        // reloads the recent list so the UI shows the new entry.
        EventTracker.trackSearch(
            searchParams.departureStation,
            searchParams.arrivalStation,
            block = { departureStation, arrivalStation ->
                // Save last search record
                preferencesManager.saveRecentTicketSearch(departureStation, arrivalStation)
                saveLastSearch(departureStation, arrivalStation)
                updateRecentSearches()
            }
        )
        // Uses the current searchParams and the journey settings read from the reducer at this
        // moment.
        when (val result = searchTicketsUseCase.execute(getSearchParams(), getSearchFilters())) {
            is SearchTicketsResult.Success -> {
                intentChannel.send(
                    PlanEvent.OnNavigateToTrainSelection(
                        result.selvoDor,
                        result.journeyParams,
                        { notifyDataCallback, tocFilter -> searchTicketsWithFlag(notifyDataCallback, tocFilter) }
                    )
                )
            }
            is SearchTicketsResult.Error -> {
                val trainError = result.error
                // An Error result without an error object is only logged; no event reaches the UI.
                if ( trainError != null) {
                    intentChannel.send(PlanEvent.OnSearchError(trainError))
                } else {
                    Logger.logWarning("Ticket search, unknown error")
                }
            }
        }
        // Because send suspends until an event is received, loading is cleared only after the
        // collector has taken the result event.
        reducer.dispatch(JalviTorEvent.LoadingStateChanged(false))
    }

    fun onDeliveryTypeSelected(deliveryType: DeliveryType) {
        fttTicketAnalytics.trackDeliveryType(deliveryType)
    }

    fun onScreenShown() {
        piddAnalytics.trackScreenShown()
    }

    fun onScreenHidden() {
        piddAnalytics.trackScreenHidden()
    }

    /**
     * Any date earlier than now is replaced by now, and a null return date stays null; for
     * example, an outward date of yesterday becomes now, while a return date next week is kept.
     */
    private fun updateTravelDates() {
        var outward = getSearchFilters().outwardOrSeasonDate
        val outwardCorrect = if (CalendarUtils2.isBefore(outward, CalendarUtils2.now())) {
            CalendarUtils2.now()
        } else {
            outward
        }
        val returnDate = getSearchFilters().returnDate
        val returnDateCorrect = returnDate?.let {
            if (CalendarUtils2.isBefore(it, CalendarUtils2.now())) {
                CalendarUtils2.now()
            } else {
                it
            }
        }
        reducer.dispatch(JalviTorEvent.JourneyDatesUpdated(outwardCorrect, returnDateCorrect))
    }

    /**
     * A successful offer is dispatched to the reducer; an UnsupportedLocationError sends
     * OnDismiss, and any other failure is only logged.
     */
    private fun getOffers() = viewModelScope.launch {
        val result = getOfferUseCase.getOffer()
        if (result.isSuccess) {
            // getOrThrow is reached only after isSuccess was checked.
            reducer.dispatch(JalviTorEvent.OfferStateUpdated(offer = result.getOrThrow()))
        }
        result.exceptionOrNull()?.let {
            if (it is UnsupportedLocationError) {
                intentChannel.send(PlanEvent.OnDismiss)
            } else Logger.log("getOffers failed: $it")
        }
    }

    private fun refreshPiddState() = viewModelScope.launch {
        refreshPiddUseCase.refreshPidd()
    }

    /**
     * flowOn moves the observation and the mapping in PiddStateFlow to the provider's dispatcher,
     * while PiddStateCollector dispatches in viewModelScope; collection lasts as long as the
     * source flow keeps running.
     */
    private fun getPidd() = viewModelScope.launch {
        PiddStateFlow(fetchPiddUseCase.observePidd())
            .flowOn(dispatcherProvider.dispatcher())
            .collect(PiddStateCollector())
    }
    /**
     * Settings are read fresh from reducer state on every call, so two calls around a dispatch can
     * return different values.
     */
    private fun getSearchFilters(): JourneySettingsState = reducer.getState().journeySettings

    fun getReducer() = reducer

    /**
     * Returns the live mutable instance, not a copy.
     */
    fun getSearchParams() = searchParams

    fun getIntentFlow(): Flow<PlanEvent> = intentFlow

    /**
     * Started from init only when an auth token exists.
     */
    private fun refreshWallet() = viewModelScope.launch {
        refreshWalletUseCase.invoke()
    }

    /**
     * This searches with a settings copy whose isTocOnlyFilter is overridden, and also dispatches
     * the flag so reducer state matches. Success updates the app data holder and confirms through
     * the callback. An Error with an error object clears the selection. An Error without one is
     * only logged, and the callback is not called.
     */
    fun searchTicketsWithFlag(notifyDataCallback: SelvoDorCallbacks, tocOnlyFilter: Boolean) {
        viewModelScope.launch {
            val searchFilters = getSearchFilters().copy(isTocOnlyFilter = tocOnlyFilter)
            dispatchIntent(JalviTorIntent.TocOnlyFilterFlag(tocOnlyFilter))

            when (val result = searchTicketsUseCase.execute(searchStations = getSearchParams(), settings = searchFilters)) {
                is SearchTicketsResult.Success -> {
                    val dataHolder = App.getInstance().getDataHolder()
                    // The flag written here is re-read from reducer state rather than taken from
                    // the parameter; the safe call skips it when no journey params are held, and
                    // the next lines store the held params back.
                    dataHolder.getJourneyParams()?.tocOnlyFilter = getSearchFilters().isTocOnlyFilter
                    dataHolder.setSelvoDor(result.selvoDor.data)
                    dataHolder.setJourneyParams(dataHolder.getJourneyParams())
                    notifyDataCallback.onSelectionConfirmed()
                }
                is SearchTicketsResult.Error -> {
                    if (result.error != null) {
                        notifyDataCallback.onSelectionCleared()
                    } else {
                        Logger.logWarning("Ticket search, unknown error")
                    }
                }
            }
        }
    }

    /**
     * combine emits only after both flows have emitted once, and again on each new value from
     * either one. Tickets are shown only while logged in. For example, tickets [t1, t2] with
     * loggedIn false dispatch an empty list; when loggedIn turns true, [t1, t2] is dispatched.
     */
    private fun getFttTickets() = viewModelScope.launch {
        FttTicketsFlow(getFttTicketsUseCase.observeConfig())
            .combine(
                myAccountDaoContract.observeLoggedIn()
            ) { ticketsBody, loggedIn ->
                if (loggedIn) {
                    reducer.dispatch(JalviTorEvent.FttTicketsUpdate(ticketsBody))
                } else {
                    reducer.dispatch(JalviTorEvent.FttTicketsUpdate(emptyList()))
                }
            }.collect()
    }

    /**
     * Maps each emitted Config to its ticket list through fttTicketMapper before passing it on.
     */
    private inner class FttTicketsFlow(private val flow: Flow<Config>) : Flow<List<FttTicket>> {
        override suspend fun collect(collector: FlowCollector<List<FttTicket>>) = flow.collect(FttTicketsFlowCollector(collector))

        private inner class FttTicketsFlowCollector(private val collector: FlowCollector<List<FttTicket>>) : FlowCollector<Config> {
            override suspend fun emit(value: Config) {
                collector.emit(fttTicketMapper.mapTickets(value.tickets))
            }
        }
    }

    /**
     * Pairs each raw response with its mapped state, so the collector can inspect the raw
     * throwable as well as the UI state.
     */
    private inner class PiddStateFlow(private val flow: Flow<GetPiddResponse>) : Flow<Pair<GetPiddResponse, PiddState>> {
        override suspend fun collect(collector: FlowCollector<Pair<GetPiddResponse, PiddState>>) =
            flow.collect(PiddStateFlowCollector(collector))

        private inner class PiddStateFlowCollector(private val collector: FlowCollector<Pair<GetPiddResponse, PiddState>>) :
            FlowCollector<GetPiddResponse> {

            override suspend fun emit(value: GetPiddResponse) {
                val result = Pair(value, piddResponseMapper.mapPiddResponse(value))
                collector.emit(result)
            }
        }
    }

    private inner class PiddStateCollector : FlowCollector<Pair<GetPiddResponse, PiddState>> {

        /**
         * An unprocessable client request error clears the PIDD state and returns before the error
         * analytics runs. Otherwise an error is tracked when the state is an error or has null
         * incidents, but only if the state is not empty. For example, isError with isEmpty false
         * is tracked, while isEmpty true is not. The state is dispatched in both cases.
         */
        override suspend fun emit(value: Pair<GetPiddResponse, PiddState>) {
            value.first.throwable?.let { throwable ->
                if (throwable is ApiError.ClientRequestError && throwable.isUnprocessableEntity()) {
                    // Hide card in case of "Unprocessable" error
                    reducer.dispatch(JalviTorEvent.PiddStateUpdated(piddState = null))
                    return
                }
            }

            val piddState = value.second
            if ((piddState.isError || piddState.incidents == null) && !piddState.isEmpty) {
                piddAnalytics.trackPiddError()
            }
            reducer.dispatch(JalviTorEvent.PiddStateUpdated(piddState))
        }
    }

    /**
     * Turns booking details into a UnifiedTicket for the given booking reference.
     */
    private inner class BookingDetailsFlow(
        private val flow: Flow<BookingDetails>,
        private val bookingRef: String,
    ) : Flow<UnifiedTicket> {

        override suspend fun collect(collector: FlowCollector<UnifiedTicket>) =
            flow.collect(BookingDetailsFlowCollector(collector, bookingRef))

        private inner class BookingDetailsFlowCollector(
            private val collector: FlowCollector<UnifiedTicket>,
            private val bookingRef: String,

            ) : FlowCollector<BookingDetails> {
            override suspend fun emit(value: BookingDetails) {
                // When the mapper returns null, the return skips this value without emitting, and
                // the flow waits for the next one.
                collector.emit(unifiedTicketMapper.buildUnifiedTicket(value.tickets, bookingRef) ?: return)
            }
        }
    }

    /**
     * Observes the ticket by booking reference and takes the first mapped ticket; the result is
     * null only if the flow completes without emitting any ticket.
     */
    private suspend fun getBookingDetails(bookingRef: String, uniqueId: KmmUniqueId): UnifiedTicket? {
        return getBookingDetailsUseCase.observeTicket(id = bookingRef)
            .let { BookingDetailsFlow(it, bookingRef) }
            .flowOn(dispatcherProvider.dispatcher())
            .firstOrNull()
    }
}
