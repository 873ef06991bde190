/*
 * Supplies the line that a route screen is titled by, through one getter.
 */
package app.bus.route;

/**
 * The bus route a screen shows, named by its bus number (the line).
 */
public interface RouteInfo {

    String getBusNumber();
}
