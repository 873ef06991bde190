/*
 * Drives the upgrade selection screen. setFareData stores the fares and services and derives
 * labels, texts and enabled or visible flags from the ticket type. onViewShown turns that state
 * into an UpgradeViewState through the builder for the current fare class. The selection callbacks
 * update upgradeSelected and returnChecked and enable confirm when either is set. confirmUpgrade
 * sends only the chosen legs on the io scheduler and shows success data or an error dialog on the
 * ui scheduler. setFareData must run before onViewShown, otherwise fareClass is null and a null
 * view state is shown.
 */
package app.upgrade.selection

import com.firstgreatwestern.R
import app.config2.ResourceProvider
import javax.inject.Inject
import postsales.PostSalesRepository
import app.root.RootView
import app.rx.SchedulerProvider
import app.styles.BasePresenter
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationResult
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.selvodor.TicketSelected
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.NonUpgradableFare
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType

/**
 * The RootView named analytics is used only by trackPageView, through refreshRoot.
 */
class UpgradeSelectionPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val postSalesRepository: PostSalesRepository,
        private val schedulerProvider: SchedulerProvider,
        private val analytics: RootView
) : BasePresenter<UpgradeView>(), UpgradePresenter {


    /**
     * These five fields are set together by setFareData and read when building the view state and
     * the request.
     */
    private var fareClass: FareClassType? = null
    private var outwardFare: UpgradeableFare? = null
    private var returnFare: UpgradeableFare? = null
    private var outwardService: TicketService? = null
    private var returnService: TicketService? = null

    private var ticketType: TicketType? = null
    private var outwardJourneyLabel: String? = null
    private var outwardJourneyText: String? = null
    private var outwardIsEnabled: Boolean = false
    /**
     * upgradeSelected marks the outward leg and returnChecked marks the return leg;
     * getOutwardSelection, getReturnSelection and handleSuccess read them to decide which legs go
     * into the request and the success data.
     */
    private var upgradeSelected: Boolean = false

    private var returnJourneyLabel: String? = null
    private var returnJourneyText: String? = null
    private var returnIsVisible: Boolean = false
    private var returnIsEnabled: Boolean = false
    private var returnChecked: Boolean = false


    /**
     * The page view is tracked on every attach, not only the first one.
     */
    override fun attachView(view: UpgradeView) {
        super<BasePresenter>.attachView(view)
        trackPageView()
    }

    override fun onUpgradeSelected(selected: Boolean) {
        upgradeSelected = selected
        // For RETURN tickets one combined journey is shown, so its checkbox also selects the
        // return leg; OPEN_RETURN leaves returnChecked as it was.
        if (ticketType == TicketType.RETURN) returnChecked = selected
        view?.setConfirmEnabled(isUpgradeSelected())
    }

    override fun onReturnChecked(returnChecked: Boolean) {
        this.returnChecked = returnChecked
        view?.setConfirmEnabled(isUpgradeSelected())
    }

    /**
     * The support page always opens, and the screen closes only when contact is true.
     */
    override fun onContactSupport(contact: Boolean) {
        view?.startWebsite(resourceProvider.getString(R.string.url_booking_enquiries_support_page))
        if (contact) view?.close()
    }

    override fun setFareData(fareClassType: FareClassType, ticketType: TicketType?, outwardFare: UpgradeableFare?, returnFare: UpgradeableFare?, outwardService: TicketService?, returnService: TicketService?) {
        this.fareClass = fareClassType
        this.ticketType = ticketType
        this.outwardFare = outwardFare
        this.returnFare = returnFare
        this.outwardService = outwardService
        this.returnService = returnService

        // Flags and texts are assigned only in the branch and for the fares that apply, so on a
        // second call any field not touched keeps its earlier value.
        when (ticketType) {
            // Return tickets are shown as one combined journey
            TicketType.RETURN, TicketType.OPEN_RETURN -> {
                // With outward date A and return date B the text becomes "A <to> B", where <to> is
                // the R.string.to resource; a null or blank return date leaves only A.
                val returnDescription = StringBuilder(outwardFare?.formattedDate ?: "")
                returnFare?.let {
                    val returnDate: String? = it.formattedDate
                    if (!returnDate.isNullOrBlank())
                        returnDescription.append(" ${resourceProvider.getString(R.string.to)} $returnDate")
                }
                this.outwardJourneyLabel = resourceProvider.getString(R.string.return_journey)
                this.outwardJourneyText = returnDescription.toString()
                // The combined journey is enabled even for a NonUpgradableFare, and
                // returnIsEnabled is left as it was, false on a first call.
                this.outwardIsEnabled = true
                this.returnIsVisible = false
            }
            else -> {
                if (outwardFare != null) {
                    this.outwardJourneyLabel = resourceProvider.getString(R.string.outward)
                    this.outwardJourneyText = outwardFare.formattedDate
                    this.outwardIsEnabled = outwardFare !is NonUpgradableFare
                }
                if (returnFare != null) {
                    this.returnJourneyLabel = resourceProvider.getString(R.string.return_trip)
                    this.returnJourneyText = returnFare.formattedDate
                    // Any type other than SINGLE shows the return row in this branch, a null
                    // ticketType included.
                    this.returnIsVisible = ticketType != TicketType.SINGLE
                    this.returnIsEnabled = returnFare !is NonUpgradableFare
                }
            }
        }
    }

    override fun confirmUpgrade() {
        // Earlier subscriptions held in disposables are cleared first, so a new confirm does not
        // add to a request still running.
        disposables.clear()

        disposables.add(
                postSalesRepository.submitTicketRequest(TicketRequest(getOutwardSelection(), getReturnSelection()))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe {
                            view?.showLoading(true)
                        }.subscribe({ result ->
                            if (result.isSuccessful) handleSuccess(result)
                            else if (result.isErrorGraceful) showErrorFromResult(result)
                            else showUpgradeDialog(null, true)

                            view?.showLoading(false)
                        }, {
                            showUpgradeDialog(null, true)
                            view?.showLoading(false)
                        })
        )
    }

    private fun showErrorFromResult(ticketAndReservationResult: TicketAndReservationResult) {
        // An empty error list gives null here, and showUpgradeDialog then uses the default error
        // message.
        val ticketResponseError = ticketAndReservationResult.errors.firstOrNull()
        showUpgradeDialog(ticketResponseError?.errorDesc, true)
    }

    /**
     * A null result means the outward leg is left out of the TicketRequest, both when it was not
     * selected and when no outward fare was given.
     */
    private fun getOutwardSelection(): TicketSelected? =
            if (upgradeSelected) outwardFare?.let { TicketSelected(it.serviceId, it.fareId) } else null


    private fun getReturnSelection(): TicketSelected? {
        return if (returnChecked) {
            returnFare?.let { TicketSelected(it.serviceId, it.fareId) }
        } else null
    }

    /**
     * A successful result with no data, or a detached view, is shown as an error instead, using
     * the result's first error if it has one.
     */
    private fun handleSuccess(ticketAndReservationResult: TicketAndReservationResult) {
        val order = ticketAndReservationResult.data

        if (order != null && view != null) {
            // Services are sent only for the legs that were selected, so an unchosen leg appears
            // as null.
            view?.showSuccessData(ticketType,
                    order,
                    if (upgradeSelected) outwardService else null,
                    if (returnChecked) returnService else null)
        } else showErrorFromResult(ticketAndReservationResult)
    }

    /**
     * Confirm is enabled when at least one leg is selected.
     */
    private fun isUpgradeSelected() = upgradeSelected || returnChecked

    /**
     * All callers shown pass isError as true; a null errorMessage falls back to the generic
     * upgrade error text.
     */
    private fun showUpgradeDialog(errorMessage: String?, isError: Boolean) {
        view?.showDialog(
                resourceProvider.getString(R.string.upgrade_dialog_error_title),
                errorMessage
                        ?: resourceProvider.getString(R.string.upgrade_dialog_error_message),
                resourceProvider.getString(R.string.upgrade_dialog_error_negative_button),
                resourceProvider.getString(R.string.upgrade_dialog_error_positive_button),
                isError)
    }

    override fun trackPageView() {
        analytics.refreshRoot()
    }

    /**
     * Everything happens only while a view is attached: the toolbar is hidden, the state is
     * rendered, then confirm is enabled from the current selection.
     */
    override fun onViewShown() {
        super.onViewShown()
        view?.let {
            it.showToolbar(false)
            updateViewState()
            it.setConfirmEnabled(isUpgradeSelected())
        }
    }

    private fun updateViewState() {
        view?.let { upgradeView ->
            val outwardPrice: String? = outwardFare?.displayPrice
            val outwardToPaySuffix: String? = outwardFare?.let { getToPaySuffix(it) }

            val returnPrice: String? = returnFare?.displayPrice
            val returnToPaySuffix: String? = returnFare?.let { getToPaySuffix(it) }

            // Only STANDARD_PREMIUM and FIRST_CLASS have builders; any other or null fareClass
            // passes null to showViewState.
            val viewState: UpgradeViewState? = when (fareClass) {
                FareClassType.STANDARD_PREMIUM -> buildStandardPremiumViewState(ticketType, outwardJourneyLabel, outwardJourneyText, outwardIsEnabled, upgradeSelected, returnJourneyLabel, returnJourneyText, returnIsVisible, returnIsEnabled, returnChecked, outwardPrice, outwardToPaySuffix, returnPrice, returnToPaySuffix)
                FareClassType.FIRST_CLASS -> buildFirstClassViewState(ticketType, outwardJourneyLabel, outwardJourneyText, outwardIsEnabled, upgradeSelected, returnJourneyLabel, returnJourneyText, returnIsVisible, returnIsEnabled, returnChecked, outwardPrice, outwardToPaySuffix, returnPrice, returnToPaySuffix)
                else -> null
            }
            upgradeView.showViewState(viewState)
        }
    }

    /**
     * The suffix appears only when toPayPence is non-null and isTotalToPay is true; otherwise the
     * price has no suffix.
     */
    private fun getToPaySuffix(upradable: UpgradeableFare): String? {
        var toPaySuffix: String? = null
        if (upradable.toPayPence != null && upradable.isTotalToPay) {
            toPaySuffix = resourceProvider.getString(R.string.select_service_card_to_pay_suffix)
        }
        return toPaySuffix
    }

    private fun buildFirstClassViewState(ticketType: TicketType?, outwardJourneyLabel: String?, outwardJourneyText: String?, outwardIsEnabled: Boolean, upgradeSelected: Boolean, returnJourneyLabel: String?, returnJourneyText: String?, returnIsVisible: Boolean, returnIsEnabled: Boolean, returnChecked: Boolean, outwardPrice: String?, outwardToPaySuffix: String?, returnPrice: String?, returnToPaySuffix: String?): UpgradeViewState {
        // Only SINGLE uses the single text; every other type, null included, uses the return text.
        val subtitleResource: Int = when (ticketType) {
            TicketType.SINGLE -> R.string.our_first_class_single_includes
            else -> R.string.our_first_class_return_includes
        }

        // The choose label needs both legs enabled; for example, a RETURN ticket sets
        // outwardIsEnabled true but leaves returnIsEnabled false on a first call, so it gets
        // confirm_your_upgrade.
        val toolbarTitle = if (outwardIsEnabled && returnIsEnabled) R.string.choose_to_upgrade_first_class_label else R.string.confirm_your_upgrade
        return UpgradeViewState(R.drawable.background_header_secondary_first_class,
                R.string.what_do_you_get_with_first_class,
                toolbarTitle,
                subtitleResource,
                R.string.ticket_selection_empty_state_extra_1_first_class,
                R.string.ticket_selection_empty_state_extra_2_first_class,
                R.string.ticket_selection_empty_state_extra_3_first_class,
                outwardJourneyLabel,
                outwardJourneyText,
                outwardIsEnabled,
                upgradeSelected,
                returnJourneyLabel,
                returnJourneyText,
                returnIsVisible,
                returnIsEnabled,
                returnChecked,
                outwardPrice,
                outwardToPaySuffix,
                returnPrice,
                returnToPaySuffix)
    }

    private fun buildStandardPremiumViewState(ticketType: TicketType?, outwardJourneyLabel: String?, outwardJourneyText: String?, outwardIsEnabled: Boolean, upgradeSelected: Boolean, returnJourneyLabel: String?, returnJourneyText: String?, returnIsVisible: Boolean, returnIsEnabled: Boolean, returnChecked: Boolean, outwardPrice: String?, outwardToPaySuffix: String?, returnPrice: String?, returnToPaySuffix: String?): UpgradeViewState {
        val subtitleResource: Int = when (ticketType) {
            TicketType.SINGLE -> R.string.our_standard_premium_single_includes
            else -> R.string.our_standard_premium_return_includes
        }

        val toolbarTitle = if (outwardIsEnabled && returnIsEnabled) R.string.choose_to_upgrade_standard_premium_label else R.string.confirm_your_upgrade

        // Standard premium lists two extras, so the third tick is null, while first class supplies
        // three.
        return UpgradeViewState(R.drawable.background_header_secondary_std_premium,
                R.string.what_do_you_get_with_standard_premium,
                toolbarTitle,
                subtitleResource,
                R.string.ticket_selection_empty_state_extra_1_std_premium,
                R.string.ticket_selection_empty_state_extra_2_std_premium,
                null,
                outwardJourneyLabel,
                outwardJourneyText,
                outwardIsEnabled,
                upgradeSelected,
                returnJourneyLabel,
                returnJourneyText,
                returnIsVisible,
                returnIsEnabled,
                returnChecked,
                outwardPrice,
                outwardToPaySuffix,
                returnPrice,
                returnToPaySuffix)
    }

    /**
     * The screen closes when loading starts; a false value does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading)
            view?.close()
    }

    override fun goBack() {
        view?.close()
    }
}
