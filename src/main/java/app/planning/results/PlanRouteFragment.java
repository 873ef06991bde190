/*
 * Runs a route search between an origin and a destination and shows the results, searching again
 * whenever either location, the travel time or the departure mode changes. Every search goes
 * through searchRoutes. It clears the list, shows the refresh indicator, records the search, and
 * calls PlanRoutePresenter's planRoute or planAlternativeRoute depending on the mode. Results come
 * back through showRouteResults or showRouteError. When either end has the current-location title,
 * ensureLocation first checks permissions and waits for a LocationTracker fix before searching.
 * The package-visible collaborators are filled by PlanRouteFragmentMembersInjector and must be set
 * before onCreate, which already uses locationPresenter.
 */
package app.planning.results;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.FirstAnalytics;
import app.dialog.DialogsKt;
import app.journey.results.JourneyResultsView;
import app.plan.route.PlanRoutePresenter;
import app.ui.binding2.RouteResultsBinding;
import app.util2.DateUtils2;
import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.BaseSearchActivity;
import com.selridex.app.controller.SearchBaseFragment;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.Route;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;
import com.selridex.net.models.UserFriendlyException;
import app.calendar.CalendarUtils2;
import app.time.DateTimeResultListener;
import routing.JourneyRouter;
import app.location2.LocationCallback;
import app.location2.LocationTracker;
import locationsearch.LocationPresenter;
import permissions.LocationUpdateListener;
import permissions.PermissionManager;
import planrouteinject.PlanRouteModule;
import app.journey.analytics.JourneyRouteOptionListener;
import tracking.Trackable;

import java.util.Calendar;

