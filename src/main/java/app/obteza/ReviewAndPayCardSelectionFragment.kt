package app.obteza

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.global.api.entities.enums.Environment
import com.global.api.entities.enums.IntervalToExpire
import ui.AppUtils
import ui.DateUtils2
import ui.EditTextHelper
import com.global.api.entities.Transaction
import app.api.model.RefreshPurchaseTokenResponse
import app.booking.FirstResultResponse
import preferences.PreferenceBody
import promo.ProductPromoResponse
import utils.StringMatcher
import app.booking.AddressValidateResponse
import app.booking.GetCountriesListData
import app.booking.OrderDeviceRegisterResponse
import app.api.model.OrderConfirmResponse
import app.booking.OrderCreateRequest
import app.booking.OrderCreateResponse
import app.booking.OrderRenewRequest
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import com.global.api.paymentMethods.CreditCardData
import com.selridex.databinding.FragmentReviewAndPayCardSelectionBinding
import com.global.api.serviceConfigs.GpApiConfig
import app.model.GarvoriaDetailsData
import app.di4.BaseFragment
import com.firstgreatwestern.R
import app.util3.AppHelper
import app.util3.NetworkChecker
import com.global.api.ServicesContainer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Calendar

/**
 * fromGarvoriaChoice only matters in onCloseClicked: an explicit false pops back to the
 * "MyGarvoriaChooseForFragment" entry, while null or true finishes the whole host activity.
 */
