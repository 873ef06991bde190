package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.booking.model3.CoachList
import com.selridex.app.provider.model.toFareClassType
import account.AccountService
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account2.AddAddressRequest
import app.account3.DeleteAddressRequest
import app.booking.model.AddVoucherRequest
import app.booking.model.CancelBookingRequest
import app.booking.model.UpdateBookingRequest
import app.checkout.CheckoutRequest
import app.checkout.CheckoutResponse
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.profile.UpdateAddressRequest
import app.rail.net.FirstGroupApi2
import app.review.analytics.AnalyticsTracker
import app.reviewyourorder.EVoucherStatus
import app.reviewyourorder.ReviewOrderBuilder
import app.reviewyourorder.ReviewOrderConfig
import app.reviewyourorder2.OrderSelection
import app.reviewyourorder2.ReviewAndPayPresenter
import app.ticketdetails.TicketDetailsViewData
import app.util3.CrashReporter
import auth.UserSession
import com.selridex.app.App
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoCodeHelperClass
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoStatus
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import journey.BasketTracking
import order.OrderService
import payment.BasketPaymentRepository
import payment.PaymentActions
import payment.card.CardData
import payment.nonce.PaymentNonceRequest
import rail.booking.BasketResult
import retrofit2.Response
import rail.booking.RetrieveBookingRequest
import ui.list.ExpandableGroup
import java.util.UUID

/**
 * Presenter of the review-and-pay screens: loads the basket, runs the address, voucher, booking
 * and checkout calls, and hands each answer to the attached [ReviewYourOrderView].
 */
