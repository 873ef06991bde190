/*
 * JourneyRouterImpl sends planJourney and the route calls to a fragment back stack, and sends the
 * departures and bus calls to a RouteSearchView. Places are given as raw latitude and longitude
 * doubles, and the by-code variant is used when no valid coordinates exist. Each call passes its
 * tod flag unchanged to the screen it opens.
 */
package routing;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.Route;

import java.util.Calendar;

import operators.OperatorGroup;

/**
 * Where the dashboard sends the user: a journey search between two places, a station's or a
 * stop's departures, or a bus route.
 */
public interface JourneyRouter {

    void planJourney(FirstGroupLocation from, FirstGroupLocation to);

    /** nlc may be null; tod tells whether the station has ticket-on-departure collection. */
    void openTrainDepartures(String title, String nlc, double latitude, double longitude, boolean tod);

    /** For a station known by its code only, without valid coordinates. */
    void openTrainDeparturesByCode(String title, String code, String nlc, boolean tod);

    void openBusDepartures(String title, double latitude, double longitude, boolean tod);

    /**
     * The atcoCode, line, direction, operator and operator group are passed as given to the bus
     * calling-points screen.
     */
    void openBusRoute(String atcoCode, String line, String direction, String operator, OperatorGroup operatorGroup);

    /** Opens a planned route's details; openRouteAtDate keeps the date the routes were searched for. */
    void openRoute(Route route);

    void openRouteAtDate(Route route, Calendar date);

    /** A route search was stored as a recent search. */
    void onRecentSearchSaved();
}
