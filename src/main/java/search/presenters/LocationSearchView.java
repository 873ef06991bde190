/*
 * Contract that LocationSearchPresenter implements: keyword and request searches that can exclude
 * location types, a place detail lookup, and searches that can be biased to the current position.
 */
package search.presenters;

import com.selridex.app.model.search.LocationSearchRequest;

import app.rail.net.BaseTicketView;

public interface LocationSearchView extends BaseTicketView {
  void searchLocations(String query, String... excludeTypes);

  void searchLocationsByRequest(LocationSearchRequest request, String... excludeTypes);

  void loadPlaceDetails(String placeId);

  void searchNearbyLocations(String query);

  void searchLocationsAround(String query, boolean biasSearchToPosition);
}
