/*
 * Presenter for the refund confirmation screen. When refund data arrives, it stores the data and,
 * outside the direct-refund flavour, hands it to the repository together with the shared store. It
 * then starts a ticket fetch and redraws the header, the journey details and the bottom button.
 * The fetch goes through the booking-lookup use case or the wallet DAO stream, and its results are
 * only logged. The header text, the caption lines and the button depend on the flavour, the
 * nullable `state.automatic` flag and the first selected ticket's delivery method. `state` must be
 * assigned before `onViewReady` or `onRefundDataReceived` runs, because both read it.
 */
package app.refunds.confirmation

import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.rx.SchedulerProvider
import app.wallet.FetchResult
import app.wallet.NetworkDao
import app.wallet.usecase.GetTicketUseCase
import postsales.PostSalesRepository
import pricing.PriceFormatter
import logging.Logger
import com.firstgreatwestern.R
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import analytics.RefundAnalytics
import tracking.EventTracker
import app.styles.BasePresenter
import app.refunds.RefundStore
import app.refunds.showJourneyDetails
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.launch

class RefundConfirmationPresenter(
    private val analytics: RefundAnalytics,
    private val resources: ResourceProvider,
    private val schedulers: SchedulerProvider,
    private val secureStorage: SecureStorageManager,
    private val networkDao: NetworkDao,
    private val flavourProvider: FlavourProvider,
    private val postSalesRepository: PostSalesRepository,
    private val fetchBookingDetailsUseCase: GetTicketUseCase,
) : BasePresenter<RefundConfirmationView>(), KoinComponent, RefundConfirmationContract {

    /** The flow's store (set with the presenter): the tickets refunded and whether the refund was approved at once. */
    lateinit var state: RefundStore

    /**
     * Stays null until onRefundDataReceived. While it is null, close tracking sends an amount of
     * 0.
     */
    private var refundData: BeginRefundData? = null

    override fun attachView(view: RefundConfirmationView) {
        super<BasePresenter>.attachView(view)
    }

    /**
     * The direct-refund flavour sends a plain close event. Other flavours attach the store's
     * automatic flag, which may be null, and the refund amount.
     */
    override fun trackCloseClicked() {
        if (flavourProvider.isDirectRefundFlavour()) {
            analytics.trackClose()
        } else {
            val eligibilityResponse = state.automatic
            analytics.trackCloseWithEligibility(eligibilityResponse, refundData?.amount ?: 0)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // The header is bound first. Then the store is asked to show journey details through three
        // view callbacks, and the outward journey gets only its first and last values, with every
        // other argument null or false.
        bindRefundSummary()
        view?.let { v ->
            state.showJourneyDetails(resources, refundData, v::displayTripSummary,
                { first, last -> v.displayOutwardJourney(first, null, last, null, null, false, null) }, v::displayPriceDetails)
        }
        updateBottomButtonText()
    }

    override fun onRefundDataReceived(refundData: BeginRefundData) {
        // Assigned first because the store filling, bindRefundSummary and showJourneyDetails all
        // read this field.
        this.refundData = refundData
        if (!flavourProvider.isDirectRefundFlavour()) {
            // Runs before onViewReady, so hasTodDelivery and the headline read the store after the
            // repository has been given it.
            postSalesRepository.fillRefundStore(this.refundData, state)
        }
        fetchTickets()
        onViewReady()
    }

    /**
     * Fetches wallet tickets in the range stored with the current wallet.
     * */
    private fun loadWalletTickets() {
        val wallet = secureStorage.wallet
        val walletData = wallet?.toWalletData()

        val attributes = walletData?.attributes

        // Drops any earlier wallet subscription, so a repeated fetch triggered by SuccessResult
        // leaves only the newest stream active.
        disposables.clear()

        // With no stored wallet, both range bounds are passed as null.
        val tickets = networkDao.fetchWalletTickets(attributes?.earliest, attributes?.latest)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

        disposables.add(
            tickets.subscribe(
                { walletResult ->
                    when (walletResult) {
                        is FetchResult.SuccessResult -> {
                            // A non-final success calls fetchTickets again, so fetching repeats
                            // until a final, error or cache result arrives. Each repeat re-checks
                            // the flavour.
                            logMoreTicketsAndRefresh()
                        }
                        is FetchResult.FinalSuccessResult -> {
                            logWalletLoaded(walletResult.value)
                        }
                        is FetchResult.AuthErrorCacheResult -> {
                            logWalletFetchError("Auth Error, Cache Success")
                        }
                        is FetchResult.NetworkErrorCacheResult -> {
                            logWalletFetchError("Network Error, Cache Success")
                        }
                        is FetchResult.AuthErrorResult -> {
                            logWalletFetchError(walletResult.error.message)
                        }
                        is FetchResult.FailureResult -> {
                            logWalletFetchError(walletResult.error.message)
                        }
                    }
                },
                {
                    // The stream's error callback only logs the throwable's message.
                    logWalletFetchError(it.message)
                }
            )
        )
    }

    private fun fetchTickets() {
        if (flavourProvider.isBookingLookupFlavour()) {
            fetchWalletRefundDetails()
        } else {
            loadWalletTickets()
        }
    }

    /**
     * Returns the message text paired with an optional bold part. Example: in the direct flavour
     * with a card payment and cardNumber "4111111111111111", the result is the card-ending message
     * with "1111".
     */
    private fun buildCreditMessage(data: BeginRefundData): Pair<String, String?> {
        // Flavours other than direct refund always show the original-payment-method message,
        // whatever the payment method.
        if (!flavourProvider.isDirectRefundFlavour()) return Pair(
            resources.getString(R.string.refund_confirmation_credited_to_original_payment_method_message),
            null
        )
        // takeLast keeps shorter numbers whole, so "123" stays "123". A null number becomes blank
        // and falls through to the generic message.
        val cardLastFourDigits = data.cardNumber?.takeLast(4) ?: ""
        return when (data.paymentMethod) {
            PaymentType.NETS_PAYPAL.value, PaymentType.PAY_PAL.value -> Pair(
                resources.getString(R.string.refund_confirmation_credited_via_message),
                resources.getString(R.string.refund_confirmation_credited_via_message_bold_paypal)
            )
            PaymentType.GOOGLE_PAY.value -> Pair(
                resources.getString(R.string.refund_confirmation_credited_via_message),
                resources.getString(R.string.refund_confirmation_credited_via_message_bold_googlepay)
            )
            else -> {
                if (!cardLastFourDigits.isBlank()) {
                    Pair(
                        resources.getString(R.string.refund_confirmation_credited_to_card_ending_message),
                        cardLastFourDigits
                    )
                } else {
                    Pair(
                        resources.getString(R.string.refund_confirmation_credited_to_original_payment_method_message),
                        null
                    )
                }
            }
        }
    }

    private fun logWalletFetchError(message: String?) {
        Logger.error("Wallet fetch failed: %s", message)
    }

    private fun logWalletLoaded(data: WalletData?) {
        Logger.debug("All tickets downloaded, fetch complete. $data")
    }

    private fun logMoreTicketsAndRefresh() {
        Logger.debug("More tickets available. Fetching again...")
        fetchTickets()
    }

    /**
     * True only outside the direct flavour, with automatic explicitly false (null does not count),
     * and when the first selected ticket uses TOD delivery. Example: tickets [unselected TOD,
     * selected non-TOD] give false.
     */
    private fun hasTodDelivery() = !flavourProvider.isDirectRefundFlavour() &&
            state.automatic == false &&
            state.tickets.any { it.isSelected } && state.tickets.firstOrNull { it.isSelected }?.deliveryMethod == Delivery.DeliveryMethod.TOD

    /**
     * TOD refunds get the under-review button label, and all other refunds get the normal
     * confirmation label.
     */
    private fun updateBottomButtonText() = view?.setContinueButtonText(
        if (hasTodDelivery()) {
            resources.getString(R.string.refund_under_review_bottom_button_text)
        } else {
            resources.getString(R.string.refund_confirmation_bottom_button_text)
        }
    )

    private fun bindRefundSummary() = EventTracker.letBoth(refundData, view) { refundData, view ->
        val formattedAmount = refundData.amount?.let(PriceFormatter::format) ?: ""

        // The amount-processing headline needs the direct flavour or automatic == true. A null
        // automatic flag shows the under-review text, and a null amount formats as an empty
        // string.
        val sbText =
            if (flavourProvider.isDirectRefundFlavour() || state.automatic == true) resources.getFormattedString(
                R.string.refund_confirmation_amount_processing,
                formattedAmount
            )
            else resources.getString(R.string.refund_under_review)

        // A TOD refund shows one instruction line with no bold part. Otherwise the caption shows
        // the credit message and then the processing-time line.
        val detailsList =
            if (hasTodDelivery()) listOf(
                Pair(resources.getString(R.string.refund_under_review_instruction), null)
            ) else listOf(
                buildCreditMessage(refundData),
                Pair(
                    resources.getString(R.string.refund_confirmation_processing),
                    resources.getString(R.string.refund_confirmation_processing_time)
                )
            )

        // the refund's reference is the token the backend gave it
        view.displayHeader(
            headline = sbText,
            ticketName = refundData.paymentGatewayRequestId.orEmpty(),
            caption = detailsList
        )
    }

    private fun fetchWalletRefundDetails() {
        // Nothing is launched when the view or its coroutine scope is null.
        view?.coroutineScope?.launch {
            val bookingReference = refundData?.bookingReference!!
            val result = fetchBookingDetailsUseCase.loadTicket(bookingReference)
            // The loaded booking is not used. A null error logs a completed load with null data,
            // and any other error logs its message.
            when (val error = result.error) {
                null -> logWalletLoaded(null)
                else -> logWalletFetchError(error.message)
            }
        }
    }

    override fun onBottomButtonClicked() {
        // For TOD refunds, the completion form opens before the close is tracked and the flow
        // finishes.
        if (hasTodDelivery())
            view?.startWebsite(resources.getString(R.string.url_refunds_completion_form))
        trackCloseClicked()
        view?.finishRefund()
    }
}
