/*
 * Shows one route's details: the route arrives in the fragment arguments, onCreate reads it and
 * asks routeTracker to load the full details by id, and onViewCreated hands the inflated root view
 * to the presenter and draws the summary and steps. onRouteLoaded later replaces the route and
 * redraws the steps, and every handler reads that shared route field. Dependencies are filled in
 * by injectDependencies, and most lifecycle callbacks are forwarded to the presenter. Ticket
 * clicks store a TicketJourneyData under a fixed TicketStorage key before opening ticket search,
 * while map, directions and journey-time actions go to routeNavigator or an external intent.
 */
package routedetails;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.App;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.ChildVisibilityFragment;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.route.Step;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.TicketJourneyData;
import com.selridex.net.models.UserFriendlyException;

import app.config4.FeatureFlags;
import app.ui.binding2.RouteDetailsBinding;
import app.di.fragment.FragmentModule;
import app.dialog.DialogsKt;
import app.journey.RouteSearchView;
import permissions.LocationUpdateListener;
import permissions.PermissionManager;
import routeanalytics.RouteDetailsAnalytics;
import routeevents.RouteEventTracker;
import app.routedetails.RouteDetailsPresenter;
import app.ticketing.MapIcons;
import ticketing.TicketStorage;
import ticketnavigation.TicketNavigator;
import tracking.Trackable;

import java.util.Calendar;

