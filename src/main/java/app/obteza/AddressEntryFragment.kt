/*
 * Drives an address entry screen for a purchase flow. The user picks a country; for the United
 * Kingdom they enter a postcode, the presenter looks it up, they pick a delivery point from a
 * spinner and then edit the address lines before continuing. Saved details come from the host
 * MyAccountContainerActivity, and each change is written back through AddressCallback as a copied
 * GarvoriaDetailsData. State is shared through fields on that activity class: selectedGarvoria
 * holds the last looked-up or submitted postcode and pendingCount the chosen spinner row. Two
 * flags, isResumingEdit and canMatchFilled, are flipped by delayed Handler posts so that restoring
 * a saved address is not undone by the spinner callbacks the restore triggers.
 */
package app.obteza

import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.garvoria.adapters.AddressAdapter
import app.garvoria.adapters.SimpleOptionAdapter
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.di4.BaseFragment
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import databinding.DigitalCardFeesFragmentBinding
import app.model.GarvoriaDetailsData
import preferences.PreferenceBody
import promo.ProductPromoResponse
import app.booking.AddressData
import app.booking.AddressValidateRequestBody
import app.booking.AddressValidateResponse
import app.booking.DeliveryPoint
import app.booking.FirstResultResponse
import app.booking.GetCountriesList
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.garvoria.GarvoriaEntity
import com.firstgreatwestern.R
import ui.AppUtils
import ui.DateUtils2
import ui.EditTextHelper
import app.util3.NetworkChecker

/**
 * Constructor flags steer setup and navigation. hasAddressDetails picks restoring over clearing
 * and may be set to true from the activity's data. fromChooser decides how the close icon leaves,
 * and unChangedAddress lets submit just go back. marketingFlag shows the digital card row and
 * picks the next screen, and remarketingChecked mirrors that row's checkbox. productPromo is
 * passed on to whichever screen follows.
 */