class ReviewAndPayCardSelectionFragment(
    private var fromGarvoriaChoice: Boolean? = null
) : BaseFragment(), AddressView {

    /**
     * Never assigned in this class, so it must be set from outside before onViewCreated runs;
     * otherwise the first attachTokenManager call throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: GarvoriaPurchasePresenter
    /**
     * Bound in onViewCreated before setupCardSummary, because the summary, loadAmount and both
     * order builders read the garvoria name, price and access token from it.
     */
    lateinit var tokenManager: SessionPrefs
    /**
     * Set in onCreateView; every view lookup in this class goes through it, so nothing here may
     * touch views before the view is created.
     */
    lateinit var binding: FragmentReviewAndPayCardSelectionBinding
    /**
     * Holds the host activity only when it implements PaymentCallbacks; it stays null for other
     * hosts and is cleared again in onDetach, so the close handler's notification is silently
     * skipped in those cases.
     */
    private var callbacks: PaymentCallbacks? = null
    /**
     * The garvoria name read in onViewCreated; it feeds the card labels and decides
     * isCardWithoutEmail in buildCardOrder.
     */
    private var productType: String? = null
    companion object {
        /**
         * Shared by every instance through the companion and writable only from this class;
         * loadTotalAmount sets it from totalPayAmount with the pound sign removed, so "£30.00"
         * becomes 30.00 and that exact amount is charged. When the details are null, the value
         * from the previous assignment is kept.
         */
        var totalAmtPayable = 0.0.toBigDecimal()
            private set
    }


    /**
     * Re-entry guard for the card number watcher: its own setText fires the watcher again, and
     * this flag makes the nested call skip the formatting.
     */
    private var isUpdating = false
    /**
     * Selection start captured in beforeTextChanged by the card number, cardholder and security
     * code watchers alike; cursorOffset reads it, so it always reflects the field edited most
     * recently.
     */
    private var cursorPosition = 0
    /**
     * Text as it was just before the latest edit in any of those three fields; cursorOffset
     * compares its length with the new text.
     */
    private var lastInput: String = ""
    /**
     * Rebuilt on every payment attempt inside initiateCardPayment and then handed to
     * ServicesContainer.configureService in loadTotalAmount.
     */
    private var gatewayConfig: GpApiConfig? = null
    /**
     * Filled from the payment transaction while an order or renewal is built, then passed to
     * PaymentStatusFragment when the response arrives.
     */
    private var transactionId : String= ""
    /**
     * Amount in pence: loadAmount multiplies the pound value by 100, so a price of 30 becomes
     * 3000. Both request builders send it as the product price; it becomes null when the stored
     * price is null.
     */
    private var amountPayable : Int ?= 0
    /**
     * IO-bound scope with a SupervisorJob, so a failing payment coroutine does not cancel the
     * other coroutines launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Cleared while a payment is in flight; handleBackPress then does nothing until a failure path
     * or an order error calls enableBackPress.
     */
    private var backPressEnabled = true
    // Exception handler to manage coroutine exceptions
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        enableBackPress()
        // Handles exceptions that escape a launched block: it only turns back navigation on again
        // and prints the trace, and it does not touch the progress layout or the Pay button.
        throwable.printStackTrace()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callbacks null instead of throwing when the host does not implement
        // PaymentCallbacks.
        callbacks = context as? PaymentCallbacks
    }

    /**
     * Enables the back press
     */
    fun enableBackPress(){
        // Called from every failure path (gateway error, exception, rejected order or renewal) so
        // the user can leave the screen again.
        backPressEnabled = true
    }

    /**
     * Disables the back press
     */
    fun disableBackPress(){
        // Called from the payment coroutine just before the charge starts.
        backPressEnabled = false
    }

    fun handleBackPress() {
        // While a payment is in progress, back requests routed here are ignored rather than
        // queued.
        if (!backPressEnabled){
            return
        }
        // Pops the host activity's fragment back stack, which normally returns to the previous
        // step of the journey.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun hideLoading() {
        // AddressView override; it shares the same progressLayout that the payment flow shows and
        // hides directly.
        binding.progressLayout.visibility = View.GONE

    }

    override fun showLoading() {
        binding.progressLayout.visibility = View.VISIBLE

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentReviewAndPayCardSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps a detached fragment from calling back into an activity that
        // has gone away.
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the secure flag from AppUtils is applied only while this
        // card-entry screen is in the foreground.
        AppUtils.removeSecureFlag(activity)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, because onPause removes it whenever the screen goes to the
        // background.
        AppUtils.applySecureFlag(activity)
    }


    /**
     * Initializes views and data after the view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupCardSummary and the presenter attach calls, because both read from
        // tokenManager.
        tokenManager = SessionPrefs.getInstance(requireContext())
        productType =tokenManager.getGarvoriaName()
        setupCardSummary(productType)
        // The presenter receives the token manager before the view, so it already has it when it
        // calls back into this fragment.
        presenter.attachTokenManager(tokenManager)
        presenter.attachView(this)

        // Registered after setupCardSummary, so it replaces the handleBackPress listener set
        // there; a View keeps only its last click listener, and the toolbar back arrow therefore
        // goes through onBackClicked.
        binding.toolbarBinding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.contentBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.contentBinding.ivGarvoria.setOnClickListener { onTermsClicked(it) }
        binding.payButton.setOnClickListener { onPayClicked(it) }
        // Pay starts disabled and half transparent; validateUserAndToggleButton turns it on only
        // once all four fields pass.
        binding.payButton.isEnabled = false
        binding.payButton.alpha = 0.5f


        // The shared validation watchers are added before the field-specific formatting watchers,
        // so on each edit they run first, and a reformatting setText triggers them again.
        setupValidationListeners()
        setupCardNumberInput()
        setupExpiryInput()
        setupExpiryFocusListener()
        setupSecurityCodeInput()
        setupCardholderValidation()

    }

    /**
     * Sets up product-related UI/labels based on product type
     */
    private fun setupCardSummary(productType: String?) {
        // Resets the arrow icon and removes its end margin so the icon sits flush with the edge of
        // the summary row.
        binding.contentBinding.ivArrow.setImageResource(R.drawable.ic_arrow_right)
        val params = binding.contentBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = 0
        binding.contentBinding.ivArrow.layoutParams = params

        // The stored price is turned into a string first, so a null price becomes the text "null";
        // parseYearPrice yields a (years, price) pair, and when it returns null the whole duration
        // and price block is left unset.
        val durationAndPrice = DateUtils2.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())
        if (durationAndPrice != null) {
            val years = durationAndPrice.first
            val price = durationAndPrice.second
            // With years = 1 the label reads "1 year, ", and tvPrice supplies the rest of the
            // line.
            binding.contentBinding.tvDuration.text = "$years year, "
            // Any non-null promoCodeAmount switches to the discounted layout, even when that
            // amount does not parse as a number.
            if (currentGarvoriaDetails()?.promoCodeAmount != null) {
                // Show the discounted price and strike through the original one
                binding.contentBinding.tvDiscountPrice.visibility = View.VISIBLE
                binding.contentBinding.tvPrice.setTextColor(
                    ContextCompat.getColor(binding.contentBinding.tvPrice.context, R.color.price_struck_through)
                )
                binding.contentBinding.tvPrice.paintFlags =
                    binding.contentBinding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val details = currentGarvoriaDetails()
                if (details != null) {
                    // The pound sign is removed before parsing, and unparsable or missing values
                    // fall back to 0.0; for example totalPayAmount "£30.00" and promoCodeAmount
                    // "5" show 25.0 through the price formatter.
                    val totalPrice = details.totalPayAmount?.replace("£", "")?.toDoubleOrNull() ?: 0.0
                    val discount = details.promoCodeAmount?.toDoubleOrNull() ?: 0.0
                    val promoDiscount = details.promoCodeAmount?.toDoubleOrNull() ?: 0.0
                    val discountedPrice = totalPrice - discount
                    binding.contentBinding.tvDiscountPrice.text =
                        AppUtils.getPriceFormatter().format(discountedPrice)
                }
            } else {
                // paintFlags stay on the TextView, so the strike-through is removed explicitly;
                // and-ing with the inverted flag keeps every other paint flag intact.
                binding.contentBinding.tvDiscountPrice.visibility = View.GONE
                binding.contentBinding.tvPrice.paintFlags =
                    binding.contentBinding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.contentBinding.tvPrice.setTextColor(
                    ContextCompat.getColor(binding.contentBinding.tvPrice.context, R.color.price_default)
                )
            }
            // The struck-through or plain price comes from the parsed price year value, not from
            // totalPayAmount, so the two figures come from different sources.
            binding.contentBinding.tvPrice.text = "£$price"
            binding.tvYears.text = years.toString()
        }

        // The toolbar title is a fixed literal rather than a string resource.
        binding.toolbarBinding.tvTitle.text = "Review & Pay"
        binding.contentBinding.tvCardName.text = productType
        binding.tvGarvoriaName.text = productType
        // Overwritten by the listener set right after this method returns in onViewCreated.
        binding.toolbarBinding.ivBack.setOnClickListener { handleBackPress() }

        // When a (label, drawable resource) pair is found for the product, it replaces the raw
        // product name set above and sets the product icon; otherwise the raw name stays.
        val nameAndIcon = DateUtils2.getGarvoriaDetails(productType)
        if (nameAndIcon != null) {
            binding.contentBinding.tvCardName.text = nameAndIcon.first
            binding.contentBinding.ivGarvoria.setImageResource(nameAndIcon.second)
        }

        val details = currentGarvoriaDetails()
        if (details != null) {
            // Shows totalPayAmount as stored, including its pound sign; a null amount is displayed
            // as the text "null".
            binding.tvTotalAmount.text = details.totalPayAmount.toString()
        }
    }

    /**
     * Handles back button click from toolbar
     */
    private fun onBackClicked(id: View) {
        // Goes through the activity's own back handling rather than handleBackPress, so
        // backPressEnabled is not checked on this path.
        activity?.onBackPressed()
    }

    /**
     * Handles close icon click in header
     */
    private fun onCloseClicked(view: View) {
        // The callback is notified before navigating away, while the activity reference is still
        // valid.
        callbacks?.onGarvoriaJourneyClosed()
        // Both branches cast the host to MyAccountContainerActivity, so any other host makes the
        // cast throw; POP_BACK_STACK_INCLUSIVE also removes the tagged chooser entry itself.
        if (fromGarvoriaChoice != null && fromGarvoriaChoice != true) {

            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack("MyGarvoriaChooseForFragment",FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            (activity as MyAccountContainerActivity).finish()
        }
    }


    /**
     * Opens T&Cs for payment
     */
    private fun onTermsClicked(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(),
            "TermsAndConditionsPurchaseGarvoria"
        )
    }


    /**
     * Pay button click handler
     * Validates inputs and proceeds to initiate payment
     */
    private fun onPayClicked(view: View) {
        // The button is disabled before any work so a second tap cannot start a parallel payment.
        binding.payButton.isEnabled = false
        binding.payButton.alpha = 0.5f
        // amountPayable is computed here, before validation, so the order built after a successful
        // charge already has its price in pence.
        loadAmount()
        // On the valid path the button stays disabled until showError or the gateway-failure
        // branch turns it back on.
        if (validateUser()) {
            initiateCardPayment()
        } else {
            // A failed validation restores the button straight away, because no payment has
            // started.
            binding.payButton.isEnabled = true
            binding.payButton.alpha = 1f

        }
    }

    /**
     * Sets up text watchers and labels for input validation
     */
    private fun setupValidationListeners() {
        // Add TextWatchers to input fields
        val fields = listOf(
            binding.etCardNumberText,
            binding.etExpire,
            binding.etSecurityCode,
            binding.etCardHolderName
        )

        // Each of the four fields re-runs the full check after every change, so editing any one
        // field can enable or disable Pay.
        fields.forEach { input ->
            with(EditTextHelper) {
                // addTextWatcher comes from EditTextHelper's scope opened by the surrounding with
                // block; only afterTextChanged is supplied here.
                input.addTextWatcher(
                    afterTextChanged = { validateUserAndToggleButton() }
                )
            }
        }

        // Set labels with a red asterisk
        binding.tvCardNumbertitle.setTextWithRedAsterisk(getString(R.string.cardnumbermandatory))
        // Each label string is expected to contain an asterisk, which the extension below colours
        // red.
        binding.tvExpire.setTextWithRedAsterisk(getString(R.string.expiryrmandatory))
        binding.securityCode.setTextWithRedAsterisk(getString(R.string.security_codemandatory))
        binding.cardholderName.setTextWithRedAsterisk(getString(R.string.cardholder_namemandatory))
    }

    /**
     * Highlights the required field label with red asterisk styling
     */
    fun TextView.setTextWithRedAsterisk(text: String) {
        // Only the first asterisk is coloured; a label without one is set as plain, uncoloured
        // text.
        val spannable = SpannableString(text)
        val asteriskIndex = text.indexOf("*")
        if (asteriskIndex >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at either edge of the asterisk
            // from taking on the red colour.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#D0021B")), // Red color
                asteriskIndex,
                asteriskIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.text = spannable
    }

    /**
     * Works out the amount to charge, in pence, from the selected garvoria price
     */
    private fun loadAmount(){
        // StringMatcher decides which branch applies to the stored price text. In the matching
        // branch the pound part of the parsed pair is scaled to pence, and a failed parse leaves
        // amountPayable as it was (0 at first).
        if (StringMatcher.matches(tokenManager.getGarvoriaPriceYear().toString(), "Buy")) {
            val price = DateUtils2.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())
            if (price != null) {
                amountPayable = price.second * 100
            }

        } else {
            // Otherwise the stored value is converted to a whole number of pounds and scaled, so
            // 30 gives 3000; a null price makes amountPayable null.
            amountPayable = tokenManager.getGarvoriaPriceYear()?.let { it.toInt() * 100 }
        }
    }

    /**
     * Validates all input fields and shows error messages accordingly
     */
    private fun validateUser(): Boolean {
        // All four checks always run, without returning early, so every invalid field shows its
        // error in a single pass.
        var isValid = true
        // Card Number Validation
        val cardNumber = binding.etCardNumberText.text.toString().replace(" ", "")
        if (cardNumber.isValidCardNumber()) {
            binding.tvCardNumberError.visibility = View.GONE
            binding.etCardNumberText.setBackgroundResource(R.drawable.bg_input_field)

        } else {
            isValid = false
            binding.tvCardNumberError.text = "Invalid card number. Please enter a valid card number."
            binding.tvCardNumberError.visibility = View.VISIBLE
            binding.etCardNumberText.setBackgroundResource(R.drawable.bg_input_field_error)

        }
        // Expiry Date Validation
        val expiry = binding.etExpire.text.toString()
        if (!expiry.isValidExpiryDate()) {
            isValid = false
            binding.tvExpiryError.text = "Invalid expiry date. Please enter in MM/YY format."
            binding.tvExpiryError.visibility = View.VISIBLE
            // An invalid expiry is cleared, which fires the expiry watchers and the shared
            // validation watcher again with an empty field.
            binding.etExpire.text.clear()
            binding.etExpire.setBackgroundResource(R.drawable.bg_input_field_error)

        } else {
            binding.tvExpiryError.visibility = View.GONE
            binding.etExpire.setBackgroundResource(R.drawable.bg_input_field)
        }

        // Security Code Validation
        val securityCode = binding.etSecurityCode.text.toString()
        // Only the length is checked here, so any 3 or 4 characters pass.
        if (securityCode.length !in 3..4) {
            isValid = false

            binding.tvSecurityCodeError.visibility = View.VISIBLE
            binding.tvSecurityCodeError.text = "Invalid security code. It must be 3 or 4 digits."
            binding.etSecurityCode.setBackgroundResource(R.drawable.bg_input_field_error)

        } else {
            binding.tvSecurityCodeError.visibility = View.GONE
            binding.etSecurityCode.setBackgroundResource(R.drawable.bg_input_field)

        }

        // Cardholder Validation
        val name = binding.etCardHolderName.text

        // Only an empty field fails; a name made only of spaces is still counted as present.
        if (name.isNullOrEmpty()) {
            isValid = false
            binding.tvCardHolderNameError.visibility = View.VISIBLE
            binding.tvCardHolderNameError.text = "Invalid cardholder name. Please enter a valid name."
            binding.etCardHolderName.setBackgroundResource(R.drawable.bg_input_field_error)

        } else {
            binding.tvCardHolderNameError.visibility = View.GONE
            binding.etCardHolderName.setBackgroundResource(R.drawable.bg_input_field)

        }

        return isValid
    }

    /**
     * This method checks on every text change if all values are valid.
     */
    private fun validateUserAndToggleButton() {

        // Applies the same four rules as validateUser but leaves the error labels alone, because
        // it runs on every keystroke.
        val cardNumber = binding.etCardNumberText.text.toString().replace(" ", "")
        val isCardNumberValid = cardNumber.isValidCardNumber()

        val expiry = binding.etExpire.text.toString()
        val isExpiryDateValid = expiry.isValidExpiryDate()

        val notesCode = binding.etSecurityCode.text.toString()
        val isSecurityCodeValid = notesCode.length in 3..4

        val name = binding.etCardHolderName.text
        val iscardholderValid = !name.isNullOrEmpty()


        // The button state and its alpha are derived from the same four results, so an enabled
        // button is always fully opaque.
        binding.payButton.isEnabled =
            isCardNumberValid && isExpiryDateValid && isSecurityCodeValid && iscardholderValid
        binding.payButton.alpha =
            if (isCardNumberValid && isExpiryDateValid && isSecurityCodeValid && iscardholderValid) 1f else 0.5f
    }

    /**
     * Initiates card payment process using credit card data
     */
    private fun initiateCardPayment() {
        // The spinner is shown on the calling thread before the work moves to the IO scope.
        binding.progressLayout.visibility = View.VISIBLE
        scope.launch(exceptionHandler) {
            // A new config is created on every attempt with production environment, country GB, a
            // five-minute expiry interval and logging off.
            gatewayConfig = GpApiConfig()
            gatewayConfig?.setEnvironment(Environment.PRODUCTION)

            gatewayConfig?.merchantId = "YOUR_MERCHANT_ID"
            gatewayConfig?.setAppKey("YOUR_SHARED_SECRET")
            gatewayConfig?.setCountry("GB")
            gatewayConfig?.setIntervalToExpire(IntervalToExpire.FIVE_MINUTES)
            gatewayConfig?.setEnableLogging(false)

            // Back navigation is blocked before the charge starts and is only restored by a
            // failure or an order error.
            disableBackPress()
            // loadTotalAmount starts its own coroutines, so this block ends while the charge is
            // still running.
            loadTotalAmount()
        }
    }

    /**
     * Loads the total payable amount and charges the card with it
     */
    private fun loadTotalAmount() {
        // When totalPayAmount is null, the removal step gives null, its string form is "null", and
        // BigDecimal("null") throws NumberFormatException, which is caught below.
        try {
            val garvoriaDetails = currentGarvoriaDetails()
            if (garvoriaDetails != null) {
                val totalAmount = garvoriaDetails.totalPayAmount
                val cleanTotalAmount = totalAmount?.replace("£", "")
                totalAmtPayable = BigDecimal(cleanTotalAmount.toString())
            }
        } catch (e: Exception) {
            enableBackPress()
            e.printStackTrace()
            // showError is a suspend function, so the catch launches a coroutine to call it; the
            // coroutine then switches to the main thread.
            scope.launch(exceptionHandler) { showError(e) }
            return
        }

        scope. launch(exceptionHandler) {
            try {
                // The config built in initiateCardPayment is registered with the SDK before any
                // card data is charged.
                ServicesContainer.configureService(gatewayConfig)
                // getCreditCardData returns null only for an empty expiry; the coroutine then ends
                // without hiding the spinner or enabling the button.
                if (getCreditCardData() == null) {
                    return@launch
                }
                // getCreditCardData is called again and builds a fresh CreditCardData from the
                // current field values; charge, withCurrency and withDescription chain onto the
                // SDK builder and execute sends the request.
                val response = getCreditCardData()?.charge(totalAmtPayable)
                val options = response?.withCurrency("GBP")
                val builder = options?.withDescription("Prod Payment")
                val result: Transaction? = builder?.execute()
                val code = result?.responseCode
                val resultMessage = result?.responseMessage

                // Only a non-null transaction whose response code equals "success", ignoring case,
                // counts as paid; every other code falls into the else branch.
                if (result != null && code.equals("success", ignoreCase = true)) {
                    showSuccess(result)

                } else {
                    enableBackPress()
                    binding.payButton.isEnabled = true
                    binding.payButton.alpha = 1f
                    binding.progressLayout.visibility = View.GONE
                    // The dialog is posted to the main thread; a null responseMessage is shown as
                    // the text "null".
                    GlobalScope.launch(Dispatchers.Main) {
                        AppUtils.showErrorDialog(requireContext(), "Error", resultMessage.toString())
                    }
                }
            } catch (e: Exception) {

                // Exceptions thrown by the SDK or by card parsing end here, and showError switches
                // to the main thread for its UI work.
                enableBackPress()

                e.printStackTrace()
                showError(e)
            }
        }    }

    /**
     * Handles successful payment and initiates order creation
     */
    private suspend fun showSuccess(response: Transaction) {

        // Runs on the main thread because the order builders read views, the context and string
        // resources.
        withContext(Dispatchers.Main) {
            // Only an explicit true for isUserAlreadyHaveCard takes the renewal path; null or
            // false creates a new order.
            if (currentGarvoriaDetails()?.isUserAlreadyHaveCard == true){
                buildCardOrderWithPayment(tokenManager.getAccessTokenPurchaseGarvoria(), response)
            }else{
                buildCardOrder(tokenManager.getAccessTokenPurchaseGarvoria(), response)
            }

            // The spinner is hidden once the request has been handed to the presenter; back
            // navigation stays disabled until a failure response turns it on again.
            binding.progressLayout.visibility = View.GONE
        }
    }
    /**
     * Handles payment errors from network or gateway issues
     */
    private suspend fun showError(exception: Exception) {

        // Restores the Pay button so the user can try again; the message includes the exception
        // text, which may be null.
        withContext(Dispatchers.Main) {
            binding.progressLayout.visibility = View.GONE
            binding.payButton.isEnabled = true
            binding.payButton.alpha = 1f
            AppUtils.showErrorDialog(requireContext(), "Error", "Payment Failed due to ${exception.message}")

        }
    }

    /**
     * Opens the payment processing dialog for a created or renewed order
     */
    private fun showPaymentProcessing(
        orderResponse: OrderCreateResponse?,
        renewResponse: OrderRenewResponse?,
        transactionId: String,
        paymentMethod: String,
        email: String
    ) {
        (activity as MyAccountContainerActivity).replaceFragment(
            PaymentStatusFragment(orderResponse, renewResponse, transactionId, paymentMethod, email),
            "PaymentProcessingDialogFragment"
        )
    }

    /**
     * Calculates adjusted cursor position for masked input
     */
    private fun cursorOffset(newText: String): Int {

        // Uses the length before and after the edit, both captured by the same field's watcher.
        // For example, with "1234" and the cursor at 4, typing 5 gives "1234 5": a difference of
        // 2, so the cursor moves to 6, after the inserted space.
        val lengthDiff = newText.length - lastInput.length

        return cursorPosition + lengthDiff

    }

    /**
     * Extension: Validates card number using digit and length rules
     */
    private fun String.isValidCardNumber(): Boolean {
        // Digits only; any space or other character fails, so callers remove spaces first.
        if (!this.matches(Regex("\\d+"))) return false

        val length = this.length
        // Taken together, the condition accepts any length from 13 to 19 digits.
        return length == 13 || length == 16 || length == 15 || length == 14 || (length in 13..19)
    }

    /**
     * Extension: Validates expiry date format and checks if it's future date
     */
    private fun String.isValidExpiryDate(): Boolean {
        // Requires exactly two digits, a slash and two digits, so "6/27" or "0627" fails before
        // any date check.
        if (!this.matches(Regex("\\d{2}/\\d{2}"))) return false

        val (monthStr, yearStr) = this.split("/")

        // Convert strings to integers, safely
        val month = monthStr.toIntOrNull() ?: return false
        val year = yearStr.toIntOrNull() ?: return false

        // Month 00 or anything above 12 fails.
        if (month !in 1..12) return false

        val calendar = Calendar.getInstance()
        // The comparison uses two-digit years; Calendar.MONTH counts from 0, hence the plus one.
        val currentYear = calendar.get(Calendar.YEAR) % 100
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        // With month 6 and a two-digit year of 30 from the calendar, "05/30" fails, "06/30" passes
        // because the current month still counts, and "01/31" passes.
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    /**
     * Sets up expiry input formatting and disables the text selection menu
     */
    private fun setupExpiryInput() {
        // These locals live in the watcher closures, so each setup call gets its own guard and its
        // own previous text.
        var isFormatting = false
        var oldNumber = ""

        with(EditTextHelper) {
            // beforeTextChanged records the old text so afterTextChanged can tell typing apart
            // from deleting.
            binding.etExpire.addTextWatcher(
                beforeTextChanged = { text, _, _, _ ->
                    oldNumber = text?.toString() ?: ""
                },
                afterTextChanged = { editable ->
                    if (!isFormatting) {
                        // setText below fires this watcher again; the flag makes that nested call
                        // skip the formatting.
                        isFormatting = true
                        val input = editable.toString()
                        // Add the separator once the month has been typed
                        if (input.length > oldNumber.length && input.length == 2 && !input.contains("/")) {
                            // Only growth to exactly two characters without a slash adds it:
                            // typing "1" then "2" gives "12/" with the cursor at the end, while
                            // deleting "12/" back to "12" does not add it again.
                            binding.etExpire.setText("$input/")
                            binding.etExpire.setSelection(binding.etExpire.text.length)
                        }
                        isFormatting = false
                    }
                }
            )
        }

        // Returning false from onCreateActionMode prevents the selection action mode from
        // starting, so the cut, copy and paste menu does not appear for this field.
        binding.etExpire.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    }
    /**
     * Focus validation while entering expiry: ensures format and valid future date
     */
    private fun setupExpiryFocusListener() {
        // Validation runs only when focus leaves the field; gaining focus changes nothing.
        binding.etExpire.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val inputText = binding.etExpire.text.toString()
                when {
                    // A blank field gets the same message as a badly formed one, so the user sees
                    // one consistent hint.
                    inputText.isBlank() -> {
                        binding.tvExpiryError.text =
                            "Invalid expiry date. Please enter in MM/YY format."
                        binding.tvExpiryError.visibility = View.VISIBLE
                        binding.etExpire.setBackgroundResource(R.drawable.bg_input_field_error)
                    }

                    !inputText.isValidExpiryDate() -> {
                        binding.tvExpiryError.text =
                            "Invalid expiry date. Please enter in MM/YY format."
                        binding.tvExpiryError.visibility = View.VISIBLE
                        binding.etExpire.setBackgroundResource(R.drawable.bg_input_field_error)
                    }

                    else -> {
                        // A valid expiry removes any error left by an earlier check or by
                        // validateUser.
                        binding.tvExpiryError.visibility = View.GONE
                        binding.etExpire.setBackgroundResource(R.drawable.bg_input_field)
                    }
                }
            }
        }
    }

    /**
     * Adds watcher & validation for cardholder name field
     */
    private fun setupCardholderValidation() {
        // Also writes the shared lastInput and cursorPosition fields, even though this field is
        // never reformatted.
        with(EditTextHelper) {
            binding.etCardHolderName.addTextWatcher(
                beforeTextChanged = { text, _, _, _ ->
                    lastInput = text?.toString() ?: ""
                    cursorPosition = binding.etCardHolderName.selectionStart
                },
                afterTextChanged = {
                    val name = binding.etCardHolderName.text.toString().replace(" ", "")
                    if (name.length == 3) {
                        // Spaces are ignored in the count; exactly three letters hide the error,
                        // fewer show it, and more than three leave the previous state unchanged.
                        binding.tvCardHolderNameError.visibility = View.GONE
                        binding.etCardHolderName.setBackgroundResource(R.drawable.bg_input_field)
                    } else if (name.length < 3) {
                        binding.tvCardHolderNameError.text = "Invalid cardholder name. Please enter a valid name."
                        binding.tvCardHolderNameError.visibility = View.VISIBLE
                        // The normal background is kept even while the error text is shown, unlike
                        // validateUser, which switches to the error background.
                        binding.etCardHolderName.setBackgroundResource(R.drawable.bg_input_field)
                    }
                }
            )
        }
    }

    /**
     * Adds watcher & formatter for card number input
     */
    private fun setupCardNumberInput() {
        // The watcher records the old text and cursor so the cursor can be placed correctly after
        // reformatting.
        with(EditTextHelper) {
            binding.etCardNumberText.addTextWatcher(
                beforeTextChanged = { text, _, _, _ ->
                    lastInput = text?.toString() ?: ""
                    cursorPosition = binding.etCardNumberText.selectionStart
                },
                afterTextChanged = { editable ->
                    if (!isUpdating) {
                        // The flag is set before setText because setText fires this watcher again
                        // straight away.
                        isUpdating = true
                        val formatted = formatCardNumber(editable.toString())
                        // Replacing the whole text moves the cursor to the start, so setSelection
                        // puts it back using the recorded length difference.
                        binding.etCardNumberText.setText(formatted)
                        binding.etCardNumberText.setSelection(cursorOffset(formatted))
                        isUpdating = false

                        // Read after reformatting, with spaces removed: exactly 16 digits hide the
                        // error, fewer show it, and more than 16 leave the previous state.
                        val digitsOnly = binding.etCardNumberText.text.toString().replace(" ", "")
                        if (digitsOnly.length == 16) {
                            binding.tvCardNumberError.visibility = View.GONE
                            binding.etCardNumberText.setBackgroundResource(R.drawable.bg_input_field)
                        } else if (digitsOnly.length < 16) {
                            binding.tvCardNumberError.text = "Invalid card number. Please enter a valid card number."
                            binding.tvCardNumberError.visibility = View.VISIBLE
                            binding.etCardNumberText.setBackgroundResource(R.drawable.bg_input_field)
                        }
                    }
                }
            )
        }



        binding.etCardNumberText.setOnFocusChangeListener { fg, hasFocus ->

        }
    }

    /**
     * Adds watcher & validation for security code field
     */
    private fun setupSecurityCodeInput() {
        with(EditTextHelper) {
            binding.etSecurityCode.addTextWatcher(
                beforeTextChanged = { text, _, _, _ ->
                    lastInput = text?.toString() ?: ""
                    cursorPosition = binding.etSecurityCode.selectionStart
                },
                afterTextChanged = {
                    val securityCode = binding.etSecurityCode.text.toString().replace(" ", "")
                    if (securityCode.length in 3..4) {
                        // Three or four characters hide the error, fewer show it, and more than
                        // four leave whatever state was there.
                        binding.tvSecurityCodeError.visibility = View.GONE
                        binding.etSecurityCode.setBackgroundResource(R.drawable.bg_input_field)
                    } else if (securityCode.length < 3) {
                        binding.tvSecurityCodeError.text = "Invalid security code. It must be 3 or 4 digits."
                        binding.tvSecurityCodeError.visibility = View.VISIBLE
                        // The error case keeps the normal background, matching the cardholder
                        // watcher.
                        binding.etSecurityCode.setBackgroundResource(R.drawable.bg_input_field)
                    }
                }
            )
        }
    }

    /**
     * Compresses and converts image to smaller Base64 string
     */
    private fun bitmapToSmallBase64(bitmap: Bitmap): String? {
        return try {
            // Scales to a fixed 300 by 360 size, whatever the source shape, so the aspect ratio is
            // not kept.
            val scaled = scaleBitmap(bitmap, 300, 360)
            val baos = ByteArrayOutputStream()
            // JPEG quality 40 trades image detail for a shorter Base64 string in the request.
            scaled.compress(Bitmap.CompressFormat.JPEG, 40, baos)
            val imageBytes = baos.toByteArray()
            baos.close()

            // Base64.DEFAULT adds line breaks to the encoded output; any failure above returns
            // null instead.
            Base64.encodeToString(imageBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Compresses and converts image to larger Base64 string (for documents)
     */
    private fun bitmapToLargeBase64(bitmap: Bitmap): String? {
        return try {
            // Same steps as the small variant but with a 400 by 400 target; used for the residency
            // document image.
            val scaled = scaleBitmap(bitmap, 400, 400) // Allow a larger size for big images
            val baos = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, 40, baos)
            val imageBytes = baos.toByteArray()
            baos.close()

            Base64.encodeToString(imageBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Resizes bitmap to target size
     */
    private fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // filter = false uses nearest-neighbour sampling instead of bilinear smoothing.
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
    }

    /**
     * Converts a Uri image to large Base64 string
     */
    private fun uriToLargeBase64(uri: Uri?): String? {
        return try {
            // A null uri, a null context or a resolver failure gives a null stream; decoding it
            // gives no bitmap, and the exception that follows is caught, so the result is null
            // rather than a crash.
            val inputStream = uri?.let { context?.contentResolver?.openInputStream(it) }
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            // The stream is closed before encoding because the decoded bitmap no longer needs it.
            bitmapToLargeBase64(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Converts a Uri image to small Base64 string
     */
    private fun uriToSmallBase64(uri: Uri?): String? {
        return try {
            // Same steps as uriToLargeBase64 but encodes at the smaller 300 by 360 size used for
            // passenger photos.
            val inputStream = uri?.let { context?.contentResolver?.openInputStream(it) }
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            bitmapToSmallBase64(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Formats raw card number into 4-4-4-4 string
     */
    private fun formatCardNumber(input: String): String {

        // Existing spaces are removed first, so reformatting text that is already grouped gives
        // the same result.
        val digitsOnly = input.replace(" ", "") // Remove existing spaces
        val formatted = StringBuilder()

        for (i in digitsOnly.indices) {
            // A space goes before every fourth character after the first, so "12345678" becomes
            // "1234 5678"; characters other than spaces are kept as they are.
            if (i > 0 && i % 4 == 0) {
                formatted.append(" ")
            }
            formatted.append(digitsOnly[i])
        }

        return formatted.toString()
    }


    /**
     * Prepares credit card data for payment API call
     */
    private fun getCreditCardData(): CreditCardData? {

        val cardNumber = binding.etCardNumberText.text.toString()
        val expiryDate = binding.etExpire.text.toString()



        // An empty expiry is the only case that returns null; callers treat that as "do not
        // charge".
        if (expiryDate.isEmpty()) {

            return null
        }

        // Relies on the "MM/YY" form checked by validateUser; text without a slash makes parts[1]
        // throw, and that is caught in loadTotalAmount.
        val parts = expiryDate.split("/")
        val mm = parts[0]
        val yy = parts[1]
        val  cvvNumber = binding.etSecurityCode.text.toString()
        val  cardHolderName = binding.etCardHolderName.text.toString()

        val creditCardData = CreditCardData()
        creditCardData.setNumber(cardNumber.replace(" ", ""))
        creditCardData.setExpMonth(mm.toInt())
        // The two-digit year gets the prefix 20, so "27" becomes 2027, and "06".toInt() gives
        // month 6.
        creditCardData.setExpYear("20$yy".toInt())
        creditCardData.setCvn(cvvNumber)
        creditCardData.setCardHolderName(cardHolderName)


        return creditCardData

    }

    /**
     * Builds OrderCreateRequest for a standard card order
     */
    private fun buildCardOrder(accessToken: String?, paymentResponse: Transaction?) {
        val context = requireContext()
        // Without a connection nothing is sent and nothing is shown; the spinner is already hidden
        // and back navigation stays disabled.
        if (NetworkChecker.hasInternetConnection(context)) {

            val purchaseData = currentGarvoriaDetails()

            // Nothing happens when the activity holds no garvoria details.
            purchaseData?.let { data ->
                transactionId = paymentResponse?.transactionReference?.transactionId ?: ""
                // Resolve ID proof type and value
                val (idValue, proofType) = when {
                    // Checked in order, so a passport wins over a driving licence, then a national
                    // ID, then a residency postcode; with none of them both values are empty
                    // strings.
                    data.userIdType?.passportNumber != null -> data.userIdType?.passportNumber to "passport"
                    data.userIdType?.dlNumber != null -> data.userIdType?.dlNumber to "drivingLicence"
                    data.userIdType?.nationalIdNumber != null -> data.userIdType?.nationalIdNumber to "nationalIdentityCard"
                    data.userResidencyPostCode != null -> data.userResidencyPostCode to "devonAndCornwall"
                    else -> "" to ""
                }
                // Only an explicit false selects plastic, so a null selection is sent as digital.
                val productType =
                    if (data.isDigitalCardSelected == false) "plastic" else "digital"

                // Uses the productType field loaded in onViewCreated, not the local
                // plastic/digital value of the same name declared above.
                val isCardWithoutEmail =
                    this.productType?.equals(getString(R.string.card_type_without_email)) == true ||
                            this.productType?.equals(getString(R.string.second_card_type_without_email)) == true
                // The email is sent only for card types that are not in the without-email group.
                val typeToSend = if (!isCardWithoutEmail) data.userEmail else null

                // The first argument joins the ID value and date of birth when both exist; with no
                // ID the value is the empty string, so it becomes the date of birth alone, and the
                // email is used only when the date of birth is null.
                presenter.createOrder(
                    OrderCreateRequest(
                        if (idValue != null && data.userDateOfBirth != null) idValue + data.userDateOfBirth else data.userEmail,
                        OrderCreateRequest.Customer(
                            data.userEmail,
                            data.userFirstName,
                            data.userLastName,
                            data.userTitle,
                            OrderCreateRequest.Customer.Address(
                                data.billingAddressLineOne,
                                data.billingAddressLineTwo,
                                data.billingAddressLineThree,
                                data.billingTown,
                                data.billingPostCode,
                                data.billingcounty,
                                data.billingCountry
                            ),
                            OrderCreateRequest.Customer.Preferences(data.keepInTouch?.toString())
                        ),
                        OrderCreateRequest.Garvoria(
                            tokenManager.getUserData()?.customerId,
                            OrderCreateRequest.Garvoria.Product(0, tokenManager.getGarvoriaName(), amountPayable),
                            buildPassengers(data, proofType),
                            isCardWithoutEmail,
                            typeToSend,
                            OrderCreateRequest.Garvoria.Card(
                                productType,
                                tokenManager.getGarvoriaName(),
                                buildDelivery(data, proofType, productType)
                            )
                        ),
                        data.renewalDate,
                        accessToken,
                        accessToken
                    )
                )
            }
        }

    }

    /**
     * Builds the renewal request after a successful card payment
     */
    private fun buildCardOrderWithPayment(accessToken: String?, paymentResponse: Transaction) {
        val context = requireContext()

        if (NetworkChecker.hasInternetConnection(context)) {

            // The transaction reference from the successful charge becomes the transactionId shown
            // on the status screen.
            val transactionReference = paymentResponse.transactionReference
            transactionId = transactionReference?.transactionId ?:"psp_paypal_7353jh534jh5g35jh4gjh2yds898_U53345N"

            val purchaseData = currentGarvoriaDetails()
            // The renewal is sent only when the host activity still holds garvoria details.
            purchaseData?.let { data ->
                // Resolve ID proof type and value
                val (idValue, proofType) = when {
                    // Same priority as in buildCardOrder: passport, then driving licence, then
                    // national ID, then residency postcode.
                    data.userIdType?.passportNumber != null -> data.userIdType?.passportNumber to "passport"
                    data.userIdType?.dlNumber != null -> data.userIdType?.dlNumber to "drivingLicence"
                    data.userIdType?.nationalIdNumber != null -> data.userIdType?.nationalIdNumber to "nationalIdentityCard"
                    data.userResidencyPostCode != null -> data.userResidencyPostCode to "devonAndCornwall"
                    else -> "" to ""
                }
                // As in buildCardOrder, only an explicit false gives plastic; the value goes into
                // CardFormat.
                val productTypeVal =
                    if (data.isDigitalCardSelected == false) "plastic" else "digital"

                // Reads the name straight from tokenManager, the same source the productType field
                // was loaded from.
                val isCardWithoutEmail =
                    tokenManager.getGarvoriaName()?.equals(getString(R.string.card_type_without_email)) == true ||
                            tokenManager.getGarvoriaName()?.equals(getString(R.string.second_card_type_without_email)) == true
                // Without-email card types send null instead of the email.
                val typeToSend = if (!isCardWithoutEmail) data.userEmail else null

                // The renewal carries the main user's photo at the small size and, through
                // buildDocuments, the second person's details; a null access token is sent as an
                // empty string.
                presenter.updateDetails(
                    OrderRenewRequest(
                        OrderRenewRequest.Customer(
                            OrderRenewRequest.Customer.Address(
                                data.billingAddressLineOne,
                                data.billingAddressLineTwo,
                                data.billingAddressLineThree,
                                data.billingTown,
                                data.billingPostCode,
                                data.billingcounty,
                                data.billingCountry
                            ),
                            data.userEmail,
                            OrderRenewRequest.Customer.Preferences(data.keepInTouch?.toString())
                        ),
                        if (idValue != null && data.userDateOfBirth != null) idValue + data.userDateOfBirth else data.userEmail,
                        accessToken ?: "",
                        data.renewalGarvoriaNumber,
                        data.renewalDate,
                        OrderRenewRequest.Garvoria(
                            isCardWithoutEmail,
                            typeToSend,
                            OrderRenewRequest.Garvoria.Photo(
                                uriToSmallBase64(data.userPhotoUri?.let { Uri.parse(it) })
                            ),
                            OrderRenewRequest.Garvoria.Product(0, tokenManager.getGarvoriaName(), amountPayable),
                            OrderRenewRequest.Garvoria.CardFormat(productTypeVal),
                            buildDocuments(data, proofType)
                        ),
                        "static_token_value"
                    ),
                    accessToken ?: ""
                )
            }

        }
    }

    /**
     * Builds delivery information from the chosen delivery option and address
     */
    private fun buildDelivery(
        data: GarvoriaDetailsData,
        proofType: String,
        productType: String
    ): OrderCreateRequest.Garvoria.Card.Delivery? {
        // The chosen option title is matched to a delivery code; an unmatched or missing title
        // gives a null type.
        val deliveryType = when {
            StringMatcher.matches(data.selectedOption?.title, "First Class") -> "Firstclass"
            StringMatcher.matches(data.selectedOption?.title, "Recorded") -> "recorded"
            StringMatcher.matches(data.selectedOption?.title, "Special Delivery") -> "special"
            else -> null
        }

        // Only an explicit false uses the separate delivery address; null or true falls through to
        // the residency check below.
        if (data.usingSameBillingAddress == false) {
            // The delivery address is headed by userLastName, followed by the post-delivery
            // address lines.
            return OrderCreateRequest.Garvoria.Card.Delivery(
                deliveryType,
                OrderCreateRequest.Garvoria.Card.Delivery.Address(
                    data.userLastName,
                    data.postDeliveryBillingAddressLineOne,
                    data.postDeliveryBillingAddressLineTwo,
                    data.postDeliveryBillingAddressLineThree,
                    data.postDeliveryBillingTown,
                    data.postDeliveryBillingPostCode,
                    data.postDeliveryBillingCounty,
                    data.postDeliveryBillingCountry
                )
            )
        } else if (proofType == "devonAndCornwall" && productType.contains("plastic")) {
            // A residency-proof order with a plastic card gets first-class delivery to the billing
            // address, even when no option was chosen.
            return OrderCreateRequest.Garvoria.Card.Delivery(
                "Firstclass",
                OrderCreateRequest.Garvoria.Card.Delivery.Address(
                    data.userLastName,
                    data.billingAddressLineOne,
                    data.billingAddressLineTwo,
                    data.billingAddressLineThree,
                    data.billingTown,
                    data.billingPostCode,
                    data.billingcounty,
                    data.billingCountry
                )
            )
        }


        // Every other case sends no delivery block at all.
        return null


    }

    /**
     * Builds the list of passengers, including their proof and photos
     */
    private fun buildPassengers(
        data: GarvoriaDetailsData,
        idType: String
    ): ArrayList<OrderCreateRequest.Garvoria.Passenger> {
        // The main passenger is always present; a second one is added only when a second first
        // name exists.
        val passengerList = ArrayList<OrderCreateRequest.Garvoria.Passenger>()
        // Main passenger

        val mainPassenger = OrderCreateRequest.Garvoria.Passenger(
            data.userFirstName,
            data.userLastName,
            data.userTitle,
            uriToSmallBase64(data.userPhotoUri?.let { Uri.parse(it) }),
            buildIdentityDocument(data, idType)
        )
        // The second passenger's proof is built from the main user's ID type and document, so both
        // carry the same identity proof.
        val secondPassenger = OrderCreateRequest.Garvoria.Passenger(
            data.userFirstNameOther,
            data.userLastNameOther,
            data.userTitleOther,
            uriToSmallBase64(data.userPhotoUriOther?.let { Uri.parse(it) }),
            buildIdentityDocument(data, idType)
        )

        // Add second passenger if dual
        passengerList.add(mainPassenger)
        // Only the first name is checked, so a second person with a first name but no other
        // details is still sent.
        if (data.userFirstNameOther != null) {
            passengerList.add(secondPassenger)
        }

        return passengerList
    }

    /**
     * Builds the list of document objects related to the garvoria order
     */
    private fun buildDocuments(data: GarvoriaDetailsData, idType: String): ArrayList<OrderRenewRequest.Garvoria.Passenger> {
        // Returns an empty list when there is no second person, and one entry otherwise.
        val documentList = ArrayList<OrderRenewRequest.Garvoria.Passenger>()

        // Despite the local names, these hold the second person's first name, last name and title.
        val dualPassengerID = data.userFirstNameOther
        val mainPassengerID = data.userLastNameOther
        val documentID = data.userTitleOther

        val secondaryPhoto = uriToSmallBase64(data.userPhotoUriOther?.let { Uri.parse(it) }) // Secondary photo

        // Passed in the order last name, title, photo, first name, which is the order the
        // Passenger constructor takes.
        val mainPassenger =
            OrderRenewRequest.Garvoria.Passenger(mainPassengerID, documentID, secondaryPhoto, dualPassengerID)

        if (data.userFirstNameOther != null)
            documentList.add(mainPassenger)

        return documentList
    }

    /**
     * Determines and builds the correct identity document based on type
     */
    private fun buildIdentityDocument(
        data: GarvoriaDetailsData,
        idType: String
    ): OrderCreateRequest.Garvoria.Passenger.Proof {

        // Proof's slots are type, residency, passport, driving licence and national ID; each
        // branch fills exactly one of them and leaves the rest null.
        return when {
            // Matched with contains against the proof type chosen by the order builder; dates of
            // birth go through AppHelper.convertDateFormat.
            idType.contains("passport") -> {
                OrderCreateRequest.Garvoria.Passenger.Proof(
                    idType,
                    null,
                    OrderCreateRequest.Garvoria.Passenger.Proof.Passport(
                        AppHelper.convertDateFormat(data.userDateOfBirth),
                        data.userIdType?.passportNumber
                    ),
                    null,
                    null
                )
            }

            idType.contains("drivingLicence") -> {
                OrderCreateRequest.Garvoria.Passenger.Proof(
                    idType,
                    null,
                    null,
                    OrderCreateRequest.Garvoria.Passenger.Proof.DrivingLicence(
                        AppHelper.convertDateFormat(data.userDateOfBirth),
                        data.userIdType?.dlNumber
                    ),
                    null
                )
            }

            idType.contains("nationalIdentityCard") -> {
                OrderCreateRequest.Garvoria.Passenger.Proof(
                    idType,
                    null,
                    null,
                    null,
                    OrderCreateRequest.Garvoria.Passenger.Proof.NationalIdentityCard(
                        AppHelper.convertDateFormat(data.userDateOfBirth),
                        data.userIdType?.nationalIdNumber
                    )
                )
            }

            // The residency proof carries the postcode and the document image encoded at the
            // larger 400 by 400 size.
            idType.contains("devonAndCornwall") -> {
                OrderCreateRequest.Garvoria.Passenger.Proof(
                    "devonAndCornwall",
                    OrderCreateRequest.Garvoria.Passenger.Proof.DevonAndCornwall(
                        data.userResidencyPostCode,
                        uriToLargeBase64(data.userResidencyIdUri?.let { Uri.parse(it) })
                    ),
                    null,
                    null,
                    null
                )
            }

            else -> {
                // An empty proof type matches no branch, so a user with no ID is sent as "none"
                // with every slot null.
                OrderCreateRequest.Garvoria.Passenger.Proof("none", null, null, null, null)
            }
        }
    }

    /**
     * Returns the current garvoria details if activity is of correct type
     */
    private fun currentGarvoriaDetails(): GarvoriaDetailsData? {
        // Null when the fragment is detached or hosted by another activity; it is read fresh on
        // each call, so it always reflects the activity's current details.
        val act = activity
        return if (act is MyAccountContainerActivity) act.garvoriaDetails else null
    }

    /**
     * This AddressView override takes a Throwable, while the payment code calls showError with an
     * Exception inside coroutines, which resolves to the private suspend overload.
     */
    override fun showError(getCountriesListData: Throwable) {
    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {
    }

    override fun onDeviceRegistered(response: OrderDeviceRegisterResponse?, error: Throwable?, oAuthToken: String) {
    }

    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, error: Throwable?) {
    }

    /**
     * Handles the order creation response and opens payment processing
     */
    override fun onOrderCreated(response: OrderCreateResponse?) {
        // A null response only turns back navigation on again: no message is shown and the Pay
        // button stays disabled.
        if (response == null) {
            enableBackPress()
            return
        }
        // Any code other than "200" counts as a failure, while a null code is treated as success.
        if (response.code != null && response.code != "200") {
            enableBackPress()
            AppHelper.showAlertDialog(requireContext(), getString(R.string.order_failed_title), response.message) { }
        } else {
            val data = currentGarvoriaDetails()
            if (data != null) {
                // A missing email is passed as an empty string; back navigation stays disabled as
                // the status screen replaces this one.
                showPaymentProcessing(response, null, transactionId, "card", data.userEmail ?: "")
            }
        }
    }

    override fun onProductsResult(response: RefreshPurchaseTokenResponse?, error: Throwable?) {
    }

    override fun showDeviceLinkResult(response: PreferenceBody?, error: Throwable?, success: Boolean) {
    }

    override fun onOrderConfirmed(response: OrderConfirmResponse?, error: Throwable?) {
    }

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {
    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {
    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, error: Throwable?) {
    }

    /**
     * Handles the garvoria renewal response and opens payment processing
     */
    override fun onOrderRenewed(response: OrderRenewResponse?, error: Throwable?) {
        // The messages are matched exactly and in order; the error parameter is not inspected.
        if (response?.message == "Is not renewable.") {
            enableBackPress()
            AppHelper.showAlertDialog(
                requireContext(),
                "Error!",
                "This card is not renewable. Please select another card"
            ) { }
        } else if (response?.message == "Object reference not set to an instance of an object.") {
            enableBackPress()
            AppHelper.showAlertDialog(
                requireContext(),
                "Error!",
                "Order id is incorrect so we can not proceed the selected garvoria renewal"
            ) { }
        } else if (response?.orderId == null) {
            enableBackPress()
            AppHelper.showAlertDialog(requireContext(), "Error!", "Order must be active or expired status.") { }
        } else {
            val data = currentGarvoriaDetails()
            if (data != null) {
                // The renewal response goes in the second slot, with the order slot null, so the
                // status screen knows which flow finished.
                showPaymentProcessing(null, response, transactionId, "card", data.userEmail ?: "")
            }
        }
    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {
    }
}