public class PlanRouteFragment extends SearchBaseFragment implements PlanResultsView,
        BackPressHandler, DateTimeResultListener, LocationCallback, LocationUpdateListener {

    /**
     * Package-visible so PlanRouteFragmentMembersInjector can assign these collaborators.
     */
    LocationTracker locationManager;
    PlanRoutePresenter searchPresenter;
    PermissionManager permissionHelper;
    JourneyRouter tracker;
    PreferencesManager preferences;
    JourneyResultsView resultsPresenter;
    JourneyRouteOptionListener navigator2;
    LocationPresenter locationPresenter;
    FirstAnalytics recentSearchStore;

    private RouteResultsBinding binding;

    /**
     * Null means no date was chosen. searchRoutes then uses CalendarUtils2.now() for each search,
     * and openRoute opens the route without a date.
     */
    private Calendar travelDate;
    /**
     * True searches with planRoute and false with planAlternativeRoute. It starts as true.
     */
    private boolean departureMode = true;


    /**
     * Both locations are stored as Parcelable arguments and read back in onCreate, so they survive
     * when the fragment is recreated.
     */
    public static PlanRouteFragment newInstance(FirstGroupLocation origin,
                                                FirstGroupLocation destination) {
        PlanRouteFragment fragment = new PlanRouteFragment();
        Bundle args = new Bundle();
        args.putParcelable("location_origin", origin);
        args.putParcelable("location_destination", destination);
        fragment.setArguments(args);
        return fragment;
    }

    ///////////////////////////////////////////// LIFE CYCLE /////////////////////////////////////////////

    @Override
    protected void injectDependencies() {
        App.getInstance()
                .getAppComponent()
                .planRouteComponent(new PlanRouteModule(this))
                .inject(this);
        // Runs after inject(this) because permissionHelper is only assigned by that injection.
        permissionHelper.attach(this);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment never consumes a back press itself.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Fills the inherited origin and destination fields. This requires creation through
        // newInstance; without it, getArguments() has no bundle to read.
        origin = getArguments().getParcelable("location_origin");
        destination = getArguments().getParcelable("location_destination");
        locationPresenter.trackScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RouteResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending search and detaches the location listener before super.onDestroy, so
        // neither callback reaches a destroyed fragment.
        searchPresenter.cancel();
        locationManager.removeListener(this);
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so permissionHelper can act on the request made in ensureLocation.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Searches only when the list is empty, so returning to a filled list keeps it instead of
        // reloading.
        if (resultsPresenter.isEmpty()) {
            searchRoutes();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(view, savedInstanceState);
        resultsPresenter.onViewCreated(binding.getRoot(), savedInstanceState);
        // On first creation this passes a null travelDate and departureMode true.
        resultsPresenter.setJourneyTime(travelDate, departureMode);
        presenter.setFromStation(origin.getTitle());
        presenter.setToStation(destination.getTitle());
        // Runs only on recreation. Each setSearchLocation call reapplies a location and triggers
        // searchRoutes, so two searches start.
        if (savedInstanceState != null) {
            setSearchLocation("start_location", origin);
            setSearchLocation("end_location", destination);
        }
    }

    ///////////////////////////////////////////// ACTIVITY SEARCH /////////////////////////////////////////////

    @Override
    protected Trackable getActiveChild() {
        return locationPresenter;
    }

    @Override
    public void setSearchLocation(String key, FirstGroupLocation location) {
        super.setSearchLocation(key, location);
        // Every location change reruns the search with the new pair.
        searchRoutes();
    }

    @Override
    public void openLocationPicker(String key) {
        // Both pickers use request code 10 and differ only in the string passed with the key.
        BaseSearchActivity.startSearchForFragment(SearchLocationsActivity.class, this,
            10, "start_location", key);
    }

    @Override
    public void openSearchResults(String key) {
        BaseSearchActivity.startSearchForFragment(SearchLocationsActivity.class, this,
            10, "end_location", key);
    }

    ///////////////////////////////////////////// SEARCH /////////////////////////////////////////////

    @Override
    public void searchRoutes() {
        // Nothing is searched until both ends are set.
        if (origin == null || destination == null) {
            return;
        }
        resultsPresenter.clearRoutes();
        resultsPresenter.showRefreshing();
        // Uses the current time when no date was chosen.
        Calendar selectedDate = travelDate != null ? travelDate : CalendarUtils2.now();
        recentSearchStore.trackRouteSearch(origin.getTitle(), destination.getTitle());
        locationPresenter.setDepartureMode(departureMode);
        locationPresenter.setLocations(origin.getTitle(), destination.getTitle());

        // Example: with 09:00 selected and departureMode true, planRoute gets 09:00 formatted with
        // DateUtils2.isoDateTime; with departureMode false, the same string goes to
        // planAlternativeRoute.
        if (departureMode) {
            String travelDate = DateUtils2.formatDate(selectedDate.getTime(), DateUtils2.isoDateTime);
            searchPresenter.planRoute(origin.getValue(), destination.getValue(), travelDate);
        } else {
            String travelDate = DateUtils2.formatDate(selectedDate.getTime(), DateUtils2.isoDateTime);
            searchPresenter.planAlternativeRoute(origin.getValue(), destination.getValue(), travelDate);
        }
    }

    @Override
    public void checkLocationAndSearch() {
        // True when either title equals the localized current-location string. The
        // non-short-circuit | evaluates both comparisons.
        boolean fetchLocation =
                origin.getTitle().equals(getString(R.string.current_location))
                        | destination.getTitle().equals(getString(R.string.current_location));

        if (fetchLocation) {
            ensureLocation();
        } else {
            searchRoutes();
        }
    }

    /**
     * There are three outcomes. If permission is granted and location is on, it registers for a
     * fix and continues in onLocationReceived. If permission is missing but can be requested, it
     * starts a request. Otherwise it shows a message and stops the refresh indicator, and no
     * search runs.
     */
    private void ensureLocation() {
        if (permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (locationManager.isLocationEnabled()) {
                locationManager.addListener(this);
            } else {
                // Location is switched off: it stops refreshing here because no fix will arrive to
                // trigger a search.
                resultsPresenter.showLocationDisabledMessage();
                resultsPresenter.hideRefreshing();
            }
        } else if (permissionHelper.canRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            | permissionHelper.canRequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionHelper.requestPermissions();
        } else {
            resultsPresenter.showPermissionDisabledMessage();
            resultsPresenter.hideRefreshing();
        }
    }

    @Override
    public void onLocationRetry() {
        ensureLocation();
    }

    @Override
    public void onLocationReceived(Location location) {
        // Only ends titled with the current-location string are rebuilt from the coordinates, and
        // they keep that title. Example: origin "current location" and destination a named
        // station, so only the origin is replaced.
        if (origin.getTitle().equals(getString(R.string.current_location))) {
            origin = FirstGroupLocation.fromLatLng(origin.getTitle(), location.getLatitude(), location.getLongitude());
        }
        if (destination.getTitle().equals(getString(R.string.current_location))) {
            destination = FirstGroupLocation.fromLatLng(destination.getTitle(), location.getLatitude(), location.getLongitude());
        }
        // The listener is removed after the first fix, so one location drives one search.
        locationManager.removeListener(this);
        searchRoutes();
    }

    @Override
    public void swapLocations() {
        super.swapLocations();
        // Swapping changes the pair, so the search runs again.
        searchRoutes();
    }

    @Override
    public void onRefresh() {
        // Hides the pull indicator, and searchRoutes then shows the refresh indicator again.
        resultsPresenter.hideRefreshing();
        searchRoutes();
    }

    @Override
    public void showRouteResults(PlanRouteResult result) {
        resultsPresenter.hideRefreshing();
        resultsPresenter.hideRefreshing();
        resultsPresenter.showRoutes(result.getRoutes());
        // Saves a recent search only when at least one route came back. It takes origin and
        // destination from the response attributes, not from the fragment's fields.
        if (result.getRoutes()
                .size() > 0) {
            preferences.saveRecentSearch(result.getData()
                    .getAttributes()
                    .getOrigin(), result.getData()
                    .getAttributes()
                    .getDestination());
            tracker.onRecentSearchSaved();
        }
    }

    @Override
    public void showRouteError(Throwable e) {
        // Only a UserFriendlyException gets a dialog. Every error still stops refreshing and shows
        // the error state.
        if (e instanceof UserFriendlyException) {
            DialogsKt.showFragmentError(this, (UserFriendlyException) e);
        }
        resultsPresenter.hideRefreshing();
        resultsPresenter.hideRefreshing();
        resultsPresenter.showError();
    }

    @Override
    public void onDateChanged(Calendar travelDate, boolean departure) {
        // Example: the same mode and the same time changes nothing. A new mode or a new time
        // stores both values, updates the shown journey time and searches again.
        if (this.departureMode != departure || !CalendarUtils2.isSameTime(travelDate, this.travelDate)) {
            this.travelDate = travelDate;
            this.departureMode = departure;
            resultsPresenter.setJourneyTime(travelDate, departure);
            searchRoutes();
        }
    }

    @Override
    public void openRoute(Route route) {
        // Notifies the option listener before navigating.
        navigator2.onRouteSelected();
        // A chosen date is passed along with the route; without one, the route opens with no date.
        if (travelDate != null) {
            tracker.openRouteAtDate(route, travelDate);
        } else {
            tracker.openRoute(route);
        }
    }

    @Override
    public void showTitle() {
        // The picker starts from the current travelDate, which may be null, and the current mode.
        resultsPresenter.openDatePicker(getString(R.string.title_route_results), travelDate,
            departureMode);
    }
}
