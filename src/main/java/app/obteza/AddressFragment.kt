/*
 * A fragment that lets the user choose between a plastic and a digital card, then moves on to
 * address entry. When its view is created it reads session preferences and the activity's garvoria
 * details, fills the header and restores the saved choice. Option taps only flip
 * isDigitalCardSelected and redraw; a header tap commits the choice into the shared details and
 * replaces this screen with AddressEntryFragment. The close button either pops back to the
 * garvoria chooser or finishes the activity, depending on digitalCardFlag.
 */
package app.obteza

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.di4.BaseFragment
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.binding.OptionsBinding
import javax.inject.Inject
import app.model.GarvoriaDetailsData
import preferences.PreferenceBody
import promo.ProductPromoResponse
import app.garvoria.GarvoriaEntity
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import garvoria.types.GarvoriaType
import ui.DateUtils2

/**
 * digitalCardFlag is handed on to AddressEntryFragment and picks the close-button path, and
 * searchRequest is passed on as productPromo; the class reads neither for anything else.
 */
class AddressFragment(
    private var digitalCardFlag: Boolean? = null,
    private val searchRequest: GarvoriaEntity? = null,
) : BaseFragment(), AddressView {
    /**
     * Gets this fragment as its view in onViewCreated, after the token manager has been attached.
     */
    @Inject
    lateinit var presenter: GarvoriaPurchasePresenter

    private lateinit var binding: OptionsBinding
    /**
     * Set in onAttach only when the activity implements AddressCallback and cleared in onDetach,
     * so every host?.… call does nothing while the fragment is detached.
     */
    private var host: AddressCallback? = null
    /**
     * Null until onViewCreated builds it, so the header and the stored option write are skipped
     * before that point.
     */
    private var addGarvoriaModel: SessionPrefs? = null
    /**
     * false means the plastic option and true the digital one, following the labels in
     * updateCardOptionsUi.
     */
    private var isDigitalCardSelected: Boolean = false

    /**
     * The AddressView callbacks from here through hideLoading have empty bodies, so presenter
     * results, errors and loading changes sent to this fragment leave the screen unchanged.
     */
    override fun onDeviceRegistered(
        response: OrderDeviceRegisterResponse?,
        error: Throwable?,
        oAuthToken: String
    ) {

    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {

    }

    override fun onOrderCreated(response: OrderCreateResponse?) {

    }
    override fun showPromo(getProductPromoResponse: ProductPromoResponse){

    }

    override fun onOrderConfirmed(
        response: OrderConfirmResponse?,
        error: Throwable?
    ) {

    }

    override fun onProductsResult(
        response: RefreshPurchaseTokenResponse?,
        error: Throwable?
    ) {

    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {

    }

    override fun showError(getCountriesListData: Throwable) {

    }

    override fun onOrdersSearched(
        response: OrdersSearchResponse?,
        error: Throwable?
    ) {

    }

    override fun showLoading() {
    }

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {
    }

    override fun onOrderRenewed(
        response: OrderRenewResponse?,
        error: Throwable?
    ) {

    }


    override fun showDeviceLinkResult(
        response: PreferenceBody?,
        error: Throwable?,
        status: Boolean
    ) {

    }

    override fun onGarvoriaTypesResult(
        response: GarvoriaTypesResponse?,
        error: Throwable?
    ) {
    }

    override fun hideLoading() {
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)


        // A safe cast, so an activity that does not implement AddressCallback leaves host null
        // instead of throwing.
        host = context as? AddressCallback
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OptionsBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    private fun fetchBookingDetails(): GarvoriaDetailsData? {
        // Gives null when the fragment is not hosted by MyAccountContainerActivity or that
        // activity has no details.
        val activity = activity as? MyAccountContainerActivity
        return activity?.garvoriaDetails
    }

   override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        addGarvoriaModel = SessionPrefs(requireContext())

        // The header is filled only when a garvoria name is stored, so the toolbar title and the
        // close icon are also left as they are when the name is null.
        addGarvoriaModel?.garvoriaName?.let {
            populateHeader(
                it
            )
        }

        // The method reference runs only when the prefs object exists, which it does here because
        // it was built just above.
        addGarvoriaModel?.let( presenter::attachTokenManager)
        presenter.attachView(this)


        binding.toolbarItem.backButton.setOnClickListener { onBackClicked(it) }
        binding.footer.closeButton.setOnClickListener { onContinueClicked(it) }
        binding.footer.infoImage.setOnClickListener { onTermsClicked(it) }

        //Options
        updateCardOptionsUi()
        // The first radio and the first option layout both pick plastic, and the second radio and
        // the second option layout both pick digital; the header text acts as the submit control.
        binding.firstRadio.setOnClickListener { onFirstOptionClicked(it) }
        binding.firstOptionLayout.setOnClickListener { onSecondOptionClicked(it) }
        binding.secondRadio.setOnClickListener { onThirdOptionClicked(it) }
        binding.secondOptionLayout.setOnClickListener { onFourthOptionClicked(it) }
        binding.headerText.setOnClickListener { onSubmitClicked(it) }

        // The activity's stored choice overrides the field, with a null stored value read as
        // plastic; the UI is then redrawn, which also writes the choice back to the prefs.
        val model = fetchBookingDetails()
        model?.let {
            isDigitalCardSelected = it.isDigitalCardSelected ?: false

            StringBuilder().append("isDigitalCardSelected: ").append(isDigitalCardSelected)


            updateCardOptionsUi()


        }

    }

    /**
     * updateBookingModel has to run before saveDigitalSelection because it compares the stored
     * choice with the new one to decide whether the address fields are cleared.
     */
    private fun openPurchaseScreen(isDigital: Boolean) {
        updateBookingModel(
            isDigital
        )
        saveDigitalSelection(isDigital)
        // Resets the activity's shared static counters and selection before the next screen opens.
        MyAccountContainerActivity.pendingCount = 0
        MyAccountContainerActivity.selectedGarvoria = ""
        MyAccountContainerActivity.savedIndex = 0
        MyAccountContainerActivity.fromFragmentTag = ""

        (activity as MyAccountContainerActivity).replaceFragment(
            AddressEntryFragment(isDigital, digitalCardFlag, false, productPromo = searchRequest),
            "AddressFragment",
        )

    }

    private fun onBackClicked(view: View): Unit {
        activity?.onBackPressed()
    }

    private fun onContinueClicked(view: View): Unit {
        // The host reset comes first on both branches.
        host?.resetGarvoriaDetails()
        StringBuilder().append("onViewCreated: ").append(digitalCardFlag)
        // defensive: digitalCardFlag might be null

        if (digitalCardFlag != null && digitalCardFlag != true) {
            val activity = activity as MyAccountContainerActivity
            // pops back to and including the garvoria chooser
            activity.supportFragmentManager.popBackStack(
                "MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            val activity = activity as MyAccountContainerActivity
            activity.finish()

        }
    }

    /**
     * The info icon in the footer opens the garvoria info screen in place of this one.
     */
    private fun onTermsClicked(view: View): Unit {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(),
            "TermsAndConditionsPurchaseGarvoria",
        )
    }

    private fun onFirstOptionClicked(view: View): Unit {
        isDigitalCardSelected = false
        updateCardOptionsUi()
    }

    private fun onSecondOptionClicked(view: View): Unit {
        isDigitalCardSelected = false
        updateCardOptionsUi()
    }

    private fun onThirdOptionClicked(view: View): Unit {
        isDigitalCardSelected = true
        updateCardOptionsUi()
    }

    private fun onFourthOptionClicked(view: View): Unit {
        isDigitalCardSelected = true
        updateCardOptionsUi()
    }

    private fun onSubmitClicked(view: View): Unit {
        // Commits whatever option is currently drawn as selected.
        openPurchaseScreen(isDigitalCardSelected)
    }


    private fun saveDigitalSelection(isDigital: Boolean) {
        StringBuilder().append("saveDataToModel: isDigitalCardSelected:").append(isDigital)
        // Returns without saving when the fragment is not hosted by MyAccountContainerActivity or
        // the activity has no garvoria details.
        val activity = activity as? MyAccountContainerActivity ?: return
        activity.garvoriaDetails?.let { current ->

            val updated = current.copy(
                isDigitalCardSelected = isDigital
            )

            // The copy changes only the digital flag, leaving the address fields to
            // updateBookingModel.
            host?.updateGarvoriaDetails(updated)
        }
    }

    private fun updateCardOptionsUi() {
        // Both branches set the alpha, the checked state, the card background and the tint for
        // both radios, so every call redraws fully from the one flag.
        if (!isDigitalCardSelected) {
            // SELECT FIRST OPTION (Plastic)
            binding.firstRadio.alpha = 1f
            binding.firstRadio.isChecked = true // RADIO SELECTED

            binding.secondRadio.alpha = 0.3f
            binding.secondRadio.isChecked = false // RADIO UNSELECTED

            binding.secondOptionCard.setBackgroundResource(R.drawable.selectedCardBackground)

            binding.firstOptionCard.setBackgroundResource(R.drawable.unselectedCardBackground)
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selectedTint
                )
            )

            binding.secondRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.unselectedTint
                )
            )
        } else {
            // SELECT SECOND OPTION (Digital)
            binding.firstRadio.alpha = 0.3f
            binding.firstRadio.isChecked = false // RADIO UNSELECTED

            binding.secondRadio.alpha = 1f
            binding.secondRadio.isChecked = true // RADIO SELECTED

            binding.firstOptionCard.setBackgroundResource(R.drawable.selectedCardBackground)
            binding.secondOptionCard.setBackgroundResource(R.drawable.unselectedCardBackground)

            binding.secondRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selectedTint
                )
            )
            // Reset first radio color
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.unselectedTint
                )
            )

        }
        // Every redraw stores the current choice in the session prefs, so they follow each tap
        // even if the user never submits.
        addGarvoriaModel?.postGarvoriaOption = isDigitalCardSelected
    }



    /**
     * The toolbar title and close icon are always set; the name, info icon, duration and price
     * appear only for the featured garvoria.
     */
    private fun populateHeader(garvoriaTitle: String?) {
        // The close icon's end margin is set to zero whatever the title is.
        binding.toolbarItem.titleText.text = getString(StringResourceIds.toolbarTitle)

        // Set the close icon
        binding.footer.closeImage.setImageResource(R.drawable.closeIcon)

        // Remove the end margin of the icon
        val params = binding.footer.closeImage.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd =
            0
        binding.footer.closeImage.layoutParams = params

        // Only an exact match with this type's display name shows the name, icon, duration and
        // price; any other title, or null, leaves those views untouched.
        if (garvoriaTitle == GarvoriaType.GARVORIA_DEVONCORNWALL.displayName) {
            binding.footer.garvoriaNameText.text = garvoriaTitle
            binding.footer.infoImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.footerIcon)
            )

            // When garvoriaPriceYear or the prefs are null, toString gives the text "null". When
            // the parser returns null, the duration and price views keep their current text. For
            // example, a pair of 2 and 45 shows "2 year, " and "£45".
            val pair = DateUtils2.parseYearPrice(addGarvoriaModel?.garvoriaPriceYear.toString())
            pair?.let { (year, price) ->
                binding.footer.durationText.text = "$year year, "
                binding.footer.priceText.text = "\u00a3$price"
            }

        }


    }

    fun updateBookingModel(isDigital: Boolean) {
        // If the stored choice equals the new one, the details are left unchanged, so reselecting
        // the same card keeps the address that was entered.
        val activity = activity as? MyAccountContainerActivity ?: return
        // Only acts when the activity has garvoria details; a stored null digital choice clears
        // selectedCardType instead of the address fields.
        activity.garvoriaDetails?.let { current ->
            if (current.isDigitalCardSelected != null) {
                if (current.isDigitalCardSelected != isDigital) {
                    // a changed card type clears the saved address details
                    host?.updateGarvoriaDetails(
                        current.copy(
                            postorganisationIndex = 0,
                            selectedOption = null,
                            postDeliveryBillingAddressLineOne = "",
                            postDeliveryBillingAddressLineTwo = "",
                            postDeliveryBillingAddressLineThree = "",
                            postDeliveryBillingState = "",
                            postDeliveryBillingTown = "",
                            postDeliveryBillingCounty = "",
                            postDeliveryBillingPostCode = "",
                            billingCountry = ""
                        )
                    )
                }
            } else {
                host?.updateGarvoriaDetails(current.copy(selectedOption = null))
            }
        }
    }


}
