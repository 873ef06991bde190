/*
 * Shows one reward, taken from the fragment arguments, as a voucher screen: offer text, expiry
 * wording, an icon and colour chosen by reward type, and CODE_128 barcode images drawn from one or
 * two codes. newInstance has to create it, since itemResponse is read from the arguments on every
 * access. In onViewCreated it gives the session preferences to the injected presenter, attaches
 * itself as the presenter's view, fills the labels and reads cached rows from the local database
 * on a background coroutine. Presenter callbacks for loading, refresh and retry are forwarded to a
 * host that implements VisibilityListener.
 */
package rewards

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.api.model.AccountSummaryResponse
import app.api.model.GwrRegistrationResponse
import app.di4.BaseFragment
import com.firstgreatwestern.R
import marketing.MarketingCloudSdk2
import account.AccountService
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentScanQrBinding
import com.selridex.myaccount.roomdb.BraroZaDataBase
import app.garvoria.GarvoriaEntity
import rewards.RewardType
import app.util2.viewBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the AccountView for the injected RewardsPresenter; attachView in onViewCreated registers
 * it.
 */
class ScanQrFragment : BaseFragment(), AccountView {

    @Inject
    lateinit var navigator: MarketingCloudSdk2

    @Inject
    lateinit var tracker: AccountService
    private val binding by viewBinding(FragmentScanQrBinding::bind)

    @Inject
    lateinit var presenter: RewardsPresenter
    /**
     * Read from the arguments on each access, so a fragment built without newInstance throws from
     * requireArguments, and a stored value of another type fails the cast.
     */
    val itemResponse get() = requireArguments().get("itemResponse") as RewardsItemResponse
    lateinit var brarozaDatabase: BraroZaDataBase
    private var listener: VisibilityListener? = null

    /**
     * Starts empty and is replaced by the list read from the database in onViewCreated's
     * background coroutine.
     */
    var braroza = ArrayList<GarvoriaEntity>()




