/*
 * Runs the basket payment flows over a network API and hands the outcomes to a PaymentDelegate.
 * Address, card and nonce methods return the API's Single unsubscribed, while the basket
 * confirmation, token and checkout methods subscribe on the io scheduler and call the delegate on
 * the Android main thread. Both basket confirmation paths send errors through
 * reportPurchaseFailure, which reloads the basket before calling onPurchaseFailed.
 * setPaymentResult overwrites three fields together and getPaymentResult reads them back. When the
 * pico flag is on, mPreferencesManager must be assigned before any basket confirmation.
 */
package payment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import app.account2.AddAddressRequest
import app.account3.DeleteAddressRequest
import app.checkout.CheckoutRequest
import app.checkout.CheckoutResponse
import app.config4.FeatureFlags
import app.profile.UpdateAddressRequest
import payment.BasketPaymentApi
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.failuresToException
import io.reactivex.Single
import payment.nonce.PaymentNonceRequest
import app.util3.CrashReporter
import retrofit2.Response

/**
 * Payment operations for the basket: basket confirmation, payment nonces,
 * payment cards and addresses.
 */
@SuppressLint("CheckResult")
class BasketPaymentRepository(
    private val configManager: FeatureFlags,
    private val networkManager: BasketPaymentApi,
    private val crashReporter: CrashReporter
) : PaymentActions {

    /**
     * Receives the results of the subscribing methods below, always on the Android main thread
     * because every such chain ends with observeOn(mainThread).
     */
    interface PaymentDelegate {
        fun onPurchaseSucceeded(purchaseResult: PurchaseResultModel, paymentType: PaymentType)
        fun onPurchaseFailed(
            throwable: Throwable,
            basketData: BasketData?,
            paymentType: PaymentType
        )

        fun onCheckoutSucceeded(result: Response<CheckoutResponse>)
        fun onPaymentFailed(message: String)
        fun onNonceReceived(nonce: String)
        fun onBasketInfoLoaded(basketData: BasketData?, paymentType: PaymentType)
    }

    /**
     * Read only when isPicoEnabled() returns true; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Until setPaymentResult is called, getPaymentResult returns 0, null and null.
     */
    private var savedIndex = 0
    private var savedPurchaseResult: PurchaseResultModel? = null
    private var savedPaymentType: PaymentType? = null

    /**
     * Unlike fetchPaymentOptions, this passes "UNKNOWN" as a second model argument and does not
     * check the purchase result; a completed purchase call leads to onBasketInfoLoaded with
     * freshly loaded basket data.
     */
    override fun selectPaymentType(
        paymentType: PaymentType,
        delegate: PaymentDelegate
    ) {
        val isPicoEnabled = configManager.isPicoEnabled()
        val paymentMode = paymentType.value
        val confirmModel = BasketConfirmRequestModel(paymentMode, "UNKNOWN")
        if (isPicoEnabled) {
            val cloudPicoId = mPreferencesManager.deviceUUID
            confirmModel.setCustomerDeviceId(cloudPicoId)
        }
        // The purchase response body is discarded by flatMap. Anything failuresToException raises
        // skips getBasket and goes to reportPurchaseFailure, as does a getBasket error, which then
        // loads the basket a second time.
        networkManager
            .purchaseBasket(confirmModel)
            .failuresToException()
            .flatMap { networkManager.getBasket() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basketInfo ->
                delegate.onBasketInfoLoaded(basketInfo.data, paymentType)
            }, { t: Throwable ->
                reportPurchaseFailure(t, delegate, paymentType)
            })
    }

    /**
     * Returns whatever the last setPaymentResult stored, with no copying or validation.
     */
    override fun getPaymentResult(): Triple<Int, PurchaseResultModel?, PaymentType?> {
        return Triple(savedIndex, savedPurchaseResult, savedPaymentType)
    }

    override fun setPaymentResult(
        index: Int,
        purchaseResult: PurchaseResultModel?,
        paymentType: PaymentType?
    ) {
        savedIndex = index
        savedPurchaseResult = purchaseResult
        savedPaymentType = paymentType
    }

    /**
     * Returns the API's Single unsubscribed, so the caller chooses the threads and handles errors.
     */
    override fun createPaymentNonce(createPaymentNounceRequest: PaymentNonceRequest) =
        networkManager.createPaymentNonce(createPaymentNounceRequest)

    override fun authorisePayment(
        delegate: PaymentDelegate,
        userContext: String
    ) {
        networkManager.getPaymentToken(userContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // If the body or its data is null, Kotlin's nullable toString yields the
                        // text "null", which is still passed to onNonceReceived.
                        val nonce = response.body()?.data.toString()
                        delegate.onNonceReceived(nonce)
                    } else {
                        // Any response outside 200..299 gets this fixed message and the error body
                        // is not read.
                        delegate.onPaymentFailed("Payment Fail")
                    }
                },
                { t: Throwable ->
                    delegate.onPaymentFailed(t.message.toString())
                }
            )
    }

    /**
     * Card addition goes through the checkout endpoint; on a 2xx response the whole Response,
     * headers included, reaches onCheckoutSucceeded.
     */
    override fun addPaymentCard(
        checkoutRequest: CheckoutRequest,
        userContext: String,
        delegate: PaymentDelegate
    ) {
        networkManager.checkout(checkoutRequest, userContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        delegate.onCheckoutSucceeded(response)
                    } else {
                        delegate.onPaymentFailed("Payment Fail")
                    }
                },
                { t: Throwable ->
                    delegate.onPaymentFailed(t.message.toString())
                }
            )
    }

    override fun getPaymentCards() = networkManager.getPaymentCards()

    /**
     * This is the only pass-through here that applies failuresToException before returning.
     */
    override fun getEnrollPaymentCard(): Single<EnrollPaymentCardResponse> =
        networkManager.getEnrollPaymentCard().failuresToException()

    override fun deleteAddress(
        body: DeleteAddressRequest,
        userContext: String
    ) = networkManager.deleteAddress(body, userContext)

    override fun updateAddress(
        body: UpdateAddressRequest,
        userContext: String
    ) = networkManager.updateAddress(body, userContext)

    override fun addAddress(
        body: AddAddressRequest,
        userContext: String
    ) = networkManager.addAddress(body, userContext)

    override fun fetchCardDetails(userContext: String) = networkManager.getCardDetails(userContext)

    /**
     * Uses the one-argument model constructor, then relies on confirmBasket for the device id and
     * result handling.
     */
    override fun fetchPaymentOptions(
        paymentType: PaymentType,
        delegate: PaymentDelegate
    ) {
        confirmBasket(
            BasketConfirmRequestModel(paymentType.value),
            delegate,
            paymentType
        )
    }

    /**
     * The model is changed in place: with the pico flag on, the device UUID is set on it before
     * sending.
     */
    private fun confirmBasket(
        basketConfirmRequestModel: BasketConfirmRequestModel,
        delegate: PaymentDelegate,
        paymentType: PaymentType
    ) {
        val isPicoEnabled = configManager.isPicoEnabled()
        if (isPicoEnabled) {
            val cloudPicoId = mPreferencesManager.deviceUUID
            basketConfirmRequestModel.setCustomerDeviceId(cloudPicoId)
        }
        // If the purchase response has null data, neither delegate callback fires and the caller
        // gets no outcome.
        networkManager
            .purchaseBasket(basketConfirmRequestModel)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchaseResponse ->
                purchaseResponse.data?.let { result ->
                    handlePurchaseResult(result, delegate, paymentType)
                }
            }, { t ->
                reportPurchaseFailure(t, delegate, paymentType)
            })
    }

    /**
     * Any success value other than true, for example false, counts as a failure, and a generic
     * "Purchase Error" Throwable stands in for the error.
     */
    private fun handlePurchaseResult(
        result: PurchaseResultModel,
        delegate: PaymentDelegate,
        paymentType: PaymentType
    ) = when (result.success) {
        true -> delegate.onPurchaseSucceeded(result, paymentType)
        else -> reportPurchaseFailure(
            Throwable("Purchase Error"),
            delegate,
            paymentType
        )
    }

    // Reloads the basket so the failure is reported together with the current basket data.
    private fun reportPurchaseFailure(
        t: Throwable,
        delegate: PaymentDelegate,
        paymentType: PaymentType
    ) {
        // The original throwable t is kept for both branches, so the delegate always sees the
        // purchase error, not a reload error.
        networkManager.getBasket()
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basketInfo ->
                delegate.onPurchaseFailed(t, basketInfo.data, paymentType)
            }, {
                // When the reload itself fails, its error is dropped and basket data is reported
                // as null.
                delegate.onPurchaseFailed(t, null, paymentType)
            })
    }
}
