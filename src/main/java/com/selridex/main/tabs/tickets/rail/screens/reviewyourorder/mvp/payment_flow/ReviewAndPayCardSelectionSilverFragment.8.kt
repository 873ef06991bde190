package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.Address
import app.account2.UserData
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.lifecycle.d0_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import rail.booking.BasketResult
import payment.card.CardData
import timber.log.Timber as a_2
import com.firstgreatwestern.R
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.ui.binding2.ReviewPayCardSelectionBinding
import app.dialog.DialogFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.BlankChecker

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView, BackPressHandler {
    enum class CARD_TYPE { SAVED, NOT_SAVED }

    private var adapter1: SuggestionAdapter? = null
    private lateinit var suggestionCard: CardView
    private lateinit var suggestionCard1: CardView
    private lateinit var suggestionCard2: CardView
    private lateinit var suggestionRecycler: RecyclerView
    private lateinit var suggestionRecycler1: RecyclerView
    private lateinit var suggestionRecycler2: RecyclerView
    private var schemeWhole: String = ""
    private lateinit var addressEditText: EditText
    private lateinit var addressEditText1: EditText
    private lateinit var addressEditText2: EditText
    private var ADDRESS_BASE_URL: String? = null
    private val addNewCardState = d0_2<Boolean>()
    private var isAddNewCard = false
    private lateinit var userFullData: UserData
    lateinit var addressList: ArrayList<Address>

    private var isBackPressEnabled = false
    
    override fun onBackPressed(): Boolean {
        // While disabled, back presses are not consumed here, so none of the dialogs or state
        // changes below run and the host handles the press.
        if (!isBackPressEnabled) {
            return false
        }
        // Runs before the promo check, so the presenter always sees the back press, even when a
        // confirmation dialog is shown next.
        presenter.onBackPressed()
        val callIsPromoRemoved = presenter.isPromoRemoved()
        a_2.d("callIsPromoRemoved%s", callIsPromoRemoved)
        if (callIsPromoRemoved) {
            lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        onBackPressedResult()
                    } as Boolean
                } catch (e: Exception) {
                    a_2.e(e)
                }
            }
            // Blocks the main thread for 600 ms so the launched coroutine can make progress before
            // back handling returns; removing it lets the fragment leave while the promo-removal
            // call is still pending. Its result is discarded, and any exception is only logged.
            Thread.sleep(600)
            return false
        } else {
            val selectedCard = selectedCard
            // Unsaved card details are never persisted before payment, so leaving would silently
            // lose them; the user must confirm first.
            if ((selectedCard == CARD_TYPE.NOT_SAVED) && isCardDetailsFilled()) {
                val b = DialogFactory.createBuilder(requireContext())
                    .d(false)
                b.u("Payment details");
                b.i("For your security, card details aren't saved until payment is confirmed. Going back will remove details entered");
                b.q("Confirm") { dialog: DialogInterface, which: Int -> onBackPressedCardConfirm(this, dialog, which) }
                b.l("Cancel") { dialog: DialogInterface, which: Int -> onBackPressedCardCancel(dialog, which) }
                b.w()
                return false
            } else if (binding.billingAddressIN.newAddressLayout.visibility == View.VISIBLE && isAddressDetailsFilled()) {
                val b = DialogFactory.createBuilder(requireContext())
                    .d(false)

                b.u("Address details");
                b.i("For your security, address isn't saved until Save is clicked. Going back will remove details entered");

                b.q("Confirm") { dialog: DialogInterface, which: Int -> onBackPressedAddressConfirm(this, dialog, which) }
                b.l("Cancel") { dialog: DialogInterface, which: Int -> onBackPressedAddressCancel(dialog, which) }

                b.w()
                return false
            } else {
                // Leaving add-new-card mode takes priority over popping the back stack; a null
                // state value counts as not in that mode.
                if (addNewCardState.e() == true) {
                    addNewCardState.l(false)
                } else {
                    parentFragmentManager.f1()
                }
                // Every branch returns false, including this final one where navigation was done
                // here.
                return false
            }
        }
    }

    override fun onVellaTiaClicked() {
        TODO("Not yet implemented")
    }

    override fun onVellaTiaRemoveClicked() {
        TODO("Not yet implemented")
    }

    override fun onCreatePaymentNonceResponse(nonce: String?) {
        hideLoader()
        if (BlankChecker.isNotBlank(nonce)) {
            startThreeDsFlow(nonce.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ReviewPayCardSelectionBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        // Cleared in both onPause and onDestroy so the secure flag never outlives this screen on
        // the shared activity window.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // FLAG_SECURE stops screenshots and recents thumbnails of card data only while this
        // fragment is resumed; onResume sets it again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onCaltaRenClicked() {
        TODO("Not yet implemented")
    }

    override fun onCaltaRenRemoveClicked() {
        TODO("Not yet implemented")
    }

    override fun onRemoveCouponView() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        // Setting the flag with itself as the mask turns FLAG_SECURE on and leaves the other
        // window flags unchanged.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The view is attached again on every resume, so presenter callbacks reach the current
        // view after returning from the background.
        presenter.attachView(this)
    }

    override fun onSavedCardsRetrieve(cards: List<CardData>?) {
        hideLoader()
        // Once the user has chosen to add a new card, late saved-card results are ignored so the
        // entry form is not replaced.
        if (isAddNewCard) return
        if (cards != null) {
            if (cards.isNotEmpty() && isAddNewCard.not()) {
                binding.cardRV.visibility = View.VISIBLE
                (binding.cardRV.adapter as CardAdapter).setList(cards)
                // The list shows three cards at first; with four or more, a "show more" link
                // reveals the rest. Exactly three shows no link.
                if (cards.size > 3) {
                    setUpCardRecycler(binding.cardRV,3)
                    binding.showMoreText.visibility = View.VISIBLE
                    binding.showMoreText.setOnClickListener { onSavedCardsRetrieveShowMore(this, it) }
                }
                showAddNewCardBanner()
                makeDefaultSelectedCard()
            } else if (isAddNewCard.not()) {
                binding.cardRV.visibility = View.GONE
                setAddNewCard()
            }
        }else if (isAddNewCard.not()) {
            binding.cardRV.visibility = View.GONE
            setAddNewCard()
        }
    }

    override fun onSelectVoucher() {
        super<ReviewYourOrderView>.onSelectVoucher()
    }

    override fun onElviRiaClicked(value: String?) {
        TODO("Not yet implemented")
    }

    override fun onTravelcardClicked() {
        TODO("Not yet implemented")
    }

    override fun onTravelcardRemoveClicked() {
        TODO("Not yet implemented")
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        schemeWhole =  remoteConfigProvider.getSchemeWhole()
        val resp3ds = remoteConfigProvider.getAddressBaseUrl()
        // An empty remote value keeps the previous base URL, which is null unless it was set
        // earlier.
        if (resp3ds.isNotEmpty()) ADDRESS_BASE_URL=resp3ds

        onGet3ds()

        selvoDorController.showMessage(getString(R.string.title_activity_review_and_pay))
        setHasOptionsMenu(this.presenter.hasOptionsMenu())
        onProgressBar()
        setData()

        binding.payNowButton.setOnClickListener { onViewCreatedPayNowClick(this, it) }

        setupExpiryDateField(binding.addCreditCardIN.etExpire)
        applyCardNumberFormatter(binding.addCreditCardIN.etCardNumberText)

        // Pay Now and Save Address start disabled and half transparent; the validation listeners
        // set up below decide when they turn on.
        binding.payNowButton.isEnabled = false
        binding.payNowButton.alpha = 0.5f

        binding.billingAddressIN.saveAddressButton.isEnabled = false
        binding.billingAddressIN.saveAddressButton.alpha = 0.5f
        setAddAddressButtonDisabled()
        setupValidationListeners()
        onClickPress()
        onaddressRV()
        onCardAdded()
        changeColorForToc()

        // The session prefs must exist before the user details fetch, which reads the access token
        // from them.
        tokenManager = SessionPrefs(requireContext())
        observeAccountDetails()
        showLoader()
        fetchUserDetail(tokenManager.getAccessToken())

        // These fields are assigned after the data fetches have started; they stay lateinit until
        // this point.
        addressEditText = binding.billingAddressIN.addressSearchET
        addressEditText1=binding.billingAddressIN.addressLineOne
        addressEditText2=binding.billingAddressIN.postCode
        suggestionRecycler=binding.billingAddressIN.suggestionRecycler
        suggestionRecycler1=binding.billingAddressIN.suggestionRecycler1
        suggestionRecycler2=binding.billingAddressIN.suggestionRecycler2
        suggestionCard=binding.billingAddressIN.suggestionCard
        suggestionCard1=binding.billingAddressIN.suggestionCard1
        suggestionCard2=binding.billingAddressIN.suggestionCard2
        setupRecyclerViews()
        setupTextWatchers()

        setTextWatcherAndBackground(binding.billingAddressIN.addressLineOne, binding.billingAddressIN.textInputLayoutOne)
        setTextWatcherAndBackground(binding.billingAddressIN.cityTown, binding.billingAddressIN.textInputLayoutCityTown)
        setTextWatcherAndBackground(binding.billingAddressIN.postCode, binding.billingAddressIN.textInputLayoutPostCode)
        setTextWatcherAndBackground(binding.billingAddressIN.country, binding.billingAddressIN.textInputLayoutCountry)
        setTextWatcherAndBackground(binding.billingAddressIN.addressLabel, binding.billingAddressIN.textInputLayoutLabel)
        showAddNewCardBanner()
        // Saved cards are only fetched when not adding a new card; onSavedCardsRetrieve also
        // checks the flag again when results arrive.
        if (!isAddNewCard) {
            showLoader()
            presenter.fetchSavedCards()
        }
        showCountryList()
        observe()
        observeShowLessMore()
        observeAddNewCardState()
        listOf(
            Pair(binding.addCreditCardIN.etExpire, binding.addCreditCardIN.textInputLayoutExpiry),
            Pair(binding.addCreditCardIN.etCardName, binding.addCreditCardIN.textInputLayoutCardName),
            Pair(binding.addCreditCardIN.etCardNumberText, binding.addCreditCardIN.textInputLayoutCardNumber),
            Pair(binding.addCreditCardIN.etCvv, binding.addCreditCardIN.textInputLayoutCvv),
            Pair(binding.billingAddressIN.postCode, binding.billingAddressIN.textInputLayoutPostCode),
            Pair(binding.billingAddressIN.addressLabel, binding.billingAddressIN.textInputLayoutLabel),
            Pair(binding.billingAddressIN.cityTown, binding.billingAddressIN.textInputLayoutCityTown),
            Pair(binding.billingAddressIN.addressLineOne, binding.billingAddressIN.textInputLayoutOne)
        ).forEach {
            setFocusChangedListeners(it.first, it.second)
        }

        setupSpannableTextConfirmText()
        validateOnTermsChecked()
        listOf(
            Pair(binding.addCreditCardIN.cardNameLabel, R.string.card_name_red),
            Pair(binding.addCreditCardIN.cardNumberLabel, R.string.card_number_red),
            Pair(binding.addCreditCardIN.expiryLabel, R.string.expiry_red),
            Pair(binding.addCreditCardIN.cvvLabel, R.string.cvv_red),
        ).forEach {
            setRedStar(it.first, it.second)
        }
    }

    override fun ondeleteeVoucherClicked(value: String?) {
        super<ReviewYourOrderView>.ondeleteeVoucherClicked(value)
    }

    override fun onminimizeVoucherClicked() {
        super<ReviewYourOrderView>.onminimizeVoucherClicked()
    }

    fun removeWhiteSpaces(cardNumber: String): String {
        // Removes all whitespace, so "4111 1111 1111 1111" becomes "4111111111111111".
        return cardNumber.replace("\\s".toRegex(), "")
    }

    @SuppressLint("LogNotTimber")
    override fun retrieveBookingResponse(retrieveBookingResponse: BasketResult) {
        basketResult = retrieveBookingResponse
        val resp = ("===" + retrieveBookingResponse.getBookingId())
    }

    override fun savedAddressAdded(addressList: MutableList<Address>) {
        hideLoader()
        if (addressList.isNotEmpty()) {
            binding.addressAddedInclude.root.visibility = View.VISIBLE
            // Shows the "address added" banner for 3 seconds; the one-second tick does nothing.
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) = Unit
                override fun onFinish() {
                    binding.addressAddedInclude.root.visibility = View.GONE
                }
            }.start()
            (binding.addressList.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            binding.addressInclude.root.visibility = View.VISIBLE
            clearAddressCard()
            binding.billingAddressIN.root.visibility = View.GONE
            // With only one address it is selected automatically; with two or more the list is
            // scrolled after layout through post, so item views exist first.
            if (addressList.size < 2)
                makeDefaultSelected()
            else binding.addressList.post { savedAddressAddedScroll(this) }
        }
    }


    var basketResult: BasketResult? = null
    /**
     * Stores the full user data for later use; userFullData is lateinit, so reading it before this
     * callback runs throws.
     */
    override fun savedAddressData(userData: UserData) {
        hideLoader()
        userFullData = userData
    }
}
