/*
 * Shows the signed-in user's wallet tickets by connecting a TicketListView to a wallet view model
 * and to the login status. After the view is created, initiate requests wallet data and sends each
 * state-flow value through handleState into the list. Ticket taps go into a shared flow and are
 * debounced before openTicket launches the details screen. A pending booking reference, set from
 * an activity result, is opened by applyWalletData once matching wallet data is present; otherwise
 * one refresh is requested. Login and addon screens return through onActivityResult using request
 * codes 50, 400 and 150.
 */
package wallet2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.account.ApiError
import analytics.WalletAnalytics
import app.di3.WalletModule
import app.dialog.showTocDialog
import logging.Logger
import app.planning.child.ChildPlanFragment
import app.tickets.adapter.TicketListView
import app.tickets.adapter.WalletTicketRouter
import app.tickets.analytics.TicketsTracker
import tracking.Trackable
import app.config2.FlavourProvider
import app.util3.AppHelper
import com.selridex.app.App
import com.selridex.app.controller.ChildVisibilityFragment
import com.selridex.app.model.Addon
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.firstgreatwestern.R
import di.AppContextHolder
import flavour.TitleProvider
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import wallet.WalletTicketCallbacks

class WorldlineWalletFragment : ChildVisibilityFragment() , WalletTicketCallbacks, TitleProvider {


    /**
     * Public fields filled by injectDependencies. Every use goes through ?. so a missing injection
     * turns each call into a no-op. Inside onViewCreated the parameter named view shadows this
     * field, which is why that method uses this.view.
     */
    @JvmField
    var view        : TicketListView? = null

    @JvmField
    var buyTabNavigator: ChildPlanFragment? = null

    @JvmField
    var analytics   : WalletAnalytics? = null

    @JvmField
    var loginNavigator: TicketsTracker? = null

    @JvmField
    var router: WalletTicketRouter? = null

    @JvmField
    var navigator : FlavourProvider? = null

    /**
     * Assigned in onViewCreated and read in onResume; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment : WorldlineWalletFragment

    /**
     * Holds the pending retry so loadTickets can cancel it before scheduling another, which keeps
     * at most one retry pending.
     */
    private var retryJob: Job? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlasts a recreated
         * fragment within the same process.
         */
        private var isTicketLoaded: Boolean = false
        private val DEBOUNCE_TIMEOUT = 1.toDuration(DurationUnit.SECONDS)

        fun createFragment(): WorldlineWalletFragment = WorldlineWalletFragment()

