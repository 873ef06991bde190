/*
 * Turns a basket result and its BuilderData into the ordered rows of the review-your-order screen.
 * Each public build path writes fare text into the mutable ticket services, then adds a seat
 * banner (not for season), the ticket header, basket-check warnings and journey rows. It then
 * calls addBasketItems, which appends the extras cost, delivery section, voucher row, price
 * summary and payment section in that order. State outlives a build: seat states are read through
 * getters, and voucher entry fields written by the voucher row callback are replayed into the next
 * build. costText is reset by addBasketCost, may be rewritten by buildBusExtraItem and is read by
 * buildBasketSummary.
 */
package app.reviewyourorder

import android.annotation.SuppressLint

import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.designcomponents.listview.ListDivider
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertBanner
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.checkTicketTypeExist
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOLocationData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice

import app.booking.model.EvoucherListResponse.Evoucher
import app.ticketing.TimeFormatter
import app.config2.FlavourProvider
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import app.util2.DateUtils2
import app.ticketdetails.TicketDetailsViewData
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.TicketDetailsData
import app.ticketdetails.DebugToggle
import app.garvoria.GarvoriaEntity
import rail.booking.BasketResult
import rail.booking.Trip2
import rail.booking.JourneyDetail
import rail.booking.Leg2
import rail.booking.CaltaRenDetail
import ui.AppUtils
import validation.BlankChecker
import tracking.EventTracker.safeLet
import payment.PaymentButtonType

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

import com.selridex.app.controller.BaseViewModel

/**
 * Keeps state across builds in its own fields: seat states, voucher entry fields and costText
 * survive between calls, while every build path creates a fresh item list. resources is also read
 * during construction to resolve tocLongName, so it must be usable before any build runs.
 */
