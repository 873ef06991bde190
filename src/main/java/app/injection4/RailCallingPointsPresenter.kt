/*
 * Shows a rail service's calling points. It fills a sectioned adapter and RecyclerView, places
 * animated service icons over the rows at the train's latest reported positions, scrolls once to a
 * chosen station, and either shows carriage availability inline or hands it to the reducer.
 * showDetails binds the views and must run before any method that reads binding. The reducer must
 * be assigned before showServiceDetails, displayCapacity or any dispatched action reaches it.
 * showStationNames and showTrainServices only store values, which the next showServiceDetails
 * passes to the adapter. Icon views are matched by leg number and positioned from row heights
 * measured after layout through post.
 */
package app.injection4

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.callingpoints.RailCallingPointsController
import app.capacity.obtainFormattedVehicles
import cx.CarriageUtils
import app.config2.FlavourProvider
import app.journey.loading.FullTerms
import app.journey.loading.StateHolder
import app.mistral.analytics.MistralCallingPointsAnalytics
import app.ui.binding2.CallingPointsBinding
import app.ui2.BaseScreenView
import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.app.model.route.Disruption
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.LastRailCallingPoint
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPoint
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPointsAttributes
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding

/**
 * Serves as the controller's screen view and receives service and capacity updates. It also
 * registers itself with the adapter as its listener, so selections and disruption requests from
 * the list come back here.
 */
