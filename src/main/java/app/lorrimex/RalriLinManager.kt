/*
 * Submits change-of-journey requests for a ticket and turns the response into stored journey state
 * or an error dialog. Each public entry point builds a request: submitPicoRequest builds it from
 * the picker state, and submitRalriLin takes a body already built by createWlRequest. Both pass it
 * to requestRalriLin, which fetches a SelvoDorResult through fetchSelvoDor. On the io scheduler, a
 * successful result is written into DataHolder by saveSelvoDor. Back on the main scheduler, the
 * outcome is reported through the caller's showLoading, onSuccess and four-argument error callback
 * (title, message, code, retry).
 */
package app.lorrimex

import com.firstgreatwestern.R
import com.selridex.app.model.JourneyTimeType
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.RalriLinRequest
import com.selridex.app.model.selvodor.RalriLinRequestPico
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import com.selridex.feature.ralrilin.brasarel.mvp.CojTicketPickerState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.FGErrorCode
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import coj.departure.CojDepartureInformation
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import postsales.PostSalesRepository
import app.fares.FareSelector
import app.rx.SchedulerProvider
import tickets.TicketRepository
import tracking.EventTracker
import app.util2.DateUtils2

/**
 * Holds no mutable state of its own; the DataHolder and PreferencesManager it is given are written
 * as a side effect of successful requests.
 */
