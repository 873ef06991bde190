/*
 * Shows the train services for one leg of a journey search, passes the user's choices to a
 * presenter and reports the results to a host screen. In onCreate it builds a SelectServiceState
 * from the saved state, the fragment arguments and the app data holder, and hands that state to
 * SelvoDorPresenter. The presenter then calls back through the SelvoDorView methods. showSelection
 * wires the RecyclerView, the adapter and the header decoration, and bindServiceInfo picks the
 * outward or return services and passes them through tracking into the adapter. The adapter calls
 * promoStatusHelper to redraw the date, passenger and promo header. newInstance fills the
 * arguments and the data holder before onCreate reads them.
 */
package app.selectservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundleutil.BundleUtils
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.controller.AuthManager
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import app.ui.binding2.SectionBinding
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity
import app.basket.listeners.BasketActionListener
import app.basket.listeners.BasketItemListener
import app.basket.listeners.ServiceHeaderHelperPromo
import app.basket.listeners.ServiceListAdapter
import com.firstgreatwestern.R
import selection.SelectionListener
import di.FragmentModule
import io.reactivex.disposables.Disposable
import app.config2.BuildConfigProvider
import app.config2.FlavourProvider
import app.config2.FlavourProviderImpl
import app.config2.ResourceProvider
import pricing.PriceFormatter.formatPassengers
import headers.ServiceHeaderWrapper
import host.TicketSelectionHost
import logging.Logger
import promo.PromoCodeStatus
import selectservice.SelectServiceFragmentArgs
import selectservice.SelectServiceState
import selectservice.SelectServiceType
import app.ticketservice.ServiceCardViewData
import validation.BlankChecker
import app.titled.TitledItem
import tracking.EventTracker
import app.util2.DateUtils2.convertToLondonTime
import app.util2.DateUtils2.longWeekdayDayMonth
import app.util2.viewBinding
import app.util2.DateUtils2.weekdayDayMonth

/**
 * Serves as the view for SelvoDorPresenter and as the click and selection target of the service
 * list adapter. Most user actions go to the presenter, and most presenter results go to the host
 * listener.
 */
