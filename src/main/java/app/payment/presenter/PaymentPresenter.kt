/*
 * Presenter for the payment web view. Each call runs an RxJava request on the io scheduler and
 * delivers its answer on the main scheduler, so view callbacks happen on the main thread. All
 * subscriptions go into one CompositeDisposable that cancel() clears. A stream error always goes
 * to view.onPaymentError. A successful answer is sorted by its data: a purchase either opens a
 * checkout page or finishes, a basket confirm finishes, and a card confirm either enrols the card
 * or reports a duplicate.
 */
package app.payment.presenter

import app.payment.webview.PaymentWebViewContract
import app.rail.net.FirstGroupApi2
import app.rx.SchedulerProvider
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.net.models.failuresToException
import io.reactivex.disposables.CompositeDisposable

/**
 * The payment web view's calls: the purchase opens the provider's page (or ends at once), the
 * page's redirects confirm the basket or the enrolled card; each answer goes back to the screen.
 */
class PaymentPresenter(
    private val view: PaymentWebViewContract,
    private val api: FirstGroupApi2,
    private val schedulers: SchedulerProvider
) : PaymentPresenterView {

    /**
     * This holds every running request, so cancel() can drop them together.
     */
    private val disposables = CompositeDisposable()

    override fun showPurchaseResult(purchaseRequestModel: PurchaseRequestModel) {
        disposables.add(api.purchaseBasket(purchaseRequestModel).failuresToException()
            .subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .subscribe({ response ->
                val result = response.data
                // The null check comes first, and the order of the branches matters. No data means
                // an error. Data with a checkoutUrl means the provider page must be shown. Data
                // without one is already the final result.
                when {
                    result == null -> view.onPaymentError(Throwable("Purchase Error"))
                    result.checkoutUrl != null -> view.onPurchaseSessionStarted(result)
                    else -> view.onPurchaseResult(result)
                }
            }, view::onPaymentError))
    }

    override fun showBasketConfirm(basketConfirmRequestModel: BasketConfirmRequestModel) {
        disposables.add(api.confirmBasket(basketConfirmRequestModel).failuresToException()
            .subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .subscribe({ response ->
                response.data?.let(view::onPurchaseResult) ?: view.onPaymentError(Throwable("Purchase Error"))
            }, view::onPaymentError))
    }

    /** A card the account already holds is not added again: the screen says it is a duplicate. */
    override fun showCardConfirm(confirmPaymentCardRequest: ConfirmPaymentCardRequest) {
        disposables.add(api.confirmPaymentCard(confirmPaymentCardRequest).failuresToException()
            .subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .subscribe({ response ->
                val added = response.data
                // A response with no data also lands in onDuplicateCard, not in onPaymentError.
                if (added != null && added.isPaymentCardAdded) view.onCardEnrolled(added.paymentCard) else view.onDuplicateCard()
            }, view::onPaymentError))
    }

    /**
     * clear() disposes the pending requests but leaves the composite usable, so this presenter can
     * start new requests afterwards.
     */
    override fun cancel() = disposables.clear()
}
