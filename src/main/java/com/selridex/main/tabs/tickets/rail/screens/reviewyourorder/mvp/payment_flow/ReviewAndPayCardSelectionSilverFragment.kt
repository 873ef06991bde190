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
import app.booking2.BookingResponse
import card.Card
import card.CardClient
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
import payment.ReviewAndPayPresenter
import retrofit2.Response
import app.payment3.ThreeDSecureClient
import app.payment3.ThreeDSecureLauncher
import app.payment.wallet.SelvoDorView
import viewbinding.viewBinding

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(),
    ReviewYourOrderView, BackPressHandler {

    lateinit var overlayRoot: FrameLayout
    private var userFullData: UserData? = null
    lateinit var presenter: ReviewAndPayPresenter
    lateinit var mSeatReservationAnalytics: DashboardView
    lateinit var remoteConfigProvider: RemoteConfigProvider
    lateinit var preferencesManager: PreferencesManager
    lateinit var tokenManager: SessionPrefs
    lateinit var conversationToken: String
    var basketResult: BasketResult? = null
    lateinit var selvoDorController: SelvoDorView
    private var ignorewatcher: Boolean = false
    private var cardClient: CardClient? = null
    private var apiService: ApiService? = null
    var ravelinPreRequestCheckout: CheckoutRequest2? = null
    private var isAddNewCard: Boolean = false
    private var cardAdapter: CardAdapter? = null
    private var startTime: Long = 0
    private lateinit var progressBar: ProgressBar

    private var threeDSecureClient: ThreeDSecureClient? = null
    private var threeDSecureLauncher: ThreeDSecureLauncher? = null

    private var isCardsRecyclerExpanded = false
    private var card: Card? = null

    var addressList: ArrayList<Address> = ArrayList()

    private var tokenFor3Ds: String? = null

   private lateinit var BOOKINGHOLDTIME: String

    private var countrySelected: CountryItem? = null


    lateinit var countryWatch: TextWatcher
    private val DOUBLE_CURRENCY_DIVISOR = 100.0

    private var ADDRESS_BASE_URL: String = "https://api.addressy.com/Capture/Interactive/"

    var billingAddress = MutableLiveData<Address?>(null)
     private lateinit var suggestionRecycler: RecyclerView
    private lateinit var suggestionRecycler1: RecyclerView
    private lateinit var suggestionRecycler2: RecyclerView
    private var adapter: SuggestionAdapter? = null
    private var adapter1: SuggestionAdapter? = null
    private var adapter2: SuggestionAdapter? = null
    private var suggestions: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions1: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions2: MutableList<LoqateSuggestion> = ArrayList()
    private lateinit var addressEditText: EditText
    private lateinit var addressEditText1: EditText
    private lateinit var addressEditText2: EditText
    private lateinit var suggestionCard: CardView
    private lateinit var suggestionCard1: CardView
    private lateinit var suggestionCard2: CardView
    private var textWatcher: TextWatcher? = null
    private var textWatcher1: TextWatcher? = null
    private var textWatcher2: TextWatcher? = null

    private var schemeWhole: String = ""


    private val showLessMore = MutableLiveData(false)
    private val addNewCardState = MutableLiveData(false)
    private var isReturnOfReturnOfTwoSingles: Boolean = false
    private var isBackPressEnabled = true

    private val binding by viewBinding(FragmentReviewAndPayCardSelectionSilverBinding::bind)


    override fun showError() {
        binding.viewFlipper.displayedChild = POS_ERROR
    }

    private fun showError(s: String) {
        Toast.makeText(requireContext(), s, Toast.LENGTH_LONG).show()
    }


    private var debounceRunnable: Runnable? = null
    private val debounceDelay = 300L // milliseconds

    private fun debounceFetch(
        query: String,
        recycler: RecyclerView,
        card: CardView,
        adapter: SuggestionAdapter,
        suggestionsList: MutableList<LoqateSuggestion>
    ) {
        // Cancel the pending runnable first, so only the last query typed within the delay window
        // is acted on; without this every keystroke would queue its own clear-and-hide.
        debounceRunnable?.let { handler.removeCallbacks(it) }
        // The runnable captures this call's query, list, adapter and card, so one shared debounce
        // slot serves all three address fields and typing in another field cancels the pending
        // one.
        debounceRunnable = Runnable {
            // Queries shorter than three characters clear the suggestion list and hide the card;
            // longer queries do nothing in this runnable.
            if (query.length < 3) {
                suggestionsList.clear()
                adapter.notifyDataSetChanged()
                fadeOutRecycler(recycler, card)
            }
        }
        // The delay is debounceDelay, 300 ms, on the handler's looper; the not-null assertion
        // holds because the runnable was assigned just above.
        handler.postDelayed(debounceRunnable!!, debounceDelay)
    }

    /**
     * This is declared after debounceFetch but initialised with the instance, so it exists before
     * any call; the no-argument Handler binds to the creating thread's looper.
     */
    private val handler = Handler()


    private fun adjustRecyclerViewHeight() {
        // Each call adds another global layout listener and none is removed, so the resize check
        // runs on every layout pass of this list.
        suggestionRecycler.viewTreeObserver.addOnGlobalLayoutListener {
            // An empty list hides the card instead of sizing it to zero rows.
            if (suggestions.isEmpty()) {
                fadeOutRecycler(suggestionRecycler, suggestionCard)
                return@addOnGlobalLayoutListener
            }
            if (suggestionRecycler.childCount > 0) {
                // The height is taken from the first child only, so all rows are assumed to share
                // that height.
                val measuredHeight = suggestionRecycler.getChildAt(0).measuredHeight
                // A zero height means the row is not yet measured; the size is left alone until a
                // later layout pass.
                if (measuredHeight > 0) {
                    // Grow with the suggestions, at most seven rows
                    val newHeight = measuredHeight * minOf(suggestions.size, 7)
                    val layoutParams = suggestionRecycler.layoutParams
                    // Only write the params when the height differs: requestLayout triggers
                    // another layout pass, and so this listener again, and the check stops that
                    // loop once the height settles. With rows 48 px high and 10 suggestions, the
                    // height becomes 48 × 7 = 336.
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        suggestionRecycler.layoutParams = layoutParams
                        suggestionRecycler.requestLayout()
                    }
                }
            }
        }
    }

    private fun adjustRecyclerViewHeight1() {
        // Same sizing rule as adjustRecyclerViewHeight, for the second address field's suggestions
        // and card.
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

    private fun adjustRecyclerViewHeight2() {
        // Same sizing rule as adjustRecyclerViewHeight, for the third address field's suggestions
        // and card.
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
     * Returns a click listener; nothing is sent and the form stays visible unless validateAddress
     * passes.
     */
    private fun FragmentReviewAndPayCardSelectionSilverBinding.clearAddressCardLambda(
        fragment: ReviewAndPayCardSelectionSilverFragment
    ) = { _: View ->
        fragment.takeIf { it.validateAddress() }?.apply {
            // The form is hidden and the loader shown before the request, so the user cannot
            // submit the same address twice while it is pending.
            binding.addressForm.root.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            showLoader()
            // The town and county inputs are each passed twice; the argument order must match the
            // AddAddressRequest constructor.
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
                    binding.addressRecycler.adapter?.let { it.itemCount == 0 },
                    "",
                    binding.addressForm.postcodeInput.text.toString(),
                    binding.addressForm.countyInput.text.toString(),
                    binding.addressForm.countyInput.text.toString()
                )
            )
        }
    }



    /**
     * Calling either navigateToElviRia overload throws NotImplementedError.
     */
    override fun navigateToElviRia(position: Int) {
        TODO("Not yet implemented")
    }

    override fun navigateToElviRia(position: Int, basketData: BasketResult) {
        TODO("Not yet implemented")
    }



    /**
     * Only the first matching branch is applied; if none matches, the layout's default colours
     * stay.
     */
    private fun changeColorForToc() {
      if (r80.n_2.U("com.firstgreatwestern", "com.firstgreatwestern", false, 2, null)) {
          println("operator-a")
          binding.payNowButton.setBackgroundResource(R.drawable.bg_rail_card_green)
          binding.backgroundView.setBackgroundResource(R.color.sky_blue)
          // The selection button and the checkbox share one tint in each branch, so change both
          // together.
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#009490"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#009490"))
      }else if (r80.n_2.U("com.firstgreatwestern", "com.southwesttrains.journeyplanner", false, 2, null)) {
          println("operator-b")
          binding.addressForm.addNewAddressButton.setTextColor(ColorStateList.valueOf(Color.parseColor("#3291CC")))
          binding.backgroundView.setBackgroundResource(R.color.light_gray)
          binding.payNowButton.setBackgroundResource(R.drawable.bg_pay_now_button_swr)
          binding.addressForm.addNewAddressButton.setBackgroundResource(R.drawable.bg_add_new_address_swr)
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#3291CC"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#3291CC"))

      }else if (r80.n_2.U("com.firstgreatwestern", "com.firsthulltrains", false, 2, null)) {
          println("operator-c")
          binding.addressForm.addNewAddressButton.setTextColor(ColorStateList.valueOf(Color.parseColor("#CC0066")))  // text color
          binding.addressForm.addNewAddressButton.setBackgroundResource(R.drawable.bg_add_new_address_hull)
          binding.backgroundView.setBackgroundResource(R.color.light_yellow)
          binding.cardLayout.selectionButton.buttonTintList = ColorStateList.valueOf(Color.parseColor("#CC0066"))
          binding.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#CC0066"))
          binding.payNowButton.setBackgroundResource(R.drawable.bg_pay_now_button_hull)

      }else if (r80.n_2.U("com.firstgreatwestern", "uk.co.eastcoasttrainsltd", false, 2, null)) {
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
     * Dismissing the dialog re-enables back press, so back navigation should be disabled while
     * checkout is in progress.
     */
    private fun checkoutRetryCase() {
        // If the fragment is detached, context is null and dialog becomes null with no dialog
        // shown.
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .d(true)
                .t(R.string.Error_message_title)
                .h(R.string.payment_fail_msg)
                 .q("Close") { dialogInterface: DialogInterface, _
                     ->
                     enableBackPress()
                     dialogInterface.dismiss()
                 }
                .w()
        }
    }

    private fun checkoutApiFailGoBack(errorMessage: String) {
        // If the fragment is detached, context is null and no dialog is shown.
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .d(true)
                .t(R.string.Error_message_Alert)
                .i(errorMessage)
                .p(
                    R.string.ok
                ) { dialogInterface: DialogInterface, _
                    ->
                    dialogInterface.dismiss()
                    // The tab index is reset before tab zero is selected, so the host leaves this
                    // flow.
                    BottomBarHostActivity.selectedTabIndex = -1
                    (requireActivity() as BaseBottomBarHostActivity?)?.selectTabZero()

                }
                .w()
        }
    }




    @SuppressLint("LogNotTimber")
    override fun createBookingResponse(createBookingRecordResponse: BookingResponse) {
        // Only builds the message; nothing is printed
        "===" + createBookingRecordResponse.bookingRecord
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun createBookingResponse(createBookingRecordResponse: Response<BookingResponse>) {
        // The body is null on an unsuccessful response, and the logged message then reads as null.
        timber.log.Timber.d("checkoutResponse==" + createBookingRecordResponse.body()?.bookingRecord?.details?.message)
    }

    /**
     * These are the viewFlipper child indices and must match the child order in the layout.
     */
    companion object {
        private const val POS_CONTENT = 1
        private const val POS_ERROR = 2
        private const val POS_LOADING = 0
    }
}
