/*
 * Shows the account menu as a RecyclerView list and acts as the view that AccountMenuPresenter
 * calls back into; most callbacks swap screens through MyAccountContainerActivity, open a URL in
 * WebActivity, or pass results to the list adapter. onViewCreated wires prefs, the database, the
 * presenter and the toolbar. Each onResume runs loadBraroza, which reads cached entities on an IO
 * thread, decides whether one is near its end, builds the adapter on the main thread and only then
 * starts presenter.removeAccount. Submenus are new instances of this fragment holding a sub-list
 * and a title, and SessionPrefs carries the tier-level flags between the callbacks.
 */
package app.account.ui

import account.AccountService
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.model.AccountSummaryResponse
import app.api.model.AccountSummaryResponse.MembershipInfo
import app.api.model.CheckUserRegisterResponse
import app.binding.FragmentDirectoryBinding
import app.changepassword.presenter.ChangePasswordFragment
import app.elnetra.ElneTraFragment
import app.di4.BaseFragment
import app.dialog.DialogFactory
import app.messages.MessagesFragment
import com.firstgreatwestern.R
import com.firstgreatwestern.R.id as ViewIds
import app.garvoria.GarvoriaEntity
import app.obteza.ChooseGarvoriaFragment
import app.messaging.MarketingCloudService
import app.util2.viewBinding
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.WebActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import di.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rewards.AccountSummaryFragment
import rewards.RewardsApiFragment
import rewards.RewardsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import ui.DateUtils2

/**
 * Presenter results reach the list only through adapter, so callbacks that arrive before
 * loadBraroza has built it are dropped by the safe calls.
 */
class DirectoryFragment : BaseFragment(), AccountView {

    /**
     * State here lives in the companion, so every instance of this fragment shares it.
     */
    companion object {

        var accountNumber = ""
        var accountSummary = ""
        private var isFirstLoad = true
        val sessionLiveData = MutableLiveData<Boolean>()
        /**
         * Set back to false by setBiometricEnabled.
         */
        var loggedOut = false

        /**
         * The list, whose items hold actions, is set as a property; the title is kept in arguments,
         * by which a submenu the system recreates finds its list again.
         */
        fun newInstance(list: List<DirectoryMenuItem>? = null, @StringRes title: Int? = null) = DirectoryFragment().apply {
            menuItems = list
            arguments = bundleOf("titleRes" to title)
        }
    }

    @Inject
    lateinit var secureStorage: SecureStorageManager

    @Inject
    lateinit var sessionManager: AccountService

    @Inject
    lateinit var presenter: AccountMenuPresenter

    @Inject
    lateinit var tracker: MarketingCloudService

    /**
     * Replaced in onViewCreated by BraroZaDataBase.getDatabase, so loadBraroza reads whichever
     * instance that call returns.
     */
    @Inject
    lateinit var brarozaDatabase: BraroZaDataBase

    /**
     * Non-null only when the host context implements Callback; otherwise every listener call is
     * skipped.
     */
    private var listener: Callback? = null
    private var adapter: DirectoryAdapter? = null
    /**
     * Null when newInstance was given no title, in which case the toolbar falls back to
     * R.string.directoryTitle.
     */
    val titleRes get() = arguments?.get("titleRes") as Int?
    private var accountId: String? = null
    private var summaryItem: MembershipInfo? = null
    /**
     * Kept from checkUserRegister so that a later getAccountSummary can pass it to the adapter
     * together with the membership info.
     */
    private var response: CheckUserRegisterResponse? = null
    /**
     * The list is pushed only when it changes to a non-null value. Before loadBraroza creates
     * the adapter, adapter is null and nothing is sent, but the adapter picks up menuItems when it
     * is built.
     */
    var menuItems: List<DirectoryMenuItem>? by Delegates.observable(null) { _, old, new ->
        if (old != new && new != null) {
            adapter?.submitList(new)
        }
    }
    private val binding by viewBinding(FragmentDirectoryBinding::bind)
    /**
     * hasExpiringGarvoria and sourceTag are worked out in loadBraroza and handed to the adapter as
     * featureEnabled and cardStatus.
     */
    private var hasExpiringGarvoria: Boolean = false
    var braroza: ArrayList<GarvoriaEntity> = ArrayList()
    /**
     * Filled from prefs in onViewCreated, or "" when none is stored; used for linkAccount and
     * removeAccount.
     */
    private var customerId: String = ""
    private var sourceTag:String = ""

