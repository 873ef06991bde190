/*
 * Implemented inline by the live times module, which turns a board pick into a new departures
 * search and a toolbar tap into the station search.
 */
package mc;

/**
 * Where the recent departure boards list sends the user: a board picked from the list, or the
 * station search from the toolbar.
 */
public interface DeparturesRouter {

    /**
     * Null or empty arrival values open a departures-only board for the departure station.
     */
    void openDepartureBoard(String departureName, String departureCrs, String nlc, String arrivalName,
                            String arrivalCrs, boolean isTod);

    void handleToolbarClick();
}
