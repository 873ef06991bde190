package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account2.Address
import app.payment3.AuthResultListener
import app.payment3.ThreeDSecureAuthResult
import app.payment3.ThreeDSecureClient
import app.payment3.ThreeDSecureLauncher
import com.firstgreatwestern.R
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.google.android.material.textfield.TextInputLayout
import rail.booking.BasketResult

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView, BackPressHandler {

    private lateinit var threeDSecureClient: ThreeDSecureClient
    private var threeDSecureLauncher: ThreeDSecureLauncher? = null

    private var tokenFor3Ds: String? = null
    internal var basketResult: BasketResult? = null
    private var isCardsRecyclerExpanded = false

    private lateinit var addressEditText: EditText
    private lateinit var addressEditText1: EditText
    private lateinit var adapter: SuggestionAdapter
    private lateinit var adapter1: SuggestionAdapter
    private lateinit var adapter2: SuggestionAdapter
    private var suggestions: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions1: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions2: MutableList<LoqateSuggestion> = ArrayList()
    private lateinit var textWatcher: TextWatcher
    private lateinit var textWatcher1: TextWatcher
    private lateinit var textWatcher2: TextWatcher
    internal var addressList: ArrayList<Address> = ArrayList()
    internal var billingAddress: MutableLiveData<Address> = MutableLiveData()
    private val showLessMore = MutableLiveData<Boolean>()

    enum class CARD_TYPE {
        SAVED,
        NOT_SAVED
    }

    private fun onGet3ds() {
        threeDSecureLauncher = ThreeDSecureLauncher(this, object : AuthResultListener {
            override fun onThreeDSecurePaymentAuthResult(paymentAuthResult: ThreeDSecureAuthResult) {
                // Handle the authentication result here
                println("ThreeDSecureLauncher callback triggered")
                threeDSecureClient.handleAuthResult(
                    paymentAuthResult,
                    ThreeDSecureResultCallback(this@ReviewAndPayCardSelectionSilverFragment)
                )
            }
        })

    }

    private fun onProgressBar() {
        val overlay = LayoutInflater.from(context)
            .inflate(com.firstgreatwestern.R.layout.view_progress_overlay, null) as FrameLayout
        overlayRoot = overlay.findViewById(com.firstgreatwestern.R.id.progressOverlayRoot)
        (view as ViewGroup).addView(overlay)
    }

    private fun onSuggestionSelected(suggestion: LoqateSuggestion, text: EditText, recycler: RecyclerView, cardView: CardView) {
        // Any EditText other than the first two is paired with the third adapter and suggestion
        // list.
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
        if (suggestion.isContainer) {
            // Empty query text with the container id fetches the children of that container into
            // the same list.
            fetchSuggestions("", recycler, cardView, selectedAdapter, selectedSuggestions, suggestion.id)
        } else {
            fadeOutRecycler(recycler, cardView)

           
            // The list is hidden, the keyboard is dismissed and focus is cleared before the full
            // address is fetched, so that the suggestion list is not reopened.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(text.windowToken, 0)
            text.clearFocus()
 
            // A null suggestion id is sent as an empty string.
            fetchFullAddress(suggestion.id ?: "", text)


            // This expression's result is discarded.
            suggestion.text.split(",").firstOrNull()?.trim() ?: suggestion.text
        }
    }

    private fun onaddressRV() {
        // A fresh list replaces the old one. The adapter and the click lambdas all hold this same
        // instance, so later mutations of addressList are seen by the adapter, but notifying it of
        // changes is not done here.
        addressList = ArrayList()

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
            onEditClick = { position ->
                val bottomSheet = AddressBottomSheetFragment.newInstance(
                    addressList[position],
                    { updatedAddress ->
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
                    { addressToRemove ->
                        // Remove the address from the list
                        addressList.remove(addressToRemove)
                    }
                )

                bottomSheet.show(parentFragmentManager, "AddressBottomSheet")
            }
        )
        // A horizontal layout lays out the saved addresses side by side.
        binding.addressRecycler.let { recyclerView ->

            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        basketResult?.let {
            val selectedCards = it.evouchers?.filter { it.isSelected } ?: emptyList()
            val paid = if (selectedCards.isNullOrEmpty()) {
                0
            } else selectedCards.sumOf { (it.price.amount * 100).toInt() }
            // Vouchers worth more than the total clamp the remaining amount to 0 instead of going
            // negative.
            val remaining = ((basketResult?.totalAmount ?: 0) - (paid)).coerceAtLeast(0)

            binding.totalPriceText.text = if (remaining == 0) "0" else formatPrice1(remaining.toDouble())
            // tripList.get(0) throws when the list is empty but non-null, unlike the getOrNull
            // used below.
            binding.journeyText.text = "Journey to ${this.basketResult?.basket?.tripList?.get(0)?.destination}"

            val trip = basketResult?.basket?.tripList?.getOrNull(0)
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


        }
    }

    private fun setEditText(text: String, editText: EditText) {
        // An empty text is ignored, so this cannot clear a field.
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

    private fun setupExpiryDateField(editText: EditText) {
        editText.apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            // Five characters fit the "MM/YY" form, including the slash.
            filters = arrayOf(InputFilter.LengthFilter(5)) // MM/YY format

            addTextChangedListener(ExpiryDateWatcher(this))
        }
    }

    private fun setupRecyclerView(recycler: RecyclerView, suggestionAdapter: SuggestionAdapter) {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = suggestionAdapter
        // Suggestions stay hidden until a search has results.
        recycler.visibility = View.GONE
    }

    private fun onClickPressLambda7(fragment: ReviewAndPayCardSelectionSilverFragment, it: View) {
        fragment.binding.addAddressCard.searchLayout.visibility = View.GONE
        fragment.binding.addAddressCard.suggestionsRecycler.visibility = View.GONE

        fragment.binding.addAddressCard.suggestionsCard.visibility = View.GONE
        fragment.binding.addAddressCard.manualEntryLayout.visibility = View.GONE

        BaseFragment.hideKeyboard(fragment.requireContext())
    }

    private fun onClickPressLambda8(fragment: ReviewAndPayCardSelectionSilverFragment, it: View) {
        fragment.binding.addAddressCard.root.visibility = View.VISIBLE
        fragment.binding.savedAddressesCard.root.visibility = View.GONE
        fragment.showAddAddressCard()
    }

    private fun onClickPressLambda9(fragment: ReviewAndPayCardSelectionSilverFragment, view: View) {
        fragment.binding.addAddressCard.root.visibility = View.VISIBLE
        fragment.binding.savedAddressesCard.root.visibility = View.GONE
        fragment.showAddAddressCard()
    }

    private fun onSavedCardsRetrieveLambda54(fragment: ReviewAndPayCardSelectionSilverFragment, reviewAndPayView: View) {
        // After the cards are retrieved, the list is marked expanded and relaid out so that the
        // height calculation shows every card.
        fragment.isCardsRecyclerExpanded = true
        fragment.binding.savedCardsRecycler.requestLayout() // Ensure layout is refreshed
    }

    private fun onViewCreatedLambda0(fragment: ReviewAndPayCardSelectionSilverFragment, binding: View) {
        fragment.disableBackPress()

        // The && binds tighter than ||, but the explicit brackets make the address check apply to
        // both card types. A saved card needs a 3DS token, a new card must pass validateUser, and
        // either way a billing address is required.
        if (
            (fragment.selectedCard == CARD_TYPE.SAVED && fragment.tokenFor3Ds != null ||
                    (fragment.selectedCard == CARD_TYPE.NOT_SAVED && fragment.validateUser()))
            && fragment.billingAddress.value != null
        ) {
            fragment.presenter.startPayment()
            fragment.showLoader()
        } else if (fragment.selectedCard == CARD_TYPE.SAVED && fragment.tokenFor3Ds == null) {
            fragment.showError("Please select a card first")
            fragment.enableBackPress()
        } else if (fragment.selectedCard == CARD_TYPE.NOT_SAVED && !fragment.validateUser()) {
            fragment.enableBackPress()
        } else if (fragment.billingAddress.value == null) {
            fragment.showError("Please select an address first")
            fragment.enableBackPress()
        }
    }

    private fun savedAddressAddedLambda35(fragment: ReviewAndPayCardSelectionSilverFragment) {
        // Scrolling to position 1 and posting the click lets that item's view holder be laid out
        // before it is looked up. The immediate scroll back to 0 runs before the posted click.
        fragment.binding.addressRecycler.scrollToPosition(1)
        fragment.binding.addressRecycler.post { savedAddressAddedLambda34(fragment, 1) }
        fragment.binding.addressRecycler.scrollToPosition(0)
    }

    private fun savedAddressAddedLambda34(fragment: ReviewAndPayCardSelectionSilverFragment, itemCount: Int) {
        val viewHolder = fragment.binding.addressRecycler.findViewHolderForAdapterPosition(itemCount)
        // findViewHolderForAdapterPosition returns null when the item is not laid out, so the
        // fallback handles the case where no click can be performed.
        viewHolder?.itemView?.performClick() ?: SavedAddressAddedFallback(fragment)
    }

    private fun setAddNewCardExistingLambda64(view: ReviewAndPayCardSelectionSilverFragment, it: View) {
        // Toggle visibility
        view.binding.addNewCard.cardForm.visibility =
            if (view.binding.addNewCard.cardForm.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Change icon based on visibility
        view.binding.addNewCard.expandIcon.setImageResource(
            if (view.binding.addNewCard.cardForm.visibility == View.VISIBLE)
                R.drawable.bottom_icon_ic
            else
                R.drawable.ic_arrow_right_dark
        )

        // Toggle saved card RecyclerView visibility
        if (view.binding.addNewCard.cardForm.visibility == View.VISIBLE) {
            view.binding.savedCardsRecycler.visibility = View.GONE
        } else {
            view.binding.savedCardsRecycler.visibility = View.VISIBLE
        }
    }

    private fun setFocusChangedListenersLambda70(
        inputLayout: TextInputLayout,
        editText: EditText,
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            // On focus, the previous validation error and its styling are cleared.
            inputLayout.error = null
            editText.setBackgroundResource(R.drawable.bg_round_corner)
        }
    }

    private fun setUpCardRecyclerLambda67(
        fragment: ReviewAndPayCardSelectionSilverFragment,
        recycler: RecyclerView,
        collapsedCount: Int,
    ) {
        // 1. Early safety checks
        if (fragment.view == null || !fragment.isAdded) return

        // viewLifecycleOwner throws IllegalStateException when the fragment has no view; returning
        // here leaves the height unchanged rather than crashing.
        val lifecycle = try {
            fragment.viewLifecycleOwner.lifecycle
        } catch (e: IllegalStateException) {
            return // View doesn't exist yet
        }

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
            adapter.itemCount
        } else {
            minOf(adapter.itemCount, collapsedCount)
        }

        // 7. Update the show less/more state
        when {
            // When the adapter holds exactly collapsedCount items, this branch shows "less/more"
            // as true even while expanded, because both counts are equal.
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
        // Setting layoutParams and requesting layout only on change avoids a layout pass that
        // would run this again and loop.
        if (lp.height != totalHeight) {
            lp.height = totalHeight
            recycler.layoutParams = lp
            recycler.requestLayout()
        }
    }

}
