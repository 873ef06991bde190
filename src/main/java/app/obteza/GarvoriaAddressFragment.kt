/*
 * Shows the saved garvoria's name, term and price, and offers two radio options that decide where
 * the purchase flow goes next. onViewCreated reads the SessionPrefs instance, fills the panel from
 * it, hands it to the injected presenter, wires the click handlers and restores the radio state
 * from the flag held on MyAccountContainerActivity. The radio handlers write that shared flag, and
 * onNextClick reads it to open either AddGarvoriaDetailsFragment or AddressEntryFragment, passing
 * on the constructor's flags and detailsModel. Navigation casts the host to
 * MyAccountContainerActivity, so the fragment must be attached to that activity. Each callback
 * override after onNextClick has an empty body.
 */
package app.obteza

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.binding.ItemSelectionBinding
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.di4.BaseFragment
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import app.garvoria.GarvoriaEntity
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import javax.inject.Inject
import preferences.PreferenceBody
import promo.ProductPromoResponse
import ui.DateUtils2

/**
 * Fragment that shows the chosen garvoria and lets the user pick how to continue the purchase flow.
 */
class GarvoriaAddressFragment(
    private var primaryFlag: Boolean? = null,
    private var secondaryFlag: Boolean? = null,
    private val detailsModel: GarvoriaEntity? = null
) : BaseFragment(), AddressView {

    /**
     * Stays null if the host activity does not implement AddressCallback, so every
     * listener?.resetGarvoriaDetails() call becomes a no-op in that case.
     */
    private var listener: AddressCallback? = null
    /**
     * Assigned in onViewCreated before showGarvoriaDetails runs, because that method reads the
     * yearly price from it.
     */
    private var garvoriaModel: SessionPrefs? = null

    /**
     * Set only in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemSelectionBinding

    /**
     * Must be injected before onViewCreated, where attachView is the first use; otherwise lateinit
     * access throws.
     */
    @Inject
    lateinit var presenter: GarvoriaPurchasePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null rather than throwing when the activity lacks the interface.
        listener = context as? AddressCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ItemSelectionBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }

    /**
     * Clearing the listener means resets requested after detach reach no activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this view with the presenter before any of the panel set-up below runs.
        presenter.attachView(this)

        // Retrieve session data for the garvoria being purchased
        garvoriaModel = SessionPrefs.getInstance(requireContext())
        // Nothing is drawn in the panel when the session has no stored name; the header text is
        // set only inside showGarvoriaDetails.
        garvoriaModel?.let { garvoria ->
            garvoria.getGarvoriaName()?.let { showGarvoriaDetails(it) }
        }

        if (garvoriaModel != null) {
            // The presenter receives the session object only when one was obtained.
            presenter.attachTokenManager(garvoriaModel!!)
        }

        // Header back navigation
        binding.includedBinding.backButton.setOnClickListener { goBack(it) }

        // Leave the garvoria panel
        binding.panelBinding.selectPanel.setOnClickListener { onContinueClick(it) }

        // Terms & Conditions entry
        binding.panelBinding.termsIcon.setOnClickListener { openTermsAndConditions(it) }

        // Select the primary option
        binding.secondRadio.setOnClickListener { selectPrimaryOption(it) }

        // Select the secondary option
        binding.firstRadio.setOnClickListener { selectSecondaryOption(it) }

        // Continue to the next step
        binding.titleText.setOnClickListener { onNextClick(it) }

        // Restore selection based on current flag
        if (MyAccountContainerActivity.isGarvoriaFlag() != false) {
            // Any flag value other than false selects the primary option, which is bound to
            // secondRadio; firstRadio is the secondary one.
            binding.secondRadio.isChecked = true
            binding.firstRadio.isChecked = false
            updateOptionStyles(true)
            binding.firstContainer.setBackgroundResource(R.drawable.unselectedBackground)
            binding.secondContainer.setBackgroundResource(
                if (binding.secondRadio.isChecked)
                    R.drawable.selectedBackground
                else
                    R.drawable.unselectedBackground
            )
        } else {
            // Mirror of the branch above for an explicit false flag: the secondary option on
            // firstRadio is shown as chosen.
            binding.firstRadio.isChecked = true
            binding.secondRadio.isChecked = false
            updateOptionStyles(false)
            binding.secondContainer.setBackgroundResource(R.drawable.unselectedBackground)
            binding.firstContainer.setBackgroundResource(
                if (binding.firstRadio.isChecked)
                    R.drawable.selectedBackground
                else
                    R.drawable.unselectedBackground
            )
        }
    }

    /** Handle header back navigation. */
    private fun goBack(view: View) {
        // Does nothing when the fragment has no activity.
        activity?.onBackPressed()
    }

    /** Notify activity of close interaction. */
    private fun notifyClose() {
        listener?.resetGarvoriaDetails()
    }

    /** Notifies the listener, then pops back to the garvoria choice screen or closes the activity. */
    private fun onContinueClick(view: View) {
        // The listener is told to reset before either navigation runs.
        listener?.resetGarvoriaDetails()
        // A null or true secondaryFlag closes the whole activity. Only an explicit false pops back
        // to the "MyGarvoriaChooseForFragment" entry, and flag 1
        // (FragmentManager.POP_BACK_STACK_INCLUSIVE) removes that entry too.
        if (secondaryFlag != false) {
            (activity as MyAccountContainerActivity).finish()
        } else {
            (activity as MyAccountContainerActivity).supportFragmentManager
                .popBackStack("MyGarvoriaChooseForFragment",
                    1)
        }
    }

    /** Open terms & conditions information. */
    private fun openTermsAndConditions(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(),
            "TermsAndConditionsPurchaseGarvoria"
        )
    }

    /** User selected primary option. */
    private fun selectPrimaryOption(view: View) {
        // The flag is written before the checked test, so onNextClick follows this choice even if
        // the branch below is skipped.
        MyAccountContainerActivity.setGarvoriaFlag(true)
        // A click has already checked secondRadio when this runs. Example: the flag is false and
        // firstRadio is checked; tapping secondRadio sets the flag to true, clears firstRadio and
        // applies the primary tints and backgrounds.
        if (binding.secondRadio.isChecked) {
            binding.firstRadio.isChecked = false
            updateOptionStyles(true)
            binding.firstContainer.setBackgroundResource(R.drawable.unselectedBackground)
            binding.secondContainer.setBackgroundResource(
                if (binding.secondRadio.isChecked)
                    R.drawable.selectedBackground
                else
                    R.drawable.unselectedBackground
            )
        }
    }

    /** User selected secondary option. */
    private fun selectSecondaryOption(view: View) {
        // Same pattern as selectPrimaryOption, but for firstRadio and a false flag.
        MyAccountContainerActivity.setGarvoriaFlag(false)
        if (binding.firstRadio.isChecked) {
            binding.secondRadio.isChecked = false
            updateOptionStyles(false)
            binding.secondContainer.setBackgroundResource(R.drawable.unselectedBackground)
            binding.firstContainer.setBackgroundResource(
                if (binding.firstRadio.isChecked)
                    R.drawable.selectedBackground
                else
                    R.drawable.unselectedBackground
            )
        }
    }

    /** Continue to user details or address entry, depending on the selected option. */
    private fun onNextClick(view: View) {
        // True sends the user to AddGarvoriaDetailsFragment under the tag "UserDetailsFragment";
        // the same primaryFlag, secondaryFlag and detailsModel travel on.
        if (MyAccountContainerActivity.isGarvoriaFlag()) {
            (activity as MyAccountContainerActivity).replaceFragment(
                AddGarvoriaDetailsFragment(
                    primaryFlag,
                    null, true, null,
                    secondaryFlag,
                    detailsModel
                ),
                "UserDetailsFragment"
            )
        } else {
            // The listener reset happens only on the address path, and before the replacement
            // fragment is shown.
            notifyClose()
            (activity as MyAccountContainerActivity).replaceFragment(
                AddressEntryFragment(
                    null,
                    secondaryFlag,
                    null,
                    null,
                    false,
                    detailsModel
                ),
                "AddressFragment"
            )
        }
    }

    /**
     * Countries passed here are dropped; the screen never shows them.
     */
    override fun showCountries(response: GetCountriesListData) {
        // Not used in this fragment
    }

    /**
     * Errors delivered to this view are not displayed.
     */
    override fun showError(error: Throwable) {
        // Not used in this fragment
    }

    override fun showPromo(response: ProductPromoResponse) {
        // Not used in this fragment
    }

    /**
     * The order, payment and product results are ignored, so they leave the screen unchanged.
     */
    override fun onOrderCreated(response: OrderCreateResponse?) {}

    override fun onPaymentResult(response: FirstResultResponse?, error: Throwable?) {}

    override fun onProductsResult(response: RefreshPurchaseTokenResponse?, error: Throwable?) {}

    /**
     * No progress indicator appears on this screen, because both loading hooks do nothing.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Shows the garvoria header and, for the supported garvoria, its label,
     * terms icon, duration and price.
     */
    private fun showGarvoriaDetails(garvoriaName: String) {
        // The header title is set for every name, including names that fail the match below.
        binding.includedBinding.headerText.text = getString(StringResourceIds.headerTitle)
        // The cast assumes the icon's parent supplies margin layout params.
        val iconParams = binding.panelBinding.icon.layoutParams as ViewGroup.MarginLayoutParams
        binding.panelBinding.icon.setImageResource(R.drawable.garvoriaIcon)
        // The end margin is cleared so the garvoria icon sits flush against the label.
        iconParams.marginEnd = 0
        // Reassigning layoutParams makes the view request a new layout with the changed margin.
        binding.panelBinding.icon.layoutParams = iconParams

        // Only a name equal to the garvoriaName string fills the label, terms icon, year and
        // price; any other name leaves those views with their layout defaults.
        if (garvoriaName == getString(StringResourceIds.garvoriaName)) {
            binding.panelBinding.label.text = getString(StringResourceIds.garvoriaName)
            binding.panelBinding.termsIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.termsIconDrawable)
            )
            // A null session or price reaches the parser as the string "null", because Kotlin's
            // toString on a null receiver returns that text.
            val durationPairFlow =
                DateUtils2.parseYearPrice(garvoriaModel?.garvoriaPriceYear.toString())
            // If the parser returns null, the year and price views keep whatever text they already
            // had.
            durationPairFlow?.let { prices ->
                val year = prices.first
                val price = prices.second
                // Example: a pair of 1 and 49.99 yields "1 year, " and "£49.99".
                binding.panelBinding.yearText.text = "$year year, "
                binding.panelBinding.priceText.text = "£$price"
            }
        }
    }

    /**
     * Updates visual selection states based on which option is currently active.
     *
     * @param isPrimaryActive True if the primary option is selected, false otherwise.
     */
    private fun updateOptionStyles(isPrimaryActive: Boolean) {
        // The selected container's background depends on the radio's checked state, so callers
        // must set isChecked before calling this; otherwise both containers show
        // unselectedBackground.
        if (isPrimaryActive) {
            binding.firstContainer.setBackgroundResource(R.drawable.unselectedBackground)
            binding.secondContainer.setBackgroundResource(
                if (binding.secondRadio.isChecked)
                    R.drawable.selectedBackground
                else
                    R.drawable.unselectedBackground
            )
            binding.secondRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.selectedTint)
            )
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.unselectedTint)
            )
        } else {
            binding.secondContainer.setBackgroundResource(R.drawable.unselectedBackground)
            binding.firstContainer.setBackgroundResource(
                if (binding.firstRadio.isChecked)
                    R.drawable.selectedBackground
                else
                    R.drawable.unselectedBackground
            )
            // Mirror of the primary branch: firstRadio gets the selected tint and secondRadio the
            // unselected one.
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.selectedTint)
            )
            binding.secondRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.unselectedTint)
            )
        }
    }

    /**
     * The registration result and the OAuth token passed here are both discarded.
     */
    override fun onDeviceRegistered(
        response: OrderDeviceRegisterResponse?,
        error: Throwable?,
        oAuthToken: String
    ) {
        // Not used in this fragment
    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, error: Throwable?) {
        // Not used in this fragment
    }

    override fun onAddressValidated(response: AddressValidateResponse) {
        // Not used in this fragment
    }

    override fun onOrderRenewed(response: OrderRenewResponse?, error: Throwable?) {
        // Not used in this fragment
    }

    override fun onOrderConfirmed(response: OrderConfirmResponse?, error: Throwable?) {
        // Not used in this fragment
    }

    /**
     * The device link result and its primaryPurchase argument have no effect on this screen.
     */
    override fun showDeviceLinkResult(response: PreferenceBody?, error: Throwable?, primaryPurchase: Boolean) {
        // Not used in this fragment
    }

    /**
     * The garvoria types result is ignored, whether it holds a response or an error.
     */
    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, error: Throwable?) {
        // Not used in this fragment
    }
}