class SelectServiceFragment : BaseFragment(),
    SelectionListener,
    SelvoDorView,
    TitledItem,
    BasketItemListener {

    lateinit var flavourConfig: ResourceProvider
    /**
     * Read in onCreate through setSelection, so it must be assigned before that point; reading a
     * lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SelvoDorPresenter

    /**
     * Built from the fragment's view through SectionBinding.bind, so every method here that
     * touches the view relies on the root returned by onCreateView.
     */
    private val binding by viewBinding(SectionBinding::bind)

    /**
     * Must be set before showSelection runs; bindServiceInfo, showServiceList and showDialog also
     * read it.
     */
    lateinit var adapter: ServiceListAdapter
    /**
     * A new manager replaces this one on each showSelection call.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var disposable: Disposable? = null
    private var fares: Fares? = null
    /**
     * Read from the arguments on each access, so it holds what newInstance stored under
     * arg_outward_service, or null when nothing was passed.
     */
    private val outboundService get() = arguments?.getParcelable<TicketService>("arg_outward_service")
    /**
     * The last promo status code that promoStatusHelper saw. onViewCreated seeds it from the data
     * holder, using 5 when the holder has no SelvoDor.
     */
    private var promoStatus = 0
    /**
     * Cleared when the user dismisses the banner, and set again whenever the promo status code
     * changes, so a new status brings the banner back.
     */
    private var showPromoBanner = true
    private var flavourProvider: FlavourProvider? = null
    /**
     * Used for the banner's redirection and for going back when every service is cancelled; it
     * stays null when neither newInstance nor the parent fragment provides one.
     */
    private var changePromoRouter: SelvoDorNavigator? = null
    /**
     * The host that receives loading, messages, selection state and service details; each call
     * through it is skipped while it is null.
     */
    @JvmField
    var listener: TicketSelectionHost? = null

    /**
     * For each key, the saved state is preferred over the arguments. Strings and parcelables fall
     * back to the arguments when the saved value is null. Booleans and ints fall back only when
     * the saved bundle lacks the key, because getBoolean and getInt return false and 0 for a
     * missing key, and those results can't be told apart from real values. Fares and services are
     * not in either bundle; they come from the app data holder.
     */
    private fun readArguments(savedInstanceState: Bundle?): SelectServiceState {
        val selectServiceType: SelectServiceType?
        val isGroupSearch: Boolean
        val searchOrigin: String?
        val searchDestination: String?
        val numberOfPassengers: Int
        val numberOfAdults: Int
        val numberOfChildren: Int
        val numberOfBraroZa: Int
        val returnFares: Fares
        val services: List<TicketService>
        val originalOutwardFareClass: String?
        val originalReturnFareClass: String?
        val isRalriLinFlow: Boolean
        val isChangeOutwardJourneySelected: Boolean
        val isChangeReturnJourneySelected: Boolean
        val isTocOnlyFilter: Boolean
        val promoCode: String?

        selectServiceType =
            savedInstanceState?.getParcelable(
                "arg_journey_service_type"
            ) ?: requireArguments().getParcelable(
                "arg_journey_service_type"
            )

        // The saved bundle is read only when it holds this key; otherwise the argument value is
        // used.
        isGroupSearch = (savedInstanceState?.takeIf { it.containsKey("arg_is_group_search") } ?: requireArguments()).getBoolean(
            "arg_is_group_search"
        )
        // A saved null origin counts as absent, so the value from the arguments is used instead.
        searchOrigin = savedInstanceState?.getString("arg_search_origin") ?: requireArguments().getString("arg_search_origin")

        searchDestination = savedInstanceState?.getString("arg_search_destination") ?: requireArguments().getString(
            "arg_search_destination"
        )

        numberOfPassengers = (savedInstanceState?.takeIf { it.containsKey("arg_passengers") } ?: requireArguments()).getInt(
            "arg_passengers"
        )

        // On restore, counts are read from the saved bundle only when it holds the key; a missing
        // saved key falls back to the arguments.
        numberOfAdults = (savedInstanceState?.takeIf { it.containsKey("arg_adults") } ?: requireArguments()).getInt(
            "arg_adults"
        )

        numberOfChildren = (savedInstanceState?.takeIf { it.containsKey("arg_children") } ?: requireArguments()).getInt(
            "arg_children"
        )

        numberOfBraroZa =
            (savedInstanceState?.takeIf { it.containsKey("arg_braroza") } ?: requireArguments()).getInt(
                "arg_braroza"
            )

        // When the holder has no return fares or no services, the state starts with an empty Fares
        // and an empty list, not with nulls.
        returnFares = App.getInstance().dataHolder.returnFares ?: Fares()
        services = App.getInstance().dataHolder.ticketServices ?: listOf()

        originalOutwardFareClass = savedInstanceState?.getString("arg_original_outward_fare_class") ?: requireArguments().getString(
            "arg_original_outward_fare_class"
        )
        originalReturnFareClass =
            savedInstanceState?.getString("arg_original_return_fare_class") ?: requireArguments().getString(
                "arg_original_return_fare_class"
            )

        isRalriLinFlow = (savedInstanceState?.takeIf { it.containsKey("isRalriLinFlow") } ?: requireArguments()).getBoolean(
            "isRalriLinFlow"
        )
        isChangeOutwardJourneySelected =
            (savedInstanceState?.takeIf { it.containsKey("arg_is_outward_journey_selected") } ?: requireArguments()).getBoolean(
                "arg_is_outward_journey_selected"
            )
        isChangeReturnJourneySelected =
            (savedInstanceState?.takeIf { it.containsKey("arg_is_return_journey_selected") } ?: requireArguments()).getBoolean(
                "arg_is_return_journey_selected"
            )
        isTocOnlyFilter = (savedInstanceState?.takeIf { it.containsKey("toc_only_filter_service") } ?: requireArguments()).getBoolean(
            "toc_only_filter_service"
        )
        // A null or blank promo code keeps the promo banner hidden later in promoStatusHelper.
        promoCode = savedInstanceState?.getString("promo_code") ?: requireArguments().getString(
            "promo_code"
        )

        // The return fares from the holder go in as selectedOutwardFareList, and numberOfBraroZa
        // fills garvoRiaCount.
        return SelectServiceState(
            selectServiceType = selectServiceType,
            passengerCount = numberOfPassengers,
            adultsCount = numberOfAdults,
            childrenCount = numberOfChildren,
            garvoRiaCount = numberOfBraroZa,
            searchOrigin = searchOrigin,
            searchDestination = searchDestination,
            originalOutwardFareClass = originalOutwardFareClass,
            originalReturnFareClass = originalReturnFareClass,
            isGroupSearch = isGroupSearch,
            isRalriLinFlow = isRalriLinFlow,
            isChangeOutwardJourneySelected = isChangeOutwardJourneySelected,
            isChangeReturnJourneySelected = isChangeReturnJourneySelected,
            tocOnlyFilter = isTocOnlyFilter,
            selectedOutwardFareList = returnFares,
            services = services,
            promoCode = promoCode
        )
    }

    /**
     * Fills the station header, then waits for a layout pass with a non-zero size to decide
     * whether the destination fits beside the origin. If the origin or destination is null, its
     * text is left as it was.
     */
    private fun bindRouteHeader(origin: String?, destination: String?) {
        binding.serviceHeaderStations.apply {
            origin?.let {
                headerOrigin.text = origin.trim()
            }
            destination?.let {
                headerDestination.text = destination.trim()
                hiddenDestinationText.text = destination.trim()
            }
        }
        val view = binding.serviceHeaderStations.root
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes with zero width or height are ignored; the listener stays registered
                // until the view has real dimensions, then removes itself so the check runs once
                // for each call.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // When the destination row fills the whole header, switch to the wrapped destination layout
                    if (binding.serviceHeaderStations.serviceInfoDestinationDefault.width == view.width - view.paddingLeft * 2) {
                        binding.serviceHeaderStations.ticketBuyArrow.visibility = View.GONE
                        binding.serviceHeaderStations.headerDestination.visibility = View.GONE
                        binding.serviceHeaderStations.serviceInfoDestinationHidden.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Gives the adapter the passenger counts, the journey direction and the promo state, and sets
     * accessibility text on both destination layouts. When a SelvoDor is given, its return or
     * outward services then go to showServiceList; with a null selection only the adapter state
     * and the descriptions change.
     */
    private fun bindServiceInfo(
        bundle: SelectServiceState,
        selection: SelvoDor?,
        isReturnJourney: Boolean,
        isSelectionValid: Boolean
    ) {
        val selectionType = bundle.selectServiceType
        // Missing counts become 0 and a missing promo code becomes an empty string. With no
        // SelvoDor in the holder, the status code defaults to 5, the same default onViewCreated
        // uses.
        adapter.setPassengerState(
            bundle.adultsCount ?: 0,
            bundle.childrenCount ?: 0,
            bundle.garvoRiaCount ?: 0,
            selectionType,
            isReturnJourney,
            PromoCodeStatus.fromCode(App.getInstance().dataHolder.selvoDor?.promoAppliedStatusMessage ?: 5),
            bundle.promoCode ?: ""
        )

        // Both the default and the wrapped destination layouts get the same description, because
        // bindRouteHeader may show either one. With no view, the safe calls set nothing.
        view?.findViewById<LinearLayout>(R.id.serviceInfoDestinationDefault)
            .apply {
                this?.contentDescription =
                    getString(
                        R.string.content_description_select_service_info1,
                        bundle.searchOrigin,
                        bundle.searchDestination
                    )
            }

        view?.findViewById<LinearLayout>(R.id.serviceInfoDestinationHidden)
            .apply {
                this?.contentDescription =
                    getString(
                        R.string.content_description_select_service_info1,
                        bundle.searchOrigin,
                        bundle.searchDestination
                    )
            }

        if (selection != null) {
            // Both return types read returnServices; every other type, including a null type,
            // reads outwardServices.
            val services = when (selectionType) {
                SelectServiceType.SELECT_SERVICE_TYPE_RETURN,
                SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> selection.returnServices
                else -> selection.outwardServices
            }
            // A null service list skips showServiceList, so the adapter keeps the contents it
            // already had.
            services?.run { showServiceList(this, selection.journeyType, selection, isSelectionValid) }
        }
    }

    /**
     * Clearing showPromoBanner keeps the banner hidden through later promoStatusHelper calls until
     * the status code changes. It also turns off the host's loading indicator.
     */
    private fun dismissPromoBanner(v: View) {
        binding.headerDatePassenger.promoStatusBanner.visibility = View.GONE
        showPromoBanner = false
        showLoading(false)
    }

    /**
     * Set by setSummaryVisible as the click action of the empty state's clear-filters button; it
     * toggles the return journey through the presenter.
     */
    private fun onEmptyStateClick(view: View) {
        presenter.toggleReturn()
    }

    /**
     * The adapter calls this as its selection listener, set in showSelection, to redraw the header
     * for a service. Banner visibility depends on the promo code in the presenter's selection and
     * on showPromoBanner, which turns true again when the status code differs from the last one
     * seen. Example: with 5 seen at view creation, a header carrying 2 sets promoStatus to 2 and
     * shows the banner again, even after a dismissal.
     */
    fun promoStatusHelper(data: ServiceHeaderHelperPromo) {

        val bundle = presenter.getSelection()
        // Redirection from the banner goes to the router; with no router the tap does nothing.
        binding.headerDatePassenger.promoStatusBanner.setRedirectionListener {
            changePromoRouter?.navigateToSelvoDor()
        }

        // Writes a global static, so the last bound header sets the garvoria count seen elsewhere.
        AuthManager.requestCount = data.garvoriaCount
        binding.headerDatePassenger.root.visibility = View.VISIBLE
        // The departure time is converted to London time before formatting. The short weekday
        // pattern is used for the visible date, and the long pattern for the spoken description.
        binding.headerDatePassenger.date.text =
            convertToLondonTime(data.service.departureTime, weekdayDayMonth)
        binding.headerDatePassenger.layout.contentDescription =
            requireContext().getString(
                R.string.content_description_select_service_info1,
                convertToLondonTime(data.service.departureTime, longWeekdayDayMonth),
                formatPassengers(
                    binding.headerDatePassenger.details.context.resources,
                    data.adultCount,
                    data.childCount,
                    data.garvoriaCount
                )
            )

        binding.headerDatePassenger.details.text =
            formatPassengers(
                requireContext().resources,
                data.adultCount,
                data.childCount,
                data.garvoriaCount
            )

        // A repeated status code leaves showPromoBanner as it is, so a dismissed banner stays
        // dismissed for the same status.
        if (data.promoStatusMessage != promoStatus) {
            promoStatus = data.promoStatusMessage
            showPromoBanner = true
        }

        // The banner shows only when a promo code is set and it has not been dismissed; with no
        // code it stays hidden regardless of status.
        if (!BlankChecker.isBlank(bundle.promoCode) && showPromoBanner) {
            binding.headerDatePassenger.promoStatusBanner.visibility = View.VISIBLE
        } else {
            binding.headerDatePassenger.promoStatusBanner.visibility = View.GONE
        }

        binding.headerDatePassenger.promoStatusBanner.promoCode = bundle.promoCode ?: ""
        // The dismiss icon hides the banner through dismissPromoBanner.
        binding.headerDatePassenger.promoStatusBanner.binding.rightIcon.setOnClickListener {
            dismissPromoBanner(it)
        }

        // A promo already applied on this journey overrides the status code and shows the applied
        // state.
        if (data.isPromoAppliedOnJourney) {
            binding.headerDatePassenger.promoStatusBanner.applyStatus(PromoCodeStatus.PromoCodeApplied)
        } else {
            binding.headerDatePassenger.promoStatusBanner.applyStatus(
                PromoCodeStatus.fromCode(data.promoStatusMessage)
            )
        }
    }

    /**
     * Used by showProgress; does nothing when there is no host.
     */
    fun refreshHost() {
        listener?.refresh()
    }

    /**
     * Opens the URL through ACTION_VIEW; startActivity throws ActivityNotFoundException when no
     * installed app handles the intent.
     */
    override fun showErrorMessage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Only messages that carry a link URL reach the presenter; a service with no message or no
     * link is ignored.
     */
    override fun onAlertClicked(data: ServiceCardViewData) {
        data.service.message?.linkUrl?.let {
            presenter.selectTicketType(it)
        }
    }

    /**
     * Applies the brand details to the promo banner again.
     */
    override fun setupView() = applyTocDetails()

    /**
     * The presenter's progress call becomes a refresh of the host.
     */
    override fun showProgress() = refreshHost()

    /**
     * Does nothing until flavourProvider is set, which onCreate makes sure of.
     */
    fun applyTocDetails() {
        flavourProvider?.let { binding.headerDatePassenger.promoStatusBanner.setTocSpecificDetails(it) }
    }

    fun showLoading(loading: Boolean) {
        listener?.setLoading(loading)
    }

    /**
     * Any pending subscription is disposed before the presenter applies the restriction, using the
     * already-departed text.
     */
    override fun onChangesClicked(data: ServiceCardViewData) {

        disposable?.dispose()
        presenter.applyRestriction(data.service, getString(R.string.service_already_departed))
    }

    override fun onServiceSelected(data: ServiceCardViewData) {

        presenter.selectService(data.service)
    }

    /**
     * Sends the screen title to the host. Reading title goes through getTitle, which also writes
     * the screen flags to shared preferences.
     */
    override fun hideProgress() {
        listener?.showMessage(title)
    }

    /**
     * Picks the return or outward title from the service type argument, and records which screen
     * is showing in preferences named after the app name. Both return types set returnscreen to
     * true and outwordscreen to false; every other type does the reverse. With no type argument,
     * nothing is written and the outward title is returned.
     */
    override fun getTitle(): String {
        var msg: String? = null
        val context = App.getInstance().applicationContext
        val instance = App.getInstance()
        val sharedPreferences = instance.getSharedPreferences(
            context.resources.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
        val selectServiceType =
            arguments?.getParcelable<SelectServiceType>("arg_journey_service_type")

        selectServiceType?.run {
            when (this) {
                SelectServiceType.SELECT_SERVICE_TYPE_RETURN,
                SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> {
                    // Each flag is written by its own synchronous commit.
                    sharedPreferences.edit().putBoolean("returnscreen", true).commit()
                    sharedPreferences.edit().putBoolean("outwordscreen", false).commit()
                    print("return screen selected")
                    msg = context.getString(
                        R.string.tickets_buy_rail_screen_title_service_selection_return
                    )
                }

                else -> {
                    sharedPreferences.edit().putBoolean("outwordscreen", true).commit()
                    sharedPreferences.edit().putBoolean("returnscreen", false).commit()
                    print("outword screen selected")
                    msg = context.getString(
                        R.string.tickets_buy_rail_screen_title_service_selection_outward_train
                    )
                }
            }
        }

        return msg
            ?: context.getString(R.string.tickets_buy_rail_screen_title_service_selection_outward_train)
    }

    /**
     * Injects this fragment through the app component, with a FragmentModule built around it.
     */
    override fun injectDependencies() {
        App.getInstance().appComponent.fragmentModule(FragmentModule(this)).inject(this)
    }

    /**
     * The empty signal is routed back to the presenter as a summary request.
     */
    override fun showEmpty() {
        presenter.showSummary()
    }

    override fun showTitle(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Only results with RESULT_OK are handled. Request 300 comes from the filter screen and
     * reloads the options; any other code is logged as a warning.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                300 -> presenter.refreshOptions()
                else -> Logger.warn("Unexpected requestCode: %s", requestCode)
            }
        }
    }

    /**
     * The brand, router and host fallbacks are set first, and only then does the presenter receive
     * the state read from the saved state or the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreated is handed no brand, router or host: the brand is the
        // build's, and the screen holding this list is its router and host.
        if (flavourProvider == null) flavourProvider = FlavourProviderImpl(BuildConfigProvider())
        if (changePromoRouter == null) changePromoRouter = parentFragment as? SelvoDorNavigator
        if (listener == null) listener = parentFragment as? TicketSelectionHost
        setHasOptionsMenu(true)
        presenter.setSelection(readArguments(savedInstanceState))
    }

    /**
     * Inflates without attaching to the container; the binding property binds the returned root
     * later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SectionBinding =
            SectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDataChanged() {
        presenter.onDataChanged()
    }

    /**
     * The presenter is released first, then the subscription is disposed and its reference
     * cleared, and only after that does the base class run.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    /**
     * Consumes only the filter item; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The filter screen's applied filters come back as request 300.
        if (id == R.id.filter) startActivityForResult(Intent(requireContext(), SelectServiceFilterActivity::class.java), 300)
        return id == R.id.filter || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /**
     * With an outbound service and no TOC-only filter, the filter item takes the account item's
     * place, but only when the account item is visible and the filter item is not. With the
     * TOC-only filter on, the account item is hidden and the filter item is left alone. Example:
     * outbound present, filter flag off, account visible and filter hidden, so the account item is
     * hidden and the filter item is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val showFilter = presenter.hasOutboundService()
        if (showFilter && !presenter
                .getDefaultSelection()
                .tocOnlyFilter
        ) {
            val filter = menu.findItem(R.id.filter)
            val myAccount = menu.findItem(R.id.my_account)
            if (myAccount.isVisible && !filter.isVisible) {
                myAccount.isVisible = false
                filter.isVisible = true
            }
        } else if (presenter
                .getDefaultSelection()
                .tocOnlyFilter
        ) {
            val myAccount = menu.findItem(R.id.my_account)
            if (myAccount != null && myAccount.isVisible) {
                myAccount.isVisible = false
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * The presenter is attached before hasOutboundService decides whether this fragment has an
     * options menu.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setHasOptionsMenu(presenter.hasOutboundService())
        val emptyStateDescription = binding.emptyStateContainer.errorInfoContainer
        // Title and body are joined with a period and a space so the empty state is read out as
        // one description.
        val emptyStateMessage = getString(R.string.select_service_filter_no_results_title) + ". " +
                getString(R.string.select_service_filter_no_results_body)
        emptyStateDescription.contentDescription = emptyStateMessage

        // Seeds promoStatus so that the first header carrying the same code doesn't count as a
        // status change.
        promoStatus =
            App.getInstance().dataHolder.selvoDor?.promoAppliedStatusMessage ?: 5
    }

    /**
     * Resets the presenter's selection, then collapses the expanded cards through showDialog.
     */
    fun onResetSelection() {
        presenter.resetSelection()
        showDialog()
    }

    /**
     * Swaps the service list for the empty state and back; the clear-filters listener is set each
     * time the empty state is shown.
     */
    override fun setSummaryVisible(visible: Boolean) {
        if (visible) {
            binding.serviceList.visibility = View.GONE
            binding.emptyStateContainer.root.visibility = View.VISIBLE
            binding.emptyStateContainer.clearFiltersButton.setOnClickListener {
                this@SelectServiceFragment.onEmptyStateClick(it)
            }
        } else {
            binding.serviceList.visibility = View.VISIBLE
            binding.emptyStateContainer.root.visibility = View.GONE
        }
    }

    override fun showNavigationArrow(hidden: Boolean) {

        // The current service type comes from the presenter's default selection, not from the
        // arguments.
        listener?.setSelected(presenter.getDefaultSelection().selectServiceType, hidden)
    }

    /**
     * Attaches the layout manager, the adapter and a header decoration to the list, and registers
     * the fragment's listeners on the adapter. It then binds the route header and the service info
     * from the presenter's selection and the given SelvoDor.
     */
    override fun showSelection(data: SelvoDor) {
        val bundle = presenter.getSelection()
        layoutManager = LinearLayoutManager(context)
        binding.serviceList.layoutManager = layoutManager
        binding.serviceList.adapter = adapter
        val headerWrapper = ServiceHeaderWrapper(adapter)
        binding.serviceList.addItemDecoration(headerWrapper)
        applyTocDetails()
        adapter.setClickListener(this)
        adapter.setSelectionListener(::promoStatusHelper)
        // Cancel clears the presenter's selection, and retry reloads the services.
        adapter.setCardListener(object : BasketActionListener {
            override fun onCancel() {
                presenter.clearSelection()
            }

            override fun onRetry() {
                presenter.loadServices()
            }
        })
        // A full data change refreshes the header decoration so it matches the new list. Only
        // onChanged is overridden, so item range notifications don't refresh it.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                headerWrapper.refresh()
            }
        })
        bindRouteHeader(bundle.searchOrigin, bundle.searchDestination)

        bindServiceInfo(
            bundle,
            data,
            presenter.isReturnJourney(),
            presenter.isSelectionValid()
        )
    }

    /**
     * A retry is handled as a data change, which goes to the presenter through onDataChanged.
     */
    override fun showRetry() {
        onDataChanged()
    }

    /**
     * The loading flag goes to the host's setReturnEnabled together with the current service type.
     */
    override fun setLoadingState(loading: Boolean) {
        listener?.setReturnEnabled(presenter.getDefaultSelection().selectServiceType, loading)
    }

    /**
     * Passes the services and the selection to EventTracker. In its callback, the presenter is
     * updated and the adapter gets the services that are not cancelled. Example: with three
     * services, all cancelled, the router navigates back and the adapter gets an empty list; with
     * one of three cancelled, the adapter gets two. An empty input list never navigates back.
     */
    override fun showServiceList(
        services: List<TicketService>,
        journeyType: String?,
        selection: SelvoDor,
        isValidSelection: Boolean
    ) {
        EventTracker.trackServiceList(
            services,
            selection
        ) { trackingModels: List<TicketService>, tracking: SelvoDor ->
            presenter.showServices(trackingModels, tracking, outboundService, isValidSelection)
            presenter.updateServices(
                trackingModels,
                tracking,
                outboundService
            )
            // Cancelled services are dropped before display; when cancelled services leave none the
            // navigator goes back, yet the adapter is still updated with the empty list. A filter
            // that leaves none shows the empty state (setSummaryVisible) instead.
            val filteredList = trackingModels.filter {
                !it.isCancelled
            }
            if (filteredList.isEmpty() && trackingModels.isNotEmpty()) {
                if (changePromoRouter != null) {
                    changePromoRouter?.navigateBack()
                }
            }
            // The TOC-only flag and the service type come from the presenter's default selection.
            adapter.updateServices(
                trackingModels.filter { !it.isCancelled }, journeyType, isValidSelection,
                presenter
                    .getDefaultSelection().tocOnlyFilter, presenter.getDefaultSelection().selectServiceType
            )
        }
    }

    override fun showServiceDetails(
        service: TicketService?,
        selectServiceType: SelectServiceType?
    ) {
        // Forwarded to the host; nothing happens when there is no host.
        listener?.showTicketService(service, selectServiceType)
    }

    override fun showDialog() {
        // Collapses every expanded card in the adapter.
        adapter.clearExpandedItems()
    }

    override fun showService(service: TicketService?) {
        // Opens GalneTorActivity for the service with the current brand provider, which may be
        // null.
        GalneTorActivity.start(context, service, flavourProvider)
    }

    companion object {
        /**
         * Fills the argument bundle that readArguments reads back, and fills the app data holder
         * with the services and return fares that are not in the bundle.
         */
        @JvmStatic
        fun newInstance(
            selectServiceFragmentArgs: SelectServiceFragmentArgs,
            flavourProvider: FlavourProvider,
            changePromoRouter: SelvoDorNavigator
        ): SelectServiceFragment {
            val bundle = Bundle()
            val fragment = SelectServiceFragment()
            bundle.putParcelable(
                "arg_journey_service_type",
                selectServiceFragmentArgs.selectServiceType
            )
            bundle.putBoolean("arg_is_group_search", selectServiceFragmentArgs.isGroupSearch)
            bundle.putString("arg_search_origin", selectServiceFragmentArgs.searchOrigin)
            bundle.putString("arg_search_destination", selectServiceFragmentArgs.searchDestination)
            bundle.putInt("arg_passengers", selectServiceFragmentArgs.passengers)
            bundle.putInt("arg_adults", selectServiceFragmentArgs.adultsCount)
            bundle.putInt("arg_children", selectServiceFragmentArgs.childrenCount)
            bundle.putInt("arg_braroza", selectServiceFragmentArgs.braroZa)
            bundle.putSerializable(
                "arg_original_outward_fare_class",
                selectServiceFragmentArgs.originalOutwardFareClass
            )
            bundle.putSerializable(
                "arg_original_return_fare_class",
                selectServiceFragmentArgs.originalReturnFareClass
            )
            bundle.putBoolean(
                "isRalriLinFlow",
                selectServiceFragmentArgs.isRalriLinFlow
            )
            bundle.putBoolean(
                "arg_is_outward_journey_selected",
                selectServiceFragmentArgs.isChangeOutwardJourneySelected
            )
            bundle.putBoolean(
                "arg_is_return_journey_selected",
                selectServiceFragmentArgs.isChangeReturnJourneySelected
            )
            bundle.putBoolean("toc_only_filter_service", selectServiceFragmentArgs.tocOnlyFilter)
            bundle.putBoolean(
                "show_promo_status_banner",
                selectServiceFragmentArgs.tocOnlyFilter
            )
            bundle.putString("promo_code", selectServiceFragmentArgs.promoCode)
            bundle.putParcelable("arg_outward_service", selectServiceFragmentArgs.outwardSelvoDor)
            // These fields are set directly on the instance, not through the bundle, so they are
            // lost when the system recreates the fragment (onCreate then restores the brand, router
            // and host); fares and services survive only via the App data holder.
            fragment.fares = selectServiceFragmentArgs.returnFares
            // The outward service is written to the holder only when present, so a null leaves any
            // earlier value in place.
            if (selectServiceFragmentArgs.outwardSelvoDor != null) {
                App.getInstance().dataHolder.outboundTicketService = selectServiceFragmentArgs.outwardSelvoDor

            }
            // toList stores a copy of the services; a null list stores null, and readArguments
            // turns that into an empty list.
            App.getInstance().dataHolder.ticketServices = selectServiceFragmentArgs.services?.toList()
            App.getInstance().dataHolder.returnFares = selectServiceFragmentArgs.returnFares
            fragment.showPromoBanner = selectServiceFragmentArgs.showPromoStatusBanner
            fragment.flavourProvider = flavourProvider
            // The arguments must be set before the fragment is added, because onCreate calls
            // requireArguments.
            fragment.arguments = bundle
            fragment.changePromoRouter = changePromoRouter

            return fragment
        }
    }
}
