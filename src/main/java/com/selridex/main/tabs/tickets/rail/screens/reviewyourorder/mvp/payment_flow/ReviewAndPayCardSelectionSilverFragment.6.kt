package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.d0_2
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.app.persistence.PreferencesManager
import app.revieworder.di.DependencyModule
import app.booking.model.AddVoucherResponse
import app.booking.model.CancelBookingResponse
import app.booking.model.EvoucherListResponse
import app.checkout.CheckoutResponse
import app.config2.RemoteConfigProvider
import app.account2.Address
import app.account2.UserData
import app.payment.wallet.SelvoDorView
import app.ticketdetails.DebugToggle
import analytics.DashboardView
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import rail.booking.BasketResult
import java.text.NumberFormat
import java.time.Instant
import java.util.Locale
import javax.inject.Inject
import o6.d_2
import o6.h_2
import app.payment3.o_2
import payment.PaymentNonceRequest
import googlepay.GooglePaySetModel
import logging.Logger
import retrofit2.Response
import reviewandpay.ReviewAndPayPresenter

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView,
    BackPressHandler {

    private val DOUBLE_CURRENCY_DIVISOR = 100.0
    enum class CARD_TYPE {
        SAVED,
        NOT_SAVED
    }
    lateinit var presenter: ReviewAndPayPresenter
    private var billingAddress = d0_2<Address>()

    private var countrySelected: CountryItem? = null
    lateinit var countryWatch: TextWatcher

    // Card client for tokenization
    private var cardClient: h_2? = null
    private var card: d_2? = null
    private var threeDSecureClient: o_2? = null

    var tokenFor3Ds: String? = null
    var BOOKINGHOLDTIME: String? = null
    lateinit var conversationToken: String
    private var basketResult: BasketResult? = null
    private var isReturnOfReturnOfTwoSingles = false
    lateinit var mSeatReservationAnalytics: DashboardView

    @Inject
    lateinit var tokenManager: SessionPrefs


    lateinit var selvoDorController: SelvoDorView
    var userFullData: UserData? = null
    lateinit var overlayRoot: FrameLayout
    private var isBackPressEnabled: Boolean = false
    lateinit var preferencesManager: PreferencesManager
    override fun checkoutResponse(checkoutResponse: Response<CheckoutResponse>) {
        // Only a confirmed booking opens the confirmation screen; a missing body goes to the
        // standard error unless isRetry is true, which starts the retry path instead.
        if (checkoutResponse.body()?.data?.isBookingConfirmed == true) {
            hideLoader()
            Logger.log("checkoutResponse==" + checkoutResponse.body()?.data?.isBookingConfirmed)
            selvoDorController.addFragment(
                RalriLinConfirmationFragment.newInstance(
                    conversationToken,
                    basketResult?.basketId.toString(),
                    basketResult?.bookingReference,
                    isReturnOfReturnOfTwoSingles
                )
            )
        } else {
            hideLoader()
            if (checkoutResponse.body()?.data?.isRetry == true) {
                checkoutRetryCase()
            } else {
                showStandardPaymentError()
            }
        }
    }

    var startTime: Long = 0L
    lateinit var remoteConfigProvider: RemoteConfigProvider

    fun determineGooglePayState(model: GooglePaySetModel) {
        TODO("Not yet implemented")
    }

    override fun cancelBookingResponse(response: CancelBookingResponse) {
    }

    override fun checkoutResponseFail(s: String?) {
        hideLoader()
        checkoutApiFailGoBack(s)
    }

    override fun addVoucherApiResponse(response: AddVoucherResponse) {
        TODO("Not yet implemented")
    }

    fun deleteVoucherApiResponse(response: CancelBookingResponse) {
        TODO("Not yet implemented")
    }

    override fun getVoucherApiResponse(vouchers: ArrayList<EvoucherListResponse.Voucher>) {
    }

    override fun callRetrieveApi() {
    }

    @SuppressLint("LogNotTimber")
    private fun validateUser(): Boolean {
        var flag: Boolean = false
        var scrollToView: TextView? = null
        val ccNum = binding.cardForm.cardNumberInput.getText().toString().replace(" ", "")
        if (!isValidCardNumber(ccNum)) {
            binding.cardForm.cardNumberInputLayout.error = "Invalid card number. Please enter a valid card number."

            binding.cardForm.cardNumberInput.setBackgroundResource(R.drawable.bg_round_corner_error_red)
            scrollToView = binding.cardForm.cardNumberLabel
            flag = false
        } else {
            binding.cardForm.cardNumberInputLayout.error = null
            binding.cardForm.cardNumberInput.setBackgroundResource(R.drawable.bg_round_corner)
            // Only the card-number check sets the flag to true; later checks can only clear it, so
            // the result is true only when every check passes.
            flag = true
        }

        val expiryDate = binding.cardForm.expiryDateInput.text.toString()
        if (!isValidExpiryDate(expiryDate)) {
            "awdsefrgh==$expiryDate"
            binding.cardForm.expiryDateInputLayout.error = "Invalid expiry date. Please enter in MM/YY format."
            // An invalid expiry value is cleared, so the user has to enter it again.
            binding.cardForm.expiryDateInput.text?.clear()
            binding.cardForm.expiryDateInput.setBackgroundResource(R.drawable.bg_round_corner_error_red)
            scrollToView = scrollToView ?: binding.cardForm.expiryDateLabel
            flag = false
        } else {
            binding.cardForm.expiryDateInputLayout.error = null
            binding.cardForm.expiryDateInput.setBackgroundResource(R.drawable.bg_round_corner)
        }

        val cvv = binding.cardForm.securityCodeInput.text.toString()
        // The security code is accepted only at length 3 or 4; its content is not checked to be
        // digits here.
        if (cvv.length < 3 || cvv.length >= 5) {
            binding.cardForm.securityCodeInputLayout.error =
                "Invalid security code. It must be 3 or 4 digits."
            scrollToView = scrollToView ?: binding.cardForm.securityCodeLabel
            binding.cardForm.securityCodeInput.setBackgroundResource(R.drawable.bg_round_corner_error_red)
            flag = false
        } else {
            binding.cardForm.securityCodeInputLayout.error = null
            binding.cardForm.securityCodeInput.setBackgroundResource(R.drawable.bg_round_corner)
        }

        val cardholderName = binding.cardForm.cardholderNameInput.text.toString()
        // Names shorter than 4 characters are rejected, so a blank name is always rejected too.
        if (cardholderName.isBlank() || cardholderName.length < 4) {
            binding.cardForm.cardholderNameInputLayout.error =
                "Invalid cardholder name. Please enter a valid name."
            scrollToView = scrollToView ?: binding.cardForm.cardholderNameLabel
            binding.cardForm.cardholderNameInput.setBackgroundResource(R.drawable.bg_round_corner_error_red)
            flag = false
        } else {
            binding.cardForm.cardholderNameInputLayout.error = null
            binding.cardForm.cardholderNameInput.setBackgroundResource(R.drawable.bg_round_corner)
        }
        if (scrollToView != null) {
            smoothScrollTo(scrollToView)
        }
        return flag
    }


    private fun validateUserAndToggleButton() {
        val cardNumber = binding.cardForm.cardNumberInput.getText().toString().replace(" ", "").trim().toString()
        val isCardNumberValid = cardNumber.isNotEmpty()

        val expiryDate = binding.cardForm.expiryDateInput.getText().toString().trim().toString()
        val isExpiryDateValid = expiryDate.isNotEmpty()

        val cvv = binding.cardForm.securityCodeInput.getText().toString().trim().toString()
        val isCvvValid = cvv.isNotEmpty()

        val cardholderName: CharSequence? = binding.cardForm.cardholderNameInput.text
        val isCardholderNameValid = !cardholderName.isNullOrEmpty()

        // These checks only confirm that each field is non-empty, plus that a billing address is
        // set and the terms are accepted; full format checks run in validateUser.
        if (isCardNumberValid && isExpiryDateValid && isCvvValid && isCardholderNameValid && billingAddress.e() != null && binding.termsCheckBox.isChecked) {
            binding.payButton.isEnabled = true
            binding.payButton.alpha = 1f
        } else {
            binding.payButton.isEnabled = false
            binding.payButton.alpha = 0.5f
        }
    }

    // Card number formatting (xxxx xxxx xxxx xxxx)
    fun applyCardNumberFormatter(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText below fires this watcher again; the isFormatting guard stops that nested
                // call from reformatting and recursing without end.
                if (isFormatting || s == null) return
                isFormatting = true
                val digits = s.toString().replace(" ", "")
                // Spaces are removed and the digits regrouped in blocks of four, e.g. "41111111"
                // becomes "4111 1111".
                val formatted = digits.chunked(4).joinToString(" ")
                // The text is only replaced when the grouping changes, so a typing pass that is
                // already formatted does not reset the text or the cursor.
                if (formatted != s.toString()) {
                    editText.setText(formatted)
                    // After replacing the text the cursor goes to the end, so editing in the
                    // middle of the number moves the caret to the last digit.
                    editText.setSelection(formatted.length)
                }
                isFormatting = false
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun validateOnTermsChecked(){
        binding.termsCheckBox.setOnCheckedChangeListener { button, isChecked ->
            DebugToggle.setDebugEnabled(isChecked)
            // For a saved card, the stored 3DS token must also be present before the button is
            // enabled; a new card defers to the field checks instead.
            if (getSelectedCard() == CARD_TYPE.NOT_SAVED && billingAddress.e() != null && isChecked) {
                validateUserAndToggleButton()
            } else if (getSelectedCard() == CARD_TYPE.SAVED && billingAddress.e() != null && tokenFor3Ds != null && isChecked) {
                binding.payButton.isEnabled = true
                binding.payButton.alpha = 1f
            } else {
                binding.payButton.isEnabled = false
                binding.payButton.alpha = .5f
            }
        }
    }
    fun clearAddressCard() {
        binding.billingAddressCard.flatInput.setText("")
        binding.billingAddressCard.streetInput.setText("")
        binding.billingAddressCard.localityInput.setText("")
        binding.billingAddressCard.countyInput.setText("")
        binding.billingAddressCard.townInput.setText("")
        binding.billingAddressCard.houseNumberInput.setText("")
        countrySelected =
            getCountryList().find {
                // The lookup compares the whole display name, but every entry is prefixed with its
                // flag emoji, so this match depends on the exact stored name; when nothing
                // matches, the country field is left unchanged.
                it.countryName.equals("United Kingdom", true)
            }
        if (countrySelected != null && countrySelected!!.countryName != null) {
            setCountryText("United Kingdom")
            binding.billingAddressCard.countryList.visibility = View.GONE
            binding.billingAddressCard.countryListContainer.visibility = View.GONE
        }
        binding.billingAddressCard.addressCardTitle.text = getString(R.string.add_new_billing_address)
        binding.billingAddressCard.postcodeInput.setText("")
        binding.billingAddressCard.addressNameInput.setText("")
        binding.billingAddressCard.addAddressButton.setText(R.string.add_new_address)
        binding.billingAddressCard.addAddressButton.setOnClickListener {

        }

    }

    fun formatPrice(amount: Int): String {
        // The amount is taken in pence, e.g. 1234 becomes "12.34", with no currency symbol.
        return String.format(Locale.UK, "%.2f", amount / 100.0)
    }

    fun formatPrice1(amount: Double): String {
        // The value is divided by 100 and shown as UK currency, e.g. 1234.0 becomes "£12.34".
        return NumberFormat.getCurrencyInstance(Locale.UK).format(amount / DOUBLE_CURRENCY_DIVISOR)
    }

    override fun generateTokenForPayment(s: String?) {

        hideLoader()
        // A null or blank token leaves the screen idle, with the loader hidden and no payment
        // attempt made.
        if (s != null && s.isBlank().not()) {
            when (getSelectedCard()) {
                CARD_TYPE.NOT_SAVED -> {
                    // Back navigation is blocked while payment is in progress; onBackPressed then
                    // returns true, which consumes the press.
                    disableBackPress()
                    showLoader()
                    // The non-null assertion relies on validation having already accepted the
                    // expiry date; if splitDate returns null here, this throws.
                    val dates = splitDate(binding.cardForm.expiryDateInput.text.toString())!!
                    val expirationMonth = dates.component1()
                    val expirationYear = dates.component2()
                    val cardNumber = binding.cardForm.cardNumberInput.getText().toString().replace(" ", "")
                    val cvv = binding.cardForm.securityCodeInput.getText().toString()
                    val cardHolderName = binding.cardForm.cardholderNameInput.text.toString()
                    card = d_2(
                        null,
                        false,
                        false,
                        cardHolderName,
                        cardNumber,
                        null,
                        null,
                        cvv,
                        expirationMonth,
                        expirationYear
                    )
                    // The client is built from the token string received by this method, and
                    // tokenizing starts before the 3-D Secure client is created on the next line.
                    cardClient = h_2(requireContext(), s.toString())
                    tokenizeCard()
                    threeDSecureClient = o_2(requireContext(), s)

                }

                CARD_TYPE.SAVED -> {
                    disableBackPress()
                    showLoader()
                    presenter.requestPaymentNonce(
                        PaymentNonceRequest(tokenFor3Ds.toString())
                    )
                    threeDSecureClient = o_2(requireContext(), s.toString())

                }
            }
        }
    }

    /**
     * A card counts as new only while the new-card form is visible; in every other case, including
     * when the form is hidden, the saved card is assumed.
     */
    fun getSelectedCard(): CARD_TYPE {
        if (binding.cardForm.newCardContainer.visibility == View.VISIBLE) {
            return CARD_TYPE.NOT_SAVED
        }
        return CARD_TYPE.SAVED
    }

    fun getDeliveryType(): String {
        return try {
            // Only the first trip's selected delivery option is used; if none is selected, or an
            // exception occurs, the result is an empty string.
            basketResult?.basketDetails?.tripList?.firstOrNull()?.deliveryOptions?.deliveryOptions?.filter {
                it.isSelected
            }?.firstOrNull()?.id ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getCountryList(): List<CountryItem> {
        val list = ArrayList<CountryItem>()
        val countries = Locale.getISOCountries()
        for (code in countries) {
            val locale = Locale("", code)
            val countryName = locale.displayCountry
            val flagUrl = "https://flagcdn.com/w80/${code.lowercase()}.png"
            val flag = getFlagEmoji(code)
            list.add(
                CountryItem(
                    countryName = "$flag $countryName",
                    countryCode = code,
                    countryFlag = flagUrl
                )
            )
        }
        // The sort runs on the displayed name, which starts with the flag emoji, so the order
        // follows the emoji code points (and so the ISO code letters) rather than the country
        // name.
        list.sortBy { it.countryName }
        return list
    }

    fun getFlagEmoji(countryCode: String): String {
        // Regional-indicator flags need exactly two letters, so any other length yields an empty
        // prefix rather than a partial flag.
        if (countryCode.length != 2) return ""
        val firstLetter = countryCode.uppercase(Locale.getDefault())[0]
        val secondLetter = countryCode.uppercase(Locale.getDefault())[1]
        // Each letter maps onto the regional-indicator block, whose first symbol stands for 'A' at
        // 0x1F1E6; "GB" gives 0x1F1EC and 0x1F1E7, which render together as one flag. Only ASCII
        // letters A to Z give valid results.
        return String(Character.toChars(firstLetter.code - 'A'.code + 0x1F1E6)) +
                String(Character.toChars(secondLetter.code - 'A'.code + 0x1F1E6))
    }



    fun isTouchInsideView(ev: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val viewX = location[0]
        val viewY = location[1]

        // If the touch is outside the view's bounds, return false
        return (ev.getRawX().toInt() >= viewX && ev.getRawX().toInt() <= (viewX + view.getWidth()))
                && (ev.getRawY().toInt() >= viewY && ev.getRawY().toInt() <= (viewY + view.getHeight()))
    }

    fun hideAllRecyclerView() {
        val views = listOf(
            binding.billingAddressCard.countryList,
            binding.billingAddressCard.streetSuggestionList,
            binding.billingAddressCard.townSuggestionList,
            binding.billingAddressCard.postcodeSuggestionList
        )
        for (view in views) {
            // Each suggestion list sits inside its own container, which is hidden along with the
            // list so no empty frame is left behind.
            if (view == binding.billingAddressCard.streetSuggestionList) {
                binding.billingAddressCard.streetSuggestionContainer.visibility = View.GONE
            } else if (view == binding.billingAddressCard.townSuggestionList) {
                binding.billingAddressCard.townSuggestionContainer.visibility = View.GONE
            } else if (view == binding.billingAddressCard.postcodeSuggestionList) {
                binding.billingAddressCard.postcodeSuggestionContainer.visibility = View.GONE
            } else if (view == binding.billingAddressCard.countryList) {
                binding.billingAddressCard.countryListContainer.visibility = View.GONE
            }
            view.visibility = View.GONE
        }
    }


    override fun injectDependencies() {
        App.getInstance().appComponent
            .plus(DependencyModule(this))
            .inject(this)
    }

    fun isAddressDetailsFilled(): Boolean {
        return binding.billingAddressCard.houseNumberInput.text.toString().length > 0 &&
                binding.billingAddressCard.streetInput.text.toString().length > 0 &&
                binding.billingAddressCard.townInput.text.toString().length > 0 &&
                binding.billingAddressCard.postcodeInput.text.toString().length > 0
    }

    fun isCardDetailsFilled(): Boolean {
        return binding.cardForm.expiryDateInput.text.toString().length > 0 &&
                binding.cardForm.cardNumberInput.text.toString().length > 0 &&
                binding.cardForm.cardholderNameInput.text.toString().length > 0 &&
                binding.cardForm.securityCodeInput.text.toString().length > 0
    }

    override fun onBackPressed() : Boolean{
        // Returning true means this fragment has handled the back press, so it is blocked; false
        // lets normal back navigation go ahead.
        return if(isBackPressEnabled) {
            false
        }else{
            true
        }
    }

    fun enableBackPress(){
       isBackPressEnabled = true
    }

    fun disableBackPress(){
        isBackPressEnabled = false
    }

    fun checkHoldTime(): Boolean {
        try {
            val timeString = BOOKINGHOLDTIME
            // A null or malformed hold time makes parse throw, and the catch then reports the hold
            // as not expired.
            val instant = Instant.parse(timeString)
            val now = Instant.now() // Current time in UTC

            // This returns true only once the current UTC instant has passed the stored hold time.
            return now.isAfter(instant)

        } catch (e: Exception) {

            return false
        }

    }



    fun checkBookingResponseError() {
    }


    fun setCardData(){
        // Focus is cleared after clearing the card number so the field does not keep the cursor or
        // the keyboard.
        binding.cardForm.cardNumberInput.text?.clear()
        binding.cardForm.cardNumberInput.clearFocus()

        binding.cardForm.cardholderNameInput.text?.clear()
        binding.cardForm.expiryDateInput.text?.clear()
        binding.cardForm.securityCodeInput.text?.clear()
    }

}