        fun getDebounceTimeout(): Duration = DEBOUNCE_TIMEOUT
    }

    /**
     * Has no replay and no buffer, so a selection emitted while nothing collects is dropped rather
     * than queued.
     */
    private val ticketFlow: MutableSharedFlow<BaseTicket> = MutableSharedFlow()

    /**
     * Needs the view lifecycle owner, so it is called only from onViewCreated.
     */
    private fun initiate() {
        walletViewModel.getWalletDataAfterLogin()
        // Collection pauses below STARTED; because a state flow keeps only its latest value, a
        // stopped view catches up on that value when it starts again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            walletViewModel.getReducer().getStateFlow().collect {

                val s = "walletRemoteDataSourcex__init___wwf__isRefreshing "+
                        it.isRefreshing+" isRefreshEnabled - "+it.isRefreshEnabled+" isSignInButtonEnabled ==="+
                        it.isSignInButtonEnabled+ " isSignInRefreshButtonEnabled -->> "+it.isSignInRefreshButtonEnabled+" isEmpty ---- "+it.isEmpty
                println(s)


                handleState(it)


            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only the last tap in a burst survives: taps 0.3 s apart open just the second ticket,
            // one second after it.
            ticketFlow.debounce(getDebounceTimeout()).collect {
                openTicket(it)
            }
        }

        baseViewModel.loginStatus.observe(
            viewLifecycleOwner) {
                // An actual signed-out check overrides the emitted value; any string other than
                // the three cases below does nothing.
                var status = it
                println("walletRemoteDataSourcex__init___isUserLoggedIn__ $status")
                if (!checkUserLoginIn()){
                    status = "Logged Out"}
                println("walletRemoteDataSourcex__init___isUserLoggedIn__xx__ $status")
                when (status) {
                    "Token Fetched" -> {
                        Logger.debug("user Token Fetched")
                        view?.setSignInVisible(false)
                        view?.showLoadingOverlay(false)
                        walletViewModel.getWalletDataAfterLogin()
                    }
                    "Logged In" -> {
                        Logger.debug("user logged in")
                        view?.setSignInVisible(false)
                        // loadTickets posts a hide of this overlay to the main dispatcher, so the
                        // hide runs after this show unless the retry path shows it again.
                        view?.showLoadingOverlay(true)
                        loadTickets()
                    }
                    "Logged Out" -> {
                        Logger.debug("user logged out")
                        view?.setSignInVisible(true)
                    }
                }
            }
    }

    /**
     * Only a forbidden client request error shows the terms dialog; every other error is ignored
     * here.
     */
    private fun handleError(e: Throwable) {
        if (e is ApiError.ClientRequestError) {
            if (e.isForbidden()) {
                showTocDialog(requireContext())
            }
        }
    }

    override fun onLoginRequested() {
        walletViewModel.dispatch(WalletIntent.LoginRequested)
        // Request code 50 is matched in onActivityResult, which turns the result into
        // LoginSucceeded or LoginCancelled.
        goToLogin(50)
        view?.let {
            if (it.isTicketsShowing()) {
                analytics?.trackLoginWithTickets()
                loginNavigator?.trackOpenedWithTickets(context)
            } else {
                analytics?.trackLoginWithoutTickets()
                loginNavigator?.trackOpenedWithoutTickets(context)
            }
        }
    }

    override fun getActiveChild(): Trackable? = null

    /**
     * A null walletData passes null for every list, and the false flag keeps an unmatched pending
     * reference without starting a refresh.
     */
    private fun updateWallet(walletData: WalletData?, updatedTime: Long) {

        val data = walletData?.attributes
        view?.showTickets(
            data?.tickets,
            data?.addons,
            data?.todTickets,
            data?.googlePayTicketsList,
            data?.actionListTicketsList,
            data?.directFulfillmentTickets,
            updatedTime
        )
        applyWalletData(walletData, false)
    }

    /**
     * Runs only while the view is attached. Sign-in visibility comes from checkUserLoginIn, not
     * from the state's sign-in flags, and errors are handled after the refresh flags are applied.
     */
    private fun handleState(f: WalletState) {
        view?.run {

            when {
                f.isEmpty -> {
                    showPlaceholder()
                }
                else -> updateWallet(f.data, f.walletUpdatedTime)
            }
            val bol = checkUserLoginIn()
            if (bol){
                setSignInVisible(false)
            }
            else{
                setSignInVisible(true)
            }

            println("walletRemoteDataSourcex__init___wwf_______isRefreshing__${f.isRefreshing} " +
                    "isRefreshEnabled ---- ${f.isRefreshEnabled} isEmpty ---- ${f.isEmpty} bol ---- $bol")

            setRefreshing(f.isRefreshing)
            setRefreshEnabled(f.isRefreshEnabled)

            f.throwable?.let {
                handleError(it)
            }
        }
    }

    /**
     * Does nothing when no booking reference is pending. A Refresh dispatched here comes back
     * through handleState and updateWallet with the flag false, so each resume or show causes at
     * most one refresh and cannot loop.
     */
    private fun applyWalletData(walletData: WalletData?, dispatchWhenNotOpened: Boolean) {
        val bookingRef = baseViewModel.getPendingBookingReference() ?: return
        if (WalletTicketRouter.openTicketByReference(this, walletData, bookingRef, false)) {
            // Clearing the reference stops the same ticket from opening again on the next state
            // update.
            baseViewModel.setPendingBookingReference(null)
        } else if (dispatchWhenNotOpened) {
            walletViewModel.dispatch(WalletIntent.Refresh)
        }
    }

    /**
     * Reached only through the debounced ticketFlow; a ticket without a booking reference is
     * logged and nothing opens.
     */
    private fun openTicket(ticket: BaseTicket) {
        isTicketLoaded = true
        println("isTicketLoadedisTicketLoaded___true")
        val bookingRef = ticket.bookingReference
        if (bookingRef != null)
            TicketDetailsActivity.launchWithBooking(this, bookingRef, ticket.kmmUniqueId)
        else Logger.debug("handleTicketClick failed because bookingRef == null")
    }

    override fun onTicketSelected(ticket: Ticket) {
        // Emits from the fragment's lifecycle scope. Analytics below are recorded for every tap,
        // including taps that the debounce later drops.
        lifecycleScope.launchWhenCreated {
            ticketFlow.emit(ticket)
        }
        analytics?.trackTicketSelected("Ticket")
    }

    override fun onAddonSelected(addon: Addon) {
        // Addons skip the debounce. Code 150 matches no branch in onActivityResult, so its result
        // reaches only super.
        GalreVanActivity.launchForResult(this, 150, addon)
        analytics?.trackTicketSelected("BusTicket")
    }

    override fun onTodTicketSelected(ticket: TodTicket) {
        lifecycleScope.launchWhenCreated {
            ticketFlow.emit(ticket)
        }
        analytics?.trackTicketSelected("TodTicket")
    }

    override fun onGooglePayTicketSelected(googlePayTicket: GooglePayTicket) {
        lifecycleScope.launchWhenCreated {
            ticketFlow.emit(googlePayTicket)
        }
        analytics?.trackTicketSelected("GooglePayTicket")
    }

    override fun onActionListTicketSelected(actionListTicket: ActionListTicket) {
        lifecycleScope.launchWhenCreated {
            ticketFlow.emit(actionListTicket)
        }
        analytics?.trackTicketSelected("ActionListTicket")
    }

    override fun onDirectFulfillmentTicketSelected(directFulfillmentTicket: DirectFulfillmentTicket) {
        lifecycleScope.launchWhenCreated {
            ticketFlow.emit(directFulfillmentTicket)
        }
        analytics?.trackTicketSelected("DirectFulfillmentTicket")
    }

    /**
     * Splits tracking on what the list shows at that moment, the same way onLoginRequested does.
     */
    override fun onVisible() {
        view?.let {
            if (it.isTicketsShowing()) {
                analytics?.trackVisibleWithTickets()
                loginNavigator?.trackOpenedWithTickets(context)
            } else {
                analytics?.trackVisibleWithoutTickets()
                loginNavigator?.trackOpenedWithoutTickets(context)
            }
        }
    }

    override fun injectDependencies() {
        // Builds a subcomponent with WalletModule bound to this fragment, and it fills the public
        // fields above.
        App.getInstance().appComponent
            .plus(WalletModule(this))
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 400 && resultCode == Activity.RESULT_OK -> {
                data?.run {
                    // onActivityResult runs before onResume, so a reference stored here is applied
                    // by the onResume that follows.
                    if (getBooleanExtra("switch_to_buy_tab", false)) {
                        buyTabNavigator?.reloadData()
                    } else {
                        data.getStringExtra("refresh_wallet_and_open_ticket_detail")?.let {
                            baseViewModel.setPendingBookingReference(getStringExtra("refresh_wallet_and_open_ticket_detail"));

                        }
                    }
                }
            }
            // This branch must come before the next one; any result for code 50 other than
            // RESULT_OK counts as a cancelled login.
            requestCode == 50 && resultCode == Activity.RESULT_OK -> {
                walletViewModel.dispatch(WalletIntent.LoginSucceeded)
            }
            requestCode == 50 -> {
                walletViewModel.dispatch(WalletIntent.LoginCancelled)
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the list is cleared and the pending reference is
        // retried, with a refresh if it is not found.
        if (view != null && !hidden) {
            view?.clearTickets()
            applyWalletData(walletViewModel.walletData, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The TicketListView binds to this layout later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_wallet, container,false)
    }

    override fun onResume() {
        super.onResume()
        val b = SessionPrefs(requireContext())
        // Binds again on every resume with fresh session prefs and the fragment stored in
        // onViewCreated.
        walletViewModel.bind(b, fragment)
        view?.clearTickets()
        applyWalletData(walletViewModel.walletData, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list view is bound before initiate starts pushing state into it.
        this.view?.onViewCreated(view, savedInstanceState)
        fragment = this
        AppContextHolder.appContext = requireContext()
        initiate()
    }

    /**
     * Called on the Logged In status and by its own retry. A null or empty web access token hides
     * the overlay and does nothing else.
     */
    override fun loadTickets() {
        isTicketLoaded = false
        println("walletRemoteDataSourcex__ForceRefresh")
        // Dispatchers.Main posts this hide instead of running it inline, so it happens after the
        // caller's current main-thread work.
        CoroutineScope(Dispatchers.Main).launch {
            view?.showLoadingOverlay(false)
        }
        val token = SessionPrefs(AppHelper.currentContext).getWebAccessToken()
        if (!token.isNullOrEmpty()) {
            if(isRefreshTokenExpired()) {
                // Shows the overlay, waits five seconds and tries again
                retryJob?.cancel()
                retryJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        view?.showLoadingOverlay(true)
                    }
                    // The retry repeats every five seconds while the refresh token is expired,
                    // with no retry limit; the coroutine is tied to the view lifecycle, so it
                    // stops when the view is gone.
                    delay(5000)
                    loadTickets()
                }
            }else{
                // With a valid token and an unexpired refresh token, a refresh request is the only
                // action.
                walletViewModel.dispatch(WalletIntent.Refresh)
            }
        }
    }

    override fun getTitle(): CharSequence {
        // Reads the string through the application instance, so it works even when the fragment
        // has no attached context.
        return App.getInstance().getString(R.string.title_mtickets)
    }

}
