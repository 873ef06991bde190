package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.google.android.material.textfield.TextInputLayout
import app.account2.Address
import app.account2.UserData
import app.config2.RemoteConfigProvider
import app.payment.wallet.SelvoDorView
import app.profile.UpdateAddressRequest
import app.ticketdetails.TicketDetailsViewData
import analytics.DashboardView
import app.dialog.DialogBuilderCreator
import ui.EditTextHelper
import reviewandpay.ReviewAndPayPresenter
import unnamed.NewSearchCallback
import unnamed.SearchResultDialog

/**
 * Fragment view for review and pay screen
 *
 * This fragment implements [ReviewYourOrderView] and is used along with [ReviewAndPayPresenter]
 *
 */
class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView, BackPressHandler {
    lateinit var conversationToken: String

    lateinit var countryWatch: TextWatcher

    var tokenFor3Ds: String? = null

    lateinit var selvoDorController: SelvoDorView
    lateinit var mSeatReservationAnalytics: DashboardView

    lateinit var overlayRoot: FrameLayout

    var addressList: ArrayList<Address>? = null

    lateinit var presenter: ReviewAndPayPresenter

    lateinit var preferencesManager: PreferencesManager
    var BOOKINGHOLDTIME: String? = null

    var startTime: Long = 0L
    var userFullData: UserData? = null

    private var countrySelected: CountryItem? = null

    private var ignorewatcher: Boolean = false

    private var isAddNewCard: Boolean = false


    private var adapter1: SuggestionAdapter? = null
    private var adapter2: SuggestionAdapter? = null








