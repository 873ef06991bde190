/*
 * Shows one rail ticket's details. The ticket comes from the launch intent, either as a booking
 * reference plus a unique id or as a UnifiedTicket, depending on the flavour. It is handed to
 * MyTicketsPresenter, which drives the screen back through the view callbacks that fill a
 * RecyclerView adapter, a header and a floating action button. A second presenter,
 * BrarozaPresenter, loads the user's garvoria cards. They are mirrored into SessionPrefs and the
 * Room database, then matched against the ticket's garvoria names to decide whether the garvoria
 * button shows. Between onResume and onStop, ItsoSmartcardViewModel's LiveData streams turn
 * smartcard load and read outcomes into error dialogs or a loaded state.
 */
package com.selridex.feature.ticketdetails.mvp

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import buttonstate.TicketDetailsButtonState
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.controller.ExternalAppIntents
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.OutwardPassengerSummary
import com.selridex.app.model.selvodor.ReturnPassengerSummary
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.designcomponents.buttons.PrimaryButton
import com.selridex.feature.welvidex.parent.WelviDexActivity
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.feature.ralrilin.parent.RalriLinActivity
import tracking.EventTracker
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.tabs.plan.wordline.terms.TermsConditionList
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.PriceBreakdownBottomSheet
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.google.android.material.snackbar.Snackbar
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.ui.binding2.TicketDetailsBinding2
import decorations.BottomSpacingItemDecoration
import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.dialog.DialogFactory
import app.dialog.buildErrorMessage
import app.dialog.buildMessageWithCode
import app.cydevex.WelviDexErrorDialog
import app.cydevex.WelviDexResult
import errors.DelayRepayScreen
import app.ticketing.UiUtils
import app.ticketdetails.di.TicketDetailsModule
import itso.ItsoSmartcardViewModel
import app.cytania.KmmUniqueId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smartcard.SmartcardFragment.SmartcardError
import logging.Logger
import app.di4.AccountUrls
import org.koin.android.ext.android.inject
import preferences.PreferenceBody
import app.styles.WebViewManager
import app.garvoria.GarvoriaEntity
import garvoria.types.GarvoriaType
import railcardsapi.GarvoriaDetail
import railcardsapi.BrarozaResponse
import railcardsmvp.BrarozaPresenter
import railcardsmvp.BrarozaView
import app.util3.GarvoRiaRequest
import app.net.backend.RefundResponseData
import app.smartcard3.SmartcardError as SmartcardErrorCode
import app.smartcard3.SmartcardReadResult
import account.StatusResponse
import app.theme2.RailAppTheme
import app.ticketdetails.TicketDetailsAdapter3
import ticketdetailslist.TicketDetailsItemListener
import app.ticketdetails.TicketDetailsViewData
import ticketdetailslist.WebsiteNavigator
import app.reviewyourorder.MyTicketsPresenter
import com.selridex.feature.refunds.parent.RefundsActivity
import app.reviewyourorder.MyTicketsView
import app.ticketdetails.DiscountCallbacks
import app.ticketdetails.footer.ButtonState
import buttonstate.toTicketDetailsButtonState
import com.selridex.net.models.UserFriendlyException
import app.dialog.showErrorWithActions
import ui.openLink as openInBrowser
import app.ticketdetails.TicketDetailsView
import app.welvimex.load.LoadErrorDialog
import app.welvimex.load.LoadItsoTicketFragment
import wallet.WalletLocalDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The suppression covers the deprecated platform calls used below, such as startActivityForResult,
 * onBackPressed, onActivityResult and Bundle.get. Besides BaseActivity the class implements six
 * interfaces, so most overrides are callbacks from the presenters or the list adapter, and several
 * of them do nothing.
 */
