/*
 * Takes a rail basket through its card and billing address step and on into checkout. It draws the
 * basket totals and review rows, lists saved cards and saved addresses, and offers forms for a new
 * card and a new address, with address lookup suggestions for three of the address fields.
 * Pressing pay leads to one of two paths. A typed card is tokenized with Braintree's CardClient,
 * while a saved card token goes to the presenter, which answers with a nonce. Either nonce then
 * goes through 3-D Secure, and a usable result becomes a CheckoutRequest for presenter.checkout.
 * Answers come back through the ReviewYourOrderView overrides, which move the overlay loader, the
 * back-press lock and the pay button, and the LiveData fields billingAddress, addNewCardState and
 * showLessMore drive most visibility and enable toggles. newInstance must set the booking fields
 * before the view exists, and onViewCreated wires everything in an order that later calls rely on.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.AddAddressRequest
import app.account2.Address
import app.account2.UserData
import analytics.DashboardView
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import rail.booking.BasketResult
import rail.booking.RetrieveBookingRequest
import android.app.Activity
import app.booking2.CreateBookingRecordResponse1
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.card.CardClient
import app.checkout.CheckoutRequest2
import com.firstgreatwestern.R
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.app.persistence.PreferencesManager
import com.selridex.databinding.FragmentReviewAndPayCardSelectionSilverBinding
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.config2.RemoteConfigProvider
import app.dialog.DialogFactory
import app.reviewyourorder2.ReviewAndPayPresenter
import retrofit2.Response
import app.payment3.ThreeDSecureClient
import app.payment3.ThreeDSecureLauncher
import app.payment.wallet.PaymentViewModel
import app.payment.wallet.SelvoDorView
import app.payment2.GooglePayClientFactory
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.WalletConstants
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.GooglePayCallback
import app.ticketdetails.ReviewOrderData
import app.util2.viewBinding
import android.text.Editable
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import payment.card.CardData
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import app.payment3.AuthResultListener
import app.payment3.ThreeDSecureAuthResult
import com.google.android.material.textfield.TextInputLayout
import app.profile.UpdateAddressRequest
import ui.EditTextHelper
import com.braintreepayments.api.card.CardResult
import com.braintreepayments.api.card.CardResultListener
import app.checkout.BillingAddress
import app.checkout.CheckoutRequest
import app.checkout.RavelinRequestDetails
import app.checkout.SelvoDorItem
import app.ticketdetails.DebugToggle
import app.dialog.showAlertDialog
import java.time.Instant
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import app.payment3.AuthRequestListener
import app.payment3.ThreeDSecureAdditionalInformation
import app.payment3.ThreeDSecureBillingAddress
import app.payment3.ThreeDSecureRequest
import app.payment3.ThreeDSecureResult
import android.view.MotionEvent
import android.widget.TextView
import com.selridex.app.App
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import app.revieworder.di.DependencyModule
import app.booking.model.AddVoucherRequest
import app.booking.model.AddVoucherResponse
import app.booking.model.CancelBookingResponse
import app.booking.model.EvoucherListResponse
import app.checkout.CheckoutResponse
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import java.text.NumberFormat
import java.util.Locale
import payment.nonce.PaymentNonceRequest
import googlepay.GooglePaySetModel
import androidx.lifecycle.Observer
import app.booking.model3.CoachList
import app.booking.model3.JourneyExtras
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import tracking.EventTracker
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import app.ticketdetails.TicketDetailsViewData
import app.reviewyourorder.EVoucherStatus
import app.ticketdetails.TicketDetailsAdapter3
import app.config2.ResourceProviderImpl
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.AdapterDataProvider
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter
import ui.list.ExpandableGroup
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.ReviewPayCardSelectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import validation.BlankChecker
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import app.dialog.DialogBuilderCreator
import unnamed.NewSearchCallback
import unnamed.SearchResultDialog
import androidx.appcompat.app.AppCompatActivity
import app.booking.model.UpdateBookingResponse
import payment.PreviousPaymentMethod
import timber.log.Timber

/*
 * Card and address selection step of the review and pay flow.
 */
/**
 * Fragment view for review and pay screen
 *
 * This fragment implements [ReviewYourOrderView] and is used along with [ReviewAndPayPresenter]
 *
 */
