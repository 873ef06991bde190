/*
 * Runs the order confirmation screen after a purchase: it shows the bought basket and purchase
 * summary, then polls for the direct-fulfilment ticket so it can be loaded to a smartcard.
 * onPurchaseResult stores the basket and purchase result and publishes them. attachView stamps the
 * start time of the fetch and calls refreshWallet, which the flavour routes to either a coroutine
 * lookup by booking reference or a paged Rx wallet fetch. Each wallet page goes through
 * processWalletData, which stores the matching ticket once it carries smartcard details, and the
 * view then shows it. Smartcard load outcomes become titled messages plus calls on analytics.
 */
package app.orderconfirmation

import android.content.Context
import auth.UserSession
import com.firstgreatwestern.R
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import app.config4.FeatureFlags
import app.dialog.buildErrorMessage
import app.dialog.buildMessageWithCode
import app.di.factories.AdditionalServicesView
import itso.ItsoSmartcardViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.ticket.mapping.TicketAttributesMapper
import org.koin.core.component.KoinComponent
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.rx.DispatcherProvider
import app.rx.SchedulerProvider
import smartcard.SmartcardFragment
import app.styles.BasePresenter
import dialogs.lastFourChars
import app.smartcard.SmartcardError
import app.smartcard.UiState
import app.wallet.usecase.GetTicketUseCase
import tracking.EventTracker
import app.wallet.FetchResult
import app.wallet.NetworkDao
import java.util.Calendar
import kotlin.properties.Delegates

/**
 * Context is nullable, so every message built from it with an error code falls back to a plain
 * resource string when it is absent.
 */
