/*
 * Shows the details of one reward item and lets the user copy its promo code. The item travels in
 * the fragment's arguments from create, and the itemResponse getter reads it back. onViewCreated
 * first gives the presenter session prefs and attaches this view. It then fills the text fields
 * and picks a badge and label by matching the reward icon text against RewardType entries. The
 * copy button puts the code on the clipboard and restyles itself. The close icon and the back key
 * both call presenter.hideLoading, and setRefreshing passes through to the host activity when it
 * implements Callback.
 */
package rewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import account.AccountService
import app.api.model.AccountSummaryResponse
import app.api.model.GwrRegistrationResponse
import app.di4.BaseFragment
import com.firstgreatwestern.R
import com.firstgreatwestern.R.string as StringResourceIds
import app.util2.viewBinding
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentSingleRewardsBinding
import com.selridex.myaccount.roomdb.BraroZaDataBase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleRewardsFragment  : BaseFragment(), AccountView {

    /**
     * Builds the fragment around one reward item, kept in its arguments, which the system gives
     * back when it recreates the screen.
     */
    companion object Factory{
        /**
         * The item is stored under the key "itemResponse", the same key the itemResponse getter
         * reads. bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
         */
        fun create(item: RewardsItemResponse): SingleRewardsFragment =
            SingleRewardsFragment().apply {
                arguments = bundleOf("itemResponse" to item)
            }
    }


    private val binding by viewBinding(FragmentSingleRewardsBinding::bind)
    /**
     * Set in onAttach and left null when the activity does not implement Callback, in which case
     * setRefreshing does nothing.
     */
    private var callback: Callback? = null
    lateinit var braroZaDataBase: BraroZaDataBase
    @Inject lateinit var analyticsHelper : AccountService
    @Inject lateinit var presenter : RewardsPresenter
    /**
     * Read from the arguments that create sets; onViewCreated reads it at once.
     */
    val itemResponse get() = requireArguments().get("itemResponse") as RewardsItemResponse

    interface Callback {
        fun setRefreshing(refreshing: Boolean)
    }

    /**
     * The clip is labelled "code" and replaces whatever is currently on the primary clipboard.
     */
    private fun copyToClipboard(code: String) {
        val clip = requireContext().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val contentUri = ClipData.newPlainText("code", code)
        clip.setPrimaryClip(contentUri)
    }

    private fun onCloseClicked(ll: View) {
        presenter.hideLoading()
    }

    /**
     * This copies the text shown in dateText, which onViewCreated fills with promoCode, not a
     * date. The button then switches to the copied text, background and colour, and it keeps that
     * style for the life of this view.
     */
    private fun onCopyClicked(ll: View) {
        copyToClipboard(binding.dateText.text.toString())
        binding.actionButton.text = getString(StringResourceIds.common_copied)
        binding.actionButton.setBackgroundResource(R.drawable.COPIED_BACKGROUND)
        binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.COPIED_TEXT))

    }

    override fun setRefreshing(refreshing: Boolean) {
        callback?.run {
            setRefreshing(refreshing)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host activity does not implement
        // Callback.
        callback = this.activity as? Callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentSingleRewardsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets its prefs and this view before any field is filled, so anything it
        // calls back on already has a target.
        val myAccountPrefs = SessionPrefs(requireContext())
        presenter.initTokenManager(myAccountPrefs)
        braroZaDataBase = BraroZaDataBase.getDatabase(requireActivity())
        presenter.attachView(this)

        binding.fromText.text = itemResponse.offerCodeType
        // replace swaps every occurrence, so "Expiry date: X" becomes "Expires X" with the
        // original space kept. Text without that phrase is shown unchanged.
        if (itemResponse.dateText.contains("Expiry date:")) {
            val newStr = itemResponse.dateText.replace("Expiry date:", "Expires")
            binding.priceText.text = newStr
        }
        else
            binding.priceText.text = itemResponse.dateText

        binding.toText.text  = itemResponse.offerCodeType
        (binding.dateText).text = itemResponse.promoCode

        // Both a null and an empty pin hide the details row, so the pin label never shows blank.
        if(itemResponse.offerCodePin.isNullOrEmpty())
            binding.details.visibility = View.GONE
        else
        {
            binding.details.visibility = View.VISIBLE
            binding.statusText.text = itemResponse.offerCodePin ?: ""
        }
        // If rewardIconText is null, toString yields the text "null". Because matching uses
        // lowercased text, a typename with capital letters can never match. When no branch
        // matches, the badge and label keep whatever the layout gave them.
        val titleText = itemResponse?.rewardIconText.toString().lowercase()
        when (titleText) {
            RewardType.FreeDrink.typename -> {
                binding.badge.setImageResource(RewardType.FreeDrink.welcomeRewards)
                binding.label.text = RewardType.FreeDrink.descriptionDetails
            }
            RewardType.DiscountOnTrip.typename -> {
                binding.badge.setImageResource(RewardType.DiscountOnTrip.welcomeRewards)
                binding.label.text = RewardType.DiscountOnTrip.descriptionDetails

            }
            RewardType.FreeTicket.typename -> {
                binding.badge.setImageResource(RewardType.FreeTicket.welcomeRewards)
                binding.label.text = RewardType.FreeTicket.descriptionDetails

            }
            RewardType.DiscountOnFoodAndDrink.typename -> {
                binding.badge.setImageResource(RewardType.DiscountOnFoodAndDrink.welcomeRewards)
                binding.label.text = RewardType.DiscountOnFoodAndDrink.descriptionDetails
            }
            RewardType.LoungeAccess.typename -> {
                binding.badge.setImageResource(RewardType.LoungeAccess.welcomeRewards)
                binding.label.text = RewardType.LoungeAccess.descriptionDetails
            }
            RewardType.PullManDining.typename -> {
                binding.badge.setImageResource(RewardType.PullManDining.welcomeRewards)
                binding.label.text = RewardType.PullManDining.descriptionDetails
            }
        }



        binding.icon.setOnClickListener { ll: View ->
            onCloseClicked(ll)
        }
        // Each new view starts in the default style; only onCopyClicked switches it to the copied
        // style.
        binding.actionButton.setBackgroundResource(R.drawable.DEFAULT_BACKGROUND)
        binding.actionButton.setOnClickListener { ll: View ->
            onCopyClicked(ll)
        }

        // The back key closes the reward while the fragment is shown
        if (isVisible() && !isHidden() && isResumed()) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            // The view must be focusable and hold focus to receive key events. Returning true
            // consumes the back key so the host does not also handle it, while any other key
            // returns false and passes on.
            this.view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    return if (keyCode == KeyEvent.KEYCODE_BACK) {
                        presenter.hideLoading()

                        true
                    } else false
                }
            })
        }

        // The coroutine is tied to the view's lifecycle and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {


        }
    }


    /**
     * These AccountView callbacks from the presenter leave this screen unchanged.
     */
    override fun showAccountSummaryError(m: AccountSummaryResponse?, t: Throwable?) {
    }

    override fun showGwrRegisterError(m: GwrRegistrationResponse?, t: Throwable?) {
    }

    override fun showRewardListError(m: RewardListResponse?, t: Throwable?) {
    }

    override fun showTransactionListError(r: TransactionResponse?, t: Throwable?) {
    }

    override fun showPdfError(m: PdfResponse?, t: Throwable?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showRetry() {
    }

    override fun showContent() {
    }

    override fun showEmpty() {
    }

}
