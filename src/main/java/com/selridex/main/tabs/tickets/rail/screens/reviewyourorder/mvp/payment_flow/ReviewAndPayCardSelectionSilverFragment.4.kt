package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.AddAddressRequest
import app.account2.Address
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import payment.ReviewAndPayPresenter
import app.profile.UpdateAddressRequest
import ui.EditTextHelper

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView,
    BackPressHandler {

    lateinit var presenter: ReviewAndPayPresenter

    private var ignorewatcher = false
    private var countrySelected: CountryItem? = null
    private lateinit var addressEditText1: EditText
    private lateinit var addressEditText2: EditText
    private lateinit var addressEditText: EditText
    private val addNewCardState = MutableLiveData<Boolean>()

    private lateinit var adapter: SuggestionAdapter
    private lateinit var adapter1: SuggestionAdapter
    private lateinit var adapter2: SuggestionAdapter

    private lateinit var textWatcher: TextWatcher
    private lateinit var textWatcher1: TextWatcher
    private lateinit var textWatcher2: TextWatcher


    private lateinit var suggestionRecycler: RecyclerView
    private lateinit var suggestionRecycler1: RecyclerView
    private lateinit var suggestionRecycler2: RecyclerView
    private lateinit var suggestionCard: CardView
    private lateinit var suggestionCard1: CardView
    private lateinit var suggestionCard2: CardView
    private var suggestions: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions1: MutableList<LoqateSuggestion> = ArrayList()
    private var suggestions2: MutableList<LoqateSuggestion> = ArrayList()



    /**
     * Each suffix binds one field, adapter, recycler and card together; a tapped suggestion is
     * written back only into the field of its own set.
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
        // Only the first recycler starts hidden here.
        suggestionRecycler.visibility = View.GONE

        setupRecyclerView(suggestionRecycler1, adapter1)
        setupRecyclerView(suggestionRecycler2, adapter2)


        adjustRecyclerViewHeight()
        adjustRecyclerViewHeight1()
        adjustRecyclerViewHeight2()

    }


    /**
     * Must run after setupRecyclerViews, since each watcher takes the lateinit adapter and views
     * built there.
     */
    private fun setupTextWatchers() {
        textWatcher = makeWatcher(suggestions, adapter, suggestionRecycler, suggestionCard)
        textWatcher1 = makeWatcher(suggestions1, adapter1, suggestionRecycler1, suggestionCard1)
        textWatcher2 = makeWatcher(suggestions2, adapter2, suggestionRecycler2, suggestionCard2)



        addressEditText.addTextChangedListener(textWatcher)
        addressEditText1.addTextChangedListener(textWatcher1)
        addressEditText2.addTextChangedListener(textWatcher2)
    }

    private fun setupValidationListeners() {

        with(getBinding()) {
            listOf(
                b.g,
                b.h,
                b.i,
                b.f
            ).forEach { editText ->
                with(EditTextHelper) {
                    // Any edit in one of these four fields re-checks the form and updates the
                    // button.
                    editText.addTextWatcher {
                        validateUserAndToggleButton()
                    }
                }
            }
            // Digits are not accepted in this field
            b.f.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    if (source.any { it.isDigit() }) "" else null
                }

            )


        }
    }


    private fun onAddAddressCardClick(fragment: ReviewAndPayCardSelectionSilverFragment, it: View?) {
        // Nothing is sent and no loader appears unless the address passes validation; w and the
        // overlay are shown before the request starts.
        if (fragment.validateAddress()) {
            fragment.getBinding().w.visibility = View.VISIBLE
            fragment.showLoader()
            fragment.presenter.S2(
                AddAddressRequest(
                    fragment.getBinding().f.p.text.toString(),
                    fragment.getBinding().f.e.text.toString(),
                    fragment.getBinding().f.g.text.toString(),
                    fragment.getBinding().f.f.text.toString(),
                    fragment.getBinding().f.j.text.toString(),
                    fragment.getBinding().f.j.text.toString(),
                    fragment.countrySelected?.getCode() ?: "",
                    "",
                    fragment.getBinding().e.adapter?.let { it.getItemCount() == 0 },
                    "",
                    fragment.getBinding().f.d.text.toString(),
                    fragment.getBinding().f.k.text.toString(),
                    fragment.getBinding().f.k.text.toString()
                )
            )
            // The card is toggled first and the branch below reads the new visibility, so the
            // opened case swaps the arrow icon and the closed case clears the form and hides the
            // address card.
            fragment.getBinding().f.o.
            apply {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            if (fragment.getBinding().f.o.visibility == View.VISIBLE) {
                fragment.getBinding().f.n.setImageResource(R.drawable.ic_credit_up)
            } else {
                fragment.clearAddressCard()
                fragment.getBinding().f.b().visibility = View.GONE
                fragment.getBinding().d.b().visibility = View.VISIBLE
            }
        }
    }

    private fun onAddNewCardBannerClick(fragment: ReviewAndPayCardSelectionSilverFragment, it: View?) {
        // Only a list that already holds at least one item flips the add-new-card state; a missing
        // adapter counts as zero items, so nothing is emitted then.
        if ((fragment.getBinding().i.adapter?.itemCount
                ?: 0) > 0
        ) {
            fragment.addNewCardState.value = true
        }
    }

    private fun showCountryList() {

        val adapter = CountryAdapter(getCountryList()) { countryItem, _ ->

            // The first word of the country name is dropped from the shown text
            setCountryText(
                countryItem
                    .getCountryName()
                    .split(" ")
                    .toMutableList()
                    .apply { removeAt(0) }
                    .joinToString(" ")
            )
            getBinding().f.m.visibility = View.GONE
            // Clearing focus also fires the focus listener below, which hides l and m as well.
            getBinding().f.k.clearFocus()
            getBinding().f.l.visibility = View.GONE

            // Stored after the text is set, so the code sent in requests always belongs to the
            // last tapped row.
            countrySelected = countryItem
        }
        getBinding().f.m.visibility = View.GONE
        getBinding().f.m.layoutManager = LinearLayoutManager(context)
        getBinding().f.m.adapter = adapter

        setCountryWatch(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // While the flag is set, text changes never filter, so programmatic updates to the
                // field leave the list alone.
                if (ignorewatcher) return

                // Empty input returns early, leaving the list filtered by the last non-empty text.
                if (editable.toString().isEmpty()) return
                (getBinding().f.m.adapter as CountryAdapter).filter(editable.toString())
                showOneRecyclerAtTime(getBinding().f.m)
            }

        })

        // Preselects the country matched case-insensitively; countrySelected is overwritten even
        // when no match is found, becoming null.
        val countryName =
            getCountryList().find { it.getCountryName().equals("United Kingdom", true) }
        countrySelected = countryName
        if (countryName != null && countryName.getCountryName() != null) {
            setCountryText("United Kingdom")
        }

        getBinding().f.k.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showOneRecyclerAtTime(getBinding().f.m)
                } else {
                    getBinding().f.l.visibility = View.GONE
                    getBinding().f.m.visibility = View.GONE

                }
            }

            addTextChangedListener(getCountryWatch())
        }

        // Caps the country list at three rows' height, using l as its container.
        limitRecyclerViewHeight(getBinding().f.m, 3, getBinding().f.l)

    }



    private fun onEditAddressCardClick(
        fragment: ReviewAndPayCardSelectionSilverFragment,
        address: Address,
        it: View?
    ) {
        if (fragment.validateAddress()) {
            fragment.getBinding().w.visibility = View.VISIBLE
            fragment.showLoader()
            fragment.presenter.A0(
                UpdateAddressRequest(
                    id = address.id,
                    firstName = fragment.getBinding().f.p.text.toString(),
                    lastName = fragment.getBinding().f.e.text.toString(),
                    street1 = fragment.getBinding().f.g.text.toString(),
                    street2 = fragment.getBinding().f.f.text.toString(),
                    street3 = fragment.getBinding().f.j.text.toString(),
                    suburb = fragment.getBinding().f.j.text.toString(),
                    country = fragment.countrySelected?.getCode() ?: "",
                    postCode = "",
                    addressDefault = address.isDefault == true,
                    addressPhoneNo="",
                    city=fragment.getBinding().f.d.text.toString(),
                    defaultAddress=fragment.getBinding().f.k.text.toString(),
                    cityLv5 =fragment.getBinding().f.k.text.toString()
                )
            )

            // Toggles first, then branches on the resulting visibility; unlike adding, closing
            // here only clears the form and leaves the surrounding cards as they are.
            fragment.getBinding().f.o.apply {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            if (fragment.getBinding().f.o.visibility == View.VISIBLE) {
                fragment.getBinding().f.n.setImageResource(R.drawable.ic_credit_up)
            } else {
                fragment.clearAddressCard()
            }
        }
    }
    private fun dismissErrorDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }


    internal fun showLoader() {
        getOverlayRoot().visibility = View.VISIBLE
    }

    private fun onStandardPaymentErrorOk(
        fragment: ReviewAndPayCardSelectionSilverFragment,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialogInterface.dismiss()
        // The index is reset before tab zero is selected, so the host sees no prior selection.
        BottomBarHostActivity.selectedTabIndex = -1
        (fragment.requireActivity() as BaseBottomBarHostActivity?)?.selectTabZero()
    }

    private fun scrollToView(v: View, fragment: ReviewAndPayCardSelectionSilverFragment) {
        v.requestFocus()
        with(fragment.getBinding().r) {
            // Asking r for child focus on v scrolls the container so v comes into view.
            requestChildFocus(v, v)
        }
    }
}
