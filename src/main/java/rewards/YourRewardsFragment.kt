/*
 * Shows the user's rewards in a RecyclerView and sends a tapped reward to a barcode-scan screen or
 * a single-reward screen. On view creation it gives the presenter a session-backed token manager,
 * attaches itself as the presenter's view and sets up the toolbar. It then loads rewards on the IO
 * dispatcher and builds RewardsAdapter2 on the main thread. Loading changes reach the host only
 * through setRefreshing and the optional LoadingListener captured in onAttach.
 */
package rewards

import account.AccountService
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.model.AccountSummaryResponse
import app.api.model.GwrRegistrationResponse
import app.di4.BaseFragment
import com.firstgreatwestern.R.string as StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.util2.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentYourRewardsBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YourRewardsFragment : BaseFragment(), AccountView, RewardsAdapter2.OnRewardActionListener {

    private val binding: FragmentYourRewardsBinding by viewBinding(FragmentYourRewardsBinding::bind)

    @Inject
    lateinit var presenterProvider: AccountService

    @Inject
    lateinit var presenter: RewardsPresenter

    interface LoadingListener {
        fun onLoadingChanged(isLoading: Boolean)
    }
    /**
     * Null when the host context does not implement LoadingListener, which turns setRefreshing
     * into a no-op.
     */
    private var loadingListener: LoadingListener? = null

    /**
     * Set only after the rewards load finishes, so it stays null until then.
     */
    private var adapter: RewardsAdapter2? = null


    companion object {
        fun create() = YourRewardsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadingListener = context as? LoadingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root view is returned; the binding property gets its own instance through the
        // bind-based delegate.
        return FragmentYourRewardsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init
        presenter.initTokenManager(SessionPrefs(requireContext()))
        // From here the presenter can call back into this fragment through AccountView, for
        // example setRefreshing.
        presenter.attachView(this)

        // toolbar
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)

        // If the host is not an AppCompatActivity, the action bar and title steps are skipped, but
        // the navigation click listener below is still set.
        val act = activity as? AppCompatActivity
        act?.setSupportActionBar(toolbar)
        act?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        act?.title = getString(StringResourceIds.yourRewardsTitle)
        toolbar.setNavigationOnClickListener { onBackClicked(it) }

        // back press
        if (isVisible && !isHidden && isResumed) {
            // ask focus to receive keys
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Returning true consumes the back key after hiding loading; any other key returns
            // false and is passed on.
            view.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.hideLoading()
                    true
                } else false
            }
        }

        // load rewards off the main thread, build UI on main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher inside the view lifecycle scope, so the job is cancelled
            // when the view is destroyed.
            val rewards: List<RewardsItemResponse> = GarvoRia.loader().rewards()
            // The adapter and RecyclerView must be touched on the main thread.
            withContext(Dispatchers.Main) {
                val adapter = RewardsAdapter2(
                    context,
                    rewards,
                    listener = this@YourRewardsFragment,
                    showRedeemed = true
                )

                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = adapter
                // The qualifier is needed because the local adapter shadows the property; without
                // it the assignment would target the local val.
                this@YourRewardsFragment.adapter = adapter
            }
        }
    }

    private fun onBackClicked(view: View) {
        presenter.hideLoading()
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Forwards refresh state to the host, for example true while loading and false when it
        // finishes.
        loadingListener?.onLoadingChanged(refreshing)
    }

    // stubs to satisfy AccountView
    override fun showLoading() {}
    override fun showContent() {}
    override fun hideLoading() {}
    override fun showRetry() {}
    override fun showEmpty() {}
    override fun showPdfError(pdfResponse: PdfResponse?, throwable: Throwable?) {}
    override fun showRewardListError(rewardListResponse: RewardListResponse?, throwable: Throwable?) {}
    override fun showTransactionListError(transactionListResponse: TransactionResponse?, throwable: Throwable?) {}
    override fun showAccountSummaryError(
        accountSummaryResponse: AccountSummaryResponse?,
        throwable: Throwable?
    ) {
    }
    override fun showGwrRegisterError(
        gwrRegistrationResponse: GwrRegistrationResponse?,
        throwable: Throwable?
    ) {
    }

    /**
     * An item with a null or empty barCode, such as "", opens SingleRewardsFragment; one with
     * "12345" opens ScanQrFragment. If the host is not a MyAccountContainerActivity, neither
     * screen opens.
     */
    override fun onActivate(item: RewardsItemResponse) {
        val barcode = item.barCode
        if (barcode.isNullOrEmpty()) {
            (activity as? MyAccountContainerActivity)?.replaceFragment(
                SingleRewardsFragment.create(item)
            )
        } else {
            (activity as? MyAccountContainerActivity)?.replaceFragment(
                ScanQrFragment.newInstance(item)
            )
        }
    }

    override fun onRedeem(item: RewardsItemResponse) {}



}
