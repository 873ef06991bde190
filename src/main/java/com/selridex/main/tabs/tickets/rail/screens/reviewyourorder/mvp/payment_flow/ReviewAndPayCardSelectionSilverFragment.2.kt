package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import app.account2.Address
import app.account2.AddAddressRequest
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.databinding.FragmentReviewAndPayCardSelectionSilverBinding
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import payment.card.CardData
import com.selridex.utils.FragmentViewBindingDelegate
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import reviewandpay.ReviewAndPayPresenter

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView,
    BackPressHandler {


    private var countrySelected: CountryItem? = null

    @Inject
    lateinit var presenter: ReviewAndPayPresenter


    private val addNewCardState = MutableLiveData(false)

    private val binding: FragmentReviewAndPayCardSelectionSilverBinding by FragmentViewBindingDelegate()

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
     * Returns early when the list is already visible, so repeated results don't restart the fade.
     */
    private fun fadeInRecycler(recycler: RecyclerView, cardView: CardView) {
        if (recycler.visibility == View.VISIBLE) return

        // Only one suggestion list is shown at a time; any other is hidden before this one
        // appears.
        showOneRecyclerAtTime(recycler)
        cardView.visibility = View.VISIBLE

        AlphaAnimation(0f, 1f).apply { duration = 200; recycler.startAnimation(this) }
    }

    /**
     * The views are set to GONE right after the animation starts, so the fade-out may not be seen.
     * The early return skips lists that are already hidden.
     */
    internal fun fadeOutRecycler(recycler: RecyclerView, cardView: CardView) {
        if (recycler.visibility == View.GONE) return

        AlphaAnimation(1f, 0f).apply { duration = 200; recycler.startAnimation(this) }
        recycler.visibility = View.GONE
        cardView.visibility = View.GONE
    }

    private fun fetchSuggestions(
        query: String,
        recycler: RecyclerView,
        cardView: CardView,
        adapter: SuggestionAdapter,
        list: MutableList<LoqateSuggestion>,
        id: String? = null
    ) {
        // Any unsuccessful, empty or failed result hides the suggestion list rather than leaving
        // stale entries showing.
        RetrofitClient.getInstance(ADDRESS_BASE_URL)
            .findAddress(schemeWhole, query, id)
            .enqueue(object : Callback<LoqateFindResponse> {
                override fun onResponse(
                    call: Call<LoqateFindResponse>,
                    response: Response<LoqateFindResponse>
                ) {
                    if (!response.isSuccessful)
                        return fadeOutRecycler(recycler, cardView)

                    val items: List<LoqateSuggestion> =
                        response.body()?.items.orEmpty()

                    if (items.isEmpty())
                        return fadeOutRecycler(recycler, cardView)

                    // The shared list is cleared and refilled in place. Callers that hold this
                    // list, such as the watcher's owner, then see the same items as the adapter.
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
     * Each call posts its own fetch 300 ms later on the main thread. Earlier posts are not
     * cancelled, so typing quickly can queue several requests.
     */
    private fun debounceFetch(
        query: String,
        recycler: RecyclerView,
        cardView: CardView,
        suggestionAdapter: SuggestionAdapter,
        suggestionList: MutableList<LoqateSuggestion>
    ) {
        // The main looper is used so that the Retrofit callbacks and view changes inside
        // fetchSuggestions start from the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            fetchSuggestions(query, recycler, cardView, suggestionAdapter, suggestionList)
        }, 300)
    }

    /**
     * Runs in post() so that the first child has been laid out and has a measured height.
     */
    private fun limitRecyclerViewHeight(
        recyclerView: RecyclerView,
        suggestionCard: MaterialCardView,
        maxLines: Int
    ) {
        recyclerView.post {
            val adapter = recyclerView.adapter

            if (adapter?.itemCount == 0) {
                fadeOutRecycler(recyclerView, suggestionCard)
                return@post
            }

            if (recyclerView.childCount > 0) {
                val itemHeight = recyclerView.getChildAt(0).measuredHeight
                if (itemHeight > 0 && recyclerView.adapter != null) {
                    val visibleItems = recyclerView.adapter!!.itemCount
                    // The height is capped at maxLines rows. For example, with 48 px rows, 10
                    // items and maxLines 4, the height is 192 px; with 2 items it is 96 px.
                    val desiredHeight = itemHeight * minOf(visibleItems, maxLines)

                    val params = recyclerView.layoutParams
                    // Layout is only requested when the height actually changes, which avoids
                    // needless layout passes.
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
     * Accepts digits only, 13 to 19 of them; spaces or dashes make the number invalid, and no
     * checksum is applied.
     */
    private fun isValidCardNumber(card: String): Boolean {
        if (!card.matches("\\d+".toRegex())) return false
        return card.length in 13..19
    }

    /**
     * Expects exactly "MM/YY". A card stays valid through its whole expiry month, so with the
     * current date in May 2025, "05/25" passes and "04/25" fails.
     */
    private fun isValidExpiryDate(expiry: String): Boolean {
        val regex = "\\d{2}/\\d{2}".toRegex()
        if (!expiry.matches(regex)) return false

        val parts = expiry.split("/")
        val month = parts[0].toIntOrNull() ?: return false
        val year = parts[1].toIntOrNull() ?: return false

        if (month !in 1..12) return false

        val calendar = Calendar.getInstance()
        // Only the last two digits of the year are compared, to match the "YY" input.
        val currentYear = calendar.get(Calendar.YEAR) % 100
        // Calendar.MONTH is zero-based, so 1 is added to line up with the 1 to 12 range used
        // above.
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    private fun fetchFullAddress(id: String, editText: EditText) {
        RetrofitClient.getInstance(ADDRESS_BASE_URL)
            .retrieveAddress(schemeWhole, id)
            .enqueue(object : Callback<LoqateRetrieveResponse> {
                override fun onResponse(
                    call: Call<LoqateRetrieveResponse>,
                    response: Response<LoqateRetrieveResponse>
                ) {
                    // A missing body gives an empty list, so the let block below is skipped and
                    // the fields stay unchanged.
                    val items = response.body()?.items.orEmpty()
                    // Prefer the English-language result, else take the first one
                    val result = items.firstOrNull { it.language.equals("ENG", ignoreCase = true) }
                        ?: items.firstOrNull()

                    result?.let {
                        val line1 = it.line1.orEmpty()
                        val line2 = it.line2.orEmpty()
                        val line3 = it.line3.orEmpty()
                        val city = it.city.orEmpty()
                        val postalCode = it.postalCode.orEmpty()
                        val country = it.countryName.orEmpty()
                        val langName = it.language

                        // The postcode is written both to the field the user typed in and to the
                        // billing postcode field.
                        setEditText(postalCode, editText)
                        setEditText(line1, binding.billingAddressIN.addressLineOne)
                        binding.billingAddressIN.addressLineTwoInput.setText(line2)
                        binding.billingAddressIN.addressLineThreeInput.setText(line3)
                        binding.billingAddressIN.townInput.setText(city)
                        // The country is matched loosely by a case-insensitive substring of the
                        // country name. The first match wins, and the result is null when nothing
                        // matches.
                        countrySelected =
                            countryList.firstOrNull { item ->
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
     * Only hides the overlay; any other state it covered stays as it was.
     */
    internal fun hideLoader() {
        overlayRoot.visibility = View.GONE
    }

    private lateinit var adapter2: SuggestionAdapter
    private var schemeWhole = ""
    private var ADDRESS_BASE_URL = ""

    private var billingAddress = MutableLiveData<Address?>()
    private lateinit var cardAdapter: CardAdapter

    enum class CARD_TYPE {
        SAVED,
        NOT_SAVED
    }

    /**
     * A fresh, empty list backs the adapter, and taps read from it by position. Items have to be
     * added to this same list for those lookups to work.
     */
    private fun onCardAdded() {
        val cardItems = ArrayList<CardData>()

        cardAdapter = CardAdapter(
            cardItems = cardItems,
            onClick = { position ->
                if (position == RecyclerView.NO_POSITION) {
                    tokenFor3Ds = null
                } else {
                    tokenFor3Ds = cardItems[position].token.toString()
                    // The pay button is enabled only when a billing address exists and the terms
                    // box is ticked as well as a card being chosen.
                    if (billingAddress.value != null && binding.termsCheckBox.isChecked) {
                        binding.payNowButton.isEnabled = true
                        binding.payNowButton.alpha = 1f
                    }
                }
            }
        )
        binding.cardList.layoutManager = LinearLayoutManager(context)
        binding.cardList.adapter = cardAdapter
    }

    /**
     * This re-checks whether payment can proceed whenever the billing address changes. A null
     * address changes nothing.
     */
    private fun observe() {
        billingAddress.observe(viewLifecycleOwner) { address: Address? ->
            when {
                // A card that is not saved goes through full user validation. A saved card only
                // needs a token and the ticked terms box.
                selectedCard == CARD_TYPE.NOT_SAVED && address != null -> validateUserAndToggleButton()
                selectedCard == CARD_TYPE.SAVED && address != null && tokenFor3Ds != null && binding.termsCheckBox.isChecked -> {
                    binding.payNowButton.isEnabled = true
                    binding.payNowButton.alpha = 1f
                }
            }
        }
    }

    /**
     * Posted so the first row has been bound. If no holder exists yet, nothing is selected.
     */
    private fun makeDefaultSelectedCard() {
        binding.cardList.post {
            val holder = binding.cardList.findViewHolderForAdapterPosition(0)
            holder?.itemView?.performClick()
        }
    }

    /**
     * Selects the default address only if the user has not already picked one. Otherwise, or when
     * there is no default (-1), the pay button is shown disabled.
     */
    private fun makeDefaultSelected() {
        binding.addressList.post {
            val clickDefaultItem =
                (binding.addressList.adapter as AddressAdapter).clickDefaultItem()

            if (clickDefaultItem != -1 && (binding.addressList.adapter as AddressAdapter).isNoItemSelected()) {
                // Scrolls first so the row's holder can exist, then clicks it on a later post once
                // layout has run.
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
     * Tapping the background and the cancel button have the same effect: all suggestion views are
     * hidden and the keyboard is dismissed.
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

        // Both address buttons switch the address panel on or off, hide the billing form and clear
        // its fields.
        binding.addressInclude.addNewAddressButton.setOnClickListener {
            addNewCardState.postValue(false)
            binding.addressInclude.root.visibility =
                if (binding.addressInclude.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.billingAddressIN.root.visibility = View.GONE
            binding.savedAddressText.visibility = View.GONE
            setEditText("", binding.billingAddressIN.postCode)
            setEditText("", binding.billingAddressIN.addressLineOne)
            binding.billingAddressIN.addressLineTwoInput.setText("")
            binding.billingAddressIN.addressLineThreeInput.setText("")
            binding.billingAddressIN.townInput.setText("")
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
            binding.billingAddressIN.addressLineTwoInput.setText("")
            binding.billingAddressIN.addressLineThreeInput.setText("")
            binding.billingAddressIN.townInput.setText("")
            binding.billingAddressIN.countyInput.setText("")
        }

        // The details section is shown or hidden. When it is shown, the chevron points up; when it
        // is hidden, the address card is cleared.
        binding.billingAddressIN.editAddressButton.setOnClickListener {
            binding.addressInclude.root.visibility = View.VISIBLE
            binding.billingAddressIN.root.visibility = View.GONE
            binding.billingAddressIN.linearLL.visibility =
                if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.savedAddressText.visibility = View.GONE
            if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) {
                binding.billingAddressIN.chevronImage.setImageResource(R.drawable.ic_credit_up)
            } else {
                clearAddressCard()
            }
        }

        // Nothing is sent unless validateAddress passes. The loader stays up until hideLoader is
        // called.
        binding.billingAddressIN.saveButton.setOnClickListener {
            if (validateAddress()) {
                showLoader()
                binding.savedAddressText.visibility = View.VISIBLE
                presenter.addAddress(
                    AddAddressRequest(
                        postcode = binding.billingAddressIN.postCode.text.toString(),
                        addressLineOne = binding.billingAddressIN.addressLineOne.text.toString(),
                        addressLineTwo = binding.billingAddressIN.addressLineTwoInput.text.toString(),
                        addressLineThree = binding.billingAddressIN.addressLineThreeInput.text.toString(),
                        town = binding.billingAddressIN.townInput.text.toString(),
                        region = binding.billingAddressIN.townInput.text.toString(),
                        countryCode = countrySelected?.code ?: "",
                        countryName = "",
                        isDefault = false,
                        addressType = "",
                        addresseeName = binding.billingAddressIN.addresseeInput.text.toString(),
                        county = binding.billingAddressIN.countyInput.text.toString(),
                        country = binding.billingAddressIN.countyInput.text.toString(),
                    )
                )
                binding.billingAddressIN.linearLL.visibility =
                    if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.savedAddressText.visibility = View.GONE
                if (binding.billingAddressIN.linearLL.visibility == View.VISIBLE) {
                    binding.billingAddressIN.chevronImage.setImageResource(R.drawable.ic_credit_up)
                } else {
                    clearAddressCard()
                }
            }
        }
    }

    /**
     * The warning text depends on whether the address panel is open. In both cases, Continue first
     * leaves add-new-card mode if it is active, and only otherwise pops the fragment.
     */
    private fun onBackPressed() {
        if (binding.addressInclude.root.visibility == View.VISIBLE) {
            AlertDialog.Builder(requireContext()).apply {
                setTitle("Leave payment?")
                setMessage("By cancelling this step, any information you entered won't be saved")
                setPositiveButton("Continue") { dialog, which ->
                    dialog.dismiss()
                    // This exits the add-card state without leaving the screen.
                    if (addNewCardState.value == true) {
                        addNewCardState.value = false
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                }
                setNegativeButton("Back") { dialog, which ->
                    dialog.dismiss()
                }
            }.create().show()
        } else {
            AlertDialog.Builder(requireContext()).apply {
                setTitle("Leave payment?")
                setMessage("If you exit now your order will be cancelled")
                setPositiveButton("Continue") { dialog, which ->
                    dialog.dismiss()
                    if (addNewCardState.value == true) {
                        addNewCardState.value = false
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                }
                setNegativeButton("Back") { dialog, which ->
                    dialog.dismiss()
                }
            }.create().show()
        }
    }

}