class RalriLinManager(
    private val preferences: PreferencesManager,
    private val postSalesRepository: PostSalesRepository,
    private val schedulerProvider: SchedulerProvider,
    val resourceProvider: ResourceProvider,
    val flavourProvider: FlavourProvider,
    private val dataHolder: DataHolder,
    private val ticketRepository: TicketRepository
) {

    /**
     * Used only for graceful errors when the Pico flavour is on.
     */
    private fun handleResultErrors(
        retryable: Boolean,
        result: SelvoDorResult,
        errorDialog: (String?, String?, String?, Boolean) -> Unit
    ) {
        // Only the first error with one of the two post-sale codes has its description shown, with
        // the caller's retry flag. If there is no such error, the generic dialog is shown with
        // retry false. The elvis branch runs only when no error matches, because showErrorDialog
        // returns Unit rather than null.
        result.errors.firstOrNull { error ->
            error.errorCode == FGErrorCode.POST_SALE_NOT_POSSIBLE || error.errorCode == FGErrorCode.POST_SALE_TICKET_NOT_FOUND
        }
            ?.let { error -> showErrorDialog(message = error.errorDesc, retry = retryable, block = errorDialog) }
            ?: showErrorDialog(block = errorDialog)
    }

    /**
     * Nothing is written unless the result has data and the selected journeys have services, so a
     * failed check leaves DataHolder as it was.
     */
    private fun saveSelvoDor(
        outwardSelected: Boolean,
        returnSelected: Boolean,
        outwardTime: String?,
        outwardTimeType: String?,
        returnTime: String?,
        returnTimeType: String?,
        type: TicketType?,
        result: SelvoDorResult
    ) {
        result.data?.let { selvoDor ->
            if (selvoDor.hasRequiredServices(outwardSelected, returnSelected)) {
                preferences.savePaymentSuccess(0)

                // With a null type, both flags are false, so both change flags below become true.
                val isReturnTicket = type == TicketType.RETURN
                // Example: a DOUBLE_SINGLE ticket with only the return selected gives true here.
                val isPicoPartialCancel = type == TicketType.DOUBLE_SINGLE && !outwardSelected && returnSelected

                // Clearing comes before the set, so no ticket or service data from an earlier
                // search survives next to the new SelvoDor.
                dataHolder.clearTicketAndServiceData()
                dataHolder.setSelvoDor(selvoDor)

                // Names fall back to the first return service with departure and arrival swapped,
                // because a return leg runs the other way. Passenger totals sum the groups and
                // count nulls as 0; for example, groups (2 adults, null children) and (1, 1) give
                // adults 3 and children 1.
                dataHolder.journeyParams = JourneyParams(
                    journeyType = selvoDor.originalSearch?.journeyType,
                    originNlc = selvoDor.originalSearch?.origin?.nlc,
                    originName = selvoDor.outwardServices?.firstOrNull()?.departureLocation
                        ?: selvoDor.returnServices?.firstOrNull()?.arrivalLocation,
                    destinationNlc = selvoDor.originalSearch?.destination?.nlc,
                    destinationName = selvoDor.outwardServices?.firstOrNull()?.arrivalLocation
                        ?: selvoDor.returnServices?.firstOrNull()?.departureLocation,
                    outwardTimeType = outwardTimeType,
                    returnTimeType = returnTimeType,
                    adults = selvoDor.originalSearch?.garvoriaPassengerGroups
                        ?.sumBy { it.adults ?: 0 }
                        ?: 0,
                    children = selvoDor.originalSearch?.garvoriaPassengerGroups
                        ?.sumBy { it.children ?: 0 } ?: 0,
                    braroza = selvoDor.originalSearch?.garvoriaPassengerGroups
                        ?.let { FareSelector.garvoriaCodes(it) },
                    viaNlc = null,
                    garvoriaPassengerGroups = selvoDor.originalSearch?.garvoriaPassengerGroups?.toTypedArray(),
                    avoidNlc = null,
                    smartcards = emptyList(),
                    originalOutwardFareClass = selvoDor.originalSearch?.originalOutwardFareClassType,
                    originalReturnFareClass = selvoDor.originalSearch?.originalReturnFareClassType,
                    isChangeOutwardJourneySelected = outwardSelected || !isReturnTicket,
                    isChangeReturnJourneySelected = returnSelected || !isReturnTicket,
                    isReturnOfReturnOfTwoSingles = isPicoPartialCancel
                )
                // The `!!` relies on journeyParams having been assigned just above.
                dataHolder.journeyParams!!.outwardTime = outwardTime
                dataHolder.journeyParams!!.returnTime = returnTime
            }
        }
    }

    /**
     * Decides whether the SelvoDor has services for the journeys being changed; requestRalriLin
     * repeats this check before calling onSuccess.
     */
    private fun SelvoDor.hasRequiredServices(
        outwardSelected: Boolean,
        returnSelected: Boolean
    ): Boolean {
        return when {
            // When multi-service is enabled and anything is selected, only outward services are
            // checked, even if only the return is selected.
            flavourProvider.isMultiServiceEnabled() && (outwardSelected || returnSelected) -> {
                hasOutwardServices()
            }
            // Without multi-service, each selected direction needs its own services. With nothing
            // selected the result is false.
            outwardSelected && returnSelected -> {
                hasOutwardServices() && hasReturnServices()
            }
            outwardSelected && !returnSelected -> {
                hasOutwardServices()
            }
            !outwardSelected && returnSelected -> {
                hasReturnServices()
            }
            else -> false
        }
    }

    /**
     * Each null argument falls back to the generic change-of-journey failure title or message;
     * code is passed through unchanged and retry defaults to false.
     */
    private fun showErrorDialog(
        title: String? = null,
        message: String? = null,
        code: String? = null,
        retry: Boolean = false,
        block: (String?, String?, String?, Boolean) -> Unit
    ) {
        block.invoke(
            title ?: resourceProvider.getString(R.string.change_of_journey_failure_dialog_title),
            message ?: resourceProvider.getString(R.string.change_of_journey_failure_dialog_message_generic),
            code,
            retry
        )
    }

    /**
     * Returns null unless the departure info exists, is selected and has a selectedDateTime;
     * otherwise formats that time with the isoDateTime pattern.
     */
    private fun formatSearchDateTime(coj: CojDepartureInformation?): String? {
        return coj?.takeIf { it.isSelected }
            ?.selectedDateTime
            ?.let { DateUtils2.formatDate(it.time, DateUtils2.isoDateTime) }
    }

    /**
     * The isSelected parameter is separate from coj.isSelected: the latter gates whether any type
     * is returned, while the former picks LEAVING (true) or ARRIVING (false).
     */
    private fun getJourneyTimeType(coj: CojDepartureInformation?, isSelected: Boolean): JourneyTimeType? {
        return coj?.takeIf { it.isSelected }?.selectedDateTime?.run {
            if (isSelected) JourneyTimeType.LEAVING else JourneyTimeType.ARRIVING
        }
    }

    /**
     * Throws if the ticket has no orderId. returnSelected is true only when return information
     * exists and is selected.
     */
    fun createWlRequest(
        ticket: UnifiedTicket,
        state: CojTicketPickerState,
        departure: CojDepartureInformation?,
        sequence: Int?,
        time: String?,
        outwardSelected: Boolean,
        returnSelected: Boolean
    ) = RalriLinRequestWL(
        orderId = ticket.orderId!!,
        tripId = ticket.tripId,
        outwardSelected = state.outwardInformation.isSelected,
        returnSelected = state.returnInformation?.isSelected == true,
        sequence = sequence,
        time = time,
        timeType = getJourneyTimeType(
            coj = departure,
            isSelected = if (state.outwardInformation.isSelected) {
                // The time-type flag comes from the outward leg when the picker has outward
                // selected, and otherwise from the return leg.
                outwardSelected
            } else {
                returnSelected
            }
        ),
        tempDateTime = formatSearchDateTime(coj = departure)
    )

    /**
     * Shared by both submit paths. It runs one request at a time per CompositeDisposable and
     * reports through the callbacks in the order: loading on, outcome, loading off.
     */
    private fun requestRalriLin(
        ticketId: String,
        request: RalriLinRequest,
        outwardSelected: Boolean,
        returnSelected: Boolean,
        outwardTime: String? = null,
        outwardTimeType: String? = null,
        returnTime: String? = null,
        returnTimeType: String? = null,
        type: TicketType? = null,
        disposables: CompositeDisposable,
        showLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (() -> Unit),
        errorDialog: (String?, String?, String?, Boolean) -> Unit
    ) {
        // Disposes any request still running on these disposables, so an earlier response cannot
        // reach the callbacks after a new submit.
        disposables.clear()
        // Example: submitRalriLin never passes returnTime, so retryable is always true on that
        // path.
        val retryable = outwardTime == null || returnTime == null

        disposables.add(
            fetchSelvoDor(ticketId, request)
                .doOnSuccess { result ->
                    if (result.isSuccessful) {
                        // Runs inside doOnSuccess, upstream of observeOn, so the DataHolder writes
                        // happen on the io scheduler before the main-thread handling starts.
                        saveSelvoDor(
                            outwardSelected,
                            returnSelected,
                            outwardTime,
                            outwardTimeType,
                            returnTime,
                            returnTimeType,
                            type,
                            result
                        )
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doOnSubscribe { showLoading(true) }
                .subscribe({ result ->
                    if (!result.userFriendlyErrors.isNullOrEmpty()) {
                        // User-friendly errors take priority over isSuccessful. Only the first one
                        // is shown, with retry false, and a null detail falls back to the generic
                        // message.
                        result.userFriendlyErrors?.firstOrNull()?.let { error ->
                            showErrorDialog(
                                title = error.title ?: resourceProvider.getString(R.string.change_of_journey_failure_dialog_title),
                                message = error.detail,
                                code = error.code,
                                block = errorDialog
                            )
                        }
                    } else if (result.isSuccessful) {
                        // A successful result with no data, or without the needed services, is
                        // reported as a generic failure rather than as success.
                        result.data?.let {
                            if (it.hasRequiredServices(outwardSelected, returnSelected)) {
                                onSuccess.invoke()
                            } else {
                                showErrorDialog(block = errorDialog)
                            }
                        } ?: showErrorDialog(block = errorDialog)
                    } else if (result.isErrorGraceful && flavourProvider.isPicoEnabled()) {
                        // Graceful errors get the specific post-sale handling only on the Pico
                        // flavour; otherwise they get the generic dialog below.
                        handleResultErrors(
                            retryable = retryable,
                            result = result,
                            errorDialog = errorDialog
                        )
                    } else {
                        showErrorDialog(block = errorDialog)
                    }

                    // Loading is turned off after the dialog or the success callback has been
                    // invoked, in every branch.
                    showLoading(false)
                }, {
                    // Any stream error, including a failed ticket fetch in the zipped path, ends
                    // as a generic dialog with retry false.
                    showErrorDialog(block = errorDialog)
                    showLoading(false)
                })
        )
    }

    /**
     * On the Pico flavour the server response is returned unchanged.
     */
    private fun fetchSelvoDor(ticketId: String, request: RalriLinRequest) : Single<SelvoDorResult> =
        if (flavourProvider.isPicoEnabled()) {
            postSalesRepository.postRalriLin(request)
        } else {
            // Otherwise the ticket fetch and the change request are zipped; if either fails, the
            // whole Single fails.
            Single.zip(
                ticketRepository.getTicket(
                    tRef = request.bookingReference,
                    tId = ticketId
                ),
                postSalesRepository.postRalriLin(request)
            ) { unifiedTicket: UnifiedTicket, result: SelvoDorResult ->
                // Builds a single-journey original search from the ticket's passenger counts
                result.also {
                    it.data?.apply {
                        // Replaces any originalSearch the server sent. Origin and destination are
                        // null, so saveSelvoDor stores null NLCs. Example: 1 adult and 1 child
                        // gives isMultipleAdults true.
                        originalSearch = OriginalSearch(
                            journeyType = "Single",
                            isMultipleAdults = (unifiedTicket.adults + unifiedTicket.children) > 1,
                            origin = null,
                            destination = null,
                            garvoriaPassengerGroups = listOf(
                                GarvoriaPassengerGroups(
                                    adults = unifiedTicket.adults,
                                    children = unifiedTicket.children
                                )
                            )
                        )
                    }
                }
            }
        }

    /**
     * The caller's outwardSelected and returnSelected only choose LEAVING or ARRIVING; which
     * journeys count as selected comes from the picker state.
     */
    fun submitPicoRequest(
        ticket: UnifiedTicket,
        state: CojTicketPickerState,
        outwardSelected: Boolean,
        returnSelected: Boolean,
        disposables: CompositeDisposable,
        showLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (() -> Unit),
        showErrorDialog: (String?, String?, String?, Boolean) -> Unit
    ) {
        // The request is built inside the block given to EventTracker.track, using the orderId and
        // ticketId it receives.
        EventTracker.track(ticket.orderId, ticket.id) { orderId, ticketId ->
            RalriLinRequestPico(
                bookingReference = orderId,
                ticketId = ticketId,
                outwardTimeType = getJourneyTimeType(coj = state.outwardInformation, isSelected = outwardSelected),
                outwardTime = formatSearchDateTime(coj = state.outwardInformation),
                returnTimeType = getJourneyTimeType(coj = state.returnInformation, isSelected = returnSelected),
                returnTime = formatSearchDateTime(coj = state.returnInformation)
            ).run {
                // Time types are passed on as their title strings, which is the form JourneyParams
                // stores.
                requestRalriLin(
                    ticketId = ticketId,
                    request = this,
                    outwardSelected = state.outwardInformation.isSelected,
                    returnSelected = state.returnInformation?.isSelected ?: false,
                    outwardTime = outwardTime,
                    outwardTimeType = outwardTimeType?.title,
                    returnTime = returnTime,
                    returnTimeType = returnTimeType?.title,
                    type = ticket.type,
                    disposables = disposables,
                    showLoading = showLoading,
                    onSuccess = onSuccess,
                    errorDialog = showErrorDialog
                )
            }
        }
    }

    /**
     * Reads the selections and the single time and time type from a request body built by
     * createWlRequest.
     */
    fun submitRalriLin(
        ticketId: String,
        requestBody: RalriLinRequestWL,
        disposables: CompositeDisposable,
        showLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (() -> Unit),
        showErrorDialog: (String?, String?, String?, Boolean) -> Unit
    ) {
        val isSelectedOutward = requestBody.outwardSelected
        val isSelectedReturn = requestBody.returnSelected
        val outwardTime = requestBody.time
        val outwardTimeType = requestBody.timeType?.title

        // No return time or ticket type is passed. As a result, saveSelvoDor marks both journeys
        // as changeable, and retryable is true.
        requestRalriLin(
            ticketId = ticketId,
            request = requestBody,
            outwardSelected = isSelectedOutward,
            returnSelected = isSelectedReturn,
            outwardTime = outwardTime,
            outwardTimeType = outwardTimeType,
            type = null,
            disposables = disposables,
            showLoading = showLoading,
            onSuccess = onSuccess,
            errorDialog = showErrorDialog
        )
    }

}