class OrderConfirmationPresenter(
        private val context: Context?,
        private val config: FeatureFlags,
        private val authDao: UserSession,
        private val secureStorage: SecureStorageManager,
        private val networkDao: NetworkDao,
        private val schedulers: SchedulerProvider,
        private val analytics: AdditionalServicesView,
        private val configManager: FeatureFlags,
        private val resources: ResourceProvider,
        private val flavourProvider: FlavourProvider,
        private val dispatcherProvider: DispatcherProvider,
        private val fetchBookingDetailsUseCase: GetTicketUseCase,
        private val walletResponseMapper: TicketAttributesMapper,
) : BasePresenter<BasketView>(),
        BasketPresenter,
        KoinComponent {
    companion object

    /**
     * Written only by onPurchaseResult; publish, processWalletData and attachView return early or
     * skip work while it is null.
     */
    private var basketData: BasketTicketView.Item? = null
    /**
     * Source of the booking reference used to match wallet tickets, to look up the order in the
     * background path and to fill the header and summary.
     */
    private var purchaseResult: PurchaseResultModel? = null
    /**
     * The view is told to show the ticket only when a non-null ticket replaces a different value,
     * so assigning the same ticket again does not redraw it. A non-null value also stops
     * processWalletData from matching again.
     */
    private var directFulfilmentTicket: DirectFulfillmentTicket? by Delegates.observable<DirectFulfillmentTicket?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            view?.showDirectTicket(newValue)
        }
    }
    /**
     * Reset to the current time on every attachView, so re-attaching restarts the 15 second
     * polling window. While it is still null, the first attach enables checkout.
     */
    private var lastFetchTimeMillis: Long? = null

    private fun fetchWallet() {
        val wallet = secureStorage.wallet
        val attributes = wallet?.toWalletData()?.attributes

        // Dropping earlier subscriptions means only the newest wallet request can deliver results
        // to this presenter.
        disposables.clear()

        // The date range comes from the stored wallet's attributes; with no stored wallet both
        // bounds are null.
        disposables.add(networkDao.fetchWalletTickets(attributes?.earliest, attributes?.latest)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // SuccessResult means more pages remain and FinalSuccessResult means the last
                    // page arrived. Each of the four error variants, including the ones that still
                    // served a cache, goes to the same error display.
                    when (it) {
                        is FetchResult.SuccessResult -> {
                            handleMoreTicketsAvailable(it.value)
                        }
                        is FetchResult.FinalSuccessResult -> {
                            handleAllTicketsDownloaded(it.value)
                        }
                        is FetchResult.AuthErrorResult -> {
                            showWalletFetchError(it.error.message)
                        }
                        is FetchResult.FailureResult -> {
                            showWalletFetchError(it.error.message)
                        }
                        is FetchResult.AuthErrorCacheResult -> {
                            showWalletFetchError("Auth Error, Cache Success")
                        }
                        is FetchResult.NetworkErrorCacheResult -> {
                            showWalletFetchError("Network Error, Cache Success")
                        }
                    }
                }, {
                    showWalletFetchError(it.message)
                }))
    }

    /**
     * isFinalAttempt is true only for the last page, and only then can a found ticket without
     * smartcard details trigger another poll or the timeout.
     */
    private fun processWalletData(walletData: WalletData, isFinalAttempt: Boolean) {
        val basketTicketData = basketData?.data ?: return
        // Matching runs only for direct-fulfilment baskets and only until a ticket has been
        // stored.
        if (basketTicketData.selectedDeliveryOptionType == FulfilmentType.DIRECT_FULFILMENT &&
                directFulfilmentTicket == null
        ) {
            val directFulfilmentTicket =
                    walletData.attributes?.directFulfillmentTickets?.firstOrNull {
                        // Both sides pass the same pico flag from configManager, so the references
                        // are compared in the same form.
                        it.getBookingReference(configManager.isPicoEnabled()) == purchaseResult?.getBookingReference(configManager.isPicoEnabled())
                    }
            when {
                // When no ticket matches, nothing happens, even on the final page: no repoll and
                // no error.
                directFulfilmentTicket != null -> {
                    // A ticket without both smartcard fields is not stored yet, because the
                    // smartcard details may appear in a later fetch.
                    if (directFulfilmentTicket.smartcardNumber != null && directFulfilmentTicket.smartcardReference != null) {
                        this.directFulfilmentTicket = directFulfilmentTicket
                        view?.setCheckoutEnabled(false)
                    } else if (isFinalAttempt) {
                        // Keep polling until 15 seconds after the view was attached.
                        val fetchTimeMillis = (lastFetchTimeMillis ?: return) + 15_000L
                        // Example: attached at 1,000,000 ms, so the deadline is 1,015,000. A final
                        // page at 1,010,000 polls again, and one at 1,016,000 shows the timeout
                        // error.
                        when {
                            fetchTimeMillis > Calendar.getInstance().timeInMillis ->
                                refreshWallet()
                            else -> showWalletFetchError("Wallet Fetch Timeout")
                        }
                    }
                }
            }
        }
    }

    private fun refreshWallet() {
        when {
            // The flavour decides between the coroutine lookup and the paged Rx fetch. Both paths
            // end by storing a ticket or showing the error.
            flavourProvider.shouldFetchInBackground() -> fetchWalletInBackground()
            else -> fetchWallet()
        }
    }

    /**
     * Every failure path ends here. It disables checkout, shows the auto-population error and
     * switches the action button to the active change-of-journey label, so the user is never left
     * with the load action.
     */
    private fun showWalletFetchError(message: String?) {
        Logger.error("Wallet fetch failed: %s", message)
        analytics.navigateBack()
        view?.apply {
            setCheckoutEnabled(false)
            showOptionError(
                    resources.getString(R.string.error_message_auto_wallet_population_title),
                    resources.getString(R.string.error_message_auto_wallet_population_message)
            )
            showSolvaTix(
                    resources.getString(R.string.change_of_journey_cta_button_label),
                    UiState.Active
            )
        }
    }

    private fun handleAllTicketsDownloaded(walletData: WalletData) {
        Logger.info("All tickets downloaded. Fetch complete!")
        // Loading is hidden only on the final page; intermediate pages keep it visible while the
        // next fetch runs.
        analytics.hideLoading()
        processWalletData(walletData, true)
    }

    private fun handleMoreTicketsAvailable(walletData: WalletData) {
        Logger.info("More tickets available. Fetching again...")
        // The current page is matched before the next fetch starts, so a ticket found early is
        // stored without waiting for the remaining pages.
        processWalletData(walletData, false)
        refreshWallet()
    }

    /**
     * This reads the delivery option's fulfilment type name, while processWalletData reads
     * selectedDeliveryOptionType on the basket data.
     */
    private fun isDirectFulfilment(basket: BasketTicketView.Item): Boolean =
        basket.data.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName == FulfilmentType.DIRECT_FULFILMENT

    /**
     * The direct-fulfilment "load ticket" button in the Idle state appears only until a ticket has
     * been loaded. Every other case gets the active change-of-journey button.
     */
    private fun updateActionButton(type: FulfilmentType, directTicketLoaded: Boolean) {
        view?.apply {
            when {
                type == FulfilmentType.DIRECT_FULFILMENT && !directTicketLoaded ->
                    showSolvaTix(resources.getString(R.string.load_ticket), UiState.Idle)
                else ->
                    showSolvaTix(resources.getString(R.string.change_of_journey_cta_button_label), UiState.Active)
            }
        }
    }

    private fun fetchWalletInBackground() {
        // Nothing runs when no view or scope is attached, because the launch depends on the view's
        // coroutine scope.
        view?.coroutineScope?.launch {
            val purchaseBookingReference = purchaseResult?.bookingReference!!
            val orderResult = fetchBookingDetailsUseCase.loadTicket(purchaseBookingReference)
            when (val error = orderResult.error) {
                null -> {
                    // Mapping runs on the IO dispatcher. The match uses the plain
                    // bookingReference, not the pico-aware getBookingReference used by the Rx
                    // path.
                    val ticket = withContext(dispatcherProvider.io()) {
                        walletResponseMapper.attributesOfResponse(orderResult)
                                .directFulfillmentTickets
                                ?.firstOrNull { it.bookingReference == purchaseBookingReference }
                    }
                    // Unlike processWalletData, this stores the ticket without checking smartcard
                    // fields, and it neither polls again nor reports an error when no ticket
                    // matches.
                    ticket?.let {
                        directFulfilmentTicket = it
                        view?.setCheckoutEnabled(false)
                    }
                }
                else -> showWalletFetchError(error.message)
            }
        }
    }

    override fun refreshBasket() {
        analytics.refresh()
        view?.clearBasket()
    }

    override fun onPurchaseResult(
            basketData: BasketTicketView.Item?,
            purchaseResult: PurchaseResultModel?,
    ) {
        // Both values are replaced as given, so passing null clears them and publish then shows
        // neither the basket nor the summary.
        this.basketData = basketData
        this.purchaseResult = purchaseResult
        publish()
    }

    override fun onServiceSelected(service: TicketService?) {
        analytics.showEmpty()
        service?.let { view?.navigateToServiceInfoActivity(it) }
                ?: Logger.info("Ticket Service was null on click")
    }

    override fun onFareSelected(fare: FareData) {
        analytics.showContent()
        fare.ticketType?.let { view?.navigateToTicketInfoActivity(it) }
                ?: Logger.info("Fare was null on click")
    }

    override fun attachView(view: BasketView) {
        // The qualified super call is needed because both BasePresenter and BasketPresenter supply
        // attachView.
        super<BasePresenter>.attachView(view)
        trackScreen()
        basketData?.also { basketTicketModel ->
            if (isDirectFulfilment(basketTicketModel) && lastFetchTimeMillis == null) {
                view.setCheckoutEnabled(true)
            }
        }
        lastFetchTimeMillis = Calendar.getInstance().timeInMillis
        // Every attach starts a new fetch, and fetchWallet's clear cancels any Rx request still
        // running.
        refreshWallet()
    }

    override fun onFulfillmentSelected(
            error: SmartcardFragment.SmartcardError,
            ticket: DirectFulfillmentTicket?,
    ) {
        // Adding stays allowed only for the general connection and incorrect-smartcard errors;
        // blocked, full, expired and unknown errors all turn it off.
        var allowAddAction = true
        val errorType: SmartcardError?
        val title: String?
        val message: String?
        when (error) {
            SmartcardFragment.SmartcardError.ERROR_GENERAL -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_title)
                message = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                errorType = SmartcardError.GENERAL
            }
            SmartcardFragment.SmartcardError.ERROR_BLOCKED -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_title)
                message = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_smartcard_message)
                errorType = SmartcardError.BLOCKED
                allowAddAction = false
            }
            SmartcardFragment.SmartcardError.ERROR_LIMIT -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_title)
                message = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_message)
                errorType = SmartcardError.FULL
                allowAddAction = false
            }
            SmartcardFragment.SmartcardError.ERROR_INCORRECT_SMARTCARD -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_title)
                // The message is formatted with the last four characters of the expected ticket's
                // smartcard number when one is known.
                message = resources.formatString(
                        R.string.order_info_load_to_smartcard_error_incorrect_smartcard_message,
                        ticket?.smartcardNumber?.lastFourChars() ?: ""
                )
                errorType = SmartcardError.INCORRECT_SMARTCARD
            }
            SmartcardFragment.SmartcardError.ERROR_EXPIRED -> {
                title = resources.getString(R.string.load_to_smartcard_error_expired_title)
                message = resources.getString(R.string.load_to_smartcard_error_expired_smartcard_message)
                errorType = SmartcardError.EXPIRED
                allowAddAction = false
            }
            else -> {
                // Unknown errors still reach analytics and the view, but with a null type, title
                // and message.
                errorType = null
                allowAddAction = false
                title = null
                message = null
            }
        }

        // Analytics receives the mapped error type before the message is shown, including the null
        // type for unmatched errors.
        analytics.showBasket(errorType)
        view?.showMessage(
                title,
                message,
                allowAddAction
        )
    }

    override fun onOptionSelected(result: ItsoSmartcardViewModel.Result) {
        when (result) {
            is ItsoSmartcardViewModel.Result.Success -> {
                // After a successful load the button becomes the active change-of-journey action,
                // since directTicketLoaded is true.
                analytics.showLoading()
                updateActionButton(FulfilmentType.DIRECT_FULFILMENT, directTicketLoaded = true)
            }

            is ItsoSmartcardViewModel.Result.MovedEarly -> {
                analytics.showBasket(SmartcardError.MOVED_EARLY)
                // Moved-early is the only smartcard result shown with adding allowed. When there
                // is no context, the generic connecting message replaces the coded one.
                view?.showMessage(
                        resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_title),
                        context?.buildMessageWithCode(
                                code = "ERROR_CM_NOT_PRESENT",
                                message = resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_smartcard_message),
                        ) ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message),
                        true
                )
            }

            is ItsoSmartcardViewModel.Result.Error -> {
                analytics.showBasket(SmartcardError.GENERAL)
                view?.showMessage(
                        resources.getString(R.string.order_info_load_to_smartcard_error_loading_title),
                        runCatching {
                            when (result.message) {
                                null -> resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                                else -> context?.buildErrorMessage(errorCode = result.message)
                                        ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                            }
                        }.getOrElse { resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message) },
                        false
                )
            }

            is ItsoSmartcardViewModel.Result.Failure -> {
                analytics.showBasket(SmartcardError.GENERAL)
                view?.showMessage(
                        resources.getString(R.string.order_info_load_to_smartcard_error_loading_title),
                        resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message),
                        false
                )
            }
        }
    }

    override fun trackScreen() {
        analytics.trackScreen()
    }

    override fun publish() {
        // The interface's publish runs first. The view update below needs both the basket and the
        // purchase result, and its block receives them as non-null values.
        super<BasketPresenter>.publish()
        view?.apply {
            EventTracker.letBoth(basketData, purchaseResult) { basketData, purchaseResult ->
                showLoading(false)
                showBasketTicket(basketData)

                // The summary appears only when the booking reference, login email and total cost
                // are all present; otherwise the missing data is logged.
                EventTracker.letAll(
                        purchaseResult.getBookingReference(configManager.isPicoEnabled()),
                        authDao.loginEmail,
                        basketData.data.totalDisplayCost,
                ) { bookingReference, loginEmail, totalPrice ->
                    showPurchaseSummary(bookingReference, loginEmail, totalPrice)
                } ?: Logger.info("Purchase Result data was null on init")

                // At publish time no ticket is assumed loaded, so direct-fulfilment baskets start
                // with the "load ticket" button.
                basketData.data.selectedDeliveryOptionType?.let { deliveryOption ->
                    updateActionButton(deliveryOption, directTicketLoaded = false)
                }
            }
        }
    }

    override fun onPurchaseClicked() {
        analytics.showError()
        // The header reference uses the pico flag from config, while the other lookups use the
        // flag from configManager.
        view?.showHeader(purchaseResult?.getBookingReference(config.isPicoEnabled()))
    }
}