class RailCallingPointsPresenter(
    private val mRailCallingPointsController: RailCallingPointsController,
    private val mAdapter: CallingPointsSectionAdapter,
    private val mContext: Context,
    private val mActivity: Activity,
    private val flavourProvider: FlavourProvider,
    private val analytics: MistralCallingPointsAnalytics,
) : BaseScreenView(mRailCallingPointsController), RailServiceView, CallingPointsListener {

    /**
     * Holds the latest service result so that showDetails can render a result that arrived before
     * the views were bound.
     */
    private var railServiceResult: RailServiceResult? = null
    /**
     * Reported through hasCallingPoints. It changes only through setCallingPointsVisible, which
     * showServiceDetails calls with true.
     */
    private var callingPointsVisible = false
    /**
     * Limits scrollToItem to one scroll per presenter, so later service updates don't move the
     * list away from where the user scrolled.
     */
    private var initialScrollDone = false
    private lateinit var binding: CallingPointsBinding
    private var trainMetadata: Map<String, String>? = null
    private var trainServices: List<TrainService>? = null

    /**
     * Holds one icon view per leg number, all added to relativeView. showLoading hides these views
     * and forgets them, but it does not remove them from the layout.
     */
    private val serviceIconViews = ArrayList<RailCallingPointView>()
    /**
     * Keyed by train uid. After a non-notification update that has vehicles, it holds only the
     * first train's entry with formatted vehicles. The header callbacks in displayCapacity read
     * its first key.
     */
    private var capacityMap: HashMap<String, RailCapacity> = hashMapOf()

    companion object {}

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reducer: StateHolder

    override fun getTitleView(): TextView = binding.errorText
    override fun getContentView(): View = binding.errorTryAgainIcon
    override fun getLoadingView(): View = binding.errorContainer
    override fun getErrorView(): View = binding.spinner
    override fun hasCallingPoints(): Boolean = callingPointsVisible

    /**
     * Binds the layout, sets up the toolbar and list, and then replays any stored result. The cast
     * fails if the binding is not a CallingPointsBinding.
     */
    override fun showDetails(viewBinding: ViewBinding, bundle: Bundle?) {
        binding = viewBinding as CallingPointsBinding
        super.onViewCreated(binding.root, bundle)
        (mActivity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.title_calling_points_rail_route)
                setDisplayShowTitleEnabled(true)
            }
            mAdapter.setDisruptionListener(this@RailCallingPointsPresenter)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(mContext)
                adapter = mAdapter
            }

            // Sets the default title, which showCapacityDetails may later replace with the
            // capacity variant.
            binding.carriageView.setTitleText(R.string.carriage_availability_title)

            // Show a service result that arrived before the view was bound
            railServiceResult?.let { result ->
                showServiceDetails(destinationStationName = null, origin = null, railServiceResult = result, arrivalStationName = null)
            }
        }
    }

    /**
     * Icons hidden here are not detached from relativeView, but they can no longer be found, so
     * the next result creates fresh icon views.
     */
    override fun showLoading() {
        serviceIconViews.forEach {
            it.clearAnimation()
            it.visibility = View.GONE
        }
        serviceIconViews.clear()
    }

    override fun showServicesUnavailable() {
        dispatchAction(FullTerms.Serializer)
    }

    /**
     * Decorates the calling points with carriage counts, hands the data to the adapter, positions
     * the service icons, and schedules the one-time scroll.
     */
    override fun showServiceDetails(
        destinationStationName: String?,
        origin: String?,
        railServiceResult: RailServiceResult,
        arrivalStationName: String?,
    ) {
        this.railServiceResult = railServiceResult
        // Looks up each point's capacity by matching its trainId to a cifTrainUid in the reducer
        // state, and the first match wins. Points with no match, or whose match has null vehicles,
        // keep their existing carriageCount.
        railServiceResult.data?.attributes?.callingPoints?.forEach { railCallingPoint ->
            val trainCapacity = reducer.state.value.trainCapacityMap.values.firstOrNull {
                it.cifTrainUid == railCallingPoint.trainId
            }
            val carriageCount = (trainCapacity?.vehicles)?.size
            carriageCount?.let {
                railCallingPoint.carriageCount = it
            }
        }

        mAdapter.setServiceData(destinationStationName, origin, railServiceResult, trainMetadata, trainServices)
        handleRailServiceResult(railServiceResult)
        // Uses the destination name first and the origin as a fallback to pick the row to scroll
        // to.
        val destination = destinationStationName ?: origin ?: ""
        val indexOfStation = indexOfStation(railServiceResult.data?.attributes?.callingPoints, destination)
        // Posting defers the scroll until after layout, because heightAboveItem can only measure
        // rows whose view holders exist.
        binding.recyclerView.post {
            scrollToItem(indexOfStation)
        }
        setCallingPointsVisible(true)
    }

    /**
     * An empty map returns at once and leaves the previous capacityMap and carriage view
     * unchanged. Otherwise only the map's first value is used, and HashMap iteration order decides
     * which value that is.
     */
    override fun showCapacityDetails(railCapacityMap: HashMap<String, RailCapacity>, fromNotification: Boolean) {
        if (railCapacityMap.isEmpty()) return

        capacityMap = railCapacityMap
        val capacityValuesList = railCapacityMap.values
        val capacity = capacityValuesList.toList().firstOrNull()
        capacity?.let {
            // In the notification path, capacityMap stays the full received map and is sent
            // unchanged with CarriageDetails.
            if (fromNotification) {
                // Go straight to carriage availability
                capacity.cifTrainUid?.let { cifTrainUid ->
                    openCarriageAvailability(cifTrainUid)
                }
            } else {
                val vehicles = capacity.vehicles
                vehicles?.let {
                    // Keep only this train, with its vehicles formatted for display
                    capacity.cifTrainUid?.let { cifTrainUid ->
                        capacityMap = hashMapOf(cifTrainUid to capacity.copy(vehicles = obtainFormattedVehicles(capacity.vehicles)))
                    }

                    if (capacityMap.isNotEmpty()) {
                        // Unless the carriage view is inline, availability is opened through the
                        // reducer instead of being drawn here.
                        if (!flavourProvider.isCarriageViewInline()) {
                            capacity.cifTrainUid?.let { cifTrainUid ->
                                openCarriageAvailability(cifTrainUid)
                            }
                        } else {
                            val carriageView = binding.carriageView
                            val firstCapacity = capacityMap.values.toList().firstOrNull()
                            // Treated as false when there is no first entry or its vehicles are
                            // null.
                            val hasLimitedCapacity = firstCapacity != null && firstCapacity.vehicles?.let {
                                CarriageUtils.hasCapacityLevels(it)
                            } == true
                            carriageView.setTitleText(
                                if (hasLimitedCapacity) {
                                    R.string.carriage_availability_title_with_capacity
                                } else {
                                    R.string.carriage_availability_title
                                },
                            )

                            // The count is used both to pick the plural form and as its argument.
                            // For example, 8 vehicles selects the other-quantity string filled
                            // with 8. Null vehicles give 0.
                            carriageView.setSubtitleText(
                                mContext.resources.getQuantityString(
                                    R.plurals.carriage_availability_subtitle,
                                    capacityMap.values.toList().get(0).vehicles?.size ?: 0,
                                    capacityMap.values.toList().get(0).vehicles?.size ?: 0,
                                ),
                            )

                            // Formats the original vehicles again rather than reusing the
                            // formatted copy stored in capacityMap.
                            carriageView.setData(obtainFormattedVehicles(capacity.vehicles))
                            // Bottom padding is applied when the vehicles carry capacity levels or
                            // do not lack carriage data. Null vehicles give no padding.
                            val carriageCapacity = (firstCapacity != null && firstCapacity.vehicles != null && CarriageUtils.hasCapacityLevels(
                                firstCapacity.vehicles,
                            )) || (firstCapacity != null && firstCapacity.vehicles != null && !CarriageUtils.lacksCarriageData(firstCapacity.vehicles))
                            carriageView.setBottomPadding(carriageCapacity)
                        }
                        // The wrapper is revealed with its transition only the first time, while
                        // it is still gone.
                        if (binding.carriageWrapper.visibility == View.GONE) {
                            showCarriageWrapper()
                        }
                    } else {
                        clearCarriageData()
                    }
                }
                    ?: clearCarriageData()
            }
        }
    }

    override fun showTrainServices(trainServices: List<TrainService>?) {
        this.trainServices = trainServices
    }

    override fun showStationNames(stationNames: Map<String, String>?) {
        trainMetadata = stationNames
    }

    override fun showDisruptions(disruptions: List<Disruption>) {
        mRailCallingPointsController.showDisruptionsScreen(disruptions)
    }

    /**
     * Parses scheduledTime with DateUtils2 and passes the resulting Date, together with the
     * destination as the view path, to the controller.
     */
    override fun onTrainSelected(trainId: String, scheduledTime: String, destination: String, trainRequestParams: String?) {
        mRailCallingPointsController.handleViewPath(
            trainUid = trainId,
            viewPath = destination,
            journeyDate = DateUtils2.parseCalendar(scheduledTime).time,
            railServiceRequest = trainRequestParams,
        )
    }

    /**
     * Sends capacityMap as it currently stands, which is either the full received map or the
     * single formatted entry.
     */
    private fun openCarriageAvailability(trainId: String) {
        dispatchAction(FullTerms.CarriageDetails(trainId, capacityMap))
    }

    fun setCallingPointsVisible(visible: Boolean) {
        callingPointsVisible = visible
    }

    /**
     * Draws the Compose header only when the reducer holds capacity and maxCarriagesDisplayed is
     * false, and in that case also tracks the impression and shows the wrapper. The facilities and
     * refresh callbacks call capacityMap.keys.first(), which throws NoSuchElementException if
     * capacityMap is empty when they run.
     */
    override fun displayCapacity(maxCarriagesDisplayed: Boolean) {
        if (!reducer.state.value.trainCapacityMap.isEmpty() && !maxCarriagesDisplayed) {
            binding.carriageComposable.setContent {
                DrawCallingPointsHeader(
                    state = reducer.state.collectAsState().value,
                    openFacilities = {
                        openCarriageDetails(capacityMap.keys.first())
                    },
                    onViewFacilitiesClicked = { analytics.trackFirstClassSeatsClicked() },
                    onTrainClicked = { analytics.trackDisabledSeatClicked() },
                    refreshCoaches = {
                        mRailCallingPointsController.handleSheetPath(capacityMap.keys.first())
                        analytics.trackCapacityFooterClicked()
                    },
                )
            }
            analytics.trackCarriageAvailabilityShown()
            binding.carriageWrapper.visibility = View.VISIBLE
        }
    }

    override fun hideCapacity() {
        dispatchAction(FullTerms.ToggleTicket)
    }

    private fun dispatchAction(action: FullTerms) {
        // Actions are only sent to the reducer when the carriage view isn't inline, so with the
        // inline flavour showServicesUnavailable and hideCapacity do nothing.
        if (!flavourProvider.isCarriageViewInline()) {
            reducer.dispatch(action)
        }
    }

    /**
     * Fills the header and then animates the wrapper into place.
     */
    private fun showCarriageWrapper() {
        displayCapacity(false)
        binding.carriageWrapper.visibility = View.VISIBLE
        val transition = ChangeBounds().apply {
            // The bounds change runs over 700 ms.
            setDuration(700.toLong())
        }
        // This must come before applyTo so that TransitionManager captures the old bounds and
        // animates the new constraints.
        TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
        val constraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            connect(binding.carriageWrapper.id, ConstraintSet.TOP, binding.toolbar.id, ConstraintSet.BOTTOM)
            connect(binding.carriageWrapper.id, ConstraintSet.BOTTOM, -1, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.contentLayout)
    }

    private fun clearCarriageData() {
        // showServicesUnavailable may not reset anything in the inline flavour, so the carriage list is also
        // emptied here.
        showServicesUnavailable()
        binding.carriageView.setData(listOf())
    }

    /**
     * Posting lets the RecyclerView finish layout before row heights are read.
     */
    private fun scheduleIconAnimation(serviceIconView: RailCallingPointView, distanceAlongRoute: Float, legNumber: Int) {
        binding.recyclerView.post { runIconAnimation(legNumber, distanceAlongRoute, serviceIconView) }
    }

    /**
     * The legNumber argument is the calling point's index in callingPoints, as passed by
     * positionServiceIcon. Worked example with a header, index 2 and rows 0 to 3 each 80 px tall,
     * at distanceAlongRoute 0.5: the view position is 3, the height above it is 240, and the
     * offset is 40, so translationY is 280.
     */
    private fun runIconAnimation(
        legNumber: Int,
        distanceAlongRoute: Float,
        serviceIconView: RailCallingPointView,
    ) {
        val viewPosition = indexWithHeader(legNumber)
        // findViewHolderForAdapterPosition(position) can give null when the row isn't laid out yet; then no animation runs and
        // firstAnimation stays true, so the next call still jumps straight to place.
        val view = binding.recyclerView.findViewHolderForAdapterPosition(viewPosition)
        if (view != null) {
            val offsetForViewPosition = view.itemView.height * distanceAlongRoute
            val translationY = heightAboveItem(legNumber) + offsetForViewPosition

            // On the first run both ends of the animation are the target, so the icon jumps into
            // place. Later runs slide from the last recorded position.
            val animator = ObjectAnimator.ofFloat(
                serviceIconView,
                "translationY",
                if (serviceIconView.firstAnimation) translationY else serviceIconView.lastPositionLiveTimesView,
                translationY,
            )
            if (serviceIconView.firstAnimation) {
                // A zero duration makes the first placement instant, while later moves take 500
                // ms.
                animator.duration = 0
            } else {
                animator.duration = 500
            }

            serviceIconView.visibility = View.VISIBLE
            val scaleDown = AnimatorInflater.loadAnimator(mContext, R.animator.pulse_animator) as AnimatorSet
            scaleDown.setTarget(serviceIconView.externalCircle)

            val animatorSet = AnimatorSet()
            // The pulse on the outer circle starts only after the move finishes.
            animatorSet.play(animator).before(scaleDown)
            animatorSet.start()

            // Recording the position here is what lets the next call animate from the current
            // place.
            serviceIconView.firstAnimation = false
            serviceIconView.lastPositionLiveTimesView = translationY
        }
    }

    /**
     * Hides icons that have no calling point or whose leg is absent from the list, so an empty
     * list hides every icon. Hidden icons stay in serviceIconViews, and runIconAnimation makes
     * them visible again if their leg is reported later.
     */
    private fun hideUnmatchedIcons(updatedLegNumberList: List<Int>) {
        serviceIconViews.forEach {
            if (it.lastRailCallingPoint == null || !updatedLegNumberList.contains(
                    it.lastRailCallingPoint!!.railCallingPoint.legNumber,
                )
            ) {
                it.clearAnimation()
                it.visibility = View.GONE
            }
        }
    }

    fun openCarriageDetails(trainId: String?) {
        mRailCallingPointsController.openCarriageDetails(trainId)
    }

    /**
     * Throws NullPointerException when data or attributes is null. A non-empty list wins over the
     * single latest point. The single point is shown only when showServiceIcon is true. Otherwise
     * every icon is hidden.
     */
    private fun handleRailServiceResult(result: RailServiceResult) {
        val attributes = result.data?.attributes!!
        val latestCallingPoint = attributes.latestCallingPoint
        val latestCallingPoints = attributes.latestCallingPointsList
        when {
            !latestCallingPoints.isNullOrEmpty() -> showLatestCallingPoints(attributes)
            latestCallingPoint != null && attributes.showServiceIcon == true -> showLatestCallingPointOnly(attributes)
            else -> hideUnmatchedIcons(ArrayList())
        }
    }

    private fun showLatestCallingPoints(attributes: RailCallingPointsAttributes) {
        val latestCallingPoints = attributes.latestCallingPointsList!!
        val updatedLegNumbers = ArrayList<Int>()
        latestCallingPoints.forEach { lastRailCallingPoint ->
            // Position the service icon for this calling point
            positionServiceIcon(lastRailCallingPoint, attributes.callingPoints!!.indexOf(lastRailCallingPoint.railCallingPoint))
            updatedLegNumbers.add(lastRailCallingPoint.railCallingPoint.legNumber)
        }

        // Hide icons whose leg is no longer reported
        hideUnmatchedIcons(updatedLegNumbers)
    }

    private fun showLatestCallingPointOnly(attributes: RailCallingPointsAttributes) {
        val latestCallingPoint = attributes.latestCallingPoint!!
        // Position the service icon for this calling point
        positionServiceIcon(latestCallingPoint, attributes.callingPoints!!.indexOf(latestCallingPoint.railCallingPoint))
    }

    /**
     * A new icon is always animated. An existing icon is animated again only when the reported
     * point differs by equals from its stored one, so identical updates don't restart the slide
     * and pulse.
     */
    private fun positionServiceIcon(lastRailCallingPoint: LastRailCallingPoint, callingPointIndex: Int) {
        val distanceAlongRoute = lastRailCallingPoint.distanceFromTheStation

        var serviceIconView = findServiceIconView(lastRailCallingPoint)
        if (serviceIconView == null) {
            serviceIconView = addServiceIconView(lastRailCallingPoint)
            scheduleIconAnimation(serviceIconView, distanceAlongRoute, callingPointIndex)
        } else {
            if (lastRailCallingPoint != serviceIconView.lastRailCallingPoint) {
                serviceIconView.lastRailCallingPoint = lastRailCallingPoint
                scheduleIconAnimation(serviceIconView, distanceAlongRoute, callingPointIndex)
            }
        }
    }

    /**
     * Only the start margin comes from layout params. The vertical position is set later through
     * translationY.
     */
    private fun addServiceIconView(lastRailCallingPoint: LastRailCallingPoint): RailCallingPointView {
        val serviceIconView = RailCallingPointView(mContext)
        serviceIconView.lastRailCallingPoint = lastRailCallingPoint
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val startMargin = mContext.resources.getDimensionPixelOffset(R.dimen.rail_calling_point_service_icon_margin_start)
        layoutParams.setMarginStart(startMargin)

        binding.relativeView.addView(serviceIconView, layoutParams)
        serviceIconViews.add(serviceIconView)
        return serviceIconView
    }

    /**
     * Matches icons by leg number alone and returns the first icon whose stored point shares it.
     * It returns null when none do.
     */
    private fun findServiceIconView(lastRailCallingPoint: LastRailCallingPoint): RailCallingPointView? {
        if (serviceIconViews.isEmpty()) return null
        return serviceIconViews.firstOrNull { serviceIconView: RailCallingPointView ->
            if (serviceIconView.lastRailCallingPoint != null &&
                lastRailCallingPoint.railCallingPoint.legNumber == serviceIconView.lastRailCallingPoint!!.railCallingPoint.legNumber
            ) {
                return@firstOrNull true
            }
            return@firstOrNull false
        }
    }

    /**
     * Sums the heights of the rows before the given position, with the header shift applied. Rows
     * whose view holders aren't available add nothing.
     */
    private fun heightAboveItem(layoutPosition: Int): Float {
        var height = 0f
        val viewPosition = indexWithHeader(layoutPosition)
        for (i in 0 until viewPosition) {
            binding.recyclerView.findViewHolderForAdapterPosition(i)?.let {
                height += it.itemView.height
            }
        }
        return height
    }

    /**
     * Returns the index of the first point whose crs equals the given string, or 0 when the list
     * is null or nothing matches.
     */
    private fun indexOfStation(points: List<RailCallingPoint>?, departureCrs: String): Int {
        points?.forEach { railCallingPoint ->
            if (railCallingPoint.crs == departureCrs) {
                return points.indexOf(railCallingPoint)
            }
        }
        return 0
    }

    /**
     * For example, index 4 scrolls to the height above row 3, so the previous stop stays visible.
     * Index 0 stays at row 0.
     */
    private fun scrollToItem(indexOfStation: Int) {
        if (initialScrollDone) return

        // Scroll once, leaving the stop before the station in view
        val scrollTarget = if (indexOfStation != 0) indexOfStation - 1 else 0
        val scrollPos = heightAboveItem(scrollTarget).toInt()
        binding.scrollView.scrollTo(0, scrollPos)
        initialScrollDone = true
    }

    /**
     * Shifts positions by one when the adapter shows a header row, so that list indexes map to
     * adapter positions.
     */
    private fun indexWithHeader(legNumber: Int): Int {
        return if (mAdapter.hasHeader()) {
            legNumber + 1
        } else {
            legNumber
        }
    }
}
