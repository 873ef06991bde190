/*
 * Splits the destinations between two collaborators. planJourney and both openRoute calls go
 * through the BackstackFragment. The departures and bus calls are forwarded, with arguments
 * unchanged, to RouteSearchView methods whose names differ from the router's. A journey search
 * replaces the current fragment, while route details are added with addFragment.
 * onRecentSearchSaved only reports an event through the static Analytics.trackEvent rather than an
 * injected tracker.
 */
package routing;

import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.Route;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.Calendar;

import app.journey.RouteSearchView;
import app.planning.results.PlanRouteFragment;
import operators.OperatorGroup;
import routedetails.RouteDetailsFragment;

/**
 * The dashboard's destinations on its tab's back stack: a journey search opens the route plan, and
 * the departures and bus screens are opened by the route search's screen navigation.
 */
public class JourneyRouterImpl implements JourneyRouter {

    private final BackstackFragment controller;
    private final RouteSearchView screens;

    public JourneyRouterImpl(BackstackFragment controller, RouteSearchView screens) {
        this.controller = controller;
        this.screens = screens;
    }

    @Override
    public void planJourney(FirstGroupLocation from, FirstGroupLocation to) {
        controller.replaceFragment(PlanRouteFragment.newInstance(from, to));
    }

    @Override
    public void openTrainDepartures(String title, String nlc, double latitude, double longitude, boolean tod) {
        // Train departures by coordinates open the search results screen.
        screens.showSearchResults(title, nlc, latitude, longitude, tod);
    }

    @Override
    public void openTrainDeparturesByCode(String title, String code, String nlc, boolean tod) {
        // A station known only by its code opens through showSolvaTix, which takes the code in
        // place of coordinates.
        screens.showSolvaTix(title, code, nlc, tod);
    }

    @Override
    public void openBusDepartures(String title, double latitude, double longitude, boolean tod) {
        // Bus departures by coordinates open showNearbyStations.
        screens.showNearbyStations(title, latitude, longitude, tod);
    }

    @Override
    public void openBusRoute(String atcoCode, String line, String direction, String operator, OperatorGroup operatorGroup) {
        screens.showBusCallingPoints(atcoCode, line, direction, operator, operatorGroup);
    }

    @Override
    public void openRoute(Route route) {
        controller.addFragment(RouteDetailsFragment.newInstance(route));
    }

    @Override
    public void openRouteAtDate(Route route, Calendar date) {
        controller.addFragment(RouteDetailsFragment.newInstanceWithTime(route, date));
    }

    @Override
    public void onRecentSearchSaved() {
        Analytics.trackEvent("Route search saved as a recent search");
    }
}
