/*
 * Base fragment that wires shared dependencies, the toolbar account menu and the AppAuth login,
 * registration and logout flows for the screens that extend it. onCreate runs injection, builds
 * the AuthorizationService and registers three activity result launchers. login, register and
 * requestLogout build requests from baseViewModel.buildAuthConfig() and launch them, and each
 * launcher callback hands the returned Intent back to baseViewModel. onViewCreated binds the
 * WebCallBack listener, installs the toolbar and starts LiveData observers that fetch account
 * details after login or registration and clear local data after logout. The companion flags
 * autoLogout and eventTrigger, plus SessionState.isLoggedOut, are static and shared by every
 * instance, so they decide which step runs next across fragments.
 */
package com.selridex.app.controller

import account.AccountService
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config4.FeatureFlags
import auth.UserSession
import app.auth3.AuthStateStore
import app.auth3.LoginDialog
import com.selridex.app.controller.BadgeCountCollector
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.UserFriendlyException
import app.styles.BaseView
import app.styles.WebCallBack
import app.styles.WebCallBackContract
import app.util3.AppHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import navigation.FragmentManagerSetup
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.EndSessionRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.myaccount.injection.TicketView
import rewards.RewardsFragment
import session.SessionState
import validation.BlankChecker
import app.wallet.usecase.ClearDatabaseUseCase
import usecase.RefreshWalletUseCase
import app.dialog.BrowserLauncher
import app.dialog.showFragmentErrorWithActions
import app.util2.ViewModelFactory
import wallet2.WalletViewModel

