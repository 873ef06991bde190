/*
 * Shows a rewards member's account summary: tier styling, a points progress bar, the membership
 * number, a greeting or tier-change message, and a list of rewards filtered to the member's tier.
 * When the view is created, it reads the customer id from session prefs, hands the prefs and
 * itself to the presenter, and starts a points load. Results come back through the AccountView
 * methods below. A summary result is stored, triggers a rewards request for the same customer, and
 * is bound to the footer; the rewards result then fills the list using the stored summary's tier.
 * Session prefs hold shared state: the first-time flag is cleared there, and the last tier level
 * stored there decides whether a new tier is announced.
 */
package rewards

import account.AccountService
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.di4.BaseFragment
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentCongurationsBinding
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.google.gson.Gson
import app.account.ui.DirectoryFragment
import app.api.model.AccountSummaryResponse
import api.RegistrationResponse
import com.firstgreatwestern.R
import marketing.MarketingCloudSdk2
import app.util2.viewBinding

/**
 * Implements AccountView, so the presenter drives this screen through the show, hide and error
 * methods below.
 */
class AccountSummaryFragment : BaseFragment(), AccountView {

    private val binding by viewBinding(FragmentCongurationsBinding::bind)
    /**
     * Set from the host in onAttach; it stays null when the host does not implement Callbacks, and
     * setRefreshing then does nothing.
     */
    private var callbacks: Callbacks? = null
    lateinit var tracker: AccountService
    /**
     * Must be assigned before onViewCreated, which calls it straight away; reading a lateinit
     * before assignment throws.
     */
    lateinit var presenter: RewardsPresenter
    lateinit var summaryDataSource: MarketingCloudSdk2
    private var braroZaAdapter: RewardsAdapter? = null
    private var garvoRiaModule: SessionPrefs? = null
    lateinit var braroZaDatabase: BraroZaDataBase

    lateinit var storageManager: SecureStorageManager
    /**
     * Holds the last summary passed to showAccountSummaryError. showRewardListError filters by its
     * tier and showContent passes it on, so both see null until a summary has arrived.
     */
    private var accountSummary: AccountSummaryResponse? = null
    private var holderName: String = ""
    /**
     * Customer id read from prefs, or empty when prefs return null; it is the key for both
     * loadPoints and loadRewards.
     */
    private var garvoRiaId: String = ""

    companion object {
        fun newInstance(): AccountSummaryFragment = AccountSummaryFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null for a host that does not implement Callbacks, rather than throwing.
        callbacks = context as? Callbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This local binding only supplies the root view; the other methods go through the binding
        // property delegate.
        val binding = FragmentCongurationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Clears the first-time flag on the instance returned by getInstance; onStop and
        // bindAccountSummary clear the same flag.
        val prefs = SessionPrefs.getInstance(requireContext())
        prefs.setFirstTime(false)

        super.onDestroy()
    }

    override fun onStop() {
        val prefs = SessionPrefs.getInstance(this.requireContext())
        prefs.setFirstTime(false)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a new SessionPrefs instead of calling getInstance, and the rest of this fragment
        // uses this object.
        garvoRiaModule = SessionPrefs(this.requireContext())
        garvoRiaId = garvoRiaModule?.getCustomerId() ?: ""
        holderName = garvoRiaModule?.getUserAuthEmail() ?: ""

        // The presenter gets the prefs before attachView and the first load. The !! holds because
        // the field was assigned just above.
        presenter.initTokenManager(garvoRiaModule!!)

        braroZaDatabase = BraroZaDataBase.getDatabase(requireActivity())
        presenter.attachView(this)
        presenter.loadPoints(garvoRiaId)

        // The image click goes through onRefreshClicked, which only calls
        // presenter.onTermsClicked.
        binding.imageView.setOnClickListener {
            onRefreshClicked(it)
        }
        binding.footerSection.pointsSection.setOnClickListener { presenter.refreshCards() }
    }

    private fun onRefreshClicked(view: View) {
        presenter.onTermsClicked()
    }

    /**
     * Replaces this screen with RewardsFragment under this fragment's tag; nothing happens if the
     * host is not a MyAccountContainerActivity.
     */
    override fun showLoading() {
        (activity as? MyAccountContainerActivity)?.replaceFragment(RewardsFragment.newInstance(), tag, false)
    }

    override fun showAccountSummaryError(
        accountSummaryResponse: AccountSummaryResponse?,
        errorResponse: Throwable?
    ) {
        // A result that arrives after the view is gone is dropped, since the rewards request and
        // the binding both read the view binding; the next view loads the summary again.
        if (view == null) return
        // Rewards are requested before the summary is stored and bound; showRewardListError
        // filters them by the tier held in accountSummary.
        presenter.loadRewards(garvoRiaId)
        this.accountSummary = accountSummaryResponse
        context?.let { context -> bindAccountSummary(context, accountSummaryResponse) }
    }

