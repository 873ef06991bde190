/*
 * One-method contract: loadRouteDetails takes the id of the route to fetch.
 */
package app.routedetails;

/**
 * Loads one planned route again by its id, for the route details screen.
 */
public interface RouteDetailsPresenter {
    void loadRouteDetails(String routeId);
}
