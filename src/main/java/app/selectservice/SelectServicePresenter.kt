/*
 * Prepares the train service list for one leg of a journey selection and hands it to the attached
 * view. onDataChanged is the main path: it reads outward or return services from the SelvoDor held
 * by the selection holder, removes departed services, applies the user's saved filters, prunes
 * cheapest flags, and writes the result back into both the SelvoDor and the current
 * SelectServiceState. The selectServiceType of that state decides which list is read and how
 * cheapest fares and class availability are computed in showServices and updateServices. Listener
 * registration with the selection holder follows onResume and onPause, and most other overrides
 * pass events on to analytics and the view.
 */
package app.selectservice

import app.styles.BasePresenter
import app.config4.FeatureFlags
import app.fares.FareSelector
import tracking.EventTracker
import app.journey.direction.BriroFen
import app.journey.direction.JourneyDirection
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.ticketing.TocUtils
import app.train.selection.TrainSelectionListener
import app.date.DateUtils
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.AvailableSeats
import com.selridex.app.model.selvodor.Flag
import com.selridex.app.model.selvodor.TicketAvailability
import com.selridex.app.model.selvodor.TicketAvailabilityType
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.selvodor.getTicketAvailabilityByTypes
import com.selridex.app.model.selvodor.getTotalPriceOrMax
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import journey.JourneySelectionView
import journey.TicketSearchCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import selection.SelectionHolder
import selection.SelectionListener
import selectservice.SelectServiceState
import selectservice.SelectServiceType