abstract class BaseFragment : Fragment(), BaseView, WebCallBackContract, WebCallBack.Listener, AccountScreenNavigator,
    KoinComponent {

    /**
     * Filled by field injection, which subclasses perform in injectDependencies(); reading it
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myaccountpresenter: TicketView

    @Inject
    lateinit var intentUtils: BrowserLauncher

    @Inject
    lateinit var configManager: FeatureFlags

    @Inject
    lateinit var authDao: UserSession

    @Inject
    lateinit var mSecureStorageManager: SecureStorageManager

    @Inject
    lateinit var dao: AccountService

    /**
     * Scoped to this fragment, so each BaseFragment subclass instance gets its own WalletViewModel
     * built by the app component's factory.
     */
    val walletViewModel: WalletViewModel by viewModels {
        App.instance.appComponent.viewModelFactory()
    }
    /**
     * Also fragment-scoped: every LiveData observed in observeViewModel and every auth call goes
     * through this fragment's own BaseViewModel, not one shared by the activity.
     */
    val baseViewModel: BaseViewModel by viewModels {
        ViewModelFactory { App.instance.appComponent.baseViewModel() }
    }

    val clearDatabaseUseCase: ClearDatabaseUseCase by inject()
    private val refreshWalletUseCase: RefreshWalletUseCase by inject()

    /**
     * Assigned in onViewCreated from baseViewModel; using it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webCallBack: WebCallBack
    /**
     * Points at this fragment once onViewCreated runs; goToMyAccount passes it to the login
     * dialog, so that path needs a created view.
     */
    lateinit var webCallBackContract: WebCallBackContract

    /**
     * Dismissed in onStop if still showing, so a dialog never outlives the visible fragment.
     */
    @JvmField
    protected var dialog: AlertDialog? = null

    private var progressView: View? = null
    lateinit var authService: AuthorizationService
    lateinit var cookieManager: CookieManager

    private lateinit var loginLauncher: ActivityResultLauncher<Intent>
    private lateinit var logoutLauncher: ActivityResultLauncher<Intent>
    private lateinit var registerLauncher: ActivityResultLauncher<Intent>

    /**
     * Bound to the view lifecycle: reading it before onCreateView or after onDestroyView throws
     * IllegalStateException, because viewLifecycleOwner is unavailable then.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    fun isRefreshTokenExpired(): Boolean = baseViewModel.refreshIfExpired()

    /**
     * Fully qualified class name, so two instances of the same subclass share one tag.
     */
    val customTag: String
        get() = this.javaClass.name

    /**
     * True only when both checks pass. For a fragment without a BackstackFragment parent, the
     * right side compares null with customTag, so the result is false.
     */
    fun isCurrentFragment(): Boolean =
        (activity as? BaseActivity)?.currentFragmentTag() == (parentFragment as? BaseFragment)?.customTag && (parentFragment as? BackstackFragment)?.currentTag == customTag

    /**
     * Removes all WebView cookies with no completion callback, so the call returns before removal
     * is done.
     */
    fun clearCookies() {
        if (cookieManager != null) {
            cookieManager.removeAllCookies(null)
        } else {
            cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.removeAllCookies(null)
        }
    }

    private val allowedAppIds = listOf(
        "com.southwesttrains.journeyplanner",
        "com.firsthulltrains",
        "uk.co.eastcoasttrainsltd"
    )

    /**
     * Case-sensitive check of the fixed package string against each listed id, returning true on
     * the first id it contains.
     */
    fun isAllowedApp(): Boolean = allowedAppIds.any { packageName ->
        "com.firstgreatwestern".contains(packageName, false)
    }

    /**
     * Setup dependency injection.
     */
    protected abstract fun injectDependencies()

    open fun goToDirectory() {}

    /**
     * A stored auth token (hasUserAuthToken) opens the account container at "Directory"; without
     * one, the login dialog reports back through webCallBackContract.
     */
    fun goToMyAccount(isLogged: Int) {
        if (checkUserLoginIn()) {
            MyAccountContainerActivity.startWithAction(this, "Directory")
        } else {
            LoginDialog.showLoginDialog(requireContext(), webCallBackContract)
        }
    }

    override fun goToAccountScreen(isLogged: Int) {
        goToMyAccount(isLogged)
    }

    protected fun goToLogin(isLogged: Int) {
        goToMyAccount(isLogged)
    }

    /**
     * TopupId is force-unwrapped, so a null top-up id throws NullPointerException here.
     */
    protected fun goToLoginfromITSO(accno: Int, ACtoction: Int, TopupId: String?, sDate: Int) {
        MyAccountContainerActivity.startForDelivery(this, accno, ACtoction, TopupId!!, sDate)
    }

    /**
     * A null account number becomes the literal string "null" through toString() before it is
     * sent.
     */
    fun fetchUserDetail(Accno: String?) {
        baseViewModel.fetchAccountDetails(Accno.toString(), "fetchuserdetails")
    }

    fun logoutandLoginToredirect() {
        baseViewModel.logoutAndRedirectToLogin()
    }

    /**
     * Order matters: currentContext, child fragment setup, injection and the AuthorizationService
     * are all ready before super.onCreate restores any child fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppHelper.currentContext = requireContext()
        FragmentManagerSetup.install(childFragmentManager)
        injectDependencies()

        cookieManager = CookieManager.getInstance()
        // The AuthorizationService is needed before login, register or requestLogout build their
        // intents, also in a fragment with no view (the toolbar's AuthFragment).
        authService = AuthorizationService(requireContext())
        super.onCreate(savedInstanceState)

        // registerForActivityResult must run before the fragment reaches STARTED, which is why all
        // three launchers are created in onCreate. Only RESULT_OK is handled; a cancelled
        // registration is ignored. Data is force-unwrapped.
        registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val authConfig = baseViewModel.buildAuthConfig()
                baseViewModel.endRegister(result.data!!, authConfig.registrationServiceConfig, requireContext())
            }
        }

        // Completes the code exchange through endLogin using the login service config; a cancelled
        // login is ignored.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val authConfig = baseViewModel.buildAuthConfig()
                baseViewModel.endLogin(result.data!!, authConfig.loginServiceConfig, requireContext())
            }
        }

        // On success this sets isLoggedOut before endLogout, so the logoutEvents observer can
        // later run logoutCompleted. On any other result, local data is cleared at once without
        // server confirmation.
        logoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                SessionState.isLoggedOut = true
                val authConfig = baseViewModel.buildAuthConfig()
                baseViewModel.loginStatus.postValue("Logged Out")
                baseViewModel.endLogout(result.data!!, authConfig.fullServiceConfig, requireContext())
            } else {
                logoutCompleted()
            }
        }
    }

    /**
     * Inflates only when the item is missing, so fragments sharing the activity menu don't add
     * duplicate account items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu.findItem(R.id.my_account) == null) {
            inflater.inflate(R.menu.menu_toolbar_actions, menu)
        }
        val item = menu.findItem(R.id.my_account).actionView
        item?.setOnClickListener {
            println("account_click__")
            goToMyAccount(52)
        }

        val badgeTxt = item?.findViewById<TextView>(R.id.badgeTextView)

        // Each call launches a new collector tied to the view lifecycle, restarted on every
        // STARTED. Example: a count of 150 shows "99+", 7 shows "7", and 0 hides the badge.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                BadgeCountCollector.badgeCountFlow().collect { count ->
                    if (count > 0) {
                        badgeTxt?.text = if (count > 99) "99+" else count.toString()
                        badgeTxt?.visibility = View.VISIBLE
                    } else {
                        badgeTxt?.visibility = View.GONE
                    }
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the plain menu item when its action view has no click listener of its own.
        if (item.itemId == R.id.my_account) {
            goToMyAccount(52)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback object lives in the ViewModel while the listener is this fragment, so it is
        // rebound every time the view is recreated.
        webCallBack = baseViewModel.webCallBack
        webCallBack.setListener(this)
        webCallBackContract = this

        // Only layouts with R.id.toolbar become the support action bar and get the options menu,
        // so other fragments show no account icon.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            val activity = getActivity() as? AppCompatActivity
            if (activity != null) {
                activity.setSupportActionBar(toolbar)
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    actionBar.setTitle("")
                }
            }
            setHasOptionsMenu(true)
        }
        // Tracking is turned off only while a CalreNiaFragment is shown.
        if (getActivity() is BaseBottomBarHostActivity) {
            val bottomBarHostActivity = getActivity() as BaseBottomBarHostActivity
            bottomBarHostActivity.setTrackingEnabled(this !is CalreNiaFragment)
            bottomBarHostActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
        }
        observeViewModel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, its toolbar is reattached, because a sibling may have
        // replaced the activity's support action bar while this one was hidden.
        if (!hidden) {
            val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            }
        }
    }

    fun checkUserLoginIn() = baseViewModel.hasUserAuthToken()

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        // eventTrigger is static: the first login or registration event in any BaseFragment sets
        // it and fetches details, and later events skip the fetch until something clears it.
        baseViewModel.userContextLiveData.observe(viewLifecycleOwner, Observer { (name, accNo) ->
            if (!eventTrigger) {
                eventTrigger = true
                baseViewModel.fetchAccountDetails(accNo, "login")
            }
        })

        baseViewModel.registrationEvents.observe(viewLifecycleOwner, Observer { (name, accNo) ->
            if (!eventTrigger) {
                eventTrigger = true
                baseViewModel.fetchAccountDetails(accNo, "registration")
            }
        })

        // Acts only when the logout launcher set isLoggedOut; resetting the flag first keeps other
        // observing fragments from running logoutCompleted again.
        baseViewModel.logoutEvents.observe(viewLifecycleOwner, Observer {
            if (SessionState.isLoggedOut) {
                SessionState.isLoggedOut = false
                logoutCompleted()
            }
        })

        // Every new auth state is persisted; a null state throws in saveAuthState through its
        // force-unwrap.
        baseViewModel.authStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            println("appdata__viewModel_authState_$state")
            saveAuthState(state)
        })

        SessionState.sessionLiveData.observe(viewLifecycleOwner, Observer { state ->
            println("onActivityResultonActivityResult__state_$state----->>${SessionState.isLoggedOut}")
            // A true session value while isLoggedOut is set starts logout(); the flag is cleared
            // first so the same emission can't trigger it twice.
            if (state && SessionState.isLoggedOut) {
                SessionState.isLoggedOut = false
                logout()
            }
        })
    }

    /**
     * Casts the global context; if it is not a BaseBottomBarHostActivity this throws
     * ClassCastException.
     */
    override fun goToMyTicket() {
        (AppHelper.currentContext as BaseBottomBarHostActivity).showHome()
    }

    override fun clickgoToMyTicket() {
        (AppHelper.currentContext as BaseBottomBarHostActivity).showHome()
    }

    /**
     * Starts login in the ViewModel, then builds an authorization-code request with primaryUri as
     * the redirect. The result comes back through loginLauncher.
     */
    override fun login(isOTPSelected: Boolean) {
        baseViewModel.startLogin(isOTPSelected)
        val authConfig = baseViewModel.buildAuthConfig()
        val authRequest = AuthorizationRequest.Builder(
            authConfig.loginServiceConfig,
            authConfig.clientIdValue,
            "code",
            authConfig.primaryUri
        ).setScope(authConfig.scope).build()
        val authIntent = authService.getAuthorizationRequestIntent(authRequest)
        loginLauncher.launch(authIntent)
    }

    /**
     * Runs only after logout() set the request flag. Clearing it first stops a second end-session
     * launch. Without a stored id token, the browser step is skipped and only local data is
     * cleared.
     */
    open fun requestLogout() {
        if (AuthManager.isLogoutRequested()) {
            AuthManager.setLogoutRequested(false)
            val idToken = baseViewModel.getStoredIdToken()
            if (BlankChecker.isNotBlank(idToken)) {
                val authConfig = baseViewModel.buildAuthConfig()
                val endSessionReq = EndSessionRequest.Builder(authConfig.fullServiceConfig)
                    .setIdTokenHint(idToken)
                    .setPostLogoutRedirectUri(authConfig.primaryUri)
                    .build()
                val endSessionIntent = authService.getEndSessionRequestIntent(endSessionReq)
                logoutLauncher.launch(endSessionIntent)
            } else {
                SessionPrefs.getInstance(requireContext())
                logoutCompleted()
            }
        }
    }

    /**
     * Clears WebView cookies, then builds a code request against the registration config with
     * secondaryUri as the redirect; the result goes to registerLauncher.
     */
    override fun register() {
        clearCookies()
        val authConfig = baseViewModel.buildAuthConfig()
        val registerRequest = AuthorizationRequest.Builder(
            authConfig.registrationServiceConfig,
            authConfig.clientIdValue,
            "code",
            authConfig.secondaryUri
        ).setScope(authConfig.scope).build()
        val registerIntent = authService.getAuthorizationRequestIntent(registerRequest)
        registerLauncher.launch(registerIntent)
    }

    /**
     * Always marks a logout as requested. While autoLogout is true, which is its initial value and
     * what logoutCompleted restores, it moves to the ticket tab instead of calling requestLogout.
     */
    override fun logout() {
        AuthManager.setLogoutRequested(true)
        if (autoLogout) {
            moveToTicketTab()
        } else {
            requestLogout()
        }
    }

    /**
     * Resets every stored profile field and preference, then wipes the database. runBlocking on
     * Dispatchers.IO blocks the calling thread until clearDatabaseUseCase finishes, before the
     * session and cookies are cleared.
     */
    open fun logoutCompleted() {
        SessionState.isLoggedOut = false
        baseViewModel.loginStatus.postValue("Logged Out")
        val userDao = SessionPrefs.getInstance(requireContext())
        userDao.clearUserDetails()
        userDao.clearLoginDetails()
        userDao.clearBraroza()
        userDao.clearAddresses()
        userDao.clearSavedCards()
        userDao.clearTickets()
        userDao.clearJourneys()
        userDao.setFirstName("")
        userDao.setLastName("")
        userDao.setMobileNumber("")
        userDao.clearPreferences()
        userDao.setAccountNumber("")
        userDao.setUserEmail("")
        userDao.setLoyaltyNumber("")
        userDao.setMarketingOptIn(false)
        userDao.setCommunicationOptIn(false)
        userDao.setRegistered(false)
        RewardsFragment.setBannerDismissed(false)

        if (clearDatabaseUseCase != null) {
            runBlocking(Dispatchers.IO) {
                clearDatabaseUseCase.invoke()
            }
        }
        baseViewModel.clearSession()
        clearCookies()
        autoLogout = true
    }

    /**
     * The URL is force-unwrapped, so null throws before the browser launcher is called.
     */
    protected fun startBrowser(url: String?) {
        intentUtils.startBrowser(context, url!!)
    }

    fun saveAuthState(authState: AuthState?) {
        val authStateAdapter = AuthStateStore.getInstance(requireContext())
        authStateAdapter.saveAuthState(authState!!)
    }

    /**
     * CallSuper makes overriding subclasses keep the screenshot check.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        checkIfScreenshotAllowed()
    }

    /**
     * Re-evaluated on every resume because fragments share the activity window. FLAG_SECURE set by
     * one fragment stays until a fragment returning false clears it.
     */
    protected open fun checkIfScreenshotAllowed() {
        val activity = activity ?: return

        if (disableScreenshots()) {
            Logger.debug("%s screenshots are disabled", this.javaClass.simpleName)
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            Logger.debug("%s screenshots are enabled", this.javaClass.simpleName)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Dismissing before super.onStop keeps a showing dialog from staying attached after the
     * fragment stops.
     */
    override fun onStop() {
        if (dialog != null && dialog!!.isShowing) {
            this.dialog!!.dismiss()
        }
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles results only for request code 52 with RESULT_OK, reading the "action" extra with
        // a default of 0. An unlisted action such as 0 does nothing.
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            val Menufunc = data!!.getIntExtra("action", 0)
            val myActivity: Activity? = activity

            println("onActivityResult__${requestCode}---$resultCode----$data")
            println("onActivityResult__${data}---${Menufunc}")
            when (Menufunc) {
                // Action 1 finishes the whole task and restarts the host on tab 1 with animation,
                // then shows home through the global context.
                1 -> {
                    BaseBottomBarHostActivity.ticketDataPending = true
                    if (myActivity != null && myActivity is BottomBarHostActivity) {
                        myActivity.finishAffinity()
                        BottomBarHostActivity.selectedTabIndex = -1
                        BaseBottomBarHostActivity.startWithTabAnimation(this.requireContext(), 1)
                        (AppHelper.currentContext as BaseBottomBarHostActivity).showHome()
                    }
                }

                // Actions 2 and 3 restart the host on tab 0 without finishing the current task.
                2,
                3 -> {
                    BaseBottomBarHostActivity.ticketDataPending = true
                    if (myActivity != null && myActivity is BottomBarHostActivity) {
                        BottomBarHostActivity.selectedTabIndex = -1
                        BaseBottomBarHostActivity.startWithTabAnimation(this.requireContext(), 0)
                    }
                }

                // Action 20 only resets the tab index and shows home on the existing host.
                20 -> {
                    BaseBottomBarHostActivity.ticketDataPending = true
                    if (myActivity != null && myActivity is BottomBarHostActivity) {
                        BottomBarHostActivity.selectedTabIndex = -1
                        (AppHelper.currentContext as BaseBottomBarHostActivity).showHome()
                    }
                }
            }
        }
    }

    /**
     * Skips the dialog when the fragment is detached, since showing it then would have no context.
     */
    protected fun showUserFriendlyErrors(userFriendlyException: UserFriendlyException) {
        if (isAdded && context != null) {
            showUserFriendlyErrors(userFriendlyException, null, null, null, null)
        }
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        showFragmentErrorWithActions(
            this,
            userFriendlyException,
            positiveButtonTitle,
            negativeButtonTitle,
            onPositive,
            onNegative
        )
    }

    /**
     * Uses AppHelper.currentContext instead of activity and restarts on tab 1 with
     * startWithTabFlags. Nothing happens unless that context is a BottomBarHostActivity, though
     * ticketDataPending is still set.
     */
    private fun moveToTicketTab() {
        BaseBottomBarHostActivity.ticketDataPending = true
        val myActivity: Context? = AppHelper.currentContext
        if (myActivity != null && myActivity is BottomBarHostActivity) {
            myActivity.finishAffinity()
            BottomBarHostActivity.selectedTabIndex = -1
            BaseBottomBarHostActivity.startWithTabFlags(AppHelper.currentContext, 1)
            (AppHelper.currentContext as BaseBottomBarHostActivity).showHome()
        }
    }

    /**
     * Subclasses return true to have checkIfScreenshotAllowed set FLAG_SECURE on each resume.
     */
    protected open fun disableScreenshots(): Boolean = false

    override fun clickRegister() {
        register()
    }

    override fun clickLogin() {
        login(false)
    }

    override fun clickLogout() {
        logout()
    }

    open fun goToMarketingPref(isRegister: String) {
        MyAccountContainerActivity.startWithRegister(this, "MartPref", isRegister)
    }

    open fun goToCommunicationPref(isRegister: String) {
        MyAccountContainerActivity.startWithRegister(this, "CommPref", isRegister)
    }

    /**
     * 1 opens the directory, 2 communication preferences, 3 marketing preferences; any other value
     * is ignored.
     */
    override fun click_redirect(param: Int, isRegister: String) {
        if (param == 1) {
            goToDirectory()
        } else if (param == 2) {
            goToCommunicationPref(isRegister)
        } else if (param == 3) {
            goToMarketingPref(isRegister)
        }
    }

    /**
     * Static state shared by all BaseFragment instances and kept for the life of the process.
     */
    companion object {
        var autoLogout = true
        var eventTrigger = false

        /**
         * Hides the soft keyboard for the window of the given activity context.
         */
        @JvmStatic
        fun hideKeyboard(activityContext: Context?) {
            // A null context is a no-op. A non-Activity context fails the cast below with
            // ClassCastException.
            if (activityContext == null) {
                return
            }
            val inputManager: InputMethodManager =
                activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 hides the keyboard unconditionally, using the decor view's window token.
            inputManager.hideSoftInputFromWindow((activityContext as Activity).getWindow().getDecorView().getWindowToken(), 0)
        }
    }
}