class ReviewOrderBuilder(
    internal val resources: ResourceProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val flavourProvider: FlavourProvider,
    private val configManager: FeatureFlags,
    private val baseViewModel: BaseViewModel
) {

    companion object

    /**
     * Mutable inputs to one build: vellaTia and isSinglesAsReturn are overwritten during
     * building. basketResult is required by every build path even though it is nullable.
     */
    data class BuilderData(
        var basketData: BasketData,
        var basketResult: BasketResult? = null,
        var outwardTicketService: TicketService,
        var returnTicketService: TicketService? = null,
        var listener: ReviewYourOrderView,
        var isRalriLin: Boolean,
        var isUpgradeFlow: Boolean,
        var isLoggedIn: Boolean,
        var paymentButtonTypes: List<PaymentButtonType>? = null,
        var awcPaymentMethod: PaymentMethod? = null,
        val enableButtons: Boolean,
        val isChangeOutwardJourneySelected: Boolean = false,
        val isChangeReturnJourneySelected: Boolean = false,
        var isReturnOfReturnOfTwoSingles: Boolean = false,
        val outboundFare: Fare? = null,
        val inboundFare: Fare? = null,
        var isSinglesAsReturn: Boolean = false,
        var vellaTia: Boolean = false,
        var voucherList: ArrayList<Evoucher> = arrayListOf()
    )

    private val tocLongName = resources.getString(R.string.toc_long_name)
    private var paymentMode = SelectionLevel.NONE
    /**
     * Written by addSeatReservations in the outward, return and single paths, to 0, 2 or 3; any
     * value above 1 shows the top banner with the partial-preferences message. buildSeasonItems
     * neither resets nor recomputes it, so getOutwardSeatState then reports the previous build's
     * value.
     */
    internal var outwardSeatState = 0
    /**
     * Written alongside outwardSeatState, to 0 or 2. Its message appears only when
     * outwardSeatState is not above 1, because the banner's when checks the outward state first.
     */
    internal var returnSeatState = 0
    private var discountList = arrayListOf<Evoucher>()

    /**
     * Voucher entry state kept between builds. The voucher row's onstatusChange callback writes
     * voucherCode, voucherPin, voucherApiStatus and voucherSelected through the setters, and the
     * next addVoucherItem copies them into the new row, so typed text, API status and open state
     * survive a rebuild.
     */
    private var voucherPin = ""
    private var voucherCode = ""
    private var voucherApiStatus = EVoucherStatus.BLANK
    private var voucherSelected = false


    /**
     * Maps basketResult.journeyType, compared against TicketType parameter names, to a localised
     * title. The second word has its first character title-cased with the default locale, e.g.
     * OPEN_RETURN gives the open-return label followed by the capitalised journey word. A null or
     * unmatched journey type falls to the plain journey title.
     */
    @SuppressLint("DefaultLocale")
    private fun buildTicketTitle(basketResult: BasketResult): String {
        return when (basketResult.journeyType) {

            // A return basket uses the single return_journey string with no second word.
            TicketType.RETURN.getParamName() -> {
                "${resources.getString(R.string.return_journey)}"

            }

            TicketType.OPEN_RETURN.getParamName() -> {
                "${resources.getString(R.string.tickets_type_open_return)} ${
                    resources.getString(R.string.review_your_order_title_journey).replaceFirstChar {
                        it.titlecase(Locale.getDefault())
                    }
                }"
            }

            TicketType.SEASON.getParamName() -> {
                // Only the first trip's ticketTypeCode is checked; a season basket whose first
                // trip has code FL1 gets the flexi label with the ticket suffix, the same text the
                // FLEXI branch produces.
                if (basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.ticketTypeCode == "FL1") {
                    "${resources.getString(R.string.tickets_type_flexi)} ${
                        resources.getString(R.string.review_your_order_title_ticket)
                            .replaceFirstChar {
                                it.titlecase(Locale.getDefault())
                            }
                    }"

                } else {
                    "${resources.getString(R.string.tickets_type_season)} ${
                        resources.getString(R.string.review_your_order_title_ticket)
                            .replaceFirstChar {
                                it.titlecase(Locale.getDefault())
                            }
                    }"
                }
            }

            TicketType.FLEXI.getParamName() -> {
                "${resources.getString(R.string.tickets_type_flexi)} ${
                    resources.getString(R.string.review_your_order_title_ticket).replaceFirstChar {
                        it.titlecase(Locale.getDefault())
                    }
                }"
            }

            else -> {
                // Used for single journeys, unknown types and a null journeyType alike.
                resources.getString(R.string.review_your_order_title_journey)

            }
        }
    }

    /**
     * Reads counts from the first trip only and joins the non-empty parts with the passenger
     * separator. E.g. 2 adults, 1 child, 1 braroza gives the adults text, separator, children
     * text, separator, braroza text. With 0 adults and 1 child the result starts directly with the
     * children text.
     */
    private fun buildPassengerSummary(tripList: List<Trip2>): String {
        // Missing trip data assumes one adult and no children or braroza; separators are added
        // only between non-empty parts.
        val adults = tripList.firstOrNull()?.noOfAdults ?: 1
        val children = tripList.firstOrNull()?.noOfChildren ?: 0
        val braroza = tripList.firstOrNull()?.braroZa?.size ?: 0

        val sb = StringBuilder()
        // getQuantityString picks the plural form for the count and also formats the count into
        // it, hence the count is passed twice.
        val adultsText = if (adults > 0) {
            resources.getQuantityString(R.plurals.passengers_adults, adults, adults)
        } else ""
        sb.append(adultsText)

        // The separator is guarded by sb.isNotEmpty, so a zero adult count never produces a
        // leading separator.
        if (sb.isNotEmpty() && children > 0) {
            sb.append(resources.getString(R.string.passenger_separator))
        }

        val childrenText = if (children > 0) {
            resources.getQuantityString(R.plurals.passengers_children, children, children)
        } else ""
        sb.append(childrenText)

        // Same guard as for children: a separator precedes the braroza text only if adults or
        // children already wrote something.
        if (sb.isNotEmpty() && braroza > 0) {
            sb.append(resources.getString(R.string.passenger_separator))
        }

        val brarozaText = if (braroza > 0) {
            resources.getQuantityString(R.plurals.passengers_braroza, braroza, braroza)
        } else ""
        sb.append(brarozaText)

        return sb.toString()
    }

    /**
     * Builds the caltaRen extra row, or returns null when the first trip or its journeyExtra is
     * missing. The title and subtitle keep their defaults unless buildCaltaRenDescription yields
     * text; only then do the title include costText and the remove action appear. The callers pass
     * the same BasketResult for both parameters: the first supplies the trip, the second the
     * journey type.
     */
    private fun buildBusExtraItem(
        basketResultUpdated: BasketResult,
        listener: ReviewYourOrderView?,
        basketResult: BasketResult
    ): TicketExtraView.TicketExtraData? {

        val trip =
            basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull() ?: return null

        val caltaRenIds = trip.journeyExtra ?: return null

        var title: String = resources.getString(R.string.ticket_basket_extra_title_default)
        var desc: String =
            resources.getString(R.string.ticket_basket_extra_description_caltaren_and_firstbus_default)

        val extaText =
            "Data Journey${basketResult.journeyType}"
        println(extaText)

        val caltaRenText: String?
        if (basketResult.journeyType?.contains("return") != true) {
            val result = caltaRenIds.outwardJourneyExtra.caltaRenDetails.size
            // Writes the class field costText, which buildBasketSummary reads later in the same
            // build.
            costText = formatCost(caltaRenIds.outwardJourneyExtra.caltaRenDetails)
            caltaRenText =
                buildCaltaRenDescription(
                    caltaRenIds.outwardJourneyExtra.caltaRenDetails,
                    R.string.ticket_basket_extra_description_caltaren,
                    result
                )
            val extaText = "cost outward $costText"
            println(extaText)
        } else {
            // Each direction's formatted cost is parsed back to a BigDecimal and re-formatted.
            // E.g. if outward and return parse to 4.00 and 3.50, costText becomes £7.50 from
            // formatCurrency. When only one direction has a cost, that one is re-formatted alone,
            // and with neither costText is null.
            val train_2 = formatCost(caltaRenIds.returnJourneyExtra.caltaRenDetails)
            val outwardcost = formatCost(caltaRenIds.outwardJourneyExtra.caltaRenDetails)

            if (train_2 != null) {
                if (outwardcost != null) {
                    costText = formatCurrency(outwardcost.parsePrice().add(train_2.parsePrice()))
                } else {
                    costText = formatCurrency(train_2.parsePrice())
                }
            } else {
                costText = if (outwardcost != null) formatCurrency(outwardcost.parsePrice()) else null
            }

            val extaText = "cost return $costText"
            println(extaText)

            // The combined entry count across both directions is the multiplier for the per-entry
            // price in buildCaltaRenDescription, whichever direction supplies that price.
            val totalReturn = caltaRenIds.outwardJourneyExtra.caltaRenDetails.size + caltaRenIds.returnJourneyExtra.caltaRenDetails.size

            val extaText_2 = "cost totalReturn $totalReturn"
            println(extaText_2)

            // The description is priced from the outward entries when any exist, otherwise from
            // the return entries. E.g. 2 outward and 1 return entries with a first outward price
            // of 5 give 5 × 3 = 15.
            if (caltaRenIds.outwardJourneyExtra.caltaRenDetails.isNotEmpty()) {
                caltaRenText =
                    buildCaltaRenDescription(
                        caltaRenIds.outwardJourneyExtra.caltaRenDetails,
                        R.string.ticket_basket_extra_description_caltaren,
                        totalReturn
                    )
            } else {
                caltaRenText =
                    buildCaltaRenDescription(
                        caltaRenIds.returnJourneyExtra.caltaRenDetails,
                        R.string.ticket_basket_extra_description_caltaren,
                        totalReturn
                    )
            }
        }

        // caltaRenText is null when firstCostText finds no usable price on the first entry, in
        // which case the default title and description stay and no remove action is offered.
        if (caltaRenText != null) {

            // An empty string stands in when no direction produced a cost, so the title format
            // still receives its argument.
            title = resources.getFormattedString(
                R.string.ticket_basket_extra_title_caltaren_firstbus,
                costText ?: ""
            )
            desc = " $caltaRenText"
        }
        return TicketExtraView.TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_bus,
            title = title,
            subtitle = desc,
            primaryAction = listener?.let { { it.onCaltaRenClicked() } },
            secondaryAction = if (caltaRenText == null) null else {
                listener?.let { { it.onCaltaRenRemoveClicked() } }
            }
        )
    }

    /**
     * Builds the season validity row: both dates go through DateUtils2.isoToSlashDate, and the
     * arrival shown is the fare's destination when the fare has one, otherwise the service's
     * arrival location. buildSeasonItems sets validFrom and validTo from the outbound fare just
     * before calling this.
     */
    private fun buildValidity(
        ticketService: TicketService,
        fare: Fare?
    ): TicketDetailsViewData.JourneyDescriptionSeasonViewData {
        val validFrom = DateUtils2.isoToSlashDate(ticketService.validFrom)
        val validTo = DateUtils2.isoToSlashDate(ticketService.validTo)
        val departureLocation = ticketService.departureLocation.toString()
        val returnLocation =
            if (fare?.fareDestination != null) fare.fareDestination!!
            else ticketService.arrivalLocation.toString()

        return TicketDetailsViewData.JourneyDescriptionSeasonViewData(
            validFrom = validFrom,
            validTo = validTo,
            departureLocation = departureLocation,
            arrivalLocation = returnLocation
        )
    }

    /**
     * Sum of adult and child price through safeLet, e.g. 300 and 150 give 450; firstCostText
     * treats a null result as no price.
     */
    private fun CaltaRenDetail.findPriceInt(): Int? {
        return safeLet(this.adultPrice, this.childPrice) { adult, child -> adult + child }
    }

    /**
     * Builds the delivery row from the option marked selected in the first trip's delivery
     * options. The fulfilment type string chooses the subtitle text, the icon and the smartCard
     * flag. locs is consulted only for the TVM case, and a missing selection produces a
     * highlighted row with the unselected prompt.
     */
    private fun buildDeliveryItem(
        basketResultUpdated: BasketResult,
        listener: ReviewYourOrderView?,
        locs: ArrayList<ITSOLocationData>
    ): TicketExtraView.TicketExtraData {
        val deliveryOptions = basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions
        val selectedOption = deliveryOptions?.firstOrNull { it.selected }
        val fulfilmentOptions = selectedOption?.type
        println("ITSOLocationData__so_${selectedOption}")
        var title: String? = null
        var note: String? = null
        var detail: String? = null
        if (fulfilmentOptions == FulfilmentType.ETK.toString()) {

            title = resources.getString(R.string.reviewyourorder_ticket_delivery_eticket)
            note = null
            detail = null
        } else if (fulfilmentOptions == FulfilmentType.TVM.toString()) {
            // For TVM the collection station is shown only if locs holds an entry whose name
            // equals the chosen station ignoring case and whose tod is true. With no such entry
            // the subtitle stays null, so the unselected prompt below is shown even though an
            // option is selected.
            val tvmChosenStation = selectedOption?.stationName
            val list_loc = arrayListOf<ITSOLocationData>()
            locs.forEach {
                if (it.name.lowercase(Locale.getDefault()) == tvmChosenStation?.lowercase(Locale.getDefault()) && it.tod == true)
                    list_loc.add(it)
            }
            println("ITSOLocationData__${locs.size}===${list_loc.size}===${tvmChosenStation}")
            if (list_loc.size == 0) {
                title = null
                note = null
                detail = null
            } else {
                title = resources.getFormattedString(
                    R.string.reviewyourorder_ticket_delivery_collectat, tvmChosenStation
                )
                note = null
                detail = null
            }
        } else if (fulfilmentOptions == FulfilmentType.ITSO_SMARTCARD.toString()) {
            // For ITSO_SMARTCARD the option's stationName fills the format, or an empty string
            // when it is null.
            val tapCollectName = selectedOption?.stationName ?: ""
            title =
                resources.getFormattedString(
                    R.string.reviewyourorder_ticket_delivery_loadsmartcard_at_station,
                    tapCollectName
                )
            note = null
            detail = null
        } else if (fulfilmentOptions == "SCT") {
            // For SCT the subtitle carries the last four characters of the smart card number, e.g.
            // 1234 from a number ending in 1234. A number shorter than four characters is passed
            // whole, and a missing one is passed as null.
            title = resources.getFormattedString(
                R.string.reviewyourorder_ticket_delivery_loadsmartcard_ending,
                selectedOption?.smartCardNumber?.takeLast(4)
            )
            note = null
            detail = null
        } else if (fulfilmentOptions == "SCTI") {
            // SCTI reads pickupLocation instead of stationName but uses the same station format as
            // ITSO_SMARTCARD.
            val tapCollectName = selectedOption?.pickupLocation ?: ""
            title =
                resources.getFormattedString(
                    R.string.reviewyourorder_ticket_delivery_loadsmartcard_at_station,
                    tapCollectName
                )
            note = null
            detail = null
        } else if (fulfilmentOptions == null) {
            title = null
            note = null
            detail = null
        } else {
            // Any other fulfilment type shows the selected option's own description text.
            title = selectedOption?.description
            note = null
            detail = null
        }

        val iconImage: Int
        val hasPaperCard: Boolean
        // The icon uses getValue() of FulfilmentType while the subtitle branches above use
        // toString(). DIRECT_FULFILMENT and ITSO_SMARTCARD share the smartcard icon and set
        // smartCard to true; any other value, including null, gets the ticket icon and false.
        when (fulfilmentOptions) {
            FulfilmentType.ETK.getValue() -> {
                iconImage = R.drawable.ic_ticket_basket_mobile; hasPaperCard = false
            }
            FulfilmentType.DIRECT_FULFILMENT.getValue() -> {
                iconImage = R.drawable.ic_itso_smartcard_logo_24; hasPaperCard = true
            }

            FulfilmentType.ITSO_SMARTCARD.getValue() -> {
                iconImage = R.drawable.ic_itso_smartcard_logo_24; hasPaperCard = true
            }
            else -> {
                iconImage = R.drawable.ic_ticket_basket_ticket
                hasPaperCard = false
            }
        }
        // The tap action receives the fulfilment type, or an empty string when nothing is
        // selected; without a listener there is no action.
        val action = listener?.let { ElviRiaAction(it, fulfilmentOptions.orEmpty()) }

        // Nothing chosen yet: prompt the user to pick a delivery option
        if (title == null && note == null) {
            note =
                resources.getString(R.string.delivery_option_unselected_prompt)
        }

        // The row title is always the delivery heading. highlighted depends only on the fulfilment
        // type being null, not on whether a subtitle was found.
        return TicketExtraView.TicketExtraData(
            iconRes = iconImage,
            title = resources.getString(R.string.ticket_basket_extra_title_ticket_delivery),
            subtitle = title,
            detail = detail,
            note = note,
            primaryAction = action,
            highlighted = fulfilmentOptions == null,
            smartCard = hasPaperCard
        )
    }

    /**
     * Sums totalCostAllPassengers over the entries, skipping zero values, and formats the sum with
     * formatPrice. E.g. [250, 0, 100] gives 350. An empty list returns null, but a list of only
     * zeros still returns the formatted sum of zero.
     */
    private fun formatCost(details: List<CaltaRenDetail>): String? {
        val costList = details.takeIf { it.isNotEmpty() }?.map { it.totalCostAllPassengers }?.filterNot { it == 0 }
        return costList?.sum()?.formatPrice()
    }


    /**
     * Returns the first entry's combined adult and child price as a plain integer string, e.g. 450
     * becomes "450", without currency formatting. It returns null for an empty list or a missing
     * price; buildCaltaRenDescription parses the string back to an Int.
     */
    private fun firstCostText(details: List<CaltaRenDetail>): String? {
        if (details.isEmpty() && details.size < 1) {
            return null
        }
        val pd = details[0]
        val price: Int = pd.findPriceInt() ?: return null
        val pounds: Int = price
        return pounds.toString()
    }

    /**
     * Turns payment type strings into payment rows in order of first appearance. distinct
     * collapses the repeats that build up in the shared payment type list across builds, and
     * strings other than PAYPAL, GPAY and CARD are dropped. Requires builderData.basketResult to
     * be non-null; each row receives isDeliveryMethodSelected in two positions plus the gateway
     * config.
     */
    private fun buildPaymentMethods(
        paymentButtons: List<String>,
        gatewayConfig: DebugToggle,
        builderData: BuilderData
    ): ArrayList<ReviewOrderData> {
        val paymentsList = ArrayList<ReviewOrderData>()

        val createdList = paymentButtons.distinct().mapNotNull { item ->

            when (item) {

                "PAYPAL" -> ReviewOrderData.PayPalData(
                    builderData.basketResult!!.isDeliveryMethodSelected,
                    gatewayConfig,
                    builderData.basketResult!!.isDeliveryMethodSelected
                )

                "GPAY" -> ReviewOrderData.GooglePayData(
                    builderData.basketResult!!.isDeliveryMethodSelected,
                    gatewayConfig,
                    builderData.basketResult!!.isDeliveryMethodSelected
                )

                "CARD" -> ReviewOrderData.CardPayData(
                    builderData.basketResult!!.isDeliveryMethodSelected,
                    gatewayConfig,
                    builderData.basketResult!!.isDeliveryMethodSelected
                )

                else -> null
            }
        }

        paymentsList.addAll(createdList)
        return paymentsList
    }

    /**
     * Converts pence to a pound string with grouping, e.g. 123456 gives £1,234.56. String.format
     * without a locale follows the device default locale.
     */
    private fun formatPounds(pence: Int): String {
        return "£%,.2f".format(pence.toFloat() / 100)
    }

    /**
     * Copies the journey detail's ticket code, ticket type and restriction text into the mutable
     * TicketService, which later rows read. A null detail clears ticketFareType to null and name
     * and usage to empty strings. priceId defaults to "", so callers that omit it overwrite any
     * earlier priceId with an empty string.
     */
    private fun applyTicketFields(
        ticketService: TicketService,
        journeyDetail: JourneyDetail?,
        isSingle: Boolean? = null,
        sharedTicketService: TicketService? = null,
        priceId: String? = ""
    ) {
        ticketService.ticketFareType = journeyDetail?.ticketCode
        ticketService.ticketName = journeyDetail?.ticketType ?: ""
        ticketService.ticketUsage = journeyDetail?.ticketRestrictionInfo ?: ""
        ticketService.priceId = priceId
    }

    /**
     * Appends the shared lower half of every build path in a fixed order: caltaRen cost, delivery
     * section, voucher row (logged in only), price summary and payment section. addBasketCost must
     * come first because it resets costText, which the delivery section may rewrite and
     * buildBasketSummary reads. vellaTia is recomputed here and overwrites whatever the caller
     * set.
     */
    private fun addBasketItems(items: MutableList<TicketDetailsViewData>, builderData: BuilderData) {
        addBasketCost(items, builderData.basketResult)
        addDeliveryHeader(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.listener,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )
        if (builderData.isLoggedIn) {
            items.addVoucherItem(builderData.voucherList, builderData.basketResult!!, builderData.listener)
        }

        val outwardBikeReservations = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.fareBreakdown
            ?.outwardPassengerSummary
            ?.filter { summary -> summary.ticketType?.contains("Bike Reservation") == true }
        val returnBikeReservations = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.fareBreakdown
            ?.returnPassengerSummary
            ?.filter { summary -> summary.ticketType?.contains("Bike Reservation") == true }

        // vellaTia becomes true only when a first-trip passenger summary in either direction has a
        // ticketType containing "Bike Reservation". E.g. one such outward entry and a null return
        // list gives true.
        if (outwardBikeReservations == null && returnBikeReservations == null) {
            builderData.vellaTia = false
            builderData.vellaTia = false
        } else if ((outwardBikeReservations?.size ?: 0) <= 0 && (returnBikeReservations?.size ?: 0) <= 0) {
            builderData.vellaTia = false
            builderData.vellaTia = false
        } else {
            builderData.vellaTia = true
            builderData.vellaTia = true
        }

        // Either change flow counts as a change for the price summary, whose parameter is named
        // isRalriLin.
        val isChange = builderData.isRalriLin || builderData.isUpgradeFlow
        addBasketItem(
            items,
            builderData,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.outwardTicketService,
            isChange,
            builderData.isLoggedIn,
            builderData.vellaTia
        )
        addPaymentSection(items, builderData)
    }

    /**
     * Adds the delivery header and its extra rows. By operator precedence the condition reads not
     * restricted flavour, or neither isRalriLin nor isUpgradeFlow. E.g. a restricted flavour in
     * the upgrade flow skips the whole section, while a non-restricted flavour always shows it.
     */
    private fun addDeliveryHeader(
        items: MutableList<TicketDetailsViewData>,
        basketData: BasketData,
        basketResultUpdated: BasketResult,
        listener: ReviewYourOrderView?,
        isRalriLin: Boolean,
        isUpgradeFlow: Boolean,

        ) {

        if (!flavourProvider.isRestrictedFlavour() || !isRalriLin && !isUpgradeFlow) {

            // The change-journey header label replaces the delivery label when isRalriLin is set.
            val header = if (isRalriLin) {
                resources.getString(R.string.ticket_details_change_journey_header_label)
            } else {
                resources.getString(R.string.review_your_order_delivery_header_label)
            }
            items.add(TicketDetailsViewData.HeaderViewData(header))


            // Takes the current value of baseViewModel.locations with null entries removed; it is
            // an empty list when no value has been loaded.
            val locs: ArrayList<ITSOLocationData> =
                ArrayList<ITSOLocationData>(baseViewModel.locations.value?.filterNotNull() ?: emptyList())
            println("ITSOLocationData___${locs}")
            items.add(
                TicketDetailsViewData.ExtraViewData(
                    extraData = buildDeliveryItem(basketResultUpdated, listener, locs)
                )
            )

            // The bike row is added when either direction's bicycleReservationDetails list is
            // non-empty; a missing trip or extra counts as empty.
            val hasOutwardBikeDetail =
                basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyExtra?.outwardJourneyExtra?.bicycleReservationDetails?.isNotEmpty() ?: false
            val hasReturnBikeDetail =
                basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyExtra?.returnJourneyExtra?.bicycleReservationDetails?.isNotEmpty() ?: false
            if (hasOutwardBikeDetail || hasReturnBikeDetail) {
                items.add(
                    TicketDetailsViewData.ExtraViewData(
                        extraData = buildBikeExtraItem(
                            basketResultUpdated,
                            listener,
                            basketResultUpdated
                        )
                    )
                )
            }

            // Requires at least one trip with a journeyExtra, since tripList[0] and the extras are
            // read without null checks. The caltaRen row is added when either direction has
            // details.
            if (
                basketResultUpdated.reviewAndBuyBasketDetails.tripList[0].journeyExtra.outwardJourneyExtra.caltaRenDetails.isNotEmpty() ||
                basketResultUpdated.reviewAndBuyBasketDetails.tripList[0].journeyExtra.returnJourneyExtra.caltaRenDetails.isNotEmpty()
            ) {
                items.add(
                    TicketDetailsViewData.ExtraViewData(
                        extraData = buildBusExtraItem(
                            basketResultUpdated,
                            listener,
                            basketResultUpdated
                        )
                    )
                )
            }
            // The travelcard row appears only when basketData carries a travelcard.
            basketData.travelcard?.let { travelcard ->
                items.add(TicketDetailsViewData.ExtraViewData(extraData = buildTravelcardItem(travelcard, listener)))
            }
        }
    }

    /** The basket's Travelcard: its name and, once one is added, its zones and cost; a tap opens the Travelcard screen. */
    private fun buildTravelcardItem(travelcard: BasketOptionalItem, listener: ReviewYourOrderView?) = TicketExtraView.TicketExtraData(
        iconRes = R.drawable.ic_ticket_basket_ticket,
        title = travelcard.name.orEmpty(),
        subtitle = if (travelcard.isSelectionCommitted) travelcard.additionalOption?.zoneName else null,
        detail = if (travelcard.isSelectionCommitted) travelcard.additionalOption?.totalCostForAllPassengers?.formatPrice() else null,
        primaryAction = listener?.let { { it.onTravelcardClicked() } }
    )

    /**
     * Adds the ticket header, optionally preceded by the reservation warning banner, and closes it
     * with a NORMAL divider. The title is the journey title plus " to " plus the first trip's
     * destination. The price is formatPounds of the first trip's ticketCost, e.g. 4550 becomes
     * £45.50. The passenger text falls back to "pass" when tripList is null.
     */
    private fun addTicketHeader(
        items: MutableList<TicketDetailsViewData>,
        basketData: BasketData,
        basketResult: BasketResult,
        isRalriLin: Boolean,
        isUpgradeFlow: Boolean
    ) {
        val passengers = basketResult.reviewAndBuyBasketDetails?.tripList?.let { buildPassengerSummary(it) } ?: "pass"

        // The reservations-cancelled warning is shown only in the isRalriLin flow and only when
        // the flavour asks for it.
        if (isRalriLin && flavourProvider.showReservationWarning()) {
            items.add(
                TicketDetailsViewData.TicketBannerViewData(R.string.ticket_warning_additional_reservations_cancelled)
            )
        }

        basketData.trip?.journey
        basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.origin

        val destination = basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.destination ?: ""
        val title = buildTicketTitle(basketResult) + " to " + destination
        val price = basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.let { formatPounds(it.ticketCost) } ?: ""

        // The sixth argument is true only for the restricted flavour in a change or upgrade flow;
        // the last one carries the group-save flag from the basket.
        items.add(
            ReviewOrderData.ReviewOrderHeaderData(
                title,
                passengers,
                price,
                "",
                "",
                flavourProvider.isRestrictedFlavour() && (isRalriLin || isUpgradeFlow),
                basketResult.reviewAndBuyBasketDetails.isGroupSaveApplied
            )
        )
        addDivider(items, ListDivider.DividerStyle.NORMAL)
    }

    /**
     * Heading for the outward legs: the no-change note appears only in the isRalriLin flow when
     * the outward journey was not picked for change. legs must be non-empty because the date is
     * taken from legs[0]; addTicketDetails returns before calling this on an empty list.
     */
    fun buildOutwardJourneyItem(
        legs: List<Leg2>,
        isChangeSelected: Boolean,
        isRalriLin: Boolean
    ): TicketDetailsViewData.JourneyDescriptionHeaderViewData {
        return TicketDetailsViewData.JourneyDescriptionHeaderViewData(
            resources.getString(R.string.ticket_details_outward_journey),
            if (isRalriLin && !isChangeSelected) resources.getString(R.string.ticket_details_no_change) else null,
            DateUtils2.isoToWeekdayDate(legs[0].departureTime)
        )
    }

    /**
     * Mirror of buildOutwardJourneyItem for the return heading; it also needs a non-empty legs
     * list, and its date comes from the first return leg's departure time.
     */
    fun buildReturnJourneyItem(
        legs: List<Leg2>,
        isChangeSelected: Boolean,
        isRalriLin: Boolean
    ): TicketDetailsViewData.JourneyDescriptionHeaderViewData {
        return TicketDetailsViewData.JourneyDescriptionHeaderViewData(
            resources.getString(R.string.ticket_details_return_journey),
            if (isRalriLin && !isChangeSelected) resources.getString(R.string.ticket_details_no_change) else null,
            DateUtils2.isoToWeekdayDate(legs[0].departureTime)
        )
    }

    /**
     * Produces one row per leg with London-time 24-hour departure and arrival times and the seat
     * text from SeatReservations.buildSeatReservationResult. Reservations are taken from the
     * outward or return list of the first trip according to isOutward. The leg's position is
     * stored as legIndex, and each row's reservation carries direction "O" or "R".
     */
    fun buildLegItems(
        basketData: BasketData,
        basketResult: BasketResult,
        isOutward: Boolean,
        legs: List<Leg2>,
        ticketService: TicketService,
        isUpgradeFlow: Boolean
    ): List<TicketDetailsViewData.JourneyDescriptionViewData> {
        val reservations =
            if (isOutward) {
                basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.outwardReservation
            } else {
                basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.returnReservation
            }

        val trip = basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()
        // a train whose seat map is served offers its seat row's action: the seat map of the leg
        val isSeatMapAvailable = if (isOutward) trip?.isOutwardSeatmapAvailable == true else trip?.isInwardSeatmapAvailable == true
        val journeyLegs = legs.mapIndexed { index, leg ->
            val seatInfo = SeatReservations.buildSeatReservationResult(this, leg, reservations)
            TicketDetailsViewData.JourneyDescriptionViewData(
                leg.departureLocation ?: "",
                leg.arrivalLocation ?: "",
                DateUtils2.convertToLondonTime(leg.departureTime, DateUtils2.time24),
                DateUtils2.convertToLondonTime(
                    leg.arrivalTime,
                    DateUtils2.time24
                ),
                seatInfo.first,
                if (seatInfo.third) "" else seatInfo.second,
                legReservation = listOf(Reservation(direction = if (isOutward) "O" else "R")),
                seatActionLabel = if (isSeatMapAvailable) resources.getString(R.string.seat_reservation) else null,
                isAwcTocWithAwcLegs = isSeatMapAvailable,
                legIndex = index,
                isUpgradeFlow = isUpgradeFlow,
                isAwc = flavourProvider.isRestrictedFlavour()
            )
        }
        return journeyLegs
    }

    /**
     * Builds the rows for a journey shown from its outward side. Steps: fare text into the outward
     * service, reset and compute the seat banner from outward reservations only, then the header
     * and basket checks. Outward details follow without usage, then return details when a return
     * service with both locations exists, then one usage link row, the first outward operator, and
     * the basket items. Requires basketResult to be non-null.
     */
    fun buildOutwardItems(builderData: BuilderData): List<TicketDetailsViewData> {
        val outwardDetail = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail
        val returnDetail = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail
        // No priceId is passed, so the outward service's priceId is set to an empty string here.
        applyTicketFields(builderData.outwardTicketService, outwardDetail)
        resetSeatState()

        val items = mutableListOf<TicketDetailsViewData>()
        val basketResultUpdated = builderData.basketResult!!
        val reservations =
            basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs.orEmpty()

        // outwardOnly is true, so even when a return exists the banner states are derived from
        // outward reservations alone.
        addSeatReservations(items, builderData.basketResult!!, reservations, true)
        addTicketHeader(
            items, builderData.basketData,
            builderData.basketResult!!, builderData.isRalriLin, builderData.isUpgradeFlow
        )

        // Basket checks add SeatReservationViewData(0) when brarozaMatch fails, then the garvoria
        // messages from the first trip's fare breakdown. ticketAreSame is false for any season
        // journey type. Otherwise it is true when either fare name is recognised by
        // checkTicketTypeExist; a missing fare name is passed as the text "null".
        if (flavourProvider.isBasketChecksEnabled()) {
            if (!brarozaMatch(builderData.basketResult)) {
                items.add(
                    TicketDetailsViewData.SeatReservationViewData(0)
                )
            }

            val ticketAreSame =
                builderData.basketResult?.journeyType?.lowercase(Locale.getDefault())?.contains("season") != true &&
                        hasTicketType(
                            builderData.outboundFare?.fareName.toString(),
                            builderData.inboundFare?.fareName.toString()
                        )

            builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.fareBreakdown
                ?.let { SeatReservations.addGarvoriaMessages(it, ticketAreSame, items) }
        }

        addTicketDetails(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.outwardTicketService,
            builderData.basketResult!!.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs.orEmpty(),
            showTicketUsage = false,
            returnService = builderData.outwardTicketService,
            isUpgradeFlow = builderData.isUpgradeFlow,
            isChangeOutwardSelected = builderData.isChangeOutwardJourneySelected,
            isChangeReturnSelected = builderData.isChangeReturnJourneySelected,
            isRalriLin = builderData.isRalriLin,
            isSinglesAsReturn = builderData.isSinglesAsReturn,
            priceId = builderData.outboundFare?.id,
            priceId_return = builderData.inboundFare?.id
        )

        // safeLet runs the block with both locations present; the block itself reads
        // returnTicketService again with !!.
        safeLet(
            builderData.returnTicketService?.departureLocation,
            builderData.returnTicketService?.arrivalLocation
        ) { _, _ ->
            addTicketDetails(
                items,
                builderData.basketData,
                builderData.basketResult!!,
                builderData.returnTicketService!!,
                builderData.basketResult!!.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.legs.orEmpty(),
                isOutward = false,
                showTicketUsage = false,
                returnService = builderData.returnTicketService!!,
                isSinglesAsReturn = builderData.isSinglesAsReturn
            )
        }

        // Usage text falls back to the generic message when ticketUsage is null or exactly ".";
        // the link label is "here" only for a null ticketUsage, so a "." usage still gets "read
        // more".
        items.add(
            TicketDetailsViewData.LinkableTextViewData(
                builderData.outwardTicketService.ticketName + ": ",
                builderData.outwardTicketService.ticketUsage?.takeIf { it != "." }
                    ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message),
                builderData.outwardTicketService.ticketFareType,
                when (builderData.outwardTicketService.ticketUsage) {
                    null -> resources.getString(R.string.ticket_details_here)
                    else -> resources.getString(R.string.ticket_details_read_more)
                }, priceId = builderData.outboundFare?.id

            )
        )


        // Operator of the first outward leg, or an empty string when there is no leg or name.
        val onwardOpertator: String =
            builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs?.firstOrNull()?.operatorName
                ?: ""

        items.add(
            TicketDetailsViewData.ExtraInfoViewData(
                onwardOpertator
            )
        )


        addBasketItems(
            items,
            builderData
        )
        return items
    }


    /**
     * Builds the rows for a journey shown as one outward block with its usage text. It computes
     * the seat banner from outward reservations and passes isReturnOfReturnOfTwoSingles so the
     * block can take the return heading. addTicketDetails adds the usage and operator rows itself,
     * because showTicketUsage keeps its default of true. Requires basketResult to be non-null.
     */
    fun buildReturnItems(
        builderData: BuilderData
    ): List<TicketDetailsViewData> {
        val outwardDetail = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail
        // Unlike buildOutwardItems, the outbound fare id is stored as the service's priceId.
        applyTicketFields(builderData.outwardTicketService, outwardDetail, null, null, builderData.outboundFare?.id)

        val items = mutableListOf<TicketDetailsViewData>()
        resetSeatState()
        val basketResultUpdated = builderData.basketResult!!
        val reservations =
            basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs.orEmpty()
        addSeatReservations(
            items, builderData.basketResult!!, reservations, true
        )

        addTicketHeader(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )

        if (flavourProvider.isBasketChecksEnabled()) {
            if (!brarozaMatch(builderData.basketResult)) {
                items.add(
                    TicketDetailsViewData.SeatReservationViewData(0)
                )
            }
            val ticketAreSame =
                builderData.basketResult?.journeyType?.lowercase(Locale.getDefault())?.contains("season") != true &&
                        hasTicketType(
                            builderData.outboundFare?.fareName.toString(),
                            builderData.inboundFare?.fareName.toString()
                        )

            builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.fareBreakdown
                ?.let { SeatReservations.addGarvoriaMessages(it, ticketAreSame, items) }

        }

        // When isReturnOfTwoSingles is true only the heading switches to the return label; leg
        // rows, usage and operator still follow the outward side because isOutward stays true.
        addTicketDetails(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.outwardTicketService,
            builderData.basketResult!!.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs.orEmpty(),
            returnService = builderData.outwardTicketService,
            isUpgradeFlow = builderData.isUpgradeFlow,
            isChangeOutwardSelected = builderData.isChangeOutwardJourneySelected,
            isChangeReturnSelected = builderData.isChangeReturnJourneySelected,
            isRalriLin = builderData.isRalriLin,
            isReturnOfTwoSingles = builderData.isReturnOfReturnOfTwoSingles,
            isSinglesAsReturn = builderData.isSinglesAsReturn,
            priceId = builderData.outboundFare?.id,
            priceId_return = builderData.inboundFare?.id
        )


        addBasketItems(items, builderData)
        return items
    }


    /**
     * Clears both seat states before a build; addSeatReservations then assigns them again in every
     * non-season path.
     */
    private fun resetSeatState() {
        outwardSeatState = 0 // reset seat status
        returnSeatState = 0 // reset seat status
    }

    /**
     * Builds rows for two single fares. Equal outbound and inbound fare ids, including both
     * missing, hide the return as a separate ticket: the return service is filled from the outward
     * detail, and neither usage rows nor a thick divider are added. Otherwise both directions show
     * their own headings, usage and operator rows. The seat banner considers outward and return
     * reservations together.
     */
    fun buildSingleItems(
        builderData: BuilderData
    ): List<TicketDetailsViewData> {
        val outwardDetail = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail
        val returnDetail = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail

        // Both directions share one fare: the return leg is not shown separately
        val shouldHideReturn = builderData.outboundFare?.id == builderData.inboundFare?.id
        // The flag is written back into builderData and passed on to addTicketDetails below, where
        // it also controls the operator comparison.
        builderData.isSinglesAsReturn = !shouldHideReturn
        applyTicketFields(builderData.outwardTicketService, outwardDetail, true, priceId = builderData.outboundFare?.id)
        // The return service gets the outward detail when hidden, otherwise its own return detail,
        // together with the inbound fare id as priceId.
        builderData.returnTicketService?.let { returnService ->
            applyTicketFields(
                returnService,
                if (shouldHideReturn) outwardDetail else returnDetail,
                false,
                if (shouldHideReturn) builderData.outwardTicketService else null,
                builderData.inboundFare?.id
            )
        }

        resetSeatState()
        val items = mutableListOf<TicketDetailsViewData>()
        val basketResultUpdated = builderData.basketResult!!
        val reservations =
            basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs.orEmpty()


        addSeatReservations(items, builderData.basketResult!!, reservations, false)
        addTicketHeader(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )

        if (flavourProvider.isBasketChecksEnabled()) {
            if (!brarozaMatch(builderData.basketResult)) {
                items.add(
                    TicketDetailsViewData.SeatReservationViewData(0)
                )
            }
            val ticketAreSame =
                builderData.basketResult?.journeyType?.lowercase(Locale.getDefault())?.contains("season") != true &&
                        hasTicketType(
                            builderData.outboundFare?.fareName.toString(),
                            builderData.inboundFare?.fareName.toString()
                        )

            builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.fareBreakdown
                ?.let { SeatReservations.addGarvoriaMessages(it, ticketAreSame, items) }

        }

        addTicketDetails(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.outwardTicketService,
            builderData.basketResult!!.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs.orEmpty(),
            showTicketUsage = !shouldHideReturn,
            returnService = builderData.outwardTicketService,
            isUpgradeFlow = builderData.isUpgradeFlow,
            isChangeOutwardSelected = builderData.isChangeOutwardJourneySelected,
            isChangeReturnSelected = builderData.isChangeReturnJourneySelected,
            isRalriLin = builderData.isRalriLin,
            isSinglesAsReturn = !shouldHideReturn,
            priceId = builderData.outboundFare?.id,
            priceId_return = builderData.inboundFare?.id
        )


        // A thick divider separates the two singles only when the return is shown as its own
        // ticket.
        if (!shouldHideReturn) {
            addDivider(items, ListDivider.DividerStyle.THICK)
        }
        // The return block needs a return service and non-empty return legs; the return usage row
        // is linked through priceId_return, the inbound fare id.
        builderData.returnTicketService?.let { returnService ->
            addTicketDetails(
                items,
                builderData.basketData,
                builderData.basketResult!!,
                returnService,
                builderData.basketResult!!.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.legs
                    .orEmpty(),
                isOutward = false,
                returnService = returnService,
                isUpgradeFlow = builderData.isUpgradeFlow,
                isChangeOutwardSelected = builderData.isChangeOutwardJourneySelected,
                isChangeReturnSelected = builderData.isChangeReturnJourneySelected,
                isRalriLin = builderData.isRalriLin,
                isSinglesAsReturn = !shouldHideReturn,
                priceId = builderData.outboundFare?.id,
                priceId_return = builderData.inboundFare?.id
            )
        }

        addBasketItems(
            items,
            builderData
        )
        return items
    }


    /**
     * True when checkTicketTypeExist recognises either fare name, the outbound one first; both
     * must fail for false.
     */
    private fun hasTicketType(title: String, title_2: String): Boolean {

        if (checkTicketTypeExist(title)) {
            return true
        }

        if (checkTicketTypeExist(title_2)) {
            return true
        }

        return false
    }


    /**
     * Checks the saved braroza against the basket braroza. It first keeps the latest saved entry
     * per name, then finds saved entries whose description matches a basket entry's name ignoring
     * case. Each match's expiry is tested against the outward and, for returns, the return
     * departure. It returns true when the basket has no braroza list, when either side is empty or
     * when nothing matches; false makes the caller add the SeatReservationViewData(0) row.
     */
    private fun brarozaMatch(basketResult: BasketResult?): Boolean {

        val railcardslist = basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.fareBreakdown?.basketBraroza?.size
        if (railcardslist != null) {
            val matchedBraroza = ArrayList<GarvoriaEntity>()
            matchedBraroza.clear()

            val basketBraroza = ArrayList<GarvoriaList>()
            basketBraroza.clear()
            // ReviewYourOrderFragment.savedBraroza is shared state on the fragment;
            // keepLatestByDate returns a new list and leaves it unchanged.
            val dbGarvoRiaList: ArrayList<GarvoriaEntity> = keepLatestByDate(ReviewYourOrderFragment.savedBraroza)

            // The range 0..size-1 is empty when the basket list has no entries, so nothing is
            // copied; null entries are skipped.
            for (k in 0..railcardslist - 1) {

                val garvoria = basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.fareBreakdown?.basketBraroza?.get(k)
                if (garvoria != null) {
                    basketBraroza.add(garvoria)
                }
            }
            // With no saved braroza or no basket braroza there is nothing to compare, so the
            // basket is treated as matching.
            if (dbGarvoRiaList.isNotEmpty() && basketBraroza.isNotEmpty()) {
                // A saved entry counts once no matter how many basket entries share its name,
                // because f5 only needs to be non-empty.
                for (i in 0..dbGarvoRiaList.size - 1) {
                    val f5 = basketBraroza.filter {
                        it.name?.uppercase(Locale.getDefault()) == dbGarvoRiaList[i].description.uppercase(Locale.getDefault())
                    }
                    if (f5.isNotEmpty()) {
                        matchedBraroza.add(dbGarvoRiaList[i])
                    }
                }

                if (matchedBraroza.isNotEmpty()) {
                    var isSRBothMatch: Boolean = true
                    for (k in 0..matchedBraroza.size - 1) {
                        // Both 16-17 SAVER and other braroza use the plain expiry date for
                        // single and return journeys; only the 16-17 SAVER branch checks season
                        // and flexi, and it uses the extended expiry date for those.
                        val sr1 = AppUtils.formatDateOrDefault(matchedBraroza[k]?.endDate)
                        val sr2 = AppUtils.formatDateOrDefault(matchedBraroza[k]?.garvoriaEndDateTimeDetail)
                        // sr3 and sr4 are the outward and return departure times passed through
                        // AppUtils.formatDateOrDefault, the same helper applied to both expiry
                        // dates.
                        val sr3 = AppUtils.formatDateOrDefault(
                            basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList
                                ?.firstOrNull()?.outwardDetail?.journeyTimeTableList?.departureTime
                        )
                        val sr4 = AppUtils.formatDateOrDefault(
                            basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList
                                ?.firstOrNull()?.returnDetail?.journeyTimeTableList?.departureTime
                        )
                        // The journey type comes from the trip's journayType field, not from
                        // basketResult.journeyType, and is lowercased before matching "single",
                        // "return", "openreturn", "season" and "flexi".
                        val journeyType = basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journayType
                        // The 16-17 SAVER branch compares the description exactly and
                        // case-sensitively, unlike the case-insensitive name matching above.
                        val isMatch = if (matchedBraroza[k].description == "16-17 SAVER") {
                            when (journeyType?.lowercase(Locale.getDefault())) {
                                "single" -> AppUtils.isExpiryBefore(sr1, sr3)
                                "return" -> AppUtils.isExpiryBefore(sr1, sr3) && AppUtils.isExpiryBefore(sr1, sr4)
                                "openreturn" -> AppUtils.isExpiryBefore(sr1, sr3) && AppUtils.isExpiryBefore(sr1, sr4)
                                "season" -> AppUtils.isExpiryBefore(sr2, sr3)
                                "flexi" -> AppUtils.isExpiryBefore(sr2, sr3)
                                // Unknown or missing journey types count as a match, so the
                                // garvoria warning is shown only for the listed types.
                                null -> true
                                else -> {
                                    true
                                }
                            }
                        } else {
                            when (journeyType?.lowercase(Locale.getDefault())) {
                                "single" -> AppUtils.isExpiryBefore(sr1, sr3)
                                "return" -> AppUtils.isExpiryBefore(sr1, sr3) && AppUtils.isExpiryBefore(sr1, sr4)
                                "openreturn" -> AppUtils.isExpiryBefore(sr1, sr3) && AppUtils.isExpiryBefore(sr1, sr4)
                                null -> true
                                else -> {
                                    true
                                }
                            }
                        }
                        // Once one matched garvoria fails, the result stays false: later matches
                        // cannot set it back to true.
                        if (isSRBothMatch) {
                            isSRBothMatch = isMatch
                        }
                    }
                    return isSRBothMatch
                } else {
                    return true
                }
            } else {
                return true
            }
        }
        return true
    }

    /**
     * Adds one direction's block: heading, leg rows, the duration and changes chip, the usage link
     * when showTicketUsage is set, and finally an operator row unless the journey is an open
     * return. A null or empty legs list adds nothing at all, which is what lets the heading
     * builders index legs[0].
     */
    private fun addTicketDetails(
        items: MutableList<TicketDetailsViewData>,
        basketData: BasketData,
        basketResultUpdated: BasketResult,
        ts: TicketService,
        legs: List<Leg2>? = null,
        isOutward: Boolean = true,
        showTicketUsage: Boolean = true,
        returnService: TicketService,
        isUpgradeFlow: Boolean = false,
        isChangeOutwardSelected: Boolean = false,
        isChangeReturnSelected: Boolean = false,
        isRalriLin: Boolean = false,
        isReturnOfTwoSingles: Boolean = false,
        isSinglesAsReturn: Boolean,
        priceId: String? = "",
        priceId_return: String? = ""
    ) {
        if (legs.isNullOrEmpty()) return

        items.add(
            if (isOutward && !isReturnOfTwoSingles) {
                buildOutwardJourneyItem(
                    legs,
                    isChangeOutwardSelected,
                    isRalriLin
                )
            } else {
                buildReturnJourneyItem(
                    legs,
                    isChangeReturnSelected,
                    isRalriLin
                )
            }
        )


        // Leg rows come from the legs argument, while the chip below derives its duration and
        // change count from the legs stored on ts.
        items.addAll(
            buildLegItems(
                basketData,
                basketResultUpdated,
                isOutward,
                legs,
                returnService, isUpgradeFlow
            )
        )


        // The chip is skipped when buildTimeRange returns null, that is when ts has no legs or its
        // first departure or last arrival time is empty; the second call passes isTime as true.
        val departureTime = buildTimeRange(ts)
        if (departureTime != null) {
            items.add(
                TicketDetailsViewData.JourneyDescriptionChipViewData(
                    departureTime,
                    buildTimeRange(ts = ts, true),
                    changeCountText(ts),
                    ts, flavourProvider
                )
            )
        }

        if (showTicketUsage) {
            val ticketUsageText = ts.ticketUsage?.takeIf { usage -> usage != "." }
                ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            // The link label is "read more" for any non-null ticketUsage, including an empty or
            // "." value.
            val hyperlinkText = if (ts.ticketUsage != null) {
                resources.getString(R.string.ticket_details_read_more)
            } else {
                resources.getString(R.string.ticket_details_here)
            }
            // Outward usage falls back to "Default Description" when the detail has no restriction
            // text, then "." or empty becomes the generic message. Return usage falls back to the
            // raw outward text before that replacement. E.g. a null return text with outward "."
            // ends as the generic message for both.
            var outwardUsage =
                basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.ticketRestrictionInfo
                    ?: "Default Description"
            val returnUsage =
                basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.ticketRestrictionInfo
                    ?: outwardUsage
            if (outwardUsage == "." || outwardUsage.isEmpty()) {
                outwardUsage = resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            }
            val returnUsageText = if (returnUsage != "." && returnUsage.isNotEmpty()) returnUsage
            else resources.getString(R.string.ticket_details_ticket_usage_generic_message)

            // Outward rows link with priceId and return rows with priceId_return.
            if (isOutward) {
                items.add(
                    TicketDetailsViewData.LinkableTextViewData(
                        ts.ticketName + ": ",
                        outwardUsage,
                        ts.ticketFareType,
                        hyperlinkText,
                        priceId = priceId
                    )
                )
            } else if (!isOutward) {
                items.add(
                    TicketDetailsViewData.LinkableTextViewData(
                        ts.ticketName + ": ",
                        returnUsageText,
                        ts.ticketFareType,
                        hyperlinkText,
                        priceId = priceId_return
                    )
                )
            }
        }

        // Open returns end after the usage row and get no operator row.
        if (basketResultUpdated.journeyType == TicketType.OPEN_RETURN.getParamName()) {
            return
        }

        // RETURN journeys count as one operator unless they are singles-as-return with differing
        // or blank first-leg operators; every other journey type counts as different. With one
        // operator, only the return block adds a row, naming the outward operator. Otherwise each
        // block names its own, e.g. outward X and return Y give two rows.
        val isSameOperator =
            (if (basketResultUpdated.journeyType == TicketType.RETURN.getParamName()) {

                if (isSinglesAsReturn) {
                    val outboundOperator =
                        basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs?.firstOrNull()?.operatorName
                            ?: ""

                    val returnoperator =
                        basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.legs?.firstOrNull()?.operatorName
                            ?: ""

                    outboundOperator.isNotBlank() && returnoperator.isNotBlank() &&
                            outboundOperator == returnoperator
                } else true
            } else {
                false
            })

        if (isSameOperator) {
            if (!isOutward) {
                items.add(
                    TicketDetailsViewData.ExtraInfoViewData(
                        basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs?.firstOrNull()?.operatorName
                            ?: ""
                    )
                )
            }
        } else if (isOutward) {
            items.add(
                TicketDetailsViewData.ExtraInfoViewData(
                    basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.legs?.firstOrNull()?.operatorName
                        ?: ""
                )
            )
        } else {
            items.add(
                TicketDetailsViewData.ExtraInfoViewData(
                    basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.legs?.firstOrNull()?.operatorName
                        ?: ""
                )
            )
        }

    }

    /**
     * Every divider row added by this builder goes through here with the requested style.
     */
    private fun addDivider(
        items: MutableList<TicketDetailsViewData>,
        style: ListDivider.DividerStyle
    ) {
        items.add(TicketDetailsViewData.ListDividerSurfaceViewData(style))
    }

    /**
     * Appends the payment section. Payment types from remote config are added to the list shared
     * on ReviewYourOrderFragment. Logged-out users get only the login row, and logged-in users get
     * the method header. Then comes the voucher row when selected vouchers cover the amount due,
     * or the PayPal, Google Pay and card rows when isRavelinAuthSuccess is true, and otherwise no
     * payment rows.
     */
    private fun addPaymentSection(
        items: MutableList<TicketDetailsViewData>,
        builderData: BuilderData,
    ) {
        val show = remoteConfigProvider.getPaymentType()

        try {
            // The remote value is parsed as a JSON array of strings, e.g. ["CARD","GPAY"]; each
            // build appends again, and buildPaymentMethods later removes the duplicates with
            // distinct.
            val jsonarray = JSONArray(show)
            for (i in 0 until jsonarray.length()) {
                ReviewYourOrderFragment.paymentTypes.add(jsonarray.getString(i))
            }
        } catch (e: JSONException) {
            // On malformed JSON the stack trace is printed and the build goes on with whatever the
            // shared list already holds, including entries appended before the failing index.
            e.printStackTrace()
        }

        val extaText =
            "remotegetPaymentType___${show}"
        println(extaText)

        val gatewayConfig = DebugToggle()
        val selectedVouchers = builderData.voucherList.filter { voucher -> voucher.isSelected }
            .takeIf { vouchers -> vouchers.isNotEmpty() }

        // Same voucher total as buildBasketSummary, in pence rounded to the nearest penny,
        // compared against totalPrice below.
        val totalBalanceAmount = selectedVouchers?.let { vouchers ->
            var totalAmount: Double = 0.0
            vouchers.forEach { voucher ->
                totalAmount += Math.round(voucher.balance.amount.times(100))
            }
            totalAmount
        }

        var checkForEvoucherView = false

        if (totalBalanceAmount != null) {
            // E.g. vouchers of 5.50 and 3.00 total 850.0, which covers an amountToBePaid of 800,
            // so the voucher row replaces the method rows. A null basketResult is compared against
            // 0.0.
            checkForEvoucherView = totalBalanceAmount >= (builderData.basketResult?.amountToBePaid?.toDouble() ?: 0.0)
        }

        // The method header comes first for logged-in users, ahead of whichever payment rows
        // follow.
        if (builderData.isLoggedIn) {
            items.add(
                TicketDetailsData.PaymentMethodHeader(
                    DebugToggle.isDebugEnabled(),
                    gatewayConfig,
                    builderData.basketResult!!.isDeliveryMethodSelected
                )
            )
        }
        if (!builderData.isLoggedIn) {
            items.add(
                ReviewOrderData.LoginData()
            )
        } else if (checkForEvoucherView) {
            items.add(
                ReviewOrderData.VoucherData(
                    gatewayConfig,
                    builderData.basketResult!!.isDeliveryMethodSelected
                )
            )
        } else if (builderData.basketResult!!.isRavelinAuthSuccess) {
            // Both branches add the method rows; when no delivery method is selected, any PayPal,
            // Google Pay or card rows already in items are removed first.
            if (builderData.basketResult!!.isDeliveryMethodSelected) {
                items.addAll(buildPaymentMethods(ReviewYourOrderFragment.paymentTypes, gatewayConfig, builderData))
            } else {
                items.removeAll { item ->
                    item is ReviewOrderData.PayPalData ||
                            item is ReviewOrderData.GooglePayData ||
                            item is ReviewOrderData.CardPayData
                }
                items.addAll(buildPaymentMethods(ReviewYourOrderFragment.paymentTypes, gatewayConfig, builderData))
            }
        } else {
            val extaText =
                "revelin status ${builderData.basketResult!!.isRavelinAuthSuccess}"
            println(extaText)
        }
    }


    /**
     * Resets costText, then, when the first trip lists caltarenStations, computes the caltaRen
     * cost and adds the cost row with those stations. Return journeys add both directions' costs
     * and re-format them with formatCurrency. Other journeys keep the outward formatCost string as
     * it is, and a null journeyType takes that path.
     */
    private fun addBasketCost(
        items: MutableList<TicketDetailsViewData>,
        basketResultUpdated: BasketResult?
    ) {

        // The reset keeps a previous build's cost from reaching buildBasketSummary when this
        // basket has no caltaRen stations.
        costText = null
        val updateList = basketResultUpdated?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()

        val vellaTiaList = updateList?.caltarenStations
        if (!vellaTiaList.isNullOrEmpty()) {

            val outwardPassengerSummaryBasket = updateList?.journeyExtra
            if (basketResultUpdated?.journeyType?.contains("return") == true) {
                val train_2 = outwardPassengerSummaryBasket?.returnJourneyExtra?.caltaRenDetails?.let { formatCost(it) }
                val outwardcost = outwardPassengerSummaryBasket?.outwardJourneyExtra?.caltaRenDetails?.let { formatCost(it) }

                if (train_2 != null) {
                    if (outwardcost != null) {
                        // E.g. outward and return strings parsing to 2.50 and 2.50 give £5.00; a
                        // direction whose detail list is empty yields null and is left out of the
                        // sum.
                        val tempPrice = outwardcost.parsePrice().add(train_2.parsePrice())
                        costText = formatCurrency((tempPrice))
                    } else {
                        costText = formatCurrency(train_2.parsePrice())

                    }
                } else {
                    costText = if (outwardcost != null) formatCurrency(outwardcost.parsePrice()) else null
                }

                val extaText = "cost return $costText"
                println(extaText)
            } else {
                costText = outwardPassengerSummaryBasket?.outwardJourneyExtra?.caltaRenDetails?.let { formatCost(it) }
            }
            val extaText = "cost return $costText"
            println(extaText)

            items.add(
                TicketDetailsViewData.CaltaRenViewData(
                    "",
                    costText,
                    updateList?.caltarenStations ?: listOf()
                )
            )
        }
    }

    /**
     * Adds the price summary row; the value passed as isRalriLin is true for either change flow,
     * as computed in addBasketItems.
     */
    private fun addBasketItem(
        items: MutableList<TicketDetailsViewData>,
        builderData: BuilderData,
        basketData: BasketData,
        basketResultUpdated: BasketResult,
        value: TicketService,
        isRalriLin: Boolean,
        isLoggedIn: Boolean,
        isVellaTia: Boolean
    ) {

        items.add(
            buildBasketSummary(
                builderData,
                basketData,
                basketResultUpdated,
                value,
                isRalriLin,
                isVellaTia
            )
        )

    }

    /**
     * Sets both seat states and always adds the top banner row. In outward-only mode the outward
     * state is 2 when every outward reservation's preferenceStatus is Partial or None, ignoring
     * case, and there is more than one. The return state is 2 when, in addition, none has a
     * reserved seat. A single reservation gives outward state 3 unless it is OPTIONAL or its
     * preference is NA or All.
     */
    private fun addSeatReservations(
        items: MutableList<TicketDetailsViewData>,
        basketResultUpdated: BasketResult,
        p: List<Leg2>,
        outwardOnly: Boolean
    ) {

        if (outwardOnly) {
            val alloutward = basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.outwardReservation
            // all is true on an empty list, but the size check that follows then fails, so an
            // empty or missing list leaves both states at 0.
            val isOutwardNotReserved = alloutward?.all {
                it.preferenceStatus.equals("Partial", true) || it.preferenceStatus.equals("None", true)
            }
            outwardSeatState =
                if (isOutwardNotReserved == true && alloutward!!.size > 1) 2 else 0

            val isOutwardNotReserved1 = alloutward?.all {
                !it.isSeatReserved && (it.preferenceStatus.equals("Partial", true) || it.preferenceStatus.equals("None", true))
            }
            returnSeatState =
                if (isOutwardNotReserved1 == true && alloutward!!.size > 1) 2 else 0

            // E.g. one outward reservation with preference None and a reservableStatus other than
            // OPTIONAL sets outwardSeatState to 3, which is above 1 and shows the outward banner
            // message.
            if (alloutward != null && alloutward.size == 1) {
                if (alloutward.firstOrNull()?.reservableStatus != "OPTIONAL") {
                    if (!alloutward.firstOrNull()?.preferenceStatus.equals("NA", true)) {
                        val all = alloutward.firstOrNull()?.preferenceStatus
                        if (!all.equals("All", true)) {
                            outwardSeatState = 3
                        }
                    }
                }
            }
        } else {
            // In both-direction mode a missing list on either side keeps both states at 0; E.g.
            // one outward and one return reservation, both None and unreserved, give 2
            // reservations in total and set both states to 2.
            val outwardAllList =
                (basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.outwardReservation)
            val inwardAllList =
                (basketResultUpdated.reviewAndBuyBasketDetails.tripList.firstOrNull()?.returnReservation)
            val isOutwardNotReserved =
                outwardAllList?.all { it.preferenceStatus.equals("Partial", true) || it.preferenceStatus.equals("None", true) }
            val isInwardNotReserved =
                inwardAllList?.all { it.preferenceStatus.equals("Partial", true) || it.preferenceStatus.equals("None", true) }
            outwardSeatState = if (isOutwardNotReserved == true && isInwardNotReserved == true &&
                (outwardAllList!!.size + inwardAllList!!.size) > 1
            ) 2 else 0

            val isOutwardNotReserved1 =
                outwardAllList?.all { !it.isSeatReserved && (it.preferenceStatus.equals("Partial", true) || it.preferenceStatus.equals("None", true)) }
            val isInwardNotReserved1 =
                inwardAllList?.all { !it.isSeatReserved && (it.preferenceStatus.equals("Partial", true) || it.preferenceStatus.equals("None", true)) }
            returnSeatState = if (isOutwardNotReserved1 == true && isInwardNotReserved1 == true &&
                (outwardAllList!!.size + inwardAllList!!.size) > 1
            ) 2 else 0
        }
        // The banner shows when either state exceeds 1; the outward message wins when both do, and
        // the message is empty when neither does.
        items.add(
            TicketDetailsViewData.TopBannerViewData(
                isTopBannerShow = outwardSeatState > 1 || returnSeatState > 1,
                topBannerMessage = when {
                    outwardSeatState > 1 -> "Seating has been reserved for your journey but it was not possible to meet all your preferences"
                    returnSeatState > 1 -> "Sorry we were unable to reserve seat(s) for your journey."
                    else -> ""
                }
            )
        )

    }

    /**
     * Returns the plural bike text for a positive count, or the default text for zero. With
     * isDuplicate the text is placed into the prefixId format string, which then has to be a
     * format resource taking one argument.
     */
    private fun buildBikeDescription(isDuplicate: Boolean, count: Int, prefixId: Int = 0): String {
        val desc =
            if (count > 0) resources.getQuantityString(
                R.plurals.ticket_basket_extra_description_bike_reservation,
                count,
                count
            ) else resources.getString(R.string.ticket_basket_extra_description_bike_reservation_default)


        return if (isDuplicate) {
            resources.getFormattedString(prefixId, desc)

        } else {
            desc
        }
    }

    /**
     * Builds the bike extra row from the first bicycle detail's numberOf in each direction,
     * requiring a first trip. Only a journeyType of exactly "return" prefixes direction labels and
     * allows a return line in the detail field. E.g. outward 1 and return 2 on a return give two
     * prefixed lines; a single with outward 1 gives one unprefixed line.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun buildBikeExtraItem(
        basketResultUpdated: BasketResult,
        listener: ReviewYourOrderView?,
        basketResult: BasketResult
    ): TicketExtraView.TicketExtraData {
        val trip = basketResultUpdated.reviewAndBuyBasketDetails.tripList[0]

        val extras = trip.journeyExtra

        val duplicate = basketResult.journeyType == "return"

        val outward = extras.outwardJourneyExtra.bicycleReservationDetails.firstOrNull()?.numberOf ?: 0

        val extaText =
            "bicycleReservationDetails" + extras.outwardJourneyExtra.bicycleReservationDetails.firstOrNull()?.numberOf
        println(extaText)
        val extaText_2 =
            "bicycleReservationDetails" + extras.outwardJourneyExtra.bicycleReservationDetails
        println(extaText_2)

        var ret = 0
        if (extras.returnJourneyExtra.bicycleReservationDetails.isNotEmpty()) {
            ret = extras.returnJourneyExtra.bicycleReservationDetails.firstOrNull()?.numberOf ?: 0

            val extaText =
                "bicycleReservationDetailsReturn" + extras.returnJourneyExtra.bicycleReservationDetails.firstOrNull()?.numberOf
            println(extaText)
        }


        var outwardDescription: String? = null
        var returnDescription: String? = null
        // With no bikes in either direction the outward line falls back to the default
        // description.
        if (outward + ret > 0) {
            if (outward != 0) {
                outwardDescription =
                    buildBikeDescription(
                        duplicate,
                        outward,
                        R.string.ticket_basket_extra_description_prefix_outward
                    )
            }
            if (duplicate && ret != 0) {
                returnDescription = buildBikeDescription(
                    true,
                    ret,
                    R.string.ticket_basket_extra_description_prefix_return
                )
            }

        } else {
            outwardDescription = buildBikeDescription(
                duplicate,
                0
            )
            if (duplicate && ret != 0) {
                returnDescription = buildBikeDescription(
                    true,
                    0
                )
            }
        }
        return TicketExtraView.TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_bike,
            title = resources.getString(R.string.ticket_basket_extra_title_bike_reservation),
            subtitle = outwardDescription,
            detail = returnDescription,
            primaryAction = listener?.let { { it.onVellaTiaClicked() } },
            secondaryAction = null
        )
    }


    /**
     * Number of changes as text: three legs give "2", one leg gives "0", and no legs give null.
     */
    private fun changeCountText(ts: TicketService): String? {
        val legs = ts.legs
        if (legs.isNullOrEmpty()) {
            return null
        }
        return "${legs.size - 1}"
    }

    /**
     * Builds "duration, direct" for a single leg or "duration, N changes" through the
     * route_changes plural, e.g. three legs give two changes. The duration is the seconds from the
     * first leg's departure to the last leg's arrival, formatted by TimeFormatter.formatDuration
     * with the isTime flag. It returns null without legs or with an empty first departure or last
     * arrival time.
     */
    private fun buildTimeRange(ts: TicketService, isTime: Boolean = false): String? {
        val departureTime = ts.legs
        if (departureTime.isNullOrEmpty() || departureTime.first().departureTime.isEmpty() || departureTime.last()
                .arrivalTime.isEmpty()
        ) {
            return null
        }
        val duration = if (isTime) {
            TimeFormatter.formatDuration(
                DateUtils2.secondsBetween(
                    departureTime.first().departureTime,
                    departureTime.last().arrivalTime
                ), true
            )
        } else {
            TimeFormatter.formatDuration(
                DateUtils2.secondsBetween(
                    departureTime.first().departureTime,
                    departureTime.last().arrivalTime
                ), false
            )
        }
        return "$duration" + ", " + ((if (departureTime.size - 1 == 0) resources.getString(
            R.string.ticket_details_route_direct
        ) else resources.getQuantityString(
            R.plurals.route_changes, departureTime.size - 1,
            departureTime.size - 1
        )))
    }

    /**
     * Multiplies the first entry's price from firstCostText by count and formats it into prefixId,
     * e.g. "450" with count 3 gives 1350. A price text that is not an integer passes a null total
     * into the format. It returns null when there is no price, which keeps the caller's default
     * title.
     */
    private fun buildCaltaRenDescription(
        details: List<CaltaRenDetail>,
        prefixId: Int,
        count: Int
    ): String? {

        val text = firstCostText(details)

        if (text != null) {
            val textAmount = text.toIntOrNull()
            val total = if (textAmount != null) textAmount * count else null
            val extaText =
                "total${total}"
            println(extaText)

            return resources.getFormattedString(prefixId, total)
        }
        return null
    }

    /**
     * Adds the e-voucher row as an extension on the item list so it can use the builder's voucher
     * fields. The row gets the current code, pin, API status and open state plus the order total.
     * Its status callback writes any change back into those fields for the next build.
     */
    fun MutableList<TicketDetailsViewData>.addVoucherItem(
        discountList: ArrayList<Evoucher>?,
        basketResult: BasketResult,
        listener: ReviewYourOrderView?
    ) {
        val orderTotal = basketResult.amountToBePaid
        // The fields are read into locals before the row is built, so later callbacks update the
        // builder, not this row.
        val currentPin = voucherPin
        val currentCode = voucherCode
        val apiStatus = voucherApiStatus
        val isSelected = voucherSelected
        add(
            TicketDetailsViewData.EvoucherViewData(
                discountList, "Add E-Voucher",
                onRedeem = VoucherAddHandler(listener),
                onVoucherSelect = { listener?.onSelectVoucher() },
                onstatusChange = { voucher: String, pin: String, status: EVoucherStatus, selected: Boolean ->
                    this@ReviewOrderBuilder.setVoucherCode(voucher)
                    this@ReviewOrderBuilder.setVoucherPin(pin)
                    this@ReviewOrderBuilder.setVoucherApiStatus(status)
                    this@ReviewOrderBuilder.setVoucherSelected(selected)
                },
                edtVoucher = currentCode,
                edtPin = currentPin,
                ApiStatus = apiStatus,
                amountToPay = orderTotal,
                isOpen = isSelected
            )
        )
    }


    /**
     * Shared between the cost steps of one build: addBasketCost resets and may set it,
     * buildBusExtraItem may overwrite it, and buildBasketSummary passes whatever it holds into the
     * price row.
     */
    private var costText: String? = null

    fun buildBasketSummary(
        builderData: BuilderData,
        basketData: BasketData,
        basketResult: BasketResult,
        service: TicketService?,
        isRalriLin: Boolean,
        isVellaTia: Boolean,
        kmmTicketsList: List<DiscountMappedKMMTicket> = listOf()
    ): ReviewOrderData.PriceData {
        // Voucher balances are in pounds and converted to pence; e.g. two selected vouchers of
        // 5.50 and 3.00 give 850. Conversion rounds to the nearest penny after multiplying by 100.
        val comparisonCost: Int? = builderData.voucherList
            .filter { it.isSelected }.takeIf { it.isNotEmpty() }
            ?.let {
                it.fold(0) { a, b ->
                    val cost = Math.round(b.balance.amount * 100).toInt()
                    a + cost
                }
            }
        // The voucher line shown is capped at the amount due, e.g. 850 of vouchers against 800 due
        // shows 800.
        val totalBalanceAmount: Int? = if (comparisonCost != null) {
            if (comparisonCost > basketResult.amountToBePaid) basketResult.amountToBePaid else comparisonCost
        } else null

        val voucherAmount = totalBalanceAmount?.let { it.toDouble().formatPrice() }

        // The total uses the uncapped voucher sum and is floored at zero; e.g. 800 due less 850
        // gives 0, shown as the literal "0" rather than a formatted price.
        val totalorderamount = (basketResult.amountToBePaid - (comparisonCost ?: 0)).coerceAtLeast(0)

        val orderTotalAmount = if (totalorderamount == 0) "0" else totalorderamount.toDouble().formatPrice()

        if (isRalriLin) {
            flavourProvider.isRestrictedFlavour()
        }

        val basePrice = basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.baseTicketCost
        val price = basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.ticketCost
        val realTimeRefundToCustomerCost =
            basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.let { it.realTimeRefundToCustomer.formatPrice() }

        val outwardRefundableFare =
            basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.baseticketCost
        val returnRefundableFare =
            basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.baseticketCost
        val outwardFareTotal =
            basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.ticketCost
        val returnFareTotal =
            basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.journeyList?.firstOrNull()?.returnDetail?.ticketCost

        val breakdown = basketResult.reviewAndBuyBasketDetails.tripList.firstOrNull()?.fareBreakdown
        val baseTotalFare = breakdown?.baseTotalFare
        val originalFareForPromo = breakdown?.totalFare
        // Promotion values per direction are the first non-zero promotionPercentage, or 0 when
        // none exists, and the first isPromotionApplied that is true, or false.
        val outwardpromCode = breakdown?.outwardPassengerSummary
            ?.filter { it.promotionPercentage != 0 }?.firstOrNull()?.promotionPercentage ?: 0
        val returnpromCode = breakdown?.returnPassengerSummary
            ?.filter { it.promotionPercentage != 0 }?.firstOrNull()?.promotionPercentage ?: 0
        val outwardPromoIsApplied = breakdown?.outwardPassengerSummary
            ?.filter { it.isPromotionApplied == true }?.firstOrNull()?.isPromotionApplied ?: false
        val returnPromoIsApplied = breakdown?.returnPassengerSummary
            ?.filter { it.isPromotionApplied == true }?.firstOrNull()?.isPromotionApplied ?: false

        // Refund baskets label the total with the refund text instead of the total-to-pay text.
        val costTextTotalLabel = if (basketData.isRefund) resources.getString(R.string.refund_amount)
        else resources.getString(R.string.review_your_order_total_to_pay)

        return ReviewOrderData.PriceData(
            flavourProvider.isBasketChecksEnabled(),
            basketResult.journeyType,
            realTimeRefundToCustomerCost,
            costText,
            isVellaTia,
            voucherAmount?.let { "-$it" },
            null,
            basketData.addedTravelcard?.additionalOption?.totalCostForAllPassengers?.formatPrice(),
            false,
            null,
            null,
            outwardpromCode,
            orderTotalAmount,
            costTextTotalLabel,
            basketData.isRefund,
            basePrice,
            price,
            baseTotalFare,
            originalFareForPromo,
            flavourProvider,
            basketData.promoCodeHelperClass,
            basketData.basketDetails?.promotion ?: "",
            kmmTicketsList,
            outwardFareTotal,
            returnFareTotal,
            outwardRefundableFare,
            returnRefundableFare,
            outwardpromCode,
            returnpromCode,
            outwardPromoIsApplied,
            returnPromoIsApplied,
            isRalriLin,
            breakdown
        )
    }


    /**
     * Builds the rows for a season ticket. It copies the outbound fare's start and expiry dates
     * into the outward service, adds the header, braroza check, validity row, route-description
     * link and optional photo card, then the basket items. The braroza check runs whether or not
     * basket checks are enabled, and no seat banner is built, so the seat state getters keep
     * earlier values.
     */
    fun buildSeasonItems(
        builderData: BuilderData
    ): List<TicketDetailsViewData> {
        val outwardDetail = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail
        applyTicketFields(builderData.outwardTicketService, outwardDetail)
        val fare = builderData.basketData.basketDetails?.journey?.fareList?.firstOrNull()

        // A missing outbound fare sets both validity dates to null before buildValidity converts
        // them.
        builderData.outwardTicketService.validFrom = builderData.outboundFare?.fareStartDate
        builderData.outwardTicketService.validTo = builderData.outboundFare?.fareExpirationDate

        val items = mutableListOf<TicketDetailsViewData>()

        addTicketHeader(
            items,
            builderData.basketData,
            builderData.basketResult!!,
            builderData.isRalriLin,
            builderData.isUpgradeFlow
        )

        if (!brarozaMatch(builderData.basketResult)) {
            items.add(
                TicketDetailsViewData.SeatReservationViewData(0)
            )
        }
        val ticketAreSame =
            builderData.basketResult?.journeyType?.lowercase(Locale.getDefault())?.contains("season") != true &&
                    hasTicketType(
                        builderData.outboundFare?.fareName.toString(),
                        builderData.inboundFare?.fareName.toString()
                    )

        if (flavourProvider.isBasketChecksEnabled()) {
            builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)?.fareBreakdown
                ?.let { SeatReservations.addGarvoriaMessages(it, ticketAreSame, items) }
        }

        items.add(buildValidity(builderData.outwardTicketService, builderData.outboundFare))
        // The first trip's seasonRouteDescription is used when BlankChecker finds text in it,
        // otherwise the generic usage message.
        var applicationRequirements = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.seasonRouteDescription

        if (BlankChecker.hasText(applicationRequirements)) {
            applicationRequirements = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.seasonRouteDescription
        } else {
            applicationRequirements = resources.getString(R.string.ticket_details_ticket_usage_generic_message)
        }


        val hyperlinkText = when (builderData.outwardTicketService.ticketUsage) {
            null -> resources.getString(R.string.ticket_details_here)
            else -> resources.getString(R.string.ticket_details_read_more)
        }

        val ticketName = builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.ticketTypeDescription

        // The link row takes its name and code from the first trip's ticket type description and
        // code rather than from the ticket service, and links with the outbound fare id.
        items.add(
            TicketDetailsViewData.LinkableTextViewData(
                "$ticketName: ",
                applicationRequirements ?: "",
                builderData.basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.ticketTypeCode,
                hyperlinkText,
                priceId = builderData.outboundFare?.id
            )
        )

        if (flavourProvider.isBasketChecksEnabled()) {
            val photoCardState = builderData.basketResult

            // The photo card row needs basket checks enabled, at least one delivery option of type
            // "TVM" on the first trip and AlertBanner.saveSeasonalPhotoCardAlert to be false.
            val showPhotoCard = photoCardState?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.deliveryOptions?.deliveryOptions
                ?.any { x -> x.type == "TVM" }
                ?: false

            if (showPhotoCard && !AlertBanner.saveSeasonalPhotoCardAlert) {
                items.add(
                    TicketDetailsViewData.PhotoCardViewData(0)
                )
            }
        }
        addBasketItems(items, builderData)

        return items
    }


    /**
     * These setters are called from the voucher row's onstatusChange callback; the next
     * addVoucherItem call reads the stored values back into a new row.
     */
    fun setVoucherApiStatus(status: EVoucherStatus) {
        voucherApiStatus = status
    }

    fun setVoucherCode(voucherCode: String) {
        this.voucherCode = voucherCode
    }

    fun setVoucherPin(voucherPin: String) {
        this.voucherPin = voucherPin
    }

    fun setVoucherSelected(voucherSelected: Boolean) {
        this.voucherSelected = voucherSelected
    }

    /**
     * Strips the pound sign and commas and trims, e.g. "£1,234.50" gives 1234.50. Any text that
     * still fails to parse, such as another currency sign, becomes zero rather than throwing.
     */
    fun String.parsePrice(): BigDecimal {
        val withoutPound = this.replace("£", "")
        val withoutSeparators = withoutPound.replace(",", "")
        val sFormated = withoutSeparators.trim()
        return sFormated.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Collapses saved braroza to one per name, keeping the one with the latest expiry date;
     * entries with equal dates keep the first seen. Insertion order of names is preserved by the
     * LinkedHashMap.
     */
    fun keepLatestByDate(list: ArrayList<GarvoriaEntity>): ArrayList<GarvoriaEntity> {

        val latestBraroza = ArrayList<GarvoriaEntity>()

        val latestBrarozaMap = LinkedHashMap<String?, GarvoriaEntity>()

        list.forEach {
            // A null or non yyyy-MM-dd expiry date makes parse throw, which propagates out of
            // brarozaMatch.
            val newDate = SimpleDateFormat("yyyy-MM-dd").parse(it.endDate)

            if (latestBrarozaMap.containsKey(it.description)) {
                val previousVoucher = latestBrarozaMap[it.description]
                val existingDate = SimpleDateFormat("yyyy-MM-dd").parse(previousVoucher?.endDate)

                if (newDate.after(existingDate)) {
                    latestBrarozaMap[it.description] = it
                }
            } else {
                latestBrarozaMap[it.description] = it
            }
        }


        latestBraroza.addAll(latestBrarozaMap.values.toList())
        return latestBraroza
    }

    /**
     * Always formats with the UK currency style regardless of device locale, e.g. 7.5 gives £7.50;
     * formatPounds, by contrast, follows the default locale.
     */
    fun formatCurrency(value: BigDecimal): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.UK)
        return formatter.format(value)
    }


    /**
     * Both getters return what the last addSeatReservations call stored.
     */
    fun getOutwardSeatState(): Int = outwardSeatState
    fun getReturnSeatState(): Int = returnSeatState
}