class ReviewAndPayCardSelectionSilverFragment : BaseFragment(),
    ReviewYourOrderView, BackPressHandler {

    /**
     * Full-screen progress overlay that onProgressBar adds to the root view; showLoader and
     * hideLoader only flip its visibility, so neither may run before onViewCreated has called
     * onProgressBar, or the lateinit read throws.
     */
    lateinit var overlayRoot: FrameLayout
    /**
     * Filled by savedAddressData; its first name, last name and phone number go into the
     * BillingAddress of both checkout requests, and each becomes empty text while this is still
     * null.
     */
    private var userFullData: UserData? = null
    /**
     * Injected through injectDependencies; card, address, voucher, nonce, booking and checkout
     * requests all go through it, and its answers return through the ReviewYourOrderView overrides
     * further down.
     */
    lateinit var presenter: ReviewAndPayPresenter
    lateinit var mSeatReservationAnalytics: DashboardView
    lateinit var remoteConfigProvider: RemoteConfigProvider
    lateinit var preferencesManager: PreferencesManager
    lateinit var tokenManager: SessionPrefs
    /**
     * Set only by newInstance and read by checkout, booking retrieval, the delivery screen and the
     * confirmation screen, so a fragment built any other way throws on the first of those calls.
     */
    lateinit var conversationToken: String
    /**
     * The booking being paid. Its amountToBePaid is in pence (formatPrice divides it by 100), and
     * its voucherListSelect carries the voucher ticks; retrieveBookingResponse replaces the object
     * but copies that voucher list across first.
     */
    var basketResult: BasketResult? = null
    lateinit var selvoDorController: SelvoDorView
    /**
     * Raised by setCountryText for the duration of its own setText, so countryWatch does not treat
     * the written country name as a search and pop the country list open.
     */
    private var ignorewatcher: Boolean = false
    /**
     * Created in generateTokenForPayment from the token string the presenter hands over, only for
     * a typed card; tokenizeCard's call is null-safe, so with no client nothing is sent.
     */
    private var cardClient: CardClient? = null
    private var apiService: ApiService? = null
    /**
     * Passed in through newInstance and forwarded unchanged into both CheckoutRequest variants
     * built in startThreeDsFlow.
     */
    var ravelinPreRequestCheckout: CheckoutRequest2? = null
    /**
     * Set by newInstance and flipped by the arrow that setAddNewCardExisting wires. While true,
     * onViewCreated skips fetching saved cards, onSavedCardsRetrieve ignores any answer, and
     * showAddNewCardBanner opens the card form instead of the banner.
     */
    private var isAddNewCard: Boolean = false
    private var cardAdapter: CardAdapter? = null
    /**
     * Epoch milliseconds taken as startThreeDsFlow begins; it goes out as threeDSStartTime next to
     * the time the authentication result arrives, and a challenge screen in between does not reset
     * it.
     */
    private var startTime: Long = 0
    private lateinit var progressBar: ProgressBar

    private var threeDSecureClient: ThreeDSecureClient? = null
    private var threeDSecureLauncher: ThreeDSecureLauncher? = null

    /**
     * Read by setUpCardRecyclerLambda67 on every layout pass: false caps the saved card list at
     * the collapsed count, true sizes it for every card. The show more and show less clicks set it
     * and then request a layout.
     */
    private var isCardsRecyclerExpanded = false
    /**
     * The typed card, built in generateTokenForPayment from the four form fields right before
     * tokenizeCard sends it.
     */
    private var card: Card? = null

    /**
     * Backing list of the saved address adapter. onaddressRV swaps in a fresh list, and the row
     * click and bottom sheet callbacks index into it by adapter position, so it must stay in step
     * with what the adapter shows.
     */
    var addressList: ArrayList<Address> = ArrayList()

    /**
     * Token of the saved card row chosen in the card list, or null when no row is selected. A
     * saved card payment is refused without it, and generateTokenForPayment sends it to
     * presenter.sendNonce.
     */
    private var tokenFor3Ds: String? = null

   /**
    * ISO-8601 instant until which the booking is held, given to newInstance; checkHoldTime
    * compares it with the current time right before each checkout request is sent.
    */
   private var BOOKINGHOLDTIME: String? = null

    /**
     * Country picked from the country list or matched from a lookup result. Its code goes into
     * address requests, and validateAddress rejects a country field that has text while this is
     * null.
     */
    private var countrySelected: CountryItem? = null


    /**
     * Assigned in showCountryList. setCountryText detaches and reattaches it, so that method must
     * not run before showCountryList, or the lateinit read throws.
     */
    lateinit var countryWatch: TextWatcher
    /**
     * Pence per pound, used by formatPrice1.
     */
    private val DOUBLE_CURRENCY_DIVISOR = 100.0

    /**
     * Base URL for the address find and retrieve calls; onViewCreated swaps in the remote config
     * value whenever that value is not empty.
     */
    private var ADDRESS_BASE_URL: String = "https://api.addressy.com/Capture/Interactive/"

    /**
     * The address chosen for billing. observe() re-checks the pay button on every change, the pay
     * handler refuses to start while it is null, and startThreeDsFlow reads its postcode and
     * fields.
     */
    var billingAddress = MutableLiveData<Address?>(null)
     /**
      * Three lookup fields share one pattern, index 0, 1 and 2, each with its own list, adapter,
      * card, suggestions and watcher. onViewCreated wires 0 to the free-text search, 1 to address
      * line one and 2 to the postcode.
      */
     private lateinit var suggestionRecycler: RecyclerView
    private lateinit var suggestionRecycler1: RecyclerView
    private lateinit var suggestionRecycler2: RecyclerView
    private lateinit var adapter: SuggestionAdapter
    private lateinit var adapter1: SuggestionAdapter
    private lateinit var adapter2: SuggestionAdapter
    /**
     * Suggestion lists owned here and handed to their adapters. fetchSuggestions clears and
     * refills the matching list, and the height listeners in adjustRecyclerViewHeight* size the
     * lists from these sizes.
     */
    private var suggestions: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions1: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions2: MutableList<LoqateSuggestion> = ArrayList()
    private lateinit var addressEditText: EditText
    private lateinit var addressEditText1: EditText
    private lateinit var addressEditText2: EditText
    private lateinit var suggestionCard: CardView
    private lateinit var suggestionCard1: CardView
    private lateinit var suggestionCard2: CardView
    /**
     * Kept so that setEditText can remove the matching watcher while it writes a lookup result
     * into the field; otherwise that write would start a fresh lookup for the written text.
     */
    private var textWatcher: TextWatcher? = null
    private var textWatcher1: TextWatcher? = null
    private var textWatcher2: TextWatcher? = null

    /**
     * First argument of every address find and retrieve call, read from remote config in
     * onViewCreated.
     */
    private var schemeWhole: String = ""


    /**
     * true shows the label "show more" and false "show less". setUpCardRecyclerLambda67 writes it
     * from the card count, and observeShowLessMore renders it and rewires the label's click.
     */
    private val showLessMore = MutableLiveData(false)
    /**
     * true opens the new card form and hides the saved cards; false returns to the saved list.
     * observeAddNewCardState renders it, the add banner sets it true, and a back press in that
     * state sets it false instead of leaving.
     */
    private val addNewCardState = MutableLiveData(false)
    /**
     * Passed through newInstance and handed on to the confirmation fragment when checkout confirms
     * the booking.
     */
    private var isReturnOfReturnOfTwoSingles: Boolean = false
    /**
     * Cleared while a payment step is running. While it is false, onBackPressed does nothing and
     * reports false, so the user cannot leave mid-payment.
     */
    private var isBackPressEnabled = true
    /**
     * Google Pay rows from the last setAdapterViewData. Each one is told googlePayReady whenever
     * the wallet answers and after every layout of the review list, so a rebound button matches
     * the last answer.
     */
    private var googlePayRows: List<ReviewOrderData.GooglePayData> = emptyList()
    /**
     * Last answer of isReadyToPay; false until determineGooglePayState's task completes
     * successfully with true.
     */
    private var googlePayReady = false

    /**
     * getBinding exposes this to the lambda helpers below, which take the fragment as a parameter
     * rather than running inside it.
     */
    @get:JvmName("bindingOfView") private val binding by viewBinding(FragmentReviewAndPayCardSelectionSilverBinding::bind)
    fun getBinding() = binding
    fun getUserFullData() = userFullData
    fun getStartTime() = startTime


    /**
     * Shows the error page of the view flipper (POS_ERROR); deleteVoucherApiResponse also lands
     * here for any status other than 200.
     */
    override fun showError() {
        binding.viewFlipper.displayedChild = POS_ERROR
    }

    /**
     * Long toast used by the pay handler when a card or an address is missing.
     */
    private fun showError(s: String) {
        Toast.makeText(requireContext(), s, Toast.LENGTH_LONG).show()
    }


    /**
     * Pending lookup. One runnable is shared by all three lookup fields, so typing in one field
     * cancels a lookup still waiting for another field.
     */
    private var debounceRunnable: Runnable? = null
    private val debounceDelay = 300L // milliseconds

    /**
     * Waits debounceDelay after the last change before looking anything up. Each call removes the
     * previous runnable and posts a new one, so typing "ab" and then "abc" within 300 ms gives a
     * single lookup for "abc".
     */
    fun debounceFetch(
        query: String,
        recycler: RecyclerView,
        card: CardView,
        adapter: SuggestionAdapter,
        suggestionsList: MutableList<LoqateSuggestion>
    ) {
        debounceRunnable?.let { handler.removeCallbacks(it) }
        debounceRunnable = Runnable {
            // Queries shorter than three characters clear the suggestion list and hide the card;
            // longer queries fetch suggestions.
            if (query.length < 3) {
                suggestionsList.clear()
                adapter.notifyDataSetChanged()
                fadeOutRecycler(recycler, card)
            } else {
                fetchSuggestions(query, recycler, card, adapter, suggestionsList)
            }
        }
        // debounceRunnable was assigned just above on the same thread, so the !! cannot fail here.
        handler.postDelayed(debounceRunnable!!, debounceDelay)
    }

    /**
     * Handler on the looper of the thread that creates the fragment. It is declared below
     * debounceFetch but initialised with the instance, so it exists before any watcher can call
     * debounceFetch.
     */
    private val handler = Handler()


    /**
     * Adds a listener that runs on every layout pass. An empty list hides the suggestions;
     * otherwise the height becomes the first row's measured height times the row count, capped at
     * seven rows, so 40 px rows with ten suggestions give 280 px.
     */
    private fun adjustRecyclerViewHeight() {
        suggestionRecycler.viewTreeObserver.addOnGlobalLayoutListener {
            if (suggestions.isEmpty()) {
                fadeOutRecycler(suggestionRecycler, suggestionCard)
                return@addOnGlobalLayoutListener
            }
            // No children means no row has been laid out yet; a later layout pass runs this again
            // and sizes the list then.
            if (suggestionRecycler.childCount > 0) {
                val measuredHeight = suggestionRecycler.getChildAt(0).measuredHeight
                if (measuredHeight > 0) {
                    // Grow with the suggestions, at most seven rows
                    val newHeight = measuredHeight * minOf(suggestions.size, 7)
                    val layoutParams = suggestionRecycler.layoutParams
                    // Writing only when the height changes matters, because each write triggers
                    // another layout pass, which runs this listener again.
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        suggestionRecycler.layoutParams = layoutParams
                        suggestionRecycler.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Same sizing rules as adjustRecyclerViewHeight, for the address line one suggestions and
     * their list.
     */
    private fun adjustRecyclerViewHeight1() {
        suggestionRecycler1.viewTreeObserver.addOnGlobalLayoutListener {
            if (suggestions1.isEmpty()) {
                fadeOutRecycler(suggestionRecycler1, suggestionCard1)
                return@addOnGlobalLayoutListener
            }
            if (suggestionRecycler1.childCount > 0) {
                val measuredHeight = suggestionRecycler1.getChildAt(0).measuredHeight
                if (measuredHeight > 0) {
                    // Grow with the suggestions, at most seven rows
                    val newHeight = measuredHeight * minOf(suggestions1.size, 7)
                    val layoutParams = suggestionRecycler1.layoutParams
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        suggestionRecycler1.layoutParams = layoutParams
                        suggestionRecycler1.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Same sizing rules as adjustRecyclerViewHeight, for the postcode suggestions and their list.
     */
    private fun adjustRecyclerViewHeight2() {
        suggestionRecycler2.viewTreeObserver.addOnGlobalLayoutListener {
            if (suggestions2.isEmpty()) {
                fadeOutRecycler(suggestionRecycler2, suggestionCard2)
                return@addOnGlobalLayoutListener
            }
            if (suggestionRecycler2.childCount > 0) {
                val measuredHeight = suggestionRecycler2.getChildAt(0).measuredHeight
                if (measuredHeight > 0) {
                    // Grow with the suggestions, at most seven rows
                    val newHeight = measuredHeight * minOf(suggestions2.size, 7)
                    val layoutParams = suggestionRecycler2.layoutParams
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        suggestionRecycler2.layoutParams = layoutParams
                        suggestionRecycler2.requestLayout()
                    }
                }
            }
        }
    }


    /**
     * Builds a click handler that acts only once validateAddress passes: it hides the address
     * form, shows the content and the loader, and sends the form as an AddAddressRequest. The
     * isDefault argument is true only when the saved address list is empty, and null while that
     * list has no adapter.
     */
    private fun FragmentReviewAndPayCardSelectionSilverBinding.clearAddressCardLambda(
        fragment: ReviewAndPayCardSelectionSilverFragment
    ) = { _: View ->
        fragment.takeIf { it.validateAddress() }?.apply {
            binding.addressForm.root.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            showLoader()
            presenter.addAddress(
                AddAddressRequest(
                    binding.addressForm.nameInput.text.toString(),
                    binding.addressForm.addressLine1Input.text.toString(),
                    binding.addressForm.addressLine2Input.text.toString(),
                    binding.addressForm.addressLine3Input.text.toString(),
                    binding.addressForm.townInput.text.toString(),
                    binding.addressForm.townInput.text.toString(),
                    countrySelected?.code ?: "",
                    "",
                    binding.addressList.adapter?.let { it.itemCount == 0 },
                    "",
                    binding.addressForm.postcodeInput.text.toString(),
                    binding.addressForm.countyInput.text.toString(),
                    binding.addressForm.countyInput.text.toString()
                )
            )
        }
    }



    /**
     * Opens the delivery method screen for the basket; the position is the request code the chosen
     * option comes back with.
     */
    fun navigateToElviRia(position: Int) {
        // Does nothing until a basket is present.
        basketResult?.let { navigateToElviRia(position, it) }
    }

    /**
     * Opens the delivery screen for the first trip. The reservation flag is true when that trip
     * has outward or return reservations, and the journey params fall back to a fresh
     * JourneyParams built from the trip's adult and child counts; first() throws on an empty trip
     * list.
     */
    override fun navigateToElviRia(position: Int, basketData: BasketResult) {
        val dataHolder = App.instance.dataHolder
        val trip = basketData.reviewAndBuyBasketDetails.tripList.first()
        ElviRiaContainerActivity.startBasketDeliveryForResult(
            this, SeatReservationStateInfoModel(trip.outwardReservation.isNotEmpty() || trip.returnReservation.isNotEmpty()),
            0, dataHolder.journeyParams ?: JourneyParams(adults = trip.noOfAdults, children = trip.noOfChildren), basketData, conversationToken, position, getDeliveryType(),
            basketData.recordLocator, mSecureStorageManager.webAuth.orEmpty(), dataHolder.outboundTicketService,
            dataHolder.inboundTicketService, null, null, "", "", basketData.journeyType, trip.orderId
        )
    }



    /**
     * Tints the pay button, the background view, the card selection radio and the terms checkbox
     * with one colour set. The if-chain picks the set, and the first check that matches ends the
     * chain.
     */
    private fun changeColorForToc() {
      if ("com.firstgreatwestern".contains("com.firstgreatwestern")) {
          println("operator-a")
          binding.payNowButton.setBackgroundResource(R.drawable.bg_rail_card_green)
          binding.backgroundView.setBackgroundResource(R.color.sky_blue)
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#009490"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#009490"))
      }else if ("com.firstgreatwestern".contains("com.southwesttrains.journeyplanner")) {
          println("operator-b")
          binding.addressForm.addNewAddressButton.setTextColor(ColorStateList.valueOf(Color.parseColor("#3291CC")))
          binding.backgroundView.setBackgroundResource(R.color.light_gray)
          binding.payNowButton.setBackgroundResource(R.drawable.bg_pay_now_button_swr)
          binding.addressForm.addNewAddressButton.setBackgroundResource(R.drawable.bg_add_new_address_swr)
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#3291CC"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#3291CC"))

      }else if ("com.firstgreatwestern".contains("com.firsthulltrains")) {
          println("operator-c")
          binding.addressForm.addNewAddressButton.setTextColor(ColorStateList.valueOf(Color.parseColor("#CC0066")))  // text color
          binding.addressForm.addNewAddressButton.setBackgroundResource(R.drawable.bg_add_new_address_hull)
          binding.backgroundView.setBackgroundResource(R.color.light_yellow)
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#CC0066"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#CC0066"))
          binding.payNowButton.setBackgroundResource(R.drawable.bg_pay_now_button_hull)

      }else if ("com.firstgreatwestern".contains("uk.co.eastcoasttrainsltd")) {
          println("operator-d")
          binding.addressForm.addNewAddressButton.setTextColor(ColorStateList.valueOf(Color.parseColor("#1D00FA")))
          binding.backgroundView.setBackgroundResource(R.color.light_sky)
          binding.addressForm.addNewAddressButton.setBackgroundResource(R.drawable.bg_add_new_address_lummo)
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#1D00FA"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#1D00FA"))
          binding.payNowButton.setBackgroundResource(R.drawable.bg_pay_now_button_lumo)

      }
    }


    /**
     * Shown when checkout reports that a retry is allowed. Closing it only unlocks back, leaving
     * card and address as they are so that the user can press pay again; the dialog is kept in the
     * dialog field.
     */
    private fun checkoutRetryCase() {
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.Error_message_title)
                .setMessage(R.string.payment_fail_msg)
                 .setPositiveButton("Close") { dialogInterface: DialogInterface, _
                     ->
                     enableBackPress()
                     dialogInterface.dismiss()
                 }
                .show()
        }
    }

    /**
     * Checkout failed with a server message. OK dismisses, resets selectedTabIndex to -1 and then
     * moves the host to its first tab, leaving this screen.
     */
    private fun checkoutApiFailGoBack(errorMessage: String) {
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.Error_message_Alert)
                .setMessage(errorMessage)
                .setPositiveButton(
                    R.string.ok
                ) { dialogInterface: DialogInterface, _
                    ->
                    dialogInterface.dismiss()
                    BottomBarHostActivity.selectedTabIndex = -1
                    (requireActivity() as BaseBottomBarHostActivity?)?.selectTabZero()

                }
                .show()
        }
    }




    @SuppressLint("LogNotTimber")
    fun createBookingResponse(createBookingRecordResponse: CreateBookingRecordResponse1) {
        // Only builds the message; nothing is printed
        "===" + createBookingRecordResponse.bookingRecord
    }

    /**
     * Logs only the request status of the booking record response.
     */
    @SuppressLint("BinaryOperationInTimber")
    fun createBookingResponse(createBookingRecordResponse: Response<CreateBookingRecordResponse1>) {
        Timber.d("checkoutResponse==" + createBookingRecordResponse.body()?.requestStatus)
    }

    /**
     * Watcher for one lookup field. Only afterTextChanged acts, sending the full text to
     * debounceFetch together with that field's list, adapter and views.
     */
    private fun makeWatcher(
        list: MutableList<LoqateSuggestion>,
        adapter: SuggestionAdapter,
        recycler: RecyclerView,
        cardView: CardView
    ): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            debounceFetch(s.toString(), recycler, cardView, adapter, list)
        }
    }

    /**
     * A list that is already visible is left alone, so fresh results do not restart the fade.
     * Otherwise showOneRecyclerAtTime hides the other lookup and country lists, the card is shown
     * and the list fades in over 200 ms.
     */
    private fun fadeInRecycler(recycler: RecyclerView, cardView: CardView) {
        if (recycler.visibility == View.VISIBLE) return

        showOneRecyclerAtTime(recycler)
        cardView.visibility = View.VISIBLE

        AlphaAnimation(0f, 1f).apply { duration = 200; recycler.startAnimation(this) }
    }

    /**
     * A list that is already gone is skipped. Otherwise the fade-out starts, and the list and its
     * card are set GONE within the same call.
     */
    internal fun fadeOutRecycler(recycler: RecyclerView, cardView: CardView) {
        if (recycler.visibility == View.GONE) return

        AlphaAnimation(1f, 0f).apply { duration = 200; recycler.startAnimation(this) }
        recycler.visibility = View.GONE
        cardView.visibility = View.GONE
    }

    /**
     * Calls the find endpoint with the typed query, or with an empty query plus a container id to
     * open that container. An unsuccessful response, a failure or an empty item list hides the
     * list; otherwise the list is refilled and faded in. Retrofit's enqueue delivers these
     * callbacks on the main thread on Android.
     */
    private fun fetchSuggestions(
        query: String,
        recycler: RecyclerView,
        cardView: CardView,
        adapter: SuggestionAdapter,
        list: MutableList<LoqateSuggestion>,
        id: String? = null
    ) {
        RetrofitClient.getInstance(ADDRESS_BASE_URL)
            .findAddress(schemeWhole, query, id)
            .enqueue(object : Callback<LoqateFindResponse> {
                override fun onResponse(
                    call: Call<LoqateFindResponse>,
                    response: Response<LoqateFindResponse>
                ) {
                    // An unsuccessful response hides the suggestions and leaves the old entries in
                    // the backing list.
                    if (!response.isSuccessful)
                        return fadeOutRecycler(recycler, cardView)

                    val items: List<LoqateSuggestion> =
                        response.body()?.Items.orEmpty()

                    if (items.isEmpty())
                        return fadeOutRecycler(recycler, cardView)

                    // The backing list is refilled as well as the adapter, since the height
                    // listeners read the backing list's size.
                    list.clear()
                    list.addAll(items)
                    adapter.updateList(items)
                    fadeInRecycler(recycler, cardView)
                }

                override fun onFailure(call: Call<LoqateFindResponse>, t: Throwable) {
                    fadeOutRecycler(recycler, cardView)
                }
            })
    }

    /**
     * After the next frame, hides the list when its adapter is empty; otherwise sizes it to the
     * first row's height times min(item count, maxLines). Five countries with maxLines 3 and 48 px
     * rows give 144 px.
     */
    private fun limitRecyclerViewHeight(
        recyclerView: RecyclerView,
        suggestionCard: MaterialCardView,
        maxLines: Int
    ) {
        recyclerView.post {
            val adapter = recyclerView.adapter

            // A null adapter does not match here, since null == 0 is false; sizing then stops at
            // the adapter check below without hiding anything.
            if (adapter?.itemCount == 0) {
                fadeOutRecycler(recyclerView, suggestionCard)
                return@post
            }

            if (recyclerView.childCount > 0) {
                val itemHeight = recyclerView.getChildAt(0).measuredHeight
                if (itemHeight > 0 && recyclerView.adapter != null) {
                    val visibleItems = recyclerView.adapter!!.itemCount
                    val desiredHeight = itemHeight * minOf(visibleItems, maxLines)

                    val params = recyclerView.layoutParams
                    if (params.height != desiredHeight) {
                        params.height = desiredHeight
                        recyclerView.layoutParams = params
                        recyclerView.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Callers strip spaces first. The text must be digits only, 13 to 19 of them: "4111 1111"
     * fails on its space, a twelve-digit number fails on length and a sixteen-digit one passes.
     */
    private fun isValidCardNumber(card: String): Boolean {
        if (!card.matches("\\d+".toRegex())) return false
        return card.length in 13..19
    }

    /**
     * Accepts only MM/YY with a month from 1 to 12, dated the current month or later. The current
     * month still passes and the month before fails, and a month outside 1..12 fails even when the
     * year lies ahead.
     */
    private fun isValidExpiryDate(expiry: String): Boolean {
        val regex = "\\d{2}/\\d{2}".toRegex()
        if (!expiry.matches(regex)) return false

        val parts = expiry.split("/")
        val month = parts[0].toIntOrNull() ?: return false
        val year = parts[1].toIntOrNull() ?: return false

        if (month !in 1..12) return false

        val calendar = Calendar.getInstance()
        // Keeps only the last two digits of the year so it compares with the YY part.
        val currentYear = calendar.get(Calendar.YEAR) % 100
        // Calendar months count from 0, so one is added to line up with the 1..12 MM part.
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    /**
     * Retrieves the full address for a suggestion id and fills the billing form: the postcode goes
     * into the field that was searched, then line one, two and three, town and country, and
     * finally the postcode field itself. A failed call is ignored and leaves the form as typed.
     */
    private fun fetchFullAddress(id: String, editText: EditText) {
        RetrofitClient.getInstance(ADDRESS_BASE_URL)
            .retrieveAddress(schemeWhole, id)
            .enqueue(object : Callback<LoqateRetrieveResponse> {
                override fun onResponse(
                    call: Call<LoqateRetrieveResponse>,
                    response: Response<LoqateRetrieveResponse>
                ) {
                    // A missing body is read as no items, so nothing is filled.
                    val items = response.body()?.Items.orEmpty()
                    // Prefer the English-language result, else take the first one
                    val result = items.firstOrNull { it.Language.equals("ENG", ignoreCase = true) }
                        ?: items.firstOrNull()

                    result?.let {
                        val line1 = it.Line1.orEmpty()
                        val line2 = it.Line2.orEmpty()
                        val line3 = it.Line3.orEmpty()
                        val city = it.City.orEmpty()
                        val postalCode = it.PostalCode.orEmpty()
                        val country = it.CountryName.orEmpty()
                        val langName = it.Language

                        // setEditText skips empty values and mutes the field's lookup watcher, so
                        // these writes do not start another lookup, while the plain setText calls
                        // on the other fields have no lookup watcher to trigger.
                        setEditText(postalCode, editText)
                        setEditText(line1, binding.billingAddressIN.addressLineOne)
                        binding.billingAddressIN.addressLineTwo.setText(line2)
                        binding.billingAddressIN.addressLineTree.setText(line3)
                        binding.billingAddressIN.cityTown.setText(city)
                        // Names in the country list carry a flag prefix, so the match uses
                        // contains rather than equals. A name that matches nothing leaves
                        // countrySelected null, and validateAddress then asks for a country from
                        // the list.
                        countrySelected =
                            getCountryList().firstOrNull { item ->
                                item.countryName.contains(country, ignoreCase = true)
                            }
                        setCountryText(country)
                        setEditText(postalCode, binding.billingAddressIN.postCode)
                    }
                }

                override fun onFailure(
                    call: Call<LoqateRetrieveResponse>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Hides the overlay; needs onProgressBar to have run first.
     */
    internal fun hideLoader() {
        overlayRoot.visibility = View.GONE
    }

    /**
     * How the user pays, worked out by getSelectedCard from whether the new card container is
     * visible.
     */
    enum class CARD_TYPE {
        SAVED,
        NOT_SAVED
    }

    /**
     * Installs a CardAdapter over the empty cardItems list. A selected row stores its token in
     * tokenFor3Ds and enables pay when an address is chosen and terms are ticked; NO_POSITION
     * clears the token. This callback never disables pay.
     */
    private fun onCardAdded() {
        val cardItems = ArrayList<CardData>()

        cardAdapter = CardAdapter(
            cards = cardItems,
            onItemSelected = { position ->
                if (position == RecyclerView.NO_POSITION) {
                    tokenFor3Ds = null
                } else {
                    // Reads the token from cardItems, the list handed to the adapter, at the
                    // clicked position.
                    tokenFor3Ds = cardItems[position].token.toString()
                    if (billingAddress.value != null && binding.termsCheckBox.isChecked) {
                        binding.payNowButton.isEnabled = true
                        binding.payNowButton.alpha = 1f
                    }
                }
            }
        )
        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cardsRecyclerView.adapter = cardAdapter
    }

    /**
     * Re-checks pay whenever the address changes. A typed card goes through
     * validateUserAndToggleButton, and a saved card enables pay only with a token and terms
     * ticked; a null address leaves the button as it was.
     */
    private fun observe() {
        billingAddress.observe(viewLifecycleOwner) { address: Address? ->
            when {
                getSelectedCard() == CARD_TYPE.NOT_SAVED && address != null -> validateUserAndToggleButton()
                getSelectedCard() == CARD_TYPE.SAVED && address != null && tokenFor3Ds != null && binding.termsCheckBox.isChecked -> {
                    binding.payNowButton.isEnabled = true
                    binding.payNowButton.alpha = 1f
                }
            }
        }
    }

    /**
     * After layout, clicks the first saved card row, which runs onItemSelected and sets
     * tokenFor3Ds; an empty list has no holder, so nothing happens.
     */
    private fun makeDefaultSelectedCard() {
        binding.cardsRecyclerView.post {
            val holder = binding.cardsRecyclerView.findViewHolderForAdapterPosition(0)
            holder?.itemView?.performClick()
        }
    }

    /**
     * After layout, asks the adapter for the default address position. If there is one and no row
     * is selected yet, the list scrolls to it and clicks it a frame later. With no default, or
     * with a row already selected, pay is disabled until a later selection enables it.
     */
    internal fun makeDefaultSelected() {
        binding.addressList.post {
            val clickDefaultItem =
                (binding.addressList.adapter as AddressAdapter).clickDefaultItem()

            if (clickDefaultItem != -1 && (binding.addressList.adapter as AddressAdapter).isNoItemSelected()) {
                // Scrolling first gives the row a view holder, so the click posted next can find
                // it.
                binding.addressList.scrollToPosition(clickDefaultItem)
                binding.addressList.post {
                    val holder =
                        binding.addressList.findViewHolderForAdapterPosition(clickDefaultItem)

                    holder?.itemView?.performClick() ?: { makeDefaultSelected() }
                }
            } else {
                binding.payNowButton.isEnabled = false
                binding.payNowButton.alpha = 0.5f
            }
        }
    }

    /**
     * Wires the address section's buttons. Tapping the root or cancel hides every lookup
     * suggestion and the keyboard. The add and select buttons toggle the saved list and hide the
     * new address form, and edit and save toggle the expanded form.
     */
    private fun onClickPress() {
        binding.constraintRoot.setOnClickListener {
            binding.billingAddressIN.suggestionContainer.visibility = View.GONE
            binding.billingAddressIN.suggestionRecycler.visibility = View.GONE
            binding.billingAddressIN.suggestionCard.visibility = View.GONE
            binding.billingAddressIN.resultsLayout.visibility = View.GONE
            BaseFragment.hideKeyboard(requireContext())
        }

        binding.billingAddressIN.cancelButton.setOnClickListener {
            binding.billingAddressIN.suggestionContainer.visibility = View.GONE
            binding.billingAddressIN.suggestionRecycler.visibility = View.GONE
            binding.billingAddressIN.suggestionCard.visibility = View.GONE
            binding.billingAddressIN.resultsLayout.visibility = View.GONE
            BaseFragment.hideKeyboard(requireContext())
        }

        binding.addressInclude.addNewAddressButton.setOnClickListener {
            addNewCardState.postValue(false)
            binding.addressInclude.root.visibility =
                if (binding.addressInclude.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.billingAddressIN.root.visibility = View.GONE
            binding.savedAddressText.visibility = View.GONE
            setEditText("", binding.billingAddressIN.postCode)
            setEditText("", binding.billingAddressIN.addressLineOne)
            binding.billingAddressIN.addressLineTwo.setText("")
            binding.billingAddressIN.addressLineTree.setText("")
            binding.billingAddressIN.cityTown.setText("")
            binding.billingAddressIN.countyInput.setText("")
        }

        binding.addressInclude.selectAddressButton.setOnClickListener {
            addNewCardState.postValue(false)
            binding.addressInclude.root.visibility =
                if (binding.addressInclude.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.billingAddressIN.root.visibility = View.GONE
            binding.savedAddressText.visibility = View.GONE
            setEditText("", binding.billingAddressIN.postCode)
            setEditText("", binding.billingAddressIN.addressLineOne)
            binding.billingAddressIN.addressLineTwo.setText("")
            binding.billingAddressIN.addressLineTree.setText("")
            binding.billingAddressIN.cityTown.setText("")
            binding.billingAddressIN.countyInput.setText("")
        }

        // Edit shows the saved list, hides the form and toggles its expanded part; collapsing it
        // clears the form through clearAddressCard.
        binding.billingAddressIN.editAddressButton.setOnClickListener {
            binding.addressInclude.root.visibility = View.VISIBLE
            binding.billingAddressIN.root.visibility = View.GONE
            binding.billingAddressIN.linearLL.visibility =
                if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.savedAddressText.visibility = View.GONE
            if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) {
                binding.billingAddressIN.ivExpandAddAddress.setImageResource(R.drawable.ic_credit_up)
            } else {
                clearAddressCard()
            }
        }

        // Only a valid form is sent, as a non-default AddAddressRequest in which the town also
        // fills region and the county field fills both county and country. The answer comes back
        // in savedAddressAdded, and the form then toggles as edit does.
        binding.billingAddressIN.saveButton.setOnClickListener {
            if (validateAddress()) {
                showLoader()
                binding.savedAddressText.visibility = View.VISIBLE
                presenter.addAddress(
                    AddAddressRequest(
                        postCode = binding.billingAddressIN.postCode.text.toString(),
                        addressLineOne = binding.billingAddressIN.addressLineOne.text.toString(),
                        addressLineTwo = binding.billingAddressIN.addressLineTwo.text.toString(),
                        addressLineThree = binding.billingAddressIN.addressLineTree.text.toString(),
                        town = binding.billingAddressIN.cityTown.text.toString(),
                        region = binding.billingAddressIN.cityTown.text.toString(),
                        countryCode = countrySelected?.code ?: "",
                        addressId = "",
                        isDefault = false,
                        addressType = "",
                        addressee = binding.billingAddressIN.addresseeInput.text.toString(),
                        county = binding.billingAddressIN.countyInput.text.toString(),
                        country = binding.billingAddressIN.countyInput.text.toString(),
                    )
                )
                binding.billingAddressIN.linearLL.visibility =
                    if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.savedAddressText.visibility = View.GONE
                if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) {
                    binding.billingAddressIN.ivExpandAddAddress.setImageResource(R.drawable.ic_credit_up)
                } else {
                    clearAddressCard()
                }
            }
        }
    }

    /**
     * Registers the challenge launcher with this fragment in onViewCreated. A challenge result
     * goes to threeDSecureClient with an OnThreeDSecureResultListener for this fragment, and that
     * call is null-safe, so with no client nothing happens.
     */
    private fun onGet3ds() {
        threeDSecureLauncher = ThreeDSecureLauncher(this, object : AuthResultListener {
            override fun onThreeDSecurePaymentAuthResult(paymentAuthResult: ThreeDSecureAuthResult) {
                // Handle the authentication result here
                println("ThreeDSecureLauncher callback triggered")
                threeDSecureClient?.handleAuthResult(
                    paymentAuthResult,
                    OnThreeDSecureResultListener(this@ReviewAndPayCardSelectionSilverFragment)
                )
            }
        })

    }

    /**
     * Inflates the overlay and appends it to the fragment's root view, which must be a ViewGroup.
     * Being the last child, it draws above the content.
     */
    private fun onProgressBar() {
        val overlay = LayoutInflater.from(context)
            .inflate(com.firstgreatwestern.R.layout.view_progress_overlay, null) as FrameLayout
        overlayRoot = overlay.findViewById(com.firstgreatwestern.R.id.progressOverlayRoot)
        (view as ViewGroup).addView(overlay)
    }

    /**
     * Finds the adapter and list that belong to the tapped field; any field other than the first
     * two is taken as the postcode one. A container opens its children with a lookup by id, while
     * an address closes the list and keyboard and fills the form.
     */
    private fun onSuggestionSelected(suggestion: LoqateSuggestion, text: EditText, recycler: RecyclerView, cardView: CardView) {
        val selectedAdapter = when (text) {
            addressEditText -> adapter
            addressEditText1 -> adapter1
            else -> adapter2
        }
        val selectedSuggestions = when (text) {
            addressEditText -> suggestions
            addressEditText1 -> suggestions1
            else -> suggestions2
        }
        // A container suggestion holds further suggestions to fetch;
        // otherwise the full address is fetched by the suggestion id
        if (suggestion.isContainer()) {
            // An empty query together with the container id asks for that container's contents,
            // which go into the same list.
            fetchSuggestions("", recycler, cardView, selectedAdapter, selectedSuggestions, suggestion.Id)
        } else {
            // The list closes before the keyboard hides and focus leaves the field, so the address
            // retrieve below starts from a closed list.
            fadeOutRecycler(recycler, cardView)

           
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(text.windowToken, 0)
            text.clearFocus()
 
            // A missing id is sent as empty text.
            fetchFullAddress(suggestion.Id ?: "", text)


            suggestion.Text.split(",").firstOrNull()?.trim() ?: suggestion.Text
        }
    }

    private fun onaddressRV() {
        addressList = ArrayList()

        // Horizontal saved address list. A row click copies that row field by field into a new
        // Address set on billingAddress, which fires observe(); the more button opens a bottom
        // sheet whose edit and delete callbacks change addressList in place.
        val adapter = AddressAdapter(
            addressList,
            onItemClick = { position ->
                val selectedAddress = addressList[position]
                billingAddress.value = Address(
                    id = selectedAddress.id,
                    postCode = selectedAddress.postCode,
                    addressLineOne = selectedAddress.addressLineOne,
                    addressLineTwo = selectedAddress.addressLineTwo,
                    addressLineThree = selectedAddress.addressLineThree,
                    region = selectedAddress.region,
                    town = selectedAddress.town,
                    countryCode = selectedAddress.countryCode,
                    addressee = selectedAddress.addressee,
                    county = selectedAddress.county
                )
            },
            onMoreClick = { position ->
                val bottomSheet = AddressBottomSheetFragment.newInstance(
                    addressList[position],
                    editCallback = { updatedAddress -> if (updatedAddress == null) return@newInstance
                        // Update the address in the list
                        addressList[position] = Address(
                            id = updatedAddress.id,
                            postCode = updatedAddress.postCode,
                            addressLineOne = updatedAddress.addressLineOne,
                            addressLineTwo = updatedAddress.addressLineTwo,
                            addressLineThree = updatedAddress.addressLineThree,
                            region = updatedAddress.region,
                            town = updatedAddress.town,
                            countryCode = updatedAddress.countryCode,
                            addressee = updatedAddress.addressee,
                            county = updatedAddress.county
                        )
                    },
                    deleteCallback = { addressToRemove ->
                        // Remove the address from the list
                        addressList.remove(addressToRemove)
                    }
                )

                bottomSheet.show(parentFragmentManager, "AddressBottomSheet")
            }
        )
        // Horizontal layout, one saved address card after another.
        binding.addressList.let { recyclerView ->

            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Redraws the summary from basketResult: the total after vouchers, the destination, the
     * passenger line and, when the presenter is the review presenter, the review rows through
     * AdapterDataProvider. Does nothing while basketResult is null.
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        basketResult?.let {
            // Only ticked vouchers count toward the amount already covered.
            val selectedCards = it.voucherListSelect?.filter { it.isSelected } ?: emptyList()
            val paid = if (selectedCards.isNullOrEmpty()) {
                0
            } else selectedCards.sumOf { Math.round(it.price.amount * 100).toInt() }
            // Never negative: vouchers worth more than the basket leave 0 to pay.
            val remaining = ((basketResult?.amountToBePaid ?: 0) - (paid)).coerceAtLeast(0)

            // A fully covered basket shows a plain "0" rather than a currency string.
            binding.totalPriceText.text = if (remaining == 0) "0" else formatPrice1(remaining.toDouble())
            // Names the destination of the first trip.
            binding.journeyText.text = "Journey to ${this.basketResult?.reviewAndBuyBasketDetails?.tripList?.get(0)?.destination}"

            val trip = basketResult?.reviewAndBuyBasketDetails?.tripList?.getOrNull(0)
            val adults = trip?.noOfAdults ?: 0
            val children = trip?.noOfChildren ?: 0
            val braroZa = trip?.braroZa?.size ?: 0

// Build list of passenger strings
            val list = mutableListOf<String>()
            // Singular and plural forms are chosen per count. For example, 2 adults and 1 garvoria
            // become "2 Adults, 1 Garvoria".
            if (adults > 0) list += if (adults == 1) "1 Adult" else "$adults Adults"
            if (children > 0) list += if (children == 1) "1 Child" else "$children Children"
            if (braroZa > 0) list += if (braroZa == 1) "1 Garvoria" else "$braroZa Braroza"

// Final formatted string
            val formattedPassengers = if (list.isNotEmpty()) {
                list.joinToString(separator = ", ")
            } else {
                "No Passengers"
            }

            binding.passengersText.text = formattedPassengers
            (presenter as? ReviewYourOrderPresenter)?.let { reviewPresenter ->
                it.journeyType = App.instance.dataHolder.journeyParams?.journeyType
                // The journey type from the shared data holder is copied onto the basket and the
                // presenter before the rows are rebuilt, so both read the same value.
                reviewPresenter.journeyType = it.journeyType
                reviewPresenter.basketResult = it
                // Builds and at once invokes AdapterDataProvider with the outbound service, a new
                // TicketService for the inbound one, the extras basket, this basket and its
                // vouchers, or an empty list when there are none.
                AdapterDataProvider(App.instance.dataHolder.outboundTicketService, TicketService(), reviewPresenter, extrasBasket(), it,
                    false, false, false, emptyList(), it.voucherListSelect ?: arrayListOf()).invoke()
            }


        }
    }

    /**
     * Writes a lookup result without triggering that field's lookup. Empty text is ignored, and
     * the watcher matching the field is removed around setText. Any field other than the first two
     * gets textWatcher2, and removing a watcher a field does not have changes nothing.
     */
    private fun setEditText(text: String, editText: EditText) {
        if (text.isEmpty()) return

        // Select the correct TextWatcher
        val currentTextWatcher = when (editText) {
            addressEditText -> textWatcher
            addressEditText1 -> textWatcher1
            else -> textWatcher2
        }

        // Remove, set, and re-add TextWatcher
        editText.removeTextChangedListener(currentTextWatcher)
        editText.setText(text)

        editText.addTextChangedListener(currentTextWatcher)
    }

    /**
     * Numeric keyboard, at most 5 characters for MM/YY, with ExpiryDateTextWatcher added on top.
     */
    private fun setupExpiryDateField(editText: EditText) {
        editText.apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(5)) // MM/YY format

            addTextChangedListener(ExpiryDateTextWatcher(this))
        }
    }

    /**
     * Lists start hidden; fadeInRecycler shows them when suggestions arrive.
     */
    private fun setupRecyclerView(recycler: RecyclerView, suggestionAdapter: SuggestionAdapter) {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = suggestionAdapter
        recycler.visibility = View.GONE
    }

    /**
     * Closes the add address search: its search layout, suggestions and manual entry are hidden,
     * and so is the keyboard.
     */
    private fun onClickPressLambda7(fragment: ReviewAndPayCardSelectionSilverFragment, view: View) {
        fragment.binding.addAddressCard.searchLayout.visibility = View.GONE
        fragment.binding.addAddressCard.suggestionsRecycler.visibility = View.GONE

        fragment.binding.addAddressCard.suggestionsCard.visibility = View.GONE
        fragment.binding.addAddressCard.manualEntryLayout.visibility = View.GONE

        BaseFragment.hideKeyboard(fragment.requireContext())
    }

    /**
     * Swaps the saved addresses card for the add address card, opened cleared by
     * showAddAddressCard.
     */
    private fun onClickPressLambda8(fragment: ReviewAndPayCardSelectionSilverFragment, view: View) {
        fragment.binding.addAddressCard.root.visibility = View.VISIBLE
        fragment.binding.savedAddressesCard.root.visibility = View.GONE
        fragment.showAddAddressCard()
    }

    /**
     * Same swap as onClickPressLambda8.
     */
    private fun onClickPressLambda9(fragment: ReviewAndPayCardSelectionSilverFragment, view: View) {
        fragment.binding.addAddressCard.root.visibility = View.VISIBLE
        fragment.binding.savedAddressesCard.root.visibility = View.GONE
        fragment.showAddAddressCard()
    }

    /**
     * "Show more" on the saved cards. The flag is set and a layout requested, and the global
     * layout listener then runs setUpCardRecyclerLambda67, which sizes the list for every card.
     */
    private fun onSavedCardsRetrieveLambda54(fragment: ReviewAndPayCardSelectionSilverFragment, reviewAndPayView: View) {
        fragment.isCardsRecyclerExpanded = true
        fragment.binding.cardsRecyclerView.requestLayout() // Ensure layout is refreshed
    }

    /**
     * Pay button handler. Back is locked first, and payment starts only when an address is chosen
     * and either a saved card token exists or the typed card passes validateUser. Each failing
     * case names the cause and unlocks back; a typed card that fails shows the field errors from
     * validateUser rather than a toast.
     */
    private fun onViewCreatedLambda0(fragment: ReviewAndPayCardSelectionSilverFragment, binding: View) {
        fragment.disableBackPress()

        if (
            (fragment.getSelectedCard() == CARD_TYPE.SAVED && fragment.tokenFor3Ds != null ||
                    (fragment.getSelectedCard() == CARD_TYPE.NOT_SAVED && fragment.validateUser()))
            && fragment.billingAddress.value != null
        ) {
            // The loader stays up; a later presenter callback hides it.
            fragment.presenter.startPayment()
            fragment.showLoader()
        } else if (fragment.getSelectedCard() == CARD_TYPE.SAVED && fragment.tokenFor3Ds == null) {
            fragment.showError("Please select a card first")
            fragment.enableBackPress()
        } else if (fragment.getSelectedCard() == CARD_TYPE.NOT_SAVED && !fragment.validateUser()) {
            fragment.enableBackPress()
        } else if (fragment.billingAddress.value == null) {
            fragment.showError("Please select an address first")
            fragment.enableBackPress()
        }
    }

    /**
     * Scrolls row 1 into view so it has a holder, posts its click for the next frame and scrolls
     * back to the start; a row with no holder when the click runs goes to
     * SavedAddressAddedFallback.
     */
    private fun savedAddressAddedLambda35(fragment: ReviewAndPayCardSelectionSilverFragment) {
        fragment.binding.addressList.scrollToPosition(1)
        fragment.binding.addressList.post { savedAddressAddedLambda34(fragment, 1) }
        fragment.binding.addressList.scrollToPosition(0)
    }

    /**
     * Clicks the row if its holder exists, otherwise hands the fragment to
     * SavedAddressAddedFallback.
     */
    private fun savedAddressAddedLambda34(fragment: ReviewAndPayCardSelectionSilverFragment, itemCount: Int) {
        val viewHolder = fragment.binding.addressList.findViewHolderForAdapterPosition(itemCount)
        viewHolder?.itemView?.performClick() ?: SavedAddressAddedFallback(fragment)
    }

    /**
     * Toggles the new card form, then sets the expand icon and the saved card list to match the
     * form's new visibility: an open form hides the list.
     */
    private fun setAddNewCardExistingLambda64(fragment: ReviewAndPayCardSelectionSilverFragment, view: View) {
        // Toggle visibility
        fragment.binding.addNewCard.cardForm.visibility =
            if (fragment.binding.addNewCard.cardForm.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Change icon based on visibility
        fragment.binding.addNewCard.expandIcon.setImageResource(
            if (fragment.binding.addNewCard.cardForm.visibility == View.VISIBLE)
                R.drawable.bottom_icon_ic
            else
                R.drawable.ic_arrow_right_dark
        )

        // Toggle saved card RecyclerView visibility
        if (fragment.binding.addNewCard.cardForm.visibility == View.VISIBLE) {
            fragment.binding.cardsRecyclerView.visibility = View.GONE
        } else {
            fragment.binding.cardsRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * On focus, clears the field's error and restores its normal background; losing focus changes
     * nothing.
     */
    private fun setFocusChangedListenersLambda70(
        inputLayout: TextInputLayout,
        editText: EditText,
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            inputLayout.error = null
            editText.setBackgroundResource(R.drawable.bg_round_corner)
        }
    }

    /**
     * Sizes the saved card list to collapsedCount cards, or to all of them while expanded, and
     * sets showLessMore. It runs on every global layout, so each early return only waits for a
     * later pass with a laid-out, measured first row.
     */
    private fun setUpCardRecyclerLambda67(
        fragment: ReviewAndPayCardSelectionSilverFragment,
        recycler: RecyclerView,
        collapsedCount: Int,
    ) {
        // 1. Early safety checks
        if (fragment.view == null || !fragment.isAdded) return

        val lifecycle = try {
            fragment.viewLifecycleOwner.lifecycle
        } catch (e: IllegalStateException) {
            return // View doesn't exist yet
        }

        // INITIALIZED is the lowest state apart from DESTROYED, so only a destroyed view lifecycle
        // stops here.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return

        val adapter = recycler.adapter ?: return

        // 2. Check if we have enough data
        if (adapter.itemCount == 0) return

        // 3. Wait for first item to be measured
        if (recycler.childCount == 0) return

        // 4. Get actual measured height of first item
        val firstChild = recycler.getChildAt(0)
        val actualItemHeight = firstChild.measuredHeight

        // 5. If height is 0, views aren't ready yet
        if (actualItemHeight <= 0) return

        // 6. Now safely calculate visible count
        val visibleItemCount = if (fragment.isCardsRecyclerExpanded) {
            // Expanded shows every card; collapsed shows at most collapsedCount.
            adapter.itemCount
        } else {
            minOf(adapter.itemCount, collapsedCount)
        }

        // 7. Update the show less/more state
        when {
            // With 5 cards and collapsedCount 3, collapsed shows 3 and sets true (show more),
            // while expanded shows 5 and sets false (show less); 2 cards give 2, fewer than 3,
            // which leaves the flag alone.
            visibleItemCount == collapsedCount -> {
                // Case 1: Showing exactly collapsedCount items
                fragment.showLessMore.value = true
            }
            visibleItemCount > collapsedCount -> {
                // Case 2: Showing more than collapsedCount items (expanded)
                fragment.showLessMore.value = false
            }
            // Case 3: Showing less than collapsedCount - don't change the state
        }

        // 8. Get margins from first child
        val params = firstChild.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = params?.topMargin ?: 0
        val bottomMargin = params?.bottomMargin ?: 0
        val totalMargin = topMargin + bottomMargin

        // 9. Calculate total height including margins
        val itemTotalHeight = actualItemHeight + totalMargin

        // 10. Calculate final RecyclerView height
        val totalHeight = itemTotalHeight * visibleItemCount +
                recycler.paddingTop +
                recycler.paddingBottom

        // 11. Apply to LayoutParams only if different
        val lp = recycler.layoutParams
        // Example: 60 px rows with 8 px of margin in total, 3 cards and 8 px padding top and
        // bottom give 68 × 3 + 16 = 220 px; writing only on change stops the layout listener from
        // looping.
        if (lp.height != totalHeight) {
            lp.height = totalHeight
            recycler.layoutParams = lp
            recycler.requestLayout()
        }
    }



    /**
     * One adapter per lookup field, each sending taps back with its own field, list and card. The
     * lists are attached hidden, and the height listeners are installed last.
     */
    private fun setupRecyclerViews() {
        adapter = SuggestionAdapter(suggestions) { suggestion ->
            onSuggestionSelected(suggestion, addressEditText, suggestionRecycler, suggestionCard)
        }

        adapter1 = SuggestionAdapter(suggestions1) { suggestion ->
            onSuggestionSelected(suggestion, addressEditText1, suggestionRecycler1, suggestionCard1)
        }

        adapter2 = SuggestionAdapter(suggestions2) { suggestion ->
            onSuggestionSelected(suggestion, addressEditText2, suggestionRecycler2, suggestionCard2)
        }

        setupRecyclerView(suggestionRecycler, adapter)
        suggestionRecycler.visibility = View.GONE

        setupRecyclerView(suggestionRecycler1, adapter1)
        setupRecyclerView(suggestionRecycler2, adapter2)


        adjustRecyclerViewHeight()
        adjustRecyclerViewHeight1()
        adjustRecyclerViewHeight2()

    }


    /**
     * Must run after setupRecyclerViews, because the watchers capture the lateinit adapters that
     * it creates.
     */
    private fun setupTextWatchers() {
        textWatcher = makeWatcher(suggestions, adapter, suggestionRecycler, suggestionCard)
        textWatcher1 = makeWatcher(suggestions1, adapter1, suggestionRecycler1, suggestionCard1)
        textWatcher2 = makeWatcher(suggestions2, adapter2, suggestionRecycler2, suggestionCard2)



        addressEditText.addTextChangedListener(textWatcher)
        addressEditText1.addTextChangedListener(textWatcher1)
        addressEditText2.addTextChangedListener(textWatcher2)
    }

    /**
     * Every edit in the four card fields re-checks pay through validateUserAndToggleButton. The
     * holder name filter returns "" for any inserted text that holds a digit, which drops the
     * whole insert, so pasting "Ann 2" adds nothing, while null keeps the text as typed.
     */
    private fun setupValidationListeners() {

        with(getBinding()) {
            listOf(
                addCreditCardIN.etCardNumberText,
                addCreditCardIN.etExpire,
                addCreditCardIN.etSecurityCode,
                addCreditCardIN.etCardHolderName
            ).forEach { editText ->
                with(EditTextHelper) {
                    editText.addTextWatcher {
                        validateUserAndToggleButton()
                    }
                }
            }
            // Digits are not accepted in this field
            addCreditCardIN.etCardHolderName.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    if (source.any { it.isDigit() }) "" else null
                }

            )


        }
    }


    private fun onAddAddressCardClick(fragment: ReviewAndPayCardSelectionSilverFragment, view: View?) {
        // Nothing is sent and no loader appears unless the address passes validation; savedAddressFullTV and the
        // overlay are shown before the request starts.
        if (fragment.validateAddress()) {
            fragment.getBinding().savedAddressFullTV.visibility = View.VISIBLE
            fragment.showLoader()
            // The saved list's adapter decides isDefault: true when the list is empty, null while
            // the list has no adapter.
            fragment.presenter.addAddress(
                AddAddressRequest(
                    fragment.getBinding().billingAddressIN.postCode.text.toString(),
                    fragment.getBinding().billingAddressIN.addressLineOne.text.toString(),
                    fragment.getBinding().billingAddressIN.addressLineTwo.text.toString(),
                    fragment.getBinding().billingAddressIN.addressLineTree.text.toString(),
                    fragment.getBinding().billingAddressIN.cityTown.text.toString(),
                    fragment.getBinding().billingAddressIN.cityTown.text.toString(),
                    fragment.countrySelected?.code ?: "",
                    "",
                    fragment.getBinding().addressList.adapter?.let { it.getItemCount() == 0 },
                    "",
                    fragment.getBinding().billingAddressIN.addressLabel.text.toString(),
                    fragment.getBinding().billingAddressIN.country.text.toString(),
                    fragment.getBinding().billingAddressIN.country.text.toString()
                )
            )
            // The form then toggles like the save button. Collapsing it clears the form, hides the
            // new address section and shows the saved address section again.
            fragment.getBinding().billingAddressIN.linearLL.
            apply {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            if (fragment.getBinding().billingAddressIN.linearLL.visibility == View.VISIBLE) {
                fragment.getBinding().billingAddressIN.ivExpandAddAddress.setImageResource(R.drawable.ic_credit_up)
            } else {
                fragment.clearAddressCard()
                fragment.getBinding().billingAddressIN.root.visibility = View.GONE
                fragment.getBinding().addressIncludeIN.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The banner opens the card form only when at least one saved card exists; with none,
     * setAddNewCard has already shown the form.
     */
    private fun onAddNewCardBannerClick(fragment: ReviewAndPayCardSelectionSilverFragment, view: View?) {
        if ((fragment.getBinding().cardsRecyclerView.adapter?.itemCount
                ?: 0) > 0
        ) {
            // Setting the value directly makes observeAddNewCardState run at once on the main
            // thread.
            fragment.addNewCardState.value = true
        }
    }

    /**
     * Builds the country picker. A tap writes the country name without its flag, hides the list
     * and stores the item; typing filters the list; focus shows it and losing focus hides it. The
     * list is also capped at three rows on each layout.
     */
    private fun showCountryList() {

        // Names look like "<flag> France", so dropping the first space-separated word leaves
        // "France"; names of several words keep every word after the flag.
        val adapter = CountryAdapter(getCountryList()) { countryItem, _ ->

            // The first word of the country name is dropped from the shown text
            setCountryText(
                countryItem
                    .countryName
                    .split(" ")
                    .toMutableList()
                    .apply { removeAt(0) }
                    .joinToString(" ")
            )
            getBinding().billingAddressIN.countryRecycler.visibility = View.GONE
            getBinding().billingAddressIN.country.clearFocus()
            getBinding().billingAddressIN.countryCard.visibility = View.GONE

            countrySelected = countryItem
        }
        // The list starts hidden and appears only on focus or typing.
        getBinding().billingAddressIN.countryRecycler.visibility = View.GONE
        getBinding().billingAddressIN.countryRecycler.layoutManager = LinearLayoutManager(context)
        getBinding().billingAddressIN.countryRecycler.adapter = adapter

        countryWatch = (object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Writes from setCountryText are skipped, and emptying the field leaves the filter
                // and the list as they were.
                if (ignorewatcher) return

                // The filtered list is shown through showOneRecyclerAtTime, which hides the lookup
                // lists and cards at the same time.
                if (editable.toString().isEmpty()) return
                (getBinding().billingAddressIN.countryRecycler.adapter as CountryAdapter).filter(editable.toString())
                showOneRecyclerAtTime(getBinding().billingAddressIN.countryRecycler)
            }

        })

        val countryName =
            getCountryList().find { it.countryName.equals("United Kingdom", true) }
        countrySelected = countryName
        if (countryName != null && countryName.countryName != null) {
            setCountryText("United Kingdom")
        }

        // Focus shows the country list on its own, and leaving the field hides both list and card.
        getBinding().billingAddressIN.country.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showOneRecyclerAtTime(getBinding().billingAddressIN.countryRecycler)
                } else {
                    getBinding().billingAddressIN.countryCard.visibility = View.GONE
                    getBinding().billingAddressIN.countryRecycler.visibility = View.GONE

                }
            }

            addTextChangedListener(countryWatch)
        }

        // Uses the listener overload, so the three-row cap is applied again on every layout of the
        // country list.
        limitRecyclerViewHeight(getBinding().billingAddressIN.countryRecycler, 3, getBinding().billingAddressIN.countryCard)

    }



    /**
     * Sends the edited form as an UpdateAddressRequest for the address's id, keeping its default
     * flag, once validateAddress passes; the answer arrives in savedAddressUpdated, and the form
     * then toggles and, when collapsed, is cleared.
     */
    private fun onEditAddressCardClick(
        fragment: ReviewAndPayCardSelectionSilverFragment,
        address: Address,
        view: View?
    ) {
        if (fragment.validateAddress()) {
            fragment.getBinding().savedAddressFullTV.visibility = View.VISIBLE
            fragment.showLoader()
            // Town also fills region here, and the country field fills both county and country.
            fragment.presenter.updateAddress(
                UpdateAddressRequest(
                    id = address.id,
                    postCode = fragment.getBinding().billingAddressIN.postCode.text.toString(),
                    addressLineOne = fragment.getBinding().billingAddressIN.addressLineOne.text.toString(),
                    addressLineTwo = fragment.getBinding().billingAddressIN.addressLineTwo.text.toString(),
                    addressLineThree = fragment.getBinding().billingAddressIN.addressLineTree.text.toString(),
                    town = fragment.getBinding().billingAddressIN.cityTown.text.toString(),
                    region = fragment.getBinding().billingAddressIN.cityTown.text.toString(),
                    countryCode = fragment.countrySelected?.code ?: "",
                    addressType = "",
                    isDefault = address.isDefault == true,
                    addressId="",
                    addressee=fragment.getBinding().billingAddressIN.addressLabel.text.toString(),
                    county=fragment.getBinding().billingAddressIN.country.text.toString(),
                    country =fragment.getBinding().billingAddressIN.country.text.toString()
                )
            )

            fragment.getBinding().billingAddressIN.linearLL.apply {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            if (fragment.getBinding().billingAddressIN.linearLL.visibility == View.VISIBLE) {
                fragment.getBinding().billingAddressIN.ivExpandAddAddress.setImageResource(R.drawable.ic_credit_up)
            } else {
                fragment.clearAddressCard()
            }
        }
    }

    private fun dismissErrorDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /** Leaving with unsaved card details confirmed: the details are cleared and the screen is left. */
    private fun onBackPressedCardConfirm(fragment: ReviewAndPayCardSelectionSilverFragment, dialog: DialogInterface, which: Int) {
        // Dismiss, empty the typed card, then leave through the back stack.
        dialog.dismiss()
        fragment.setCardData()
        fragment.parentFragmentManager.popBackStack()
    }

    private fun onBackPressedCardCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** Leaving with an unsaved address confirmed: the address form is cleared and the screen is left. */
    private fun onBackPressedAddressConfirm(fragment: ReviewAndPayCardSelectionSilverFragment, dialog: DialogInterface, which: Int) {
        // Dismiss, empty the address form, then leave through the back stack.
        dialog.dismiss()
        fragment.clearAddressCard()
        fragment.parentFragmentManager.popBackStack()
    }

    private fun onBackPressedAddressCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }


    /**
     * Shows the overlay; needs onProgressBar to have run first.
     */
    internal fun showLoader() {
        overlayRoot.visibility = View.VISIBLE
    }

    /**
     * Same exit as checkoutApiFailGoBack: dismiss, reset selectedTabIndex to -1, then move the
     * host to its first tab.
     */
    private fun onStandardPaymentErrorOk(
        fragment: ReviewAndPayCardSelectionSilverFragment,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialogInterface.dismiss()
        BottomBarHostActivity.selectedTabIndex = -1
        (fragment.requireActivity() as BaseBottomBarHostActivity?)?.selectTabZero()
    }

    /**
     * Focus lands on v first, then the scroll request on nsvMain below.
     */
    private fun scrollToView(v: View, fragment: ReviewAndPayCardSelectionSilverFragment) {
        v.requestFocus()
        with(fragment.getBinding().nsvMain) {
            // Asking nsvMain for child focus on v scrolls the container so v comes into view.
            requestChildFocus(v, v)
        }
    }

    /**
     * Authenticates a card nonce with 3-D Secure for the amount left after vouchers, then checks
     * out. A challenge opens the launcher, whose answer goes to OnThreeDSecureResultListener. A
     * result with no challenge builds a CheckoutRequest and sends it unless the hold has run out,
     * and a failure shows an error. Back stays locked until an error or a later callback unlocks
     * it.
     */
    private fun startThreeDsFlow(nonce: String) {
        disableBackPress()
        showLoader()
        println("Starting 3DS flow")
        startTime = System.currentTimeMillis() // Capture request start time
        // Only the postal code of the billing address is sent with the 3DS request
        val postalAddress = if (billingAddress.value != null) {
            // billingAddress was checked just above on the same thread, so the !! holds.
            ThreeDSecureBillingAddress(postalCode = "${billingAddress.value!!.postCode}")
        } else {
            ThreeDSecureBillingAddress()
        }
        // The same postcode-only address is sent twice, as billingAddress and inside
        // additionalInformation.
        val additionalInformation = ThreeDSecureAdditionalInformation(billingAddress = postalAddress)
        // Filter selected vouchers
        val selectedVouchers = basketResult?.voucherListSelect?.filter { it.isSelected } ?: emptyList()
        // Calculate total discount (convert to pence and sum as Int)
        val discountPence = if (selectedVouchers.isNotEmpty()) {
            selectedVouchers.fold(0) { acc, voucher ->
                acc + Math.round(voucher.price.amount * 100).toInt() // e.g. 20.00 => 2000
            }
        } else null
        // Calculate net payable
        val total = basketResult?.amountToBePaid ?: 0
        // Example: a 2500 pence total with vouchers of 20.00 and 10.00 takes 3000 off, so net is 0
        // and the amount sent is "0"; with a single 5.00 voucher net is 2000, sent as "20.00".
        val net = (total - (discountPence ?: 0)).coerceAtLeast(0)
        val totalPaid = if (net == 0) "0" else formatPrice(net)
        val threeDSecureRequest = ThreeDSecureRequest(
            nonce = nonce,
            amount = totalPaid,
            customerMobilePhoneNumber = "",
            billingAddress = postalAddress,
            additionalInformation = additionalInformation
        )
        println("Sending 3DS request to Braintree")
        // The request goes out through threeDSecureClient, which generateTokenForPayment created;
        // while that client is null nothing is sent and the loader stays up.
        threeDSecureClient?.authenticate(
            requireContext(),
            threeDSecureRequest,
            object : AuthRequestListener {
                override fun onThreeDSecurePaymentAuthRequest(threeDSecureResult: ThreeDSecureResult) {
                    // Any result hides the loader first, before the branches below run.
                    hideLoader()
                    // A challenge keeps startTime, so the end time later measures the whole
                    // authentication including the challenge screen.
                    if (threeDSecureResult is ThreeDSecureResult.ThreeDSecureChallengeRequired) {
                        println("3DS Challenge Required. Launching challenge screen.")
                        // Launch the challenge flow without resetting the startTime
                        try {
                            // If the launcher throws, back is unlocked and a generic alert is
                            // shown.
                            threeDSecureLauncher?.launch(threeDSecureResult)
                        }catch (e:Exception){
                            enableBackPress()
                            requireContext().showAlertDialog(message = "Some error occurred")
                            hideLoader()
                        }
                    } else if (threeDSecureResult is ThreeDSecureResult.ThreeDSecureSuccess) {
                        // This branch covers results that need no challenge, and the nonce from
                        // the result replaces the one passed in.
                        val nonce = threeDSecureResult.getNonce()
                        println("No 3DS Challenge Needed.")
                        val threeDSecureInfo = nonce.getThreeDSecureInfo()
                        // Two checks pick the path. Successful with liability shifted sends a 3-D
                        // Secure checkout that carries the decision id and risk details.
                        // Successful without the shift shows a failure dialog, and an unsuccessful
                        // result still checks out, marked threeDSRequired false and without those
                        // details.
                        if (threeDSecureInfo.isSuccessful()) {
                            if (threeDSecureInfo.isLiabilityShifted()) {
                                val dateTime = Instant.parse(basketResult?.bookingDate)
                                val epochMillis = dateTime.toEpochMilli()
                                val epochSeconds = dateTime.epochSecond
                                // The save card tick on the card details goes with the request.
                                val isSavePayment = binding.cardDetails.saveCardCheckBox.isChecked
                                val deliveryTypeValue = getDeliveryType()
                                val address = billingAddress.value
                                // Fields map from the chosen address: addressee as company, county
                                // as countryName, line two as extended address, town as locality.
                                // Names and phone come from userFullData, and any missing value
                                // becomes empty text.
                                val billingAddressObj = BillingAddress(
                                    company = address?.addressee ?: "",
                                    countryCodeAlpha2 = address?.countryCode ?: "",
                                    countryCodeAlpha3 = "",
                                    countryCodeNumeric = "",
                                    countryName = address?.county ?: "",
                                    extendedAddress = address?.addressLineTwo ?: "",
                                    firstName = userFullData?.firstName ?: "",
                                    lastName = userFullData?.lastName ?: "",
                                    locality = address?.town ?: "",
                                    phoneNumber = userFullData?.phoneNumber ?: "",
                                    postalCode = address?.postCode ?: "",
                                    region = address?.region ?: "",
                                    streetAddress = address?.addressLineOne ?: "",
                                )
                                // Risk details for the request: deferred capture with no capture
                                // now, the start and end times of this authentication, and the
                                // reference, session and risk values from the 3-D Secure info,
                                // each turned into text.
                                val relinerObj = RavelinRequestDetails(
                                    conversation_token = null,
                                    has3DSecure = true,
                                    isCapture = false,
                                    deferredCapture = true,
                                    threeDSStartTime = startTime,
                                    threeDSEndTime = System.currentTimeMillis(),
                                    isStateComplete = false,
                                    ravelinReference = threeDSecureInfo.getRavelinReference().toString(),
                                    liabilityShifted = threeDSecureInfo.isLiabilityShifted(),
                                    sessionId = threeDSecureInfo.getSessionId().toString(),
                                    riskStatus = threeDSecureInfo.getRiskStatus().toString(),
                                    riskReason = threeDSecureInfo.getRiskReason().toString()
                                )
                                // The nonce details go out in their string form, in the field
                                // named nounce.
                                val paymentDetailStuff = "${nonce.getDetails()}"
                                val total = basketResult?.amountToBePaid
                                val netPaid = totalPaid.toDouble()
                                // Order id of the first trip; totalAmount is the basket total
                                // before vouchers in pounds, remainingAmount the net after them.
                                val checkoutRequest = CheckoutRequest(
                                    orderId = basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                                    threeDSAuthenticationId = threeDSecureInfo.getDecisionId().toString(),
                                    deviceData = "",
                                    typeOfPayment = "Card",
                                    nounce = paymentDetailStuff,
                                    threeDSRequired = true,
                                    totalAmount = total?.let { formatPrice(it).toDouble() } ?: 0.0,
                                    conversationToken = conversationToken,
                                    checkoutRequestRavelin = ravelinPreRequestCheckout,
                                    threeDS = relinerObj,
                                    recordLocatorId = "${basketResult?.recordLocator}",
                                    remainingAmount = netPaid,
                                    saveCard = isSavePayment,
                                    billingAddress = billingAddressObj,
                                    vouchers = selectedVouchers.takeIf { it.isNotEmpty() }?.let { vouchers ->
                                        // Each voucher covers at most what is still left of the basket total
                                        var remaining = basketResult?.amountToBePaid?.let { it.toDouble() / 100 } ?: 0.0
                                        // Example with amountToBePaid 2500 (25.00) and vouchers of
                                        // 20.00 and 10.00: the first applies 20.00, leaving 5.00,
                                        // and the second is cut to 5.00, leaving 0, so the prices
                                        // go out as "20.00" and "5.00".
                                        vouchers.map {
                                            var applied = it.price.amount
                                            // Written as !(remaining >= applied), so a NaN price
                                            // is also replaced by what remains.
                                            if (!(remaining >= applied)) {
                                                applied = remaining
                                            }
                                            remaining -= applied
                                            if (remaining < 0.0) {
                                                remaining = 0.0
                                            }
                                            SelvoDorItem(
                                                pin = it.pin,
                                                barcode = it.code,
                                                price = String.format("%.2f", applied)
                                            )
                                        }
                                    },
                                    deliveryOption = deliveryTypeValue
                                )
                                // When the hold has run out, the seat expired dialog replaces the
                                // checkout call; a missing or unreadable hold time counts as still
                                // held.
                                if(checkHoldTime()){
                                    showAlertAndGoBack()
                                }
                                else {
                                    presenter.checkout(checkoutRequest)
                                }
                            }else{
                                // Successful but without liability shift: back is unlocked and the
                                // payment failure dialog shown, with no checkout.
                                enableBackPress()
                                showErrorDialog("Payment get Failure.")
                            }
                        } else {
                            // Not successful: the same billing mapping as above, but the request
                            // carries neither authentication id nor risk details.
                            val dateTime = Instant.parse(basketResult?.bookingDate)
                            val epochMillis = dateTime.toEpochMilli()
                            val epochSeconds = dateTime.epochSecond
                            val isSavePayment = binding.cardDetails.saveCardCheckBox.isChecked
                            val deliveryTypeValue = getDeliveryType()
                            val address = billingAddress.value
                            val billingAddressObj = BillingAddress(
                                company = address?.addressee ?: "",
                                countryCodeAlpha2 = address?.countryCode ?: "",
                                countryCodeAlpha3 = "",
                                countryCodeNumeric = "",
                                countryName = address?.county ?: "",
                                extendedAddress = address?.addressLineTwo ?: "",
                                firstName = userFullData?.firstName ?: "",
                                lastName = userFullData?.lastName ?: "",
                                locality = address?.town ?: "",
                                phoneNumber = userFullData?.phoneNumber ?: "",
                                postalCode = address?.postCode ?: "",
                                region = address?.region ?: "",
                                streetAddress = address?.addressLineOne ?: "",
                            )
                            val paymentDetailStuff = "${nonce.getDetails()}"
                            val total = basketResult?.amountToBePaid
                            val netPaid = totalPaid.toDouble()
                            val checkoutRequest = CheckoutRequest(
                                orderId = basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                                deviceData = "",
                                typeOfPayment = "Card",
                                nounce = paymentDetailStuff,
                                threeDSRequired = false,
                                totalAmount = total?.let { formatPrice(it).toDouble() } ?: 0.0,
                                conversationToken = conversationToken,
                                checkoutRequestRavelin = ravelinPreRequestCheckout,
                                recordLocatorId = "${basketResult?.recordLocator}",
                                remainingAmount = netPaid,
                                saveCard = isSavePayment,
                                billingAddress = billingAddressObj,
                                vouchers = selectedVouchers.takeIf { it.isNotEmpty() }?.let { vouchers ->
                                    // Each voucher covers at most what is still left of the basket total
                                    var remaining = basketResult?.amountToBePaid?.let { it.toDouble() / 100 } ?: 0.0
                                    // Vouchers are capped against what remains of the total in the
                                    // same way as in the liability shifted path.
                                    vouchers.map {
                                        var applied = it.price.amount
                                        if (!(remaining >= applied)) {
                                            applied = remaining
                                        }
                                        remaining -= applied
                                        if (remaining < 0.0) {
                                            remaining = 0.0
                                        }
                                        SelvoDorItem(
                                            pin = it.pin,
                                            barcode = it.code,
                                            price = String.format("%.2f", applied)
                                        )
                                    }
                                },
                                deliveryOption = deliveryTypeValue
                            )
                            // Same hold check as above before the call.
                            if(checkHoldTime()){
                                showAlertAndGoBack()
                            }
                            else {
                                presenter.checkout(checkoutRequest)
                            }
                        }
                        // Runs after either checkout path, the dialog path included; the loader
                        // was already hidden at the top of this callback.
                        hideLoader()
                    } else if (threeDSecureResult is ThreeDSecureResult.ThreeDSecureFailure) {
                        // The error message is only printed; the user sees the fixed text below.
                        println("Failed to initiate 3DS flow: ${threeDSecureResult.getError().message}")
                        hideLoader()
                        enableBackPress()
                        showErrorDialog("Credit card number is invalid.")
                    }
                }
            }
        )

    }

    /**
     * Sends the typed card to Braintree. A success passes the nonce to startThreeDsFlow, and a
     * failure unlocks back and shows an error; the loader is hidden first in both cases.
     */
    private fun tokenizeCard() {
        cardClient?.tokenize(card, object : CardResultListener {
            override fun onCardResult(cardResult: CardResult) {
                hideLoader()
                if (cardResult is CardResult.CardResultSuccess) {
                    // If a success, grab the nonce out.
                    enableBackPress()
                    startThreeDsFlow(cardResult.getPaymentNonce().getNonce())
                    showLoader()
                    Logger.tag("cardResultSuccess").d("cardResult == success")
                } else if (cardResult is CardResult.CardResultFailure) {
                    enableBackPress()
                    showErrorDialog("Card Tokenization Failed")
                    Logger.tag("cardResultFailure").e("cardResult == $cardResult")
                }
            }
        })
    }

    /**
     * A confirmed booking opens the confirmation fragment with the record locator, the reference
     * and the two-singles flag. Otherwise retry true shows the retry dialog, and any other answer
     * shows the standard payment error, whose button finishes the activity.
     */
    override fun checkoutResponse(checkoutResponse: Response<CheckoutResponse>) {
        if (checkoutResponse.body()?.data?.isBookingConfirmed == true) {
            hideLoader()
            Logger.log("checkoutResponse==" + checkoutResponse.body()?.data?.isBookingConfirmed)
            selvoDorController.addFragment(
                RalriLinConfirmationFragment.newInstance(
                    conversationToken,
                    basketResult?.recordLocator.toString(),
                    basketResult?.referenceNumber,
                    isReturnOfReturnOfTwoSingles
                )
            )
        } else {
            hideLoader()
            // A missing body or data counts as no retry, so the standard error is shown.
            if (checkoutResponse.body()?.data?.retry == true) {
                checkoutRetryCase()
            } else {
                showStandardPaymentError()
            }
        }
    }

    /** Asks the wallet whether it can pay; the Google Pay rows' buttons are enabled only if so. */
    fun determineGooglePayState(model: GooglePaySetModel) {
        // Asks with the base request, which has no transaction info; a failed task counts as not
        // ready. The answer reaches every stored row once the task completes.
        GooglePayClientFactory.createPaymentsClient(requireActivity(), WalletConstants.ENVIRONMENT_TEST)
            .isReadyToPay(IsReadyToPayRequest.fromJson(googlePayRequest(null)))
            .addOnCompleteListener { task ->
                googlePayReady = task.isSuccessful && task.result == true
                googlePayRows.forEach { it.controllerClass.notifyListeners(googlePayReady) }
            }
    }

    /** The Google Pay request: cards through the payment gateway, and with a total the transaction to pay. */
    private fun googlePayRequest(totalPrice: String?): String {
        // Card payments only, with PAN_ONLY and CRYPTOGRAM_3DS auth on three card networks; the
        // token comes through the payment gateway "braintree".
        val card = JSONObject().put("type", "CARD")
            .put("parameters", JSONObject().put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                .put("allowedCardNetworks", JSONArray(listOf("AMEX", "MASTERCARD", "VISA"))))
            .put("tokenizationSpecification", JSONObject().put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject().put("gateway", "braintree")))
        // API version 2.0. A totalPrice, when given, is added as a FINAL GBP transaction, which is
        // why loadGooglePay passes a dotted pounds string such as "25.00".
        val request = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0).put("allowedPaymentMethods", JSONArray().put(card))
        totalPrice?.let {
            request.put("transactionInfo", JSONObject().put("totalPrice", it).put("totalPriceStatus", "FINAL").put("currencyCode", "GBP"))
        }
        return request.toString()
    }

    /** The Google Pay sheet is done and its token goes to checkout: the screen waits for the booking. */
    fun onGooglePaySuccess() {
        disableBackPress()
        showLoader()
    }

    /** A Google Pay sheet left without a payment: noted in the log, and the screen stops waiting. */
    fun trackPaymentEvent(event: String) {
        hideLoader()
        Logger.tag("googlePay").d(event)
    }

    override fun cancelBookingResponse(response: CancelBookingResponse) {
    }

    /**
     * Hides the loader and shows the server message, whose OK goes back to the first tab.
     */
    override fun checkoutResponseFail(s: String) {
        hideLoader()
        checkoutApiFailGoBack(s)
    }

    /** An applied voucher joins the customer's vouchers listed to be chosen; one not applied leaves them as they were. */
    override fun addVoucherApiResponse(response: AddVoucherResponse?) {
        hideLoader()
        if (response != null) presenter.getVouchers()
    }

    /**
     * Status 200 unticks the vouchers and redraws the totals; any other status shows the error
     * page.
     */
    fun deleteVoucherApiResponse(response: CancelBookingResponse) {
        hideLoader()
        if (response.statusCode == 200) onRemoveCouponView() else showError()
    }

    /** The customer's vouchers, listed on the review to be chosen (those chosen before stay chosen); the chosen ones lower the total to pay. */
    override fun getVoucherApiResponse(vouchers: ArrayList<EvoucherListResponse.Evoucher>) {
        // A fresh voucher keeps its tick only when a ticked voucher with the same code was in the
        // previous list; without a previous list every voucher arrives unticked.
        vouchers.forEach { v -> v.isSelected = basketResult?.voucherListSelect?.any { it.code == v.code && it.isSelected } == true }
        basketResult?.voucherListSelect = vouchers
        setData()
    }

    /**
     * Asks for the booking by conversation token and record locator; the answer arrives in
     * retrieveBookingResponse. Nothing happens while there is no basket.
     */
    override fun callRetrieveApi() {
        basketResult?.let { presenter.retrieveBooking(RetrieveBookingRequest(conversationToken, it.recordLocator)) }
    }

    /**
     * Full check of the typed card, marking each bad field: number (13 to 19 digits), expiry
     * (MM/YY, not in the past), security code (3 or 4 characters) and name (not blank, at least 4
     * characters). Scrolls to the first bad field and returns false if any check failed.
     */
    @SuppressLint("LogNotTimber")
    private fun validateUser(): Boolean {
        // Set by the number check and only ever cleared by the later checks, so it ends true only
        // when all four pass.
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
            flag = true
        }

        // The expiry is validated as typed, slash included, so "1229" without its slash fails.
        val expiryDate = binding.cardForm.expiryDateInput.text.toString()
        if (!isValidExpiryDate(expiryDate)) {
            "awdsefrgh==$expiryDate"
            binding.cardForm.expiryDateInputLayout.error = "Invalid expiry date. Please enter in MM/YY format."
            // A bad expiry is also cleared from the field, unlike the other fields.
            binding.cardForm.expiryDateInput.text?.clear()
            binding.cardForm.expiryDateInput.setBackgroundResource(R.drawable.bg_round_corner_error_red)
            scrollToView = scrollToView ?: binding.cardForm.expiryDateLabel
            flag = false
        } else {
            binding.cardForm.expiryDateInputLayout.error = null
            binding.cardForm.expiryDateInput.setBackgroundResource(R.drawable.bg_round_corner)
        }

        val cvv = binding.cardForm.securityCodeInput.text.toString()
        // Length only: "12" and "12345" fail, "123" and "1234" pass.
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
        // "Al" and blank names fail, and "Ann " passes because its trailing space counts toward
        // the four characters.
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
        // scrollToView holds the first failing label in field order, because each later check
        // keeps a value already set.
        if (scrollToView != null) {
            smoothScrollTo(scrollToView)
        }
        return flag
    }


    /**
     * Light check run on each edit: pay is enabled when all four card fields have text, an address
     * is chosen and terms are ticked. The full check happens in validateUser when pay is pressed.
     */
    private fun validateUserAndToggleButton() {
        // Spaces from the number formatter are stripped before the empty test.
        val cardNumber = binding.cardForm.cardNumberInput.getText().toString().replace(" ", "").trim().toString()
        val isCardNumberValid = cardNumber.isNotEmpty()

        val expiryDate = binding.cardForm.expiryDateInput.getText().toString().trim().toString()
        val isExpiryDateValid = expiryDate.isNotEmpty()

        val cvv = binding.cardForm.securityCodeInput.getText().toString().trim().toString()
        val isCvvValid = cvv.isNotEmpty()

        val cardholderName: CharSequence? = binding.cardForm.cardholderNameInput.text
        val isCardholderNameValid = !cardholderName.isNullOrEmpty()

        if (isCardNumberValid && isExpiryDateValid && isCvvValid && isCardholderNameValid && billingAddress.value != null && binding.termsCheckBox.isChecked) {
            binding.payNowButton.isEnabled = true
            binding.payNowButton.alpha = 1f
        } else {
            binding.payNowButton.isEnabled = false
            binding.payNowButton.alpha = 0.5f
        }
    }

    // Card number formatting (xxxx xxxx xxxx xxxx)
    fun applyCardNumberFormatter(editText: EditText) {
        // Regroups the digits in fours after every edit and moves the cursor to the end, so
        // "41111" becomes "4111 1". Only spaces are stripped before grouping, and isFormatting
        // stops the setText below from re-entering this watcher.
        editText.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) return
                isFormatting = true
                val digits = s.toString().replace(" ", "")
                val formatted = digits.chunked(4).joinToString(" ")
                // Unchanged text is not written back, which ends the cycle.
                if (formatted != s.toString()) {
                    editText.setText(formatted)
                    editText.setSelection(formatted.length)
                }
                isFormatting = false
            }
        })
    }

    /**
     * The terms box is the last gate for pay. Ticking it re-checks the typed card, or the saved
     * card token, together with the address, and unticking always disables pay; DebugToggle
     * follows the tick as well.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun validateOnTermsChecked(){
        binding.termsCheckBox.setOnCheckedChangeListener { button, isChecked ->
            DebugToggle.setDebugEnabled(isChecked)
            // A typed card goes through validateUserAndToggleButton, which can still leave pay
            // disabled if a field is empty.
            if (getSelectedCard() == CARD_TYPE.NOT_SAVED && billingAddress.value != null && isChecked) {
                validateUserAndToggleButton()
            } else if (getSelectedCard() == CARD_TYPE.SAVED && billingAddress.value != null && tokenFor3Ds != null && isChecked) {
                binding.payNowButton.isEnabled = true
                binding.payNowButton.alpha = 1f
            } else {
                binding.payNowButton.isEnabled = false
                binding.payNowButton.alpha = .5f
            }
        }
    }

    /**
     * Empties the billingAddressCard form, resets the country to United Kingdom when the list has
     * that name, restores the add titles and gives the add button an empty click listener.
     */
    fun clearAddressCard() {
        binding.billingAddressCard.flatInput.setText("")
        binding.billingAddressCard.streetInput.setText("")
        binding.billingAddressCard.localityInput.setText("")
        binding.billingAddressCard.countyInput.setText("")
        binding.billingAddressCard.townInput.setText("")
        binding.billingAddressCard.houseNumberInput.setText("")
        countrySelected =
            getCountryList().find {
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
        // The listener set here does nothing, so a tap on this button has no effect until another
        // listener replaces it.
        binding.billingAddressCard.addAddressButton.setOnClickListener {

        }

    }

    fun formatPrice(amount: Int): String {
        return String.format(Locale.UK, "%.2f", amount / 100.0)
    }

    /**
     * Pence to a UK currency string: 2050.0 gives "£20.50".
     */
    fun formatPrice1(amount: Double): String {
        return NumberFormat.getCurrencyInstance(Locale.UK).format(amount / DOUBLE_CURRENCY_DIVISOR)
    }

    /**
     * Receives the token string for the client SDKs. A typed card is read from the form and
     * tokenized with a new CardClient, while a saved card asks the presenter for a nonce from
     * tokenFor3Ds. Both paths create the ThreeDSecureClient that startThreeDsFlow uses, and a
     * blank token only hides the loader.
     */
    override fun generateTokenForPayment(s: String) {

        hideLoader()
        if (s != null && s.isBlank().not()) {
            when (getSelectedCard()) {
                CARD_TYPE.NOT_SAVED -> {
                    disableBackPress()
                    showLoader()
                    // splitDate returns null unless there is exactly one slash, and the !! relies
                    // on validateUser having checked MM/YY before the pay handler started this
                    // payment.
                    val dates = splitDate(binding.cardForm.expiryDateInput.text.toString())!!
                    val expirationMonth = dates.component1()
                    val expirationYear = dates.component2()
                    val cardNumber = binding.cardForm.cardNumberInput.getText().toString().replace(" ", "")
                    val cvv = binding.cardForm.securityCodeInput.getText().toString()
                    val cardHolderName = binding.cardForm.cardholderNameInput.text.toString()
                    card = Card(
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
                    cardClient = CardClient(requireContext(), s.toString())
                    tokenizeCard()
                    // startThreeDsFlow reads this client from the tokenize callback, so it has to
                    // be set before that callback runs.
                    threeDSecureClient = ThreeDSecureClient(requireContext(), s)

                }

                CARD_TYPE.SAVED -> {
                    disableBackPress()
                    showLoader()
                    // toString turns a null token into the text "null"; the pay handler starts a
                    // saved card payment only with a token.
                    presenter.sendNonce(
                        PaymentNonceRequest(tokenFor3Ds.toString())
                    )
                    threeDSecureClient = ThreeDSecureClient(requireContext(), s.toString())

                }
            }
        }
    }

    /**
     * A visible new card container means a typed card; every other state counts as SAVED,
     * including a hidden form with no saved cards.
     */
    fun getSelectedCard(): CARD_TYPE {
        if (binding.cardForm.newCardContainer.visibility == View.VISIBLE) {
            return CARD_TYPE.NOT_SAVED
        }
        return CARD_TYPE.SAVED
    }

    /**
     * Id of the first selected delivery option of the first trip, or empty text when there is none
     * or reading it throws.
     */
    fun getDeliveryType(): String {
        return try {
            basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.deliveryOptions?.deliveryOptions?.filter {
                it.selected
            }?.firstOrNull()?.id ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds one entry per ISO country code, named "<flag> <name>" with the name in the default
     * locale, and sorts by that full text. Every call builds a fresh list.
     */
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
                    code = code,
                    flagUrl = flagUrl
                )
            )
        }
        // Sorts on the full text, flag prefix included.
        list.sortBy { it.countryName }
        return list
    }

    /**
     * Maps each letter of a two-letter code to its Unicode regional indicator symbol by offset
     * from 'A', and two such symbols render as a flag, so "gb" gives the pair for G and B. Codes
     * of any other length give empty text.
     */
    fun getFlagEmoji(countryCode: String): String {
        if (countryCode.length != 2) return ""
        val firstLetter = countryCode.uppercase(Locale.getDefault())[0]
        val secondLetter = countryCode.uppercase(Locale.getDefault())[1]
        return String(Character.toChars(firstLetter.code - 'A'.code + 0x1F1E6)) +
                String(Character.toChars(secondLetter.code - 'A'.code + 0x1F1E6))
    }



    /**
     * Compares raw screen coordinates with the view's on-screen rectangle; points on the edges
     * count as inside.
     */
    fun isTouchInsideView(ev: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val viewX = location[0]
        val viewY = location[1]

        // If the touch is outside the view's bounds, return false
        return (ev.getRawX().toInt() >= viewX && ev.getRawX().toInt() <= (viewX + view.getWidth()))
                && (ev.getRawY().toInt() >= viewY && ev.getRawY().toInt() <= (viewY + view.getHeight()))
    }

    /**
     * Hides the four billingAddressCard lists and the container around each one.
     */
    fun hideAllRecyclerView() {
        val views = listOf(
            binding.billingAddressCard.countryList,
            binding.billingAddressCard.streetSuggestionList,
            binding.billingAddressCard.townSuggestionList,
            binding.billingAddressCard.postcodeSuggestionList
        )
        for (view in views) {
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


    /**
     * Injection through a DependencyModule built for this fragment, which supplies presenter and
     * the other injected lateinit fields.
     */
    override fun injectDependencies() {
        App.getInstance().appComponent
            .plus(DependencyModule(this))
            .injectCardSelection(this)
    }

    /**
     * True when house number, street, town and postcode all have text; onBackPressed also needs
     * the new address layout visible before asking about the typed address.
     */
    fun isAddressDetailsFilled(): Boolean {
        return binding.billingAddressCard.houseNumberInput.text.toString().length > 0 &&
                binding.billingAddressCard.streetInput.text.toString().length > 0 &&
                binding.billingAddressCard.townInput.text.toString().length > 0 &&
                binding.billingAddressCard.postcodeInput.text.toString().length > 0
    }

    /**
     * True when all four card fields have any text; onBackPressed uses it to warn before a typed
     * card is dropped.
     */
    fun isCardDetailsFilled(): Boolean {
        return binding.cardForm.expiryDateInput.text.toString().length > 0 &&
                binding.cardForm.cardNumberInput.text.toString().length > 0 &&
                binding.cardForm.cardholderNameInput.text.toString().length > 0 &&
                binding.cardForm.securityCodeInput.text.toString().length > 0
    }

    /**
     * Lifts the lock that onBackPressed checks.
     */
    fun enableBackPress(){
       isBackPressEnabled = true
    }

    /**
     * Sets the lock; onBackPressed then does nothing until enableBackPress.
     */
    fun disableBackPress(){
        isBackPressEnabled = false
    }

    /**
     * True once the current instant is after BOOKINGHOLDTIME. A null or unparsable value throws
     * inside the try and counts as not expired.
     */
    fun checkHoldTime(): Boolean {
        try {
            val timeString = BOOKINGHOLDTIME
            val instant = Instant.parse(timeString)
            val now = Instant.now() // Current time in UTC

            return now.isAfter(instant)

        } catch (e: Exception) {

            return false
        }

    }



    fun checkBookingResponseError() {
    }


    /**
     * Empties the four typed card fields.
     */
    fun setCardData(){
        binding.cardForm.cardNumberInput.text?.clear()
        binding.cardForm.cardNumberInput.clearFocus()

        binding.cardForm.cardholderNameInput.text?.clear()
        binding.cardForm.expiryDateInput.text?.clear()
        binding.cardForm.securityCodeInput.text?.clear()
    }

    /**
     * Reapplies the row cap on every global layout of the list; its parameters come in the order
     * list, rows, card, unlike the private overload it calls.
     */
    fun limitRecyclerViewHeight(
        recyclerView: RecyclerView,
        index: Int,
        suggestionCard: MaterialCardView
    ) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            limitRecyclerViewHeight(recyclerView, suggestionCard, index)
        }
    }

    /** Opens the Google Pay sheet for the amount to pay; its answer comes back under the request code [index]. */
    fun loadGooglePay(index: Int, request: GooglePaySetModel) {
        disableBackPress()
        // Same payments client settings as determineGooglePayState.
        val paymentsClient = GooglePayClientFactory.createPaymentsClient(requireActivity(), WalletConstants.ENVIRONMENT_TEST)
        // The basket total before vouchers, in pounds: 2500 pence becomes "25.00".
        val total = formatPrice(basketResult?.amountToBePaid ?: 0)
        // The wallet sheet's answer returns to the activity under request code index.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(googlePayRequest(total))), requireActivity(), index)
    }

    /**
     * Opens the bicycle extras screen with outward and return reservations and their totals from
     * the data holder's journey extras; a missing trip id is sent as 0.
     */
    override fun navigateToVellaTia(index: Int, basketData: BasketData?, ticketAndReservationData: TicketAndReservationData) {
        val extras = App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?
        VellaTiaActivity.start(
            this, index, basketData?.trip?.id ?: 0, basketData?.journeyType.orEmpty(),
            ArrayList(extras?.outwardExtras?.bicycleReservation.orEmpty()),
            ArrayList(extras?.returnExtras?.bicycleReservation.orEmpty()),
            null, null,
            extras?.outwardExtras?.totalBicycleReservations ?: 0,
            extras?.returnExtras?.totalBicycleReservations ?: 0,
            1, 1
        )
    }

    /**
     * Shows the order confirmation for the basket item and purchase result.
     */
    override fun navigateToConfirmationScreen(
        basketTicketViewData: BasketTicketView.Item,
        purchaseResultModel: PurchaseResultModel,
        isForRefund: Boolean, method: PaymentMethod
    ) {
        selvoDorController.addFragment(app.orderconfirmation.OrderConfirmationFragment.newInstance(basketTicketViewData, purchaseResultModel))
    }

    override fun navigateToLogin() = login(false)

    /**
     * The payment cards dialog opens as a child of this fragment.
     */
    override fun navigateToPaymentCardsBottomSheetFragment(purchaseRequestModel: PurchaseRequestModel?) {
        app.payment.PaymentCardsDialogFragment(purchaseRequestModel).show(childFragmentManager, "payment_cards")
    }

    override fun navigateToPaymentCardsFragment() {
        app.payment.PaymentCardsDialogFragment().show(childFragmentManager, "payment_cards")
    }

    /** The provider's page: a new card's enrolment (agreement given) or the purchase's 3-D Secure check. */
    override fun navigateToPaymentsWebView(
        purchaseRequestModel: PurchaseRequestModel?,
        agreement: EnrollPaymentCardResponse.EnrollAgreement?, isRefund: Boolean, position: Int
    ) {
        selvoDorController.addFragment(app.payment.webview.PaymentWebViewFragment.newInstance(agreement, purchaseRequestModel,
            agreement != null, getString(R.string.payment_webpage_title)))
    }

    fun navigateToPaymentsWebview(
        purchaseResultModel: PurchaseResultModel,
        paymentType: PaymentType
    ) {
        // the provider's page of a purchase already started: its checkout url and session
        selvoDorController.addFragment(app.payment.webview.PaymentWebViewFragment().apply {
            // The payment type travels as its ordinal in one byte, so the reader has to map it
            // back by ordinal.
            arguments = Bundle().apply {
                putSerializable("purchase_result_model", purchaseResultModel)
                putByte("payment_type", paymentType.ordinal.toByte())
                putString("title", getString(R.string.payment_webpage_title))
            }
        })
    }

    /**
     * Opens the reservation screen with outward and return groups from the journey extras.
     */
    override fun navigateToCaltaRen(index: Int, basketData: BasketData?) {
        val extras = App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?
        CaltaRenReservationActivity.openCaltaRenReservationScreen(this, index, basketData?.trip?.id ?: 0, basketData?.journeyType.orEmpty(),
            ArrayList(extras?.outwardExtras?.caltaRenGroups.orEmpty()), ArrayList(extras?.returnExtras?.caltaRenGroups.orEmpty()))
    }

    override fun navigateToRegistration() = register()

    override fun navigateToCalreNia(
        coachData: CoachList,
        index: Int,
        journeyData: TicketDetailsViewData.JourneyDescriptionViewData,
        type: FareClassType
    ) {
        // The coach list, journey, seat count (adults plus children of the first trip) and fare
        // class are stored in the shared holder before the seat map fragment is added.
        with(ReviewYourOrderFragment.CalreNiaHolder) {
            seatState = coachData
            bookingSelection = journeyData
            seatCount = basketResult?.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.let { it.noOfAdults + it.noOfChildren }
            fareClass = type
        }
        selvoDorController.addFragment(CalreNiaFragment.newInstance())
    }

    /**
     * Opens seat reservation only when the data holder has both an outbound service and seat data.
     */
    override fun navigateToSeatReservation(index: Int, basketData: BasketData?) {
        val dataHolder = App.instance.dataHolder
        EventTracker.safeLet(dataHolder.outboundTicketService, dataHolder.seatResponseData) { service, seats ->
            ReserveSeatsActivity.launch(this, index, basketData?.trip?.id ?: 0, service, basketData?.journeyType.orEmpty(), seats)
        }
    }

    override fun navigateToServiceInfoActivity(ticketService: TicketService) = GalneTorActivity.start(context, ticketService, null)

    override fun navigateToTicketInfoActivity(fareType: String) = TicketDetailsActivityOld.launch(requireContext(), fareType, null, null, null, null)

    override fun navigateToTravelCards(
        index: Int,
        basketData: BasketData?,
        elems: List<ExpandableGroup>?
    ) {
        // Nothing opens without basket data.
        basketData?.let { TravelcardReservationActivity.launch(this, index, it.trip?.id ?: 0, elems, it) }
    }

    /**
     * Turns the account addresses into Address rows and gives them to the adapter through
     * sortAddressList. After layout, an empty list opens the add address form and hides the
     * header, a non-empty one shows the header, and the default row is clicked when it has a
     * holder. A missing account or address list shows a server error.
     */
    fun observeAccountDetails() {
        baseViewModel.accountDetailsLiveData.observe(viewLifecycleOwner, Observer { data ->
            this.hideLoader()
            // Every answer hides the loader first, an error included.
            if (data == null || data.account == null ||
                data.account?.addresses == null
            ) {
                context?.showAlertDialog(
                    title = "Server Error",
                    message = "Some error occurred while processing request",
                    negativeText = ""
                )
                return@Observer
            }

            (this.binding.addressList.adapter as AddressAdapter).changeList(
                sortAddressList(
                    data.account!!.addresses!!.map {
                        // Null name parts are dropped, so a first name of "Ann" with no last name
                        // gives "Ann".
                        Address(
                            addressee = listOfNotNull(it.firstName,
                                it.lastName).joinToString(" "),
                            addressLineOne = it.addressLine1,
                            addressLineTwo = it.addressLine2,
                            addressLineThree = it.addressLine3,
                            town = it.town,
                            postCode = it.postcode,
                            county = it.county,
                            region = it.region,
                            addressType = it.type,
                            addressId = it.addressId,
                            countryCode = it.countryCode,
                            isDefault = it.isDefault
                        )
                    }
                )
            )
            /* default item selection */
            this@ReviewAndPayCardSelectionSilverFragment.binding.addressList.post {
                // Runs after the new list is laid out, so the default row can have a holder.
                if (data.account?.addresses != null) {
                    if (data.account?.addresses!!.isEmpty()) {
                        this@ReviewAndPayCardSelectionSilverFragment.binding.addAddressLayout.addAddressButton.performClick()
                        this@ReviewAndPayCardSelectionSilverFragment.binding.savedAddressesHeader.visibility =
                            View.GONE
                    } else
                        this@ReviewAndPayCardSelectionSilverFragment.binding.savedAddressesHeader.visibility =
                            View.VISIBLE
                } else {
                    this@ReviewAndPayCardSelectionSilverFragment.binding.addAddressLayout.addAddressButton.performClick()
                    this@ReviewAndPayCardSelectionSilverFragment.binding.savedAddressesHeader.visibility = View.GONE

                }
                // -1 is taken as no default, and no row is clicked.
                val defaultPos =
                    (this@ReviewAndPayCardSelectionSilverFragment.binding.addressList.adapter as AddressAdapter).clickDefaultItem()

                if (defaultPos != -1) {
                    val viewHolder =
                        this@ReviewAndPayCardSelectionSilverFragment.binding.addressList.findViewHolderForAdapterPosition(
                            defaultPos
                        )
                    viewHolder?.itemView?.performClick()
                }
            }
        })
    }

    /**
     * true shows the card form, hides the saved list, header and show more text, and disables pay.
     * false restores the saved list and banner, clears the address card, reinstalls the add click
     * and selects the first card again. Both paths show the loader and start a timer.
     */
    fun observeAddNewCardState() {
        addNewCardState.observe(viewLifecycleOwner, Observer { isAddingNewCard ->
            if (isAddingNewCard) {
                showLoader()
                AddNewCardTimer1(this@ReviewAndPayCardSelectionSilverFragment).start()
                binding.addCardLayout.cardFormContainer.visibility = View.VISIBLE

                selvoDorController.showMessage(getString(R.string.Add_card))

                binding.cardsRecyclerView.visibility = View.GONE
                binding.savedCardsHeader.visibility = View.GONE
                binding.showMoreLessText.visibility = View.GONE

                binding.addCardLayout.addCardIcon.visibility = View.INVISIBLE

                val a =
                    this@ReviewAndPayCardSelectionSilverFragment.resources.getDimensionPixelSize(
                        R.dimen.margin_16
                    )

                binding.addCardLayout.addCardContainer.setPadding(a, a, a, a)
                binding.addCardLayout.addCardContainer.setOnClickListener(null)

                // Pay stays off until the new card fields are filled.
                binding.payNowButton.isEnabled = false
                binding.payNowButton.alpha = 0.5f
            } else {
                showLoader()
                AddNewCardTimer2(this@ReviewAndPayCardSelectionSilverFragment).start()
                binding.savedCardsHeader.visibility = View.VISIBLE
                binding.addCardLayout.cardFormContainer.visibility = View.GONE
                binding.addCardLayout.addCardTitle.visibility = View.VISIBLE
                binding.addCardLayout.addCardSubtitle.visibility = View.VISIBLE
                binding.addCardLayout.addCardIcon.visibility = View.VISIBLE
                binding.addCardLayout.addCardIcon.setImageResource(R.drawable.ic_credit_add)
                binding.cardsRecyclerView.visibility = View.VISIBLE
                // The label appears from three cards. The !! relies on onCardAdded having set the
                // adapter, which onViewCreated does before it starts observing.
                if (binding.cardsRecyclerView.adapter!!.itemCount >= 3) {
                    binding.showMoreLessText.visibility = View.VISIBLE
                    isCardsRecyclerExpanded = false
                    binding.cardsRecyclerView.post {
                        binding.cardsRecyclerView.requestLayout()
                    }
                }
                val a =
                    this@ReviewAndPayCardSelectionSilverFragment.resources.getDimensionPixelSize(
                        R.dimen.margin_16
                    )
                selvoDorController.showMessage(getString(R.string.title_activity_review_and_pay))
                binding.addCardLayout.addCardContainer.setPadding(a, a, a, a)

                // Leaving the card form also empties the address card and shows the add address
                // layout.
                clearAddressCard()
                binding.addressDetailsLayout.root.visibility = View.GONE
                binding.addAddressLayout.root.visibility = View.VISIBLE

                /*listener for add button*/
                binding.addCardLayout.addCardContainer.setOnClickListener {
                    binding.cardsRecyclerView.adapter?.apply {
                        if (this.itemCount > 0) {
                            // The add click enters the card form only when at least one saved card
                            // exists.
                            addNewCardState.postValue(true)
                        }
                    }
                }

                // Reselects the first saved card, so tokenFor3Ds is set again after leaving the
                // form.
                makeDefaultSelectedCard()
            }
        })
    }

    /**
     * Sets the label text and its click, expanding on show more and collapsing on show less; the
     * label is then hidden with fewer than three cards, no adapter or a hidden list.
     */
    fun observeShowLessMore() {

        showLessMore.observe(viewLifecycleOwner, Observer { isShowMore ->

            if (isShowMore == true) {
                binding.showMoreLessText.visibility = View.VISIBLE
                binding.showMoreLessText.setText(R.string.show_more)
                binding.showMoreLessText.setOnClickListener {
                    // requestLayout leads the global layout listener to run
                    // setUpCardRecyclerLambda67 with the new flag.
                    isCardsRecyclerExpanded = true
                    binding.cardsRecyclerView.requestLayout()
                }

            } else {
                binding.showMoreLessText.visibility = View.VISIBLE
                binding.showMoreLessText.setText(R.string.show_less)
                binding.showMoreLessText.setOnClickListener {
                    isCardsRecyclerExpanded = false
                    binding.cardsRecyclerView.requestLayout()
                }
            }
            if (binding.cardsRecyclerView.adapter != null) {
                if (binding.cardsRecyclerView.adapter!!.itemCount < 3) {
                    binding.showMoreLessText.visibility = View.GONE
                }
            } else {
                binding.showMoreLessText.visibility = View.GONE
            }
            if (binding.cardsRecyclerView.visibility == View.GONE) {
                binding.showMoreLessText.visibility = View.GONE
            }
        })

    }

    /** A code-only voucher (no pin): the presenter adds it; its outcome's message is shown. */
    fun onApplyCouponView(coupon: String) {
        showLoader()
        // The empty second field is the pin.
        presenter.addVoucher(AddVoucherRequest(coupon, "")) { status -> showDialog(getString(R.string.redeem_an_eVoucher), status.message) }
    }
    
    /**
     * Always returns false. While locked it does nothing. Otherwise the presenter's back handling
     * runs first; a removed promo runs resultOfBackPress off the main thread, a typed card or a
     * typed new address asks before discarding it, and anything else leaves the add card state or
     * pops this fragment.
     */
    override fun onBackPressed(): Boolean {
        if (!isBackPressEnabled) {
            return false
        }
        // The presenter's back handling runs before the promo check, and it runs on every unlocked
        // press.
        presenter.onBackPressed()
        val callIsPromoRemoved = presenter.isPromoRemoved()
        Timber.d("callIsPromoRemoved%s", callIsPromoRemoved)
        if (callIsPromoRemoved) {
            lifecycleScope.launch {
                try {
                    // The value is cast to Boolean, and a failed call or cast is only logged.
                    val result = withContext(Dispatchers.IO) {
                        resultOfBackPress()
                    } as Boolean
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            Thread.sleep(600)
            return false
        } else {
            val selectedCard = getSelectedCard()
            // A typed card takes precedence over a typed address.
            if ((selectedCard == CARD_TYPE.NOT_SAVED) && isCardDetailsFilled()) {
                val b = DialogFactory.createBuilder(requireContext())
                    .setCancelable(false)
                b.setTitle("Payment details");
                b.setMessage("For your security, card details aren't saved until payment is confirmed. Going back will remove details entered");
                b.setPositiveButton("Confirm") { dialog: DialogInterface, which: Int -> onBackPressedCardConfirm(this, dialog, which) }
                b.setNegativeButton("Cancel") { dialog: DialogInterface, which: Int -> onBackPressedCardCancel(dialog, which) }
                b.show()
                return false
            } else if (binding.billingAddressIN.newAddressLayout.visibility == View.VISIBLE && isAddressDetailsFilled()) {
                // Asked only while the new address layout is visible and all four required fields
                // have text.
                val b = DialogFactory.createBuilder(requireContext())
                    .setCancelable(false)

                b.setTitle("Address details");
                b.setMessage("For your security, address isn't saved until Save is clicked. Going back will remove details entered");

                b.setPositiveButton("Confirm") { dialog: DialogInterface, which: Int -> onBackPressedAddressConfirm(this, dialog, which) }
                b.setNegativeButton("Cancel") { dialog: DialogInterface, which: Int -> onBackPressedAddressCancel(dialog, which) }

                b.show()
                return false
            } else {
                // In the add card state, back closes the form rather than leaving the screen.
                if (addNewCardState.value == true) {
                    addNewCardState.postValue(false)
                } else {
                    parentFragmentManager.popBackStack()
                }
                return false
            }
        }
    }

    override fun onVellaTiaClicked() = navigateToVellaTia(REQUEST_VELLATIA, extrasBasket(), TicketAndReservationData())

    fun onVellaTiaRemoveClicked() = presenter.onVellaTiaRemoveClicked()

    /** The booking as the extras screens read it: its basket (the optional items offered: a Travelcard where one is sold) and journey type. */
    private fun extrasBasket() = (basket ?: BasketData()).apply { journeyType = basketResult?.journeyType }

    /** The basket as train/basket answers it; null until loaded. */
    private var basket: BasketData? = null

    /** The basket and location requests of the current view; cleared when the view goes. */
    private val basketDisposables = CompositeDisposable()

    /**
     * Loads the basket, then draws the review rows again with it; the first time, also the ITSO locations
     * (the stations where tickets are collected), which the delivery row names a chosen collection by.
     */
    private fun loadBasket() {
        // Replaces basket and redraws on the main thread; errors are only printed.
        basketDisposables.add(App.instance.appComponent.backendApi().basket.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basket = it.body()?.data; setData() }, { it.printStackTrace() }))
        // ITSO locations load only while the view model's list is null or empty, so a second call
        // with locations already stored skips them.
        if (baseViewModel.locations.value.isNullOrEmpty()) basketDisposables.add(App.instance.appComponent.backendApi().itsoLocations.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ baseViewModel.locationsLiveData.value = it.body()?.ITSOLocationData; setData() }, { it.printStackTrace() }))
    }

    /**
     * A non-blank nonce starts 3-D Secure; a blank one only hides the loader.
     */
    override fun onCreatePaymentNonceResponse(nonce: String) {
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

    /**
     * Disposes the pending basket and location calls, so their callbacks do not reach a destroyed
     * view.
     */
    override fun onDestroyView() {
        basketDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The secure flag is cleared both on pause and on destroy.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The secure flag is cleared while the screen is not in front.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onCaltaRenClicked() = navigateToCaltaRen(REQUEST_CALTAREN, extrasBasket())

    override fun onCaltaRenRemoveClicked() = presenter.onCaltaRenRemoveClicked()

    /** The vouchers chosen for this booking no longer count: the total to pay is shown without them. */
    fun onRemoveCouponView() {
        basketResult?.voucherListSelect?.forEach { it.isSelected = false }
        presenter.clearErrors()
        setData()
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE blocks screenshots and the recents preview while the card screen is in
        // front.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Attached on every resume, while setView runs once per view in onViewCreated.
        presenter.attachView(this)
    }

    /**
     * Shows saved cards and selects the first, or opens the card form when there are none. In add
     * new card mode the answer is ignored, and more than three cards get the collapsed sizing and
     * the show more label.
     */
    override fun onSavedCardsRetrieve(cards: MutableList<CardData>) {
        hideLoader()
        // The add new card mode ignores the answer but still hides the loader.
        if (isAddNewCard) return
        if (cards != null) {
            if (cards.isNotEmpty() && isAddNewCard.not()) {
                binding.cardsRecyclerView.visibility = View.VISIBLE
                (binding.cardsRecyclerView.adapter as CardAdapter).setList(cards)
                // Four or more cards get the collapsed sizing; the card list sizes itself on each
                // layout after that.
                if (cards.size > 3) {
                    setUpCardRecycler(binding.cardsRecyclerView,3)
                    binding.showMoreLessText.visibility = View.VISIBLE
                    binding.showMoreLessText.setOnClickListener { onSavedCardsRetrieveLambda54(this, it) }
                }
                showAddNewCardBanner()
                makeDefaultSelectedCard()
            } else if (isAddNewCard.not()) {
                // No saved cards: the list hides and the form opens as the only card input.
                binding.cardsRecyclerView.visibility = View.GONE
                setAddNewCard()
            }
        }else if (isAddNewCard.not()) {
            binding.cardsRecyclerView.visibility = View.GONE
            setAddNewCard()
        }
    }

    /** A voucher ticked or unticked on its row (the row ticks basketResult's own vouchers): the total to pay is shown again. */
    override fun onSelectVoucher() {
        setData()
    }

    /** The voucher row's redeem (code and pin): the presenter adds the voucher and the row shows its outcome. */
    override fun onAddeVoucherClicked(voucher: String, pin: String, onResult: (EVoucherStatus) -> Unit) =
        presenter.addVoucher(AddVoucherRequest(voucher, pin), onResult)

    override fun onElviRiaClicked(value: String) = navigateToElviRia(REQUEST_DELIVERY)

    /** The delivery screen has set the chosen option on the booking: the review shows the booking again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only delivery and travelcard requests that come back with RESULT_OK reload the booking;
        // cancelled screens and other codes change nothing.
        if ((requestCode == REQUEST_DELIVERY || requestCode == REQUEST_TRAVELCARD) && resultCode == Activity.RESULT_OK) presenter.reload()
    }

    override fun onTravelcardClicked() = navigateToTravelCards(REQUEST_TRAVELCARD, extrasBasket(), null)

    fun onTravelcardRemoveClicked() = presenter.onTravelcardRemoveClicked()

    /**
     * Order matters here. The overlay must exist before showLoader, onCardAdded must set the card
     * adapter before the observers and the saved cards answer use it, the lookup fields must be
     * assigned before setupRecyclerViews and setupTextWatchers, and showCountryList must set
     * countryWatch before anything calls setCountryText.
     */
    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setView(this)
        // Wallet answers that the host activity forwards come in through GooglePayCallback.
        PaymentViewModel.fromActivity(requireActivity()).observe(viewLifecycleOwner, GooglePayCallback(this))
        // a seat reserved on the seat map shows on the booking: it is retrieved again
        baseViewModel.result.observe(viewLifecycleOwner) { if (it == Activity.RESULT_OK) presenter.reload() }
        // Remote config supplies the first argument of every address lookup call.
        schemeWhole =  remoteConfigProvider.schemeWhole
        val resp3ds = remoteConfigProvider.addressIdentifierUrl
        // A non-empty remote value replaces the default lookup base URL.
        if (resp3ds.isNotEmpty()) ADDRESS_BASE_URL=resp3ds

        // The launcher is registered here, while the view is being created.
        onGet3ds()

        selvoDorController.showMessage(getString(R.string.title_activity_review_and_pay))
        setHasOptionsMenu(this.presenter.hasOptionsMenu())
        onProgressBar()
        // Draws from basketResult at once, and again when the basket and vouchers arrive.
        setData()
        loadBasket()
        presenter.getVouchers()

        binding.payNowButton.setOnClickListener { onViewCreatedLambda0(this, it) }

        setupExpiryDateField(binding.addCreditCardIN.etExpire)
        applyCardNumberFormatter(binding.addCreditCardIN.etCardNumberText)

        // Pay starts disabled, and the listeners enable it once card, address and terms are in
        // place.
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

        // Needed before fetchUserDetail, which reads its access token.
        tokenManager = SessionPrefs(requireContext())
        // The observer is registered before the fetch, so the answer is not missed.
        observeAccountDetails()
        showLoader()
        // The observer registered just above hides this loader when account details arrive.
        fetchUserDetail(tokenManager.getAccessToken())

        // Field 0 is the search box, 1 address line one and 2 the postcode, and the lookup setup
        // below depends on these assignments.
        addressEditText = binding.billingAddressIN.addressSearchET
        addressEditText1=binding.billingAddressIN.addressLineOne
        addressEditText2=binding.billingAddressIN.postCode
        suggestionRecycler=binding.billingAddressIN.suggestionRecycler
        suggestionRecycler1=binding.billingAddressIN.suggestionRecycler1
        suggestionRecycler2=binding.billingAddressIN.suggestionRecycler2
        suggestionCard=binding.billingAddressIN.suggestionCard
        suggestionCard1=binding.billingAddressIN.suggestionCard1
        suggestionCard2=binding.billingAddressIN.suggestionCard2
        // Adapters first, then the watchers that capture them.
        setupRecyclerViews()
        setupTextWatchers()

        // Each field listed gets a watcher chosen by setTextWatcherAndBackground.
        setTextWatcherAndBackground(binding.billingAddressIN.addressLineOne, binding.billingAddressIN.textInputLayoutOne)
        setTextWatcherAndBackground(binding.billingAddressIN.cityTown, binding.billingAddressIN.textInputLayoutCityTown)
        setTextWatcherAndBackground(binding.billingAddressIN.postCode, binding.billingAddressIN.textInputLayoutPostCode)
        setTextWatcherAndBackground(binding.billingAddressIN.country, binding.billingAddressIN.textInputLayoutCountry)
        setTextWatcherAndBackground(binding.billingAddressIN.addressLabel, binding.billingAddressIN.textInputLayoutLabel)
        // The card section starts as the banner.
        showAddNewCardBanner()
        // Saved cards are fetched only outside add new card mode.
        if (!isAddNewCard) {
            showLoader()
            presenter.fetchSavedCards()
        }
        // Sets countryWatch and preselects the country.
        showCountryList()
        observe()
        observeShowLessMore()
        observeAddNewCardState()
        // Focus on each of these fields clears its error and restores its normal background.
        listOf(
            Pair(binding.addCreditCardIN.etExpire, binding.addCreditCardIN.textInputLayoutExpiry),
            Pair(binding.addCreditCardIN.etCardHolderName, binding.addCreditCardIN.textInputLayoutName),
            Pair(binding.addCreditCardIN.etCardNumberText, binding.addCreditCardIN.textInputLayoutNumber),
            Pair(binding.addCreditCardIN.etSecurityCode, binding.addCreditCardIN.textInputLayoutSecurity),
            Pair(binding.billingAddressIN.postCode, binding.billingAddressIN.textInputLayoutPostCode),
            Pair(binding.billingAddressIN.addressLabel, binding.billingAddressIN.textInputLayoutLabel),
            Pair(binding.billingAddressIN.cityTown, binding.billingAddressIN.textInputLayoutCityTown),
            Pair(binding.billingAddressIN.addressLineOne, binding.billingAddressIN.textInputLayoutOne)
        ).forEach {
            setFocusChangedListeners(it.first, it.second)
        }

        // Makes the two policy phrases in the terms text clickable.
        setupSpannableTextConfirmText()
        validateOnTermsChecked()
        // Each label gets its asterisk span.
        listOf(
            Pair(binding.addCreditCardIN.tvCardHolder, R.string.card_name_red),
            Pair(binding.addCreditCardIN.tvCardNumber, R.string.card_number_red),
            Pair(binding.addCreditCardIN.tvExpiry, R.string.expiry_red),
            Pair(binding.addCreditCardIN.tvSecurity, R.string.cvv_red),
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

    /**
     * Removes all whitespace, tabs and line breaks included.
     */
    fun removeWhiteSpaces(cardNumber: String): String {
        return cardNumber.replace("\\s".toRegex(), "")
    }

    /**
     * The new booking keeps the current voucher ticks, then the summary and basket load again.
     */
    @SuppressLint("LogNotTimber")
    override fun retrieveBookingResponse(retrieveBookingResponse: BasketResult) {
        // Copied before the swap, so the ticks survive.
        retrieveBookingResponse.voucherListSelect = basketResult?.voucherListSelect
        basketResult = retrieveBookingResponse
        setData()
        loadBasket()
    }

    /**
     * Shows a confirmation for three seconds, replaces the list, shows the saved list and clears
     * and hides the form. One address is selected by default; with more, row 1 is clicked after a
     * post.
     */
    override fun savedAddressAdded(addressList: List<Address>) {
        hideLoader()
        if (addressList.isNotEmpty()) {
            binding.addressAddedInclude.root.visibility = View.VISIBLE
            // CountDownTimer(3000, 1000): ticks are ignored, and the banner hides after three
            // seconds.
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
            // A single address goes through the default selection, while two or more use the click
            // on row 1.
            if (addressList.size < 2)
                makeDefaultSelected()
            else binding.addressList.post { savedAddressAddedLambda35(this) }
        }
    }

    /**
     * Stores the user, whose names and phone are used for the billing address at checkout.
     */
    override fun savedAddressData(userData: UserData?) {
        hideLoader()
        userFullData = userData
    }








    /**
     * Replaces the list. When no remaining address is default, the first non-default one is made
     * default through updateAddress, and the default is selected again; an empty list shows the
     * add address card.
     */
    override fun savedAddressDeleted(addressList: List<Address>) {
        hideLoader()
        if (!addressList.isEmpty()) {
            (binding.addressList.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            // Only true when some remaining address has isDefault set.
            var hasDefault = false
            for (i in addressList) {
                if (i?.isDefault == true) {
                    hasDefault = true
                    break
                }
            }
            if (!hasDefault) {
                if (binding.addressList.adapter != null) {
                    // getFirstNonDefaultItem may give null, and then no update is sent.
                    val address = (binding.addressList.adapter as AddressAdapter).getFirstNonDefaultItem()
                    address?.let {
                        showLoader()
                        presenter.updateAddress(
                            UpdateAddressRequest(
                                it.id,
                                it.postCode,
                                it.addressLineOne,
                                it.addressLineTwo,
                                it.addressLineThree ?: "",
                                it.region,
                                it.region,
                                it.countryCode,
                                "",
                                true,
                                "",
                                it.addressee,
                                it.county,
                                it.county,
                            )
                        )
                    }
                }
            }
            // Runs whether or not an update was sent, picking the default from the list as it
            // stands.
            makeDefaultSelected()

        } else {
            (binding.addressList.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            // An empty list hides the saved section and opens the add form.
            binding.addressIncludeIN.root.visibility = View.GONE
            binding.savedAddressFullTV.visibility = View.GONE
            makeDefaultSelected()
            showAddAddressCard()
        }


    }

    /**
     * An empty list changes nothing. Otherwise the list is replaced, the saved section shown, the
     * form cleared and hidden, and the default selected again.
     */
    override fun savedAddressUpdated(addressList: List<Address>) {
        hideLoader()
        if (!addressList.isEmpty()) {
            (binding.addressList.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            binding.addressIncludeIN.root.visibility = View.VISIBLE
            clearAddressCard()
            binding.billingAddressIN.root.visibility = View.GONE
            makeDefaultSelected()
        }

    }

    /**
     * Draws the review rows. The rows that TicketDetailsAdapter3 has no holder for yet (seat
     * reservation notice, operator line, the other payment buttons) are left out; this screen has its own card
     * pay button. Once the rows are laid out, the Google Pay buttons learn whether the wallet can pay.
     */
    override fun setAdapterViewData(bookingDetailsData: List<TicketDetailsViewData>) {
        val rows = requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler)
        // The adapter is created once per view, and later calls only replace its rows.
        if (rows.adapter == null) {
            val listener = ReviewRowsListener(this)
            rows.layoutManager = LinearLayoutManager(context)
            rows.adapter = TicketDetailsAdapter3(listener = listener, callbacks = listener,
                resourceProvider = ResourceProviderImpl(requireContext()), summaryCallbacks = listener)
            // a Google Pay button (re)bound in a layout starts off: it takes the wallet's answer again
            rows.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> googlePayRows.forEach { it.controllerClass.notifyListeners(googlePayReady) } }
        }
        (rows.adapter as TicketDetailsAdapter3).updateDataset(bookingDetailsData.filter { it.getLayout() in REVIEW_ROW_LAYOUTS })
        googlePayRows = bookingDetailsData.filterIsInstance<ReviewOrderData.GooglePayData>()
        // The wallet is asked again only when there are Google Pay rows.
        if (googlePayRows.isNotEmpty()) determineGooglePayState(GooglePaySetModel())
    }

    // enables the add address button only while all required address fields are filled in
    fun setAddAddressButtonDisabled() {
        // Each of the five fields gets the same check on every edit, so the state after the last
        // edit decides the button.
        for (i in listOf(binding.billingAddressIN.cityTown, binding.billingAddressIN.addressLineOne, binding.billingAddressIN.addressLabel, binding.billingAddressIN.country, binding.billingAddressIN.postCode)) {
            with(EditTextHelper) {
                i.addTextWatcher {
                    // All five fields must be non-blank; a field holding only spaces keeps the
                    // button off.
                    if (!binding.billingAddressIN.cityTown.text.isNullOrBlank() &&
                        !binding.billingAddressIN.addressLineOne.text.isNullOrBlank() &&
                        !binding.billingAddressIN.addressLabel.text.isNullOrBlank() &&
                        !binding.billingAddressIN.country.text.isNullOrBlank() &&
                        !binding.billingAddressIN.postCode.text.isNullOrBlank()
                    ) {
                        binding.billingAddressIN.addAddrressBT.isEnabled = true
                        binding.billingAddressIN.addAddrressBT.alpha = 1.0f
                    } else {
                        binding.billingAddressIN.addAddrressBT.isEnabled = false
                        binding.billingAddressIN.addAddrressBT.alpha = 0.5f
                    }
                }
            }
        }
    }

    /**
     * No saved cards: the card form opens flat, without banner icon, heading or arrow, and the
     * saved list, header and show more label are hidden.
     */
    fun setAddNewCard() {
        binding.savedPaymentTV.visibility = View.GONE
        binding.showMoreLessText.visibility = View.GONE
        binding.cardsRecyclerView.visibility = View.GONE
        binding.addCreditCardIN.CL1.visibility = View.VISIBLE
        binding.addCreditCardIN.ivCardIcon.visibility = View.GONE
        binding.addCreditCardIN.tvCardHeading.visibility = View.GONE
        binding.addCreditCardIN.ivArrow.visibility = View.GONE
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.margin_16)
        binding.addCreditCardIN.clAddCreditWrapper.setPadding(0, 0, 0, 0)
        binding.addCreditCardIN.cardDetailsCardView.strokeWidth = 0
    }

    /**
     * With saved cards, the arrow toggles isAddNewCard, swapping the form and the saved list and
     * updating the title message.
     */
    fun setAddNewCardExisting() {
        binding.addCreditCardIN.CL1.visibility = View.VISIBLE
        binding.addCreditCardIN.ivCardIcon.visibility = View.VISIBLE
        binding.addCreditCardIN.tvCardHeading.visibility = View.VISIBLE
        binding.addCreditCardIN.ivArrow.visibility = View.VISIBLE
        binding.addCreditCardIN.ivArrow.setImageResource(R.drawable.ic_credit_add)
        binding.addCreditCardIN.ivArrow.setOnClickListener {
            // The same tap both opens and cancels, based on the current mode.
            if (isAddNewCard) {
                isAddNewCard = false
                selvoDorController.showMessage("cancelled")
                binding.savedPaymentTV.visibility = View.VISIBLE
                binding.showMoreLessText.visibility = View.VISIBLE
                binding.cardsRecyclerView.visibility = View.VISIBLE
                binding.addCreditCardIN.CL1.visibility = View.GONE
                binding.addCreditCardIN.ivArrow.setImageResource(R.drawable.ic_credit_add)


            } else {
                isAddNewCard = true
                binding.addCreditCardIN.CL1.visibility = View.VISIBLE
                selvoDorController.showMessage("Add card")

                binding.cardsRecyclerView.visibility = View.GONE
                binding.savedPaymentTV.visibility = View.GONE
                binding.showMoreLessText.visibility = View.GONE
                binding.addCreditCardIN.ivArrow.setImageResource(R.drawable.ic_credit_up)

            }

        }
        // The outlined stroke marks the card form as a separate box next to the saved list.
        binding.addCreditCardIN.cardDetailsCardView.strokeWidth = resources.getDimensionPixelSize(R.dimen.margin_2)
    }

    /**
     * Writes the country field with the country watcher removed and ignorewatcher raised, so no
     * filter runs; countryWatch must already be set by showCountryList.
     */
    fun setCountryText(text: String) {
        countryWatch.let { binding.billingAddressIN.country.removeTextChangedListener(it) }
        // Raised before setText and lowered after the watcher returns.
        ignorewatcher = true
        binding.billingAddressIN.country.setText(text)
        binding.billingAddressIN.country.addTextChangedListener(countryWatch)
        ignorewatcher = false
    }

    fun setFocusChangedListeners(et: EditText, il: TextInputLayout) {

        et.setOnFocusChangeListener { view, b -> setFocusChangedListenersLambda70(il, et, view, b) }
    }

    /**
     * Spans the first "*" in the label with TermsClickableSpan, and the transparent highlight
     * hides the tap colour.
     */
    fun setRedStar(textView: TextView, stringId: Int) {
        val text = getString(stringId)
        val index = text.indexOf("*")
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(TermsClickableSpan(), index, index + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Picks a watcher by field: the expiry and card number fields get their formatting watchers,
     * and every other field gets BackgroundResetTextWatcher.
     */
    fun setTextWatcherAndBackground(editText: EditText, textInputLayout: TextInputLayout) {
        val watcher = BackgroundResetTextWatcher(textInputLayout, editText)

        when (editText) {
            binding.addCreditCardIN.etExpire -> {
                val watcher = ExpiryDateTextWatcher(editText)
                editText.addTextChangedListener(watcher)
            }
            binding.addCreditCardIN.etCardNumberText -> {
                val watcher = CardNumberTextWatcher(textInputLayout, editText)
                editText.addTextChangedListener(watcher)
            }
            else -> {
                editText.addTextChangedListener(watcher)
            }
        }
    }

    /**
     * Sizes the card list on every global layout, so adding cards or expanding them resizes it.
     */
    fun setUpCardRecycler(recyclerView: RecyclerView, position: Int) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            setUpCardRecyclerLambda67(this, recyclerView, position)
        }
    }

    /**
     * Makes two phrases clickable, each opening its URL. The spans cover 18 and 33 characters, the
     * exact lengths of the two phrases searched for, so each span covers its phrase and no more.
     */
    fun setupSpannableTextConfirmText() {
        val text = getString(R.string.t_and_c_save_card)
        // Start of the first phrase; the span below ends 18 characters later.
        val spannableString = text.indexOf("terms & conditions")
        val spannableCondition = SpannableStringBuilder(text)
        spannableCondition.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_condition_tocs)))
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorTertiaryDark)
                ds.isFakeBoldText = true
            }


        }, spannableString, spannableString + 18, SPAN_EXCLUSIVE_EXCLUSIVE)
        // Start of the second phrase; its span ends 33 characters later.
        val nationalRailCondition = text.indexOf("National Rail Condition of Travel")
        spannableCondition.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.nations_rail_terms_travel)))
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorTertiaryDark)
                ds.isFakeBoldText = true
            }


        }, nationalRailCondition, nationalRailCondition + 33, SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTermsCondition.apply {
            setText(spannableCondition)
            // LinkMovementMethod lets the spans receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

        }
    }

    /**
     * Opens a cleared add form whose button calls onAddAddressCardClick.
     */
    fun showAddAddressCard() {
        clearAddressCard()
        binding.billingAddressIN.root.visibility = View.VISIBLE
        binding.billingAddressIN.linearLL.visibility = View.VISIBLE
        binding.billingAddressIN.addAddrressBT.setText(R.string.add_new_address)
        binding.billingAddressIN.addAddrressBT.setOnClickListener {
            onAddAddressCardClick(this, it)

        }
    }

    //  region: setup card views and handle its events
    @SuppressLint("ClickableViewAccessibility")
    fun showAddNewCardBanner() {
        binding.savedPaymentTV.visibility = View.VISIBLE
        binding.addCreditCardIN.CL1.visibility = View.GONE
        binding.addCreditCardIN.ivCardIcon.visibility = View.VISIBLE
        binding.addCreditCardIN.tvCardHeading.visibility = View.VISIBLE
        binding.addCreditCardIN.ivArrow.visibility = View.VISIBLE
        binding.addCreditCardIN.ivArrow.setImageResource(R.drawable.ic_credit_add)
        val dp16 = resources.getDimensionPixelSize(R.dimen.margin_16)
        binding.addCreditCardIN.clAddCreditWrapper.setPadding(dp16, dp16, dp16, dp16)
        // In add new card mode the arrow is made invisible, so the form cannot be collapsed from
        // here.
        if (isAddNewCard) {
            binding.addCreditCardIN.CL1.visibility = View.VISIBLE
            val holdTime = this.getString(R.string.Add_card)
            selvoDorController.showMessage(holdTime)
            binding.cardsRecyclerView.visibility = View.GONE
            binding.savedPaymentTV.visibility = View.GONE
            binding.showMoreLessText.visibility = View.GONE
            binding.addCreditCardIN.ivArrow.visibility = View.INVISIBLE
            binding.addCreditCardIN.ivArrow.setImageResource(R.drawable.ic_credit_up)

        }
        // The banner click opens the form only when saved cards exist.
        binding.addCreditCardIN.clAddCreditWrapper.setOnClickListener {
            onAddNewCardBannerClick(this, it)
        }
        binding.addCreditCardIN.cardDetailsCardView.strokeWidth = resources.getDimensionPixelSize(R.dimen.margin_2)
    }


    /**
     * The hold has run out: the dialog offers only close, and its callback leaves for the first
     * tab.
     */
    fun showAlertAndGoBack() {

        SearchResultDialog(
            requireContext(),
            "Seat Expired",
            "Your seat held time has been expired, please search with same service to book another seat(s).",
            false,
            object : NewSearchCallback {
                override fun onNewSearch() {
                    BottomBarHostActivity.selectedTabIndex = -1
                    (requireActivity() as BaseBottomBarHostActivity).selectTabZero()
                }
            }).showCloseOnly()

    }

    fun showChangeSeatSuccessfulSnackBar(bookingReference: Int) {
        TODO("Not yet implemented")
    }

    override fun showCojPaymentError() {
        TODO("Not yet implemented")
    }

    fun showDeliveryOptionsDialogWarning(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Plain dialog with a single OK that only dismisses it.
     */
    override fun showDialog(title: String, message: String) {
        DialogFactory.createBuilder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Fills the form from an address, leaving each field whose value is null as it was, matches
     * the country by code, and makes the button update that address.
     */
    fun showEditAddressCard(address: Address) {
        binding.billingAddressIN.root.visibility = View.VISIBLE
        binding.billingAddressIN.linearLL.visibility = View.VISIBLE
        address.addressee?.let { binding.billingAddressIN.tvTitle.setText(it) }
        address.addressLineTwo?.let { binding.billingAddressIN.addressLineTwo.setText(it) }
        address.addressLineThree?.let { binding.billingAddressIN.addressLineTree.setText(it) }
        address.addressee?.let { binding.billingAddressIN.addressLabel.setText(it) }
        address.town?.let { binding.billingAddressIN.cityTown.setText(it) }
        address.postCode?.let { binding.billingAddressIN.postCode.setText(it) }
        address.county?.let { binding.billingAddressIN.country.setText(it) }
        address.addressLineOne?.let { binding.billingAddressIN.addressLineOne.setText(it) }
        binding.billingAddressIN.addAddrressBT.text = "Confirm details"
        // Matches on the ISO code, so a country code not in the list leaves countrySelected null.
        countrySelected = getCountryList().find { it.code == address.countryCode }
        binding.billingAddressIN.addAddrressBT.setOnClickListener { onEditAddressCardClick(this, address, it) }
    }

    /**
     * The error dialog only closes and changes no other state.
     */
    fun showErrorDialog(error: String) {
        dialog = context?.let {
            DialogBuilderCreator.createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.Error_message_title)
                .setMessage(error)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { dialogInterface: DialogInterface, i: Int ->
                    dismissErrorDialog(dialogInterface,i)
                }.show()
        }
    }

    /**
     * Flipper child 0 when not loading, 1 when loading.
     */
    override fun showLoading(isLoading: Boolean) {
        if (!isLoading) {
            binding.viewFlipper.displayedChild = 0
        } else if (isLoading) {
            binding.viewFlipper.displayedChild = 1
        }
    }

    override fun showLoadingOverlay(isLoading: Boolean) = if (isLoading) showLoader() else hideLoader()

    fun showNoPaymentMethodsDialog() {
        showDialog(getString(R.string.select_payment_method), getString(R.string.no_payment_methods_available))
    }

    /**
     * Of the four lists (country plus the three lookups), only rv and its card stay visible, and
     * the other three lists are hidden along with their cards.
     */
    fun showOneRecyclerAtTime(rv: RecyclerView) {
        mutableListOf(binding.billingAddressIN.countryRecycler,
                        binding.billingAddressIN.suggestionRecycler,binding.billingAddressIN.suggestionRecycler1,
                        binding.billingAddressIN.suggestionRecycler2)
            .forEach {
                if(rv == it ) {
                    rv.visibility = View.VISIBLE
                    if(it == binding.billingAddressIN.suggestionRecycler)
                        binding.billingAddressIN.suggestionCard.visibility = View.VISIBLE
                    else if(it == binding.billingAddressIN.suggestionRecycler1)
                        binding.billingAddressIN.suggestionCard1.visibility = View.VISIBLE
                    else if(it == binding.billingAddressIN.suggestionRecycler2)
                        binding.billingAddressIN.suggestionCard2.visibility = View.VISIBLE
                    else if(it == binding.billingAddressIN.countryRecycler)
                        binding.billingAddressIN.countryCard.visibility = View.VISIBLE
                }
                else{
                    if(it == binding.billingAddressIN.suggestionRecycler)
                        binding.billingAddressIN.suggestionCard.visibility = View.GONE
                    else if(it == binding.billingAddressIN.suggestionRecycler1)
                        binding.billingAddressIN.suggestionCard1.visibility = View.GONE
                    else if(it == binding.billingAddressIN.suggestionRecycler2)
                        binding.billingAddressIN.suggestionCard2.visibility = View.GONE
                    else if(it == binding.billingAddressIN.countryRecycler)
                        binding.billingAddressIN.countryCard.visibility = View.GONE
                    it.visibility = View.GONE
                }
            }
    }

    // Moves the second address to the end of the list
    fun sortAddressList(addressList: List<Address>) : List<Address>{
        // With three or more entries, positions 1 and last swap: [A, B, C, D] becomes [A, D, C,
        // B]; two or fewer come back unchanged.
        if(addressList.size <=2 ){

            return addressList
        }else{
            var list  = addressList.toMutableList()
            list.swap(1,list.size -1)
            return list.toList()
        }

    }

    /**
     * Swaps two positions in place; equal indexes change nothing.
     */
    fun <T> MutableList<T>.swap(index1:Int,index2:Int ){
        if (index1 == index2) return
        val tmp = this[index2]
        this[index2] = this[index1]
        this[index1] = tmp
    }

    /**
     * Marks each empty required field (label, line one, town, postcode, country), and also a
     * country that has text but was not picked from the list. Then scrolls to the first of them
     * and returns whether all passed.
     */
    fun validateAddress(): Boolean {
        var scrollTo : View? = null
        var isValid = true

        if (binding.billingAddressIN.addressLabel.text.toString().length == 0) {
            binding.billingAddressIN.addressLabel.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.billingAddressIN.textInputLayoutLabel.error = getString(R.string.error_base_text, "Address label")
            isValid = false
            scrollTo = binding.billingAddressIN.tvAddLabel
        }

        if (binding.billingAddressIN.addressLineOne.text.toString().length == 0) {
            binding.billingAddressIN.textInputLayoutOne.error = getString(R.string.error_base_text, "Address line one")
            isValid = false
            binding.billingAddressIN.addressLineOne.setBackgroundResource(R.drawable.bg_round_corner_red)
            if (scrollTo == null) scrollTo = binding.billingAddressIN.tvAddLine1
        }

        if (binding.billingAddressIN.cityTown.text.toString().length == 0) {
            binding.billingAddressIN.cityTown.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.billingAddressIN.textInputLayoutCityTown.error = getString(R.string.error_base_text, "City/Town")
            isValid = false
            if (scrollTo == null) scrollTo = binding.billingAddressIN.tvAddCityTown
        }

        if (binding.billingAddressIN.postCode.text.toString().length == 0) {
            binding.billingAddressIN.postCode.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.billingAddressIN.textInputLayoutPostCode.error = getString(R.string.error_base_text, "Postcode")
            isValid = false
            if (scrollTo == null) scrollTo = binding.billingAddressIN.tvAddPostcode
        }

        if (binding.billingAddressIN.country.text.toString().length == 0) {
            binding.billingAddressIN.country.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.billingAddressIN.textInputLayoutCountry.error = getString(R.string.error_base_text, "Country")
            isValid = false
            if (scrollTo == null) scrollTo = binding.billingAddressIN.tvAddCountry
        }else if (countrySelected == null) {
            // Text typed without a pick from the list leaves countrySelected null and fails here.
            binding.billingAddressIN.country.setBackgroundResource(R.drawable.bg_round_corner_red)
            binding.billingAddressIN.textInputLayoutCountry.error =  "Select valid country from the list"
            isValid = false
            if (scrollTo == null) scrollTo = binding.billingAddressIN.tvAddCountry
        }


        // scrollTo holds the first failing label in field order.
        scrollTo?.let {
            smoothScrollTo(it)
        }
        return isValid
    }

    /**
     * Checks the second card form: number present and valid, name present, expiry present and
     * valid, security code present. It does not scroll.
     */
    fun validateCard(): Boolean {
        var isValid = true

        if (binding.addCreditCardIN.etCardNumberText.text.toString().length == 0) {
            binding.addCreditCardIN.textInputLayoutNumber.error = getString(R.string.error_base_text, "Card number")
            binding.addCreditCardIN.etCardNumberText.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }else if (!isValidCardNumber(binding.addCreditCardIN.etCardNumberText.text.toString().replace(" ",""))) {
            binding.addCreditCardIN.textInputLayoutNumber.error = "Card number is not valid"
            binding.addCreditCardIN.etCardNumberText.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }


        if (binding.addCreditCardIN.etCardHolderName.text.toString().length == 0) {
            binding.addCreditCardIN.textInputLayoutName.error = getString(R.string.error_base_text, "Card holder name")
            binding.addCreditCardIN.etCardHolderName.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }

        if (binding.addCreditCardIN.etExpire.text.toString().length == 0) {
            binding.addCreditCardIN.textInputLayoutExpiry.error = getString(R.string.error_base_text, "Expiry date")
            binding.addCreditCardIN.etExpire.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }
        else if (!isValidExpiryDate(binding.addCreditCardIN.etExpire.text.toString())) {
            binding.addCreditCardIN.textInputLayoutExpiry.error = "Expiry date is not valid"
            binding.addCreditCardIN.etExpire.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }

        if (binding.addCreditCardIN.etSecurityCode.text.toString().length == 0) {
            binding.addCreditCardIN.textInputLayoutSecurity.error = getString(R.string.error_base_text, "Card number")
            binding.addCreditCardIN.etSecurityCode.setBackgroundResource(R.drawable.bg_round_corner_red)
            isValid = false
        }


        return isValid
    }


    /**
     * "12 / 34" becomes ("12", "34") after trimming; text without exactly one slash gives null.
     */
    fun splitDate (input: String): Pair<String, String>? {
        val result = input.split("/")
        return if (result.size == 2) {
            val month = result[0].trim()
            val year = result[1].trim()
            Pair(month, year)
        } else {
            null
        }
    }

    override fun updateBookingResponse(response: UpdateBookingResponse) {


    }


    /**
     * Payment cancelled: the loader goes, back is unlocked and a toast explains.
     */
    override fun showPaymentCancelled() {
        hideLoader()
        enableBackPress()
        Toast.makeText(requireContext(), R.string.payment_cancelled_message, Toast.LENGTH_LONG).show()
    }

    fun showPreviousPaymentMethod(paymentMethod: PreviousPaymentMethod) {
        TODO("Not yet implemented")

    }

    /**
     * OK finishes the whole activity, not just this screen.
     */
    override fun showStandardPaymentError() {
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.dialog_payment_error_title)
                .setMessage(R.string.dialog_payment_error_body)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { dialog, which ->
                    activity?.finish()
                }
                .show()
        }
    }

    override fun showServerError(title: String, message: String, code: String) {
        context?.let {
            it.showAlertDialog(
                title = title,
                message = message,
                code = code
            )
        }
    }


    /**
     * Shows the action bar and labels its home button for accessibility.
     */
    override fun showToolbar(isShow: Boolean) {
        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeActionContentDescription(getString(R.string.content_description_review_order_back_button))
        }
    }

    override fun startWebsite(url: String) = startBrowser(url)


    /**
     * Scrolls on the next frame to the view's top, which is measured from its parent.
     */
    fun smoothScrollTo(position: View) {
        binding.nsvMain.post {
            binding.nsvMain.smoothScrollTo(0, position.top)
        }
    }


    companion object {
        /**
         * View flipper pages and activity request codes; onActivityResult tells the delivery and
         * travelcard answers apart by these codes.
         */
        private const val POS_CONTENT = 1
        private const val POS_ERROR = 2
        private const val POS_LOADING = 0
        private const val REQUEST_DELIVERY = 103
        private const val REQUEST_CALTAREN = 100
        private const val REQUEST_VELLATIA = 101
        /**
         * Layouts the review list shows; setAdapterViewData drops rows with any other layout.
         */
        private val REVIEW_ROW_LAYOUTS = setOf(R.layout.item_ticket_details_header, R.layout.item_ticket_details_extra,
            R.layout.item_evoucher_layout, R.layout.item_ticket_details_review_order_price, R.layout.item_ticket_details_review_order_google_pay,
            R.layout.item_ticket_details_journey_description_header, R.layout.item_ticket_details_journey_description_view,
            R.layout.item_ticket_details_journey_description_chip_view, R.layout.item_ticket_details_review_order_header,
            R.layout.item_ticket_details_list_divider_surface, R.layout.item_ticket_details_linkable_textview, R.layout.item_caltaren_layout,
            R.layout.layout_photocard_view, R.layout.item_ticket_details_season_journey_description, R.layout.item_topbanner,
            R.layout.item_ticket_details_extra_info, R.layout.item_review_order_messaging_banner)
        /** The payment request code whose answer the bottom bar host hands on (PaymentViewModel). */
        const val REQUEST_GOOGLE_PAY = 991
        private const val REQUEST_TRAVELCARD = 104

        /**
         * Sets all booking state before the fragment is attached. The values are stored only as
         * fields on this instance and never put into arguments.
         */
        @JvmStatic
        fun newInstance(
            basketResult: BasketResult?,
            conversationToken: String,
            mRavelinPreRequestCheckout: CheckoutRequest2?,
            isAddNewCard: Boolean,
            isReturnOfReturnOfTwoSingles: Boolean = false,
            bookingHoldTime: String? = null
        ): ReviewAndPayCardSelectionSilverFragment {

            val frag = ReviewAndPayCardSelectionSilverFragment()
            frag.basketResult = basketResult
            frag.conversationToken = conversationToken
            frag.ravelinPreRequestCheckout = mRavelinPreRequestCheckout
            frag.isAddNewCard = isAddNewCard
            frag.isReturnOfReturnOfTwoSingles = isReturnOfReturnOfTwoSingles
            // The hold time is the ISO-8601 instant that checkHoldTime parses.
            frag.BOOKINGHOLDTIME = bookingHoldTime

            println("resulll===" + frag.basketResult)
            return frag
        }
    }
}
