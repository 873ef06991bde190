/*
 * Drives a delay-repay claims screen. onIntent sends each intent to one of four paths: claim
 * loading, a link request for an existing claim, a new-ticket claim request, or a URL launch.
 * Loading fetches the ticket from TicketRepository and stores it in selectedTicket, then collects
 * claim info and pushes the mapped claims to the reducer. Both link requests get a URL from a use
 * case. They then either dispatch an error-dialog event or send a LaunchUrl effect, and afterwards
 * they turn loading off and record an analytics event. Claim requests read their purchase date
 * from selectedTicket, and makeAnotherClaim does nothing until loadClaims has set it.
 */
package com.selridex.feature.welvidex.claims.mvi

import app.welvidex.analytics.WelviDexAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import claims.DelayRepayClaim
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import app.rx.DispatcherProvider
import utils.isTrue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger
import app.fares.mapping.FareItemMapper
import app.claims.WelviDexClaimRequest
import app.claims.WelviDexFailure
import app.claims.WelviDexInfo
import app.claims.WelviDexTicketRequest
import app.service.Journey
import app.service.Location
import app.service.ClaimRequestType
import app.cydevex.WelviDexResult
import tickets.TicketRepository
import app.welvidex.CleanWelviDexActionsCacheUseCase
import usecases.GetDelayRepayClaimLinkUseCase
import app.welvidex.GetWelviDexInfoUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase

/**
 * Turns WelviDexIntent values into reducer events for screen state and one-shot WelviDexEffect
 * values sent through a channel for navigation and dialogs.
 */
