/*
 * A view model that loads one ticket, tracks which leg (outward or return) the claim is for, and
 * asks for that leg's claim link. Actions come in through dispatch; screen state changes go to the
 * reducer as events, while the link to open leaves once through the effects channel. LoadTicket
 * must succeed first, because ContinueAction does nothing until a ticket is stored. Network work
 * runs on the IO dispatcher in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.claims.WelviDexFailure
import app.claims.WelviDexTicketRequest
import app.cydevex.WelviDexResult
import app.rx.DispatcherProvider
import app.service.ClaimRequestType
import app.service.Journey
import app.service.Location
import app.welvidex.CleanWelviDexActionsCacheUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase
import app.welvidex.analytics.WelviDexAnalytics
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import tickets.TicketRepository

/**
 * Journey selection of a delay repay claim: loads the ticket, keeps which journey is chosen and
 * asks for the claim link of that journey, which the fragment opens as a [JourneySelectionEffect].
 */
class WelviDexViewModel(
    val reducer: JourneySelectionReducer,
    private val ticketRepository: TicketRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val getWelviDexLinkUseCase: GetWelviDexTicketLinkUseCase,
    private val cleanWelviDexActionsCacheUseCase: CleanWelviDexActionsCacheUseCase,
    private val invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
    private val welviDexAnalytics: WelviDexAnalytics
) : ViewModel() {

    /**
     * Null until a load succeeds; ContinueAction is ignored while it is null.
     */
    private var ticket: UnifiedTicket? = null
    /**
     * Starts on the outward leg until an action picks the other.
     */
    private var isOutwardSelected = true

    /**
     * A rendezvous channel: send suspends until the fragment collects, and receiveAsFlow hands
     * each effect to a single collector only.
     */
    private val channel = Channel<JourneySelectionEffect>()
    val effects = channel.receiveAsFlow()

    fun dispatch(action: JourneySelectionAction) {
        when (action) {
            is JourneySelectionAction.LoadTicket -> loadTicket(action.bookingReference, action.ticketId)
            is JourneySelectionAction.MakeClaim -> select(action.isOutward)
            JourneySelectionAction.ClaimsCancelAction -> select(false)
            // No loaded ticket means no request and no loading state.
            JourneySelectionAction.ContinueAction -> ticket?.let { requestClaimLink(it) }
            is JourneySelectionAction.LaunchPortalUrl -> openUrl(action.url)
            // Going back is done by the fragment's back callback; the state keeps no back step.
            JourneySelectionAction.BackAction -> Unit
        }
    }

    /** Drops the cached claim actions, so the next request reads them again from the server. */
    fun refresh() {
        // Runs on the IO dispatcher; the cleared cache is read again on the next claim link
        // request.
        viewModelScope.launch(dispatcherProvider.io()) {
            invalidateWelviDexActionsCacheUseCase()
        }
    }

    private fun select(isOutward: Boolean) {
        // Kept here because requestClaimLink reads it; the reducer gets the matching event for the
        // screen.
        isOutwardSelected = isOutward
        reducer.dispatch(
            if (isOutward) JourneySelectionEvent.OutwardSelected else JourneySelectionEvent.ReturnSelected
        )
    }

    private fun openUrl(url: String) {
        // Launched because send suspends until the fragment receives the effect.
        viewModelScope.launch { channel.send(JourneySelectionEffect.OpenUrl(url)) }
    }

    private fun loadTicket(bookingReference: String?, ticketId: String?) {
        // Tracked on every load, whether or not it then fails.
        welviDexAnalytics.trackJourneySelectionScreen()
        // Without both identifiers nothing is requested; the screen shows the generic error
        // instead.
        if (bookingReference == null || ticketId == null) {
            reducer.dispatch(JourneySelectionEvent.ShowErrorDialogChanged(WelviDexResult.GenericError))
            return
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            reducer.dispatch(JourneySelectionEvent.LoadingStateChanged(true))
            try {
                // await turns the Rx source into a suspending call, so a failed load throws into
                // the catch below.
                val loaded = ticketRepository.getTicket(bookingReference, ticketId).await()
                ticket = loaded
                reducer.dispatch(JourneySelectionEvent.TicketInfoUpdated(loaded))
            } catch (e: Exception) {
                reducer.dispatch(JourneySelectionEvent.ShowErrorDialogChanged(WelviDexResult.GenericError))
            }
            // Reached after both success and failure, so loading is always cleared once the
            // attempt ends.
            reducer.dispatch(JourneySelectionEvent.LoadingStateChanged(false))
        }
    }

    private fun requestClaimLink(ticket: UnifiedTicket) {
        // Picks the selected leg; if that leg has no service, the method returns before showing
        // loading or sending anything.
        val service = (if (isOutwardSelected) ticket.outwardService else ticket.returnService)
            ?: return
        val request = WelviDexTicketRequest(
            requestType = ClaimRequestType.CREATE_CLAIM,
            tripId = ticket.tripId,
            orderId = ticket.orderId.orEmpty(),
            purchaseDate = ticket.purchaseDate,
            deliveryType = ticket.deliveryType,
            journey = service.toJourney(),
        )
        viewModelScope.launch(dispatcherProvider.io()) {
            reducer.dispatch(JourneySelectionEvent.LoadingStateChanged(true))
            val result = getWelviDexLinkUseCase(request)
            val url = result.url
            // A null or empty URL counts as failure; a WelviDexFailure error gives its code and
            // message, and any other error becomes Unknown.
            if (url.isNullOrEmpty()) {
                val failure = result.error as? WelviDexFailure
                reducer.dispatch(
                    JourneySelectionEvent.ShowErrorDialogChanged(
                        failure?.let { WelviDexResult.Failure(it.errorCode, it.errorMessage) }
                            ?: WelviDexResult.Unknown
                    )
                )
            } else {
                // The cache is cleaned only after the fragment has taken the URL, because send
                // waits for it.
                channel.send(JourneySelectionEffect.OpenUrl(url))
                cleanWelviDexActionsCacheUseCase()
            }
            // Cleared on both branches.
            reducer.dispatch(JourneySelectionEvent.LoadingStateChanged(false))
        }
    }

    /**
     * Whichever leg was chosen, its station codes become the locations and its times fill the
     * Journey's outward time fields.
     */
    private fun TicketService.toJourney() = Journey(
        departureLocation = Location(departureCRS, departureNlc),
        arrivalLocation = Location(arrivalCRS, arrivalNlc),
        outwardArrivalTime = arrivalTime,
        outwardDepartureTime = departureTime,
    )
}
