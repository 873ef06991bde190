package app.planning.results;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.Route;

/**
 * Callbacks the route-results screen exposes to its presenters.
 */
public interface PlanResultsView {

    void searchRoutes();

    void checkLocationAndSearch();

    /**
     * Called on success; the result must carry a route list, even an empty one.
     */
    void showRouteResults(PlanRouteResult result);

    void showRouteError(Throwable e);

    void openRoute(Route route);

    void showTitle();

    /** The list was pulled to refresh. */
    void onRefresh();

    /** The user asked to try the device location again. */
    void onLocationRetry();
}