class SelectServicePresenter(
    private val resources: ResourceProvider,
    private var preferences: PreferencesManager,
    private val selectServiceAnalyticsProvider: JourneySelectionView,
    private var selectionHolder: SelectionHolder<SelvoDor>?,
    private var selectServiceApptentiveTracking: TrainSelectionListener,
    private val configManager: FeatureFlags,
    private val flavourProvider: FlavourProvider,
    private val ticketBookingAnalytics: TicketSearchCallbacks,
    private val dataHolder: DataHolder
) : BasePresenter<SelvoDorView>(),
    SelvoDorPresenter,
    KoinComponent {

    companion object

    /**
     * The presenter's only selection state. It starts as a placeholder of nulls, false and zeros,
     * and it is replaced only when setSelection gets a non-null argument. getSelection and
     * getDefaultSelection both return this object, and onDataChanged changes its services property
     * in place.
     */
    private var selectServiceState: SelectServiceState =
        SelectServiceState(null, null, false, null, null, null, 0, 0, 0, 0)
    /**
     * Set as a side effect of applyServiceFilters, but only when the saved filter map is
     * non-empty; with an empty or missing map it keeps its previous value. isSelectionValid
     * returns it.
     */
    private var firstClassFilterActive = false

    /**
     * The filters narrow the list in a fixed order: current operator, then first class, then
     * direct. Each step works on the previous result. For example, 10 services, of which 6 have a
     * current-operator leg, 4 of those offer first class and 2 of those have no changes, give 2
     * services.
     */
    fun List<TicketService>.applyServiceFilters(): List<TicketService> {
        var filteredServices = this
        // A missing map is treated like an empty one, so the input list is returned unchanged.
        val hashMap: HashMap<String, Boolean> = preferences.getServiceFilterMap() ?: HashMap()
        if (hashMap.isNotEmpty()) {
            // Filter keys are read from string resources. A key that is absent or set to false
            // leaves its filter off.
            val keyCurrentOperator = resources.getString(R.string.filter_key_current_operator)
            val keyDirectTrains = resources.getString(R.string.filter_key_direct_trains)
            val keyFirstClass = resources.getString(R.string.filter_key_first_class)
            if (hashMap[keyCurrentOperator] == true) {
                filteredServices = this.filterByOperator()
            }
            // The presenter is named explicitly because inside this extension `this` is the list.
            // The flag is written on every run with filters, so it can also go back to false.
            this@SelectServicePresenter.firstClassFilterActive = hashMap[keyFirstClass] == true
            if (this@SelectServicePresenter.firstClassFilterActive) {
                filteredServices = filteredServices.filterFirstClassServices()
            }
            if (hashMap[keyDirectTrains] == true) {
                filteredServices = filteredServices.filterDirectServices()
            }
        }
        return filteredServices
    }

    /**
     * Returns null when there is no holder or the holder has no data.
     */
    private fun getSelvoDor(): SelvoDor? {
        return this.selectionHolder?.data
    }

    /**
     * Used by updateServices for types other than the return and single-leg cases. It only touches
     * services where isOperatedByOwnOperator is true.
     */
    private fun applyReturnAvailability(
        ticketServices: List<TicketService>,
        selvoDor: SelvoDor?
    ) {
        for (ticketService in ticketServices) {
            if (isOperatedByOwnOperator(ticketService)) {
                val buildTicketAvailability: TicketAvailability =
                    buildTicketAvailability(ticketService)
                // When selvoDor or its return services are null, ticketAvailability keeps its
                // earlier value, but the text below is still rebuilt from it.
                if (selvoDor != null) {
                    val returnServices = selvoDor.returnServices
                    if (returnServices != null) {
                        // Collects the bookable types across all return services under the
                        // combined fare selection. Duplicates collapse because intersect yields a
                        // set.
                        val returnTypes = ArrayList<TicketAvailabilityType>()
                        for (returnService in returnServices) {
                            returnTypes.addAll(
                                buildTicketAvailability(
                                    returnService,
                                    FareSelector.buildBriroFen(
                                        ticketService,
                                        returnService,
                                        JourneyDirection.BOTH,
                                        this.flavourProvider.isPrimaryFlavour
                                    )
                                ).types
                            )
                        }
                        // Keeps only the classes bookable on both legs. For example, outward
                        // [Standard, FirstClass] against return types [Standard] leaves
                        // [Standard].
                        ticketService.ticketAvailability = intersectAvailability(
                            buildTicketAvailability.types, returnTypes
                        )
                    }
                }
                ticketService.ticketAvailabilityInfo =
                    getAvailabilityText(ticketService.ticketAvailability)
            }
        }
    }

    /**
     * Writes the filtered list back to the same slot that onDataChanged read from: the return list
     * for the two return types and the outward list for all other types.
     */
    private fun setServicesByType(
        selvoDor: SelvoDor,
        list: List<TicketService>
    ) {
        if (getDefaultSelection().selectServiceType === SelectServiceType.SELECT_SERVICE_TYPE_RETURN
            || getDefaultSelection().selectServiceType === SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE
        ) {
            selvoDor.returnServices = list
        } else {
            selvoDor.outwardServices = list
        }
    }

    /**
     * Used for single-leg types. Each service's cheapest fares come from a fare selection with no
     * counterpart service. firstClass is passed straight to getCheapestFares.
     */
    private fun setOutwardCheapestFares(list: List<TicketService>, firstClass: Boolean) {
        for (ticketService in list) {
            ticketService.cheapestFares =
                FareSelector.buildBriroFen(
                    ticketService,
                    null,
                    JourneyDirection.OUTWARD,
                    this.flavourProvider.isPrimaryFlavour
                ).getCheapestFares(firstClass)
        }
    }

    /**
     * Prices each candidate return service together with the given outward service. When that
     * outward service is null, nothing is changed and every service keeps its earlier
     * cheapestFares.
     */
    private fun setCheapestFaresAgainst(
        list: List<TicketService>,
        ticketService: TicketService?,
        firstClass: Boolean
    ) {
        if (ticketService != null) {
            for (returnService in list) {
                returnService.cheapestFares =
                    FareSelector.buildBriroFen(
                        ticketService,
                        returnService,
                        JourneyDirection.BOTH,
                        this.flavourProvider.isPrimaryFlavour
                    ).getCheapestFares(firstClass)
            }
        }
    }

    // Each service keeps the cheapest fares found against any of the return services.
    private fun setReturnCheapestFares(
        list: List<TicketService>,
        selvoDor: SelvoDor?,
        firstClass: Boolean
    ) {
        if (selvoDor != null) {
            val returnServices = selvoDor.returnServices
            if (returnServices != null) {
                for (ticketService in list) {
                    // With an empty return list the map is empty and minByOrNull gives null, so
                    // cheapestFares is cleared.
                    ticketService.cheapestFares = returnServices.map { returnService ->
                        FareSelector.buildBriroFen(
                            ticketService,
                            returnService,
                            JourneyDirection.BOTH,
                            this.flavourProvider.isPrimaryFlavour
                        ).getCheapestFares(firstClass)
                    }.minByOrNull { fares ->
                        if (fares != null) {
                            // Ranks each option by the sum of its fare prices. For example, fares
                            // of 1200 and 800 rank as 2000.
                            var total = 0.0
                            for (fare in fares) {
                                total += fare.price
                            }
                            total
                        } else {
                            // A null fare list ranks last, so it is chosen only if every option is
                            // null.
                            Double.MAX_VALUE
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses each own-operator service's own class availability without a fare selection. Services
     * run by other operators keep whatever availability and text they already had.
     */
    private fun applyAvailability(list: List<TicketService>) {
        for (ticketService in list) {
            if (isOperatedByOwnOperator(ticketService)) {
                val buildTicketAvailability: TicketAvailability = buildTicketAvailability(
                    ticketService
                )
                ticketService.ticketAvailability = buildTicketAvailability
                ticketService.ticketAvailabilityInfo =
                    getAvailabilityText(ticketService.ticketAvailability)
            }
        }
    }

    /**
     * Used for the return type. Each candidate's availability is the intersection of the outward
     * service's own availability and the candidate's availability under the combined outward and
     * return fare selection.
     */
    private fun applySingleAvailability(
        ticketServices: List<TicketService>,
        outwardService: TicketService?
    ) {
        for (ticketService in ticketServices) {
            if (isOperatedByOwnOperator(ticketService)) {
                val buildTicketAvailability: TicketAvailability = buildTicketAvailability(
                    ticketService, FareSelector.buildBriroFen(
                        outwardService,
                        ticketService,
                        JourneyDirection.BOTH,
                        this.flavourProvider.isPrimaryFlavour
                    )
                )
                // With no outward service this is null, so intersectAvailability returns null and
                // both the availability and its text become null.
                val buildTicketAvailability2: TicketAvailability? =
                    outwardService?.let { buildTicketAvailability(it) }
                ticketService.ticketAvailability =
                    intersectAvailability(buildTicketAvailability2?.types, buildTicketAvailability.types)
                ticketService.ticketAvailabilityInfo =
                    getAvailabilityText(ticketService.ticketAvailability)
            }
        }
    }

    /**
     * A null on either side gives null rather than an empty result. The order of the result
     * follows outwardTypes.
     */
    private fun intersectAvailability(
        outwardTypes: List<TicketAvailabilityType>?,
        returnTypes: List<TicketAvailabilityType>?
    ): TicketAvailability? {
        if (returnTypes == null || outwardTypes == null) {
            return null
        }
        return outwardTypes.intersect(returnTypes).toList().getTicketAvailabilityByTypes()
    }

    /**
     * Maps six combined availability values to display strings. All, None, null and any other
     * value give null. It compares against newly built instances, so it relies on
     * TicketAvailability's equals.
     */
    private fun getAvailabilityText(ticketAvailability: TicketAvailability?): String? {
        val resources: ResourceProvider
        val stringId: Int
        if (ticketAvailability == TicketAvailability.Standard()) {
            resources = this.resources
            stringId = R.string.select_service_card_availability_std
        } else if (ticketAvailability == TicketAvailability.StandardPremium()) {
            resources = this.resources
            stringId = R.string.select_service_card_availability_std_premium
        } else if (ticketAvailability == TicketAvailability.FirstClass()) {
            resources = this.resources
            stringId = R.string.select_service_card_availability_1st_class
        } else if (ticketAvailability == TicketAvailability.StandardAndStandardPremium()) {
            resources = this.resources
            stringId = R.string.select_service_card_availability_std_and_std_premium
        } else if (ticketAvailability == TicketAvailability.StandardAndFirstClass()) {
            resources = this.resources
            stringId = R.string.select_service_card_availability_std_and_1st_class
        } else if (ticketAvailability != TicketAvailability.StandardPremiumAndFirstClass()) {
            return null
        } else {
            resources = this.resources
            stringId = R.string.select_service_card_availability_std_premium_and_1st_class
        }
        return resources.getString(stringId)
    }

    // Works out which classes can be booked, optionally limited by a fare selection.
    private fun buildTicketAvailability(
        ticketService: TicketService,
        briroFen: BriroFen? = null
    ): TicketAvailability {
        // A class counts as available only when three things hold: its seats are not flagged
        // unavailable, the service has that class, and the fare selection, if one is given, allows
        // it. A null seat object or a null flag counts as available.
        val availableSeats: AvailableSeats? = ticketService.availableSeats
        val standard: Boolean = !(availableSeats != null && availableSeats.standardUnavailable == true) && ticketService.hasStandardClass() && (briroFen == null || briroFen.isStandardAvailable())
        val standardPremium: Boolean = !(availableSeats != null && availableSeats.standardPremiumUnavailable == true) && ticketService.hasStandardPremiumClass() && (briroFen == null || briroFen.isStandardPremiumAvailable())
        val firstClass: Boolean = !(availableSeats != null && availableSeats.firstClassUnavailable == true) && ticketService.hasFirstClass() && (briroFen == null || briroFen.isFirstClassAvailable())
        return if (standard && standardPremium && firstClass) {
            TicketAvailability.All()
        } else if (standard || standardPremium || firstClass) {
            if (standard && standardPremium && !firstClass) {
                TicketAvailability.StandardAndStandardPremium()
            } else if (standard && !standardPremium && firstClass) {
                TicketAvailability.StandardAndFirstClass()
            } else if (!standard && standardPremium && firstClass) {
                TicketAvailability.StandardPremiumAndFirstClass()
            } else if (standard && !standardPremium && !firstClass) {
                TicketAvailability.Standard()
            } else if (!standard && standardPremium && !firstClass) {
                TicketAvailability.StandardPremium()
            } else if (standard || standardPremium || !firstClass) {
                TicketAvailability.All()
            } else {
                TicketAvailability.FirstClass()
            }
        } else {
            TicketAvailability.None()
        }
    }

    // True when every leg is run by this operator and the flavour supports it.
    private fun isOperatedByOwnOperator(ticketService: TicketService): Boolean {
        // Null legs count as not own-operator. An empty leg list passes all(), so such a service
        // counts as own-operator when the flavour is primary. Operator names are compared to
        // toc_long_name without regard to case.
        val legs = ticketService.legs
        val allOwnOperator = legs != null && legs.all { leg ->
            leg.operatorName.equals(resources.getString(R.string.toc_long_name), true)
        }
        return allOwnOperator && this.flavourProvider.isPrimaryFlavour
    }

    /**
     * Both return types count as a return train selection. Every other type, including null,
     * counts as outward.
     */
    private fun trackServiceType(selectServiceType: SelectServiceType?) {
        when (selectServiceType) {
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN, SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> {
                this.selectServiceApptentiveTracking.onReturnTrainSelected()
            }
            else -> {
                this.selectServiceApptentiveTracking.onOutwardTrainSelected()
            }
        }
    }

    override fun getSelection(): SelectServiceState {
        return getDefaultSelection()
    }

    /**
     * Answers from the service_filter_enabled resource flag, not from any service data.
     */
    override fun hasOutboundService(): Boolean {
        return this.resources.getBoolean(R.bool.service_filter_enabled)
    }

    /**
     * Answers from the preferences' isPromoApplied value.
     */
    override fun isReturnJourney(): Boolean {
        return this.preferences.isPromoApplied
    }

    override fun getDefaultSelection(): SelectServiceState {
        return this.selectServiceState
    }

    /**
     * Does nothing unless closed trains are enabled. The service type chooses the rule: the return
     * type intersects with the chosen outward service, single-leg types use each service alone,
     * and any other type, including null, intersects with the return services in selvoDor.
     */
    override fun updateServices(
        ticketServices: List<TicketService>,
        selvoDor: SelvoDor?,
        outwardService: TicketService?
    ) {
        if (!this.configManager.isClosedTrainsEnabled()) {
            return
        }
        when (getDefaultSelection().selectServiceType) {
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN -> {
                applySingleAvailability(ticketServices, outwardService)
            }
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE -> {
                applyAvailability(ticketServices)
            }
            else -> {
                applyReturnAvailability(ticketServices, selvoDor)
            }
        }
    }

    /**
     * True when at least one saved filter is switched on.
     */
    fun HashMap<String, Boolean>.hasActiveFilter(): Boolean {
        return values.contains(true)
    }

    /**
     * Leaves the selection state unchanged and only passes tocOnlyFilter to the view's loading
     * state.
     */
    override fun clearSelection() {
        this.selectServiceAnalyticsProvider.onClearSelection()
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.setLoadingState(getDefaultSelection().tocOnlyFilter)
    }

    /**
     * Keeps services with at least one current-operator leg, which is looser than
     * isOperatedByOwnOperator's every-leg rule. Services with null legs are dropped.
     */
    fun List<TicketService>.filterByOperator(): List<TicketService> {
        return this.filter { ticketService ->
            ticketService.legs?.any { leg ->
                TocUtils.isCurrentOperator(leg.operatorName, resources)
            } == true
        }
    }

    /**
     * Only services with exactly zero changes are kept.
     */
    fun List<TicketService>.filterDirectServices(): List<TicketService> {
        return this.filter { ticketService ->
            ticketService.changes == 0
        }
    }

    override fun isSelectionValid(): Boolean {
        return this.firstClassFilterActive
    }

    /**
     * The dialog is shown before detachView, while the view is still attached.
     */
    override fun onDestroy() {
        val selvoDorView: SelvoDorView? = getView()
        if (selvoDorView != null) {
            selvoDorView.showDialog()
        }
        detachView()
    }

    /**
     * Checks only that the service has the class. Seat-unavailable flags are not considered here.
     */
    fun List<TicketService>.filterFirstClassServices(): List<TicketService> {
        return this.filter { service: TicketService ->
            service.hasFirstClass()
        }
    }

    /**
     * Reads the resource flag on each call. filterCheapestFlags calls it once for every service
     * that has flags.
     */
    private fun shouldPromoteOtherOperators(): Boolean {
        return this.resources.getBoolean(R.bool.promote_other_operators_as_cheapest)
    }

    /**
     * A null argument is ignored and the current state is kept.
     */
    override fun setSelection(selectServiceState: SelectServiceState?) {
        if (selectServiceState != null) {
            this.selectServiceState = selectServiceState
        }
    }

    override fun refreshOptions() {
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.showProgress()
    }

    /**
     * First sets cheapestFares on every service according to the service type. contributionEnabled
     * is passed on as the firstClass argument. Then every service whose total equals the lowest
     * total gets a Cheapest flag, so ties are all flagged: totals 25.0, 25.0 and 30.0 flag the
     * first two. An empty list gives MAX_VALUE, and the loop does nothing.
     */
    override fun showServices(
        ticketServices: List<TicketService>,
        selvoDor: SelvoDor?,
        outwardService: TicketService?,
        contributionEnabled: Boolean
    ) {
        when (getDefaultSelection().selectServiceType) {
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN -> {
                setCheapestFaresAgainst(ticketServices, outwardService, contributionEnabled)
            }
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE -> {
                setOutwardCheapestFares(ticketServices, contributionEnabled)
            }
            else -> {
                setReturnCheapestFares(ticketServices, selvoDor, contributionEnabled)
            }
        }
        val lowestTotal: Double = ticketServices.map { ticketService ->
            getTotalPriceOrMax(ticketService.cheapestFares)
        }.minOrNull() ?: Double.MAX_VALUE
        val flag = Flag("Cheapest", R.color.payment_update_tag_cheapest)
        for (service in ticketServices) {
            // Old Cheapest flags are removed first so that repeated calls do not pile up
            // duplicates. removeCheapestFlags always returns a non-null list.
            service.ticketFlags = removeCheapestFlags(service.ticketFlags)
            // Exact double equality is used because both sides come from the same
            // getTotalPriceOrMax computation on the same fares.
            if (getTotalPriceOrMax(service.cheapestFares) == lowestTotal) {
                val ticketFlags = service.ticketFlags
                if (ticketFlags != null) {
                    ticketFlags.add(flag)
                }
            }
        }
    }

    // Services run only by other operators lose the cheapest flag unless they may be promoted.
    fun List<TicketService>.filterCheapestFlags(): List<TicketService> {
        // Changes each service's flag list in place and returns the same list object.
        for (ticketService in this) {
            val ticketFlags = ticketService.ticketFlags
            if (ticketFlags == null || ticketFlags.isEmpty()) {
                // A service with no flags has nothing to remove, so it is skipped and the loop
                // goes on to the next service.
                continue
            } else if (!shouldPromoteOtherOperators()) {
                val legs = ticketService.legs
                // Services with null legs keep their flags. An empty leg list passes none(), so
                // its Cheapest flag is removed.
                if (legs != null) {
                    if (legs.none { leg -> TocUtils.isCurrentOperator(leg.operatorName, resources) }) {
                        removeFlagsWithMessage(ticketService, "Cheapest")
                    }
                }
            }
        }
        return this
    }

    /**
     * Matches any flag whose text contains the message, ignoring case, which is looser than the
     * exact match in removeCheapestFlags. The filtered copy is made before clear so that the same
     * list object is emptied and refilled.
     */
    private fun removeFlagsWithMessage(service: TicketService, message: String) {
        val updatedTicketFlags: List<Flag> = service.ticketFlags?.filter {
            !it.messageText.contains(message, true)
        } ?: emptyList()
        service.ticketFlags?.clear()
        service.ticketFlags?.addAll(updatedTicketFlags)
    }

    /**
     * Removes only flags whose text is exactly "Cheapest", with case counted. It returns a new
     * ArrayList, which is empty when the input is null.
     */
    private fun removeCheapestFlags(ticketFlags: List<Flag>?): ArrayList<Flag> {
        return ArrayList<Flag>(
            ticketFlags?.filter {
                it.messageText != "Cheapest"
            } ?: emptyList()
        )
    }

    override fun selectService(ticketService: TicketService?) {
        this.selectServiceAnalyticsProvider.onServiceSelected()
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.showService(ticketService)
    }

    // When departed services are dropped, the first remaining one opens the day.
    fun List<TicketService>.filterDepartedServices(): List<TicketService> {
        // With the feature off, the list comes back unchanged and no isFirstInDay flag is set.
        if (!configManager.isDepartedServiceFilterEnabled()) {
            return this
        }
        val filter = this.filter { !it.isDeparted() }
        // Marks a service only when something was removed. For example, 5 services with the first
        // 2 departed leave 3, and the first of those is marked. If all 5 have departed, the list
        // is empty and nothing is marked.
        if (filter.size < this.size) {
            filter.firstOrNull()?.isFirstInDay = true
        }
        return filter
    }

    override fun selectTicketType(message: String?) {
        this.selectServiceAnalyticsProvider.onTicketTypeSelected()
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.showErrorMessage(message)
    }

    override fun showSummary() {
        this.selectServiceAnalyticsProvider.onShowSummary()
    }

    /**
     * Clearing the saved filters means the next applyServiceFilters run finds no map and filters
     * nothing.
     */
    override fun toggleReturn() {
        this.preferences.clearServiceFilterMap()
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.showProgress()
    }

    /**
     * The order matters. Departed services go first so that isFirstInDay lands on a shown service.
     * Cheapest flags are only pruned here; they are set again in showServices.
     */
    override fun onDataChanged() {
        val selectServiceType = getDefaultSelection().selectServiceType
        val selvoDor = getSelvoDor()
        // Despite its name, this holds the return list for the two return types and the outward
        // list for every other type.
        var outwardService: List<TicketService>? =
            if (selectServiceType != SelectServiceType.SELECT_SERVICE_TYPE_RETURN &&
                selectServiceType != SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE) {
                selvoDor?.outwardServices
            } else {
                selvoDor?.returnServices
            }
        if (outwardService != null) {
            val filteredTicketServices = outwardService.filterDepartedServices()
            val serviceFilters = filteredTicketServices.applyServiceFilters()
            val servicesToShow = serviceFilters.filterCheapestFlags()
            selvoDor?.let { setServicesByType(it, servicesToShow) }
            // Updates the shared selection state, so getSelection callers see the filtered list.
            getDefaultSelection().services = servicesToShow
            outwardService = servicesToShow
        }

        getView()?.run {
            EventTracker.safeLet(
                getDefaultSelection().selectServiceType,
                getDefaultSelection().services,
                dataHolder.getJourneyParams()
            ) { serviceType, services, journeyParams ->
                ticketBookingAnalytics.onTicketServicesLoaded(
                    serviceType,
                    journeyParams,
                    services
                )
            }
            // If no list was found, null is passed as the service list. The last argument is the
            // first-class filter flag.
            showServiceList(
                outwardService,
                getSelvoDor()?.journeyType,
                getSelvoDor(),
                isSelectionValid()
            )
            // The summary shows only when at least one filter is on and filtering left no
            // services. With the first-class filter on and no first-class services, it shows.
            setSummaryVisible(
                preferences.getServiceFilterMap()?.let {
                    it.hasActiveFilter()
                } == true && outwardService?.isEmpty() == true
            )
        }
    }

    /**
     * Removes the view as a listener only if it implements SelectionListener, which mirrors the
     * registration in onResume.
     */
    override fun onPause() {
        val selectionListener: SelectionListener? = getView() as? SelectionListener
        if (selectionListener != null) {
            this.selectionHolder?.removeListener(selectionListener)
        }
    }

    /**
     * Registers the view for selection changes after setupView, so changes made while the screen
     * is resumed reach the view.
     */
    override fun onResume() {
        this.selectServiceAnalyticsProvider.onScreenResumed()
        getView()?.setupView()
        val selectionListener: SelectionListener? = getView() as? SelectionListener
        if (selectionListener != null) {
            this.selectionHolder?.addListener(selectionListener)
        }
        getView()?.showRetry()
        getView()?.hideProgress()
    }

    override fun resetSelection() {
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.showDialog()
    }

    /**
     * Analytics for the selected service are sent first. Then, if the service has no message or
     * the restriction text differs from it, service details are shown and the method returns.
     * Otherwise the restriction is shown as a title.
     */
    override fun applyRestriction(
        ticketService: TicketService?,
        restriction: String
    ) {
        EventTracker.safeLet(
            getDefaultSelection().selectServiceType,
            dataHolder.getJourneyParams(),
            ticketService
        ) { selectServiceType, journeyParams, selectedTicketService ->
            ticketBookingAnalytics.onTicketServiceSelected(
                selectServiceType,
                journeyParams,
                selectedTicketService
            )
        }

        val selectServiceType: SelectServiceType? = getDefaultSelection().selectServiceType
        if (ticketService?.message == null || restriction != ticketService.message?.messageText) {
            val journeySelectionView: JourneySelectionView = this.selectServiceAnalyticsProvider
            // Prefers cheapestPriceToShow when it is non-zero and falls back to cheapestPrice.
            // Both are divided by 100, so 2550 becomes 25.5.
            val currencyValue =
                if (ticketService!!.cheapestPriceToShow != 0.0) ticketService.cheapestPriceToShow / 100.0 else ticketService.cheapestPrice / 100.0
            val departureTime = ticketService.departureTime
            // Reformats the departure time from the API date-time format to hours and minutes. A
            // null departure time is passed as an empty string.
            val convertedDateTime: String = DateUtils.formatDateFromStringWithFormat(
                departureTime.orEmpty(),
                DateUtils.API_DATE_TIME_FORMAT,
                DateUtils.HOURS_MINUTES_FORMAT
            )
            journeySelectionView.onServiceDetailsRequested(currencyValue, convertedDateTime)
            selectServiceAnalyticsProvider.onServiceDetailsShown()
            trackServiceType(selectServiceType)
            val selvoDorView: SelvoDorView? = getView()
            selvoDorView?.showServiceDetails(
                ticketService,
                selectServiceType
            )
            return
        }
        this.selectServiceAnalyticsProvider.onServiceMessageShown()
        val selvoDorView2: SelvoDorView? = getView()
        selvoDorView2?.showTitle(restriction)
    }

    /**
     * Delegates to KoinComponent's getKoin implementation.
     */
    override fun getKoin(): Koin = super<KoinComponent>.getKoin()

    override fun loadServices() {
        this.selectServiceAnalyticsProvider.onLoadServices()
        val selvoDorView: SelvoDorView? = getView()
        selvoDorView?.showNavigationArrow(getDefaultSelection().tocOnlyFilter)
    }

    /**
     * The base attachView runs first so the view is attached. Then any data already held is shown
     * straight away.
     */
    override fun attachView(view: SelvoDorView) {
        super<BasePresenter>.attachView(view)
        val selection: SelvoDor? =
            this.selectionHolder?.data
        if (selection != null) {
            view.showSelection(selection)
        }
    }
}
