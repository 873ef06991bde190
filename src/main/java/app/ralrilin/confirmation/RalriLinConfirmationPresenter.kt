/*
 * Drives the confirmation screen shown after a ticket purchase or change of journey, and tracks
 * whether a direct-fulfilment ticket has reached the wallet. onPurchaseConfirmed stores the
 * purchase state and calls retrieveBooking, which uses the season endpoint for SEASON or FLEXI
 * journeys and the booking-details endpoint otherwise. On a good response the basket is kept in
 * bookingDetails and loadConfirmation builds the confirmation dialog, the call-to-action label and
 * the ticket summary. Wallet polling runs through fetchWallet, which uses coroutines or Rx
 * depending on the flavour. A matching ticket is published through the observable
 * directFulfilmentTicket, and polling stops once attachView's timestamp is more than 15 seconds
 * old. Smartcard load results and card errors become view messages and analytics calls.
 */
package app.ralrilin.confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.reviewyourorder.ReviewOrderConfig
import app.di.factories.AdditionalServicesView
import auth.UserSession
import rail.booking.BasketResult
import rail.booking.RetrieveBookingRequest
import rail.booking.formatPence
import com.firstgreatwestern.R
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.net.models.UserFriendlyException
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.util2.DateUtils2
import app.ticketing.BookingErrorDialog
import dialogs.lastFourChars
import app.dialog.buildErrorMessage
import app.dialog.buildMessageWithCode
import helpers.basketErrorObserver
import helpers.whenBasketAndView
import itso.ItsoSmartcardViewModel
import logging.Logger
import app.ticket.mapping.TicketAttributesMapper
import app.styles.BasePresenter
import app.styles.WebViewManager
import app.rail.net.FirstGroupApi2
import smartcard.SmartcardFragment
import app.rx.DispatcherProvider
import app.rx.SchedulerProvider
import app.smartcard.SmartcardError
import app.smartcard.UiState
import app.wallet.usecase.GetTicketUseCase
import app.wallet.FetchResult
import app.wallet.NetworkDao
import java.util.Calendar
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Takes its collaborators through the constructor. context is nullable, and every booking error
 * dialog and message-with-code built here is skipped or replaced by a plain resource string when
 * it is null.
 */