class WelviDexClaimsViewModel(
    val reducer: WelviDexReducer,
    private val dispatcherProvider: DispatcherProvider,
    private val ticketRepository: TicketRepository,
    private val welviDexClaimsMapper: FareItemMapper,
    private val getWelviDexInfoUseCase: GetWelviDexInfoUseCase,
    private val getWelviDexClaimLinkUseCase: GetDelayRepayClaimLinkUseCase,
    private val getWelviDexTicketLinkUseCase: GetWelviDexTicketLinkUseCase,
    private val invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
    private val cleanWelviDexActionsCacheUseCase: CleanWelviDexActionsCacheUseCase,
    private val welviDexAnalytics: WelviDexAnalytics
) : ViewModel() {

    /**
     * Written by loadClaims and read by buildClaimRequest and makeAnotherClaim. It is null until a
     * ticket lookup returns a ticket.
     */
    private var selectedTicket: UnifiedTicket? = null

    /**
     * Created with the default capacity, so send suspends until a collector of events takes the
     * effect.
     */
    private val channel = Channel<WelviDexEffect>()
    /**
     * receiveAsFlow hands each effect to one collector only, and an effect sent while nothing
     * collects waits in send.
     */
    val events = channel.receiveAsFlow()

    private fun setLoading(loading: Boolean) {
        reducer.dispatch(WelviDexEvent.LoadingStateChanged(loading))
    }

    /**
     * Returns null when the claim has no ticket, and makeWelviDexClaimRequest then returns without
     * making a request. purchaseDate is null if no ticket has been loaded.
     */
    private fun buildClaimRequest(claim: DelayRepayClaim): WelviDexClaimRequest? {
        return claim.ticket?.let { ticket ->
            WelviDexClaimRequest(
                ticket = ticket,
                bookingReference = claim.bookingReference,
                purchaseDate = selectedTicket?.purchaseDate,
                journeyId = claim.journeyId,
            )
        }
    }

    /**
     * Always builds a CREATE_CLAIM request. A null orderId becomes an empty string. When
     * outwardService is null, every location code and time in the journey is null.
     */
    private fun buildTicketClaimRequest(ticket: UnifiedTicket): WelviDexTicketRequest =
        WelviDexTicketRequest(
            requestType = ClaimRequestType.CREATE_CLAIM,
            tripId = ticket.tripId,
            orderId = ticket.orderId.orEmpty(),
            purchaseDate = ticket.purchaseDate,
            deliveryType = ticket.deliveryType,
            journey = Journey(
                departureLocation = Location(
                    crs = ticket.outwardService?.departureCRS,
                    nlc = ticket.outwardService?.departureNlc,
                ),
                arrivalLocation = Location(
                    crs = ticket.outwardService?.arrivalCRS,
                    nlc = ticket.outwardService?.arrivalNlc,
                ),
                outwardArrivalTime = ticket.outwardService?.arrivalTime,
                outwardDepartureTime = ticket.outwardService?.departureTime,
            ),
        )

    private fun launchUrl(url: String) {
        // The send runs in its own coroutine so that onIntent does not suspend while the channel
        // waits for a collector.
        viewModelScope.launch {
            channel.send(WelviDexEffect.LaunchUrl(url))
        }
    }

    private fun loadClaims(ticketId: String?, bookingReference: String?) {

        // The repository lookup needs both identifiers. If either is null, only a log line is
        // written and loading is never turned on.
        if (ticketId == null || bookingReference == null) {
            Logger.log("Load claims failed ticketId=$ticketId and bookingRef=$bookingReference")
            return
        }

        viewModelScope.launch {
            setLoading(true)
            // The result overwrites selectedTicket even when it is null, so a lookup that finds
            // nothing clears any earlier ticket.
            selectedTicket = ticketRepository.getTicket(bookingReference, ticketId).await()
            // When no ticket is found loading is turned off and the coroutine ends here.
            val correctTicket = selectedTicket ?: run {
                setLoading(false)
                return@launch
            }
            // The info lookup uses the loaded ticket's tripId, not the ticketId from the intent.
            // Each emission replaces the claim list and turns loading off, so loading stays on
            // until the first emission.
            getWelviDexInfoUseCase.execute(
                bookingRef = bookingReference,
                tripId = correctTicket.tripId
            ).collect {
                handleClaimsResponse(it.info)
                setLoading(false)
            }
        }
    }

    private fun makeAnotherClaim() {
        // With no loaded ticket, the intent is ignored and no loading state is shown.
        val ticket: UnifiedTicket = selectedTicket ?: return

        viewModelScope.launch {
            setLoading(true)
            // Return and double single tickets get a warning instead of a direct claim
            if (selectedTicket?.type?.isReturnOrDoubleSingle().isTrue()) {
                channel.send(WelviDexEffect.ShowReturnWarning)
                setLoading(false)
            } else {
                // Loading was turned on above. makeWelviDexTicketClaimRequest turns it off in its
                // own coroutine once its request finishes.
                makeWelviDexTicketClaimRequest(ticket)
            }
        }
    }

    private fun makeWelviDexClaimRequest(claim: DelayRepayClaim) {
        val claimRequest = buildClaimRequest(claim) ?: return

        viewModelScope.launch(dispatcherProvider.io()) {
            setLoading(true)
            val result = getWelviDexClaimLinkUseCase.execute(claimRequest)
            val url = result.url
            val error = result.error
            // A null or empty url counts as failure even when error is null; a
            // non-WelviDexFailure error becomes WelviDexResult.Unknown.
            if (url.isNullOrEmpty()) {
                val welviDexResult =
                    (error as? WelviDexFailure)?.let {
                        WelviDexResult.Failure(
                            it.errorCode,
                            it.errorMessage
                        )
                    } ?: WelviDexResult.Unknown
                reducer.dispatch(
                    WelviDexEvent.ShowErrorDialogChanged(welviDexResult)
                )
            } else {
                // The actions cache is cleaned before the effect is sent here; in
                // makeWelviDexTicketClaimRequest the order is reversed, and there the clean
                // waits until the effect is received.
                cleanWelviDexActionsCacheUseCase.execute()
                // send suspends until the screen collects the effect, so setLoading(false) and the
                // tracking below happen only after the URL is taken.
                channel.send(WelviDexEffect.LaunchUrl(url))
            }
            setLoading(false)
            // The action repeats the url check. For example, url "" gives action_link_error and
            // any non-empty url gives action_link. The ticket type is the claim ticket's portion.
            welviDexAnalytics.track(
                bookingReferenceNumber = claimRequest.bookingReference,
                purchaseDate = claimRequest.purchaseDate,
                ticketType = claimRequest.ticket.portion,
                action = if (url.isNullOrEmpty()) "action_link_error" else "action_link",
                location = "dr_claims_screen"
            )
        }
    }

    private fun makeWelviDexTicketClaimRequest(ticket: UnifiedTicket) {
        val claimTicketRequest = buildTicketClaimRequest(ticket)

        viewModelScope.launch(dispatcherProvider.io()) {
            // Unlike makeWelviDexClaimRequest, this path never turns loading on itself. It is
            // reached only after makeAnotherClaim has done so.
            val result= getWelviDexTicketLinkUseCase.execute(claimTicketRequest)
            val url = result.url
            val error = result.error
            // Uses the same mapping as makeWelviDexClaimRequest: a WelviDexFailure becomes a
            // Failure with its code and message, and any other error, or none, becomes Unknown.
            if (url.isNullOrEmpty()) {
                val welviDexResult =
                    (error as? WelviDexFailure)?.let {
                        WelviDexResult.Failure(
                            it.errorCode,
                            it.errorMessage
                        )
                    } ?: WelviDexResult.Unknown
                reducer.dispatch(
                    WelviDexEvent.ShowErrorDialogChanged(welviDexResult)
                )
            } else {
                channel.send(WelviDexEffect.LaunchUrl(url))
                // The cache is cleaned only after the screen has received the LaunchUrl effect.
                cleanWelviDexActionsCacheUseCase.execute()
            }
            setLoading(false)
            // The departure and arrival CRS codes are reported as origin and destination, and
            // orderId is reported as the booking reference. The ticket type is the analyticsValue
            // of CREATE_CLAIM, the only request type this class builds.
            welviDexAnalytics.track(
                tripId = claimTicketRequest.tripId,
                bookingReferenceNumber = claimTicketRequest.orderId,
                deliveryMethod = claimTicketRequest.deliveryType,
                destinationTiplocCode = claimTicketRequest.journey.arrivalLocation.crs,
                originTiplocCode = claimTicketRequest.journey.departureLocation.crs,
                ticketType = claimTicketRequest.requestType.analyticsValue,
                action = if (url.isNullOrEmpty()) "action_link_error" else "action_link",
                location = "dr_claims_screen"
            )
        }
    }

    private fun handleClaimsResponse(info: WelviDexInfo?) {

        // When info is null, the mapper receives null for both the booking reference and the
        // claims.
        val items: List<DelayRepayClaim> =
            welviDexClaimsMapper.mapFares(info?.bookingRef, info?.claims)

        reducer.dispatch(
            WelviDexEvent.ClaimsUpdated(
                claims = items,
                isCreateAnotherClaimAvailable = info?.canMakeAnotherClaim.isTrue()
            )
        )
    }

    /**
     * Returns the Job so a caller can wait for or cancel the invalidation. Loading is turned on
     * before the use case runs and off after it returns.
     */
    fun invalidateWelviDexActionsCache(): Job {

        return viewModelScope.launch {
            setLoading(true)
            invalidateWelviDexActionsCacheUseCase.execute()
            setLoading(false)
        }
    }

    fun trackScreenView() {
        welviDexAnalytics.trackWelviDexClaimsScreen()
    }

    fun onIntent(intent: WelviDexIntent) {
        // Init loads claims and SelectClaim requests a link for an existing claim. RetryRequested
        // goes through makeAnotherClaim. CreateClaimRequested only dispatches a null error dialog.
        // LaunchPortalUrl sends the given URL as an effect.
        when (intent) {
            is WelviDexIntent.Init -> loadClaims(
                ticketId = intent.ticketId,
                bookingReference = intent.bookingReference,
            )
            is WelviDexIntent.RetryRequested -> makeAnotherClaim()
            is WelviDexIntent.SelectClaim -> makeWelviDexClaimRequest(claim = intent.claim)
            is WelviDexIntent.CreateClaimRequested ->
                reducer.dispatch(WelviDexEvent.ShowErrorDialogChanged(null))
            is WelviDexIntent.LaunchPortalUrl -> launchUrl(intent.url)
        }
    }
}
