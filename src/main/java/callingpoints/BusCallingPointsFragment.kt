/*
 * Shows one bus route's calling points. The arguments bundle set by the companion factories names
 * the route, and load fetches it from BackendApi on the io scheduler and delivers it on the main
 * thread to showRoute or showError. A valid result is kept in result and handed to the injected
 * presenter along with this fragment as its listener, so a stop picked later can be matched and
 * opened through the parent controller. Favourite state lives in PreferencesManager, keyed by a
 * FavouriteBusRoute rebuilt from the arguments each time.
 */
package callingpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.BackendApi
import app.bus.callingpoint.BusCallingPointMapListener
import app.bus.callingpoint.BusCallingPointView
import app.bus.route.RouteInfo
import app.journey.RouteSearchView
import app.rx.SchedulerProvider
import app.ui.binding2.CallingPointsBusBinding
import com.firstgreatwestern.R
import com.google.android.gms.maps.model.LatLng
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.ChildVisibilityFragment
import com.selridex.app.persistence.FavouriteBusRoute
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusServiceResult
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView
import io.reactivex.disposables.CompositeDisposable
import operators.OperatorGroup
import retrofit2.Response
import tracking.Trackable
import java.util.Calendar
import javax.inject.Inject

/**
 * The calling points of one bus route (a line in one direction of one operator), as a stops tab and
 * a map tab. The route can be kept as a favourite; tapping a stop opens its departures.
 */
