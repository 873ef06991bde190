/*
 * Shows the calling points of one rail service and routes the user to related screens. newInstance
 * packs the inputs into the arguments bundle, and onCreate unpacks them under the same keys before
 * any view exists. The injected presentation draws into the binding, networkManager keeps the
 * current service and train selection and supplies the travel date and title, and parentController
 * opens other screens. Loading restarts on every onResume through refresh and is cancelled in
 * onPause. The view and controller callbacks then update the banner, the loading state and the
 * service details.
 */
package plan.rail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callingpoints.RailCallingPointsController
import app.injection4.RailServiceView as RailCallingPointsPresentation
import app.journey.RouteSearchView
import app.mistral.analytics.MistralCallingPointsAnalytics
import app.tickets.TicketView
import app.ui.binding2.CallingPointsBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.ChildVisibilityFragment
import com.selridex.app.model.route.Disruption
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import ui.RailCallingPointsModule

class RailCallingPointsFragment : ChildVisibilityFragment(), RailServiceView, RailCallingPointsController, BackPressHandler {

    /**
     * Filled from the arguments in onCreate; each stays null when its key is missing.
     */
    private var serviceId: String? = null
    private var locationOrigin: String? = null
    private var locationDestinationCode: String? = null
    private var locationDestination: String? = null
    private var trainId: String? = null
    private var isMultiLegService: Boolean = false
    /**
     * Set in onCreate and read in onViewCreated, so it is initialised before any view code runs.
     */
    private lateinit var stationNameMapping: Map<String, String>
    /**
     * Set only when the disruption banner is shown; the banner click reads it.
     */
    private var disruptions: List<Disruption>? = null
    private var serviceList: List<TrainService>? = null

    @Inject
    lateinit var parentController: RouteSearchView

    @Inject
    lateinit var presentation: RailCallingPointsPresentation

    @Inject
    lateinit var networkManager: TicketView

    @Inject
    lateinit var analytics: MistralCallingPointsAnalytics

    private lateinit var binding: CallingPointsBinding

    /**
     * Shared by onResume, onRefreshRequested and onRetryClicked. It restarts the presentation with
     * a loading indicator, then saves the current service id, train id and multi-leg flag to
     * networkManager.
     */
    private fun refresh() {
        presentation.refresh()
        presentation.setLoading(true)

        networkManager.saveSelection(serviceId, trainId, isMultiLegService)
    }