class AddressEntryFragment(
    private var marketingFlag: Boolean? = false,
    private var fromChooser: Boolean? = null,
    private var hasAddressDetails: Boolean? = null,
    private var unChangedAddress: Boolean? = null,
    private var remarketingChecked: Boolean = true,
    private val productPromo: GarvoriaEntity? = null
) : BaseFragment(), AddressView {

    /**
     * Inflated in onCreateView; every view access below relies on it, so none of these methods may
     * run before that.
     */
    private lateinit var viewBinding: DigitalCardFeesFragmentBinding

    /**
     * The host activity if it implements AddressCallback, else null. It is set in onAttach and
     * cleared in onDetach, so detail updates sent through ?. are dropped while it is absent.
     */
    private var callback: AddressCallback? = null
    /**
     * Not assigned in this class; it must be set before onViewCreated, since attachView there
     * would throw on an unset lateinit.
     */
    lateinit var presenter: GarvoriaPurchasePresenter
    /**
     * Shadows Fragment.getContext with the value from onAttach; adapters built through
     * context?.let are skipped while it is null.
     */
    private var context: Context? = null
    /**
     * Description of the chosen country; the literal "United Kingdom" switches the whole screen
     * between postcode lookup and international state and zip entry.
     */
    private var country: String? = "United Kingdom"
    /**
     * Code of the chosen country. pushAddressToActivity falls back to "GBR" only when it is null,
     * so the empty start value is pushed as is.
     */
    private var countryCode: String? = ""
    /**
     * Last successful postcode lookup; fillAddressFromPosition reads its first thoroughfare's
     * delivery points by spinner position.
     */
    private var addressResult: AddressData? = null
    /**
     * Built in setupSpinner; it is lateinit, so the type spinner listener and onAddressValidated
     * must not run before that.
     */
    private lateinit var spinnerAdapter: AddressAdapter
    /**
     * Rows of the address spinner; once a lookup fills it, index 0 is a blank placeholder, so row
     * n maps to delivery point n - 1.
     */
    private var addressModels: ArrayList<DeliveryPoint>? = ArrayList()
    /**
     * True means a spinner selection fills fields from the lookup result; false means it restores
     * the activity's saved address. Delayed posts set it back to true after a restore.
     */
    private var isResumingEdit: Boolean = true
    /**
     * Postcode entered when the find button last sent a lookup; copied into selectedGarvoria when
     * that lookup succeeds.
     */
    private var selectedPostcode: String = ""
    /**
     * Countries from showCountries, backing typeSpinner; the saved country is found in it by
     * description.
     */
    private var selectedArray: ArrayList<GetCountriesList> = ArrayList()
    /**
     * False until a timer fires 2500 ms after the first country selection. Until then a selection
     * is treated as the initial one and keeps a saved address.
     */
    private var canMatchFilled: Boolean = false
    /**
     * Header fallback text; a null stored name becomes the text "null" through toString.
     */
    private var accountName = ""
    /**
     * Session preferences holding the purchase access token, the header name and the year/price
     * string used by this screen.
     */
    lateinit var tokenManager: SessionPrefs

    /**
     * Pairs with attachView in onViewCreated; the callback is dropped so no details are written to
     * a host that is going away.
     */
    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
        callback = null
    }

    /**
     * Order matters here. The token manager is read before the header and presenter use it. Saved
     * data decides restore versus clear before any text watcher exists. loadSavedAddress reads
     * selectedGarvoria before setupSpinner overwrites it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tokenManager = SessionPrefs.getInstance(requireContext())
        accountName = tokenManager.garvoriaName.toString()
        setupHeader(accountName)
        presenter.attachView(this)
        presenter.attachTokenManager(tokenManager)
        val addressData = getActivityAddress()
        if (addressData != null) {
            // A saved line one and town, both non-null, mark an existing address; otherwise the
            // constructor value is kept.
            if (addressData.postDeliveryBillingAddressLineOne != null && addressData.postDeliveryBillingTown != null) {
                hasAddressDetails = true
            }
            // The activity's digital card choice overrides the constructor's marketingFlag.
            marketingFlag = addressData.isDigitalCardSelected
        }
        // Each fresh view treats the next country selection as the initial one, as handled in the
        // type spinner listener.
        canMatchFilled = false
        // With saved details the flag starts false, so the restored spinner row refills from saved
        // data rather than from the lookup.
        if (hasAddressDetails == true) {
            isResumingEdit = false
            loadSavedAddress()
        } else {
            isResumingEdit = true
            // New entry: wipe the fields, the shared postcode and row, and the activity's address.
            clearAddressAndModel()
        }
        setupTextWatchers()
        // Sets the pay button from the current fields, which may have just been restored.
        updateSubmitState()
        setupSpinner()
        // Fetches countries; the response drives showCountries and, for saved details, reselects
        // the saved country.
        requestAccountDetails()
        val spannable1 = SpannableString("Postcode *")
        // The span covers only the asterisk: "Postcode *".indexOf("*") is 9, so characters 9 up to
        // 10 (exclusive) turn red.
        spannable1.setSpan(ForegroundColorSpan(Color.parseColor("#D0021B")), "Postcode *".indexOf("*"), "Postcode *".indexOf("*") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvPostcodeLabel.text = spannable1
        viewBinding.layoutIncludeSave.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.headerLayout.closeIcon.setOnClickListener {
            callback?.resetGarvoriaDetails()
            // The details are reset first either way. fromChooser false pops back to, and
            // including, the entry tagged MyGarvoriaChooseForFragment; null or true finishes the
            // activity instead.
            if (fromChooser != null && fromChooser != true) {
                (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack("MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                (activity as MyAccountContainerActivity).finish()
            }
        }
        viewBinding.headerLayout.garvoriaIcon.setOnClickListener {
            (activity as MyAccountContainerActivity).replaceFragment(GarvoriaInfoFragment(), "TermsAndConditionsPurchaseGarvoria")
        }
        // Touching the spinner after a lookup switches to lookup mode, so a pick fills from the
        // lookup rather than the saved address. Returning false lets the spinner handle the touch
        // normally.
        viewBinding.contactSpinner.setOnTouchListener(View.OnTouchListener { v, event ->
            if (addressModels?.size != 0) {
                isResumingEdit = true
            }
            false
        })
        viewBinding.contactSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                parent.getItemAtPosition(position).toString()
                "" + position + "===" + country
                // Row 0 is the blank placeholder, and international countries have no lookup, so
                // only a real row for the UK fills the fields.
                if (country.equals("United Kingdom") && position != 0) {
                    fillAddressFromPosition(position)
                }
            }

            // No row at all: clear the fields a lookup fills.
            override fun onNothingSelected(parent: AdapterView<*>) {
                viewBinding.etAddress1.setText("")
                viewBinding.etAddress2.setText("")
                viewBinding.etAddress3.setText("")
                viewBinding.etTown.setText("")
                viewBinding.etCounty.setText("")
            }
        }
        viewBinding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Items come from selectedArray through SimpleOptionAdapter.
                val fullSetup: GetCountriesList = parent.getItemAtPosition(position) as GetCountriesList
                // The postcode error is hidden here because clearFieldStyles leaves it alone.
                viewBinding.tvPostcodeError.visibility = View.GONE
                // After the start-up window a selection is a deliberate change: switch country and
                // drop the address, field styles and lookup rows.
                if (canMatchFilled) {
                    country = fullSetup.description
                    countryCode = fullSetup.code
                    clearAddressAndModel()
                    clearFieldStyles()
                    addressModels?.clear()
                    spinnerAdapter.notifyDataSetChanged()
                } else {
                    // Selections made before this delay runs only change the country for a new address
                    val handler = Handler()
                    handler.postDelayed({
                        canMatchFilled = true
                    }, 2500)
                    // A saved address keeps its own country during the window, so the spinner's
                    // automatic first selection cannot wipe it.
                    if (hasAddressDetails == false || hasAddressDetails == null) {
                        country = fullSetup.description
                        countryCode = fullSetup.code
                        clearAddressAndModel()
                        addressModels?.clear()
                        spinnerAdapter.notifyDataSetChanged()
                    }
                }
                // Lays out for the field value, which may still be the saved country rather than
                // the one just selected.
                updateCountryView(country)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                viewBinding.etAddress1.setText("")
                viewBinding.etAddress2.setText("")
                viewBinding.etTown.setText("")
                viewBinding.etCounty.setText("")
            }
        }
        // Length guards: each address field is capped at 50 characters by deleting the last
        // character past the limit. For example, a 51st typed character is removed and the
        // max-length error is shown. Empty text skips the check, leaving any earlier error as it
        // was.
        with(EditTextHelper) {
            viewBinding.etAddress1.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 50) {
                        viewBinding.etAddress1.text.delete(viewBinding.etAddress1.text.length - 1, viewBinding.etAddress1.text.length)
                        viewBinding.tvAddress1Error.visibility = View.VISIBLE
                        viewBinding.etAddress1.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvAddress1Error.setText(getString(R.string.max_characters_error))
                    } else {
                        viewBinding.tvAddress1Error.visibility = View.GONE
                        viewBinding.etAddress1.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
            viewBinding.etAddress2.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 50) {
                        viewBinding.etAddress2.text.delete(viewBinding.etAddress2.text.length - 1, viewBinding.etAddress2.text.length)
                        viewBinding.tvAddress2Error.visibility = View.VISIBLE
                        viewBinding.etAddress2.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvAddress2Error.setText(getString(R.string.max_characters_error))
                    } else {
                        viewBinding.tvAddress2Error.visibility = View.GONE
                        viewBinding.etAddress2.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
            viewBinding.etAddress3.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 50) {
                        viewBinding.etAddress3.text.delete(viewBinding.etAddress3.text.length - 1, viewBinding.etAddress3.text.length)
                        viewBinding.tvAddress3Error.visibility = View.VISIBLE
                        viewBinding.etAddress3.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvAddress3Error.setText(getString(R.string.max_characters_error))
                    } else {
                        viewBinding.tvAddress3Error.visibility = View.GONE
                        viewBinding.etAddress3.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
            viewBinding.etTown.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 50) {
                        viewBinding.etTown.text.delete(viewBinding.etTown.text.length - 1, viewBinding.etTown.text.length)
                        viewBinding.tvTownError.visibility = View.VISIBLE
                        viewBinding.etTown.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvTownError.setText(getString(R.string.max_characters_error))
                    } else {
                        viewBinding.tvTownError.visibility = View.GONE
                        viewBinding.etTown.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
            viewBinding.etState.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 50) {
                        viewBinding.etState.text.delete(viewBinding.etState.text.length - 1, viewBinding.etState.text.length)
                        viewBinding.tvStateError.visibility = View.VISIBLE
                        viewBinding.etState.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvStateError.setText(getString(R.string.max_characters_error))
                    } else {
                        viewBinding.tvStateError.visibility = View.GONE
                        viewBinding.etState.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
            viewBinding.etCounty.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 50) {
                        viewBinding.etCounty.text.delete(viewBinding.etCounty.text.length - 1, viewBinding.etCounty.text.length)
                        viewBinding.tvCountyError.visibility = View.VISIBLE
                        viewBinding.etCounty.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvCountyError.setText(getString(R.string.max_characters_error))
                    } else {
                        viewBinding.tvCountyError.visibility = View.GONE
                        viewBinding.etCounty.setBackgroundResource(R.drawable.edit_text_background)
                    }
                }
            }
            // The postcode cap is 8: a ninth character is removed, the error is shown and pay is
            // disabled. updateSubmitState then recomputes the button against the valid range of 5
            // to 8.
            viewBinding.etPostcode.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length > 8) {
                        viewBinding.etPostcode.text.delete(viewBinding.etPostcode.text.length - 1, viewBinding.etPostcode.text.length)
                        viewBinding.tvPostcodeError.visibility = View.VISIBLE
                        viewBinding.etPostcode.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvPostcodeError.setText(getString(R.string.postcode_max_length_error))
                        viewBinding.payButton.isEnabled = false
                        viewBinding.payButton.alpha = 0.3f
                    } else {
                        viewBinding.tvPostcodeError.visibility = View.GONE
                        viewBinding.etPostcode.setBackgroundResource(R.drawable.edit_text_background)
                    }
                    updateSubmitState()
                }
            }
            // Zip rules: under 5 characters shows the invalid error and disables pay, over 8 trims
            // the last character, and 5 to 8 clears the error. For example, "1234" errors and
            // "12345" passes. The submit state is recomputed afterwards.
            viewBinding.etZipPostcode.addTextWatcher { text ->
                if (!text.isNullOrEmpty()) {
                    if (text.length < 5) {
                        viewBinding.tvZipPostcodeError.visibility = View.VISIBLE
                        viewBinding.etZipPostcode.setBackgroundResource(R.drawable.error_edit_text_background)
                        viewBinding.tvZipPostcodeError.setText(getString(R.string.invalid_postcode_error))
                        viewBinding.payButton.isEnabled = false
                        viewBinding.payButton.alpha = 0.3f
                    } else {
                        if (text.length > 8) {
                            viewBinding.etZipPostcode.text.delete(viewBinding.etZipPostcode.text.length - 1, viewBinding.etZipPostcode.text.length)
                            viewBinding.tvZipPostcodeError.visibility = View.VISIBLE
                            viewBinding.etZipPostcode.setBackgroundResource(R.drawable.error_edit_text_background)
                            viewBinding.tvZipPostcodeError.setText(getString(R.string.postcode_max_length_error))
                            viewBinding.payButton.isEnabled = false
                            viewBinding.payButton.alpha = 0.3f
                        } else {
                            viewBinding.tvZipPostcodeError.visibility = View.GONE
                            viewBinding.etZipPostcode.setBackgroundResource(R.drawable.edit_text_background)
                        }
                    }
                    updateSubmitState()
                }
            }
        }
        // A lookup needs a connection; taps while offline do nothing.
        viewBinding.findButton.setOnClickListener {
            if (NetworkChecker.hasInternetConnection(requireContext())) {
                selectedPostcode = viewBinding.etPostcode.text.toString()
                // Lengths: 0 shows the find-address message, 1 to 4 shows the invalid-postcode
                // error and clears the list, and 5 or more sends a lookup. For example, "BS1" (3
                // characters) is rejected.
                if (selectedPostcode.length > 0) {
                    if (selectedPostcode.length > 4) {
                        // A postcode equal to the last looked-up or submitted one sends no new
                        // request.
                        if (MyAccountContainerActivity.selectedGarvoria != selectedPostcode) {
                            viewBinding.tvPostcodeError.visibility = View.GONE
                            AppUtils.hideKeyboard(context)
                            // Row 0 means onAddressValidated will not auto-select a row for this
                            // fresh lookup.
                            MyAccountContainerActivity.pendingCount = 0
                            viewBinding.etPostcode.setBackgroundResource(R.drawable.edit_text_background)
                            val accessToken = tokenManager.accessTokenPurchaseGarvoria ?: ""
                            val validationBody: AddressValidateRequestBody =
                                AddressValidateRequestBody(selectedPostcode)
                            presenter.validateAddress(accessToken, validationBody)
                        }
                    } else {
                        clearFieldsAndList()
                        viewBinding.tvPostcodeError.visibility = View.VISIBLE
                        viewBinding.tvPostcodeError.text = getString(R.string.invalid_postcode_error)
                    }
                } else {
                    clearFieldsAndList()
                    viewBinding.tvPostcodeError.visibility = View.VISIBLE
                    viewBinding.tvPostcodeError.text = "Please enter a valid postcode to find the address"
                }
            }
        }
        // Cursors show only while the keyboard is open.
        addKeyboardListener(requireActivity()) { isOpen ->
            if (isOpen) showCursors() else hideCursors()
        }
        // Keeps remarketingChecked in sync, including when isChecked is set in code below and the
        // state actually changes.
        viewBinding.remarketingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            remarketingChecked = isChecked
        }
        // Valid fields are pushed to the activity first. It just goes back when four things hold:
        // a saved address exists, the checkbox matches the stored choice, addressEdited is false
        // and unChangedAddress is true. Every other case moves on.
        viewBinding.payButton.setOnClickListener {
            if (validateAddressFields()) {
                pushAddressToActivity()
                if (hasAddressDetails == true) {
                    if (MyAccountContainerActivity.digitalCardChecked != null) {
                        if (MyAccountContainerActivity.digitalCardChecked == remarketingChecked &&
                            MyAccountContainerActivity.addressEdited == false &&
                            unChangedAddress == true
                        ) {
                            activity?.onBackPressed()
                        } else {
                            navigateToNext()
                        }
                    } else {
                        navigateToNext()
                    }
                } else {
                    navigateToNext()
                }
            }
        }

        // The checked state uses border_accent and the unchecked state grey40.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ), intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.border_accent),
                ContextCompat.getColor(requireContext(), R.color.grey40),
            )
        )

        viewBinding.remarketingCheckBox.buttonTintList = colorStateList

        "" + marketingFlag
        // The digital card row appears only when marketingFlag is true; its checkbox starts from
        // digitalCardChecked, with null counting as unchecked.
        if (marketingFlag == true) {
            viewBinding.llDigitalCard.visibility = View.VISIBLE
            if (MyAccountContainerActivity.digitalCardChecked == true) {
                viewBinding.remarketingCheckBox.isChecked = true
            } else {
                viewBinding.remarketingCheckBox.isChecked = false
            }
        } else {
            viewBinding.llDigitalCard.visibility = View.GONE
        }
        // Any stored choice wins over the constructor default of remarketingChecked.
        if (MyAccountContainerActivity.digitalCardChecked != null) {
            remarketingChecked = MyAccountContainerActivity.digitalCardChecked as Boolean
            viewBinding.remarketingCheckBox.isChecked = remarketingChecked
        }
    }

    /**
     * When the digital card is offered, the checkbox choice is stored in digitalCardChecked and
     * the delivery screen gets it, with null read as false. Otherwise the delivery option, line
     * one, town and postcode are blanked in the activity's details before the review and pay
     * screen opens. Both screens receive fromChooser and productPromo.
     */
    private fun navigateToNext() {
        if (marketingFlag != null && marketingFlag == true) {
            MyAccountContainerActivity.digitalCardChecked = remarketingChecked
            (activity as MyAccountContainerActivity).replaceFragment(
                GarvoriaDeliveryFragment(
                    isRenewal = fromChooser,
                    isBookedWithGarvoria = MyAccountContainerActivity.digitalCardChecked ?: false,
                    garvoriaRequest = productPromo
                ),
                "DeliveryOptionsForDCFragment"
            )
        } else {
            clearSavedAddress()
            (activity as MyAccountContainerActivity).replaceFragment(
                ReviewAndPayFragment(fromChooser, productPromo),
                "ReviewAndPayFragment"
            )
        }
    }

    /**
     * Fills the header: a back arrow with no end margin, the year and price when the stored string
     * parses, the title, and the given text as header.
     */
    private fun setupHeader(garvoRiaNumber: String) {
        viewBinding.headerLayout.backArrow.setImageResource(R.drawable.ic_back_arrow)
        val layoutParams = viewBinding.headerLayout.backArrow.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = 0
        viewBinding.headerLayout.backArrow.layoutParams = layoutParams
        // The year and price views keep their layout text when parsing returns null.
        val parsed = DateUtils2.parseYearPrice(tokenManager?.garvoriaPriceYear.toString())
        if (parsed != null) {
            val (year, price) = parsed
            viewBinding.headerLayout.year.text = "$year year, "
            viewBinding.headerLayout.price.text = "£$price"
        }
        viewBinding.layoutIncludeSave.titleTxt.text = "Enter Your Details"
        viewBinding.headerLayout.header.text = garvoRiaNumber
        viewBinding.layoutIncludeSave.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // A known garvoria replaces the header text with its display name and icon.
        val details = DateUtils2.getGarvoriaDetails(garvoRiaNumber)
        if (details != null) {
            val (name, iconRes) = details
            viewBinding.headerLayout.header.text = name
            viewBinding.headerLayout.garvoriaIcon.setImageResource(iconRes)
        }
    }

    /**
     * as? gives null when the host is not MyAccountContainerActivity; callers then skip their
     * update.
     */
    private fun getActivityAddress(): GarvoriaDetailsData? {
        return (activity as? MyAccountContainerActivity)?.garvoriaDetails
    }

    /**
     * There are two sources. While isResumingEdit is true, the fields come from the lookup's
     * delivery point and the row is kept in pendingCount. While it is false, they come from the
     * activity's saved address, which is how a restored row refills the saved text.
     */
    private fun fillAddressFromPosition(position: Int) {
        // The first spinner row is a blank placeholder
        val index = position - 1
        if (isResumingEdit) {
            val addressItem = addressResult?.thoroughfares?.get(0)?.deliveryPoints?.get(index)
            MyAccountContainerActivity.pendingCount = position
            // A non-empty organisation name becomes line one, else the building name. For example,
            // organisation "" and building "Rose House" give "Rose House".
            val label = if (!addressItem?.organisationName.equals("")) {
                addressItem?.organisationName.toString()
            } else {
                addressItem?.buildingName.toString()
            }
            viewBinding.etAddress1.setText(label)
            // Line two joins building number, street name and descriptor with spaces; for example,
            // 12, "High" and "Street" give "12 High Street".
            viewBinding.etAddress2.setText("${addressItem?.buildingNumber} ${addressResult?.thoroughfares?.get(0)?.thoroughfareName} ${addressResult?.thoroughfares?.get(0)?.thoroughfareDescriptor}")
            viewBinding.etAddress3.setText(addressResult?.dependentLocality)
            // Line one must not be blank: line two moves up if it has text, else line three does,
            // and the moved field is emptied.
            if (viewBinding.etAddress1.text.toString().trim().equals("") && !viewBinding.etAddress2.text.toString().trim().equals("")) {
                viewBinding.etAddress1.setText(viewBinding.etAddress2.text.trim())
                viewBinding.etAddress2.setText("")
            } else if (viewBinding.etAddress1.text.toString().trim().equals("") && !viewBinding.etAddress3.text.toString().trim().equals("")) {
                viewBinding.etAddress1.setText(viewBinding.etAddress3.text.trim())
                viewBinding.etAddress3.setText("")
            }
            viewBinding.etTown.setText(addressResult?.town)
            // UK addresses have no state.
            viewBinding.etState.setText("")
            viewBinding.etCounty.setText(addressResult?.postalCounty)
        } else {
            val addressData = getActivityAddress()
            if (addressData != null) {
                // Keeps the saved row so the next push stores it again.
                MyAccountContainerActivity.pendingCount = addressData.postorganisationIndex ?: 0
                viewBinding.etAddress1.setText(addressData.postDeliveryBillingAddressLineOne ?: "")
                viewBinding.etAddress2.setText(addressData.postDeliveryBillingAddressLineTwo ?: "")
                viewBinding.etAddress3.setText(addressData.postDeliveryBillingAddressLineThree ?: "")
                viewBinding.etTown.setText(addressData.postDeliveryBillingTown ?: "")
                viewBinding.etState.setText(addressData.postDeliveryBillingState ?: "")
                viewBinding.etCounty.setText(addressData.postDeliveryBillingCounty ?: "")
                // The restore happens once; a second later, spinner picks fill from the lookup
                // again.
                Handler().postDelayed({
                    isResumingEdit = true
                }, 1000)
            }
        }
    }

    /**
     * Restores a saved address into the fields. For a UK address it reruns the lookup with the
     * stored postcode, so the spinner can reselect the saved row from pendingCount, and it fills
     * the postcode field after 2000 ms. The 1000 ms post below sets isResumingEdit true first; the
     * 2000 ms one then sets it false, so a reselection arriving after that refills from saved
     * data.
     */
    private fun loadSavedAddress() {
        val addressData = getActivityAddress()
        if (addressData != null) {
            "" + addressData.billingCountry
            MyAccountContainerActivity.pendingCount = addressData.postorganisationIndex ?: 0
            country = addressData.billingCountry
            countryCode = addressData.postDeliveryBillingCode
            viewBinding.etAddress1.setText(addressData.postDeliveryBillingAddressLineOne)
            viewBinding.etAddress2.setText(addressData.postDeliveryBillingAddressLineTwo)
            viewBinding.etAddress3.setText(addressData.postDeliveryBillingAddressLineThree)
            viewBinding.etTown.setText(addressData.postDeliveryBillingTown)
            if (country.equals("United Kingdom")) {
                "" + MyAccountContainerActivity.selectedGarvoria
                // An empty stored postcode skips the lookup.
                if (MyAccountContainerActivity.selectedGarvoria.length > 0) {
                    val accessToken = tokenManager.accessTokenPurchaseGarvoria ?: ""
                    val validationBody = AddressValidateRequestBody(MyAccountContainerActivity.selectedGarvoria)
                    presenter.validateAddress(accessToken, validationBody)
                }
                viewBinding.etCounty.setText(addressData.postDeliveryBillingCounty)
                Handler().postDelayed({
                    "" + addressData.postDeliveryBillingPostCode
                    viewBinding.etPostcode.setText(addressData.postDeliveryBillingPostCode.toString())
                    isResumingEdit = false
                }, 2000)
            } else {
                // International addresses use state and zip instead of county and postcode.
                viewBinding.etState.setText(addressData.postDeliveryBillingState)
                viewBinding.etZipPostcode.setText(addressData.postDeliveryBillingPostCode)
            }
            Handler().postDelayed({
                isResumingEdit = true
            }, 1000)
        }
    }

    /**
     * Writes the form into a copy of the activity's details through the callback, including the
     * spinner row from pendingCount and the checkbox as usingSameBillingAddress.
     */
    private fun pushAddressToActivity() {
        // The visible field is the one for the current country, as set by updateCountryView.
        val postCodeValue =
            if (viewBinding.etPostcode.isVisible) {
                viewBinding.etPostcode.text.toString()
            } else {
                viewBinding.etZipPostcode.text.toString()
            }
        val addressLine1Value = viewBinding.etAddress1.text.toString()
        val addressLine2Value = viewBinding.etAddress2.text.toString()
        val addressLine3Value = viewBinding.etAddress3.text.toString()
        val townValue = viewBinding.etTown.text.toString()
        // State is never stored for the UK.
        val stateValue =
            if (country.equals("United Kingdom")) "" else viewBinding.etState.text.toString()
        val countryValue = country
        val countryCodeValue = countryCode ?: "GBR"
        val countyValue = viewBinding.etCounty.text.toString().trim()
        // The submitted postcode is kept in selectedGarvoria, and the find button skips a new
        // lookup when the entered postcode equals it.
        MyAccountContainerActivity.selectedGarvoria = postCodeValue
        val addressData = getActivityAddress()
        if (addressData != null) {
            val updated = addressData.copy(
                postorganisationIndex = MyAccountContainerActivity.pendingCount,
                billingCountry = countryValue,
                postDeliveryBillingCode = countryCodeValue,
                postDeliveryBillingPostCode = postCodeValue,
                postDeliveryBillingAddressLineOne = addressLine1Value,
                postDeliveryBillingAddressLineTwo = addressLine2Value,
                postDeliveryBillingAddressLineThree = addressLine3Value,
                postDeliveryBillingTown = townValue,
                postDeliveryBillingState = stateValue,
                postDeliveryBillingCounty = countyValue,
                usingSameBillingAddress = remarketingChecked
            )
            callback?.updateGarvoriaDetails(updated)
        }
    }

    /**
     * Full reset for a new address. The flag goes back to lookup mode, the shared postcode and row
     * are cleared, every field is emptied, and the activity's address is blanked with a null
     * country.
     */
    private fun clearAddressAndModel() {
        isResumingEdit = true
        MyAccountContainerActivity.selectedGarvoria = ""
        MyAccountContainerActivity.pendingCount = 0
        viewBinding.etZipPostcode.setText("")
        viewBinding.etPostcode.setText("")
        viewBinding.etAddress1.setText("")
        viewBinding.etAddress2.setText("")
        viewBinding.etAddress3.setText("")
        viewBinding.etState.setText("")
        viewBinding.etTown.setText("")
        viewBinding.etCounty.setText("")
        val addressData = getActivityAddress()
        if (addressData != null) {
            val updated = addressData.copy(
                postorganisationIndex = 0,
                billingCountry = null,
                postDeliveryBillingCode = "",
                postDeliveryBillingPostCode = "",
                postDeliveryBillingAddressLineOne = "",
                postDeliveryBillingAddressLineTwo = "",
                postDeliveryBillingAddressLineThree = "",
                postDeliveryBillingTown = "",
                postDeliveryBillingState = "",
                postDeliveryBillingCounty = ""
            )
            callback?.updateGarvoriaDetails(updated)
        }
    }

    /**
     * Blanks only the delivery option, line one, town and postcode in the activity's details; the
     * other lines stay.
     */
    private fun clearSavedAddress() {
        val addressData = getActivityAddress()
        if (addressData != null) {
            val updated = addressData.copy(
                dcPostDeliveryOption = "",
                postDeliveryBillingAddressLineOne = "",
                postDeliveryBillingTown = "",
                postDeliveryBillingPostCode = ""
            )
            callback?.updateGarvoriaDetails(updated)
        }
    }

    /**
     * Reset after a rejected or failed lookup. Unlike clearAddressAndModel, it keeps the typed
     * postcode and the activity's details, but it hides the address spinner and drops the lookup
     * rows.
     */
    private fun clearFieldsAndList() {
        MyAccountContainerActivity.selectedGarvoria = ""
        MyAccountContainerActivity.pendingCount = 0
        viewBinding.etZipPostcode.setText("")
        viewBinding.etAddress1.setText("")
        viewBinding.etAddress2.setText("")
        viewBinding.etAddress3.setText("")
        viewBinding.etState.setText("")
        viewBinding.etTown.setText("")
        viewBinding.etCounty.setText("")
        viewBinding.contactSpinner.visibility = View.GONE
        clearOrganisationList()
    }

    /**
     * Restores normal backgrounds and hides field errors; the UK postcode error is left to the
     * callers.
     */
    private fun clearFieldStyles() {
        viewBinding.etAddress1.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etAddress2.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etAddress3.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etTown.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etCounty.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etPostcode.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etState.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.etZipPostcode.setBackgroundResource(R.drawable.edit_text_background)
        viewBinding.tvAddress1Error.visibility = View.GONE
        viewBinding.tvAddress2Error.visibility = View.GONE
        viewBinding.tvAddress3Error.visibility = View.GONE
        viewBinding.tvTownError.visibility = View.GONE
        viewBinding.tvCountyError.visibility = View.GONE
        viewBinding.tvZipPostcodeError.visibility = View.GONE
        viewBinding.tvStateError.visibility = View.GONE
    }

    /**
     * Called by the keyboard listener when the keyboard opens; hideCursors is its counterpart.
     */
    private fun showCursors() {
        viewBinding.etAddress1.isCursorVisible = true
        viewBinding.etAddress2.isCursorVisible = true
        viewBinding.etAddress3.isCursorVisible = true
        viewBinding.etTown.isCursorVisible = true
        viewBinding.etPostcode.isCursorVisible = true
        viewBinding.etState.isCursorVisible = true
        viewBinding.etCounty.isCursorVisible = true
        viewBinding.etZipPostcode.isCursorVisible = true
    }

    private fun hideCursors() {
        viewBinding.etAddress1.isCursorVisible = false
        viewBinding.etAddress2.isCursorVisible = false
        viewBinding.etAddress3.isCursorVisible = false
        viewBinding.etTown.isCursorVisible = false
        viewBinding.etPostcode.isCursorVisible = false
        viewBinding.etState.isCursorVisible = false
        viewBinding.etCounty.isCursorVisible = false
        viewBinding.etZipPostcode.isCursorVisible = false
    }

    /**
     * Selecting the saved country triggers onItemSelected while canMatchFilled is still false, so
     * the saved address survives. 2500 ms later, user selections become real country changes.
     */
    private fun selectSpinnerItem(position: Int) {
        viewBinding.typeSpinner.setSelection(position)
        val handler = Handler()
        handler.postDelayed({
            canMatchFilled = true
        }, 2500)
    }

    /**
     * Shows required-field errors and returns whether submit may proceed. For the UK, the result
     * is true only when address line one and town are filled; the postcode check sets only its
     * error label. For other countries, it is true only when state and zip are filled.
     */
    private fun validateAddressFields(): Boolean {
        var isValid = false
        if (country.equals("United Kingdom")) {
            if (viewBinding.etPostcode.text.isNullOrEmpty()) {
                viewBinding.tvPostcodeError.visibility = View.VISIBLE
            } else {
                viewBinding.tvPostcodeError.visibility = View.GONE
            }
            val addressValid: Boolean
            if (viewBinding.etAddress1.text.isNullOrEmpty()) {
                viewBinding.tvAddress1Error.visibility = View.VISIBLE
                addressValid = false
            } else {
                viewBinding.tvAddress1Error.visibility = View.GONE
                addressValid = true
            }
            if (viewBinding.etTown.text.isNullOrEmpty()) {
                viewBinding.tvTownError.visibility = View.VISIBLE
            } else {
                viewBinding.tvTownError.visibility = View.GONE
                isValid = addressValid
            }
            return isValid
        }
        val stateValid: Boolean
        if (viewBinding.etState.text.isNullOrEmpty()) {
            viewBinding.tvStateError.visibility = View.VISIBLE
            stateValid = false
        } else {
            viewBinding.tvStateError.visibility = View.GONE
            stateValid = true
        }
        if (viewBinding.etZipPostcode.text.isNullOrEmpty()) {
            viewBinding.tvZipPostcodeError.visibility = View.VISIBLE
        } else {
            viewBinding.tvZipPostcodeError.visibility = View.GONE
            isValid = stateValid
        }
        return isValid
    }

    /**
     * Enables pay only when every required field fits its range. The UK needs line one and town of
     * 1 to 50 non-blank characters and a postcode of 5 to 8. Other countries also need a state of
     * 1 to 50 and a zip of 5 to 8 instead of the postcode. For example, the UK postcode "AB1" (3
     * characters) keeps the button at alpha 0.3.
     */
    private fun updateSubmitState() {
        var errorText = false
        if (country.equals("United Kingdom")) {
            errorText = !viewBinding.etAddress1.text.isBlank() && !viewBinding.etPostcode.text.isBlank() && !viewBinding.etTown.text.isBlank() && viewBinding.etPostcode.text.length > 4 && viewBinding.etPostcode.text.length < 9 && viewBinding.etAddress1.text.length < 51 && viewBinding.etTown.text.length < 51
        } else {
            errorText = !viewBinding.etAddress1.text.isBlank() && !viewBinding.etZipPostcode.text.isBlank() && !viewBinding.etTown.text.isBlank() && !viewBinding.etState.text.isBlank() && viewBinding.etAddress1.text.length < 51 && viewBinding.etState.text.length < 51 && viewBinding.etZipPostcode.text.length > 4 && viewBinding.etZipPostcode.text.length < 9 && viewBinding.etTown.text.length < 51
        }
        viewBinding.payButton.isEnabled = errorText
        viewBinding.payButton.alpha = if (errorText) 1.0f else 0.3f
    }

    /**
     * Switches the layout by country. Null or empty first resets the field to UK, which then gets
     * the UK layout. Any name other than UK shows state and zip and hides postcode, county, the
     * find button and the address spinner; for example, "France" gets the international layout.
     */
    private fun updateCountryView(country: String?) {
        if (country.equals("") || country == null) this.country =
            "United Kingdom"
        if (!country.equals("United Kingdom") && country != null) {
            viewBinding.tvPostcodeLabel.visibility = View.GONE
            viewBinding.etPostcode.visibility = View.GONE
            viewBinding.tvPostcodeHint.visibility = View.GONE
            viewBinding.tvInternationalHint.visibility = View.VISIBLE
            viewBinding.tvCountyLabel.visibility = View.GONE
            viewBinding.etCounty.visibility = View.GONE
            viewBinding.findButton.visibility = View.GONE
            viewBinding.tvStateLabel.visibility = View.VISIBLE
            viewBinding.etState.visibility = View.VISIBLE
            viewBinding.tvZipPostcodeLabel.visibility = View.VISIBLE
            viewBinding.etZipPostcode.visibility = View.VISIBLE
            viewBinding.contactSpinner.visibility = View.GONE
        } else {
            this.country =
                "United Kingdom"
            viewBinding.tvPostcodeLabel.visibility = View.VISIBLE
            viewBinding.etPostcode.visibility = View.VISIBLE
            viewBinding.tvPostcodeHint.visibility = View.VISIBLE
            viewBinding.tvInternationalHint.visibility = View.GONE
            viewBinding.tvCountyLabel.visibility = View.VISIBLE
            viewBinding.etCounty.visibility = View.VISIBLE
            viewBinding.findButton.visibility = View.VISIBLE
            viewBinding.tvStateLabel.visibility = View.GONE
            viewBinding.etState.visibility = View.GONE
            viewBinding.tvZipPostcodeLabel.visibility = View.GONE
            viewBinding.etZipPostcode.visibility = View.GONE
        }
    }

    /**
     * Handles the lookup result. A response with a postcode becomes addressResult and, when it has
     * thoroughfares, the spinner rows are rebuilt as a placeholder plus the first thoroughfare's
     * points that have an organisation name. No data or no postcode clears the form and shows the
     * find-address message.
     */
    override fun onAddressValidated(data: AddressValidateResponse) {
        data.data.toString()
        if (data.data != null) {
            if (data.data?.postcode != null) {
                addressResult = data.data
                spinnerAdapter.setSource(addressResult)
                if (addressResult?.thoroughfares?.size!! > 0) {
                    addressModels?.clear()
                    // First entry is a blank placeholder row
                    addressModels?.add(
                        DeliveryPoint(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                    addressResult?.thoroughfares?.get(0)?.deliveryPoints?.filter { addressItem ->
                        addressItem.organisationName != null
                    }?.let { source ->
                        addressModels?.addAll(source)
                    }
                    viewBinding.contactSpinner.visibility = View.VISIBLE
                    viewBinding.contactSpinner.adapter = context?.let { AddressAdapter(it, addressModels, addressResult) }
                }
                // Marks this postcode as looked up, so the find button skips it next time.
                MyAccountContainerActivity.selectedGarvoria = selectedPostcode
                // A nonzero stored row, as a restore sets, is reselected, which runs
                // fillAddressFromPosition.
                if (MyAccountContainerActivity.pendingCount != 0) {
                    viewBinding.contactSpinner.setSelection(MyAccountContainerActivity.pendingCount)
                }
            } else {
                clearFieldsAndList()
                viewBinding.tvPostcodeError.visibility = View.VISIBLE
                viewBinding.tvPostcodeError.text = "Please enter a valid postcode to find the address"
            }
        } else {
            clearFieldsAndList()
            viewBinding.tvPostcodeError.visibility = View.VISIBLE
            viewBinding.tvPostcodeError.text = "Please enter a valid postcode to find the address"
        }
    }

    /**
     * Installs the country list. After 500 ms, a saved address reselects its country by
     * description and takes its code, or GBR when the code is null. The progress layout is hidden
     * after 3000 ms in every case.
     */
    override fun showCountries(data: GetCountriesListData) {
        data.data.toString()
        selectedArray = ArrayList(data.data)
        viewBinding.typeSpinner.adapter = context?.let { SimpleOptionAdapter(it, selectedArray) }
        Handler().postDelayed({
            if (hasAddressDetails == true) {
                val selectedIndex = selectedArray.indexOfFirst {
                    it.description == country
                }
                countryCode = selectedArray[selectedIndex].code ?: "GBR"
                selectSpinnerItem(selectedIndex)
            }
        }, 500)
        Handler().postDelayed({
            hideLoading()
        }, 3000)
    }

    /**
     * On error with a connection, products are fetched; onProductsResult then stores a new access
     * token and requests countries again.
     */
    override fun showError(error: Throwable) {
        if (NetworkChecker.hasInternetConnection(requireContext())) {
            presenter.fetchProducts()
        }
        error.message
    }

    /**
     * This and the following empty view callbacks are not used by this screen and do nothing.
     */
    override fun showPromo(data: ProductPromoResponse) {
    }

    override fun onDeviceRegistered(data: OrderDeviceRegisterResponse?, error: Throwable?, oAuthToken: String) {
    }

    override fun onPaymentResult(data: FirstResultResponse?, error: Throwable?) {}

    override fun onOrderCreated(data: OrderCreateResponse?) {}

    override fun onOrderConfirmed(data: OrderConfirmResponse?, error: Throwable?) {
    }

    override fun showDeviceLinkResult(data: PreferenceBody?, error: Throwable?, ssoStatus: Boolean) {
    }

    override fun onOrderRenewed(data: OrderRenewResponse?, error: Throwable?) {
    }

    /**
     * Called 3000 ms after the country list arrives; showLoading is its counterpart.
     */
    override fun hideLoading() {
        viewBinding.progressLayout.visibility = View.GONE
    }

    override fun showLoading() {
        viewBinding.progressLayout.visibility = View.VISIBLE
    }

    /**
     * Stores the response's refreshToken as the purchase access token, then repeats the countries
     * request with it; null data leaves the token untouched.
     */
    override fun onProductsResult(data: RefreshPurchaseTokenResponse?, error: Throwable?) {
        if (data?.data != null) {
            tokenManager.accessTokenPurchaseGarvoria = data.data?.refreshToken.toString()
            requestAccountDetails()
        }
    }

    override fun onOrdersSearched(data: OrdersSearchResponse?, error: Throwable?) {
    }

    override fun onGarvoriaTypesResult(data: GarvoriaTypesResponse?, error: Throwable?) {
    }

    /**
     * Nothing is requested while offline.
     */
    private fun requestAccountDetails() {
        val accessToken = tokenManager.accessTokenPurchaseGarvoria
        if (NetworkChecker.hasInternetConnection(requireContext())) {
            presenter.fetchCountries(accessToken.toString())
        }
    }

    /**
     * Must run before any country selection, because the type spinner listener notifies this
     * adapter. The shared postcode is set from selectedPostcode.
     */
    private fun setupSpinner() {
        spinnerAdapter = AddressAdapter(requireContext(), addressModels, addressResult)
        viewBinding.contactSpinner.adapter = spinnerAdapter
        MyAccountContainerActivity.selectedGarvoria = selectedPostcode
    }

    /**
     * Drops the lookup result and starts a new row list, then refreshes the spinner adapter.
     */
    private fun clearOrganisationList() {
        addressModels = ArrayList()
        addressModels?.clear()
        addressResult = null
        spinnerAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DigitalCardFeesFragmentBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    /**
     * Stores the context and takes the host as the callback when it implements AddressCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        callback = context as? AddressCallback
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each watched field recomputes the pay button when it changes. The find button starts
     * disabled and is enabled 2000 ms later on the main looper.
     */
    private fun setupTextWatchers() {
        with(EditTextHelper) {
            viewBinding.etPostcode.addTextWatcher {
                updateSubmitState()
            }

            viewBinding.etAddress1.addTextWatcher {
                updateSubmitState()
            }

            viewBinding.etZipPostcode.addTextWatcher {
                updateSubmitState()
            }

            viewBinding.etState.addTextWatcher {
                updateSubmitState()
            }

            viewBinding.etTown.addTextWatcher {
                updateSubmitState()
            }

            viewBinding.etCounty.addTextWatcher {
                updateSubmitState()
            }
        }

        viewBinding.findButton.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed({
            viewBinding.findButton.isEnabled = true
        }, 2000)
    }

    /**
     * Registers a KeyboardVisibilityListener as a pre-draw listener on the window's decor view;
     * here it is called with true to show cursors and with false to hide them.
     */
    fun addKeyboardListener(activity: Activity, listener: (Boolean) -> Unit) {
        val rootView = activity.window.decorView
        val globalListener = KeyboardVisibilityListener(rootView, listener)
        rootView.viewTreeObserver.addOnPreDrawListener(globalListener)
    }
}