class RalriLinConfirmationPresenter(
    private val networkManager: FirstGroupApi2,
    private val context: Context?,
    private val analytics: AdditionalServicesView,
    private val resources: ResourceProvider,
    private val schedulers: SchedulerProvider,
    private val secureStorage: SecureStorageManager,
    private val networkDao: NetworkDao,
    private val authDao: UserSession,
    private val flavourProvider: FlavourProvider,
    private val adapterDataBuilder: ReviewOrderConfig,
    private val dispatcherProvider: DispatcherProvider,
    private val fetchBookingDetailsUseCase: GetTicketUseCase,
    private val walletResponseMapper: TicketAttributesMapper,
    private val encryptedPrefs: WebViewManager

    ) : BasePresenter<ReviewOrderView>(), ReviewOrderPresenter, KoinComponent {

    companion object

    /**
     * Holds the basket from the last good retrieveBooking response and stays null until then.
     * Every display path reads it through whenBasketAndView or basketErrorObserver, or null-safe
     * chains.
     */
    private var bookingDetails: BasketResult? = null
    private var paymentMethod: PaymentMethod? = null
    /**
     * Chooses the total-paid versus refund wording and the ITSO "load ticket" call-to-action. It
     * is set in onPurchaseConfirmed.
     */
    private var isPurchaseSucceeded: Boolean = false
    private var basketTicketModel: BasketTicketView.Item? = null
    /**
     * Set on every attachView, this marks the start of the 15-second window in which
     * handleWalletData keeps polling. While it is null, a finished fetch neither retries nor
     * reports a timeout.
     */
    private var lastFetchTimeMillis: Long? = null
    /**
     * Compared against the SEASON and FLEXI param names. That comparison picks the booking
     * endpoint and the dialog and ticket-summary layout.
     */
    private var journeyType: String = ""
    /**
     * Used to match wallet tickets, as the key stored in encryptedPrefs after a smartcard load,
     * and as the ticket passed to openTicket. loadTicket gets "" when it is null.
     */
    private var bookingReference: String? = ""
    /**
     * When true, the ticket name shown is the outward and return ticket types joined by " & ".
     */
    private var isCombinedTicket: Boolean = false
    /**
     * Calls view.showTicket only when the value changes to a new non-null ticket. Assigning the
     * same ticket again, or null, does not notify the view. handleWalletData also treats a
     * non-null value as "found" and stops matching.
     */
    private var directFulfilmentTicket: DirectFulfillmentTicket? by Delegates.observable<DirectFulfillmentTicket?>(null) {
        _, old, new -> if (old != new && new != null) {
            view?.showTicket(new)
    }
  }

    /**
     * Filled only by the coroutine wallet fetch, from the mapped discount tickets of the loaded
     * booking.
     */
    var discountMappedTickets: List<DiscountMappedKMMTicket> = listOf()

    /////////////////////////////////////////////////////////////////////////////
    // UI
    /////////////////////////////////////////////////////////////////////////////
    private fun updateCtaLabel(fulfilmentType: FulfilmentType?, isPurchaseSucceeded: Boolean) {
        // The "load ticket" label with an Idle state appears only for an ITSO smartcard delivery
        // before the purchase has succeeded. Every other case gets the change-of-journey label
        // with an Active state, so onPaymentResult's DIRECT_FULFILMENT and true call always lands
        // in the second branch.
        view?.run {
            if (fulfilmentType == FulfilmentType.ITSO_SMARTCARD && !isPurchaseSucceeded) {
                showJourney(resources.getString(R.string.load_ticket), UiState.Idle)
            } else {
                showJourney(resources.getString(R.string.change_of_journey_cta_button_label), UiState.Active)
            }
        }
    }

    /**
     * Builds the rich text for the booking dialog and shows it with the total paid and the
     * passenger count. The refund text from appendPaymentMethodText is used only when the flavour
     * supports refunds, the purchase succeeded and totalCost is negative. Otherwise the
     * confirmation-email sentence is followed by the login e-mail in bold.
     */
    private fun updateConfirmationView(isGoogleWalletPurchase: Boolean = false, googleWalletPurchase: Double = 0.0, isSeasonOrFlexiTicket: Boolean = false) {
        whenBasketAndView(bookingDetails, view) { basket, view ->

            val builder: SpannableStringBuilder = SpannableStringBuilder()
            // Assigned exactly once in each branch, so it is a val with no initializer.
            val confirmationDetails: SpannableStringBuilder

            if (flavourProvider.supportsRefunds() && isPurchaseSucceeded && basket.details.totalCost < 0) {
                confirmationDetails = appendPaymentMethodText(builder)
            } else {
                confirmationDetails = builder.append(resources.getString(R.string.change_of_journey_confirmation_email))
                val emailSelectedStyle = StyleSpan(Typeface.BOLD)

                // Captured before the e-mail is appended, so the bold span covers only the
                // address. With a null login e-mail nothing is appended and the span has zero
                // length.
                val emailStartIndex = confirmationDetails.length
                if (authDao.loginEmail?.isEmpty() == true || authDao.loginEmail == null) {
                    // the view's e-mail is read here but only the login e-mail is appended
                    view.email
                }

                authDao.loginEmail?.let { confirmationDetails.append(it) }
                confirmationDetails.setSpan(
                    emailSelectedStyle,
                    emailStartIndex,
                    confirmationDetails.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The sum of the basket-level adult and child counts. For example, 2 adults and 1
            // child give 3, which selects the plural form and fills the number in the passengers
            // string.
            val totalPassengers by lazy {
                basket.details.totalNoOfChildren + basket.details.totalNoOfAdults
            }
            val passengerCount: String by lazy {
                resources.getQuantityString(
                    R.plurals.passengers,
                    totalPassengers,
                    totalPassengers
                )
            }

            // For ordinary tickets the second dialog value is the first journey's outward ticket
            // type, or "" when it is absent. Both branches index tripList[0] and journeyList[0]
            // directly, so the basket must hold at least one trip with one journey.
            if (!isSeasonOrFlexiTicket) {
                val totalPaid = formatTotalPaid(basket, isGoogleWalletPurchase, googleWalletPurchase)
                val ticketType: String = basket.details.tripList[0].journeyList[0].outwardDetail?.ticketType ?: ""

                view.showBookingDialog(
                    totalPaid,
                    ticketType,
                    passengerCount,
                    confirmationDetails
                )
            } else {
                // For season and flexi tickets the second dialog value is the first trip's
                // validFromDate, or "" when it is absent.
                val totalPaid = formatTotalPaid(basket, isGoogleWalletPurchase, googleWalletPurchase)
                view.showBookingDialog(
                    totalPaid,
                    basket.details.tripList[0].validFromDate ?: "",
                    passengerCount,
                    confirmationDetails
                )
            }
        }
    }

    /**
     * Despite the name, no request is made here. It derives the ticket-summary values from the
     * stored basket and passes them to view.showTicketDetails. totalTickets is the size of the
     * first trip's braroZa list and counts as 0 when absent. isSmartCardTicket stays false unless
     * an SCT delivery option exists and is selected.
     */
    private fun fetchWalletTickets(isSeasonOrFlexiTicket: Boolean) {
        var isSmartCardTicket = false
        basketErrorObserver(bookingDetails) { basket ->
            val totalTickets: Int? = basket.details.tripList.firstOrNull()?.braroZa?.size
            basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.firstOrNull()?.selected

            // ETK and SCT are delivery option ids. Each flag is true only when an option with that
            // id exists and is the selected (issued) one.
            val hasEtk = basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.any { it.id == "ETK" } == true
            // Only the season or flexi branch passes this on. It is true when any option has id
            // ETK and is selected, whatever its position.
            val etkInProgress = if (hasEtk) {
                basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.find { it.id == "ETK" }?.selected == true
            } else {
                false
            }

            val hasSct = basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.any { it.id == "SCT" } == true
            if (hasSct) {
                isSmartCardTicket = basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.find { it.id == "SCT" }?.selected == true
            }

            if (!isSeasonOrFlexiTicket) {
                val totalPaxCount = getPassengersString(basket.details.totalNoOfAdults, basket.details.totalNoOfChildren, totalTickets ?: 0, resources = resources)
                basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.firstOrNull()?.selected
                // Only the first delivery option is checked. For example, options [SCT, ETK
                // selected] give false here, while etkInProgress is true.
                val isFirstTicketEtkIssued = if (basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.firstOrNull()?.id == "ETK") {
                    basket.details.tripList.firstOrNull()?.deliveryOptions?.deliveryOptions?.firstOrNull()?.selected == true
                } else {
                    false
                }
                view?.let { ticketView ->
                    val ticketDate: String? = basket.details.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.journeyTimeTableList?.departureTime
                    val formatDateTime = DateUtils2.isoToLocalTimeLabel(ticketDate)
                    // Open returns show a fare-expiry weekday range from buildJourneyText. Other
                    // journey types show the time label of the first journey's return departure.
                    val formateDate = if (basket.details.tripList.firstOrNull()?.journeyType.equals(TicketType.OPEN_RETURN.paramName, ignoreCase = true)) {
                        buildJourneyText(basket)
                    } else {
                        DateUtils2.isoToLocalTimeLabel(basket.details.tripList[0].journeyList[0].returnDetail?.journeyTimeTableList?.departureTime)
                    }
                    val journeyType = basket.details.tripList.firstOrNull()?.journeyType
                    val destination = basket.details.tripList.firstOrNull()?.destination
                    // For a combined ticket with outward type A and return type B this gives "A &
                    // B". A missing side appears as "null" inside the template.
                    val ticketName = if (!isCombinedTicket) {
                        basket.details.tripList[0].journeyList[0].outwardDetail?.ticketType
                    } else {
                        "${basket.details.tripList[0].journeyList[0].outwardDetail?.ticketType} & ${basket.details.tripList[0].journeyList[0].returnDetail?.ticketType}"
                    }
                    // The season flag comes from isSeasonOrFlexiTicket, which reads
                    // bookingDetails' outward journeyType. The branch above was chosen from the
                    // stored journeyType string instead.
                    ticketView.showTicketDetails(formatDateTime, formateDate, journeyType, destination, totalPaxCount, ticketName, basket.reference, isSeasonOrFlexiTicket(basket), isFirstTicketEtkIssued, isSmartCardTicket)
                }
            } else {
                // Season and flexi summaries use the first trip's own adult and child counts, not
                // the basket totals. Missing counts become 0.
                val adultCount = basket.details.tripList.firstOrNull()?.noOfAdults ?: 0
                val totalPaxCount = getPassengersString(adultCount, basket.details.tripList.firstOrNull()?.noOfChildren ?: 0, totalTickets ?: 0, resources = resources)
                view?.let { ticketView ->
                    val ticketDate = DateUtils2.isoDateOnlyToWeekday(basket.details.tripList.firstOrNull()?.validFromDate)
                    val validTo = DateUtils2.isoDateOnlyToWeekday(basket.details.tripList?.firstOrNull()?.validTillDate)
                    // Here the two date slots hold the weekday labels of validFromDate and
                    // validTillDate. The raw validFromDate goes in the ticket-name slot, and the
                    // season flag is always true.
                    ticketView.showTicketDetails(ticketDate, validTo, basket.details.tripList.firstOrNull()?.journeyType, basket.details.tripList.firstOrNull()?.destination, totalPaxCount, basket.details.tripList.firstOrNull()?.validFromDate, basket.reference, true, etkInProgress, isSmartCardTicket)
                }
            }
        }
    }

    /**
     * Loads the booking's tickets on a new IO coroutine scope. Any error in the result ends the
     * coroutine silently, with no retry, failure message or refresh reset. On success the discount
     * tickets are stored, and the direct-fulfilment ticket whose bookingReference matches is
     * looked up. If nothing matches, nothing further happens.
     */
    private fun fetchWalletWithCoroutine() {
        CoroutineScope(Dispatchers.IO).launch {
            val networkData = fetchBookingDetailsUseCase.loadTicket(bookingReference ?: "")
            if (networkData.error != null)
                return@launch
            else{
                Logger.info("fetchBookingDetailsUseCase%s", networkData.tickets.toString())
                discountMappedTickets = walletResponseMapper.mapDiscountTickets(networkData.tickets)

                val currentTicket = withContext(dispatcherProvider.io()) {
                    walletResponseMapper.attributesOfResponse(networkData).directFulfillmentTickets?.find { directFulfillmentTicket ->
                        directFulfillmentTicket.bookingReference == bookingReference
                    }
                }

                currentTicket?.let {
                    // Switching to Main is needed because the assignment fires the observable
                    // delegate, which calls view.showTicket, and setRefreshing also touches the
                    // view.
                    withContext(Dispatchers.Main) {
                        directFulfilmentTicket = it
                        view?.setRefreshing(false)
                    }
                }
            }
        }
    }

    /**
     * The Rx wallet fetch asks for tickets between the earliest and latest bounds stored in the
     * secure wallet, which may be null. Clearing disposables first leaves at most one fetch
     * subscription live, but it also disposes anything else held in that set.
     */
    private fun fetchWalletTicket() {
        val attributes = secureStorage.wallet?.toWalletData()?.attributes
        disposables.clear()
        disposables.add(
            networkDao.fetchWalletTickets(attributes?.earliest, attributes?.latest)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    // A partial SuccessResult is handled and then triggers another fetch.
                    // FinalSuccessResult ends the run. Both cache-fallback results are reported as
                    // failures even though cached data arrived.
                    when (it) {
                        is FetchResult.SuccessResult -> onWalletFetchPartial(it.value)
                        is FetchResult.FinalSuccessResult -> onWalletFetchComplete(it.value)
                        is FetchResult.AuthErrorCacheResult -> showWalletFailure("Auth Error, Cache Success")
                        is FetchResult.NetworkErrorCacheResult -> showWalletFailure("Network Error, Cache Success")
                        is FetchResult.AuthErrorResult -> showWalletFailure(it.error.message)
                        is FetchResult.FailureResult -> showWalletFailure(it.error.message)
                    }
                }) {
                    // Stream errors take the same failure path as the failure results above.
                    showWalletFailure(it.message)
                }
        )
    }

    /**
     * A succeeded purchase takes priority over the Google Wallet flag. The Google Wallet amount is
     * formatted as a Double with formatPence, while the basket cost is formatted with the Int
     * formatPence.
     */
    private fun formatTotalPaid(basket: BasketResult, isGoogleWalletPurchase: Boolean, googleWalletPurchase: Double): String = when {
        isPurchaseSucceeded -> formatTotalPaidSuccess(basket)
        !isGoogleWalletPurchase -> resources.getFormattedString(R.string.order_confirmation_total_paid, basket.details.totalCost.formatPence())
        else -> resources.getFormattedString(R.string.order_confirmation_total_paid, googleWalletPurchase.formatPence())
    }

    /**
     * Refunds show the absolute value. For example, -1250 on a refund-capable flavour formats 1250
     * with the refund-processing string. A positive cost shows the total paid from bookingDetails.
     * Zero, or a negative cost on a flavour without refunds, shows the no-charge text.
     */
    private fun formatTotalPaidSuccess(basket: BasketResult): String{
        val openReturnTotalCost = bookingDetails?.details?.totalCost
        return when {
            flavourProvider.supportsRefunds() && basket.details.totalCost < 0 -> resources.getFormattedString(R.string.order_confirmation_refund_processing, abs(basket.details.totalCost).formatPence())
            basket.details.totalCost > 0 -> resources.getFormattedString(R.string.order_confirmation_total_paid, openReturnTotalCost?.formatPence())
            else -> resources.getString(R.string.change_of_journey_confirmation_cost_no_charge)
        }
    }

    /**
     * Acts only for a direct-fulfilment basket with no ticket found yet. A wallet ticket matching
     * the booking reference is accepted once it has both a smartcard number and a reference. A
     * matching ticket that is not ready triggers a retry only after a completed fetch. If no
     * ticket matches at all, nothing happens, even on completion.
     */
    private fun handleWalletData(walletData: WalletData, isCompleted: Boolean) {
        if (this.basketTicketModel?.data?.selectedDeliveryOptionType == FulfilmentType.DIRECT_FULFILMENT && directFulfilmentTicket == null) {
            walletData.attributes?.directFulfillmentTickets?.find { tickets ->
                tickets.getBookingReference(flavourProvider.supportsRefunds()) == bookingDetails?.reference.toString()
            }?.let { smartCardTicket ->
                if (smartCardTicket.smartcardNumber != null && smartCardTicket.smartcardReference != null) {
                    directFulfilmentTicket = smartCardTicket
                    view?.setRefreshing(false)
                } else if (isCompleted) {
                    // With an attach at t=0, a completed fetch at t=9000 refetches, since 15000 >
                    // 9000. At t=16000 it reports a timeout.
                    val timeout = lastFetchTimeMillis?.plus(15000)
                    val now = Calendar.getInstance().timeInMillis
                    if (timeout != null) {
                        if (timeout > now) {
                            fetchWallet()
                        } else {
                            showWalletFailure("Wallet Fetch Timeout")
                        }
                    }
                }
            }
        }
    }

    /**
     * The flavour decides which of the two fetch implementations runs. Both route results back
     * into handleWalletData or a failure message, except the coroutine path, which assigns the
     * ticket directly.
     */
    private fun fetchWallet() {
        if (flavourProvider.useCoroutineWalletFetch()) {
            fetchWalletWithCoroutine()
        } else {
            fetchWalletTicket()
        }
    }

    /**
     * Appends the refund destination by payment method: the PayPal text for NETS_PAYPAL or
     * PAY_PAL, the Google Pay text, the known-card text with the last four digits, or the
     * unknown-card text. It always ends with the bold 28-days sentence and returns the same
     * builder.
     */
    private fun appendPaymentMethodText(builder: SpannableStringBuilder): SpannableStringBuilder {
        val paymentType = paymentMethod?.id
        if (paymentType == PaymentType.NETS_PAYPAL.value || paymentType == PaymentType.PAY_PAL.value) {
            builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_paypal))
        } else if (paymentType == PaymentType.GOOGLE_PAY.value) {
            builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_google_pay))
        } else {
            // takeLast(4) of a card number ending "…5678" gives "5678". A null card or number
            // gives "", which selects the unknown-card text.
            val lastFourDigits = paymentMethod?.defaultPaymentCard?.cardNumber?.takeLast(4).orEmpty()
            if (lastFourDigits.isNotBlank()) {
                builder.append(resources.getFormattedString(R.string.change_of_journey_confirmation_refund_known_card, lastFourDigits))
                val index = builder.indexOf(lastFourDigits, ignoreCase = true)
                val lastFourDigitSelectedStyle = StyleSpan(Typeface.BOLD)
                val lastFourDigitsIndexStart = builder.length
                builder.replace(index, index + lastFourDigits.length, lastFourDigits)
                builder.setSpan(
                    lastFourDigitSelectedStyle,
                    lastFourDigitsIndexStart,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_unknown_card))
            }
        }
        // indexStart is read before the append so the bold span covers exactly the 28-days
        // sentence.
        val selectedStyle = StyleSpan(Typeface.BOLD)
        val indexStart = builder.length
        builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_28_days))
        builder.setSpan(selectedStyle, indexStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Compares the fulfilment type name of the selected basket delivery option. The answer is
     * false when the delivery or option is missing.
     */
    private fun isDirectFulfilmentBasket(purchasedTicket: BasketTicketView.Item): Boolean =
        purchasedTicket.data.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName == FulfilmentType.DIRECT_FULFILMENT

    /**
     * Turns the outward and return fare expiry dates, both read from the outward detail, into
     * weekday labels. Equal labels give one label, different ones give "outward to return", and a
     * missing or empty label gives null.
     */
    private fun buildJourneyText(basket: BasketResult): String? {

        val outwardFareStartDate: String = basket.details.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.outwardFareExpDate ?: ""
        val outwardStartDayOfWeek = DateUtils2.isoDateOnlyToWeekday(outwardFareStartDate)

        val returnFareStartDate: String = basket.details.tripList.firstOrNull()?.journeyList?.firstOrNull()?.outwardDetail?.returnFareExpDate ?: ""

        val returnStartDayOfWeek = DateUtils2.isoDateOnlyToWeekday(returnFareStartDate)

        return when {
            !outwardStartDayOfWeek.isNullOrEmpty() && !returnStartDayOfWeek.isNullOrEmpty() -> {
                when (outwardStartDayOfWeek == returnStartDayOfWeek) {
                    true -> "$outwardStartDayOfWeek"
                    false -> "$outwardStartDayOfWeek to $returnStartDayOfWeek"
                }
            }
            else -> null
        }
    }

    /**
     * Logs the message, calls the analytics navigateBack, stops the refresh indicator and shows
     * the auto-wallet error. It resets the call-to-action to the Active change-of-journey label so
     * the user can continue.
     */
    private fun showWalletFailure(message: String?) {
        Logger.error("Wallet fetch failed: %s", message)
        analytics.navigateBack()
        view?.run {
            setRefreshing(false)
            showPaymentResult(
                resources.getString(R.string.error_message_auto_wallet_population_title),
                resources.getString(R.string.error_message_auto_wallet_population_message)
            )
            showJourney(resources.getString(R.string.change_of_journey_cta_button_label), UiState.Active)
        }
    }

    /**
     * A completed fetch hides the loading state before the final handleWalletData pass. That pass
     * is the only one that may retry or time out.
     */
    private fun onWalletFetchComplete(walletData: WalletData) {
        Logger.info("All tickets downloaded. Fetch complete!")
        analytics.hideLoading()
        handleWalletData(walletData, isCompleted = true)
    }

    /**
     * A partial result is checked for a ready ticket, and then another fetch starts straight away.
     */
    private fun onWalletFetchPartial(walletData: WalletData) {
        Logger.info("More tickets available. Fetching again...")
        handleWalletData(walletData, isCompleted = false)
        fetchWallet()
    }

    /**
     * The basket parameter is not read; the first outward journeyType of bookingDetails is. The
     * result is true only for the SEASON or FLEXI param name. A null bookingDetails compares
     * unequal to both and gives false.
     */
    private fun isSeasonOrFlexiTicket(basket: BasketResult): Boolean {
        var bool = true
        if (bookingDetails?.details?.tripList?.get(0)?.journeyList?.get(0)?.outwardDetail?.journeyType != TicketType.SEASON.paramName
            && bookingDetails?.details?.tripList?.get(0)?.journeyList?.get(0)?.outwardDetail?.journeyType != TicketType.FLEXI.paramName) {
            bool = false
        }
        return bool
    }

    /////////////////////////////////////////////////////////////////////////////
    // API Calls
    /////////////////////////////////////////////////////////////////////////////
    @SuppressLint("CheckResult", "LogNotTimber")
    fun retrieveBooking(retrieveBookingRequest: RetrieveBookingRequest, PageId: String, isApiCallForSeasonAndFlexi: Boolean) {

        // The SEASON/FLEXI flag chooses the endpoint, and both responses are handled alike. A
        // transport failure, or an API status that is null or not 200, shows BookingErrorDialog
        // when a context exists. Otherwise the basket is stored and the confirmation is loaded.
        if (isApiCallForSeasonAndFlexi) {
            networkManager.retrieveSeasonBooking(
                retrieveBookingRequest
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe {
                }.subscribe({
                    if (it.isSuccessful) {
                        // A response that is not successful at the transport level shows the
                        // same dialog as a bad API status.
                        if (it.statusCodeApi == null || it.statusCodeApi != 200) {
                            if (context != null) {
                                BookingErrorDialog(context).show()
                            }
                        } else {
                            // The basket must be stored before loadConfirmation, because every
                            // display step reads bookingDetails.
                            this.bookingDetails = it.data?.basketResult
                            println("basketResultaaa===" + bookingDetails)

                            it.data?.basketResult?.let { basketResult ->
                                view?.retrieveBookingResponse(basketResult)
                            }
                            // On this path the view receives the basket before the confirmation is
                            // built. The booking-details path does the reverse.
                            loadConfirmation()
                        }
                    } else if (context != null) {
                        BookingErrorDialog(context).show()
                    }
                }, {
                    // User-friendly errors reach the view. Any other failure shows the booking
                    // error dialog, as a bad status does.
                    if (it is UserFriendlyException) {
                        view?.showError(it)
                    } else if (context != null) {
                        BookingErrorDialog(context).show()
                    }

                })
        } else {
            networkManager.retrieveBookingDetails(
                retrieveBookingRequest
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe {
                }.subscribe({
                    if (it.isSuccessful) {
                        // Because the context check is part of this condition, a bad status with a
                        // null context goes to the else branch and is treated as a good response.
                        if ((it.statusCodeApi == null || it.statusCodeApi != 200) && context != null) {
                            BookingErrorDialog(context).show()
                        } else {
                            this.bookingDetails = it.data?.basketResult
                            println("basketResultaaa===" + bookingDetails)
                            loadConfirmation()
                            it.data?.basketResult?.let { basketResult ->
                                view?.retrieveBookingResponse(basketResult)
                            }
                        }
                    } else if (context != null) {
                        BookingErrorDialog(context).show()
                    }
                }, {
                    // User-friendly errors reach the view. Other failures show the booking error
                    // dialog when a context exists.
                    if (it is UserFriendlyException) {
                        view?.showError(it)
                    } else if (context != null) {
                        BookingErrorDialog(context).show()
                    }
                })
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Contract
    /////////////////////////////////////////////////////////////////////////////
    override fun attachView(view: ReviewOrderView) {
        // The base presenter attaches the view before the screen is tracked. The fetch timestamp
        // is then reset so the wallet polling window starts at this attach.
        super<BasePresenter>.attachView(view)
        trackScreen()
        basketTicketModel?.let { isDirectFulfilmentBasket(it) }
        lastFetchTimeMillis = Calendar.getInstance().timeInMillis
    }

    /**
     * Starts a wallet fetch whenever the presenter is stopped.
     */
    override fun onStop() {
        fetchWallet()
    }

    /**
     * Refreshes through the analytics object and hides any progress shown by the view.
     */
    override fun onStart() {
        analytics.refresh()
        view?.hideProgress()
    }

    override fun trackScreen() {
        analytics.trackScreen()
    }

    /**
     * Opens the ticket for the stored booking reference, which may be null, after the analytics
     * showError call.
     */
    override fun onBackPressed() {
        analytics.showError()
        view?.openTicket(bookingReference)
    }

    /**
     * Stores every argument first, because the success callback of retrieveBooking calls
     * loadConfirmation, which reads these fields. The endpoint choice uses the same SEASON/FLEXI
     * test as loadConfirmation.
     */
    override fun onPurchaseConfirmed(
        retrieveBookingRequest: RetrieveBookingRequest,
        paymentMethod: PaymentMethod?,
        basketTicketModel: BasketTicketView.Item?,
        purchaseResult: PurchaseResultModel?,
        isPurchaseSucceeded: Boolean,
        journeyType: String,
        ticketReference: String?,
        isCombinedTicket: Boolean
    ) {
        this.paymentMethod = paymentMethod
        this.basketTicketModel = basketTicketModel
        this.bookingDetails = bookingDetails
        this.isPurchaseSucceeded = isPurchaseSucceeded
        this.journeyType = journeyType
        this.bookingReference = ticketReference
        this.isCombinedTicket = isCombinedTicket

        val isApiCallForSeasonAndFlexi = (journeyType == TicketType.SEASON.paramName) || (journeyType == TicketType.FLEXI.paramName)
        retrieveBooking(retrieveBookingRequest,"2",isApiCallForSeasonAndFlexi)
    }

    /**
     * Maps each smartcard error to a title, message, retry flag and analytics error. General and
     * incorrect-card errors allow a retry, while blocked, full and expired cards do not. Any other
     * value leaves everything null and non-retryable but still reaches analytics and the view.
     */
    override fun onTicketSelected(error: SmartcardFragment.SmartcardError, ticket: DirectFulfillmentTicket?) {
        var title: String? = null
        var errorDetailMessage: String? = null
        var canRetry = false
        var uiError: SmartcardError? = null

        when (error) {
            SmartcardFragment.SmartcardError.ERROR_GENERAL -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_title)
                errorDetailMessage = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                uiError = SmartcardError.GENERAL
                canRetry = true
            }
            SmartcardFragment.SmartcardError.ERROR_BLOCKED -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_title)
                errorDetailMessage = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_smartcard_message)
                uiError = SmartcardError.BLOCKED
                canRetry = false
            }
            SmartcardFragment.SmartcardError.ERROR_LIMIT -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_title)
                errorDetailMessage = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_message)
                uiError = SmartcardError.FULL
                canRetry = false
            }
            SmartcardFragment.SmartcardError.ERROR_INCORRECT_SMARTCARD -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_title)
                // Includes the last characters of the ticket's smartcard number, or "" when there
                // is no ticket or number.
                errorDetailMessage = resources.getFormattedString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_message, ticket?.smartcardNumber?.lastFourChars() ?: "")
                uiError = SmartcardError.INCORRECT_SMARTCARD
                canRetry = true
            }
            SmartcardFragment.SmartcardError.ERROR_EXPIRED -> {
                title = resources.getString(R.string.load_to_smartcard_error_expired_title)
                errorDetailMessage = resources.getString(R.string.load_to_smartcard_error_expired_smartcard_message)
                uiError = SmartcardError.EXPIRED
                canRetry = false
            }
            else -> {}
        }

        analytics.showBasket(uiError)
        view?.showMessage(title, errorDetailMessage, canRetry)
    }

    /**
     * Success records the booking reference as true in encryptedPrefs, with an empty key when the
     * reference is null. It then shows loading, switches the call-to-action to Active and starts
     * wallet polling for the loaded ticket. Each error result reports a smartcard error to
     * analytics and shows a message.
     */
    override fun onPaymentResult(result: ItsoSmartcardViewModel.Result) {

        when (result) {
            is ItsoSmartcardViewModel.Result.Success -> {
                encryptedPrefs.putBoolean(bookingReference.orEmpty(), true)
                analytics.showLoading()
                updateCtaLabel(FulfilmentType.DIRECT_FULFILMENT, isPurchaseSucceeded = true)
                fetchWallet()
            }
            is ItsoSmartcardViewModel.Result.MovedEarly -> {
                analytics.showBasket(SmartcardError.MOVED_EARLY)
                view?.run {
                    val title = resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_title)
                    // The moved-early message carries the ERROR_CM_NOT_PRESENT code and allows a
                    // retry. Without a context it falls back to the plain connecting message.
                    val message = context?.buildMessageWithCode("ERROR_CM_NOT_PRESENT",
                        resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_smartcard_message))
                        ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                    showMessage(title, message, true)
                }
            }
            is ItsoSmartcardViewModel.Result.Error -> {
                analytics.showBasket(SmartcardError.GENERAL)
                view?.run {
                    val title = resources.getString(R.string.order_info_load_to_smartcard_error_loading_title)
                    // A null message, a null context or any exception from buildErrorMessage all
                    // fall back to the connecting message, so the view always gets text.
                    val message = try {
                        result.message?.let { context?.buildErrorMessage(it) ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message) }
                            ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                    } catch (e: Throwable) {
                        resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                    }
                    showMessage(title, message, false)
                }
            }
            is ItsoSmartcardViewModel.Result.Failure -> {
                analytics.showBasket(SmartcardError.GENERAL)
                view?.run {
                    val title = resources.getString(R.string.order_info_load_to_smartcard_error_loading_title)
                    val message = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                    showMessage(title, message, false)
                }
            }
        }
    }

    /**
     * Runs after a good booking response. The season or flexi case is decided from the stored
     * journeyType, not from the basket. The dialog, call-to-action and ticket summary are then
     * refreshed from bookingDetails in that order.
     */
    override fun loadConfirmation() {
        super.loadConfirmation()

        val isSeasonOrFlexiTicket = (journeyType == TicketType.SEASON.paramName) || (journeyType == TicketType.FLEXI.paramName)
        updateConfirmationView(isSeasonOrFlexiTicket = isSeasonOrFlexiTicket)
        updateCtaLabel(basketTicketModel?.data?.selectedDeliveryOptionType, isPurchaseSucceeded)

        fetchWalletTickets(isSeasonOrFlexiTicket)
    }
}