    /**
     * Moves the scroll view down by the banner's height so the banner does not cover the list.
     * This needs the measured height, which is why showDisruptions posts it.
     */
    private fun alignToDisruptionBanner() {
        val params = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, binding.includedView.root.height, 0, 0)
        binding.scrollView.layoutParams = params
    }

    private fun onDisruptionsClicked() {
        // Before any banner has been shown the field is still null, so an empty list is passed.
        parentController.showDisruptions(disruptions.orEmpty())
    }

    override fun injectDependencies() {
        App.getInstance()
            .appComponent
            .plus(RailCallingPointsModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // requireArguments throws if no bundle was set; getString gives null for an absent key.
        serviceId = requireArguments().getString("service_id")
        trainId = requireArguments().getString("train_id")

        locationOrigin = requireArguments().getString("location_origin")
        locationDestination =
            requireArguments().getString("location_destination")
        locationDestinationCode =
            requireArguments().getString("location_destination_code")

        // An absent key reads as false, which makes the service single-leg.
        isMultiLegService =
            requireArguments().getBoolean("is_multi_leg_service")
        // newInstance always stores this key. Without it the null result fails the cast to a
        // non-null Map. The copy keeps the bundle's own map unchanged.
        val mapping =
            (requireArguments().getSerializable("station_name_mapping") as Map<String, String>).toMutableMap()
        // Writes into a copy of the deserialized map under the "destination" key, overriding any
        // entry already there when a destination was passed.
        locationDestination?.let { mapping["destination"] = it }
        stationNameMapping = mapping

        // newInstance leaves this key out when given a null list, so serviceList is then null and
        // that null is passed on to showTrainServices.
        serviceList =
            requireArguments().getParcelableArrayList<TrainService>(
                "service_list"
            )?.toList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The binding must exist before onViewCreated and every
        // callback that touches the banner or scroll view.
        binding = CallingPointsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presentation gets the binding and saved state before the station names, services and
        // capacity flag are handed to it.
        presentation.showDetails(binding, savedInstanceState)
        presentation.showStationNames(stationNameMapping)
        presentation.showTrainServices(serviceList)
        presentation.displayCapacity(isMultiLegService)
        binding.includedView.root.setOnClickListener {
            onDisruptionsClicked()
        }
    }

    /**
     * Pending network work is dropped while the screen is hidden; onResume calls refresh again.
     */
    override fun onPause() {
        super.onPause()
        networkManager.cancel()
        presentation.showLoading()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * The view's loading signal is shown through the presentation's services-unavailable state.
     */
    override fun showLoading() {
        presentation.showServicesUnavailable()
    }

    /**
     * A null message becomes an empty string. The date and title come from networkManager at the
     * time of the call.
     */
    override fun showError(msg: String?) {
        parentController.showServiceDate(
            msg.orEmpty(),
            locationDestination.orEmpty(),
            networkManager.getTravelDate(),
            networkManager.getTitle()
        )
    }

    /**
     * Capacity is hidden first. When msg is null, the current trainId is passed in its place.
     */
    override fun showWarning(msg: String?) {
        presentation.hideCapacity()

        networkManager.updateTravelDetails(
            msg ?: trainId, networkManager.getTravelDate(), networkManager.getTitle()
        )
    }

    /**
     * Loading stops before details are drawn. A multi-leg service passes null for origin,
     * destination code and destination name, so only the result is used. A single-leg service
     * passes the values read from the arguments.
     */
    override fun showRailService(result: RailServiceResult) {
        presentation.setLoading(false)
        if (isMultiLegService) {
            presentation.showServiceDetails(
                null,
                null,
                result,
                null
            )
        } else {
            presentation.showServiceDetails(
                locationOrigin,
                locationDestinationCode,
                result,
                locationDestination
            )
        }
    }

    override fun getActiveChild(): MistralCallingPointsAnalytics {
        return analytics
    }

    /**
     * When loading ends with no calling points, the title switches to the generic error text.
     */
    override fun hideLoading() {
        presentation.setLoading(false)
        if (!presentation.hasCallingPoints()) {
            presentation.setTitleResource(R.string.calling_points_generic_error)
        }
    }

    override fun showJourneyDetails(
        serviceId: String?,
        locationOrigin: String?,
        scheduledDateTime: Date?,
        title: String?
    ) {
        // Null ids become empty strings, and a null date becomes the current time.
        parentController.showServiceDate(
            serviceId.orEmpty(),
            locationOrigin.orEmpty(),
            scheduledDateTime ?: Date(),
            title
        )
    }

    override fun onRefreshRequested() {
        refresh()
    }

    override fun onRetryClicked() {
        refresh()
    }

    override fun showDisruptionsScreen(disruptions: List<Disruption>) {
        parentController.showDisruptions(disruptions)
    }

    /**
     * Opens the train formation of the chosen train: its id, destination name, the day it runs and
     * its operator code.
     */
    override fun handleViewPath(trainUid: String, viewPath: String, journeyDate: Date, railServiceRequest: String?) {
        // All four values are forwarded unchanged, in the same order.
        parentController.showServiceDate(trainUid, viewPath, journeyDate, railServiceRequest)
    }

    /**
     * Reloads the service with the coaches of the given train.
     */
    override fun handleSheetPath(trainId: String) {
        // The new train id is kept for later refresh calls and saved to networkManager straight
        // away.
        this.trainId = trainId
        networkManager.saveSelection(serviceId, trainId, isMultiLegService)
    }

    /**
     * Opens the train formation of the given train on this screen's travel date; no train, no
     * screen.
     */
    override fun openCarriageDetails(trainId: String?) {
        trainId?.let {
            // A null destination name is sent as an empty string, and no final argument is passed.
            parentController.showServiceDate(it, locationDestination.orEmpty(), networkManager.getTravelDate(), null)
        }
    }

    override fun onGetCapacitySuccess(
        result: HashMap<String, RailCapacity>,
        isHighContrast: Boolean
    ) {
        presentation.showCapacityDetails(result, isHighContrast)
    }

    /**
     * Returning false reports the back press as not handled here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun showDisruptions(disruptions: List<Disruption>) {
        // The banner shows only the first disruption's title. For [A("Delays"), B] the banner
        // reads "Delays" and both items are stored for the click. An empty list, or a first title
        // that is null or empty, hides the banner and clears the top margin.
        if (disruptions.isNotEmpty() && !disruptions[0].attributes.title.isNullOrEmpty()) {
            // Posted so that it runs after layout, once the banner made visible below has a real
            // height.
            binding.includedView.root.post { alignToDisruptionBanner() }

            binding.includedView.root.visibility = View.VISIBLE
            this.disruptions = disruptions
            binding.includedView.alertMessage.text = "${disruptions[0].attributes.title}"

        } else {
            binding.includedView.root.visibility = View.GONE
            (binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(0, 0, 0, 0)
        }
    }

    companion object {

        /**
         * Each value is stored under the key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            serviceId: String?,
            locationOrigin: String?,
            locationDestinationCode: String?,
            locationDestination: String?,
            trainId: String?,
            isMultiLegService: Boolean,
            stationNameMapping: Map<String, String>,
            listOfServices: List<TrainService>?
        ): RailCallingPointsFragment {

            val args = Bundle()
            args.putString("service_id", serviceId)
            args.putString("train_id", trainId)
            args.putString("location_origin", locationOrigin)
            args.putString(
                "location_destination",
                locationDestination
            )
            args.putString(
                "location_destination_code",
                locationDestinationCode
            )
            args.putBoolean("is_multi_leg_service", isMultiLegService)
            // The cast throws if the given map's class is not Serializable.
            args.putSerializable(
                "station_name_mapping",
                stationNameMapping as Serializable
            )

            // ArrayList copy because the bundle needs one; a null list stores nothing under the
            // key.
            if (listOfServices != null) {
                args.putParcelableArrayList("service_list", ArrayList(listOfServices))
            }

            val callingPointsFragment = RailCallingPointsFragment()
            callingPointsFragment.arguments = args

            return callingPointsFragment
        }
    }
}
