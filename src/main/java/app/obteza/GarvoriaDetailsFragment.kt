/*
 * Shows the chosen garvoria's details, prices and account info, and lets the user confirm it as
 * the default type before returning to the directory. onViewCreated reads the selection and prices
 * from SessionPrefs, wires the presenter and fills the views through bindCardDetails.
 * bindCardDetails calls showPriceBreakdown when a second billing address line exists, and that
 * method overwrites the totals. Totals are shared through MyAccountContainerActivity.key and its
 * companion flags. Presenter callbacks only act on order confirmation, which requests a device
 * link or a device registration, and on token refresh, which stores the new token.
 */
package app.obteza

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.binding.ServiceDetailsBinding
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterReqBody
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.di4.BaseFragment
import app.model.GarvoriaDetailsData
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import preferences.PreferenceBody
import promo.ProductPromoResponse
import app.garvoria.GarvoriaEntity
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import javax.inject.Inject
import ui.AppUtils
import ui.DateUtils2

/**
 * Fragment showing the selected garvoria details and the price to pay
 */
class GarvoriaDetailsFragment : BaseFragment(), AddressView {
    @Inject
   lateinit var presenter: GarvoriaPurchasePresenter
    private lateinit var binding: ServiceDetailsBinding
    private var listener: AddressCallback?=null

    @Inject
   lateinit var tokenManager: SessionPrefs

    private var pageShown:Boolean=false
    lateinit var braroZaDataBase: BraroZaDataBase
    private var braroza = arrayListOf<GarvoriaEntity>()

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = ServiceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Stays null when the host does not implement AddressCallback.
        listener = context as? AddressCallback
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The database handle is opened here, so it is only set once the view exists.
        braroZaDataBase= BraroZaDataBase.getDatabase(requireContext())

        // Replaces the injected SessionPrefs with the instance for this context, and that instance
        // is the one attached to the presenter below.
        tokenManager = SessionPrefs.getInstance(requireContext())
        val selectedGarvoria = tokenManager.garvoriaName
        // A null garvoria name maps to an empty code, the same as an unknown name.
        garvoriaCode = mapGarvoriaToCode(selectedGarvoria ?: "")
        // True only when postGarvoriaOption is exactly false; null does not count as opt-in.
        val isOptInFlow = tokenManager.postGarvoriaOption == false

        if(isOptInFlow&&MyAccountContainerActivity.Companion.screenTitle.length==0){
            binding.footerTitleText.isEnabled = false

        }
        binding.footerTitleText.isEnabled = true

        // The presenter gets the token manager before the view is attached.
        presenter.attachTokenManager(tokenManager)
        presenter.attachView(this)

        // Runs before pageShown is set, so any view filling done during binding happens while
        // pageShown is still false.
        bindCardDetails(selectedGarvoria)
        pageShown = true

