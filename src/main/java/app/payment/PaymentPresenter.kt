/*
 * Drives the payment step of the order review screen and acts as the payment repository's
 * delegate. submitPurchase stores the request that later steps read: terms acceptance starts a
 * payment with it, back press and card enrolment open the payment web view with it. The
 * paymentInProgress flag is shared with the card fetch and with the reset step, and it decides who
 * hides the loading indicator. Repository callbacks for basket info and purchase failure both end
 * in the same reset.
 */
package app.payment

import android.content.Context
import cards.CardRepository
import app.checkout.CheckoutResponse
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.findPaymentTypeByValue
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.failuresToException
import logging.Logger
import payment.PaymentActions
import payment.BasketPaymentRepository.PaymentDelegate
import retrofit2.Response
import app.rx.SchedulerProvider
import app.notice.NoticeView

class PaymentPresenter(
    private val schedulers: SchedulerProvider,
    private val analytics: NoticeView,
    mPreferencesManager: PreferencesManager,
    private val paymentRepository: PaymentActions,
    private val cardRepository: CardRepository?,
    private val context: Context?
) :
    ReviewOrderPresenter(),
    PaymentDelegate {

    /**
     * Stays null until submitPurchase runs. While it is null, back press and a successful
     * enrolment open no web view, and terms acceptance in states 2, 4 and 5 only resets.
     */
    var purchaseRequest: PurchaseRequestModel? = null
        private set

    /**
     * Becomes true when onTermsAccepted hands the payment to the repository, and false again only
     * in resetPaymentState.
     */
    private var paymentInProgress = false

    val isPaymentInProgress get() = paymentInProgress

    private val preferencesManager = mPreferencesManager

    override fun attachView(view: ReviewOrderView) {
        super.attachView(view)
        trackPaymentScreen()
    }

    override fun onCheckoutSucceeded(checkoutResponse: Response<CheckoutResponse>) {
        //no-op
    }

    /**
     * If the card fetch fails, the terms dialog is shown instead of the card list.
     */
    override fun onPayClicked() {
        disposables.add(
            paymentRepository.getPaymentCards()
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { view?.showLoading(true) }
                .subscribe(
                    {
                        it.data?.let { card ->
                            view?.showPaymentCards(card.paymentCards)
                        }
                        // If a payment has started in the meantime, the spinner stays on until
                        // resetPaymentState turns it off.
                        if (!isPaymentInProgress) {
                            view?.showLoading(false)
                        }
                    },
                    {
                        view?.showTermsDialog()
                        if (!isPaymentInProgress) {
                            view?.showLoading(false)
                        }

                        Logger.log("Failed to fetch payment cards: ${it.localizedMessage}")
                    })
        )
    }

    override fun onNonceReceived(nonce: String) {
        //no-op
    }

    override fun onTermsAccepted() {
        // Branches on the stored payment state. Any value not listed below does nothing.
        when (preferencesManager.paymentState) {
            1 -> {
                view?.navigateToConfirmation()
            }
            2, 4, 5 -> {
                if (purchaseRequest != null) {
                    paymentInProgress = true
                    view?.showLoading(true)
                    // The payment type comes from the stored request's paymentMethod. The non-null
                    // assertion relies on the check two lines above. This presenter is passed as
                    // the delegate that receives the result.
                    paymentRepository.selectPaymentType(
                        findPaymentTypeByValue(purchaseRequest!!.paymentMethod),
                        this
                    )
                } else {
                    resetPaymentState()
                }
            }
            6 -> {
                // Stores 2 before navigating, so the state no longer reads 6.
                preferencesManager.savePaymentSuccess(2)
                view?.navigateToConfirmation()
            }
        }
    }

    override fun onCancelClicked() {
        view?.dismissDialog()
    }

    override fun onBasketInfoLoaded(data: BasketData?, paymentType: PaymentType) {
        // A basket info load and a purchase failure both go through the same reset.
        resetPaymentState()
    }

    override fun onPurchaseSucceeded(response: PurchaseResultModel, paymentType: PaymentType) {
        //no-op
    }

    override fun onPurchaseFailed(error: Throwable, data: BasketData?, paymentType: PaymentType) {
        resetPaymentState()
    }

    override fun onPaymentFailed(message: String) {
        //no-op
    }

    override fun onPaymentCancelled() {
        // Only the stored state changes here; the loading indicator and paymentInProgress are left
        // as they were.
        preferencesManager.savePaymentSuccess(0)
    }

    override fun submitPurchase(purchaseRequestModel: PurchaseRequestModel) {
        purchaseRequest = purchaseRequestModel
    }

    override fun onBackPressed() {
        analytics.dismiss()
        // Opens the web view with a request whose paymentMethod is CARD_AWC, null as the second
        // argument and false as the third; the enrolment path instead passes its result data and
        // true.
        purchaseRequest?.also { request ->
            view?.goToPaymentWebView(request.copy(paymentMethod = PaymentType.CARD_AWC.value), null, false)
        }

    }

    override fun onOrderPlaced() {
        analytics.showLoading()
        enrollPaymentCard()
    }

    /**
     * Both the success and the failure branch hide the spinner. A failure shows a purchase error
     * rather than the terms dialog.
     */
    fun enrollPaymentCard() {
        disposables.add(
            paymentRepository.enrollPaymentCard
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe {
                    view?.showLoading(true)
                }
                .subscribe(
                    { result ->
                        // navigate to webview
                        purchaseRequest?.also { request ->
                            view?.goToPaymentWebView(
                                request.copy(paymentMethod = PaymentType.CARD_AWC_SAVED.value),
                                result.data,
                                true
                            )
                        }
                        view?.showLoading(false)
                    },
                    {
                        view?.showPurchaseError()
                        view?.showLoading(false)
                        Logger.log("Failed to enroll new payment card: ${it.localizedMessage}")
                    }
                )
        )
    }

    fun trackPaymentScreen() {
        analytics.trackPaymentCardsOpened()
        // The context step is skipped when no context was supplied.
        context?.let(analytics::openFromContext)
    }

    /**
     * Hides the spinner only if a payment was in progress. Example: state 5 with a payment running
     * hides the spinner, clears the flag, shows the confirmed order and stores 0. State 4 only
     * clears the spinner and the flag.
     */
    private fun resetPaymentState() {
        if (paymentInProgress) {
            view?.showLoading(false)
            paymentInProgress = false
        }
        if (preferencesManager.paymentState != 4) {
            view?.showOrderConfirmed()
            preferencesManager.savePaymentSuccess(0)
        }
    }
}
