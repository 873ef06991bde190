/*
 * Contract that BusRouteSearchPresenter implements, adding one search method to BaseTicketView.
 */
package search.presenters;

import app.rail.net.BaseTicketView;

public interface BusRouteSearchView extends BaseTicketView {

  void searchBusRoutes(String query, boolean biasSearchToPosition);
}
