/*
 * Confirms a paid garvoria order and routes to the success screen once the device link is in
 * place. Constructor values are kept in the arguments bundle and read back through getters, so
 * they outlive recreation of the fragment. onViewCreated attaches SessionPrefs and this view to
 * the presenter, picks the order id, stores it and asks the presenter to confirm the order.
 * onOrderConfirmed saves the returned token and then either registers the device (answered in
 * onDeviceRegistered) or requests the device link (answered in showDeviceLinkResult). Both paths
 * end in navigateToSuccess. Most other AddressView callbacks are left empty on this screen.
 */
package app.obteza

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.di4.BaseFragment
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterReqBody
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.binding.ProgressBinding
import javax.inject.Inject
import preferences.PreferenceBody
import promo.ProductPromoResponse
import ui.AppUtils

/**
 * Confirms a paid garvoria order and then routes to the success screen. The order id comes from
 * transactionInput if it is present, otherwise from orderDetails.
 */
class PaymentStatusFragment(
    transactionInput: OrderCreateResponse? = null,
    orderDetails: OrderRenewResponse? = null,
    transactionReference: String = "",
    paymentMethod: String = "",
    emailAddress: String = ""
) : BaseFragment(), AddressView {

    init {
        // Kept as arguments, which the system gives back when it recreates the screen without them.
        arguments = bundleOf("transactionInput" to transactionInput, "orderDetails" to orderDetails,
            "transactionReference" to transactionReference, "paymentMethod" to paymentMethod, "emailAddress" to emailAddress)
    }

    /**
     * Each read casts the bundle value back; a missing key or missing bundle gives null here and
     * an empty string for the string getters.
     */
    private val transactionInput get() = arguments?.get("transactionInput") as OrderCreateResponse?
    private val orderDetails get() = arguments?.get("orderDetails") as OrderRenewResponse?
    private val transactionReference get() = arguments?.getString("transactionReference").orEmpty()
    private val paymentMethod get() = arguments?.getString("paymentMethod").orEmpty()

    @Inject
    lateinit var presenter: GarvoriaPurchasePresenter
    private lateinit var binding: ProgressBinding
    private lateinit var tokenManager: SessionPrefs
    /**
     * Set only when the host context implements AddressCallback, and cleared again in onDetach.
     */
    private var listener: AddressCallback? = null
    private var countDownTimer: CountDownTimer? = null
    private val timeoutMillis = 15000L // 15 seconds
    private val maxRetries = 3
    private var orderId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AddressCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Cancels and drops any running timer whenever the screen pauses.
        cancelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tokenManager = SessionPrefs.getInstance(requireContext())
        // Both are attached before confirmGarvoriaOrder is called further down in this method.
        presenter.attachTokenManager(tokenManager)
        presenter.attachView(this)

        // A missing stored token becomes "NA", so the empty check below sees an empty token only
        // when an empty string is stored.
        val token = tokenManager.getAccessTokenPurchaseGarvoria() ?: "NA"
        // transactionInput wins when both inputs are given; with neither, orderId stays empty and
        // nothing is saved to SessionPrefs.
        if (transactionInput != null) {
            orderId = transactionInput?.orderId ?: ""
            tokenManager.setPurchaseGarvoriaOrderId(orderId)
        } else {
            if (orderDetails != null) {
                orderId = orderDetails?.orderId ?: ""
                tokenManager.setPurchaseGarvoriaOrderId(orderId)
            }
        }

        StringBuilder().apply {
            append("onViewCreated: transactionReference: $transactionReference")
            append(" paymentMethod: $paymentMethod")
            append("\norderId $orderId")
            append("\n\naccessToken $token")
        }

        // The confirm call is skipped only when both values are empty; for example a null stored
        // token ("NA") with an empty orderId still sends the request.
        val isEmpty = (token.isEmpty() && orderId.isEmpty())
        if (isEmpty) {
            StringBuilder().apply {
                append("params are null: orderId: $orderId")
                append(" \ntoken: $token")
            }
        } else {
            StringBuilder().apply {
                append("params are NOT null: email: ${tokenManager.getUserAuthEmail()}")
                append(" paymentMethod: $paymentMethod")
                append(" orderId: $orderId")
                append(" \ntoken: $token")
            }

            // The arguments go in the order email, token, order id, payment method and transaction
            // reference.
            presenter.confirmGarvoriaOrder(
                tokenManager.getUserAuthEmail().toString(),
                token,
                orderId,
                paymentMethod,
                transactionReference
            )
        }
    }

    override fun onOrderCreated(response: OrderCreateResponse?) {
    }

    override fun onOrdersSearched(orderResponse: OrdersSearchResponse?, error: Throwable?) {
    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {
    }

    fun onRetry() {
    }

    /**
     * The card has been charged and the order is being confirmed, so the back button is held until
     * the success screen replaces this one.
     */
    fun handleBackPress() = Unit

    override fun onOrderRenewed(response: OrderRenewResponse?, error: Throwable?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, error: Throwable?) {
    }

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {
    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {
    }

    override fun showError(getCountriesListData: Throwable) {
    }

    /**
     * The single route to the success screen, reached after device registration or after a
     * successful device link.
     */
    private fun navigateToSuccess() {
        val fragment = ReviewAndPaySuccessfulFragment()
        (activity as MyAccountContainerActivity).replaceFragment(
            fragment = fragment,
            tagName = "ReviewAndPaySuccessfulFragment",
            false,
            "ReviewAndPaySuccessfulFragment"
        )
    }

    /**
     * Stores the returned OAuth token as both the general and the purchase access token. Then either
     * registers this device or, if a client id already exists, requests the garvoria through the
     * device link. A failed confirmation, which brings no response, shows its error instead.
     */
    override fun onOrderConfirmed(
        orderResponse: OrderConfirmResponse?,
        error: Throwable?
    ) {
        if (orderResponse == null) {
            AppUtils.showErrorDialog(requireContext(), "Error", "Payment Failed due to ${error?.message}")
            return
        }
        // Both tokens are set from the same value; the !! means a response with a null oAuthToken
        // throws here before any routing happens.
        tokenManager.setAccessToken(orderResponse.oAuthToken!!)
        tokenManager.setAccessTokenPurchaseGarvoria(orderResponse.oAuthToken!!)
        val clientId = tokenManager.getClientId()
        // No stored client id means the device is not registered yet, so registration runs first,
        // using the purchase token just saved and the confirmed order id.
        if (clientId.isNullOrEmpty()) {
            presenter.fetchGarvoriaDetails(
                OrderDeviceRegisterReqBody(
                    "YOUR_APP_ID",
                    Build.MODEL,
                    "Android",
                    "16.2",
                    tokenManager.getAccessTokenPurchaseGarvoria() ?: "",
                    orderResponse.orderId ?: ""
                ),
                tokenManager.getAccessTokenPurchaseGarvoria() ?: ""
            )
        } else {
            // The general access token used here is the same value stored just above.
            presenter.requestGarvoriaByDeviceLink(
                orderResponse.orderId ?: "",
                tokenManager.getAccessToken() ?: ""
            )
        }
    }

    override fun onProductsResult(
        response: RefreshPurchaseTokenResponse?,
        error: Throwable?
    ) {

        // A response without data leaves the stored purchase token unchanged; otherwise its
        // refreshToken text becomes the new purchase token.
        if (response?.data != null) {
            tokenManager.setAccessTokenPurchaseGarvoria(response.data.refreshToken.toString())
        }
    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {
    }

    override fun onDeviceRegistered(
        orderResponse: OrderDeviceRegisterResponse?,
        error: Throwable?,
        oAuthToken: String
    ) {
        // A failed registration, which brings no response, shows its error and keeps the stored
        // credentials.
        if (orderResponse == null) {
            AppUtils.showErrorDialog(requireContext(), "Error", "Device registration failed due to ${error?.message}")
            return
        }
        StringBuilder().apply {
            append("getGarvoriaDeviceRegister: clientId: ")
            append(orderResponse?.data?.clientId)
            append(" clientSecret: ")
            append(orderResponse?.data?.clientSecret)
        }

        // Missing values are stored as empty strings, so a later clientId check treats this device
        // as unregistered again.
        SessionPrefs.getInstance(requireContext()).setClientId(orderResponse?.data?.clientId ?: "")
        SessionPrefs.getInstance(requireContext()).setClientSecret(orderResponse?.data?.clientSecret ?: "")
        SessionPrefs.getInstance(requireContext()).setAccessToken(orderResponse?.oAuthToken ?: "")
        SessionPrefs.getInstance(requireContext()).setAccessTokenPurchaseGarvoria(orderResponse?.oAuthToken ?: "")

        StringBuilder().apply {
            append("getGarvoriaDeviceRegister: ")
            append(orderResponse)
        }

        // Runs after the credentials of the registration response are saved.
        navigateToSuccess()
    }

    override fun showDeviceLinkResult(
        orderResponse: PreferenceBody?,
        error: Throwable?,
        isSuccess: Boolean
    ) {
        // On failure nothing is shown and the screen stays where it is, since back presses are not
        // acted on.
        if (isSuccess) {
            navigateToSuccess()
        }
    }

    /**
     * Safe to call when no timer exists; setting it to null afterwards keeps a second cancel from
     * acting on a timer that was already stopped.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
