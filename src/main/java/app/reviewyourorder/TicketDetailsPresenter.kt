/*
 * Drives a ticket-details screen: it observes one booking, maps it to a UnifiedTicket, and turns
 * that ticket into an ordered list of view rows plus a header and a footer button. Data enters
 * through initArgsWl or onTicketLoaded, goes through applyTicketAndRender, which stores the ticket
 * and analytics payload, and then into renderTicket, which picks one of five show methods by
 * ticket type. Each show method rebuilds the whole row list from the add and build helpers. Two
 * background calls, the post-sales options request and the WelviDex claim lookup, write presenter
 * fields and call renderTicket again. Rows such as refunds, upgrades and claims therefore appear
 * only after those calls return.
 */
package app.reviewyourorder

import android.content.Context

import analytics.Analytics2
import app.config2.AndroidResourcesProvider
import app.config2.FlavourProvider
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.welvidex.analytics.WelviDexAnalytics
import app.welvidex.CleanWelviDexActionsCacheUseCase
import app.welvidex.GetWelviDexInfoUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase
import app.service.DiscountDetail
import utils.isTrue
import logging.Logger
import app.net.backend.MessageBackendData
import app.net.backend.RetrieveCancellationSummaryRequest
import postsales.PostSalesRepository
import rail.booking.formatPence
import app.myaccount.injection.Result
import app.rx.DispatcherProvider
import app.rx.SchedulerProvider
import app.cytania.Ticket2
import app.service.ClaimRequestType
import app.claims.ClaimScreen
import app.claims.WelviDexInfo
import app.claims.WelviDexTicketRequest
import app.service.Journey
import app.service.Location
import app.styles.BasePresenter
import app.styles.WebViewManager
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsViewData
import app.ticketdetails.footer.ButtonState
import app.ticketing.TimeFormatter.formatDurationWithHours
import app.ticketing.TimeFormatter.formatLongDurationContent
import app.tickets.fttresources.UnifiedTicketMapper
import kotlin.collections.joinToString
import tracking.EventTracker.safeLet
import app.util2.DATE_FORMAT
import app.util2.PURCHASE_DATE_FORMAT
import app.util2.TIME_FORMAT
import app.util2.durationBetween
import app.util2.formatDate
import app.wallet.usecase.AddTicketUseCase
import app.wallet.usecase.DeleteTicketUseCase
import app.wallet.usecase.ObserveTicketUseCase
import app.wallet.usecase.ObserveTicketsUseCase

import com.firstgreatwestern.R
import com.selridex.app.controller.BaseViewModel
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.ExcessStatus
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.Reservation
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.NonUpgradableFare
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.designcomponents.listview.ListDivider
import com.selridex.designcomponents.text.IconHeadlineTextView.HeaderStyle
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertBanner
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery.DeliveryMethod
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery.ItsoTicketStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.FGErrorCode

import java.time.Duration
import java.time.Instant

import kotlin.math.abs

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

/**
 * Presenter for MyTicketsView through BasePresenter, so the view can be absent and every view call
 * is made with a safe call. Most methods read the lateinit unifiedTicket field, so
 * applyTicketAndRender must run before any render, refresh or click handler; otherwise the field
 * access throws. Post-sales tracking goes through the dependency named analytics, and claim
 * tracking goes through welviDexAnalytics.
 */