        // The click handler uses the garvoria name read at view creation, not any later value in
        // SessionPrefs.
        binding.footerTitleText.setOnClickListener {
            onUseAllPurchaseClick(selectedGarvoria, it)

        }
        enableBackKey()
    }

    private fun bindCardDetails(selectedGarvoria: String?) {

        // parseYearPrice yields a pair of the regular cost and the actual cost, or null, and then
        // both price fields keep their layout text.
        val yearPrice= DateUtils2.parseYearPrice("${tokenManager.garvoriaPriceYear}")
        if (yearPrice != null) {
            val regularCost = yearPrice.first
            val actualCost = yearPrice.second
            binding.footerValueText.setText(regularCost.toString())
            //Displaying the price in 2 decimal format
            val cost2 = String.format("%.2f", actualCost.toDouble())
            val price="\u00A3"+"$cost2"
            binding.notesText.setText(price)
        }
        val cardDetails=DateUtils2.getGarvoriaDetails(selectedGarvoria)

        if (cardDetails != null) {
            val cardHolderText = cardDetails.first
            binding.accessText.setText("$cardHolderText details")
            binding.carriageText.setText("$cardHolderText")
        }

        val postGarvoriaOption = (tokenManager.postGarvoriaOption)
        binding.cardholderText.setText("$selectedGarvoria Cardholder")
        binding.titleText.setText(selectedGarvoria)
        // This overwrites the carriage text set from the card details above, so the garvoria name
        // is what finally appears.
        binding.carriageText.setText(selectedGarvoria)
        // A postGarvoriaOption of null is treated like false, so the action row is shown.
        if (postGarvoriaOption == true) {
            binding.actionRow.visibility = View.GONE
        } else {
            binding.actionRow.visibility = View.VISIBLE
        }
        // Null when the host is not MyAccountContainerActivity or holds no details, and then the
        // name, email and totals rows are left as laid out.
        val purchaseDetails = getAccountDetails()
        if (purchaseDetails != null) {
            val name = purchaseDetails.userTitle + " " + purchaseDetails.userFirstName + " " +
                    purchaseDetails.userLastName
            binding.subtitleText.setText(name)
            binding.titleText.setText(tokenManager.garvoriaName)
            binding.arrivalText.setText(getString(StringResourceIds.emailLabel)+" "+purchaseDetails.userEmail)
            // Removing ".00" trims whole amounts, so a key of "25.00" shows as "£25" here, while
            // refundText keeps "£25.00".
            binding.fareText.text =  (getString(StringResourceIds.totalPriceLabel)+' '+ "\u00A3"+MyAccountContainerActivity.key).replace(".00", "")
            binding.refundText.setText("\u00A3"+ MyAccountContainerActivity.key)
            binding.secondRow.visibility = View.VISIBLE
            val isDigitalCardSelected = purchaseDetails.isDigitalCardSelected
            // The digital card's option price counts only when isDigitalCardSelected is true;
            // null, false or a missing option all give 0.0.
            val price: Double = if (isDigitalCardSelected == null || purchaseDetails.isDigitalCardSelected != true) 0.0 else purchaseDetails.selectedOption?.price ?: 0.0
                binding.durationText.setText("\u00A3"+AppUtils.getPriceFormatter().format(price))

            val address1 = purchaseDetails.billingAddressLineTwo
            val payAmount = purchaseDetails.totalPayAmount
            val discountAmount = purchaseDetails.promoCodeAmount
            val deliveryPrice = purchaseDetails.deliveryAmount

                // The breakdown runs only for a non-empty second billing line, and it then
                // replaces the totals written above.
                if (!address1.isNullOrEmpty()&&address1.isNotEmpty()) {
                    MyAccountContainerActivity.Companion.editing = true
                    showPriceBreakdown(address1,payAmount,discountAmount,deliveryPrice)
                }
        }
    }
    private fun enableBackKey() {
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener { v, keyCode, event ->
            onKey(v, keyCode, event)
        }
    }

    /**
     * Only the release of the back key is consumed, so it does not leave this screen; the key
     * press and every other key return false and pass on.
     */
    private fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            return true
        }
        return false
    }
    private fun getAccountDetails(): GarvoriaDetailsData? {
        return (activity as? MyAccountContainerActivity)?.garvoriaDetails
    }
    /**
     * A null response stops here, and the error is reported only when one is given.
     */
    override fun onOrderConfirmed(response: OrderConfirmResponse?, error: Throwable?) {
        if (response == null) {
            error?.let { showError(it) }
            return
        }
        // With no client id, the order goes through the device-link request; otherwise the device
        // is registered with the purchase access token, sent both in the body and as a separate
        // argument.
        if (tokenManager.clientId.isNullOrEmpty()) {
            // A missing order id or access token is sent as an empty
            // string.
            presenter.requestGarvoriaByDeviceLink(response!!.orderId ?: "", tokenManager.accessToken ?: "")
        } else {
            presenter.fetchGarvoriaDetails(OrderDeviceRegisterReqBody(
                "YOUR_CLIENT_ID",
                Build.MODEL,
                "Android",
                "16.2",
                tokenManager.accessTokenPurchaseGarvoria ?: "",
                response!!.orderId
            ),
                tokenManager.accessTokenPurchaseGarvoria ?: ""
            )
        }
    }

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {

    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, error: Throwable?) {

    }

    override fun onOrderRenewed(response: OrderRenewResponse?, error: Throwable?) {

    }

    /**
     * The refresh token from the response is stored as both the access token and the purchase
     * access token.
     */
    override fun onProductsResult(response: RefreshPurchaseTokenResponse?,error: Throwable?) {
        if (response?.data!= null) {
            tokenManager.setAccessToken(response.data.refreshToken.toString())
            tokenManager.setAccessTokenPurchaseGarvoria(response.data.refreshToken.toString())
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onOrderCreated(response: OrderCreateResponse?) {

    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {

    }

    override fun showError(getCountriesListData: Throwable) {

    }

    override fun showDeviceLinkResult(response: PreferenceBody?, error: Throwable?, isRetry: Boolean) {

    }
    /**
     * Holds the discount parsed in showPriceBreakdown; it is null when none was given or the text
     * is not numeric.
     */
    private var discountAmount: Double? = 0.0

    override fun onDeviceRegistered(response: OrderDeviceRegisterResponse?, error: Throwable?,oAuthToken: String) {

    }

    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, error: Throwable?) {

    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {

    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {

    }

    private var selectedCard = GarvoriaEntity()
    private var garvoriaOptions: List<GarvoriaEntity> = ArrayList()
    private var isFirstLoad = true
    /**
     * Set in onViewCreated from mapGarvoriaToCode.
     */
    private var garvoriaCode: String = ""

    /**
     * Only exact, case-sensitive matches give a code; any other name, including an empty one,
     * gives "".
     */
    private fun mapGarvoriaToCode(name: String) = when (name) {
        "Two Together Garvoria" -> "garvoriaTwoTogether"
        "16-17 Saver" -> "garvoria1617"
        "Network Garvoria" -> "garvoriaNetwork"
        "16-25 Garvoria" -> "garvoria1625"
        "26-30 Garvoria" -> "obteza630"
        "Family & Friends Garvoria" -> "garvoriaFamilyFriends"
        "Senior Garvoria" -> "garvoriaSenior"
        "Devon & Cornwall Garvoria" -> "garvoriaDevonCornwall"
        else -> ""
    }

    /**
     * A null garvoria skips saving the default type, but the screen title is still cleared and the
     * activity goes back to the directory.
     */
    private fun onUseAllPurchaseClick(selectedGarvoria: String?, view: View) {
        if (selectedGarvoria != null) {
            tokenManager.setSaveDefaultGarvoriaType(selectedGarvoria)
           }

            // The hard cast below requires a MyAccountContainerActivity host, and any other host
            // throws ClassCastException.
            MyAccountContainerActivity.Companion.screenTitle = ""
            (activity as MyAccountContainerActivity).resetToDirectory()
    }
    /**
     * Here discountAmount is the string argument, and this.discountAmount is the field parsed from
     * it.
     */
    fun showPriceBreakdown(address1: String?, payAmount: String?, discountAmount: String?, deliveryPrice: String?) {
        val appUtils=AppUtils
        appUtils.hideKeyboard(requireActivity())

        MyAccountContainerActivity.Companion.editing = true

        binding.seventhRow.visibility =
            View.VISIBLE
        MyAccountContainerActivity.Companion.editing = true
        // A discount string that is not numeric counts as no discount.
        this.discountAmount = discountAmount?.toDoubleOrNull()
        val yearPrice = DateUtils2.parseYearPrice("${tokenManager.garvoriaPriceYear}")
        // The check uses the raw discount string, so a non-numeric discount still shows the
        // discounted row, with the full price.
        if (yearPrice == null || discountAmount == null) {
            binding.classText.visibility = View.GONE
        } else {
            // The actual cost from the year price is the base price. It is struck through in
            // notesText, and the discount is taken off it.
            val strikeThoughPrice = yearPrice.second.toDouble()
            val discountedPrice = strikeThoughPrice - (this.discountAmount ?: 0.0)
            binding.classText.visibility = View.VISIBLE
            binding.notesText.setTextColor(resources.getColor(R.color.strikeThroughPrice))
            binding.notesText.setPaintFlags(binding.notesText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.classText.setText("\u00A3" + appUtils.getPriceFormatter().format(discountedPrice))
            // For example, a base of 30, a delivery of "2.50" and a discount of "5" give 30 + 2.5
            // − 5 = 27.5; with no delivery the result is 30 − 5 = 25.
            var totalPrice: Double
            if(deliveryPrice!=null) {
                totalPrice =  strikeThoughPrice + (deliveryPrice.toDoubleOrNull() ?: 0.0)
                totalPrice -= discountAmount.toDoubleOrNull()?:0.0
            }else{
                totalPrice=strikeThoughPrice- (discountAmount.toDoubleOrNull() ?: 0.0)

            }
            val priceFormatter: String = appUtils.getPriceFormatter().format(totalPrice)
            // Storing the total in the shared key means later views built from
            // MyAccountContainerActivity.key show the discounted total.
            MyAccountContainerActivity.key = priceFormatter

                binding.refundText.setText("\u00A3" + priceFormatter)
            binding.fareText.text =  (getString(StringResourceIds.totalPriceLabel)+' '+ "\u00A3"+priceFormatter).replace(".00", "")
        }

    }
}