@Suppress("DEPRECATION")
class TicketDetailsActivity : BaseActivity(), TicketDetailsView, TicketDetailsItemListener, BrarozaView,
    WebsiteNavigator, MyTicketsView, DiscountCallbacks {
    /**
     * Created in onCreate through ViewModelProvider, so it is scoped to this activity and kept
     * across configuration changes. onResume subscribes to it, so onCreate must have run first.
     */
    lateinit var itsoSmartcardViewModel: ItsoSmartcardViewModel
    /**
     * The expected smartcard for read checks. While it is null, or has no smartcard number, every
     * read result counts as invalid and ends in the general connecting error.
     */
    private var directFulfillmentTicket: DirectFulfillmentTicket? = null
    /**
     * Injected in initContent and attached in onCreate. Almost every user action is forwarded to
     * it, and it answers through the view methods below.
     */
    lateinit var presenter: MyTicketsPresenter
    lateinit var myAccountConfigProviderImpl: AccountUrls
    private lateinit var binding: TicketDetailsBinding2
    private lateinit var ticketDetailsAdapter: TicketDetailsAdapter3
    /**
     * Saved by showSearchResults and passed back to the presenter when showMessage falls through
     * to the website redirect.
     */
    private var originalSearch: OriginalSearch? = null
    /**
     * When true, onStart starts the NFC icon animation. onStop stops a running animation whatever
     * this flag says.
     */
    private var animateNfcIcon: Boolean = false
    private var selectedTicketId: String = ""

    /**
     * Static entry points for opening the screen for a result from a fragment.
     */
    companion object Launcher {
        /**
         * Shared by every instance of the screen. The last launchWithBooking call wins, and
         * showFrame logs it.
         */
        var currentBookingReference = ""

        @JvmStatic
        fun openFromFragment(fragment: Fragment, unifiedTicket: UnifiedTicket) {
            // Uses the default request code of 400, so the result reaches the fragment's
            // onActivityResult with that code.
            launchForResult(fragment, unifiedTicket)
        }

        /**
         * Path for the non-booking-reference flow. onCreate reads the extra back through
         * getUnifiedTicket and casts it, so a launch without this extra fails there.
         */
        fun launchForResult(fragment: Fragment, unifiedTicket: UnifiedTicket, requestCode: Int = 400) {
            Intent(fragment.requireContext(), TicketDetailsActivity::class.java).apply {
                putExtra("unified_ticket", unifiedTicket)
                fragment.startActivityForResult(this, requestCode)
            }
        }

        /**
         * Path for the booking-reference flow. onCreate requires both extras written here whenever
         * flavourProvider.isBookingReferenceFlow() is true.
         */
        fun launchWithBooking(
            fragment: Fragment,
            bookingRef: String,
            ticketUniqueId: KmmUniqueId,
            requestCode: Int = 400
        ) {
            // The booking reference is stored in the companion object as well as in the intent.
            // handleSmartcardState reads the preference key from this screen's intent extra.
            currentBookingReference = bookingRef
            Intent(fragment.requireContext(), TicketDetailsActivity::class.java).apply {
                putExtra("booking_reference", currentBookingReference)
                // The id is stored in its string form. getTicketUniqueId reads it back as a
                // String, and that string is what initArgsWl receives.
                putExtra("ticket_unique_id", ticketUniqueId.toString())
                fragment.startActivityForResult(this, requestCode)
            }
        }

    }


    /**
     * The four lateinit fields here, like presenter and myAccountConfigProviderImpl above, are not
     * assigned anywhere in this class and depend on the injection in initContent.
     */
    lateinit var resourceProvider: ResourceProvider
    lateinit var flavourProvider: FlavourProvider
    lateinit var presenter1: BrarozaPresenter
    /**
     * Used as a boolean store. handleSmartcardState marks a booking or order as loaded under its
     * reference.
     */
    lateinit var encryptedPrefs: WebViewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch that carries both a data URI and extras is redirected to the bottom-bar host on
        // tab 1, and this screen finishes at once. The return skips all setup, so binding, the
        // adapter and the view model are never initialised on that path.
        if ((intent.data != null) && (intent.extras != null)) {
            BaseBottomBarHostActivity.startWithTabAnimation(this, 1)
            finish()
            return
        } else {
            // ongetDeviceGarvoriaListsAndDetailOffline reads braroZaDatabase. It is assigned
            // before presenter1 is attached and starts loading.
            braroZaDatabase = BraroZaDataBase.getDatabase(this)

            presenter1.attachView(this)

            // The adapter reports item clicks and discount actions back to this activity through
            // two separate interfaces.
            ticketDetailsAdapter = TicketDetailsAdapter3(
                listener = this,
                callbacks = this,
                resourceProvider = resourceProvider,
            )
            binding = TicketDetailsBinding2.inflate(layoutInflater)
            setContentView(binding.root)
            setSupportActionBar(binding.toolbar)
            // Hides the title and turns the toolbar's home icon into an up button, which
            // onSupportNavigateUp treats as back.
            setupActionBar()

            binding.rvTicketDetails.adapter = ticketDetailsAdapter
            // The presenter is attached only after the adapter is attached to the list, so its
            // first showSearchResults call has an adapter to fill.
            presenter.attachView(this)

            if (flavourProvider.isBookingReferenceFlow()) {
                // requireNotNull throws IllegalArgumentException with the given message if the
                // screen was opened without these extras, for example through launchForResult in
                // this flavour.
                val bookingReference = requireNotNull(getBookingReference()) {
                    "It is not possible to have bookingRef == null here"
                }
                val uniqueId = requireNotNull(getTicketUniqueId()) {
                    "It is not possible to have uniqueId == null here"
                }

                presenter.initArgsWl(bookingReference, uniqueId)
            } else {
                // In this flow the whole ticket arrives parcelled, so no booking lookup is needed.
                val unifiedTicket = getUnifiedTicket()
                presenter.onTicketLoaded(unifiedTicket)
            }
            val accessToken = SessionPrefs.getInstance(this).getAccessToken()
            // The response arrives in onBrarozaLoaded or, for the offline case, in
            // ongetDeviceGarvoriaListsAndDetailOffline.
            if (flavourProvider.isBrarozaEnabled()) {
                // Braroza are requested even without a signed-in session, using an empty token.
                if (accessToken != null)  presenter1.loadBraroza(accessToken)
                else presenter1.loadBraroza("")
            }

            setupNfcIconClick()


            itsoSmartcardViewModel = ViewModelProvider(this)[ItsoSmartcardViewModel::class.java]
            // The Compose content reads errorState, so it recomposes and shows the dialog whenever
            // showPaymentMethod sets a value. Closing the dialog clears the state. A failed link
            // request clears it and also asks the presenter to refresh the tickets.
            binding.alertView.setContent {
                RailAppTheme {
                    errorState.value?.let {
                        WelviDexErrorDialog(
                            dialogState = it,
                            onCloseErrorDialog = { errorState.value = null },
                            onLinkRequestFailed = {
                                errorState.value = null
                                refreshTickets()
                            }
                        )
                    }
                }
            }
        }
    }
    /**
     * Reserves space under the last list item equal to the button's height plus its top and bottom
     * margins. For example, a height of 144 px with margins of 24 and 16 gives 184 px. The cast
     * requires the button to sit in a layout with margin parameters.
     */
    private fun applyButtonBottomInset(button: PrimaryButton,activity: TicketDetailsActivity) {
        val margins = (button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin +
                (button.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        val totalPadding = button.height + margins

        activity.binding.rvTicketDetails.addItemDecoration(BottomSpacingItemDecoration(totalPadding))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the ticket presenter is detached here; presenter1 is left as it is.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Observers are added here and removed in onStop. LiveData hands its latest value to an
        // observer that is added again, so the last smartcard state and read result are handled
        // once more each time the screen comes back from stopped.
        addObservers()
    }

    override fun onStart() {
        super.onStart()
        if (animateNfcIcon) {
            (binding.ticketDetailsNotLoadedBanner.nfcIcon.drawable as AnimatedVectorDrawable).start()
        }
        // Runs on every start, so the presenter's cached actions are rebuilt after returning from
        // another screen.
        updateSmartcardBanner()
    }

    override fun onStop() {
        super.onStop()
        // The cast assumes the NFC icon's drawable is an AnimatedVectorDrawable; any other
        // drawable throws here.
        removeObservers()
        (binding.ticketDetailsNotLoadedBanner.nfcIcon.drawable as AnimatedVectorDrawable).apply {
            if (isRunning) {
                stop()
            }
        }
    }

    /**
     * Koin's inject is lazy, so the data source is resolved on first use inside
     * observeDiscountedPrice.
     */
    private val ticketRepository: WalletLocalDataSource by inject()

    /**
     * Only logs the ticket items of the booking. In the UnifiedTicket flow the booking reference
     * is null and nothing is observed. It is called again on every button state update.
     */
    private fun observeDiscountedPrice() {
        val bookingRef = getBookingReference()
        val discountedPriceLiveData = bookingRef?.let {
            ticketRepository.observeTicketItems(it).asLiveData()
        }
        discountedPriceLiveData?.let {
            // This reads the value before any observer is attached, and asLiveData only collects
            // while active, so this first log normally shows null.
            Logger.debug("setDiscountedPrice" + it.value)
        }
        discountedPriceLiveData?.let { liveData ->
            liveData.observe(this) { props ->
                Logger.debug("setDiscountedPrice%s", props.toString())
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Kept as fields so the very same instances are added in onResume and removed in onStop. Null
     * emissions are ignored.
     */
    private val smartcardStateObserver = Observer<ItsoSmartcardViewModel.SmartcardState> {
        it?.let { handleSmartcardState(it) }
    }

    private val smartcardReadObserver = Observer<SmartcardReadResult> {
        it?.let { handleSmartcardReadResult(it) }
    }
    /**
     * Shows the settings prompt only when getNfcDisabled emits true. False or null does nothing.
     */
    private val nfcEnabledObserver = Observer<Boolean> {
        if (it == true) {
            showEnableNfcDialog()
        }
    }

    /**
     * Has the signature of a dialog click listener so that it can be passed as a function
     * reference.
     */
    private fun dismissDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") whichButton: Int) {
        dialog.dismiss()
    }

    /**
     * Not cancelable, so the user must pick Settings or Cancel to close it.
     */
    private fun showEnableNfcDialog() {
        DialogFactory.createBuilder(this)
            .setTitle(R.string.itso_bottom_sheet_enable_nfc_dialog_title)
            .setMessage(R.string.itso_bottom_sheet_enable_nfc_dialog_message)
            .setPositiveButton(R.string.settings, this::openNfcSettings)
            .setNegativeButton(R.string.cancel, ::dismissDialog)
            .setCancelable(false)
            .show()
    }

    /**
     * The dialog is dismissed before the system NFC settings screen opens over this activity.
     */
    private fun openNfcSettings(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") whichButton: Int) {
        dialog.dismiss()
        this.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    /**
     * Builds a subcomponent from the app component with this activity's module and injects the
     * lateinit dependencies. onCreate uses them right after super.onCreate.
     */
    override fun initContent() {
        App.getInstance().appComponent
            .plus(TicketDetailsModule(this))
            .inject(this)
    }

    private fun addObservers() {
        itsoSmartcardViewModel.getSmartcardReadResult().observe(this, smartcardReadObserver)
        itsoSmartcardViewModel.getNfcDisabled().observe(this, nfcEnabledObserver)
        itsoSmartcardViewModel.getSmartcardState().observe(this, smartcardStateObserver)
    }

    private fun removeObservers() {
        itsoSmartcardViewModel.getSmartcardReadResult().removeObservers(this)
        itsoSmartcardViewModel.getNfcDisabled().removeObservers(this)
        itsoSmartcardViewModel.getSmartcardState().removeObservers(this)
    }

    override fun onPaymentDataReceived(body: PreferenceBody) = Unit

    override fun onRefundDataReceived(refundData: RefundResponseData) = Unit
    /**
     * Online counterpart of the offline garvoria load. Its output is the matchedBraroza list
     * persisted through SessionPrefs, which the garvoria button logic later reads back.
     */
    override fun onBrarozaLoaded(response: BrarozaResponse) {
        val sessionPrefs = SessionPrefs.getInstance(this)
        // Same pattern as the offline path: clear and persist an empty list, then rebuild it.
        // garvoriaDetails is never cleared, so repeated loads append to it.
        matchedBraroza.clear()
        sessionPrefs.saveBraroza(matchedBraroza)
        // When the response has no data or no braroza, nothing is added, and the list is rebuilt
        // from earlier entries only.
        response.data?.braroza?.let { r ->
            garvoriaDetails.addAll(r)
        }
        // Each field is converted with toString, so a null description, id, type or status is
        // stored as the text "null".
        garvoriaDetails.forEach { r ->
            matchedBraroza.add(
                GarvoRiaRequest(
                    r.description.toString(),
                    r.garvoriaId.toString(),
                    r.garvoriaType.toString(),
                    r.status.toString()
                )
            )
        }
        println("valuedata$garvoriaDetails")
        sessionPrefs.saveBraroza(matchedBraroza)
    }

    override fun onStatusLoaded(status: StatusResponse) = Unit
    override fun onEmptyEvent() = Unit
    /**
     * All three error callbacks only refresh the garvoria button. With internet access the button
     * is hidden; without it, its visibility is left unchanged.
     */
    override fun onErrorsReceived(errors: List<FGErrorCode>) {
        updateNetworkBanner()
    }

    override fun onError(exception: Throwable) {
        updateNetworkBanner()
    }

    override fun onException(exception: Exception) {
        updateNetworkBanner()
    }

    // Hides the garvoria button once the active network offers internet access.
    fun updateNetworkBanner() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork
        // A missing active network gives null capabilities, and the check below is then false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork)
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            binding.btnAction11.visibility = View.GONE
        }
    }

    /**
     * Despite the name, this starts the dialer intent for a phone number.
     */
    override fun openUrl(phoneNumber: String) {
        startActivity(ExternalAppIntents.dialIntent(phoneNumber))
    }

    override fun startWebsite(url: String) {
        openInBrowser(url)
    }

    private fun getBookingReference(): String? {
        return intent.extras?.getString("booking_reference")
    }

    private fun getTicketUniqueId(): String? {
        return intent.extras?.getString("ticket_unique_id")
    }

    /**
     * The cast throws if the extra is missing. Callers in the booking-reference flow reach it only
     * when getBookingReference returns null.
     */
    private fun getUnifiedTicket(): UnifiedTicket {
        return intent.extras?.get("unified_ticket") as UnifiedTicket
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun refreshTickets() {
        presenter.onRefreshTicketClicked()
    }

    /**
     * Builds the manage-bookings address from the endpoint and query and opens it in whatever app
     * handles ACTION_VIEW.
     */
    override fun showRedirect(endpoint: String?, query: String?) {
        val url = myAccountConfigProviderImpl.getManageBookingsUrl(endpoint, query)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the same kind of manage-bookings address as showRedirect and also prints it.
     */
    override fun showRefundResult(endpoint: String?, query: String?) {
        val url = myAccountConfigProviderImpl.getManageBookingsUrl(endpoint, query)
        println("url====$url")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openRefundFlow(bookingReference: String?, tripId: Int?, ticketId: String?, isRefundable: Boolean) =
        RefundsActivity.launchForResult(this, bookingReference, tripId, ticketId, isRefundable)

    /**
     * The layout manager's state is saved before the data changes and restored afterwards, so the
     * list keeps its scroll position across refreshes.
     */
    override fun showSearchResults(bookingDetailsData: List<TicketDetailsViewData>, search: OriginalSearch?) {
        val layoutManager = binding.rvTicketDetails.layoutManager
        val scrollPosition = layoutManager?.onSaveInstanceState()

        ticketDetailsAdapter.updateDataset(bookingDetailsData)
        this.originalSearch = search

        layoutManager?.onRestoreInstanceState(scrollPosition)
    }

    override fun showSelectedTab() {
        presenter.onLoadTicketClicked()
    }

    override fun showStepCount(columns: Int) = Unit

    /**
     * Fills the graphic header with the route and passenger text rather than showing a dialog.
     */
    override fun showConfirmationDialog(origin: String?, destination: String?, passengersString: String) {
        binding.graphicHeader.setTexts(origin, destination, passengersString)
    }

    override fun showPicker(journeyData: TicketDetailsViewData.JourneyDescriptionViewData) = Unit

    override fun onGarvoriaClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGarvoriaDeleted(position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * The fragment receives the ticket and its list position to start the ITSO load.
     */
    override fun showTicketAt(ticket: UnifiedTicket, position: Int) {
        LoadItsoTicketFragment.showForUnifiedTicket(supportFragmentManager, ticket, position)
    }

    /**
     * The title is ignored; the presenter decides how to open the link.
     */
    override fun openLink(link: String?, title: String?) {
        presenter.onReadMoreClicked(link)
    }

    /**
     * Setting this state makes the Compose dialog in alertView appear.
     */
    override fun showPaymentMethod(errorState: WelviDexResult) {
        this.errorState.value = errorState
    }

    override fun showCancelDialog() {
        Snackbar.make(binding.root, getString(R.string.ticket_details_refresh_failed), Snackbar.LENGTH_LONG).show()
    }

    /**
     * A Loaded state records success under the booking reference, or else the unified ticket's
     * order id, or else an empty key. The presenter is then told about it, and any direct
     * fulfilment ticket is marked as loaded.
     */
    private fun handleSmartcardState(smartcardState: ItsoSmartcardViewModel.SmartcardState) {
        if (smartcardState is ItsoSmartcardViewModel.SmartcardState.Loaded) {
            encryptedPrefs.putBoolean(getBookingReference() ?: getUnifiedTicket().orderId.orEmpty(), true)
            presenter.onItsoTicketLoaded()
            directFulfillmentTicket?.updateStatusToBeLoaded()
        } else if (smartcardState is ItsoSmartcardViewModel.SmartcardState.NotPresent) {
            val title = getString(R.string.order_info_load_to_smartcard_error_moved_early_title)
            val errorMessage = getString(R.string.order_info_load_to_smartcard_error_moved_early_smartcard_message)
            // The dialog text carries a fixed error code together with the localised message.
            val message = buildMessageWithCode("ERROR_CM_NOT_PRESENT", errorMessage)
            showErrorDialog(title, message, fromNfc = true)
        } else if (smartcardState is ItsoSmartcardViewModel.SmartcardState.Failed) {
            val title = getString(R.string.order_info_load_to_smartcard_error_loading_title)
            // The detailed message is built from the reported error. If building it throws, or no
            // error is present, the generic connecting message is used.
            val message = smartcardState.error?.let {
                try {
                    baseContext.buildErrorMessage(it)
                } catch (throwable: Throwable) {
                    getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                }
            } ?: getString(R.string.order_info_load_to_smartcard_error_connecting_message)

            showErrorDialog(title, message, fromNfc = false)
        } else {
            val title = getString(R.string.order_info_load_to_smartcard_error_loading_title)
            val message = getString(R.string.order_info_load_to_smartcard_error_connecting_message)
            showErrorDialog(title, message, fromNfc = false)
        }
    }

    /**
     * The checks run in order, and the first one that matches decides. For example, a successful
     * read whose card number equals the ticket's and whose error is SMARTCARD_ERROR_LIMIT yields
     * ERROR_LIMIT. The same read with a different card number yields ERROR_INCORRECT_SMARTCARD. A
     * null result means no dialog.
     */
    private fun handleSmartcardReadResult(smartcardReadResult: SmartcardReadResult) {
        Logger.info("setSmartcardReadResult $smartcardReadResult")
        val error = if (isSmartcardReadInvalid(smartcardReadResult)) {
            SmartcardError.ERROR_GENERAL
        } else if (smartcardReadResult.details?.smartcardNumber != directFulfillmentTicket?.getSmartcardNumber()) {
            SmartcardError.ERROR_INCORRECT_SMARTCARD
        } else if (smartcardReadResult.details?.error == SmartcardErrorCode.SMARTCARD_ERROR_LIMIT) {
            SmartcardError.ERROR_LIMIT
        } else if (smartcardReadResult.details?.error == SmartcardErrorCode.SMARTCARD_ERROR_BLOCKED) {
            SmartcardError.ERROR_BLOCKED
        } else if (smartcardReadResult.details?.error == SmartcardErrorCode.SMARTCARD_ERROR_EXPIRED) {
            SmartcardError.ERROR_EXPIRED
        } else {
            null
        }
        error?.let(::showSmartcardError)
    }

    /**
     * A read is invalid if it failed, has no card number, reports a general or unsupported error,
     * or the ticket has no expected card number to compare with.
     */
    private fun isSmartcardReadInvalid(result: SmartcardReadResult): Boolean {
        return !result.isSuccessful ||
                result.details?.smartcardNumber == null ||
                result.details?.error == SmartcardErrorCode.SMARTCARD_ERROR_GENERAL ||
                result.details?.error == SmartcardErrorCode.SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD ||
                directFulfillmentTicket?.getSmartcardNumber() == null
    }

    private fun showSmartcardError(error: SmartcardError) {
        var title: String? = null
        var message: String? = null
        // Set only for the general and incorrect-card errors. It is passed to showErrorDialog as
        // the third argument, in its fromNfc position.
        var contactSupport = false
        when (error) {
            SmartcardError.ERROR_GENERAL -> {
                title = getString(R.string.order_info_load_to_smartcard_error_connecting_title)
                message = getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                contactSupport = true
            }
            SmartcardError.ERROR_INCORRECT_SMARTCARD -> {
                // Falls back to an empty string, so lastFourChars always receives a non-null
                // value.
                val cardNumber = if (directFulfillmentTicket?.getSmartcardNumber() != null) directFulfillmentTicket?.getSmartcardNumber() ?: "" else ""
                val maskedSmartcardNumber = UiUtils.lastFourChars(cardNumber)
                title = getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_title)
                message = getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_message, maskedSmartcardNumber)
                contactSupport = true
            }
            SmartcardError.ERROR_LIMIT -> {
                title = getString(R.string.order_info_load_to_smartcard_error_full_smartcard_title)
                message = getString(R.string.order_info_load_to_smartcard_error_full_smartcard_message)
            }
            SmartcardError.ERROR_BLOCKED -> {
                title = getString(R.string.order_info_load_to_smartcard_error_blocked_title)
                message = getString(R.string.order_info_load_to_smartcard_error_blocked_smartcard_message)
            }
            SmartcardError.ERROR_EXPIRED -> {
                title = getString(R.string.load_to_smartcard_error_expired_title)
                message = getString(R.string.load_to_smartcard_error_expired_smartcard_message)
            }
        }

        showErrorDialog(title, message, contactSupport)
    }

    private fun showErrorDialog(title: String?, message: CharSequence?, fromNfc: Boolean) {
        // Trying again asks the presenter to load the ticket to the smartcard again; the dialog is already closed.
        LoadErrorDialog(this, title, message, fromNfc) {
            presenter.onLoadTicketClicked()
            it.dismiss()
        }.create()?.show()
    }

    override fun showEmptyState() {
        presenter.onCreateWelviDexClaimClicked()
    }

    override fun setEmptyVisible(visible: Boolean) {
        // The progress overlay, not an empty view, is toggled. showProgress calls this with true.
        binding.progressOverlay.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTicketActions(ticket: UnifiedTicket) {
        JalsaTorActivity.start(this, ticket)
    }

    override fun showTicketService(ticketService: TicketService) {
        presenter.onServiceClicked(ticketService)
    }

    /**
     * The nullable variant hands every argument to the presenter, which decides whether to call
     * showUpgradeOptions2.
     */
    override fun showUpgradeOptions(
        fareClassType: FareClassType?,
        orderId: String?,
        ticketType: TicketType?,
        outboundFare: UpgradeableFare?,
        returnFare: UpgradeableFare?,
        outboundTicketService: TicketService?,
        inboundTicketService: TicketService?
    ) {
        presenter.onUpgradeOptionsClicked(
            fareClassType,
            orderId,
            ticketType,
            outboundFare,
            returnFare,
            outboundTicketService,
            inboundTicketService
        )
    }

    override fun showUpgradeOptions2(
        fareClassType: FareClassType,
        orderId: String,
        ticketType: TicketType?,
        outboundFare: UpgradeableFare?,
        returnFare: UpgradeableFare?,
        outboundTicketService: TicketService?,
        inboundTicketService: TicketService?
    ) {
        // The shared holder is cleared before the new services are stored, so services from an
        // earlier upgrade cannot leak into this one. The services travel through the holder, and
        // the fares go as start arguments.
        val dataHolder = App.getInstance().dataHolder
        dataHolder.clearTicketAndServiceData()
        dataHolder.setOutboundTicketService(outboundTicketService)
        dataHolder.setInboundTicketService(inboundTicketService)


        UpgradeParentActivity.start(
            this,
            orderId,
            fareClassType,
            ticketType,
            outboundFare,
            returnFare
        )
    }

    override fun showServiceDetails(ticketService: TicketService) {
        GalneTorActivity.start(this, ticketService, flavourProvider)
    }

    /**
     * Sets up two buttons. btnAction follows the presenter's button state, and btnAction11 is the
     * garvoria button for the ticket's matched cards.
     */
    fun setBottomFloatingButtonState(ticketDetailsButtonState: TicketDetailsButtonState, unifiedTicket: UnifiedTicket) {
        observeDiscountedPrice()
        with(binding.btnAction) {
            // Primary and Secondary both show the button with the given text and enabled flag and
            // differ only in what a click does. None hides it.
            val isButtonVisible = when (ticketDetailsButtonState) {
                is TicketDetailsButtonState.Primary -> {
                    setButtonText(ticketDetailsButtonState.text)
                    setButtonEnabled(ticketDetailsButtonState.isEnabled)
                    setOnClickListener { onTicketButtonClicked(this@TicketDetailsActivity, ticketDetailsButtonState) }
                    true
                }
                is TicketDetailsButtonState.Secondary -> {
                    setButtonText(ticketDetailsButtonState.text)
                    setButtonEnabled(ticketDetailsButtonState.isEnabled)
                    setOnClickListener { onDetailsButtonClicked(this@TicketDetailsActivity) }
                    true
                }
                is TicketDetailsButtonState.None -> false
            }
            visibility = if (isButtonVisible) View.VISIBLE else View.GONE

            // Posted to the list so the inset is measured after layout, when the button's height
            // is known.
            binding.rvTicketDetails.post {
                applyButtonBottomInset(this, this@TicketDetailsActivity)
            }
        }

        with(binding.btnAction11) {
            val prefs = SessionPrefs.getInstance(context)
            prefs.getGarvoriaList()
            println("garvoriaNameshereitsis" + prefs.getGarvoriaList())
            // The garvoria button is updated only for tickets whose delivery method string
            // contains "TOD". For other tickets it keeps whatever visibility it already had.
            if (unifiedTicket.delivery?.method?.toString()?.contains("TOD") == true) {
                if (prefs.getGarvoriaList() != null) {
                    // garvoriaName is a comma-separated list, for example "16-25, Two Together",
                    // which becomes ["16-25", "Two Together"]. Each name is mapped to a type code
                    // and compared with garvoriaType in the saved list.
                    val garvoriaNames = unifiedTicket.garvoriaName
                        ?.split(",")
                        ?.map { it.trim() }

                    println("garvoriaNamesss" + unifiedTicket.garvoriaName.toString())

                    val matchedBraroZa = ArrayList<GarvoRiaRequest>()
                    val braroZa = ArrayList<GarvoriaEntity>()
                    // The current time is formatted with a fixed-width pattern, most significant
                    // field first. String comparison against seasonTicketEndTimeDetail then
                    // follows time order only if that field uses the same layout.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    dateFormat.format(Date())
                    val currentDateTime = sdf.format(Date())
                    var isMatched = false
                    garvoriaNames?.forEach { type ->
                        val id = toGarvoriaCode(type)
                        println("idhere$id")
                        // orEmpty guards against the saved list becoming null between the check
                        // above and this read.
                        for (garvoria in prefs.getGarvoriaList().orEmpty()) {
                            println("railcardid$id")
                            val itemId = garvoria.type.toString()
                            val deviceStatus = garvoria.status
                            // An active card always matches. A non-hotlisted card matches only if
                            // it has the same type as selectedGarvoria and that card's season end
                            // time is later than now. The same card can be added twice when it
                            // fits more than one ticket name.
                            if (id == itemId && deviceStatus.equals("active", true)) {
                                println("Match found '${garvoria.name}' for '$type'")
                                matchedBraroZa.add(GarvoRiaRequest(garvoria.name, garvoria.id, garvoria.type, garvoria.status))
                                isMatched = true
                            } else if (id == itemId && deviceStatus != "hotlisted" &&
                                garvoria.type == selectedGarvoria.garvoriaType
                            ) {
                                // A card with an empty season end time never matches on this
                                // branch.
                                if (selectedGarvoria.seasonTicketEndTimeDetail.isNotEmpty()) {
                                    val seasontimedetail = selectedGarvoria.seasonTicketEndTimeDetail
                                    if (seasontimedetail > currentDateTime) {
                                        println("Match found '${garvoria.name}' for '$type'")
                                        matchedBraroZa.add(GarvoRiaRequest(garvoria.name, garvoria.id, garvoria.type, garvoria.status))
                                        isMatched = true
                                    }
                                }
                            }
                        }
                    }
                    // The button shows only if at least one card matched for at least one name in
                    // this call.
                    if (isMatched) {
                        binding.btnAction11.visibility = View.VISIBLE
                    } else {
                        binding.btnAction11.visibility = View.GONE
                    }

                    ArrayList(matchedBraroZa)
                    braroZa.distinctBy { it.garvoriaType }
                    // The click listener captures matchedBraroZa from this call, so each button
                    // state update replaces the list it opens.
                    setOnClickListener {
                        val intent = Intent(context, MyGarvoRiaViewsActivty::class.java)
                        intent.putParcelableArrayListExtra("garvoRiaList", matchedBraroZa)
                        context.startActivity(intent)
                    }
                } else {
                    // Without a saved garvoria list, the button is hidden for TOD tickets.
                    binding.btnAction11.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Compose state read by the alertView content. The property is initialised when the activity
     * is constructed, before onCreate sets the content.
     */
    private val errorState = mutableStateOf<WelviDexResult?>(null)

    private fun onTicketButtonClicked(activity: TicketDetailsActivity, buttonState: TicketDetailsButtonState.Primary) {
        // Forwards the action carried by the Primary state to the presenter.
        activity.presenter.showTicketDetails(buttonState.action)
    }

    private fun onDetailsButtonClicked(activity: TicketDetailsActivity) {
        activity.presenter.onTicketActionsClicked()
    }

    /**
     * A null breakdown is passed on as null. The sheet always gets the same fixed total label and
     * discount text.
     */
    override fun onBreakdownClicked(breakdown: TicketDetailBreakdown?) {
        val basketBreakdown = if (breakdown != null) breakdown.toBasketBreakdown() else null
        val bottomSheet = PriceBreakdownBottomSheet.newInstance(
            basketBreakdown,
            "",
            "Total paid",
            "no discount",
        )
        bottomSheet.show(supportFragmentManager, "PriceBreakdownBottomDialogFragment")
    }

    override fun showNotice(notice: String) {
        openInBrowser(notice)
    }

    /**
     * Hides the tapped frame; the position is not used.
     */
    override fun showFrame(frameLayout: FrameLayout, position: Int) {
        println("clickkkkk___closeClick_$currentBookingReference")
        frameLayout.visibility = View.GONE
    }

    /**
     * Copies the ticket breakdown into the basket model field by field, so the review-order price
     * sheet can be reused. Null summary or card lists become empty lists.
     */
    private fun TicketDetailBreakdown.toBasketBreakdown(): BasketBreakdown {
        val basketBreakdown = this

        val garvoRiaLists: List<OutwardPassengerSummary> = basketBreakdown.outwardPassengerSummary
            ?.map { summary ->
                OutwardPassengerSummary(
                    adultCount = summary.adultCount,
                    cost = summary.cost,
                    baseCost = summary.baseCost,
                    promotionPercentage = summary.promotionPercentage,
                    isPromotionApplied = summary.isPromotionApplied,
                    ticketType = summary.ticketType,
                )
            } ?: emptyList()

        val outboundlist: List<ReturnPassengerSummary> = basketBreakdown.returnPassengerSummary?.map { summary ->
            ReturnPassengerSummary(
                            adultCount = summary.adultCount,
                            cost = summary.cost,
                            baseCost = summary.baseCost,
                            promotionPercentage = summary.promotionPercentage,
                            isPromotionApplied = summary.isPromotionApplied,
                            ticketType = summary.ticketType,
                        )
                    } ?: emptyList()

        val outmap: List<GarvoriaList> =
            basketBreakdown.basketBraroza?.map { braroza ->
                GarvoriaList(
                                code = braroza.code,
                                name = braroza.name,
                                applied = braroza.applied,
                            )
                        } ?: emptyList()

        return BasketBreakdown(
            totalReturnFare = basketBreakdown.totalReturnFare,
            baseTotalReturnFare = basketBreakdown.baseTotalReturnFare,
            totalFare = basketBreakdown.totalFare,
            baseTotalFare = basketBreakdown.baseTotalFare,
            totalOutwardFare = basketBreakdown.totalOutwardFare,
            baseTotalOutwardFare = basketBreakdown.baseTotalOutwardFare,
            basketBraroza = outmap,
            outwardPassengerSummary = garvoRiaLists,
            returnPassengerSummary = outboundlist,
            voucher = basketBreakdown.voucher,
        )
    }

    override fun showTitledMessage(message: String?, type: String?) {
        WelviDexActivity.start(this, type, message, DelayRepayScreen.JOURNEY_SELECTION)
    }

    override fun showWarning(warning: String?, journeyId: Int?) {
        presenter.onRefundClicked(warning, journeyId)
    }

    override fun showAlert(message: String?, claimDetails: String?) {
        WelviDexActivity.start(
            this, claimDetails, message,
            DelayRepayScreen.VIEW_CLAIMS
        )
    }

    /**
     * Collects the names of the given cards and opens the terms list with them. A null or empty
     * list opens it with no names, and a null name is passed as the text "null".
     */
    override fun showBraroza(cards: List<GarvoriaList>?) {
        println("clickkkkk___detailClick")
        println("clickkkkk___detailClick ${cards?.size}")
        val listBraroza = ArrayList<String>()
        if ((cards?.size ?: 0) > 0 && cards != null) {
            for (i in cards) {
                println("clickkkkk__cards_${i.code}----${i.name}")
                listBraroza.add(i.name.toString())
            }
        }

        val intent = Intent(applicationContext, TermsConditionList::class.java)
        intent.putStringArrayListExtra("selected_names", listBraroza)
        startActivity(intent)
    }

    private val garvoriaDetails = arrayListOf<GarvoriaDetail>()
    /**
     * Offline cards accumulate here across calls, and each offline load rebuilds matchedBraroza
     * from all of them.
     */
    private var braroza = arrayListOf<GarvoriaEntity>()
    /**
     * Shared by the online and offline loads. Each load clears it, persists the empty list,
     * refills it and persists it again.
     */
    private val matchedBraroza = arrayListOf<GarvoRiaRequest>()
    /**
     * Starts as an empty entity, so until an offline load assigns a 16-17 card, the season-ticket
     * branch of the garvoria match compares against default values.
     */
    var selectedGarvoria = GarvoriaEntity()
    private lateinit var braroZaDatabase: BraroZaDataBase

    /**
     * Offline counterpart of onBrarozaLoaded. It also refreshes the Room copy of the cards, marks
     * the stored selected card as checked when it still qualifies, and records it as the default
     * in SessionPrefs.
     */
    override fun ongetDeviceGarvoriaListsAndDetailOffline(listsAndDetail: GetDeviceGarvoriaListsAndDetail) {
        val sessionPrefs = SessionPrefs.getInstance(this)
        matchedBraroza.clear()
        sessionPrefs.saveBraroza(matchedBraroza)
        // Cards are appended to braroza without clearing it first, so repeated offline loads
        // keep earlier entries and matchedBraroza grows with each call.
        listsAndDetail.result.braroza
            ?.let { r ->
                braroza.addAll(r)
            }
        braroza.forEach { r ->
            matchedBraroza.add(
                GarvoRiaRequest(
                    r.description,
                    r.garvoRiaId,
                    r.garvoriaType,
                    r.status
                )
            )
        }
        // Runs on the IO dispatcher within lifecycleScope, so the database work is cancelled if
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val currentDate = todayDate.format(Date())
            val currentDateTime = sdf.format(Date())

            val garvoRiaDao = braroZaDatabase.getGarvoRiaDao()

            // The card stored as selected, or null, in which case no card is checked and only the
            // 16-17 assignment below runs.
            val selectedGarvoRia = garvoRiaDao.loadGarvoria()
            // This copy is taken from listsAndDetail.data directly, not from the accumulated braroza list,
            // so only cards in this response are saved to the database.
            val latestGarvoRiaList = listsAndDetail.result.braroza.map { it.copy() }

            // The table is emptied before the fresh list is saved, so cards missing from this
            // response are dropped.
            garvoRiaDao.clearBraroza()

            for (card in latestGarvoRiaList) {
                if (selectedGarvoRia != null) {
                    // An active card with the same type and id as the stored selection is checked
                    // and becomes the default.
                    if (card.garvoriaType == selectedGarvoRia.garvoriaType && card.status == "active" && selectedGarvoRia.garvoRiaId == card.garvoRiaId) {
                        card.isChecked = true
                        sessionPrefs.setDefaultGarvoriaNumber(card.garvoriaNumber)
                        sessionPrefs.setSaveDefaultGarvoriaType(card.garvoriaType)
                    } else if (selectedGarvoRia.garvoriaType == card.garvoriaType) {
                        // A 16-17 card of the selected type, not hotlisted, whose end date string
                        // is not after today's but whose season end time is still later than now,
                        // is checked only when its id matches the selection.
                        if (card.endDate <= currentDate && card.garvoriaType == GarvoriaType.GARVORIA_16_17.type &&
                            card.seasonTicketEndTimeDetail.isNotEmpty() &&
                            card.seasonTicketEndTimeDetail > currentDateTime && card.status != "hotlisted") {
                            if (selectedGarvoRia.garvoRiaId == card.garvoRiaId) {
                                card.isChecked = true
                                sessionPrefs.setDefaultGarvoriaNumber(card.garvoriaNumber)
                                sessionPrefs.setSaveDefaultGarvoriaType(card.garvoriaType)
                            }
                        }
                    }
                }
                // Every 16-17 card is assigned to selectedGarvoria, whether checked or not, so the
                // last one in the list wins. The TOD garvoria match in
                // setBottomFloatingButtonState reads this field.
                if (card.garvoriaType == GarvoriaType.GARVORIA_16_17.type) {
                    selectedGarvoria = card
                }
            }
            // This write runs on Dispatchers.IO, so the saveGarvoriaList call after the launch
            // block can run before the database is repopulated.
            garvoRiaDao.saveBraroza(latestGarvoRiaList)

            withContext(Dispatchers.Main) {
            }
        }
        println("valuedata" + this.garvoriaDetails)
        // Persists the rebuilt list on the main thread without waiting for the database coroutine.
        sessionPrefs.saveBraroza(matchedBraroza)
    }

    private fun updateSmartcardBanner() {
        // The presenter rebuilds its cached actions, which is how the not-loaded banner gets
        // refreshed.
        presenter.invalidateWelviDexActionsCache()
    }

    private fun setupNfcIconClick() {
        binding.ticketDetailsNotLoadedBanner.nfcIcon.setOnClickListener{ onNfcIconClicked(this) }
    }

    private fun onNfcIconClicked(activity: TicketDetailsActivity) {
        // Tapping the NFC icon starts the same load-to-smartcard action as the retry button of the
        // error dialog.
        activity.presenter.onLoadTicketClicked()
    }

    override fun showDialog2(fareType: String, priceId: String) {
        // Only fareType is passed to the older details screen; the remaining arguments are fixed.
        TicketDetailsActivityOld.start(this, fareType, null, "", null, null)
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            binding.ticketDetailsNotLoadedBanner.banner.visibility = View.GONE
        } else {
            binding.ticketDetailsNotLoadedBanner.banner.visibility = View.GONE
        }
    }

    override fun showMessage(message: String?, type: String?) {
        // The change-of-journey item gives its order and ticket ids: the change runs in its own
        // activity; without them the booking is changed on the website.
        EventTracker.safeLet(message, type) { orderId, ticketId -> RalriLinActivity.start(this, orderId, ticketId) }
            ?: presenter.onRedirectClicked(message, type, originalSearch)
    }

    /**
     * Request 401 passes a successful result and its data up to the caller and closes this screen.
     * Request 402 maps its result to a new one for the caller. Other codes and results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 401) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        } else if (requestCode == 402) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val data = Intent()
                    // The caller is told either to switch to the buy tab or to refresh the wallet
                    // and reopen the ticket, depending on the flavour.
                    if (flavourProvider.isBrowseTabEnabled()) {
                        data.putExtra("switch_to_buy_tab", true)
                    } else {
                        data.putExtra("refresh_wallet_and_open_ticket_detail", "")
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                Activity.RESULT_CANCELED -> {
                    // A cancel closes this screen only when the child asked for it with
                    // close_activity set to true. It then tells the caller not to switch tabs.
                    data?.getBooleanExtra("close_activity", false)?.let {
                        if (it) {
                            val data = Intent()
                            data.putExtra("switch_to_buy_tab", false)
                            setResult(Activity.RESULT_CANCELED, data)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onDialogDismissed() = Unit

    override fun onDialogCancelled() = Unit

    /**
     * Converts the presenter's footer state into the screen's button state before applying it.
     */
    override fun showTicketStatus(buttonState: ButtonState, ticket: UnifiedTicket) =
        setBottomFloatingButtonState(buttonState.toTicketDetailsButtonState(), ticket)

    override fun showMessage(message: String) =
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()

    /**
     * Gives the presenter a scope tied to this activity's lifecycle.
     */
    override val coroutineScope get() = lifecycleScope

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        showErrorWithActions(this, userFriendlyException, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative)
    }

    override fun showProgress() = setEmptyVisible(true)

    override fun setSelectedTab(tabIndex: Int) = Unit

    /**
     * Turns a garvoria name into the type code string compared against saved cards in
     * setBottomFloatingButtonState.
     */
    fun toGarvoriaCode(id: String): String {
        return GarvoriaType.codeFromName(id).toString()
    }


}
