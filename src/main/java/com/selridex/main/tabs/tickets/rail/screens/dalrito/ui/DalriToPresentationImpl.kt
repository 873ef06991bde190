/*
 * Shows a customer details form (title, initials, surname, photocard, postcode) and sends the
 * entered values to the controller. openScreen must run first: it binds the views, builds the
 * title options and applies the feature flags that later validation reads. Every field edit
 * re-runs isFormValid to enable or disable the continue button, and a click runs the same check
 * again before it builds the request. The ViewFlipper switches among loading, form, error and
 * offline views, and showEmptyState releases the view bindings.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailResultInfo
import com.selridex.uicomponents.widget.FGTextInputSpinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.booking.model2.SeasonUserDetail
import app.config2.ResourceProvider
import app.ui.binding2.DalriToBinding
import app.dalrito.injection.DalriToView as DalriToViewInjection
import app.config4.FeatureFlags
import app.evrator.DalriToView
import user.AccountUser

/**
 * openScreen sets context, titles and photocardRequired, and isFormValid, showDetails and the
 * continue click depend on them.
 */
class DalriToPresentationImpl(
    private val controller: DalriToViewInjection,
    private val resources: ResourceProvider,
    private val config: FeatureFlags
) : DalriToView, View.OnClickListener {

    @BindView(R.id.btnActionText)
    lateinit var continueButtonText: TextView

    @BindView(R.id.continueButton)
    lateinit var continueButton: ConstraintLayout

    @BindView(R.id.seasonDetailsToolbar)
    lateinit var seasonDetailsToolbar: Toolbar

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper

    @BindView(R.id.loggedInState)
    lateinit var loggedInState: TextView

    @BindView(R.id.txtHeader)
    lateinit var headerText: TextView

    @BindView(R.id.dalriToTitle)
    lateinit var dalriToTitle: FGTextInputSpinner

    @BindView(R.id.dalriToInitials)
    lateinit var dalriToInitials: TextInputEditText

    @BindView(R.id.dalriToSurname)
    lateinit var dalriToSurname: TextInputEditText

    @BindView(R.id.dalriToPhotocard)
    lateinit var dalriToPhotocard: TextInputEditText

    @BindView(R.id.dalriToPostcode)
    lateinit var dalriToPostcode: TextInputEditText

    @BindView(R.id.titleInputLayout)
    lateinit var titleInputLayout: TextInputLayout

    @BindView(R.id.postcodeInputLayout)
    lateinit var inputLayoutPostcode: TextInputLayout

    @BindView(R.id.photocardInputLayout)
    lateinit var inputLayoutPhotocard: TextInputLayout

    /**
     * Stays null until openScreen runs; the Toast in the continue handler uses it.
     */
    private var context: Context? = null
    private var unbinder: Unbinder? = null
    /**
     * Holds the title options in display order, so showDetails can turn a saved title into an
     * index.
     */
    private var titles = emptyList<String>()

    /**
     * Copied from openScreen so isFormValid can decide whether the photocard may be blank.
     */
    private var photocardRequired = false

    override fun openScreen(
        binding: DalriToBinding,
        savedInstanceState: Bundle?,
        photocardRequired: Boolean,

        ) {
        // Binding must come before setupToolbar and every other use of a @BindView field below.
        unbinder = ButterKnife.bind(this, binding.root)

        setupToolbar()
        this.context = binding.root.context
        this.photocardRequired = photocardRequired

        headerText.text = resources.getString(R.string.dalrito_header_title)

        // The list is made mutable only so a blank entry can be inserted.
        val registerTitles = resources.getStringArray(R.array.register_titles).toMutableList()
        val titleRequired = config.isCustomerTitleRequired
        // When no title is required, a blank first option lets the user leave it unset; for
        // example ["Mr","Ms"] becomes ["","Mr","Ms"], which shifts every index by one.
        if (!titleRequired) registerTitles.add(0, "")
        if (!photocardRequired) inputLayoutPhotocard.hint =
            resources.getString(R.string.season_customer_details_photocard_optional)

        // With isPicoEnabled the postcode is hidden, isFormValid skips it and the request sends ""
        // in its place.
        inputLayoutPostcode.visibility = if(config.isPicoEnabled) GONE else View.VISIBLE

        this.titles = registerTitles.toList()

        // Picking any title clears an error shown on the title layout.
        dalriToTitle.setItems(this.titles) { titleInputLayout.error = null }

        continueButtonText.text = resources.getString(R.string.season_customer_details_continue)
        // Sets the button state at once, before any text-change callback has fired.
        updateContinueButton()
    }

    override fun showDetails(customerDetails: EvraTorDetailResultInfo?) {
        // indexOf gives -1 when customerDetails is null or its title is not among the options.
        dalriToTitle.setSelection(titles.indexOf(customerDetails?.title))

        dalriToInitials.setText(customerDetails?.initials)
        dalriToPhotocard.setText(customerDetails?.photoCardId)
        dalriToPostcode.setText(customerDetails?.postCode)
        // Switches the flipper from the loading child to the form once the fields are filled.
        showLoading(false)
    }

    /** Fills the surname from the signed-in account, which the photocard details do not carry. */
    override fun showDialog(title: String?, message: String?, accountUser: AccountUser?) {
        dalriToSurname.setText(accountUser?.lastName)
    }

    @OnClick(R.id.continueButton)
    fun onSeasonDetailsContinueClicked() {
        // The photocard text fills both photocard and photocardId, and each text value except the
        // title is trimmed before it is sent.
        if (isFormValid())
            controller.requestDetails(
                SeasonDetailsRequest(dalriToPhotocard.text.toString().trim(), if (config.isPicoEnabled) "" else dalriToPostcode.text.toString().trim()),
                SeasonUserDetail(
                    title = dalriToTitle.text.toString(),
                    initials = dalriToInitials.text.toString().trim(),
                    surname = dalriToSurname.text.toString().trim(),
                    photocard = dalriToPhotocard.text.toString().trim(),
                    photocardId = dalriToPhotocard.text.toString().trim(),
                    postcode = if (config.isPicoEnabled) "" else dalriToPostcode.text.toString().trim()
                    )
            )
        else
            Toast.makeText(context, resources.getString(R.string.season_customer_details_enter_all_details), Toast.LENGTH_SHORT).show()
    }

    /**
     * All five text-change handlers only call updateContinueButton, so the button follows validity
     * after every edit.
     */
    @OnTextChanged(R.id.dalriToTitle)
    fun onDalriToTitleTextChange() {
        updateContinueButton()
    }

    @OnTextChanged(R.id.dalriToInitials)
    fun onDalriToInitialsTextChange() {
        updateContinueButton()
    }

    @OnTextChanged(R.id.dalriToSurname)
    fun onDalriToSurnameTextChange() {
        updateContinueButton()
    }

    @OnTextChanged(R.id.dalriToPhotocard)
    fun onDalriToPhotocardTextChange() {
        updateContinueButton()
    }

    @OnTextChanged(R.id.dalriToPostcode)
    fun onDalriToPostcodeTextChange() {
        updateContinueButton()
    }

    /**
     * Receives clicks on the toolbar navigation icon, which setupToolbar registers, and passes
     * them to controller.showError.
     */
    override fun onClick(view: View) {
        controller.showError()
    }

    /**
     * The bound view fields are no longer managed by ButterKnife after this call.
     */
    override fun showEmptyState() {
        unbinder?.unbind()
    }

    /**
     * Initials and surname are always required, the title only when the flag says so, the
     * photocard only when photocardRequired is true, and the postcode unless Pico is on. For
     * example, with the title optional, Pico on and no photocard required, only initials and
     * surname need text. Whitespace-only text passes this check, although the submit step trims
     * it.
     */
    private fun isFormValid(): Boolean =
        (!config.isCustomerTitleRequired ||  dalriToTitle.text.toString().isNotEmpty()) &&
        dalriToInitials.text.toString().isNotEmpty() &&
        dalriToSurname.text.toString().isNotEmpty() &&
        (!photocardRequired || dalriToPhotocard.text.toString().isNotEmpty()) &&
        (config.isPicoEnabled || dalriToPostcode.text.toString().isNotEmpty())

    private fun setupToolbar() {
        with(seasonDetailsToolbar) {
            setTitle(R.string.season_customer_details_screen_name)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationContentDescription(R.string.content_description_cancel_season_customer_details)
            setNavigationOnClickListener(this@DalriToPresentationImpl)
        }
    }

    override fun showError() {
        // Child 2 is the error view and child 3 the offline view, following the loading and form
        // children set in showLoading.
        viewFlipper.displayedChild = 2
    }

    override fun navigateBack() {
        viewFlipper.displayedChild = 3
    }

    override fun setRefreshing(refreshing: Boolean) = showLoading(refreshing)

    override fun showLoading(isLoading: Boolean) {
        // child 0 is the loading view, child 1 the form
        viewFlipper.displayedChild = if (isLoading) 0 else 1
    }

    /**
     * A null number hides the signed-in line; any other value is formatted into it.
     */
    override fun setTitle(travelCardNumber: String?) {
        if (travelCardNumber != null) {
            loggedInState.text = resources.getFormattedString(R.string.signin_by_user, travelCardNumber)
        } else {
            loggedInState.visibility = GONE
        }
    }

    companion object {
        const val GONE = View.GONE
    }

    /**
     * Enabled and clickable are always set to the same validity result.
     */
    private fun updateContinueButton() {
        val formValid = isFormValid()
        continueButton.isEnabled = formValid
        continueButton.isClickable = formValid
    }
}