    override fun showLoadingIndicator() {
        openFragment(MessagesFragment.newInstance(), MessagesFragment.javaClass.name)
    }

    override fun showLoginForm() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * The progress view is touched only while the fragment still has a view and is attached.
     */
    override fun showRetry() {
        if (view != null && isAdded) {
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * isFirstTime is set by getAccountSummary; a null from either pref counts as false, which
     * leads to RewardsFragment.
     */
    override fun hideLoadingIndicator() {
        val  sp = SessionPrefs.getInstance(requireActivity())
       if(sp.isFirstTime()==true && sp.getGwrRewards() == true){
            val container: MyAccountContainerActivity? = activity as? MyAccountContainerActivity
            container?.replaceFragment(AccountSummaryFragment.newInstance(),"DirectoryFragment",true)
       }else {
            openFragment(RewardsFragment.newInstance(), "RewardsFragment")
       }
    }

    override fun showEmptyState() {
                openFragment(MyGarvoRiaFragment.newInstance(), "MyGarvoRiaFragment")
    }

    /**
     * Tier tracking: a stored level of "A" with a response level of "B" sets first time to true
     * and stores "B"; a matching level sets it to false; an empty stored level sets false and
     * stores the new one. The last-level flag then forces true. Failed responses change nothing.
     */
    override fun getAccountSummary(response: AccountSummaryResponse?, error: Throwable?) {
        if(response?.isSuccess == true) {
            this.summaryItem = response.membershipInfo
            accountId = response.membershipInfo?.membershipNumber
            "accountSummaryResponse${response.membershipInfo}"
          val  sp = SessionPrefs.getInstance(requireActivity())
            if (sp.getLevel().isNullOrEmpty() == false) {

                if (sp.getLevel() != (response.membershipInfo?.membershipTierLevel)) {
                    sp.setFirstTime(true)
                    sp.setLevel(response.membershipInfo?.membershipTierLevel)
                } else {
                    sp.setFirstTime(false)
                }
            } else {
                sp.setFirstTime(false)
                sp.setLevel(response.membershipInfo?.membershipTierLevel)
            }
            if (sp.isLastLevelFlag() == true) {
                sp.setFirstTime(true)
            }


            "accountSummaryResponse$accountNumber" + sp.isFirstTime() + accountSummary + response.membershipInfo?.membershipTierLevel

            // this.response is null until checkUserRegister has succeeded.
            adapter?.setSelection(this.response, response.membershipInfo)
        }
    }

    /**
     * Always clears the shared loggedOut flag and reports true to the listener.
     */
    override fun setBiometricEnabled(loggedOut: Boolean) {
        DirectoryFragment.loggedOut = false
        println("alogoutAppication__state_logoutSession_" + DirectoryFragment.loggedOut)
        listener?.onLoggedOutChanged(true)
    }

    /**
     * A false argument leaves the screen unchanged.
     */
    override fun setNotificationsEnabled(loggedOut: Boolean) {
        if (loggedOut) {
            openFragment(RewardsApiFragment.create(),"DirectoryFragment")
        }
    }

    override fun setRememberMe(value: Boolean) {
        listener?.onLoggedOutChanged(value)
    }

    override fun showProfileDetails() {
        openFragment(ElneTraFragment.newInstance("",false),"ElneTraFragment")
    }

    /**
     * A registered user is linked with the stored customerId; an unregistered one updates the
     * adapter with no membership. Failures are ignored.
     */
    override fun checkUserRegister(response: CheckUserRegisterResponse?, error: Throwable?) {
        if (response?.isSuccess == true) {
            this.response = response
            if (response.isUserRegistered) {
                presenter.linkAccount(customerId)
            } else {
                adapter?.setSelection(this.response, null)
            }
        }
    }

    /**
     * Once menuItems is non-null, later presenter lists are ignored. If no submenu item matches
     * titleRes, the whole presenter list is used.
     */
    override fun showAccountItems(items: List<DirectoryMenuItem>) {
        // Items passed through create take priority. Presenter items fill in only when none were
        // given, a recreated submenu taking those of the submenu item of its title.
        menuItems = menuItems ?: titleRes?.let { title -> items.filterIsInstance<DirectoryMenuItem.DirectoryMenuItemSubmenu>().firstOrNull { it.stringId == title }?.submenu } ?: items
    }

    /**
     * Shown only while a context is available; confirm clears the level prefs and signs in again,
     * and cancel calls presenter.onStarted.
     */
    override fun navigateToHome() {
        context?.let {
            DialogFactory.createBuilder(it)
                .setTitle(R.string.dialogTitle)
                .setMessage(R.string.dialogMessage)
                .setPositiveButton(R.string.dialogPositive) { dialogInterface: DialogInterface, i: Int ->
                    onClearGarvoriaConfirmed(dialogInterface, i)
                }
                .setNegativeButton(R.string.dialogNegative) { dialogInterface: DialogInterface, i: Int ->
                    onClearGarvoriaCancelled(dialogInterface, i)
                }
                .show()
        }
    }

    override fun navigateToSignIn() {
        openFragment(ChooseGarvoriaFragment.newInstance(), "ChooseGarvoriaFragment")
    }

    override fun onSignedOut() {
        startActivity(Intent(activity, AddGarvoRiaViewssActivity::class.java))
    }

    override fun showNoAccounts() {
        listener?.onSessionEnded()
    }

    /**
     * This and the following URL callbacks all open the given address in WebActivity.
     */
    override fun showTitle(url: String) {
        openWebPage(url)
    }

    override fun showName(url: String) {
        openWebPage(url)
    }

    override fun showUsername(url: String) {
        openWebPage(url)
    }

    override fun showEmail(url: String) {
        openWebPage(url)
    }

    override fun showPostcode(url: String) {
        openWebPage(url)
    }

    override fun showPhone(url: String) {
        openWebPage(url)
    }

    override fun showAddress(url: String) {
        openWebPage(url)
    }

    override fun showAddressLine(url: String) {
        openWebPage(url)
    }

    /**
     * Opened with an empty back-stack tag.
     */
    override fun showSignOutPrompt() {
        openFragment(
            ChangePasswordFragment.newInstance(),
            ""
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentDirectoryBinding.inflate(inflater, container, false).root
    }

    /**
     * The adapter is rebuilt on every resume, so a return from another screen picks up changes to
     * the cached entities.
     */
    override fun onResume() {
        super.onResume()

        val sp = SessionPrefs(requireContext())
        loadBraroza()
        sp.isAddCardBool() == true
    }

    /**
     * customerId is filled before attachView, so callbacks such as checkUserRegister that pass it
     * on see the stored value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sp = SessionPrefs(requireContext())
        presenter.initTokenManager(sp)
        brarozaDatabase = BraroZaDataBase.getDatabase(requireActivity())
        customerId = sp.getCustomerId() ?: ""
        presenter.attachView(this)

        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.setTitle(titleRes ?: R.string.directoryTitle)
        // Up navigation only resets presenter state; it does not pop this screen.
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The back-key handler is set only if the fragment is already visible, shown and resumed
        // when its view is created. Back then finishes the whole activity, and returning false
        // lets the key event go on to other handlers.
        if (this.isVisible && !this.isHidden && this.isResumed) {
            getView()?.isFocusableInTouchMode = true
            getView()?.requestFocus()

            getView()?.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    requireActivity().finish()
                }
                false
            }
        }
    }

    /**
     * Does nothing unless the host is MyAccountContainerActivity.
     */
    private fun openFragment(fragment: Fragment, backStackTag: String) {
        (activity as? MyAccountContainerActivity)?.replaceFragment(fragment, backStackTag)
    }

    private fun openMenuPage(items: List<DirectoryMenuItem>, @StringRes title: Int) {
        // The back-stack tag includes the integer title resource, so each submenu gets its own
        // entry.
        openFragment(newInstance(items, title), "Directory_$title")
    }

    /**
     * Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, since that context is
     * not an Activity.
     */
    private fun openWebPage(url: String) {
        val intent = Intent(AppContextHolder.appContext, WebActivity::class.java)
        intent.putExtra("url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContextHolder.appContext.startActivity(intent)
    }

    private fun loadBraroza() {

        // Runs in the view's lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            braroza = brarozaDatabase.getGarvoRiaDao().cachedBraroza as ArrayList<GarvoriaEntity>

            if (braroza.size > 0) {
                if (braroza.isNotEmpty()) {
                    val currentDate =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    // Finds the first entity with no later one of the same type that is near its
                    // end. Example: if A ends before B of the same type starts, A is skipped
                    // because B follows it, and only B is checked.
                    for (i in braroza.indices) {
                        // Braroza of the same type that start after this one ends
                        val previousBraroza = braroza.filter {
                            it.garvoriaType == braroza[i].garvoriaType && braroza[i].endDate < it.startDate

                        }

                        // Entities of this type count as expiring when diffDays falls between -29
                        // and 0 inclusive, because until excludes 1. Other types use
                        // isWithinBookingWindow instead.
                        if (braroza[i].garvoriaType == "garvoria1617") {
                            val diffDays = DateUtils2.daysBetween(braroza[i].endDate, currentDate)

                            if ((diffDays in -29L until 1L) && previousBraroza.size == 0) {
                                hasExpiringGarvoria = true
                                // The status of the matching entity becomes the adapter's
                                // cardStatus.
                                sourceTag = braroza[i].status
                                break
                            } else {
                                hasExpiringGarvoria = false
                            }
                        } else {
                            if (DateUtils2.isWithinBookingWindow(braroza[i].endDate)&&previousBraroza.size == 0) {
                                sourceTag = braroza[i].status
                                hasExpiringGarvoria = true
                                break
                            } else {
                                hasExpiringGarvoria = false
                            }
                        }
                    }

                } else {
                    sourceTag = ""
                    hasExpiringGarvoria = false
                }
            }
            val hasBraroza = braroza.isNotEmpty()
            withContext(Dispatchers.Main) {
                with(binding.list) {
                    layoutManager = LinearLayoutManager(context)
                    // Inside with(binding.list), context is the RecyclerView's context. Assigning
                    // the adapter to the fragment field lets later setSelection and submitList
                    // calls reach it.
                    adapter = DirectoryAdapter(
                        myDataset = menuItems ?: listOf(),
                        context = context,
                        featureEnabled = hasExpiringGarvoria,
                        callbacks = listener,
                        cardEnabled = hasBraroza,
                        cardStatus = sourceTag,
                        submenuCallback = ::openMenuPage
                    ).also { this@DirectoryFragment.adapter = it }

                }
                // The rewards check starts once the adapter that takes its answer is in place.
                presenter.removeAccount(customerId)
            }
        }
    }

    private fun onNavigationClick(view: View) {
        presenter.resetState()
    }


    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    interface Callback {

        fun onSessionEnded()

        fun onLoggedOutChanged(value: Boolean)
    }

    private fun onClearGarvoriaConfirmed(dialogInterface: DialogInterface, which: Int) {
        var sp = SessionPrefs.getInstance(requireContext())
        // The token is read before the level prefs are cleared and is then passed to
        // presenter.signIn.
        val refreshToken = sp.getUserAuthToken()
        sp.setLevel("")
        sp.setLastLevel("")
        sp.setFirstTime(false)
        sp.setMarketingPref(false)
        presenter.signIn(refreshToken.toString())
    }
    private fun onClearGarvoriaCancelled(dialogInterface: DialogInterface, which: Int) {
        presenter.onStarted()
    }

}
