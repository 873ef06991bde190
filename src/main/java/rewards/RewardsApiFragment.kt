/*
 * Shows the rewards sign-up screen, where ticking a checkbox enables the confirm button and the
 * checkbox label holds a tappable rewards link. Confirming asks the presenter to handle the terms.
 * The fragment serves as the presenter's AccountView, so the presenter drives it through
 * callbacks. showEmpty opens a dialog whose OK action builds a registration request from
 * SessionPrefs. The registration and account-summary callbacks store reward flags and swap in the
 * account summary screen.
 */
package rewards

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ui.AlertDialogHelper
import app.api.model.AccountSummaryResponse
import app.api.model.GwrRegistrationResponse
import app.api.model.NewGWRRegisterRequest
import app.binding.FragmentRewardsApiNewBinding
import app.di4.BaseFragment
import com.firstgreatwestern.R
import com.firstgreatwestern.R.string as StringResourceIds
import app.util2.viewBinding
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs

class RewardsApiFragment  : BaseFragment(), AccountView,
    RewardsAdapter2.OnRewardActionListener {
    /**
     * Must be assigned before onViewCreated runs, since that method uses it straight away; reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: RewardsPresenter
    private val binding by viewBinding(FragmentRewardsApiNewBinding::bind)
    lateinit var storageManager: SecureStorageManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentRewardsApiNewBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the presenter a SessionPrefs-backed token manager before this fragment is attached
        // as its view.
        presenter.initTokenManager(SessionPrefs(requireContext()))
        presenter.attachView(this as AccountView)
        bindClickListeners()
        setupRewardsLink()
        // Runs last and applies the checkbox's current state to the button, so the confirm button
        // starts disabled when the box starts unchecked.
        setupCheckbox()
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { handleConfirmClick(it) }
        binding.secondaryButton.setOnClickListener { handleBackClick(it) }
    }

    private fun handleConfirmClick(view: View) {
        presenter.onTermsClicked()
    }

    private fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupCheckbox() {
        binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            handleCheckChanged(isChecked)
        }
        updateButtonState(binding.selectCheckBox.isChecked)
    }

    private fun handleCheckChanged(isChecked: Boolean) {
        updateButtonState(isChecked)
    }

    private fun setupRewardsLink() {
        val text = getString(StringResourceIds.join_rewards_msg2)
        val linkText = "GWR Rewards"
        // The resource text must contain this phrase, since indexOf gives -1 otherwise and setSpan
        // rejects a negative start; with the phrase at index 10, its 11 characters make the span
        // cover 10 to 21.
        val startIndex = text.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        val spannable = SpannableStringBuilder(text).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(StringResourceIds.rewards_link_url))
                        )
                        widget.context.startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // After the superclass applies the default link styling, the link is
                        // redrawn without an underline, in a fixed colour and faux bold.
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#009490")
                        ds.isFakeBoldText = true
                    }
                },
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.selectCheckBox.apply {
            this.text = spannable
            // LinkMovementMethod routes taps on the span to onClick; without it the link text does
            // not react.
            movementMethod = LinkMovementMethod.getInstance()
            // A highlight colour of 0 is transparent, so tapping the link leaves no highlight
            // behind.
            highlightColor = 0
        }
    }


    companion object {
        fun create(): RewardsApiFragment {
            return RewardsApiFragment()
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {}
    override fun showRetry() {
        binding.progressPanel.visibility = View.VISIBLE
    }

    /**
     * Asks for confirmation before registering; OK runs showLoading, which sends the request,
     * while cancel, back or an outside tap only closes the dialog.
     */
    override fun showEmpty() {
        showAlertDialog(
            titleRes = StringResourceIds.register_dialog_title,
            messageRes = StringResourceIds.register_dialog_message,
            positiveRes = StringResourceIds.register_dialog_confirm,
            okAction = { showLoading() },
            showCancel = true,
            cancelAction = {},
            cancelable = true
        )
    }


    override fun hideLoading() {
        // Both are checked first because the binding can only be read while the fragment has a
        // view.
        if (view != null && isAdded) {
            binding.progressPanel.visibility = View.GONE
        }
    }

    /**
     * Builds a NewGWRRegisterRequest from stored session data and passes it to
     * presenter.registerGwr; each missing field is sent as an empty string.
     */
    override fun showLoading() {
        val sessionPrefs = SessionPrefs(requireContext())

        val customerId = "customerId___" + (sessionPrefs.getCustomerId() ?: "")
        println(customerId)
        val request = NewGWRRegisterRequest(
            sessionPrefs.getCustomerId() ?: "",
            sessionPrefs.getUserData()?.title ?: "",
            sessionPrefs.getUserData()?.firstName ?: "",
            sessionPrefs.getUserData()?.lastName ?: "",
            sessionPrefs.getUserAuthEmail() ?: ""
        )

        presenter.registerGwr(request)
    }

    override fun showContent() {}

    override fun onRedeem(reward: RewardsItemResponse) {}

    override fun onActivate(reward: RewardsItemResponse) {}

    override fun showRewardListError(
        response: RewardListResponse?,
        error: Throwable?,
    ) {

    }

    /**
     * Runs whatever the response or error: the user is marked as having rewards and as first-time,
     * then the account summary replaces this screen.
     */
    override fun showGwrRegisterError(
        response: GwrRegistrationResponse?,
        error: Throwable?,
    ) {
        val sessionPrefs = SessionPrefs(requireContext())
        sessionPrefs.setGwrRewards(true)
        sessionPrefs.setFirstTime(true)
        showFragment(AccountSummaryFragment.newInstance(), "RewardsFragmentApi")
    }

    /**
     * If the host is not a MyAccountContainerActivity, the as? cast yields null and nothing
     * happens.
     */
    private fun showFragment(fragment: Fragment, tag: String?) {
        (activity as? MyAccountContainerActivity)?.replaceFragment(fragment, tag, false)
    }

    override fun showAccountSummaryError(
        response: AccountSummaryResponse?,
        error: Throwable?,
    ) {
        // Only isSuccess equal to true counts; a null response or a null or false flag goes to the
        // message branch.
        if ((response != null && response.isSuccess == true)) {
            val sessionPrefs = SessionPrefs(requireContext())
            sessionPrefs.setGwrRewards(true)
            sessionPrefs.setFirstTime(true)
            // The level may be null when membershipInfo is missing; the replacement below uses
            // this fragment's own tag, unlike showFragment's fixed one.
            sessionPrefs.setLevel(response.membershipInfo?.membershipTierLevel)
            (activity as? MyAccountContainerActivity)?.replaceFragment(
                AccountSummaryFragment.newInstance(),
                tag,
                false
            )
        } else {
            AlertDialogHelper
                .showMessage(requireActivity(), response?.message ?: "")
        }
    }

    override fun showTransactionListError(
        response: TransactionResponse?,
        error: Throwable?,
    ) {
    }

    override fun showPdfError(response: PdfResponse?, error: Throwable?) {}
    /**
     * Builds, shows and returns the dialog, or returns null without showing anything when the
     * fragment has no context.
     */
    fun showAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        okAction: () -> Unit,
        showCancel: Boolean,
        cancelAction: () -> Unit,
        cancelable: Boolean,
    ): AlertDialog? {
        val context = context ?: return null

        return AlertDialog.Builder(context)
            .apply {
                setTitle(titleRes)
                setMessage(messageRes)
                setPositiveButton(positiveRes) { dialog, _ ->
                    okAction()
                    dialog.dismiss()
                }
                if (showCancel) {
                    setNegativeButton(getString(StringResourceIds.cancel)) { dialog, _ ->
                        cancelAction()
                        dialog.dismiss()
                    }
                }
                // Governs closing by an outside tap; the back key is consumed by the listener
                // below whatever this flag says.
                setCancelable(cancelable)
                // Back key closes the dialog; the cancel action runs only when a cancel button is shown
                setOnKeyListener { dialog, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (showCancel) cancelAction()
                        dialog.dismiss()
                        true
                    } else false
                }
            }
            .create()
            .apply { show() }
    }

    /**
     * Enabled and clickable always follow the checkbox, and the colours switch with it, so
     * unchecked gives button_disabled with button_text_disabled.
     */
    private fun updateButtonState(isChecked: Boolean) {
        binding.primaryButton.apply {
            isEnabled = isChecked
            isClickable = isChecked

            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isChecked) R.color.button_enabled else R.color.button_disabled
                )
            )
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isChecked) R.color.button_text_enabled else R.color.button_text_disabled
                )
            )
        }
    }
}