public class RouteDetailsFragment extends ChildVisibilityFragment implements RouteDetailsView,
        BackPressHandler, LocationUpdateListener {
    /**
     * Without a route_time argument, requestedTime stays null after onCreate, so showJourneyTimes
     * falls back to showRouteDetails unless it is given a date.
     */
    public static RouteDetailsFragment newInstance(Route route) {
        RouteDetailsFragment f = new RouteDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable("route", route);
        f.setArguments(args);

        return f;
    }

    /**
     * The Calendar is kept in the arguments and becomes requestedTime in onCreate;
     * showJourneyTimes uses it when no date is passed in.
     */
    public static RouteDetailsFragment newInstanceWithTime(Route route, Calendar date) {
        RouteDetailsFragment f = new RouteDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable("route", route);
        args.putSerializable("route_time", date);
        f.setArguments(args);

        return f;
    }
    @Override
    public void openStepMap(String departureCode, String departureName, double departureLat, double departureLon,
                            String arrivalCode, double arrivalLat, double arrivalLon, boolean isOnline) {
        routeNavigator.showSearchWithOptions(departureCode, departureName, departureLat, departureLon, arrivalCode,
                arrivalLat, arrivalLon, isOnline);
    }

    @Override
    public void onLocationPermissionGranted() {
        // Rechecks both location permissions; once they are granted, this takes the branch that
        // calls presenter.enableMyLocation.
        requestLocationPermission();
    }

    @Override
    public void showDisruptions(Route route) {
        routeNavigator.showDisruptions(route.getAttributes().getDisruptions());
    }

    @Override
    public void showRouteStepLines() {
        // Draws with the current route field, which may already be the one set by onRouteLoaded.
        presenter.drawRoute(route, featureFlags.isRouteDetailsStepLinesEnabled());
    }

    @Override
    public void onTrainTicketClicked() {
        // Both ticket handlers store their journey under the same train_ticket_cta_data key before
        // opening ticket search. This one reads the time and stations from the route's continuous
        // train journey, so that journey must be non-null.
        ticketTracker.trackTrainTicketClicked();

        TicketStorage.put(
                "train_ticket_cta_data",
                new TicketJourneyData(
                        route.getAttributes().getContinuousTrainJourney().getDepartureTime(),
                        route.getAttributes().getContinuousTrainJourney().getDepartureTrainStation(),
                        route.getAttributes().getContinuousTrainJourney().getArrivalTrainStation()
                )
        );

        ticketNavigator.openTicketSearch();
    }
    @Override
    public void openStepDirections(Step step) {
        ticketTracker.trackDirectionsClicked();

        Intent intent = MapIcons.directionsIntent(
                step.getDepartureCoordinates().getLat(),
                step.getDepartureCoordinates().getLng(),
                step.getArrivalCoordinates().getLat(),
                step.getArrivalCoordinates().getLng()
        );
        startActivity(intent);
    }

    @Override
    public void onLocationPermissionDenied() {
        // Nothing to do when location access is refused.
    }

    @Override
    public void onStepTicketClicked(Step step) {
        ticketTracker.trackStepTicketClicked();

        TicketStorage.put(
                "train_ticket_cta_data",
                new TicketJourneyData(
                        step.getDepartureTime(),
                        step.getDepartureTrainStation(),
                        step.getArrivalTrainStation()
                )
        );

        ticketNavigator.openTicketSearch();
    } 
    @Override
    public void onRouteLoaded(RouteDetailsResult routeResult) {
        // Replaces the route read from the arguments, so later disruptions, ticket and step-line
        // actions use the loaded data.
        this.route = routeResult.getData();
        presenter.showRouteSteps(route);
    }
    @Override
    protected void injectDependencies() {
        App.getInstance().getAppComponent()
                .createRouteDetailsComponent(new FragmentModule(this))
                .inject(this);
        // Set after inject, since permissionHelper is null until the component has filled the
        // fields.
        permissionHelper.setListener(this);
    }

    @Override
    protected Trackable getActiveChild() {
        return ticketTracker;
    }

    @Override
    public void showJourneyTimes(String departureCode, String departureName, double departureLat, double departureLon,
                                 String arrivalCode, double arrivalLat, double arrivalLon,
                                 String requestedMode, Calendar requestedRouteDate) {
        // An explicit date wins, then the time from the arguments, else a search with no time. For
        // example, a fragment made by newInstanceWithTime and called with a null date shows the
        // route at its stored time.
        if (requestedRouteDate != null) {
            routeNavigator.showRouteAtTime(departureCode, departureName, departureLat, departureLon, arrivalCode,
                    arrivalLat, arrivalLon, requestedMode, requestedRouteDate);
        } else if (requestedTime != null) {
            routeNavigator.showRouteAtTime(departureCode, departureName, departureLat, departureLon, arrivalCode,
                    arrivalLat, arrivalLon, requestedMode, requestedTime);
        } else {
            routeNavigator.showRouteDetails(departureCode, departureName, departureLat, departureLon, arrivalCode,
                    arrivalLat, arrivalLon, requestedMode);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to other handlers.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The arguments must come from newInstance or newInstanceWithTime; a missing route makes
        // route.getId() below throw.
        route = getArguments().getParcelable("route");
        requestedTime = (Calendar) getArguments().getSerializable("route_time");

        routeTracker.loadRouteDetails(route.getId());
        ticketTracker.trackRouteDetailsShown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RouteDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Event tracking stops before super.onDestroy, while the presenter is torn down after it.
        eventTracker.stop();

        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view isn't held; binding is valid only between onCreateView and
        // onDestroyView.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Tracking stops on hide; nothing here restarts it when the fragment is shown again.
        if (hidden) {
            eventTracker.stop();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        presenter.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to permissionHelper, whose listener is this fragment, set in
        // injectDependencies.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before super saves the fragment's own.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs binding from onCreateView and the route from onCreate; the summary and steps first
        // show the route from the arguments.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.showRouteSummary(route);
        presenter.showRouteSteps(route);
    }

    @Override
    public void requestLocationPermission() {
        // Fine and coarse location must both already be held; otherwise permissions are requested
        // and the answer comes back through onRequestPermissionsResult.
        if (permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            presenter.enableMyLocation();
        } else {
            permissionHelper.requestPermissions();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Only UserFriendlyException is shown as a dialog; any other error is ignored here.
        if (error instanceof UserFriendlyException) {
            DialogsKt.showFragmentError(this, (UserFriendlyException) error);
        }
    }

    /**
     * Package-private so RouteDetailsFragmentInjector can assign them; all are null until
     * injectDependencies runs.
     */
    routedetails2.RouteDetailsView presenter;
    RouteSearchView routeNavigator;
    RouteEventTracker eventTracker;
    TicketNavigator ticketNavigator;
    RouteDetailsAnalytics ticketTracker;
    RouteDetailsPresenter routeTracker;
    PermissionManager permissionHelper;
    FeatureFlags featureFlags;

    private RouteDetailsBinding binding;
    /**
     * Set from the arguments in onCreate and replaced by onRouteLoaded.
     */
    private Route route;
    /**
     * Null unless the fragment was built with newInstanceWithTime.
     */
    private Calendar requestedTime;
}
