/*
 * Connects an AddressView to two asynchronous backends: each public method shows the view's
 * loading indicator, makes one call on dao or api, and routes the Result back to a matching view
 * method. Nothing is requested unless a view is attached when the method runs. Most callbacks hide
 * the loading indicator themselves. confirmGarvoriaOrder and submitPayment never hide it, and
 * fetchCountries hides it only on failure. Most failure paths log the error message and pass the
 * error to the view next to a null value.
 */
package app.obteza

import logging.Logger
import account.AccountService
import account.service.AuthRepository
import app.booking.GarvoriaTypesResponse
import app.booking.AddressValidateRequestBody
import app.booking.AddressValidateResponse
import app.booking.GetCountriesListData
import app.booking.OrderConfirmReqBody
import app.booking.OrderCreateRequest
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceLinkReqBody
import app.booking.OrderDeviceLinkResponse
import app.booking.OrderDeviceRegisterReqBody
import app.booking.OrderRenewRequest
import app.booking.OrderSearchRequest
import app.booking.OrdersSearchResponse
import app.booking.UserPostValidateRequestBody
import app.myaccount.injection.Result
import app.styles.BasePresenter
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import di.AppContextHolder
import promo.ProductPromoResponse

class GarvoriaPurchasePresenter(private val dao: AccountService, private val api: AuthRepository) :
    BasePresenter<AddressView>() {
    /**
     * Unset until attachTokenManager runs, and reading it earlier throws
     * UninitializedPropertyAccessException; requestGarvoriaByDeviceLink takes its client id from
     * SessionPrefs.getInstance rather than from this field.
     */
    lateinit var tokenManager: SessionPrefs
    fun fetchProducts() {
        // The view is read once here and captured, so the callback keeps using this reference even
        // if the presenter's view changes before the result arrives; every method below follows
        // the same pattern.
        view?.let { view ->
            view.showLoading()
            dao.fetchCustomerProfile { result ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> view.onProductsResult(result.value, null)
                    is Result.Failure -> view.onProductsResult(
                        null, result.error
                    )
                }
            }
        }
    }

    fun validateAddress(token: String, addressValidateRequestBody: AddressValidateRequestBody) {
        view?.let { view ->
            view.showLoading()
            // A success value is cast to AddressValidateResponse and throws if the service returns
            // another type; on failure the error is only logged, so the view sees nothing beyond
            // hideLoading.
            dao.updateCommunicationChannel(
                token,
                addressValidateRequestBody
            ) { result ->
                view.hideLoading()
                Logger.d("addressValidate: $result")
                when (result) {
                    is Result.Success -> view.onAddressValidated(result.value as AddressValidateResponse)
                    is Result.Failure -> Logger.d(result.error.message ?: "")
                }
            }
        }
    }

    fun fetchCountries(token: String) {
        view?.let { view ->
            view.showLoading()
            // Only the failure branch hides loading, so showCountries has to clear the indicator
            // after a successful result.
            dao.refreshToken(token) { result ->
                when (result) {
                    is Result.Success -> view.showCountries(result.value as GetCountriesListData)
                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                        view.hideLoading()
                        view.showError(result.error)
                    }
                }
            }
        }
    }

    fun applyPromoCode(token: String, garvoria: String, promoCode: String, code: Int) {
        view?.let { view ->
            view.showLoading()
            // Failure is only logged and showPromo is not called, so the view gets no error
            // callback for a rejected promo code.
            dao.verifyPhoneNumber(
                token,
                garvoria,
                promoCode,
                code
            ) { result ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> view.showPromo(result.value as ProductPromoResponse)
                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                    }
                }
            }
        }
    }

    fun fetchGarvoriaTypes() {
        view?.let { view ->
            view.showLoading()
            dao.fetchPreferences { result: Result<GarvoriaTypesResponse> ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> view.onGarvoriaTypesResult(result.value, null)
                    is Result.Failure -> view.onGarvoriaTypesResult(null, result.error)
                }
            }
        }
    }

    fun confirmGarvoriaOrder(
        emailId: String,
        oAuthToken: String,
        orderId: String,
        paymentMethod: String,
        transactionRef: String
    ) {
        view?.let { view ->
            view.showLoading()
            // oAuthToken is sent both as the call argument and inside the request body; neither
            // branch below hides loading, so onOrderConfirmed must clear the indicator.
            val requestBody =
                OrderConfirmReqBody(transactionRef, orderId, oAuthToken, paymentMethod)
            api.updateDetails(oAuthToken, requestBody) { result ->
                when (result) {
                    is Result.Success -> {
                        Logger.d("confirmGarvoriaOrder: SUCCESS ${result.value}")
                        view.onOrderConfirmed(result.value, null)
                    }

                    is Result.Failure -> {
                        Logger.d("confirmGarvoriaOrder ERROR ${result.error.message}")
                        view.onOrderConfirmed(null, result.error)
                    }
                }
            }
        }
    }

    fun attachTokenManager(tokenManager: SessionPrefs) {
        this.tokenManager = tokenManager
    }

    fun submitOrder(reqBody: OrderSearchRequest, oAuthToken: String) {
        view?.let { view ->
            view.showLoading()
            // Both outcomes reach onOrdersSearched, with the value set and error null on success,
            // and the reverse on failure.
            api.submitOrder(oAuthToken, reqBody) { result: Result<OrdersSearchResponse> ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> view.onOrdersSearched(result.value, null)
                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                        view.onOrdersSearched(null, result.error)
                    }
                }
            }
        }
    }

    fun fetchGarvoriaDetails(reqBody: OrderDeviceRegisterReqBody, oAuthToken: String) {
        view?.let { view ->
            view.showLoading()
            api.updateMarketing(
                oAuthToken,
                reqBody
            ) { result ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> {
                        // The same oAuthToken that was sent is passed back to the view on both
                        // branches.
                        view.onDeviceRegistered(result.value, null, oAuthToken)
                    }

                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                        view.onDeviceRegistered(null, result.error, oAuthToken)
                    }
                }
            }
        }
    }

    fun createOrder(requestBody: OrderCreateRequest) {
        view?.let { view ->
            view.showLoading()
            dao.updateProfile(requestBody) { result ->
                view.hideLoading()
                // The success value is cast to OrderCreateResponse and throws if it is another
                // type; failure reaches onOrderCreated as a bare null without the error, so the
                // view cannot tell why creation failed.
                when (result) {
                    is Result.Success -> view.onOrderCreated(result.value as OrderCreateResponse)
                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                        view.onOrderCreated(null)
                    }
                }
            }
        }
    }

    /**
     * Like confirmGarvoriaOrder, this never hides the loading indicator; onPaymentResult must do
     * it.
     */
    fun submitPayment(requestBody: UserPostValidateRequestBody) {
        // submitPayment validation
        view?.let { view ->
            view.showLoading()
            // Unlike the other api calls here, no token is passed; the request body is the only
            // input.
            api.checkAvailability(requestBody = requestBody) { result ->
                when (result) {
                    is Result.Success -> view.onPaymentResult(result.value, null)
                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                        view.onPaymentResult(null, result.error)
                    }
                }
            }
        }
    }

    fun requestGarvoriaByDeviceLink(oderId: String, oAuthToken: String) {
        view?.let { view ->
            view.showLoading()
            // The client id comes from the SessionPrefs instance tied to the application context
            // and is converted to a String for the link request body.
            val pin = SessionPrefs.getInstance(AppContextHolder.appContext).clientId.toString()
            api.updateAccountPreferences(
                oAuthToken,
                OrderDeviceLinkReqBody(clientId = pin, orderId = oderId, token = oAuthToken)
            ) { result: Result<OrderDeviceLinkResponse> ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> {
                        Logger.d("requestGarvoriaByDeviceLink: SUCCESS ${result.value}")
                        // The response value is only logged; the view receives no data or error,
                        // and linked is true.
                        view.showDeviceLinkResult(
                            null,
                            null,
                            true
                        )
                    }

                    is Result.Failure -> {
                        // Failure reports linked = false together with the error.
                        Logger.d(result.error.message ?: "")
                        view.showDeviceLinkResult(
                            null,
                            result.error,
                            false
                        )
                    }
                }
            }
        }
    }

    fun updateDetails(reqBody: OrderRenewRequest, oAuthToken: String) {
        // The flow matches submitOrder, but the captured view is referred to as it inside the
        // callback.
        view?.let {
            it.showLoading()
            api.updateCustomerPreferences(
                oAuthToken,
                reqBody
            ) { result ->
                it.hideLoading()
                when (result) {
                    is Result.Success -> {
                        it.onOrderRenewed(result.value, null)
                    }

                    is Result.Failure -> {
                        Logger.d(result.error.message ?: "")
                        it.onOrderRenewed(null, result.error)
                    }
                }
            }
        }
    }

}
