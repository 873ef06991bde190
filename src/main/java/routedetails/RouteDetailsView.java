/*
 * Callbacks that RouteDetailsFragment implements for errors, a loaded route, journey-time and map
 * navigation, directions, ticket clicks, location permission and step lines.
 */
package routedetails;

import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.route.Step;

import java.util.Calendar;

public interface RouteDetailsView {
    void showError(Throwable error);

    void onRouteLoaded(RouteDetailsResult routeResult);

    /**
     * The fragment passes time on as the travel mode; when either is non-null, it uses date first
     * and then its stored time.
     */
    void showJourneyTimes(String departureCode, String departureName, double departureLat,
                          double departureLon, String arrivalCode, double arrivalLat,
                          double arrivalLon, String time, Calendar date);

    void showDisruptions(Route route);

    void openStepMap(String departureCode, String departureName, double departureLat,
                     double departureLon, String arrivalCode, double arrivalLat,
                     double arrivalLon, boolean isOnline);

    void openStepDirections(Step step);

    void onTrainTicketClicked();

    void onStepTicketClicked(Step step);

    void requestLocationPermission();

    void showRouteStepLines();
}
