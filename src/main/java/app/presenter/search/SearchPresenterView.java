/*
 * Declares the search presenter's operations: polling departures and live times, loading nearby
 * stops by coordinates, and searching locations with optional names.
 */
package app.presenter.search;

import app.rail.net.BaseTicketView;

public interface SearchPresenterView extends BaseTicketView {
    void pollDepartures(String trainCode, String date, String time);

    void loadNearbyStops(String stopName, double latitude, double longitude);

    void pollLiveTimes(String trainCode, String date, String time);

    void searchLocations(String term, String... names);
}
