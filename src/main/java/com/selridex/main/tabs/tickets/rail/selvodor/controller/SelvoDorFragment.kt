/*
 * Drives rail ticket selection inside one container view. onViewCreated shows the first service
 * list for the held journey type, or goes straight to review and pay for an upgrade. A picked
 * service opens the return list or BriroFenFragment, and a picked fare is sent to the presenter as
 * a basket update. The presenter's answers then run in order: showSuccess keeps the extras and
 * saves seat preferences, showValidation opens the seat step, and showOrderSummary fetches the
 * booking and adds review and pay. Chosen services, the search result and the extras are shared
 * through the app's data holder; errors and messages are forwarded to the host activity.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.booking.model3.EmptyBackendData
import app.booking.model3.JourneyExtrasRequest
import app.booking.model3.JourneyExtrasResponse
import app.booking.model3.SeatPreferenceRequest
import app.brirofen.BriroFenFragment
import app.config2.BuildConfigProvider
import app.config2.FlavourProvider
import app.config2.FlavourProviderImpl
import app.journey.direction.JourneyDirection
import app.payment.wallet.SelvoDorView
import app.rail.net.FirstGroupApi2
import app.revieworder.SeatSelectionFragment
import app.rx.SchedulerProvider
import app.selectservice.SelectServiceFragment
import app.selectservice.SelvoDorDialogListener
import app.selectservice.SelvoDorNavigator
import app.selectservice.SelvoDorOptionsView
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import host.TicketSelectionHost
import io.reactivex.disposables.Disposable
import rail.booking.RetrieveBookingRequest
import selectservice.SelectServiceFragmentArgs
import selectservice.SelectServiceType
import selvodor.SelvoDorPresenter

/**
 * The ticket selection screen for the journey held in the app's data holder. Its host hears about
 * a confirmed or cleared selection through the dialog listener, and about the operator-only
 * filter through the options view. It is the ticket flow's view (SelvoDorView): a chosen fare goes
 * to the basket, its extras to the seats-and-extras step, that step's booking to review and pay.
 */
class SelvoDorFragment : BaseFragment(), TicketSelectionHost, SelvoDorNavigator, SelvoDorView {

    /**
     * Set by the component's injector in injectDependencies; these are lateinit, so any use before
     * injection throws.
     */
    lateinit var presenter: SelvoDorPresenter
    lateinit var api: FirstGroupApi2
    lateinit var schedulers: SchedulerProvider
    /**
     * Holds the booking fetch started by showOrderSummary, so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /** The chosen outward fare and, for a pair of singles, the inward one. */
    private var fares: Pair<Fare, Fare?>? = null

    private var dialogListener: SelvoDorDialogListener? = null
    /**
     * Optional; setSelected and setReturnEnabled skip their calls while it is null.
     */
    private var optionsView: SelvoDorOptionsView? = null
    private lateinit var flavourProvider: FlavourProvider

    fun setDialogListener(listener: SelvoDorDialogListener?) {
        dialogListener = listener
    }

    fun setOptionsView(view: SelvoDorOptionsView?) {
        optionsView = view
    }

    // The brand is the one the app's component provides (its module hands the build's flavour on).
    override fun injectDependencies() {
        // flavourProvider is set here because showServices passes it to every service list it
        // creates.
        flavourProvider = FlavourProviderImpl(BuildConfigProvider())
        App.getInstance().appComponent.selvoDorFragmentInjector().inject(this)
    }

    override fun onDestroy() {
        // Both the presenter's work and the booking fetch are stopped before the fragment's own
        // teardown.
        presenter.cancel()
        disposable?.dispose()
        super.onDestroy()
    }