    companion object {
        // Builds the fragment with its reward item, kept in its arguments, which the system gives
        // back when it recreates the screen.
        fun newInstance( item: RewardsItemResponse): ScanQrFragment {
            return ScanQrFragment().apply {
                arguments = bundleOf("itemResponse" to item)
            }
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is kept as the listener only if it implements VisibilityListener;
        // otherwise listener stays null and the loading, refresh and retry callbacks reach nobody.
        listener = context as? VisibilityListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root view is returned; the binding property is built from the created view with
        // FragmentScanQrBinding::bind rather than by inflating again.
        return FragmentScanQrBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()
        // Check if the add card flag is set
          SessionPrefs(requireContext()).isAddCardBool() == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize session preferences
        val sessionPrefs = SessionPrefs(requireContext())
        // The presenter receives the session preferences before attachView hands it this fragment
        // as its view.
        presenter.initTokenManager(sessionPrefs)

        // Initialize the Room database
        brarozaDatabase = BraroZaDataBase.getDatabase(requireActivity())

        // Attach the view to the presenter
        presenter.attachView(this)

        binding.labelFour.text = itemResponse.offerCodeType

        // Every "Expiry date:" in the text becomes "Expires", and the space after the colon stays,
        // so "Expiry date: soon" reads "Expires soon"; text without that phrase is shown
        // unchanged.
        if(itemResponse.dateText.contains("Expiry date:")) {
            binding.labelTen.text=itemResponse.dateText.replace("Expiry date:","Expires")
        }
        else{
            binding.labelTen.text=itemResponse.dateText
        }
        binding.labelSeven.text=itemResponse.barCode
        binding.labelFive.text=itemResponse.offerCodeType
        binding.labelOne.text=itemResponse.description

        // Uses the same lowercased matching as the list adapter. Each type sets its detail icon
        // and description; only a free drink gets its own background colour, while the other five
        // types use the default colour. Text that matches no type leaves the icon, label and
        // background as the layout defines them.
        when (itemResponse?.rewardIconText.toString().lowercase(Locale.getDefault())) {

            RewardType.FreeDrink.typename -> {
               binding.iconTwo.setImageResource(RewardType.FreeDrink.welcomeRewards)
               binding.labelTwo.text=RewardType.FreeDrink.descriptionDetails
                binding.leftLayout.setBackgroundColor(resources.getColor(R.color.freeDrinkColour))
            }
            RewardType.DiscountOnTrip.typename -> {
                binding.iconTwo.setImageResource(RewardType.DiscountOnTrip.welcomeRewards)
                binding.labelTwo.text=RewardType.DiscountOnTrip.descriptionDetails
                binding.leftLayout.setBackgroundColor(resources.getColor(R.color.defaultColour))

            }
            RewardType.FreeTicket.typename -> {
                binding.iconTwo.setImageResource(RewardType.FreeTicket.welcomeRewards)
                binding.labelTwo.text=RewardType.FreeTicket.descriptionDetails
                binding.leftLayout.setBackgroundColor(resources.getColor(R.color.defaultColour))
            }
            RewardType.DiscountOnFoodAndDrink.typename -> {
                binding.iconTwo.setImageResource(RewardType.DiscountOnFoodAndDrink.welcomeRewards)
                binding.labelTwo.text=RewardType.DiscountOnFoodAndDrink.descriptionDetails
                binding.leftLayout.setBackgroundColor(resources.getColor(R.color.defaultColour))
            }
            RewardType.LoungeAccess.typename -> {
                binding.iconTwo.setImageResource(RewardType.LoungeAccess.welcomeRewards)
                binding.labelTwo.text= RewardType.LoungeAccess.descriptionDetails
                binding.leftLayout.setBackgroundColor(resources.getColor(R.color.defaultColour))
            }
            RewardType.PullManDining.typename -> {
                binding.iconTwo.setImageResource(RewardType.PullManDining.welcomeRewards)
                binding.labelTwo.text=RewardType.PullManDining.descriptionDetails
                binding.leftLayout.setBackgroundColor(resources.getColor(R.color.defaultColour))
            }
        }
        // The close icon routes through onCloseClicked, which asks the presenter to hide loading.
        binding.iconOne.setOnClickListener {
          onCloseClicked(it)
        }



        // If the fragment is visible, resumed, and ready for back navigation
        if (isVisible && !isHidden && isResumed) {
            // Set focusable to true for back navigation
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()

            // Handle the back key
            this.view?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key is consumed here and sent to the presenter's hideLoading
                    // instead of reaching the activity; other keys return false and pass on.
                    presenter.hideLoading()
                    true  // Return true to indicate the event has been consumed
                } else {
                    false
                }
            }
        }
        // The cached rows are read on the IO dispatcher so the query stays off the main thread,
        // and launching in viewLifecycleOwner's scope cancels the work when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            braroza = brarozaDatabase.getGarvoRiaDao().cachedBraroza as ArrayList<GarvoriaEntity>
            braroza.forEach {
                isWithinRange(it.endDate)
            }
        }


        // Each barcode is drawn only for a non-empty code, and a null result from generateBarcode
        // leaves the image view unchanged.
        if(itemResponse.barCode.isNullOrEmpty().not() ){
            generateBarcode(itemResponse.barCode?:"")?.let {
                binding.iconFour.setImageBitmap(it)
            }
        }

        // A second code also reveals labelThree and the right-hand layout; without one they keep
        // the visibility the layout gives them.
        if(itemResponse.otherBarCode.isNullOrEmpty().not() ){
            binding.labelThree.visibility = View.VISIBLE

            binding.rightLayout.visibility = View.VISIBLE
            generateBarcode(itemResponse.otherBarCode?:"")?.let {
                binding.iconFive.setImageBitmap(it)
            }
        }


    }

    /**
     * Close and the back key share this effect: both call the presenter's hideLoading.
     */
    private fun onCloseClicked(view: View) {
        presenter.hideLoading()

    }


    override fun showRewardListError(rewardList: RewardListResponse, error: Throwable) {

    }

    override fun showTransactionListError(transactions: TransactionResponse, error: Throwable) {

    }

    override fun showAccountSummaryError(accountSummary: AccountSummaryResponse, error: Throwable) {

    }

    override fun showPdfError(pdfResponse: PdfResponse, error: Throwable) {

    }

    override fun showGwrRegisterError(response: GwrRegistrationResponse, error: Throwable) {

    }


    override fun showLoading() {
    }

    /**
     * hideLoading, setRefreshing and showRetry all drive the host's listener: hiding sends false,
     * retry sends true, and refreshing passes its flag straight through.
     */
    override fun hideLoading() {
        listener?.onVisibilityChanged(false)
    }

    override fun showContent() {
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Inform the listener about the change
        listener?.onVisibilityChanged(isRefreshing)
    }
    override fun showEmpty() {
    }

    override fun showRetry() {
        listener?.onVisibilityChanged(true)
    }

    /**
     * The host context implements this to receive the visibility flag from hideLoading,
     * setRefreshing and showRetry; onAttach is the only place it is picked up.
     */
    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    /**
     * Encodes data as CODE_128 into an 850 by 300 pixel bit matrix and turns it into a Bitmap. Any
     * failure, such as content the format cannot encode, is printed and returns null, so callers
     * skip the image.
     */
    fun generateBarcode(data: String): Bitmap? {
        return try {
            // Generate BitMatrix
            val bitMatrix = MultiFormatWriter().encode(
                data,
                BarcodeFormat.CODE_128,
                850,
                300
            )
            // Create a Bitmap from BitMatrix
            BarcodeEncoder().createBitmap(bitMatrix)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Parses a yyyy-MM-dd string and tests it against a window from one month before today to one
     * month after, with both ends included: isAfter(minDate minus one day) admits minDate itself,
     * and isBefore(maxDate plus one day) admits maxDate. A date one day past maxDate fails.
     * minusMonths and plusMonths clamp to the last day of the month, so from a 31st a bound can
     * land on the 30th. Text in any other format makes LocalDate.parse throw
     * DateTimeParseException.
     */
    fun isWithinRange(date: String): Boolean {
        val inputDate = LocalDate.parse(
            date,
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
        val currentDate = LocalDate.now()
        val minDate = currentDate.minusMonths(1)
        val maxDate = currentDate.plusMonths(1)

        return inputDate.isAfter(minDate.minusDays(1)) && inputDate.isBefore(maxDate.plusDays(1))
    }



}