class BusCallingPointsFragment : ChildVisibilityFragment(), RouteInfo, FavouriteView.FavouriteClickListener,
    BusCallingPointMapListener, BackPressHandler {

    @Inject
    lateinit var parentController: RouteSearchView

    @Inject
    lateinit var presenter: BusCallingPointView

    @Inject
    lateinit var api: BackendApi

    @Inject
    lateinit var schedulers: SchedulerProvider

    @Inject
    lateinit var preferences: PreferencesManager

    private lateinit var binding: CallingPointsBusBinding
    private val requests = CompositeDisposable()
    private var result: BusServiceResult? = null

    /**
     * These getters read the arguments on every access, so nothing else needs saving across
     * recreation. requireArguments throws if the fragment was created without the factories.
     */
    private val atcoCode: String? get() = requireArguments().getString(ARG_ATCO_CODE)
    private val line: String? get() = requireArguments().getString(ARG_LINE)
    private val direction: String? get() = requireArguments().getString(ARG_DIRECTION)
    private val operator: String? get() = requireArguments().getString(ARG_OPERATOR)
    /**
     * A missing or mistyped value falls back to OperatorGroup.DEFAULT, so this getter never
     * returns null.
     */
    private val operatorGroup: OperatorGroup
        get() = requireArguments().getSerializable(ARG_OPERATOR_GROUP) as? OperatorGroup ?: OperatorGroup.DEFAULT

    override fun injectDependencies() {
        App.getInstance()
            .appComponent
            .plus(BusCallingPointsModule(this))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CallingPointsBusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(view, savedInstanceState)
        // The favourite icon is set from preferences before loading starts, whether or not the
        // route request later succeeds.
        presenter.setFavouriteEnabled(preferences.isFavouriteBusRoute(favouriteRoute().id))
        // Retry runs the same load, which first clears any request still in flight.
        binding.errorMessageTryAgain.setOnClickListener { load() }
        load()
    }

    override fun onDestroyView() {
        // Clearing the subscriptions stops a late response from touching binding after the view is
        // destroyed.
        requests.clear()
        super.onDestroyView()
    }

    /** The route from the boarding stop when the screen was opened from a stop, else the whole route. */
    private fun load() {
        // Clearing first means only the latest request can reach showRoute or showError.
        requests.clear()
        binding.callingPointsErrorContainer.visibility = View.GONE
        binding.callingPointsSpinner.visibility = View.VISIBLE
        // The flag is true only when newInstanceWithStop created the fragment. In both branches
        // the last API argument is always null.
        val request = if (requireArguments().getBoolean(ARG_FROM_STOP)) {
            api.getBusStopRoute(atcoCode, line, direction, operator, null)
        } else {
            api.getBusRoute(line, direction, operator, null)
        }
        // Stream errors go to showError without being inspected. Non-2xx replies arrive instead as
        // a Response and are judged in showRoute.
        requests.add(request
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(::showRoute) { showError() })
    }

    private fun showRoute(response: Response<BusServiceResult>) {
        val body = response.body()
        val data = body?.data
        // All of these cases show the same generic error: a non-2xx status, no body, no data, or
        // callingPoints that are null or empty. For example, a 200 with an empty list still shows
        // the error.
        if (!response.isSuccessful || body == null || data == null || data.attributes?.callingPoints.isNullOrEmpty()) {
            showError()
            return
        }
        // Stored only on success, so it stays null until the first good load. A later failed
        // reload leaves the previous result in place for onStopSelected.
        result = body
        binding.callingPointsSpinner.visibility = View.GONE
        presenter.showResult(body, operatorGroup, atcoCode, this)
    }

    private fun showError() {
        // The spinner is hidden in both outcomes, and the message text is the same whatever the
        // failure.
        binding.callingPointsSpinner.visibility = View.GONE
        binding.callingPointsErrorContainer.visibility = View.VISIBLE
        binding.callingPointsErrorTextView.setText(R.string.calling_points_generic_error)
    }

    /**
     * Rebuilt on every call rather than cached. Preference checks use the id of such a new object,
     * and adds and removes pass the object itself.
     */
    private fun favouriteRoute(): FavouriteBusRoute = FavouriteBusRoute().apply {
        atcoCode = this@BusCallingPointsFragment.atcoCode
        line = this@BusCallingPointsFragment.line
        direction = this@BusCallingPointsFragment.direction
        operator = this@BusCallingPointsFragment.operator
        operatorGroup = this@BusCallingPointsFragment.operatorGroup
    }

    override fun onFavouriteClicked() {
        val route = favouriteRoute()
        // Toggles the stored state: it reads the current value, writes the opposite and sets the
        // icon to match. For example, a route already stored is removed and the icon is set to
        // false.
        val favourite = !preferences.isFavouriteBusRoute(route.id)
        if (favourite) preferences.addFavouriteBusRoute(route) else preferences.removeFavouriteBusRoute(route)
        presenter.setFavouriteEnabled(favourite)
    }

    /**
     * An absent line gives an empty string, not null.
     */
    override fun getBusNumber(): String = line.orEmpty()

    /** Opens the live departures of the chosen stop. */
    override fun onStopSelected(code: String?, position: LatLng) {
        // Matches the stop by atcoCode in the last successful result and returns without action if
        // nothing has loaded or no stop matches. It passes on the given position together with the
        // current time from Calendar.
        val stop = result?.data?.attributes?.callingPoints?.firstOrNull { it.atcoCode == code } ?: return
        parentController.showJourneysAt(stop.name, position.latitude, position.longitude, Calendar.getInstance())
    }

    /** The screen reports no view of its own. */
    override fun getActiveChild(): Trackable? = null

    override fun onBackPressed(): Boolean = false

    companion object {
        /**
         * Bundle keys shared by create and the argument getters; a key changed on one side only
         * means the getters read back null.
         */
        private const val ARG_ATCO_CODE = "atco_code"
        private const val ARG_LINE = "line"
        private const val ARG_DIRECTION = "direction"
        private const val ARG_OPERATOR = "operator"
        private const val ARG_OPERATOR_GROUP = "operator_group"
        private const val ARG_FROM_STOP = "from_stop"

        /** The whole route of a line, with the stop atcoCode as the boarding stop. */
        @JvmStatic
        fun newInstance(
            atcoCode: String?,
            line: String?,
            direction: String?,
            operator: String?,
            operatorGroup: OperatorGroup?,
        ): BusCallingPointsFragment = create(atcoCode, line, direction, operator, operatorGroup, false)

        /** The route of a line from the stop atcoCode; the pages show no arrival stop, so arrivalCode is not kept. */
        @JvmStatic
        fun newInstanceWithStop(
            atcoCode: String?,
            line: String?,
            direction: String?,
            operator: String?,
            operatorGroup: OperatorGroup?,
            arrivalCode: String?,
        ): BusCallingPointsFragment = create(atcoCode, line, direction, operator, operatorGroup, true)

        /**
         * Both factories end here and differ only in the fromStop value.
         */
        private fun create(
            atcoCode: String?,
            line: String?,
            direction: String?,
            operator: String?,
            operatorGroup: OperatorGroup?,
            fromStop: Boolean,
        ): BusCallingPointsFragment {
            val fragment = BusCallingPointsFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_ATCO_CODE, atcoCode)
                putString(ARG_LINE, line)
                putString(ARG_DIRECTION, direction)
                putString(ARG_OPERATOR, operator)
                // operatorGroup may be null here; the getter then reads back DEFAULT.
                putSerializable(ARG_OPERATOR_GROUP, operatorGroup)
                putBoolean(ARG_FROM_STOP, fromStop)
            }
            return fragment
        }
    }
}
