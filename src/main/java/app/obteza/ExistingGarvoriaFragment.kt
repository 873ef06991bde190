/*
 * Collects an existing garvoria number and a date for a renewal, shows the chosen garvoria's name,
 * duration and price, and passes the entered details on to the next step of the purchase flow.
 * onViewCreated creates the session store, attaches it and this view to the presenter, and fetches
 * products; the refresh token from that response is stored and later used for the order search.
 * onResume fills the summary from the stored name and price, and when renewing it first
 * recalculates the price from renewalData. Continue validates both fields, writes them into the
 * activity's garvoria details through the AddressCallback host, starts an order search and opens
 * the details fragment. onDestroy blanks those renewal fields again.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.api.model.OrderConfirmResponse
import app.api.model.RefreshPurchaseTokenResponse
import app.binding.ProfileFormBinding
import app.booking.AddressValidateResponse
import app.booking.FirstResultResponse
import app.booking.GetCountriesListData
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewResponse
import app.booking.OrderSearchRequest
import app.booking.OrdersSearchResponse
import app.booking.GarvoriaTypesResponse
import app.di4.BaseFragment
import preferences.PreferenceBody
import promo.ProductPromoResponse
import app.garvoria.GarvoriaEntity
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import app.util3.AppHelper
import app.util3.NetworkChecker
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import java.time.LocalDate
import ui.DateUtils2
import ui.EditTextHelper
import ui.ViewUtils

class ExistingGarvoriaFragment(
    private val isRenewal: Boolean? = null,
    private var returnToFragment: Boolean? = null,
    private val renewalData: GarvoriaEntity? = null
) :BaseFragment(), AddressView {
    /**
     * Set in onAttach only when the host activity implements AddressCallback. While it is null,
     * every updateGarvoriaDetails call is skipped without error.
     */
    private var listener: AddressCallback? = null
    private lateinit var binding: ProfileFormBinding

    override fun showError(getCountriesListData: Throwable) {
    }

    override fun showPromo(getProductPromoResponse: ProductPromoResponse) {
    }

    override fun onDeviceRegistered(
        response: OrderDeviceRegisterResponse?,
        throwable: Throwable?,
        oAuthToken: String
    ) {
    }

    override fun onPaymentResult(response: FirstResultResponse?, throwable: Throwable?) {
    }

    override fun onOrderCreated(response: OrderCreateResponse?) {
    }

    override fun onOrderConfirmed(response: OrderConfirmResponse?, throwable: Throwable?) {
    }

    override fun showDeviceLinkResult(
        response: PreferenceBody?,
        throwable: Throwable?,
        isSessionExpired: Boolean
    ) {
    }

    override fun onGarvoriaTypesResult(response: GarvoriaTypesResponse?, throwable: Throwable?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Must be assigned before onViewCreated runs, because the first lateinit access there throws
     * if it is still unset.
     */
    lateinit var presenter: GarvoriaPurchasePresenter
    /**
     * Created in onViewCreated, which runs before onResume and the click handlers that read it.
     */
    lateinit var tokenManager: SessionPrefs
    override fun onProductsResult(response: RefreshPurchaseTokenResponse?, throwable: Throwable?) {
        // A null response or null data leaves the stored token unchanged. searchGarvoria later
        // sends this value, or an empty string if none was ever stored.
        response?.data?.let {
            tokenManager.accessTokenPurchaseGarvoria = it.refreshToken.toString()
        }
    }

    override fun showCountries(getCountriesListData: GetCountriesListData) {
    }

    override fun onOrdersSearched(response: OrdersSearchResponse?, throwable: Throwable?) {
        // The order is matched on the exact garvoria number text typed in. Only the first match is
        // used, and no match gives an empty order id.
        val orderId = response?.data?.orders
            ?.firstOrNull {
                it?.garvoria?.garvoriaNumber == binding.etGarvoriaNumber.text.toString()
            }?.orderId ?: ""

        // The order id is shared through the activity's static screenTitle, so the empty value is
        // written there too before this check.
        MyAccountContainerActivity.screenTitle = orderId
        // The alert is shown even when the response is null or carries a throwable, because both
        // lead to an empty order id. Its dismiss callback does nothing, so the user stays on the
        // next screen.
        if (MyAccountContainerActivity.screenTitle.isNullOrEmpty()) {
            AppHelper.showAlertDialog(
                requireContext(),
                "Error!",
                "Order ID is incorrect, so we cannot proceed with the selected garvoria renewal."
            ) {
            }
        }

    }

    override fun onOrderRenewed(response: OrderRenewResponse?, throwable: Throwable?) {
    }

    override fun onAddressValidated(addressValidateResponse: AddressValidateResponse) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without AddressCallback yields null instead of a
        // ClassCastException.
        listener = context as? AddressCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ProfileFormBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    private fun clearOrderData() {
        // A host that is not MyAccountContainerActivity, or has no details, makes this a no-op.
        val garvoriaDetails = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        garvoriaDetails?.let {
            val updatedDetails = it.copy(renewalDate = "", renewalGarvoriaNumber = "")
            listener?.updateGarvoriaDetails(updatedDetails)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy runs before onDetach, so the listener is still set when the renewal fields are
        // blanked here.
        clearOrderData()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        // Paired with attachView in onViewCreated. After returning from the background only
        // onResume runs, not onViewCreated.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val name = tokenManager.garvoriaName
        // A null isRenewal is treated the same as false.
        if (isRenewal == true) {
            bindGarvoriaDetails(name, isRenewal = true)
        } else {
            bindGarvoriaDetails(name, isRenewal = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tokenManager = SessionPrefs(requireContext())
        // The token manager is attached before the view, and both must be attached before
        // fetchProducts so its result can reach onProductsResult.
        presenter.attachTokenManager(tokenManager)
        presenter.attachView(this)

        if (NetworkChecker.hasInternetConnection(requireContext())) {
            presenter.fetchProducts()
        }
        // sectionTitle acts as the Continue control and starts dimmed and disabled until the
        // inputs allow it.
        binding.sectionTitle.alpha = 0.5f
        binding.sectionTitle.isEnabled = false

        // Runs before the text watchers below are added, so its setText calls do not trigger them.
        // Continue can only be enabled here through the renewal id and type check.
        prefillExistingCard()

        binding.headerInclude.backButton.setOnClickListener { onBackClicked(it) }
        binding.summaryInclude.garvoriaImage.setOnClickListener { onTermsClicked(it) }
        binding.summaryInclude.noCardButton.setOnClickListener { onNoCardClicked(it) }
        // nameInput holds the date chosen from the picker, which the Continue check below treats
        // as the second required field.
        binding.nameInput.setOnClickListener { onHelpClicked(it) }
        // Garvoria numbers are limited to 50 characters; extra input is trimmed and flagged
        EditTextHelper.addTextWatcher(binding.etGarvoriaNumber) {
            it?.let { editable ->
                if (editable.isNotEmpty()) {
                    val disabledEditText = binding.etGarvoriaNumber.text
                    if (editable.length > 50) {
                        // Removes the final character of the text, so an entry of 51 characters is
                        // cut back to 50 and the length error is shown.
                        disabledEditText.delete(disabledEditText.length - 1, disabledEditText.length)
                        binding.thirdValue.visibility = View.VISIBLE
                        binding.etGarvoriaNumber.setBackgroundResource(R.drawable.errorBackground)
                        binding.thirdValue.text = getString(StringResourceIds.garvoriaNumberLengthError)
                    } else {
                        binding.thirdValue.visibility = View.GONE
                        binding.etGarvoriaNumber.setBackgroundResource(R.drawable.defaultBackground)
                    }
                }
            }
        }
        binding.sectionTitle.setOnClickListener { onContinueClicked(it) }
        // Continue is enabled only while both the garvoria number and the date field are filled.
        // Each field's watcher re-checks both fields.
        val fields = listOf(binding.etGarvoriaNumber, binding.nameInput)
        fields.forEach { field ->
            EditTextHelper.addTextWatcher(field) {
                // Both fields must be non-empty. For example, clearing the date after Continue was
                // enabled dims and disables it again.
                if (ViewUtils.allFilled(*fields.toTypedArray())) {
                    binding.sectionTitle.alpha = 1.0f
                    binding.sectionTitle.isEnabled = true
                } else {
                    binding.sectionTitle.alpha = 0.5f
                    binding.sectionTitle.isEnabled = false
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onTermsClicked(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(),
            "TermsAndConditionsPurchaseGarvoria"
        )
    }

    private fun searchGarvoria(cardNumber: String?) {
        val userData = tokenManager.userData
        // Without stored user data, the cardholder is searched with empty first and last names.
        val firstName = userData?.firstName ?: ""
        val surName = userData?.lastName ?: ""
        // Only the first page of up to 50 orders is requested. onOrdersSearched then picks from
        // that page by exact number.
        presenter.submitOrder(OrderSearchRequest(
            cardholder = OrderSearchRequest.SearchCardholder(firstName, surName),
            userAuthEmail = tokenManager.userAuthEmail,
            firstname = "",
            pageSize = 50,
            currentPage = 1,
            garvoriaNumber = cardNumber
        ), tokenManager.accessTokenPurchaseGarvoria ?: "")
    }

    private fun onNoCardClicked(view: View) {
        // A null or true returnToFragment finishes the activity. false pops back to and including
        // the "MyGarvoriaChooseForFragment" entry.
        if (returnToFragment == null) {
            (activity as MyAccountContainerActivity).finish()
        } else if (returnToFragment == true) {
            (activity as MyAccountContainerActivity).finish()
        } else if (returnToFragment == false) {
            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
                "MyGarvoriaChooseForFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    private fun onHelpClicked(view: View) {
        // The picked date string is written into nameInput, which fires the Continue watcher.
        DateUtils2.showDatePicker(requireContext()) { selectedDate ->
            binding.nameInput.setText(selectedDate)
        }
    }

    private fun onContinueClicked(view: View) {
        if (validateInputs()) {
            // The details are saved before the next fragment is created, so that fragment can read
            // the updated values from the activity.
            saveDataToModel()
            MyAccountContainerActivity.busy = true
            // The search result arrives through onGarvoriaSearchResponse. The next fragment is
            // opened here without waiting for it.
            searchGarvoria(binding.etGarvoriaNumber.text.toString())
            (activity as MyAccountContainerActivity).replaceFragment(
                AddGarvoriaDetailsFragment(
                    firstRun = false,
                    isExistingUser = true,
                    flowCheckRem = returnToFragment,
                    flowState = renewalData
                ),
                "UserDetailsFragment"
            )
        }
    }

    private fun prefillExistingCard() {
        binding.etGarvoriaNumber.setText(renewalData?.garvoriaNumber)
        binding.nameInput.setText(DateUtils2.reformatDate(renewalData?.endDate ?: ""))
        // Continue is enabled only when the renewal data has both a garvoria id and a garvoria
        // type.
        if (!renewalData?.garvoRiaId.isNullOrEmpty() && !renewalData?.garvoriaType.isNullOrEmpty()) {
            binding.sectionTitle.alpha = 1.0f
            binding.sectionTitle.isEnabled = true
        }
    }

    private fun validateInputs(): Boolean {
        // Only the garvoria number and the date field are checked; the date is read into postcode.
        val garvoria = binding.etGarvoriaNumber.text
        val postcode = binding.nameInput.text

        // An empty number also passes the length check below, because the length of an empty text
        // is 0. It shows the error row and returns false.
        if (garvoria.isNullOrEmpty()) {
            if (binding.etGarvoriaNumber.text.toString().length < 23) {
                binding.thirdValue.visibility = View.VISIBLE
                binding.etGarvoriaNumber.setBackgroundResource(R.drawable.errorBackground)
                return false
            }
        }
        binding.thirdValue.visibility = View.GONE
        binding.etGarvoriaNumber.setBackgroundResource(R.drawable.defaultBackground)
        // A missing date shows secondValue and marks nameInput with the error background. A later
        // successful check resets only the background.
        if (postcode.isNullOrEmpty()) {
            binding.secondValue.visibility = View.VISIBLE
            binding.nameInput.setBackgroundResource(R.drawable.errorBackground)
            return false
        }
        binding.nameInput.setBackgroundResource(R.drawable.defaultBackground)
        return true
    }
    /**
     * Stays 0 unless bindGarvoriaDetails parses a stored price. For example, a parsed year of 3
     * sets it to 36.
     */
    private var durationMonths: Int? = 0
    private fun saveDataToModel() {
        val garvoria = binding.etGarvoriaNumber.text.toString()
        // The date text is stored in renewalDate and the garvoria number in
        // renewalGarvoriaNumber.
        val dob = binding.nameInput.text.toString()
        val garvoriaDetails = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        // No update is sent if the host has no garvoria details.
        garvoriaDetails?.let {
            val updatedDetails = it.copy(
                renewalDate = dob,
                renewalGarvoriaNumber = garvoria,
                durationMonth = durationMonths
            )
            listener?.updateGarvoriaDetails(updatedDetails)
        }
    }

    private fun bindGarvoriaDetails(name: String?, isRenewal: Boolean) {
        // The renewal price is written to tokenManager before garvoriaPriceYear is read below, so
        // the renewal's own duration and price win over any earlier stored value.
        if (isRenewal && renewalData != null) {
            val renewalData = renewalData
            // A missing or empty durationAndPrice, or a missing date, skips the price update.
            val startDate = renewalData?.startDate
            val endDate = renewalData?.endDate
            // startDate and endDate are converted to text and parsed as ISO dates in
            // updatePriceForYears.
            if ((renewalData?.durationAndPrice?.size ?: 0) > 0 && startDate != null && endDate != null) {
                updatePriceForYears(
                    startDate.toString(),
                    endDate.toString()
                )
            }
        }

        val priceYear = tokenManager.garvoriaPriceYear.toString()
        // If the stored text cannot be parsed, the duration and price texts keep their layout
        // values and durationMonths keeps its previous value.
        DateUtils2.parseYearPrice(priceYear)?.let { (year, price) ->
            binding.summaryInclude.durationText.text = "$year year, "
            binding.summaryInclude.priceText.text = "£$price"
            durationMonths = year * 12
        }
        binding.headerInclude.headerTitle.text = "Enter Your Details"
        binding.firstLabel.text = "Existing $name details"
        binding.firstValue.text =
            "If you have a $name and is due to expire in the next 30 days, please enter the existing card details below."
        binding.summaryInclude.garvoriaNameText.text = name
        // Names not listed here leave the image as the layout provides it.
        when (name) {
            "16-17 Saver" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.garvoria1617Saver)
            }

            "16-25 Garvoria" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.garvoria1625)
            }

            "26-30 Garvoria" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.obteza630)
            }

            // This branch sets both the name text and the default image.
            "Devon & Cornwall Garvoria" -> {
                binding.summaryInclude.garvoriaNameText.text = name
                binding.summaryInclude.garvoriaImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.defaultGarvoriaImage
                    )
                )
            }

            "Two Together Garvoria" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.twoTogetherGarvoria)
            }

            "Family & Friends Garvoria" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.familyFriendsGarvoria)
            }

            "Network Garvoria" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.networkGarvoria)
            }

            "Senior Garvoria" -> {
                binding.summaryInclude.garvoriaImage.setImageResource(R.drawable.seniorGarvoria)
            }
        }
    }

    private fun updatePriceForYears(startDate: String, endDate: String) {
        // LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException for any
        // other format, which would crash onResume.
        val start = LocalDate.parse(startDate)
        val end = LocalDate.parse(endDate)
        // Only calendar years are compared. A span from December of one year to January of the
        // next counts as 1, and a span of almost two full years inside the same pair of years also
        // counts as 1.
        val yearDifference = end.year - start.year
        println("Year difference: $yearDifference")
        // The difference is stored for every span, including spans that do not change the price.
        tokenManager.setStartEndDateDiff(yearDifference.toString())
        when (yearDifference) {
            // Price is divided by 100 and truncated to whole pounds (e.g. 3050 becomes 30). Entry
            // 0 is used for a 1-year span and entry 1 for a 3-year span. Any other span leaves
            // garvoriaPriceYear as it was.
            1 -> tokenManager.garvoriaPriceYear = "Buy $yearDifference Year £" + (renewalData?.durationAndPrice?.get(0)?.price?.toInt()?.div(100))
            3 -> tokenManager.garvoriaPriceYear = "Buy $yearDifference Year £" + (renewalData?.durationAndPrice?.get(1)?.price?.toInt()?.div(100))
        }
    }
}