    // The toolbar carries the options menu (the service list's filter); BaseFragment sets it as the action bar.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            // The view is built in code rather than inflated. Every list and step is swapped into
            // the frame with the container id, under the toolbar.
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { id = R.id.toolbar })
            addView(FrameLayout(context).apply { id = R.id.container })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // an upgrade's pending booking goes straight to its review and pay
        if (savedInstanceState == null && upgrade != null) return showOrderSummary()
        // Runs only on a first creation. After recreation the child fragment manager restores
        // whatever list or step was showing, so nothing is replaced.
        if (savedInstanceState == null) {
            // Matching is by lower-case substring, and the order of the tests counts. "Open
            // Return" contains both "open" and "return" and must give the open return list, so
            // "open" is tested first. A missing type becomes "" and falls through to single.
            val journeyType = App.getInstance().dataHolder.selvoDor?.journeyType.orEmpty().lowercase()
            showServices(
                when {
                    journeyType.contains("open") -> SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN
                    journeyType.contains("return") -> SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND
                    journeyType.contains("season") -> SelectServiceType.SELECT_SERVICE_TYPE_SEASON
                    else -> SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
                },
                null
            )
        }
    }

    /** Lists the services of one leg of the searched journey: the outward leg, or the return leg after [outward]. */
    private fun showServices(type: SelectServiceType, outward: TicketService?) {
        val dataHolder = App.getInstance().dataHolder
        val selvoDor = dataHolder.selvoDor
        val params = dataHolder.journeyParams
        // For the return leg, origin and destination swap and the return services are listed. For
        // example, a search from A to B lists A to B first, then B to A.
        val isReturnLeg = type == SelectServiceType.SELECT_SERVICE_TYPE_RETURN
        // Missing journey params give zero counts and null names rather than failing. The operator
        // filter flag comes from this fragment's arguments, so requireArguments throws if there
        // are none.
        val args = SelectServiceFragmentArgs(
            returnFares = outward?.returnFares,
            selectServiceType = type,
            isGroupSearch = selvoDor?.isGroupSearch == true,
            searchOrigin = if (isReturnLeg) params?.destinationName else params?.originName,
            searchDestination = if (isReturnLeg) params?.originName else params?.destinationName,
            services = if (isReturnLeg) selvoDor?.returnServices else selvoDor?.outwardServices,
            passengers = (params?.adults ?: 0) + (params?.children ?: 0),
            adultsCount = params?.adults ?: 0,
            childrenCount = params?.children ?: 0,
            braroZa = params?.garvoriaPassengerGroups?.sumOf { it.numberOfBraroza } ?: 0,
            outwardSelvoDor = outward,
            originalOutwardFareClass = params?.originalOutwardFareClass,
            originalReturnFareClass = params?.originalReturnFareClass,
            isRalriLinFlow = false,
            isChangeOutwardJourneySelected = params?.isChangeOutwardJourneySelected == true,
            isChangeReturnJourneySelected = params?.isChangeReturnJourneySelected == true,
            tocOnlyFilter = requireArguments().getBoolean(ARG_TOC_FILTER_ENABLED),
            promoCode = params?.promoCode,
            showPromoStatusBanner = true
        )
        // This fragment is set as the list's listener, which is how the list's choices reach this
        // fragment.
        val fragment = SelectServiceFragment.newInstance(args, flavourProvider, this)
        fragment.listener = this
        // Only the return list, opened after an outward pick, goes on the back stack. Popping it
        // shows the outward list again, while the first list is never stacked.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .apply { if (outward != null) addToBackStack(null) }
            .commit()
    }

    // A chosen outward service of a return journey leads to the return services; the last chosen
    // service completes the selection and leads to its fares.
    override fun showTicketService(service: TicketService?, selectServiceType: SelectServiceType?) {
        val dataHolder = App.getInstance().dataHolder
        // A return pick fills only the inbound slot. Any other pick replaces the outbound and
        // clears the inbound, so a new outward choice never keeps an earlier return.
        if (selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN) {
            dataHolder.inboundTicketService = service
        } else {
            dataHolder.outboundTicketService = service
            dataHolder.inboundTicketService = null
        }
        // Example: on a return journey with return services, an outward pick opens the return
        // list. With no return services, or for a return, single, open or season pick,
        // BriroFenFragment is shown.
        if (selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND && !dataHolder.selvoDor?.returnServices.isNullOrEmpty()) {
            showServices(SelectServiceType.SELECT_SERVICE_TYPE_RETURN, service)
        } else {
            showStep(BriroFenFragment())
        }
    }

    override fun refresh() {
        // Only a service list in the container is told its data changed; a step shown there is
        // left alone.
        childFragmentManager.findFragmentById(R.id.container)?.let { (it as? SelectServiceFragment)?.onDataChanged() }
    }

    override fun setSelected(selectServiceType: SelectServiceType?, isSelected: Boolean) {
        // The first flag tells the options view whether the return list is the one reporting.
        optionsView?.setFlags(selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN, isSelected)
    }

    override fun setReturnEnabled(selectServiceType: SelectServiceType?, enabled: Boolean) {
        optionsView?.setEnabled(enabled)
    }

    override fun setLoading(loading: Boolean) {
        // Loading is shown only by dimming the whole view to half opacity; when there is no view
        // yet or any more, the call is skipped.
        view?.alpha = if (loading) 0.5f else 1f
    }

    // The steps hand their titles here; the host activity shows them.
    override fun showMessage(message: String?) {
        host?.showMessage(message)
    }

    override fun navigateBack() {
        // Back unwinds this screen's own stacked lists and steps first, and leaves the screen only
        // when none remain.
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack() else parentFragmentManager.popBackStack()
    }

    // Back to the search, where the journey (and its promo code) can be changed.
    override fun navigateToSelvoDor() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Null when the activity is not a SelvoDorView. The forwarding calls then do nothing, except
     * addFragment and openFragment, which fall back to this screen's own stack.
     */
    private val host get() = activity as? SelvoDorView

    /** The upgrade's booking, as its Confirm hands it here (upgrade_navigation.xml). */
    private val upgrade get() = arguments?.getParcelable<TicketAndReservationData>("ticketAndReservationData")

    /**
     * A plain fare goes alone, with no inward part; only a pair of singles supplies an inward
     * fare.
     */
    override fun showFare(selectedFare: Fare, type: SelectServiceType?) = updateBasket(selectedFare, null)

    override fun showDoubleSingleFare(selectedFare: DoubleSingleFare, type: SelectServiceType?) =
        updateBasket(selectedFare.outboundSingleFare, selectedFare.inboundSingleFare)

    override fun showBookingSummary(type: SelectServiceType?, selectedOutboundTicketService: TicketService?,
                                    selectedInboundTicketService: TicketService?, fare: Fare, journeyDirection: JourneyDirection?) {
        // The services the list reports overwrite the held ones before the basket update reads
        // them back.
        App.getInstance().dataHolder.outboundTicketService = selectedOutboundTicketService
        App.getInstance().dataHolder.inboundTicketService = selectedInboundTicketService
        showFare(fare, type)
    }

    /** The chosen services (their search's conversation) and fares, as the basket requests name them. */
    private fun updateBasket(outwardFare: Fare, inwardFare: Fare?) {
        // The fares are kept before the request because showSuccess and the seat step read the
        // same fares later.
        fares = outwardFare to inwardFare
        val dataHolder = App.getInstance().dataHolder
        val outward = dataHolder.outboundTicketService
        // Missing tokens and ids become empty strings, so the request is always built. A single
        // fare sends empty inbound service and inward fare ids.
        presenter.updateBasket(JourneyExtrasRequest(outward?.conversationToken.orEmpty(), outward?.id.orEmpty(), outwardFare.id.orEmpty(),
            dataHolder.inboundTicketService?.id.orEmpty(), inwardFare?.id.orEmpty()))
    }

    // The fare's extras are kept for the seats-and-extras step; the seat preferences free for the
    // same choice come next.
    override fun showSuccess(response: JourneyExtrasResponse) {
        val dataHolder = App.getInstance().dataHolder
        dataHolder.journeyExtrasData = response
        val outward = dataHolder.outboundTicketService
        // Rebuilt from the same held services and the kept fares, so the seat preferences match
        // what the basket was updated with.
        presenter.saveBasketItems(SeatPreferenceRequest(outward?.conversationToken.orEmpty(), outward?.id.orEmpty(),
            fares?.first?.id.orEmpty(), fares?.second?.id.orEmpty(), dataHolder.inboundTicketService?.id.orEmpty()))
    }

    // With the seat preferences kept, the seats-and-extras step opens for the chosen fares.
    override fun showValidation(emptyBackendData: EmptyBackendData) {
        App.getInstance().dataHolder.seatResponseData = emptyBackendData
        // The step gets the held journey type and the kept fares; the inward fare is null unless a
        // pair of singles was chosen.
        val step = SeatSelectionFragment().apply {
            arguments = bundleOf("arg_journey_params" to App.getInstance().dataHolder.selvoDor?.journeyType,
                "arg_outbound_fare_class" to fares?.first, "arg_inbound_fare_class" to fares?.second)
        }
        showStep(step)
    }

    // The order summary is review and pay, over the basket of the booking that the seats-and-extras
    // step made (retrieved by its record locator), in the search's conversation; or over the upgrade's booking, in its own.
    override fun showOrderSummary() {
        // Read from the seat step in the container. When anything else is there, as for an
        // upgrade, the booking is null.
        val booking = (childFragmentManager.findFragmentById(R.id.container) as? SeatSelectionFragment)?.booking
        // An upgrade's own token and record locator win. Otherwise the outward service's token and
        // the booking's locator are used, each empty if missing.
        val token = upgrade?.conversationToken ?: App.getInstance().dataHolder.outboundTicketService?.conversationToken.orEmpty()
        // The booking is fetched off the main thread and answered on it. A failure goes to
        // showBasketError; success adds review and pay with the booking's hold time, which is null
        // for an upgrade.
        disposable = api.retrieveBookingDetails(RetrieveBookingRequest(token, upgrade?.recordLocator ?: booking?.recordLocator.orEmpty())).failuresToException()
            .subscribeOn(schedulers.backgroundThread()).observeOn(schedulers.mainThread())
            .subscribe({ addFragment(ReviewAndPayCardSelectionSilverFragment.newInstance(it.data?.basketResult, token, null, false, false,
                booking?.lastHoldDateTime)) }, ::showBasketError)
    }

    /**
     * A deleted basket leads back to the order summary, fetching the booking again.
     */
    override fun onBasketDeleted(result: DeleteBasketResultModel?) = showOrderSummary()

    // A service checked by the presenter is chosen as one picked from the list.
    override fun showTicketSummary(selectedOutboundTicketService: TicketService?, type: SelectServiceType?) =
        showTicketService(selectedOutboundTicketService, type)

    override fun showTicketDetails(ticketService: TicketService?, type: SelectServiceType?) =
        GalneTorActivity.start(context, ticketService, null)

    // A new search answer (or one with a travelcard added) stands in for the held one.
    override fun onSelvoDorSuccess(selvoDorResult: SelvoDorResult) {
        // The new result replaces the held one, then the visible service list re-reads it through
        // refresh.
        App.getInstance().dataHolder.selvoDor = selvoDorResult.data
        refresh()
    }

    override fun showSelectionResult(selvoDorResult: SelvoDorResult) = onSelvoDorSuccess(selvoDorResult)

    /**
     * The refresh response is handled only as a carrier of its throwable, which is shown as a
     * general error.
     */
    override fun onRefreshResponse(baseRefreshResponse: BaseRefreshResponse) = showGeneralError(baseRefreshResponse.throwable)

    override fun showNoResults() = onErrorMessage(getString(R.string.search_no_results))

    override fun hideProgress() = setLoading(false)

    override fun onErrorMessage(message: String?) { host?.onErrorMessage(message) }

    override fun showBasketError(throwable: Throwable?) { host?.showBasketError(throwable) }

    override fun showFareError(throwable: Throwable?) { host?.showFareError(throwable) }

    override fun showGeneralError(throwable: Throwable?) { host?.showGeneralError(throwable) }

    override fun showTravelcardError(throwable: Throwable?) { host?.showTravelcardError(throwable) }

    override fun showUserFriendlyError(userFriendlyException: UserFriendlyException?) { host?.showUserFriendlyError(userFriendlyException) }

    override fun showErrorCode(fgErrorCode: FGErrorCode?) { host?.showErrorCode(fgErrorCode) }

    // A step of the flow over this screen, on its own stack; the first (an upgrade's review) stands alone, so back leaves this screen.
    private fun showStep(step: Fragment) = childFragmentManager.beginTransaction().replace(R.id.container, step)
        .apply { if (childFragmentManager.findFragmentById(R.id.container) != null) addToBackStack(null) }.commit()

    /**
     * Dialogs go on the child fragment manager, tagged with their class name, so they belong to
     * this screen.
     */
    override fun showFragmentDialog(fragmentDialog: DialogFragment) = fragmentDialog.show(childFragmentManager, fragmentDialog.javaClass.name)

    // Further screens of the flow go onto the tab's stack, over this one; where the activity is no
    // SelvoDorView (the change of journey's), onto this screen's own stack, as its steps do.
    override fun addFragment(fragment: Fragment?) { host?.addFragment(fragment) ?: openFragment(fragment) }

    override fun openFragment(fragment: Fragment?) {
        // Without a host the fragment must not be null, since the !! throws otherwise.
        host?.openFragment(fragment) ?: showStep(fragment!!)
    }

    companion object {
        private const val ARG_SHOW_JOURNEY_INPUT_ONLY = "show_journey_input_only"
        private const val ARG_SHORTCUT_ENABLED = "shortcut_enabled"
        /**
         * These are the argument keys; the operator filter flag is read each time a service list
         * is built.
         */
        private const val ARG_TOC_FILTER_ENABLED = "toc_filter_enabled"

        @JvmStatic
        fun newInstance(
            showJourneyInputOnly: Boolean,
            isShortcutEnabled: Boolean,
            callback: SelvoDorDialogListener?,
            selvoDorOptionsView: SelvoDorOptionsView?,
            isTocFilterEnabled: Boolean
        ): SelvoDorFragment = SelvoDorFragment().apply {
            // The flags go in the arguments, which survive recreation. The listener and options
            // view are plain fields, set only here or by their setters.
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_JOURNEY_INPUT_ONLY, showJourneyInputOnly)
                putBoolean(ARG_SHORTCUT_ENABLED, isShortcutEnabled)
                putBoolean(ARG_TOC_FILTER_ENABLED, isTocFilterEnabled)
            }
            dialogListener = callback
            optionsView = selvoDorOptionsView
        }
    }
}