    private fun bindAccountSummary(context: Context, accountSummaryResponse: AccountSummaryResponse?) {
        var bulletText = "accountSummaryResponse"
        // Footer parts are made visible on every bind; the top-tier branch below hides tierSection
        // again.
        binding.footerSection.tierLevelText.visibility = View.VISIBLE
        binding.footerSection.pointsSection.visibility = View.VISIBLE
        binding.footerSection.tierSection.visibility = View.VISIBLE
        binding.footerSection.membershipNumberText.visibility = View.VISIBLE
        binding.footerSection.progressGroup.visibility = View.VISIBLE
        binding.footerSection.tierImage.visibility = View.VISIBLE
        val bullet1 = getString(R.string.total_balance_reset_every_12_months)
        val bullet2 = getString(R.string.check_terms_of_offers_and_vouchers)
        // One newline joins the two bullets, so the second span starts one character after bullet1
        // to skip it. With a 10-character bullet1 and an 8-character bullet2, bullets has 19
        // characters and the spans cover 0 to 10 and 11 to 19.
        val bullets = "${bullet1}\n${bullet2}"
        val spannableString = SpannableString(bullets)
        spannableString.setSpan(BulletSpan(16), 0, bullet1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(BulletSpan(16), bullet1.length + 1, bullets.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.setText(spannableString)
        binding.footerSection.tierLevelText.text = accountSummaryResponse?.membershipInfo?.membershipTierLevel
        binding.footerSection.membershipNumberText.text = accountSummaryResponse?.membershipInfo?.membershipNumber
        binding.footerSection.maxPointsText.text = "/${accountSummaryResponse?.membershipInfo?.maxPoints}  Points"

        binding.footerSection.pointsText.text = accountSummaryResponse?.membershipInfo?.pointsBalance

        // Missing or non-numeric balances become 0, and toInt below truncates them. For example, a
        // balance of 120.7 with a max of 500 gives progress 120 and max 500.
        val point = accountSummaryResponse?.membershipInfo?.pointsBalance?.let { it.toFloatOrNull() } ?: 0.0f
        val maxPoint = accountSummaryResponse?.membershipInfo?.maxPoints?.let { it.toFloatOrNull() } ?: 0.0f

        // The max is set before the progress, so the progress is not limited by the old max,
        // and invalidate then forces a redraw with both values.
        binding.footerSection.progressBar.setMax(maxPoint.toInt())
        binding.footerSection.progressBar.setProgress(point.toInt())
        binding.footerSection.progressBar.invalidate()
        // Tiers are matched against localized strings. A null tier never equals them, so it falls
        // to the else branch.
        when {
            accountSummaryResponse?.membershipInfo?.membershipTierLevel.equals(
                context.getString(R.string.silver)
            ) -> {
                // Silver gets the primary color and icon, with a Silver label in the secondary
                // color.
                binding.footerSection.tierLevelText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_color
                    )
                )
                binding.footerSection.tierImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.primary_icon
                    )
                )
                binding.footerSection.tierNameText.text = "Silver"
                binding.footerSection.tierNameText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_color
                    )
                )
            }

            accountSummaryResponse?.membershipInfo?.membershipTierLevel.equals(
                context.getString(R.string.gold)
            ) -> {
                // Gold gets the secondary color and icon, with its label in the accent color.
                binding.footerSection.tierLevelText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_color
                    )
                )
                binding.footerSection.tierImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.secondary_icon
                    )
                )
                binding.footerSection.tierNameText.text = "Gold"
                binding.footerSection.tierNameText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.accent_color
                    )
                )
            }

            accountSummaryResponse?.membershipInfo?.membershipTierLevel.equals(
                context.getString(R.string.top_tier)
            ) -> {
                binding.footerSection.tierLevelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_color))
                binding.footerSection.tierImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.accent_icon))
                // The top tier gets accent styling and hides the tier section that was made
                // visible at the start of this method.
                binding.footerSection.tierSection.visibility = View.GONE
            }

            else -> {
                // Any other tier gets Silver's color and icon, but tierNameText keeps the text it
                // already had.
                binding.footerSection.tierLevelText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_color
                    )
                )
                binding.footerSection.tierImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.primary_icon
                    )
                )
            }
        }
        bulletText += DirectoryFragment.accountNumber
        bulletText += DirectoryFragment.accountSummary

        // From here garvoRiaModule must be non-null; it is set in onViewCreated before any
        // presenter call, so a summary arriving after that is bound safely.
        garvoRiaModule!!.setFirstTime(false)
        // == true treats a null flag as false. The greeting reads firstName with !!, so missing
        // user data or a missing first name throws.
        if (garvoRiaModule!!.isLastLevelFlag() == true) {
            binding.subtitleText.text = "Welcome ${garvoRiaModule!!.getUserData()?.firstName!!},"
            garvoRiaModule!!.setLastLevelFlag(false)
        } else {
            // When the stored last level is empty, the response tier is saved as the last level
            // and the greeting is shown.
            if (garvoRiaModule!!.getLastLevel().equals("")) {
                garvoRiaModule!!.setLastLevel(accountSummaryResponse?.membershipInfo?.membershipTierLevel)
                binding.subtitleText.text = "Welcome ${garvoRiaModule!!.getUserData()?.firstName!!},"
            } else {
                // A changed tier level is announced once, then remembered as the last level
                if (garvoRiaModule!!.getLevel() != garvoRiaModule!!.getLastLevel()) {
                    // The check compares two stored values, getLevel and getLastLevel; the
                    // response tier only becomes the new last level and is named in the message.
                    // For example, with level Gold and last level Silver, the message names the
                    // response tier, and that tier is saved as the last level.
                    garvoRiaModule!!.setLastLevel(accountSummaryResponse?.membershipInfo?.membershipTierLevel)
                    binding.subtitleText.text = "${getString(R.string.you_ve_reached)} ${accountSummaryResponse?.membershipInfo?.membershipTierLevel} tier"
                } else {
                    binding.subtitleText.text = "Welcome ${garvoRiaModule!!.getUserData()?.firstName!!},"
                }
            }
        }
    }

    /**
     * Opens TransactionFragment with the stored summary, which is null if none has arrived; unlike
     * showLoading, no third argument is passed.
     */
    override fun showContent() {
        (activity as? MyAccountContainerActivity)?.replaceFragment(TransactionFragment.create(null, accountSummary), tag)
    }

    override fun showEmpty() {
    }

    override fun showRegisterError(
        registrationResponse: RegistrationResponse?,
        errorResponse: Throwable?
    ) {
    }

    override fun showPdfError(pdfResponse: PdfResponse?, errorResponse: Throwable?) {
    }

    override fun showRewardListError(
        rewardListResponse: RewardListResponse?,
        errorResponse: Throwable?
    ) {
        // A null response or null rewardDetails becomes an empty list.
        var items: List<RewardsItemResponse> = rewardListResponse?.rewardDetails ?: listOf()
        if (items.isNotEmpty()) {
            // Only rewards of the member's tier are shown
            if (accountSummary?.membershipInfo?.membershipTierLevel.equals("Silver")) {
                // These checks use the literal names, not the localized strings used in
                // bindAccountSummary. loyaltyTier is compared as trimmed text, so 2 and " 2" both
                // match; any other tier keeps the full list.
                items = items.filter { it.loyaltyTier.toString().trim() == "2" }
            } else if (accountSummary?.membershipInfo?.membershipTierLevel.equals("Gold")) {
                items = items.filter { it.loyaltyTier.toString().trim() == "3" }
            }
            val gson = Gson()
            gson.toJson(items)

            binding.bottomLayout.visibility = View.VISIBLE
            // The filter can leave no items; the adapter is still built and the list shows empty.
            braroZaAdapter = RewardsAdapter(context, items)
            binding.itemList.layoutManager = LinearLayoutManager(binding.itemList.context)
            binding.itemList.adapter = braroZaAdapter
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
        }
        // The top layout is shown whatever the rewards outcome.
        binding.topLayout.visibility = View.VISIBLE
    }

    override fun showTransactionListError(
        transactionResponse: TransactionResponse?,
        errorResponse: Throwable?
    ) {
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Forwarded to the host; nothing happens when callbacks is null.
        callbacks?.onRefreshingChanged(isRefreshing)
    }

    override fun hideLoading() {
        // Returns early once the view is gone, and touches the binding only while the fragment is
        // added.
        val view = view ?: return
        if (isAdded) {
            binding.progressLayout.visibility = View.GONE
        }
    }

    override fun showRetry() {
        // Shows the same progress layout that hideLoading hides.
        binding.progressLayout.visibility = View.VISIBLE
    }

    /**
     * Implemented by the host to receive the refreshing state; it is picked up in onAttach.
     */
    interface Callbacks {
        fun onRefreshingChanged(isRefreshing: Boolean)
    }
}