class TicketDetailsPresenter(
    private val resources: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val postSalesRepository: PostSalesRepository,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val flavourProvider: FlavourProvider,
    private val analytics: TicketDetailsView,
    private val nfcFeatureProvider: AndroidResourcesProvider,
    private val getBookingDetails: ObserveTicketUseCase,
    private val refreshBookingDetails: DeleteTicketUseCase,
    private val refreshSingleBookingDetails: AddTicketUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val unifiedTicketMapper: UnifiedTicketMapper,
    private val getWelviDexInfoUseCase: GetWelviDexInfoUseCase,
    private val getWelviDexTicketLinkUseCase: GetWelviDexTicketLinkUseCase,
    private val invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
    private val cleanWelviDexActionsCacheUseCase: CleanWelviDexActionsCacheUseCase,
    private val getDiscountDetails: ObserveTicketsUseCase,
    private val welviDexAnalytics: WelviDexAnalytics,
    private val encryptedPrefs: WebViewManager,
    private val baseViewModel: BaseViewModel,
    private val context: Context
) : BasePresenter<MyTicketsView>(), MyTicketsPresenter, KoinComponent {

    /**
     * Set before the first post-sales request goes out; once true, checkBookingTime returns early,
     * so this presenter sends at most one such request.
     */
    private var isBookingRequestInFlight = false

    /**
     * Assigned only in applyTicketAndRender. Click handlers, refresh and renderTicket's prefs
     * logic all read this field, not a passed ticket.
     */
    private lateinit var unifiedTicket: UnifiedTicket

    /**
     * Written only by a successful post-sales response. It feeds the upgrade row in
     * addBookingFlags, the eligibility checks in getCojFeeMessage and the eligibility flag passed
     * by onRefundClicked. While null, those fall back to no upgrade row and not eligible.
     */
    private var postSalesOptionsData: PostSalesOptionsData? = null
    /**
     * Result of the latest claim lookup; stays null until launchWelviDexClaim finishes, so
     * addWelviDexItems adds nothing before then.
     */
    private var welviDexClaimState: WelviDexInfo? = null

    /**
     * Set true by both the success and error callbacks of the post-sales request.
     */
    private var hasRequestCompleted = false

    /**
     * Analytics payload built in applyTicketAndRender before checkBookingTime runs; every
     * post-sales tracking call reads it, so it must be built first.
     */
    private lateinit var ticketData: Analytics2.TicketData
    /**
     * Armed after each claim lookup and cleared by the first render that tracks the view event, so
     * re-renders do not repeat the event.
     */
    private var shouldSendLinkAnalytics = false

    /**
     * Discount details from the flow started in initArgsWl; null until it emits. Setting it does
     * not re-render, so new values show on the next render.
     */
    private var promotions: List<DiscountDetail>? = null

    /**
     * Set true when a full refresh in loadTicketsInternal returns a failure.
     */
    private var isWelviDexCheckPending = false

    /**
     * Copy of the response's transaction-settled flag; only the value true, together with
     * welviDexStatus "SETTLED", adds the refund-request row.
     */
    private var isWelviDexEligible: Boolean? = false

    /**
     * Transaction status from the post-sales response, stored as text; compared against "SETTLED"
     * in addBookingFlags.
     */
    private var welviDexStatus = ""

    /**
     * When true, addReservationInfo returns before adding any reservation row.
     */
    private var isReservationsHidden = false

    /**
     * Passed to the first claim lookup as true; launchWelviDexClaim sets it false after each
     * lookup, so later lookups pass false.
     */
    private var isInitialized = true

    /**
     * Public list that can be set from outside; addTermsAndConditions reads only its first
     * element's breakJourney, and addFareBreakdown passes the whole list to the footer.
     */
    var fares: List<Ticket2> = emptyList()

    /**
     * Builds a CREATE_CLAIM request from the current ticket. A null orderId becomes an empty
     * string, and the journey uses only the outward service's locations and times.
     * onCreateWelviDexClaimClicked calls this only for tickets that are not return or double
     * single.
     */
    private fun buildCreateClaimRequest(): WelviDexTicketRequest {
        val ticket = unifiedTicket
        return WelviDexTicketRequest(
            requestType = ClaimRequestType.CREATE_CLAIM,
            tripId = ticket.tripId,
            orderId = ticket.orderId ?: "",
            purchaseDate = ticket.purchaseDate,
            deliveryType = ticket.deliveryType,
            journey = Journey(
                departureLocation = Location(
                    ticket.outwardService?.departureCRS,
                    ticket.outwardService?.departureNlc
                ),
                arrivalLocation = Location(
                    ticket.outwardService?.arrivalCRS,
                    ticket.outwardService?.arrivalNlc
                ),
                outwardArrivalTime = ticket.outwardService?.arrivalTime,
                outwardDepartureTime = ticket.outwardService?.departureTime
            )
        )
    }

    /**
     * The plural form follows the traveller count, for example 1 selects the singular title and
     * caption and 3 selects the plural ones.
     */
    private fun buildExcessBanner(travellersCount: Int) = TicketDetailsItem.ExcessBannerData(
        resources.getQuantityString(R.plurals.ticket_details_excess_banner_message_title, travellersCount),
        resources.getQuantityString(R.plurals.ticket_details_excess_banner_message_caption, travellersCount)
    )

    /**
     * Renders DOUBLE_SINGLE tickets. Rows go in this order: delivery, reservation, alerts, outward
     * journey and banner, a thick divider, return journey and banner, fetched-only rows, fare
     * footer, terms, refund summary. The list is rebuilt on every call, so rows added by earlier
     * renders never carry over.
     */
    private fun showStandardTicketDetails(ticket: UnifiedTicket) {
        val mutableList = mutableListOf<TicketDetailsViewData>()

        addDeliveryRows(mutableList, ticket)

        addReservationInfo(mutableList, ticket)

        // A ticket with zero base cost that carries reservations is treated as a reservation-only
        // booking. It gets no garvoria alerts, and its footer button is None.
        if (ticket.baseTicketCost == 0 && ticket.reservationTypes != null && ticket.reservationTypes!!.isNotEmpty() && ticket.reservationTypes!!.size > 0)
            // isStandalone is written here, before getPassengersString and buildFooterButton read
            // it later in this method, so it must be set first.
            ticket.isStandalone = true
        else {
            ticket.isStandalone = false
            // addGarvoriaAlerts also sets the view's refresh indicator; for standalone tickets
            // that call is skipped and only renderTicket sets it.
            addGarvoriaAlerts(ticket, mutableList)
        }
        ticket.outwardService?.let {
            addServiceRows(mutableList, it, ticket.deliveryType?.value, true)
            addExcessBanner(mutableList, ticket, it, true)
        }

        // The divider is added only when a return service exists, so it always sits between the
        // outward block and the return block.
        ticket.returnService?.let {
            addDivider(mutableList, ListDivider.DividerStyle.THICK)
        }

        ticket.returnService?.let {
            addServiceRows(mutableList, it, ticket.deliveryType?.value, false)
            addExcessBanner(mutableList, ticket, it, false)
        }

        // These rows depend on full booking details; before the single-ticket refresh completes,
        // they are left out and the indicator stays on.
        if (ticket.hasFetchedDetails) {
            addCaltaRenStations(mutableList, ticket)
            addBookingFlags(mutableList, ticket)
            addWelviDexItems(mutableList,ticket)
        }

        val breakDown = ticket.ticketDetailBreakDown
        val garvoriaList = breakDown?.basketBraroza


        // The fare footer always follows any fetched-only rows.
        addFareBreakdown(mutableList, ticket)

    // Header text for the screen: a type-specific prefix, the ticket's destination name and a
    // passenger summary that depends on isStandalone.
    view?.showConfirmationDialog(
        getJourneyPrefix(ticket),
        ticket.destinationName,
        getPassengersString(
            ticket.adults,
            ticket.children,
            ticket.braroza,
            ticket.garvoriaList,
            resources,
            ticket.isStandalone
        )
    )

        addTermsAndConditions(mutableList, ticket)

        addRefundStatus(mutableList, ticket)

        // Hands the finished row list and the ticket's original search to the view in one call.
        view?.showSearchResults(
            mutableList,
            ticket.originalSearch
        )

        // The footer is computed last, after isStandalone has been decided for this render.
        view?.showTicketStatus(buildFooterButton(ticket), ticket)

            }

    /**
     * Returns a new list of new GarvoriaList objects built from each item's code, name and applied
     * values. A null or empty input yields an empty list, which the alert checks treat as "no
     * alert".
     */
    private fun copyGarvoriaList(original: List<GarvoriaList>?): ArrayList<GarvoriaList> {
        val copy = ArrayList<GarvoriaList>()
        if (!original.isNullOrEmpty()) {
            for (item in original) {
                val newItem = GarvoriaList(
                    code = item.code,
                    name = item.name,
                    applied = item.applied
                )
                copy.add(newItem)
            }
        }
        return copy
    }

    /**
     * Renders FLEXI tickets. In place of journey and leg rows, the outward service gets a validity
     * row and a usage row whose text is formatted with R.string.toc_long_name. There is no excess
     * banner, no divider and no return block, and the header uses the outward arrival location.
     */
    private fun showStandardTicketDetailsFlexi(ticket: UnifiedTicket) {
        val flexi = resources.getString(R.string.toc_long_name)

        val mutableList = mutableListOf<TicketDetailsViewData>()

        addDeliveryRows(mutableList, ticket)

        addReservationInfo(mutableList, ticket)
        if (ticket.baseTicketCost == 0 && ticket.reservationTypes != null && ticket.reservationTypes!!.isNotEmpty() && ticket.reservationTypes!!.size > 0)
            ticket.isStandalone = true
        else {
            ticket.isStandalone = false
            addGarvoriaAlerts(ticket, mutableList)
        }


        ticket.outwardService?.let {
            mutableList.add(buildValidityRow(it))

            mutableList.add(
                TicketDetailsViewData.LinkableTextViewData(
                    resources.getString(R.string.label_flexi_ticket_type),
                    resources.getFormattedString(R.string.ticket_details_ticket_flexi_usage, flexi),
                    it.ticketFareType,
                    resources.getString(R.string.label_flexi_ticket_action),
                )
            )
        }

        if (ticket.hasFetchedDetails) {
            addCaltaRenStations(mutableList, ticket)
            addBookingFlags(mutableList, ticket)
            addWelviDexItems(mutableList,ticket)
        }

        val breakDown = ticket.ticketDetailBreakDown
        val garvoriaList = breakDown?.basketBraroza

        addFareBreakdown(mutableList, ticket)

        view?.showConfirmationDialog(
            getJourneyPrefix(ticket),
            ticket.outwardService?.arrivalLocation,
            getPassengersString(
                ticket.adults,
                ticket.children,
                ticket.braroza,
                ticket.garvoriaList,
                resources,
                ticket.isStandalone
            )
        )

        addTermsAndConditions(mutableList, ticket)

        addRefundStatus(mutableList, ticket)

        view?.showSearchResults(
            mutableList,
            ticket.originalSearch
        )

        view?.showTicketStatus(buildFooterButton(ticket), ticket)
    }

    /**
     * Index of the last leg as text, for example 3 legs give "2", which equals the number of
     * changes; null when there are no legs.
     */
    private fun getLastLegIndex(ticketService: TicketService): String? {
        val legs = ticketService.legs
        return if (!legs.isNullOrEmpty()) {
            (legs.size - 1).toString()
        } else null
    }

    /**
     * Decides the footer button. Without a delivery, the result is None. If there are no barcodes,
     * the button depends on fetch state and delivery method. If there are barcodes, the result is
     * View unless the ticket is standalone. Enabled flags are false only for EXPIRED tickets.
     */
    private fun buildFooterButton(ticket: UnifiedTicket): ButtonState {
        ticket.delivery?.let { delivery ->
            val outwardsBarcodes = delivery.outwardsBarcodes
            val returnBarcodes = delivery.returnBarcodes

            // Both null and empty barcode lists count as "no barcodes", so this branch covers
            // tickets that still need loading or are collected at a machine.
            if (outwardsBarcodes.isNullOrEmpty() && returnBarcodes.isNullOrEmpty()) {
                if (!ticket.hasFetchedDetails) return ButtonState.None

                /*
                        When a new fulfilment attempt is created, the ticket ITSO status goes back to AVAILABLE_TO_LOAD,
                        but the upstream ITSO status remains in an error state.
                        We don't know at this point if the next fulfilment attempt will be successful, so we need to assume that it is.
                        When the user tries to load to a smartcard, if there is an error then it will be displayed.
                 */
                return if (delivery.method == DeliveryMethod.LOAD_TO_CARD &&
                    (delivery.itsoStatus == ItsoTicketStatus.AVAILABLE_TO_LOAD)
                ) {
                    // The ITSO button label depends on whether NFC is available and on the card's
                    // last four digits, which can be null.
                    val itsoCardLastFour = getItsoCardLastFour(delivery)
                    val isNfcAvailable = nfcFeatureProvider.isNfcAvailable()
                    val itsoButtonLabel = getItsoButtonLabel(itsoCardLastFour, isNfcAvailable)
                    ButtonState.Itso(ticket, itsoButtonLabel, true)
                } else if (delivery.method == DeliveryMethod.TOD) {
                    // Standalone reservation-only bookings get no view-tickets button even for
                    // ticket-on-departure delivery.
                    if(ticket.isStandalone ==true){
                        ButtonState.None
                    }else {
                        // The label is pluralised by getTravellerCount, for example a double
                        // single with one traveller still uses the plural form for 2.
                        ButtonState.TicketOnDeparture(
                            resources.getQuantityText(
                                R.plurals.footer_button_view_tickets_label,
                                getTravellerCount(ticket),
                            ),
                            ticket.state != TicketState.EXPIRED
                        )
                    }
                } else {
                    ButtonState.None
                }
            } else {
                // With barcodes present, only standalone reservation-only bookings lose the
                // button.
                return if (ticket.isStandalone == true) {
                    ButtonState.None
                } else {
                    ButtonState.View(
                        resources.getQuantityText(
                            R.plurals.footer_button_view_tickets_label,
                            getTravellerCount(ticket)
                        ),
                        ticket.state != TicketState.EXPIRED,
                    )
                }
            }
        }

        // Reached only when the ticket has no delivery.
        return ButtonState.None
    }

    /**
     * Runs only when both orderId and tripId are non-null, and only while the view has a coroutine
     * scope. The lookup runs on the background dispatcher and stores the claim state, turns off
     * first-call mode and arms the view analytics. It then re-renders on the main dispatcher so
     * addWelviDexItems can add the claim row.
     */
    private fun launchWelviDexClaim(orderId: String?, tripId: Int?) {
        safeLet(orderId, tripId) { orderID, tripID ->
            view?.coroutineScope?.launch(dispatcherProvider.background()) {
                welviDexClaimState = getWelviDexInfoUseCase(orderID, tripID, isInitialized)
                isInitialized = false
                shouldSendLinkAnalytics = true

                withContext(dispatcherProvider.main()) {
                    renderTicket(unifiedTicket)
                }
            }
        }
    }

    /**
     * Returns "duration, changes" for the chip, or null when legs are missing or the first
     * departure or last arrival is empty or equals the sentinel timestamp string. The flag picks
     * the long or hours duration format. For example, 1 leg gives the direct label, and 3 legs
     * give the plural changes text for 2.
     */
    private fun buildJourneyTimeRange(service: TicketService, useOriginalTimes: Boolean = false): String? {
        val legs = service.legs
        if(!legs.isNullOrEmpty() && legs.first().departureTime.isNotEmpty() && legs.first().departureTime!="0001-01-01T00:00:00Z"&& legs.last().arrivalTime.isNotEmpty() && legs.last().arrivalTime!="0001-01-01T00:00:00Z"){
            val departureTime = if (useOriginalTimes) {
                formatLongDurationContent(durationBetween(legs.first().departureTime, legs.last().arrivalTime))
            } else {
                formatDurationWithHours(durationBetween(legs.first().departureTime, legs.last().arrivalTime))
            }

            val numberOfChanges = legs.size - 1

            val numberChanges = if (numberOfChanges == 0) {
                resources.getString(R.string.ticket_details_route_direct)
            } else {
                resources.getQuantityString(
                    R.plurals.route_changes,
                    numberOfChanges,
                    numberOfChanges,
                )
            }

            return "$departureTime, $numberChanges"

        }else{
            return null
        }
    }

    /**
     * Seat text for one leg. Any "*" coach or seat wins with the anywhere text, and any empty
     * value gives an empty result. Otherwise reservations are grouped by coach in string order,
     * and each group gives a coach label plus seats pluralised by group size. Groups are joined by
     * ", ", for example coaches B(12) and A(5, 3) give the A group first.
     */
    private fun buildReservationSeatText(reservationDetails: List<Reservation>): String {
        // "*" as coach or seat means the seat can be anywhere
        if (reservationDetails.any { it.coach == "*" || it.seat == "*" }) {
            return resources.getString(R.string.ticket_details_reserved_seat_any_where)
        }

        // An empty coach or seat means there is nothing to show
        if (reservationDetails.any { it.coach == "" || it.seat == "" }) {
            return ""
        }

        // Group the reservations by coach and build the output string
        val seatReservationList = StringBuilder()
        val reservationList = reservationDetails.sortedBy { it.coach }
        val groupedReservations = reservationList.groupBy { it.coach}

        val lastCoachNumber = groupedReservations.size - 1
        var seatCount = 0

        for ((coachNumber, reservations) in groupedReservations) {
            seatReservationList.append(
                resources.getFormattedString(R.string.ticket_details_reserved_coach, coachNumber) + ", " +
                        resources.getQuantityString(
                            R.plurals.ticket_details_reserved_seat,
                            reservations.size,
                            buildSeatNumbers(reservations)
                        )
            )

            // seatCount counts groups already written, so the separator goes after every group
            // except the last.
            if (seatCount < lastCoachNumber) {
                seatReservationList.append(", ")
            }

            seatCount += 1
        }

        return seatReservationList.toString()
    }

    /**
     * Picks the header prefix by ticket type. RETURN, DOUBLE_SINGLE, OPEN_RETURN and any other or
     * null type all share the return-journey label.
     */
    private fun getJourneyPrefix(ticket: UnifiedTicket): String {
        ticket.outwardService?.arrivalLocation
        return resources.getString(
            when (ticket.type) {
                TicketType.SINGLE -> R.string.label_your_journey_to
                TicketType.RETURN -> R.string.label_your_return_journey_to
                TicketType.DOUBLE_SINGLE -> R.string.label_your_return_journey_to
                TicketType.OPEN_RETURN -> R.string.label_your_return_journey_to
                TicketType.SEASON -> R.string.label_season_ticket_to
                TicketType.FLEXI -> R.string.label_flexi_ticket_to
                else -> R.string.label_your_return_journey_to
            }
        )
    }

    /**
     * Body text for the ITSO delivery row. For load-to-card, a COMPLETED status or the per-order
     * flag stored in encryptedPrefs shows the loaded text. The loaded text uses the card's last
     * four digits, or the generic text when there is no card number. Otherwise the checks run in
     * order: failed save, no NFC, then loadable or in progress. The return statements inside that
     * inner when exit the method directly. Load-at-station text names the collection station when
     * known.
     */
    private fun getDeliveryStatusText(delivery: Delivery): String? {
        return when (delivery.method) {
            DeliveryMethod.LOAD_TO_CARD -> {
                val itsoCardLastFour: String? =
                    when ((delivery.itsoStatus == ItsoTicketStatus.COMPLETED) ||
                            encryptedPrefs.getBoolean2(unifiedTicket.orderId ?: "")) {
                        true -> getItsoCardLastFour(delivery)
                        false -> when {
                            delivery.itsoStatus == ItsoTicketStatus.FAILED_CTR_SAVE -> {
                                return resources.getString(R.string.ticket_status_error_info)
                            }
                            !nfcFeatureProvider.isNfcAvailable() -> {
                                return resources.getString(R.string.ticket_details_cannot_be_loaded_ticket_body)
                            }
                            // Statuses not matched above, other than COMPLETED, give no body text.
                            delivery.itsoStatus == ItsoTicketStatus.AVAILABLE_TO_LOAD || delivery.itsoStatus == ItsoTicketStatus.FULFILMENT_IN_PROGRESS -> {
                                return resources.getString(R.string.ticket_details_itso_load_ticket_to_smartcard_body)
                            }
                            else -> return null
                        }

                    }
                itsoCardLastFour?.let {
                    resources.getFormattedString(
                        R.string.ticket_details_itso_loaded_to_smartcard_body,
                        it,
                    )
                } ?: run {
                    resources.getString(R.string.ticket_details_itso_loaded_to_smartcard_body_generic)
                }
            }

            DeliveryMethod.LOAD_AT_STATION -> {
                delivery.collectionStation?.let {
                    resources.getFormattedString(
                        R.string.ticket_details_itso_load_ticket_at_station_body,
                        it,
                    )
                } ?: resources.getString(R.string.ticket_details_itso_load_ticket_at_station_body_generic)
            }
            else -> null
        }
    }

    /**
     * Style precedence matches the header: COMPLETED and FAILED_CTR_SAVE are checked before NFC,
     * so a completed card stays PRIMARY on a device without NFC. Load-at-station is SECONDARY only
     * in the partner flavour, and other methods return null.
     */
    private fun getDeliveryHeadlineStyle(delivery: Delivery) = when (delivery.method) {
        DeliveryMethod.LOAD_TO_CARD -> when {
            delivery.itsoStatus == ItsoTicketStatus.COMPLETED || delivery.itsoStatus == ItsoTicketStatus.FAILED_CTR_SAVE -> HeaderStyle.PRIMARY
            !nfcFeatureProvider.isNfcAvailable() -> HeaderStyle.TERTIARY
            delivery.itsoStatus == ItsoTicketStatus.AVAILABLE_TO_LOAD || delivery.itsoStatus == ItsoTicketStatus.FULFILMENT_IN_PROGRESS -> HeaderStyle.SECONDARY
            else -> HeaderStyle.PRIMARY
        }

        DeliveryMethod.LOAD_AT_STATION -> when {
            flavourProvider.isPartnerFlavour() -> HeaderStyle.SECONDARY
            else -> HeaderStyle.PRIMARY
        }
        else -> null
    }

    /**
     * Header text uses the same precedence as the style. It reads only the status, so the stored
     * per-order flag affects it through renderTicket, which sets the status to COMPLETED first.
     */
    private fun getDeliveryHeader(delivery: Delivery) = when (delivery.method) {
        DeliveryMethod.LOAD_TO_CARD -> when {
            delivery.itsoStatus == ItsoTicketStatus.COMPLETED ->
                resources.getString(R.string.ticket_details_itso_loaded_to_smartcard_header)

            delivery.itsoStatus == ItsoTicketStatus.FAILED_CTR_SAVE -> {
                resources.getString(R.string.error)
            }

            !nfcFeatureProvider.isNfcAvailable() -> resources.getString(R.string.ticket_details_cannot_be_loaded_ticket_header)

            delivery.itsoStatus == ItsoTicketStatus.AVAILABLE_TO_LOAD || delivery.itsoStatus == ItsoTicketStatus.FULFILMENT_IN_PROGRESS ->
                resources.getString(R.string.ticket_details_itso_load_ticket_to_smartcard_header)

            else -> null
        }

        DeliveryMethod.LOAD_AT_STATION -> resources.getString(R.string.ticket_details_itso_load_ticket_at_station_header)
        else -> null
    }

    /**
     * Header row for one direction. The dates come from the first leg's departure and arrival
     * times, each falling back to the service's validFrom or validTo when the value is empty or
     * the sentinel string. Equal formatted dates collapse to one, for example a same-day trip
     * shows one date. The flag selects the outward title when true and the return title when
     * false.
     */
    private fun buildJourneyRow(
        service: TicketService,
        useOriginalTimes: Boolean,
    ): TicketDetailsViewData {
        val myAccDepTimeLeg = service.legs?.firstOrNull()?.departureTime
        val tempDepartureTime = when (myAccDepTimeLeg) {
            "", "0001-01-01T00:00:00Z" -> null
            else -> myAccDepTimeLeg
        }
        val formattedDepartureTime = formatDate(tempDepartureTime ?: service.validFrom, DATE_FORMAT)

        val myAccArrTimeLeg = service.legs?.firstOrNull()?.arrivalTime
        val tempArrivalTime = when (myAccArrTimeLeg) {
            "" -> null
            "0001-01-01T00:00:00Z" -> null
            else -> myAccArrTimeLeg
        }
        val formattedArrivalTime = formatDate(tempArrivalTime ?: service.validTo, DATE_FORMAT)

        val journeyTimeLabel = when {
            formattedDepartureTime != formattedArrivalTime -> "$formattedDepartureTime to $formattedArrivalTime"
            else -> formattedDepartureTime
        }
        return TicketDetailsViewData.JourneyDescriptionHeaderViewData(
            title = resources.getString(
                when {
                    useOriginalTimes -> R.string.ticket_details_outward_journey
                    else -> R.string.ticket_details_return_journey
                }
            ),
            subtitle = journeyTimeLabel,
        )
    }

    /**
     * Without legs, this gives one row from the service's departure and arrival locations, or null
     * when either is missing, so callers add nothing. Otherwise it gives one row per leg with
     * formatted times, null for empty or sentinel values. Each row also carries seat text, bike
     * text and the leg's position as legIndex.
     */
    private fun buildLegRows(
        service: TicketService,
        bikeDetails: String?
    ): List<TicketDetailsViewData>? {
        val legs = service.legs?.takeIf { it.isNotEmpty() }

        return when {
            legs == null -> safeLet(service.departureLocation, service.arrivalLocation) { departureLocation, arrivalLocation ->
                listOf(
                    TicketDetailsViewData.JourneyDescriptionViewData(
                        departureLocation = departureLocation,
                        arrivalLocation = arrivalLocation,
                    )
                )
            }

            else -> legs.mapIndexed { index, leg ->
                val departureTime = when (val time = leg.departureTime) {
                    "", "0001-01-01T00:00:00Z" -> null
                    else -> time
                }?.let {
                    formatDate(
                        it,
                        TIME_FORMAT
                    )
                }
                val departureLocation = leg.departureLocation

                val arrivalTime = when (val time = leg.arrivalTime) {
                    "", "0001-01-01T00:00:00Z" -> null
                    else -> time
                }?.let {
                    formatDate(
                        it,
                        TIME_FORMAT
                    )
                }
                val arrivalLocation = leg.arrivalLocation
                val seatreservation = buildSeatText(leg.reservations)

                val vellaTiaForModel = buildReservedBikeText(leg.reservations, bikeDetails)
                TicketDetailsViewData.JourneyDescriptionViewData(
                    departureLocation = departureLocation,
                    arrivalLocation = arrivalLocation,
                    departureTime = departureTime,
                    arrivalTime = arrivalTime,
                    reservedCoachAndSeat = seatreservation,
                    legIndex = index,
                    reservedBike = vellaTiaForModel,
                )
            }
        }
    }

    /**
     * Re-renders with the current ticket and leaves postSalesOptionsData unchanged, so the screen
     * still shows without new post-sales rows.
     */
    private fun onPostSalesFailure() {
        Logger.debug("PostSalesOptions Failure: Generic error")
        renderTicket(unifiedTicket)
    }




  /**
   * Tracks the top-level error code and message first. Both branches end in a render of the
   * current ticket; a ticket-not-found entry among the nested errors only changes what is logged.
   */
  private fun handlePostSalesErrors(errorResponse: MessageBackendData) {
    analytics.trackPostSalesOptionsError(
      ticketData,
      Analytics2.RefundDetails(
        refundErrorCode = errorResponse.errorCode,
        refundErrorMessage = errorResponse.errorMessage
      )
    )

    val postSaleTicketNotFound = errorResponse.errors?.firstOrNull {
      it.errorCode == FGErrorCode.POST_SALE_TICKET_NOT_FOUND
    }

    if (postSaleTicketNotFound != null) {
      Logger.debug("PostSalesOptions Error: ${postSaleTicketNotFound.errorDesc}")
      renderTicket(unifiedTicket)
    } else {
      onPostSalesFailure()
    }
  }



    /**
     * Adds the claim row only when WelviDex is enabled, a claim state exists and is not HIDDEN,
     * and the ticket has an id. The view event is tracked once per lookup, guarded by
     * shouldSendLinkAnalytics.
     */
    private fun addWelviDexItems(mutableList: MutableList<TicketDetailsViewData>,ticket: UnifiedTicket){
        if (isWelviDexEnabled()) {
            if (welviDexClaimState?.displayState != ClaimScreen.HIDDEN && "com.firstgreatwestern".contains("com.firstgreatwestern")) {
                welviDexClaimState?.let {claimState->
                    val isReturn = ticket.type?.isReturnOrDoubleSingle().isTrue()
                    // A missing id skips both the row and the analytics, leaving
                    // shouldSendLinkAnalytics armed for a later render.
                    val orderId = ticket.id ?: return@let
                    mutableList.add(TicketDetailsItem.WelviDexData(orderId, isReturn,ticket.delivery?.let { getItsoCardLastFour(it) },claimState))
                    if (shouldSendLinkAnalytics) {
                        welviDexAnalytics.trackTicketDetailsViewed(
                            orderId,
                            isReturn,
                            ticket.delivery?.itsoCardNumber,
                            claimState
                        )
                        shouldSendLinkAnalytics = false
                    }
                }
            }
        }
    }


    /**
     * Tracks success; re-renders only when the response has data. Otherwise it only logs, and
     * fields already copied from the null data stay null.
     */
    private fun handlePostSalesSuccess(
        responseSuccess: MessageBackendData,
        orderId: String
    ) {
        analytics.trackPostSalesOptionsSuccess(ticketData)

        if (responseSuccess.data != null) {
            renderTicket(unifiedTicket)
        } else {
            Logger.debug("PostSalesOptions call was successful, but data was null")
        }
    }

    /**
     * IS_AMENDED uses the original-journey banner, which is null for types other than SINGLE and
     * DOUBLE_SINGLE. IS_EXCESS uses the generic banner, and NONE adds nothing.
     */
    private fun addExcessBanner(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
        service: TicketService,
        useOriginalTimes: Boolean,
    ) {
        when (service.excessStatus) {
            ExcessStatus.IS_AMENDED -> buildOriginalExcessBanner(
                ticket,
                travellersCount = ticket.travellersCount,
                useOriginalTimes,
            )

            ExcessStatus.IS_EXCESS -> buildExcessBanner(travellersCount = ticket.travellersCount)
            ExcessStatus.NONE -> null
        }?.let {
            mutableList.add(element = it)
        }

    }

    /**
     * The order matters here. The ticket field is stored first because renderTicket and the click
     * handlers read it. ticketData is built before checkBookingTime because the request tracking
     * reads it. The first render runs before the post-sales and claim calls, which render again
     * when they return. The partner flavour keys post-sales on the ticket id, the others on
     * orderId.
     */
    private fun applyTicketAndRender(unfoldedFold: UnifiedTicket) {
        this.unifiedTicket = unfoldedFold
        ticketData = Analytics2.TicketData(
            ticketName = unfoldedFold.outwardService?.ticketName,
            deliveryMethod = unfoldedFold.delivery?.method?.analyticsLabel,
            ticketType = unfoldedFold.type?.let { resources.getString(it.title) },
            groupSave = unfoldedFold.allOperatorNames.joinToString(", "),
            originStation = unfoldedFold.outwardService?.departureLocation,
            destinationStation = unfoldedFold.outwardService?.arrivalLocation,
        )

        renderTicket(unfoldedFold)

        if (isPostSalesEnabled() || isTicketActionEnabled()) {
            val orderId =
                if (flavourProvider.isPartnerFlavour()) unfoldedFold.id else unfoldedFold.orderId
            val tripId = unfoldedFold.tripId
                // May return without a request; see checkBookingTime.
                checkBookingTime(orderId, tripId)
        }

        if (isWelviDexEnabled()) {  launchWelviDexClaim(unfoldedFold.orderId, unfoldedFold.tripId) }

    }

    /**
     * Builds the fare footer. Totals add outward and return with null taken as 0, for example 1200
     * outward and null return give 1200.
     */
    private fun addFareBreakdown(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
    ) {
        val totalBaseFare = (ticket.baseTotalFareOutward?:0) + (ticket.baseTotalFareReturn?:0)
        val total = (ticket.totalFareOutward?:0) + (ticket.totalFareReturn?:0)
        println("ticketDetailBreakDownticket__" + ticket.type)
        println("ticketDetailBreakDownticket__" + ticket.ticketDetailBreakDown)
        println("ticketcost__" + (ticket.baseTotalFareOutward) + "__" + (ticket.baseTotalFareReturn) + "  -->> " + totalBaseFare)
        println("ticketcost__" + (ticket.totalFareOutward) + "__" + (ticket.totalFareReturn) + "  -->> " + total)
      val ticketDetailsBreakDown =  ticket.ticketDetailBreakDown

      // Takes the first summary entry whose percentage is null or non-zero, else 0. For example,
      // [0, 15, 20] gives 15, while [0, null] selects the null entry and then falls back to 0.
      val promotionPercentageOutward = ticketDetailsBreakDown?.outwardPassengerSummary?.filter { it.promotionPercentage==null || it.promotionPercentage!=0 }?.firstOrNull()?.promotionPercentage ?: 0
      val promotionPercentageReturn = ticketDetailsBreakDown?.returnPassengerSummary?.filter { it.promotionPercentage==null || it.promotionPercentage!=0 }?.firstOrNull()?.promotionPercentage ?: 0

        val outwardPassengerSummary =ticketDetailsBreakDown?.outwardPassengerSummary
        // True when any outward passenger summary has the promotion applied, false when none does
        // or the summary is missing.
        val isPromotionAppliedCheckout = outwardPassengerSummary?.filter { it.isPromotionApplied == true }?.firstOrNull()?.isPromotionApplied ?: false
        val returnPassengerSummary = ticketDetailsBreakDown?.returnPassengerSummary
        val isPromotionAppliedCheckReturn = returnPassengerSummary?.filter { it.isPromotionApplied == true }?.firstOrNull()?.isPromotionApplied ?: false


        // The CaltaRen cost is converted from its Long value to Int before pence formatting and
        // becomes an empty string when absent. Visibility of the CaltaRen section follows a
        // non-empty station list.
        mutableList.add (element =
        TicketDetailsItem.FooterLayoutData(
            flavourProvider.isGarvoriaFlavour(),
            ticket.orderId,
            ticket.totalPrice.formatPence(),
            ticket.type?.paramName,
            totalBaseFare,
            total,
            ticket.baseTotalFareOutward,
            ticket.baseTotalFareReturn,
            ticket.totalFareOutward,
            ticket.totalFareReturn,
            promotionPercentageOutward,
            promotionPercentageReturn,
            isPromotionAppliedCheckout,
            isPromotionAppliedCheckReturn,
            isPriceVisible(ticket.totalPrice),
            buildValidityRange(ticket),
            promotions,
            flavourProvider,
            fares,
            ticket.ticketPrice.formatPence(),
            ticket.caltaRenTotalCost?.toInt()?.formatPence() ?: "",
            promotionPercentageOutward.toLong(),
            caltaRenTotalCost = ticket.caltaRenTotalCost?.toInt(),
            isCaltaRenVisible = !ticket.caltaRenStations.isNullOrEmpty(),
            isBikeReserved = ticket.isBikeReserved ?: false,
            ticketDetailBreakdown = ticket.ticketDetailBreakDown,
        )
        )


    }

    /**
     * The partner flavour always gets post-sales options; other flavours depend on the remote
     * flag.
     */
    private fun isPostSalesEnabled(): Boolean {
        return flavourProvider.isPartnerFlavour() || remoteConfigProvider.isPostSalesOptionsEnabled()
    }


    /**
     * Adds a journey header, the leg rows and, when legs exist and a time range can be built, a
     * chip. The chip carries the hours-format duration, the long-format duration and the last leg
     * index. The usage row is optional; its subtitle uses the generic message when usage is null
     * or ".". Here only null usage gets the "here" label.
     */
    private fun addServiceRows(
        mutableList: MutableList<TicketDetailsViewData>,
        service: TicketService,
        vellaTia: String?,
        useOriginalTimes: Boolean,
        showTicketUsage: Boolean = true,
    ) {
        mutableList.add(element = buildJourneyRow(
            service = service,
            useOriginalTimes = useOriginalTimes,
        ))

        buildLegRows(
            service = service,
            bikeDetails = vellaTia
        )?.let { mutableList.addAll(it) }

        if ((service.legs?.size ?: 0) > 0) {
            val journeyTimeDisruptions = buildJourneyTimeRange(service)
            if (journeyTimeDisruptions != null) {
                val calendatTime = buildJourneyTimeRange(service, true)
                val selectedNumber = getLastLegIndex(service)
                mutableList.add(
                    TicketDetailsViewData.JourneyDescriptionChipViewData(
                        durationString = journeyTimeDisruptions,
                        longDurationString = calendatTime,
                        changesString = selectedNumber,
                        ticketService = service,
                        flavourProvider = flavourProvider,

                        )
                )
            }
        }

        if (showTicketUsage) {
            val title = buildTicketName(service)
            val subtitle = service.ticketUsage?.takeUnless {
                it == "."
            } ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            val linkableText = service.ticketFareType
            val label = resources.getString(
                when (service.ticketUsage) {
                    null -> R.string.ticket_details_here
                    else -> R.string.ticket_details_read_more
                }
            )
            mutableList.add(
                TicketDetailsViewData.LinkableTextViewData(title, subtitle, linkableText, label),
            )
        }
    }


    /**
     * Requires both the main flavour and the remote flag.
     */
    private fun isWelviDexEnabled() = flavourProvider.isMainFlavour() && remoteConfigProvider.isWelviDexEnabled

    /**
     * The row needs a non-null station list and a cost above 0; a null cost counts as 0, so it
     * adds nothing. The price is the cost converted to Int and formatted as pence, and the header
     * text is empty.
     */
    private fun addCaltaRenStations(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
    ) {

        println("data_fetch___caltaRenTotalCost_" + ticket.caltaRenTotalCost)
        println("data_fetch___caltaRenStations_" + ticket.caltaRenStations)

        // The CaltaRen row appears only when stations exist and the total cost is above 0.
        if (ticket.caltaRenStations != null && (ticket.caltaRenTotalCost ?: 0L) > 0L) {


            val costCalculations = ticket.caltaRenTotalCost?.toInt()?.formatPence()

            mutableList.add(
                TicketDetailsViewData.CaltaRenBasketViewData(
                    headerText = "",
                    price = costCalculations,
                    caltaRenStations = ticket.caltaRenStations,
                )
            )
        }
    }

    /**
     * Starts a refresh of this ticket on the IO dispatcher; does nothing if the view or its scope
     * is absent.
     */
    private fun refreshSingleTicket() {
        view?.coroutineScope?.launch(dispatcherProvider.io()) {
            refreshSingleTicketAsync()
        }
    }

    /**
     * Turns the indicator on, refreshes by orderId and turns it off only on failure. It then
     * re-renders the current ticket field, and renderTicket sets the indicator again from
     * hasFetchedDetails. A null orderId skips the refresh but still re-renders.
     */
    private suspend fun refreshSingleTicketAsync() {
        withContext(dispatcherProvider.main()) {
            view?.setRefreshing(true)
        }

        val orderId = unifiedTicket.orderId

        if (orderId != null) {
            val refreshTicketsResult = refreshSingleBookingDetails(orderId)
            if (refreshTicketsResult !is Result.Success && refreshTicketsResult is Result.Failure) {
                withContext(dispatcherProvider.main()) {
                    view?.setRefreshing(false)
                }
            }
        }

        withContext(dispatcherProvider.main()) {
            renderTicket(unifiedTicket)
        }
    }

    /**
     * Three independent rows. A refund-request row appears when the post-sales response marked the
     * transaction settled with status "SETTLED". A COJ row appears when isCojAvailable is true. An
     * upgrade row appears when post-sales data carries an upgrade fare class. The first and last
     * depend on the post-sales response, so they appear only after it returns.
     */
    private fun addBookingFlags(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
    ) {

        println("ticket.isCojAvailable" + ticket.isCojAvailable)
        println("ticket.isCancellable" + ticket.isCancellable)
        if(isWelviDexEligible==true && welviDexStatus=="SETTLED"){

            mutableList.add(TicketDetailsItem.RequestRefundData(ticket.id,ticket.tripId,ticket.isDelayCancelInProgress))

        }
        if (ticket.isCojAvailable==true) {
            mutableList.add(buildRefundButtonInfo(ticket))

        }
        postSalesOptionsData?.upgradeFareClass?.let { fareClass ->
            // a leg the backend gives no upgrade for keeps its departure time, as one that cannot be upgraded
            mutableList.add(TicketDetailsViewData.SelvoDorViewData(ticket.orderId, fareClass, ticket.type,
                postSalesOptionsData?.outwardUpgradeableFare ?: ticket.outwardService?.let { NonUpgradableFare(it.departureTime) },
                postSalesOptionsData?.returnUpgradeableFare ?: ticket.returnService?.let { NonUpgradableFare(it.departureTime) },
                ticket.outwardService, ticket.returnService))
        }

    }

    /**
     * Renders RETURN and OPEN_RETURN tickets. Unlike showStandardTicketDetails, the outward block
     * omits the usage row, only the return block shows it, and no divider is added between them.
     */
    private fun showTicketDetailsAlt(ticket: UnifiedTicket) {
        val mutableList = mutableListOf<TicketDetailsViewData>()

        addDeliveryRows(
            mutableList = mutableList,
            ticket = ticket,
        )

        addReservationInfo(mutableList, ticket)

        if (ticket.baseTicketCost==0 && ticket.reservationTypes != null && ticket.reservationTypes!!.isNotEmpty() && ticket.reservationTypes!!.size > 0)
            ticket.isStandalone = true
        else {
            ticket.isStandalone = false
            addGarvoriaAlerts(ticket, mutableList)
        }
        ticket.outwardService?.let {
            addServiceRows(
                mutableList = mutableList,
                service = it,
                vellaTia = ticket.deliveryType?.value,
                useOriginalTimes = true,
                showTicketUsage = false,
            )

            addExcessBanner(
                mutableList = mutableList,
                ticket = ticket,
                service = it,
                useOriginalTimes = true,
            )
        }

        ticket.returnService?.let {
            addServiceRows(
                mutableList = mutableList,
                service = it,
                vellaTia = ticket.deliveryType?.value,
                useOriginalTimes = false,
            )

            addExcessBanner(
                mutableList = mutableList,
                ticket = ticket,
                service = it,
                useOriginalTimes = false,
            )
        }

        if (ticket.hasFetchedDetails) {
            addCaltaRenStations(mutableList, ticket)
            addBookingFlags(mutableList, ticket)
            addWelviDexItems(mutableList,ticket)
        }

        val breakDown = ticket.ticketDetailBreakDown
        val garvoriaList = breakDown?.basketBraroza



        addFareBreakdown(mutableList, ticket)

    view?.showConfirmationDialog(
        getJourneyPrefix(ticket),
        ticket.destinationName,
        getPassengersString(
            ticket.adults,
            ticket.children,
            ticket.braroza,
            ticket.garvoriaList,
            resources,
            ticket.isStandalone
        )
    )

         addTermsAndConditions(mutableList, ticket)
        addRefundStatus(mutableList, ticket)

        view?.showSearchResults(
            mutableList,
            ticket.originalSearch
        )

        view?.showTicketStatus(buildFooterButton(ticket), ticket)


    }

    /**
     * Adds a refund summary only when the ticket carries refund counts.
     */
    private fun addRefundStatus(mutableList: MutableList<TicketDetailsViewData>, ticket: UnifiedTicket) {
        val refundStatus = ticket.refundStatusCount
        if(refundStatus!=null) {
            mutableList.add(element =
            TicketDetailsItem.RefundSummaryData(
                adultCount = refundStatus.adultCount,
                childCount = refundStatus.childCount,
                ticketType = refundStatus.fareName,
            )
            )
        }
    }

    /**
     * Renders SEASON tickets. The outward service gets a validity row and an inline usage row;
     * there are no leg rows or banners. Both null and "." usage map to the "here" label.
     */
    private fun showFlexiTicketDetails(ticket: UnifiedTicket) {
        val mutableList = mutableListOf<TicketDetailsViewData>()

        addDeliveryRows(mutableList, ticket)

        addReservationInfo(mutableList, ticket)
        if (ticket.baseTicketCost == 0 && ticket.reservationTypes != null && ticket.reservationTypes!!.isNotEmpty() && ticket.reservationTypes!!.size > 0)
            ticket.isStandalone = true
        else {
            ticket.isStandalone = false
            addGarvoriaAlerts(ticket, mutableList)
        }


        ticket.outwardService?.let {
            mutableList.add(buildValidityRow(it))

            val title = buildTicketName(it)

            val subtitle = it.ticketUsage?.takeUnless {
                it == "."
            } ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            val linkableText = it.ticketFareType
            val label = resources.getString(
                when (it.ticketUsage) {
                    null, "." -> R.string.ticket_details_here
                    else -> R.string.ticket_details_read_more
                }
            )
            mutableList.add(
                TicketDetailsViewData.LinkableTextViewData(title, subtitle, linkableText, label),
            )
        }

        if (ticket.hasFetchedDetails) {
            addCaltaRenStations(mutableList, ticket)
            addBookingFlags(mutableList, ticket)
            addWelviDexItems(mutableList,ticket)
        }
        val breakDown = ticket.ticketDetailBreakDown
        val garvoriaList = breakDown?.basketBraroza

        addFareBreakdown(mutableList, ticket)

    view?.showConfirmationDialog(
        getJourneyPrefix(ticket),
        ticket.outwardService?.arrivalLocation,
        getPassengersString(
            ticket.adults,
            ticket.children,
            ticket.braroza,
            ticket.garvoriaList,
            resources,
            ticket.isStandalone
        )
    )

         addTermsAndConditions(mutableList, ticket)

        addRefundStatus(mutableList, ticket)

        view?.showSearchResults(
            mutableList,
            ticket.originalSearch
        )

        view?.showTicketStatus(buildFooterButton(ticket), ticket)

    }

    /**
     * Sets the refresh indicator from hasFetchedDetails, then adds alerts only in the Garvoria
     * flavour and only for applied status "ALL" or "FEW". The applied card and the carry card each
     * receive the same copied list with messageId 0.
     */
    private fun addGarvoriaAlerts(
        ticket: UnifiedTicket,
        mutableList: MutableList<TicketDetailsViewData>,
    ) {
        val breakDown = ticket.ticketDetailBreakDown
        val garvoriaList = breakDown?.basketBraroza



        // The refresh indicator follows whether full details have been fetched.
        view?.setRefreshing(!ticket.hasFetchedDetails)

        if (flavourProvider.isGarvoriaFlavour()) {

            val tempAlert = ticket.ticketDetailBreakDown?.garvoriaAppliedStatus
            val seasonAlert = ticket.ticket_Type

            // Alerts appear only for season tickets with a non-empty garvoria copy, and only while
            // the matching global dismissal flag is false.
            if (tempAlert == "ALL" || tempAlert == "FEW") {

                val braroza = copyGarvoriaList(ticket.ticketDetailBreakDown?.basketBraroza)
                if (seasonAlert == true && braroza.isNotEmpty() && AlertBanner.saveAppliedAlert == false) {
                    mutableList.add(TicketDetailsViewData.AppliedCardViewData(messageId = 0, passengers = braroza))
                }
                if (seasonAlert == true && braroza.isNotEmpty() && AlertBanner.saveCarryAlert == false) {
                    mutableList.add(TicketDetailsViewData.CarryCardAppliedSeasonalViewData(messageId = 0, passengers = braroza))
                }
            }

        }

    }

    /**
     * The partner flavour gets no terms row. Content comes from ticket.terms or, when null, the
     * configured array. The purchase line formats purchaseDate, and the fare text is the first
     * fare's breakJourney, or an empty string when fares is empty.
     */
    private fun addTermsAndConditions(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
    ) {

        if (flavourProvider.isPartnerFlavour()) {
            return;
        }
        val termsAndConditionsPhone = resources.getString(
            R.string.config_terms_and_conditions_phone
        )
        val link = resources
            .getString(R.string.config_terms_and_conditions_url)

        val termsAndConditionsContent = ticket.terms   ?:
         resources.getStringArray(R.array.config_terms_and_conditions_content).toList()

        val termsAndConditionsPurchased = resources.getFormattedString(
            R.string.ticket_details_terms_and_conditions_purchased,
            formatDate(
                ticket.purchaseDate,
                PURCHASE_DATE_FORMAT
            )
        )
        val termsAndConditionsName = resources.getString(
            R.string.config_terms_and_conditions_name
        )
        val termsAndConditionsPhoneFormatted = resources.getFormattedString(
            R.string.ticket_details_terms_and_conditions_phone,
            termsAndConditionsPhone
        )
        val termsAndConditionsOnline = resources.getFormattedString(
            R.string.ticket_details_terms_and_conditions_online, link
        )
        val singleTermsCondition = fares.firstOrNull()
        val termsFare = singleTermsCondition?.breakJourney ?: ""

        mutableList.add(
            TicketDetailsViewData.TermsAndConditionsViewData(
                termsAndConditionsContent,
                termsAndConditionsPurchased,
                termsAndConditionsName,
                termsAndConditionsPhone,
                termsAndConditionsPhoneFormatted,
                link,
                termsAndConditionsOnline,
                termsFare
            )
        )
    }

    /**
     * Both ITSO methods add a status row only when the price is above 0 and a card number exists,
     * so a load-at-station ticket without a card number gets no row. Ticket-on-departure always
     * adds the collection reference row, even when the reference is null.
     */
    private fun addDeliveryRows(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
    ) {
        ticket.delivery?.let { delivery ->
            when (delivery.method) {
                DeliveryMethod.LOAD_TO_CARD, DeliveryMethod.LOAD_AT_STATION -> {
                    if(ticket.totalPrice > 0 && getItsoCardLastFour(delivery) !=null) {
                        mutableList.add(
                            TicketDetailsItem.ItsoTicketStatusData(
                                headerStyle = getDeliveryHeadlineStyle(delivery),
                                headerText = getDeliveryHeader(delivery),
                                bodyText = getDeliveryStatusText(delivery),
                            )
                        )
                    }
                }

                DeliveryMethod.TOD -> {
                    mutableList.add(
                        TicketDetailsItem.TicketCollectionReferenceData(
                            collectionReference = delivery.collectionRef,
                        )
                    )
                }


                else -> { }
            }
        }

    }

    /**
     * Renders SINGLE tickets: the outward block with the usage row and excess banner, no divider
     * and no return block.
     */
    private fun showTodTicketDetails(ticket: UnifiedTicket) {
        val mutableList = mutableListOf<TicketDetailsViewData>()

        addDeliveryRows(mutableList, ticket)

        addReservationInfo(mutableList, ticket)
        if (ticket.baseTicketCost == 0  && ticket.reservationTypes != null && ticket.reservationTypes!!.isNotEmpty() && ticket.reservationTypes!!.size > 0)
            ticket.isStandalone = true
        else {
            ticket.isStandalone = false
            addGarvoriaAlerts(ticket, mutableList)
        }

        val breakDown = ticket.ticketDetailBreakDown
        val garvoriaList = breakDown?.basketBraroza




        ticket.outwardService?.let {
            addServiceRows(
                mutableList = mutableList,
                service = it,
                vellaTia = ticket.deliveryType?.value,
                useOriginalTimes = true,
            )

            addExcessBanner(
                mutableList = mutableList,
                ticket = ticket,
                service = it,
                useOriginalTimes = true,
            )
        }

        if (ticket.hasFetchedDetails) {
            addCaltaRenStations(mutableList, ticket)
            addBookingFlags(mutableList, ticket)
            addWelviDexItems(mutableList,ticket)
        }

        addFareBreakdown(mutableList, ticket)

    view?.showConfirmationDialog(
        getJourneyPrefix(ticket),
        ticket.destinationName,
        getPassengersString(
            ticket.adults,
            ticket.children,
            ticket.braroza,
            ticket.garvoriaList,
            resources,
            ticket.isStandalone
        )
    )

        addTermsAndConditions(mutableList, ticket)

        addRefundStatus(mutableList, ticket)

        view?.showSearchResults(
            mutableList,
            ticket.originalSearch
        )

        view?.showTicketStatus(buildFooterButton(ticket), ticket)

    }

    /**
     * With two or more reservation types, this adds the combined seat and bike row. Otherwise the
     * first code picks the row: "C" gives bike only and "S" gives seat only. For example ["S",
     * "C"] gives the combined row, ["C"] gives bike only, and any other code or an empty list adds
     * nothing.
     */
    private fun addReservationInfo(
        mutableList: MutableList<TicketDetailsViewData>,
        ticket: UnifiedTicket,
    ) {
        if (isReservationsHidden) return

        val reservationTypes = ticket.reservationTypes
        if (!reservationTypes.isNullOrEmpty() && reservationTypes.size > 1) {
            mutableList.add(TicketDetailsItem.SeatCycleReservationTicketStatusData("Seat / Bike reservation", R.drawable.seat_res_icon, true))
        } else if (!reservationTypes.isNullOrEmpty() && reservationTypes[0] == "C") {
            mutableList.add(TicketDetailsItem.SeatCycleReservationTicketStatusData("Bike reservation only", R.drawable.bike_res_icon, false))
        } else if (!reservationTypes.isNullOrEmpty() && reservationTypes[0] == "S") {
            mutableList.add(TicketDetailsItem.SeatCycleReservationTicketStatusData("Seat reservation only", R.drawable.seat_res_icon, false))
        }
    }

    /**
     * When the remote flag is off, the fee always applies. Otherwise the fee-free text needs a
     * SINGLE with an eligible outward leg past its cut-off. A DOUBLE_SINGLE qualifies when both
     * legs are eligible and either is past its cut-off. All other types get the fee text.
     */
    private fun getCojFeeMessage(): String {
        if (!remoteConfigProvider.isCojFeeFreeEnabled()) return resources.getString(
            R.string.ticket_details_coj_fee_applicatable_message
        )

        val isADS = postSalesOptionsData?.isOutwardEligible == true
        val isOSADS = postSalesOptionsData?.isReturnEligible == true
        val includesOutward = isADS && isDepartureToday(unifiedTicket.outwardService)
        val includesReturn = isOSADS && isDepartureToday(unifiedTicket.returnService)
        val isDoubleSingle = unifiedTicket.type == TicketType.DOUBLE_SINGLE && isADS && isOSADS

        return when {
            (unifiedTicket.type == TicketType.SINGLE && includesOutward) ||
                    (isDoubleSingle && (includesOutward || includesReturn)) -> {
                resources.getString(R.string.ticket_details_coj_fee_free_message)
            }
            else -> resources.getString(R.string.ticket_details_coj_fee_applicatable_message)
        }
    }

    /**
     * Keeps only "S" reservations. A null list gives an empty text, and so does an empty filtered
     * list, because buildReservationSeatText then builds no groups.
     */
    private fun buildSeatText(reservations: List<Reservation>?): String {

        val seatReservations = reservations
            ?.filter {
                return@filter it.type == "S"
            }

        if (seatReservations!=null) {
            return buildReservationSeatText(seatReservations)
        }
        return ""
    }

    /**
     * Keeps only "C" reservations but also passes the full list on for the count fallback; a null
     * list gives an empty text.
     */
    private fun buildReservedBikeText(reservations: List<Reservation>?, bikeDetails: String?): String {
        if (reservations != null) {
            val bikeReservations = reservations.filter { it.type == "C" }
            return buildVellaTiaText(bikeReservations, reservations, bikeDetails)
        }
        return ""
    }

    /**
     * Groups bike reservations by coach in string order and skips groups whose coach text is
     * empty. coachIndex counts every group, including skipped ones, when placing separators. If
     * nothing was written, the text falls back to a count, for example a placeReserved of 2 gives
     * "2 x bike space reserved".
     */
    private fun buildVellaTiaText(
        bikeReservations: List<Reservation>,
        allReservations: List<Reservation>,
        bikeDetails: String?
    ): String {
        val reservedBike = StringBuilder()
        val groupedReservations = bikeReservations.sortedBy { it.coach }.groupBy { it.coach }

        val lastCoachNumber = groupedReservations.size - 1
        var coachIndex = 0

        for ((coachNumber, reservations) in groupedReservations) {
            if (coachNumber.length > 0) {
                reservedBike.append(
                    resources.getFormattedString(R.string.ticket_details_reserved_coach, coachNumber) + ", " +
                            resources.getQuantityString(
                                R.plurals.ticket_details_reserved_bike_space,
                                reservations.size,
                                buildSeatNumbers(reservations)
                            )
                )
                if (coachIndex < lastCoachNumber) {
                    reservedBike.append(", ")
                }
            }
            coachIndex += 1
        }

        var bikeText = reservedBike.toString()
        // Without coach details, fall back to the number of reserved bike spaces
        if (bikeText.trim().toString() == "") {
            bikeText = if (countBikeReservations(allReservations) >= 1) {
                countBikeReservations(allReservations).toString() + " x bike space reserved"
            } else {
                ""
            }
        }
        return bikeText
    }

    /**
     * Returns placeReserved of the first "C" reservation rather than a sum, for example entries of
     * 2 then 1 give 2; returns 0 when there is none.
     */
    private fun countBikeReservations(reservations: List<Reservation>): Int {
       for(i in reservations.indices) {  if (reservations[i].type == "C") { return reservations[i].placeReserved !!}  }
       return 0
    }

    /**
     * Season and flexi rows show only the formatted validity dates and the service's departure and
     * arrival locations.
     */
    private fun buildValidityRow(service: TicketService): TicketDetailsViewData {

        val validFrom = formatDate(service.validFrom, DATE_FORMAT)
        val validTo = formatDate(service.validTo, DATE_FORMAT)
        val arrivalLocation = "${service.departureLocation}"
        val arrivalTo = "${service.arrivalLocation}"
        return TicketDetailsViewData.JourneyDescriptionSeasonViewData(
            validFrom,
            validTo,arrivalLocation,arrivalTo
        )
    }

    /**
     * Sorts seats as strings, so ["12", "3", "10"] gives "10, 12, 3", and separates them with ", "
     * but adds none after the last.
     */
    private fun buildSeatNumbers(reservations: List<Reservation>): String {
        val seatsList = StringBuilder()
        val last = reservations.size - 1
        reservations
            .sortedBy { seatNumber -> seatNumber.seat }
            .forEachIndexed { index, seat ->
                seatsList.append(seat.seat)
                if (index < last) {
                    seatsList.append(", ")
                }
            }
        return seatsList.toString()
    }

    private fun getItsoCardLastFour(delivery: Delivery): String? {
        // For example "1234567890" gives "7890"; a shorter number is returned whole, and a null
        // number gives null.
        return delivery.itsoCardNumber?.takeLast(4)
    }

    /**
     * For example "Anytime" gives "Anytime: ", which prefixes the usage subtitle; null gives an
     * empty prefix.
     */
    private fun buildTicketName(service: TicketService): String =
        service.ticketName?.let { "$it: " } ?: ""

    /**
     * The range starts at the outward validFrom and ends at the return validTo, else the outward
     * validTo. Equal values, including both null, give one formatted date; otherwise the two dates
     * are joined by the R.string.to text.
     */
    private fun buildValidityRange(ticket: UnifiedTicket): String {
        val startDate = ticket.outwardService?.validFrom
        val endDate = ticket.returnService?.validTo ?: ticket.outwardService?.validTo
        return when (startDate) {
            endDate -> formatDate(startDate, DATE_FORMAT)
            else -> "${formatDate(startDate, DATE_FORMAT)} ${resources.getString(R.string.to)} ${formatDate(endDate, DATE_FORMAT)}"
        }
    }

    fun minutesBetween(startTime: Instant, endTime: Instant): Long {
        // The absolute value makes argument order irrelevant, and toMinutes truncates, so 90
        // seconds gives 1.
        return abs(Duration.between(startTime, endTime).toMinutes())
    }

    fun getGarvoriaUrl(): String {
        // Reads the user context from SessionPrefs, with null replaced by an empty string;
        // checkBookingTime passes it as the first argument of the post-sales request.
        return SessionPrefs(context).getUserContext().orEmpty()
    }

    private fun addDivider(mutableList: MutableList<TicketDetailsViewData>, dividerStyle: ListDivider.DividerStyle) {
        mutableList.add(TicketDetailsViewData.ListDividerSurfaceViewData(dividerStyle = dividerStyle))
    }

    /**
     * The partner flavour always gets ticket actions; other flavours depend on the remote flag.
     */
    private fun isTicketActionEnabled(): Boolean {
        return (flavourProvider.isPartnerFlavour()
            || remoteConfigProvider.isTicketActionsEnabled())
    }

    /**
     * The main flavour always shows the price; other flavours show it only when it is above 0.
     */
    private fun isPriceVisible(ticketPrice: Int): Boolean =
        flavourProvider.isMainFlavour() || ticketPrice > 0

    // Compares the current time with a cut-off taken from the service's departure time
    private fun isDepartureToday(service: TicketService?): Boolean {
        // The cut-off is 18:00:00 on the day before departure, for example a Tuesday 08:15
        // departure gives Monday 18:00. It is compared with the device's local time now and stays
        // true after departure; a null service gives false.
        return when {
            service == null -> false
            else -> org.threeten.bp.LocalDateTime.now().isAfter(
                org.threeten.bp.DateTimeUtils.toZonedDateTime(service.departureTimeCalendar).minusDays(1L).withHour(18).withMinute(0).withSecond(0).toLocalDateTime()
            )
        }
    }

    /**
     * SINGLE uses the single-journey strings, and DOUBLE_SINGLE uses the outward or return strings
     * depending on the flag. Any other type returns null, so addExcessBanner adds no banner. Every
     * branch either assigns both resource ids or returns.
     */
    private fun buildOriginalExcessBanner(
        ticket: UnifiedTicket,
        travellersCount: Int,
        useOriginalTimes: Boolean,
    ): TicketDetailsItem.ExcessBannerData? {
        val titleRes: Int
        val captionRes: Int
        when (ticket.type) {
            TicketType.SINGLE -> {
                titleRes = R.plurals.ticket_details_original_single_excess_banner_message_title
                captionRes = R.plurals.ticket_details_original_single_excess_banner_message_caption
            }
            TicketType.DOUBLE_SINGLE -> if (useOriginalTimes) {
                titleRes = R.plurals.ticket_details_original_outward_excess_banner_message_title
                captionRes = R.plurals.ticket_details_original_outward_excess_banner_message_caption
            } else {
                titleRes = R.plurals.ticket_details_original_return_excess_banner_message_title
                captionRes = R.plurals.ticket_details_original_return_excess_banner_message_caption
            }
            else -> return null
        }
        return TicketDetailsItem.ExcessBannerData(
            resources.getQuantityString(titleRes, travellersCount),
            resources.getQuantityString(captionRes, travellersCount)
        )
    }

    /**
     * The fee message comes from getCojFeeMessage, which reads the stored unifiedTicket and
     * postSalesOptionsData rather than this parameter.
     */
    private fun buildRefundButtonInfo(ticket: UnifiedTicket) : TicketDetailsItem.RalriLinData {
        return  TicketDetailsItem.RalriLinData(
            orderId = ticket.orderId,
            ticketId = ticket.id,
            ticketType = ticket.type,
            outwardDepartureTime = ticket.outwardService?.departureTimeCalendar,
            returnDepartureTime = ticket.returnService?.departureTimeCalendar,
            outwardArrivalLocation = ticket.outwardService?.arrivalLocation ,
            returnArrivalLocation = ticket.returnService?.arrivalLocation ,
            feeApplicableMessage = getCojFeeMessage(),
            travellersCount = ticket.travellersCount
        )
    }

    /**
     * Tracks a create-claim click. The result label, "action_link" or "action_link_error", is
     * passed in, legacyUuid is always null, and the origin is fixed to this screen.
     */
    private fun sendWelviDexAnalytics(requestType: ClaimRequestType?, linkStatus: String) {
        val ticket = unifiedTicket
        welviDexAnalytics.trackCreateClaimClicked(
            isReturnOrDoubleSingle = ticket.type?.isReturnOrDoubleSingle().isTrue(),
            outwardJourneyIndex = ticket.tripId,
            bookingRef = ticket.orderId,
            elviRiaType = ticket.deliveryType,
            origin = ticket.outwardService?.departureNlc,
            destination = ticket.outwardService?.arrivalNlc,
            itsoId = ticket.delivery?.itsoCardNumber,
            legacyUuid = null,
            result = linkStatus,
            requestOrigin = "dr_ticket_details_screen",
        )
    }

    /**
     * Sets the refresh indicator, syncs the ITSO state and then dispatches by type. Types not
     * listed render nothing.
     */
    private fun renderTicket(
        fold: UnifiedTicket,
    ) {
        view?.setRefreshing(!fold.hasFetchedDetails)
        // Once smartCardStatus is true, a per-order flag is saved under the orderId, or an empty
        // key when orderId is null. Every later render then marks the delivery COMPLETED, even if
        // a fresh ticket reports another status.
        if(unifiedTicket.smartCardStatus) {
            encryptedPrefs.putBoolean(unifiedTicket.orderId ?: "", true)
        }
        if(encryptedPrefs.getBoolean2(unifiedTicket.orderId ?: "")) {
            unifiedTicket.delivery?.itsoStatus =
                ItsoTicketStatus.COMPLETED
        }
        println("channeeeel" + fold.channel + "zipBookingRefNumber" + fold.zipBookingRefNumber + "----" + fold.isCojAvailable + "----" + fold.isCancellable)
        when (fold.type) {
            TicketType.SINGLE -> showTodTicketDetails(fold)
            TicketType.DOUBLE_SINGLE -> showStandardTicketDetails(fold)
            TicketType.RETURN, TicketType.OPEN_RETURN -> showTicketDetailsAlt(fold)
            TicketType.SEASON -> showFlexiTicketDetails(fold)
            TicketType.FLEXI -> showStandardTicketDetailsFlexi(fold)
            else -> Unit
        }

    }

    override fun attachView(view: MyTicketsView) {
        super<BasePresenter>.attachView(view)
    }

    /**
     * Starts two coroutines on the view's scope. The first collects discount details, but only
     * when the unique id has a second part after an underscore. The second collects booking
     * details and maps each emission to a UnifiedTicket, dropping null results, then applies and
     * renders it. A ticket without full details also triggers refreshSingleTicket, so every
     * emission also re-runs the post-sales check and the claim lookup.
     */
    override fun initArgsWl(bookingReference: String, uniqueId: String) {
        Logger.debug("Unique id%s", uniqueId)
        var selectedTicketId = ""

        if (extractUniqueId(uniqueId) != null) {
            view?.coroutineScope?.launch {
                val idGenerate = extractUniqueId(uniqueId) ?: return@launch
                getDiscountDetails.observeTickets(idGenerate)
                    .flowOn(dispatcherProvider.io())
                    .collect {
                        promotions = it
                    }
            }
        } else {
            Logger.debug("garvoria id check%s", "unique id extracted is null in ticketdetails presenter")
        }

        view?.coroutineScope?.launch {
            getBookingDetails.observeTicket(bookingReference)
                .mapNotNull { bookingDetails ->
                    unifiedTicketMapper.buildUnifiedTicket(bookingDetails.tickets, bookingReference)
                }
                .flowOn(dispatcherProvider.io())
                .collect { ticket ->
                    selectedTicketId = ticket.id.orEmpty()
                    applyTicketAndRender(ticket)
                    if (!ticket.hasFetchedDetails) refreshSingleTicket()
                }
        }
    }

    /**
     * For example "abc_123_x" gives "123", and "abc" gives null because there is no second part.
     */
    fun extractUniqueId(generatedString: String): String? {
        // Split the string by underscore
        val parts = generatedString.split("_")

        // Check if the parts list has enough elements and return the second element
        return if (parts.size >= 2) {
            parts[1]
        } else {
            null // Return null if there isn't a second element
        }
    }

    /**
     * Uses the count when it is above 1; otherwise DOUBLE_SINGLE counts as 2 and everything else
     * as 1. For example, one traveller on a double single gives 2, and 0 travellers on a single
     * gives 1.
     */
    fun getTravellerCount(ticket: UnifiedTicket): Int {
        return when {
            ticket.travellersCount > 1 ->  ticket.travellersCount
            ticket.type== TicketType.DOUBLE_SINGLE -> 2
            else -> 1
        }
    }

    /**
     * Without NFC, the label is always the not-available text. With NFC, it names the card's last
     * four digits when known, else the generic label.
     */
    fun getItsoButtonLabel(itsoCardLastFour: String?, isNfcAvailable: Boolean): String {
        return when {
            isNfcAvailable -> {
                itsoCardLastFour?.let { resources.getFormattedString(R.string.footer_button_itso_label, it) }
                    ?: resources.getString(R.string.footer_button_itso_label_generic)
            }
            else -> {
                resources.getString(R.string.footer_button_nfc_not_available)
            }
        }
    }

    /**
     * Prefers the stored ticket's orderId over the argument, but the argument's tripId over the
     * stored one. The final flag is true when either leg is eligible in the post-sales data, and
     * false before that data arrives.
     */
    override fun onRefundClicked(
        orderId: String?,
        tripId: Int?
    ) {
        // The flavours with the in-app refund flow open it for this trip (refundable when a leg is
        // open to after-sale options); the others refund on the website.
        if (flavourProvider.isRefundEnabled()) {
            view?.openRefundFlow(unifiedTicket.orderId ?: orderId, tripId ?: unifiedTicket.tripId, unifiedTicket.id,
                postSalesOptionsData?.isOutwardEligible == true || postSalesOptionsData?.isReturnEligible == true)
            return
        }
        view?.showRefundResult(
            unifiedTicket.zipBookingRefNumber,
            unifiedTicket.channel
        )
    }

    /**
     * Runs the cache invalidation on the background dispatcher; does nothing without a view scope.
     */
    override fun invalidateWelviDexActionsCache() {
        view?.coroutineScope?.launch(dispatcherProvider.background()) {
            invalidateWelviDexActionsCacheUseCase()
        }
    }

    /**
     * Hides the empty-state view before opening the configured URL.
     */
    override fun onWelviDexWebsiteClicked() {
        view?.setEmptyVisible(false)
        view?.startWebsite(resources.getString(R.string.config_delay_repay_url))
    }

    /**
     * Return and double-single tickets get a message instead of a claim link. For other tickets,
     * the empty-state view is shown while the link is fetched in the background. An empty or null
     * link just hides it. A link first clears the claim-actions cache, then hides the view and
     * opens the link. Analytics is sent afterwards on the background dispatcher with a result
     * label that matches the link outcome.
     */
    override fun onCreateWelviDexClaimClicked() {
        val isReturn = unifiedTicket.type?.isReturnOrDoubleSingle().isTrue()
        if (isReturn) {
            view?.showTitledMessage(unifiedTicket.id ,unifiedTicket.orderId)
            return
        }else{
            view?.setEmptyVisible(true)
            view?.coroutineScope?.launch(dispatcherProvider.background()) {
                val requestClaim = buildCreateClaimRequest()
                val response = getWelviDexTicketLinkUseCase(requestClaim)
                val claimLink = response.link

                when {
                    claimLink.isNullOrEmpty() -> {
                        withContext(dispatcherProvider.main()) {
                            view?.setEmptyVisible(false)
                        }
                    }
                    else ->{
                        cleanWelviDexActionsCacheUseCase()
                        withContext(dispatcherProvider.main()) {
                            view?.setEmptyVisible(false)
                            view?.startWebsite(claimLink)
                        }
                    }
                }

                sendWelviDexAnalytics(
                    requestClaim.requestType,
                    if (claimLink.isNullOrEmpty()) "action_link_error" else "action_link"
                )

            }
        }
    }

    /**
     * Shows the stored ticket with the "done" button text.
     */
    override fun onLoadTicketClicked() {
        view?.showTicketAt(unifiedTicket, R.string.itso_load_bottom_sheet_confirmation_button_done)
    }

    /**
     * Same view call as onLoadTicketClicked, but for the passed ticket.
     */
    override fun showTicketDetails(ticket: UnifiedTicket) {
        view?.showTicketAt(ticket, R.string.itso_load_bottom_sheet_confirmation_button_done)
    }

    /**
     * Uses the stored ticket's zip booking reference and channel rather than the arguments.
     */
    override fun onRedirectClicked(
        orderId: String?,
        purchasedChannel: String?,
        originalSearch: OriginalSearch?
    ) {
        view?.showRedirect(
            unifiedTicket.zipBookingRefNumber,
            unifiedTicket.channel
        )
    }

    /**
     * Throttles and sends the post-sales options request. A booking time stored under orderId +
     * "bookingTime" is compared with now. An S_TICKET within the cache window returns with no
     * request, and any other case overwrites the stored time with now. When nothing is stored,
     * nothing is written. The request itself is sent only when orderId is non-null.
     */
    fun checkBookingTime(orderId: String?, tripId: Int?) {
        val bookingTime = encryptedPrefs.getString2(orderId+"bookingTime", "").orEmpty()
        val currentInstant = Instant.now()

        if(bookingTime!="") {
            val minutesDiff = minutesBetween(currentInstant, Instant.parse(bookingTime))
            if (unifiedTicket.deliveryType?.value == "S_TICKET" &&
                minutesDiff <= remoteConfigProvider.getPostSalesCacheSeconds() / 60
            ) {
                return
            }
            encryptedPrefs.putString(orderId + "bookingTime", currentInstant.toString())
        }
        if (isBookingRequestInFlight) return
        this.isBookingRequestInFlight = true

        analytics.trackPostSalesOptionsRequested(ticketData)
        val deliveryMethod = unifiedTicket.context
        val retrieveCancellationSummaryRequest =
            RetrieveCancellationSummaryRequest(orderId,deliveryMethod)
        orderId?.let {
            // The request runs on the IO scheduler and delivers on the UI scheduler, so
            // renderTicket and the LiveData value assignment below happen on the main thread. The
            // subscription is held in disposables.
            disposables.add(
                postSalesRepository.getPostSalesOptions(
                    getGarvoriaUrl(),
                    retrieveCancellationSummaryRequest
                ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { result ->
                            hasRequestCompleted = true

                            // On success the booking's transaction settled flag and status are
                            // stored before rendering, because `addBookingFlags` reads them to add
                            // the refund row. A null status is stored as the text "null", which never equals
                            // "SETTLED".
                            if (result.isSuccessful) {
                                isWelviDexEligible = result.data?.isTransactionSettled
                                welviDexStatus = result.data?.transactionStatus.toString()
                                postSalesOptionsData = result.data?.postSalesOptions
                                // Publishes refund reasons to the shared view model; a null data
                                // object publishes null.
                                baseViewModel.journeyListLiveData.value = result.data?.refundReasons
                                handlePostSalesSuccess(
                                    responseSuccess = result,
                                    orderId = orderId
                                )
                                println("responssso===" + result.data?.isTransactionSettled)
                            } else if (result.isErrorGraceful) {
                                // Graceful errors go through handlePostSalesErrors, which tracks
                                // the error and re-renders.
                                handlePostSalesErrors(errorResponse = result)
                            } else {
                                analytics.trackPostSalesOptionsError(
                                    ticketData,
                                    Analytics2.RefundDetails(
                                        refundErrorCode = result.errorCode,
                                        refundErrorMessage = result.errorMessage
                                    )
                                )
                                // Other failures are tracked here with the response's own code and
                                // message before the generic failure path re-renders.
                                onPostSalesFailure()
                            }


                        },
                        { error ->
                            analytics.trackPostSalesOptionsError(
                                ticketData,
                                Analytics2.RefundDetails(
                                    refundErrorCode = null,
                                    refundErrorMessage = error.message,
                                )
                            )

                            hasRequestCompleted = true
                            onPostSalesFailure()
                        }
                    )
            )
        }
    }

    /**
     * Starts a full refresh on the IO dispatcher; does nothing without a view scope.
     */
    override fun onRefreshTicketClicked() {
        view?.coroutineScope?.launch(dispatcherProvider.io()) { loadTicketsInternal() }
    }

    /**
     * Turns the indicator on, refreshes by orderId and turns it off on either result; a failure
     * also sets isWelviDexCheckPending. The final render sets the indicator again from
     * hasFetchedDetails, so it can come back on. A null orderId skips straight to the render.
     */
    private suspend fun loadTicketsInternal() {
        withContext(dispatcherProvider.main()) {
            view?.setRefreshing(true)
        }

        val orderId = unifiedTicket.orderId

        if (orderId != null) {
            val refreshTicketsResult = refreshBookingDetails(orderId)
            if (refreshTicketsResult is Result.Success) {
                withContext(dispatcherProvider.main()) {
                    view?.setRefreshing(false)
                }
            } else if (refreshTicketsResult is Result.Failure) {
                isWelviDexCheckPending = true
                withContext(dispatcherProvider.main()) {
                    view?.setRefreshing(false)
                }
            }
        }

        withContext(dispatcherProvider.main()) {
            renderTicket(unifiedTicket)
        }
    }

    /**
     * Takes the same path as an emission of the booking-details flow.
     */
    override fun onTicketLoaded(unifiedTicket: UnifiedTicket) {
        applyTicketAndRender(unifiedTicket)
    }

    /**
     * A null link opens the configured fallback URL instead.
     */
    override fun onReadMoreClicked(readMoreLink: String?) {
        if (readMoreLink != null) {
            view?.startWebsite(readMoreLink)
            return
        }else {
            view?.startWebsite(resources.getString(R.string.ticket_details_read_more_fallback_url))
        }
    }

    /**
     * Passes every upgrade argument straight to the view.
     */
    override fun onUpgradeOptionsClicked(
        fareClassType: FareClassType,
        orderId: String,
        ticketType: TicketType?,
        ticket: UpgradeableFare?,
        nextTicket: UpgradeableFare?,
        singleFareTicketService: TicketService?,
        otherFareticket: TicketService?
    ) {

        view?.showUpgradeOptions2(
            fareClassType,
            orderId,
            ticketType,
            ticket,
            nextTicket,
            singleFareTicketService,
            otherFareticket
        )

    }

    override fun onServiceClicked(service: TicketService) {
        view?.showServiceDetails(service)
    }

    override fun onTicketActionsClicked() {
        val ticket = unifiedTicket
        view?.showTicketActions(ticket)
    }

    /**
     * Marks the in-memory delivery as loaded and re-renders. The header then shows the loaded
     * text, and with no barcodes a load-to-card footer becomes None because the status is no
     * longer AVAILABLE_TO_LOAD.
     */
    override fun onItsoTicketLoaded() {
        val ticket = unifiedTicket
        ticket.delivery?.itsoStatus = ItsoTicketStatus.COMPLETED
        renderTicket(unifiedTicket)
    }

}