    override fun savedAddressDeleted(addressList: List<Address>) {
        hideLoader()
        // A non-empty list is re-sorted into the adapter. If no remaining address is marked
        // default, the first non-default item is promoted by sending an update with the default
        // flag set to true.
        if (!addressList.isEmpty()) {
            (binding.e.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            var hasDefault = false
            for (i in addressList) {
                if (i?.getIsDefault() == true) {
                    hasDefault = true
                    break
                }
            }
            if (!hasDefault) {
                if (binding.e.adapter != null) {
                    val address = (binding.e.adapter as AddressAdapter).getFirstNonDefaultItem()
                    address?.let {
                        // The loader stays up until the presenter reports back through a
                        // saved-address callback, which calls hideLoader().
                        showLoader()
                        presenter.A0(
                            UpdateAddressRequest(
                                it.getId(),
                                it.getPostCode(),
                                it.getAddressLineOne(),
                                it.getAddressLineTwo(),
                                it.getAddressLineThree() ?: "",
                                it.getRegion(),
                                it.getRegion(),
                                it.getCountryCode(),
                                "",
                                true,
                                "",
                                it.getAddressee(),
                                it.getCounty(),
                                it.getCounty(),
                            )
                        )
                    }
                }
            }
            makeDefaultSelected()

        } else {
            (binding.e.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            binding.d.b().visibility = View.GONE
            binding.w.visibility = View.GONE
            makeDefaultSelected()
            showAddAddressCard()
        }


    }

    /**
     * After a successful update with a non-empty list, the edit form is cleared and hidden, and
     * the list is shown again.
     */
    override fun savedAddressUpdated(addressList: List<Address>) {
        hideLoader()
        if (!addressList.isEmpty()) {
            (binding.e.adapter as AddressAdapter).changeList(sortAddressList(addressList))
            binding.d.b().visibility = View.VISIBLE
            clearAddressCard()
            binding.f.b().visibility = View.GONE
            makeDefaultSelected()
        }

    }

    override fun setAdapterViewData(bookingDetailsData: List<TicketDetailsViewData>) {
        TODO("Not yet implemented")
    }

    // enables the add address button only while all required address fields are filled in
    fun setAddAddressButtonDisabled() {
        // Each of the five required fields gets the same watcher. Any edit re-checks all five, so
        // the button's state always reflects the whole form and not just the field that changed.
        for (i in listOf(binding.f.j, binding.f.e, binding.f.d, binding.f.k, binding.f.p)) {
            with(EditTextHelper) {
                i.watchText {
                    if (!binding.f.j.text.isNullOrBlank() &&
                        !binding.f.e.text.isNullOrBlank() &&
                        !binding.f.d.text.isNullOrBlank() &&
                        !binding.f.k.text.isNullOrBlank() &&
                        !binding.f.p.text.isNullOrBlank()
                    ) {
                        // Full alpha signals the enabled state. 0.5 is used while any required
                        // field is blank or holds only whitespace.
                        binding.f.c.isEnabled = true
                        binding.f.c.alpha = 1.0f
                    } else {
                        binding.f.c.isEnabled = false
                        binding.f.c.alpha = 0.5f
                    }
                }
            }
        }
    }

    /**
     * This layout shows only the card-entry form. The saved-card list, the banner controls and the
     * card border are removed.
     */
    fun setAddNewCard() {
        binding.x.visibility = View.GONE
        binding.C.visibility = View.GONE
        binding.i.visibility = View.GONE
        binding.b.b.visibility = View.VISIBLE
        binding.b.k.visibility = View.GONE
        binding.b.p.visibility = View.GONE
        binding.b.j.visibility = View.GONE
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.margin_16)
        binding.b.e.setPadding(0, 0, 0, 0)
        binding.b.c.strokeWidth = 0
    }

    fun setAddNewCardExisting() {
        binding.b.b.visibility = View.VISIBLE
        binding.b.k.visibility = View.VISIBLE
        binding.b.p.visibility = View.VISIBLE
        binding.b.j.visibility = View.VISIBLE
        binding.b.j.setImageResource(R.drawable.ic_credit_add)
        // This toggles between the saved-card view and the new-card form. isAddNewCard records
        // which one is open, and the icon switches between the add and up arrows to match.
        binding.b.j.setOnClickListener {
            if (isAddNewCard) {
                isAddNewCard = false
                selvoDorController.showMessage("cancelled")
                binding.x.visibility = View.VISIBLE
                binding.C.visibility = View.VISIBLE
                binding.i.visibility = View.VISIBLE
                binding.b.b.visibility = View.GONE
                binding.b.j.setImageResource(R.drawable.ic_credit_add)


            } else {
                isAddNewCard = true
                binding.b.b.visibility = View.VISIBLE
                selvoDorController.showMessage("Add card")

                binding.i.visibility = View.GONE
                binding.x.visibility = View.GONE
                binding.C.visibility = View.GONE
                binding.b.j.setImageResource(R.drawable.ic_credit_up)

            }

        }
        binding.b.c.strokeWidth = resources.getDimensionPixelSize(R.dimen.margin_2)
    }

    /**
     * Detaches the country watcher before writing the text programmatically and reattaches it
     * afterwards, so filling the field from code does not fire the watcher as if the user typed.
     * The ignorewatcher flag is raised only for this window.
     */
    fun setCountryText(text: String) {
        countryWatch.let { binding.f.k.removeTextChangedListener(it) }
        ignorewatcher = true
        binding.f.k.setText(text)
        binding.f.k.addTextChangedListener(countryWatch)
        ignorewatcher = false
    }

    fun setFocusChangedListeners(et: EditText, il: TextInputLayout) {

        et.setOnFocusChangeListener { view, b -> focusChanged(il, et, view, b) }
    }

    fun setRedStar(textView: TextView, str: Int) {
        val string = getString(str)
        // Colours the first "*" in the string resource through SpannableTermsSpan. The resource is
        // expected to contain an asterisk, because the span is set at [index, index + 1).
        val index = string.indexOf("*")
        val spannableString = SpannableStringBuilder(string)
        spannableString.setSpan(SpannableTermsSpan(), index, index + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Two of the card fields get their own result watchers in place of the background watcher.
     * Every other field uses the background watcher built for its layout.
     */
    fun setTextWatcherAndBackground(editText: EditText, textInputLayout: TextInputLayout) {
        val watcher = BackgroundWatcher(textInputLayout, editText)

        when (editText) {
            binding.b.h -> {
                val watcher = ResultWatcher(editText)
                editText.addTextChangedListener(watcher)
            }
            binding.b.g -> {
                val watcher = ResultWatcherWithLayout(textInputLayout, editText)
                editText.addTextChangedListener(watcher)
            }
            else -> {
                editText.addTextChangedListener(watcher)
            }
        }
    }

    fun setUpCardRecycler(recyclerView: RecyclerView, position: Int) {
        // The global layout listener fires on every layout pass, not just the first, so
        // cardRecyclerLaidOut may run repeatedly for the same position.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            cardRecyclerLaidOut(this, recyclerView, position)
        }
    }

    fun setupSpannableTextConfirmText() {
        val text = getString(R.string.t_and_c_save_card)
        // The span covers exactly the phrase's length: "terms & conditions" is 18 characters, so a
        // match at index i spans [i, i + 18). This relies on the string resource containing that
        // exact phrase.
        val spannableString = text.indexOf("terms & conditions")
        val spannableCondition = SpannableStringBuilder(text)
        spannableCondition.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_condition_tocs)))
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline and draws the link bold in the tertiary colour
                // instead.
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorTertiaryDark)
                ds.isFakeBoldText = true
            }


        }, spannableString, spannableString + 18, SPAN_EXCLUSIVE_EXCLUSIVE)
        // "National Rail Condition of Travel" is 33 characters, which gives the + 33 end offset
        // below. As with the first link, the resource text must contain this exact phrase.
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
        binding.D.apply {
            setText(spannableCondition)
            // LinkMovementMethod is what routes taps to the ClickableSpans. A transparent
            // highlight stops the tapped link from flashing a selection colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

        }
    }

    fun showAddAddressCard() {
        clearAddressCard()
        binding.f.b().visibility = View.VISIBLE
        binding.f.o.visibility = View.VISIBLE
        binding.f.c.setText(R.string.add_new_address)
        binding.f.c.setOnClickListener {
            addAddressClick(this, it)

        }
    }

    //  region: setup card views and handle its events
    @SuppressLint("ClickableViewAccessibility")
    fun showAddNewCardBanner() {
        binding.x.visibility = View.VISIBLE
        binding.b.b.visibility = View.GONE
        binding.b.k.visibility = View.VISIBLE
        binding.b.p.visibility = View.VISIBLE
        binding.b.j.visibility = View.VISIBLE
        binding.b.j.setImageResource(R.drawable.ic_credit_add)
        val dp16 = resources.getDimensionPixelSize(R.dimen.margin_16)
        // Padding is restored here after the new-card layout cleared it to zero.
        binding.b.e.setPadding(dp16, dp16, dp16, dp16)
        // This keeps the add-card form open when the banner is rebuilt while the user was already
        // adding a card, so its expanded state is not lost.
        if (isAddNewCard) {
            binding.b.b.visibility = View.VISIBLE
            val holdTime = this.getString(R.string.Add_card)
            selvoDorController.showMessage(holdTime)
            binding.i.visibility = View.GONE
            binding.x.visibility = View.GONE
            binding.C.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the icon's space in the layout while it is hidden.
            binding.b.j.visibility = View.INVISIBLE
            binding.b.j.setImageResource(R.drawable.ic_credit_up)

        }
        binding.b.e.setOnClickListener {
            addNewCardBannerClick(this, it)
        }
        binding.b.c.strokeWidth = resources.getDimensionPixelSize(R.dimen.margin_2)
    }


    fun showAlertAndGoBack() {

        // The dialog only offers a close action. Starting a new search resets the selected tab
        // index to -1 and then returns to tab zero.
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

    override fun showChangeSeatSuccessfulSnackBar(bookingReference: Int) {
        TODO("Not yet implemented")
    }

    override fun showCojPaymentError() {
        TODO("Not yet implemented")
    }

    override fun showDeliveryOptionsDialogWarning(message: String) {
        TODO("Not yet implemented")
    }

    override fun showDialog(title: String, message: String) {
        TODO("Not yet implemented")
    }

    fun showEditAddressCard(address: Address) {
        binding.f.b().visibility = View.VISIBLE
        binding.f.o.visibility = View.VISIBLE
        address.getAddressee()?.let { binding.f.I.setText(it) }
        address.getAddressLineTwo()?.let { binding.f.g.setText(it) }
        address.getAddressLineThree()?.let { binding.f.f.setText(it) }
        address.getAddressee()?.let { binding.f.d.setText(it) }
        address.getTown()?.let { binding.f.j.setText(it) }
        address.getPostCode()?.let { binding.f.p.setText(it) }
        address.getCounty()?.let { binding.f.k.setText(it) }
        address.getAddressLineOne()?.let { binding.f.e.setText(it) }
        binding.f.c.text = "Confirm details"
        // The saved country is matched by code against countryList. If no entry matches,
        // countrySelected becomes null.
        countrySelected = countryList.find { it?.getCode() == address.getCountryCode() }
        binding.f.c.setOnClickListener { editAddressClick(this, address, it) }
    }

    fun showErrorDialog(error: String) {
        // If the fragment has no context, no dialog is built and dialog is set to null.
        dialog = context?.let {
            DialogBuilderCreator.createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.Error_message_title)
                .setMessage(error)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { dialogInterface: DialogInterface, i: Int ->
                    errorDialogOkClick(dialogInterface,i)
                }.show()
        }
    }

    /**
     * displayedChild 0 shows the content and 1 shows the loading view.
     */
    override fun showLoading(isLoading: Boolean) {
        if (!isLoading) {
            binding.G.displayedChild = 0
        } else if (isLoading) {
            binding.G.displayedChild = 1
        }
    }

    override fun showLoadingOverlay(isLoading: Boolean) {
        TODO("Not yet implemented")
    }

    lateinit var tokenManager: SessionPrefs

    lateinit var remoteConfigProvider: RemoteConfigProvider

    override fun showNoPaymentMethodsDialog() {
        TODO("Not yet implemented")
    }




}
