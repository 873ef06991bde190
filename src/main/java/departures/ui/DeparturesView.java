/*
 * View contract that DeparturesFragment implements to open station search and start a departures
 * search.
 */
package departures.ui;

public interface DeparturesView {

  void openStationSearch();

  void searchDepartures(String routeTitle, String originCrs, String originNlc, String originTiploc, String destinationCrs, boolean toc);
}