class ReviewYourOrderPresenter(
    private val api: FirstGroupApi2,
    private val orderService: OrderService,
    private val analytics: AnalyticsTracker,
    private val basketTracking: BasketTracking,
    private val userSession: UserSession,
    private val preferencesManager: PreferencesManager,
    private val context: Context,
    private val resources: ResourceProvider,
    private val paymentActions: PaymentActions,
    private val flavourProvider: FlavourProvider,
    private val config: ReviewOrderConfig,
    val adapterDataBuilderNew: ReviewOrderBuilder,
    private val crashReporter: CrashReporter
) : ReviewAndPayPresenter, BasketPaymentRepository.PaymentDelegate {

    @JvmField
    var accountService: AccountService? = null

    private var attachedView: ReviewYourOrderView? = null
    val view: ReviewYourOrderView? get() = attachedView

    private val disposables = CompositeDisposable()

    var basketResult: BasketResult? = null
    var journeyType: String? = null
    var paymentMethod: PaymentMethod? = null
    var outboundFare: Fare? = null
    var inboundFare: Fare? = null
    var isChangeOutwardSelected = false
    var isChangeReturnSelected = false
    var isReturnOfTwoSingles = false
    var voucherApplied = false
    val isLoggedIn: Boolean get() = !userSession.userContext.isNullOrEmpty()
    var promoCodeHelper = PromoCodeHelperClass(PromoStatus.NONE, "", "")

    private var paymentInProgress = false
    private var paymentEnabled = true
    private var state: ReviewYourOrderState? = null
    private var selection: OrderSelection? = null
    private var fareData: FareData? = null
    private var messages: BasketMessages? = null
    private var groups: List<ExpandableGroup> = emptyList()
    private var selectedCard: PaymentCardModel? = null

    override fun setView(view: ReviewYourOrderView?) {
        attachedView = view
    }

    /** Runs [call] off the main thread and hands its answer to [onResult] on the main thread. */
    private fun <T : Any> call(call: Observable<T>, onResult: (T) -> Unit, onError: (Throwable) -> Unit = ::onCallFailed) {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { onError(it) }))
    }

    private fun onCallFailed(e: Throwable) {
        crashReporter.report(e)
        view?.showLoadingOverlay(false)
        view?.showError()
    }

    override fun addAddress(request: AddAddressRequest) {
        view?.showLoadingOverlay(true)
        call(paymentActions.addAddress(request, UUID.randomUUID().toString()), {
            view?.showLoadingOverlay(false)
            val addresses = it.body()?.data?.addresses
            if (it.isSuccessful && addresses != null) view?.savedAddressAdded(addresses) else view?.showError()
        })
    }

    override fun updateAddress(request: UpdateAddressRequest) {
        view?.showLoadingOverlay(true)
        call(paymentActions.updateAddress(request, UUID.randomUUID().toString()), {
            view?.showLoadingOverlay(false)
            val addresses = it.body()?.data?.addresses
            if (it.isSuccessful && addresses != null) view?.savedAddressUpdated(addresses) else view?.showError()
        })
    }

    override fun deleteAddress(request: DeleteAddressRequest) {
        view?.showLoadingOverlay(true)
        call(paymentActions.deleteAddress(request, UUID.randomUUID().toString()), {
            view?.showLoadingOverlay(false)
            val addresses = it.body()?.data?.addresses
            if (it.isSuccessful && addresses != null) view?.savedAddressDeleted(addresses) else view?.showError()
        })
    }

    override fun cancelBooking(request: CancelBookingRequest) {
        call(orderService.cancelBooking(request), { response ->
            response.body()?.let { view?.cancelBookingResponse(it) } ?: view?.showError()
        })
    }

    override fun removeBooking(request: CancelBookingRequest) {
        clearState()
        cancelBooking(request)
    }

    override fun retrieveBooking(requestHolder: RetrieveBookingRequest) {
        view?.showLoading(true)
        call(api.retrieveBookingDetails(requestHolder), { result ->
            view?.showLoading(false)
            val basket = result.data?.basketResult
            basketResult = basket
            if (basket != null) view?.retrieveBookingResponse(basket) else view?.showError()
        }, {
            view?.showLoading(false)
            onCallFailed(it)
        })
    }

    override fun loadBooking(request: RetrieveBookingRequest) = retrieveBooking(request)

    override fun addVoucher(request: AddVoucherRequest, action: (EVoucherStatus) -> Unit) {
        call(orderService.addVoucher(userSession.userContext, request),
            AddVoucherResponseHandler(action, this), AddVoucherErrorHandler(action, this))
    }

    override fun sendNonce(paymentNonceRequest: PaymentNonceRequest) {
        call(paymentActions.createPaymentNonce(paymentNonceRequest), {
            val nonce = it.body()?.data?.nonce
            if (it.isSuccessful && nonce != null) view?.onCreatePaymentNonceResponse(nonce) else view?.showStandardPaymentError()
        })
    }

    override fun checkout(request: CheckoutRequest) {
        if (paymentInProgress) return
        setPaymentInProgress(true)
        call(orderService.checkout(request, userSession.userContext), {
            setPaymentInProgress(false)
            view?.checkoutResponse(it)
        }, {
            setPaymentInProgress(false)
            analytics.trackCreditCardFailure()
            view?.checkoutResponseFail(it.message ?: "")
        })
    }

    fun submitCheckout(request: CheckoutRequest) = checkout(request)

    fun setPaymentInProgress(inProgress: Boolean) {
        paymentInProgress = inProgress
    }

    override fun isCheckoutEnabled(): Boolean = paymentEnabled && !paymentInProgress

    override fun updateBooking(request: UpdateBookingRequest, toExchange: Boolean) {
        view?.showLoadingOverlay(true)
        call(orderService.updateBooking(userSession.userContext, request), { response ->
            view?.showLoadingOverlay(false)
            response.body()?.let { view?.updateBookingResponse(it) } ?: view?.showError()
        })
    }

    override fun clearState() {
        basketResult = null
        voucherApplied = false
        promoCodeHelper = PromoCodeHelperClass(PromoStatus.NONE, "", "")
        clearPayment()
    }

    override fun clearPayment() {
        paymentInProgress = false
        selectedCard = null
    }

    override fun reload() {
        view?.callRetrieveApi()
    }

    fun refreshBasketSummary() = reload()

    override fun refreshView() = reload()

    override fun onSelectVoucher() {
        view?.onSelectVoucher()
    }

    override fun onLoginRequired() {
        analytics.trackSignInClick()
        view?.navigateToLogin()
    }

    override fun showTravelcards() {
        analytics.trackTravelcardChange()
        reload()
    }

    override fun onConfirm() {
        analytics.trackCreditCardSelected()
        view?.navigateToPaymentCardsFragment()
    }

    override fun isReady(): Boolean = view != null && basketResult != null

    override fun render(state: ReviewYourOrderState) {
        this.state = state
        reload()
    }

    override fun onReturn() {
        view?.showToolbar(true)
    }

    override fun onVellaTiaRemoveClicked() {
        analytics.trackVellaTiaChange()
        reload()
    }

    override fun onCaltaRenRemoveClicked() {
        analytics.trackCaltaRenChange()
        reload()
    }

    override fun onTravelcardRemoveClicked() {
        analytics.trackTravelcardChange()
        reload()
    }

    /** A leg's seat row opens the seat map of the leg's train in the class of the trip's fare. */
    override fun showJourney(token: TicketDetailsViewData.JourneyDescriptionViewData) {
        analytics.trackTicketDetailsClick()
        val journey = basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.journeyList?.firstOrNull() ?: return
        val detail = listOfNotNull(journey.outwardDetail, journey.returnDetail)
            .firstOrNull { it.legs.getOrNull(token.legIndex ?: 0)?.departureLocation == token.departureLocation } ?: return
        view?.navigateToCalreNia(CoachList(serviceId = detail.legs[token.legIndex ?: 0].legId), token.legIndex ?: 0, token, detail.classType.toFareClassType())
    }

    override fun setEnabled(enabled: Boolean) = setPaymentEnabled(enabled)

    override fun setButtonEnabled(enabled: Boolean) = setPaymentEnabled(enabled)

    override fun setPaymentEnabled(status: Boolean) {
        paymentEnabled = status
    }

    override fun loadPaymentOptions() = fetchSavedCards()

    /** The saved cards of the account; a card's token is its agreement id, its row shows its type, last digits, expiry and holder. */
    override fun fetchSavedCards() {
        call(paymentActions.paymentCards.toObservable(), { response ->
            val cards = response.data?.paymentCards.orEmpty().map { CardData(token = it.agreementId, lastFourDigits = it.cardNumber, cardType = it.cardType,
                expirationMonth = it.expirationMonth, expirationYear = it.expirationYear, name = it.name) }
            view?.onSavedCardsRetrieve(cards.toMutableList())
        })
    }

    /** The signed-in customer's e-vouchers with their values left (BackendApi's Vouchers/vouchers), for review-and-pay to list. */
    override fun getVouchers() {
        if (isLoggedIn) call(App.instance.appComponent.backendApi().getVouchers(userSession.userContext), { view?.getVoucherApiResponse(it.body()?.data ?: arrayListOf()) })
    }

    override fun clearErrors() {
        promoCodeHelper.errorMessage = ""
    }

    override fun onCancel() {
        analytics.trackCreditCardCancelled()
        clearPayment()
        view?.showPaymentCancelled()
    }

    override fun setSelection(selection: OrderSelection) {
        this.selection = selection
    }

    override fun showFareData(fareData: FareData) {
        this.fareData = fareData
        reload()
    }

    override fun showMessages(messages: BasketMessages) {
        this.messages = messages
        reload()
    }

    override fun showGroups(groups: List<ExpandableGroup>) {
        this.groups = groups
        reload()
    }

    override fun showPaymentMethods() {
        view?.navigateToPaymentCardsFragment()
    }

    override fun isWaiting(): Boolean = paymentInProgress

    override fun onPaymentCardSelected(card: PaymentCardModel) {
        selectedCard = card
        analytics.trackCreditCardSelected()
    }

    override fun showProgress() {
        view?.showLoading(true)
    }

    override fun hideProgress() {
        view?.showLoading(false)
    }

    /**
     * Makes a payment nonce for the card token at [nonceUrl] and posts (nonce, true) to [result],
     * or ("", false) when there is no amount to pay or the nonce is refused.
     */
    override fun submitCard(totalAmount: Int?, nonceUrl: String, sessionPrefs: SessionPrefs,
                            result: MutableLiveData<Pair<String, Boolean>>, description: String, expiry: String,
                            savePayment: Boolean) {
        if (totalAmount == null || totalAmount <= 0) {
            result.postValue("" to false)
            return
        }
        setPaymentInProgress(true)
        call(paymentActions.createPaymentNonce(PaymentNonceRequest(nonceUrl)), {
            setPaymentInProgress(false)
            val nonce = it.body()?.data?.nonce
            result.postValue(if (it.isSuccessful && nonce != null) nonce to true else "" to false)
        }, {
            setPaymentInProgress(false)
            result.postValue("" to false)
            refreshBasketSummary()
        })
    }

    override fun submitCardDetails(nonceUrl: String, sessionPrefs: SessionPrefs, description: String, expiry: String,
                                   savePayment: Boolean, reference: String) {
        sendNonce(PaymentNonceRequest(nonceUrl))
    }

    override fun hideDialogs() {
        view?.showLoadingOverlay(false)
        view?.showLoading(false)
    }

    override fun showService(service: TicketService) {
        analytics.trackServiceSummaryClick()
        view?.navigateToServiceInfoActivity(service)
    }

    override fun showNoNetwork() {
        view?.showError()
    }

    /** Asks the payment provider's client token for the account; the screen pays with it (onNonceReceived). */
    override fun startPayment() {
        analytics.trackCreditCardSelected()
        setPaymentEnabled(false)
        paymentActions.authorisePayment(this, userSession.userContext.orEmpty())
    }

    override fun onNonceReceived(nonce: String) {
        view?.generateTokenForPayment(nonce)
    }

    override fun onPaymentFailed(message: String) {
        setPaymentEnabled(true)
        view?.checkoutResponseFail(message)
    }

    override fun onCheckoutSucceeded(result: Response<CheckoutResponse>) {
        view?.checkoutResponse(result)
    }

    override fun onPurchaseSucceeded(purchaseResult: PurchaseResultModel, paymentType: PaymentType) = reload()

    override fun onPurchaseFailed(throwable: Throwable, basketData: BasketData?, paymentType: PaymentType) = onCallFailed(throwable)

    override fun onBasketInfoLoaded(basketData: BasketData?, paymentType: PaymentType) = reload()

    override fun isPromoRemoved(): Boolean = promoCodeHelper.promoStatus == PromoStatus.PROMOREMOVED

    /** Leaving the screen drops the running calls; a payment under way keeps the user here. */
    fun handleBackPress(): Boolean {
        if (paymentInProgress) return false
        disposables.clear()
        return true
    }

    override fun onBackPressed(): Boolean = handleBackPress()

    override fun hasOptionsMenu(): Boolean = !paymentInProgress

    /** Whether the basket is still to be paid for and sent, so its buttons stay enabled. */
    fun isDeliveryPending(basketData: BasketData?): Boolean = basketData != null && isCheckoutEnabled()
}
