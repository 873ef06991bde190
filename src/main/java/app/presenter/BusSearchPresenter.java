/*
 * Presenter for the bus route search screen. onSearch shows loading and delegates to a
 * BusRouteSearchPresenter built with this class as its view. That presenter's answers return
 * through onBusRouteResult or onError, which drive the BusSearchView. Choosing a route sends its
 * line, direction and operators to the parent RouteSearchView.
 */
package app.presenter;

import com.selridex.app.controller.BusRouteSearchView;
import com.selridex.app.model.search.BusRouteSearchResult;
import com.selridex.app.model.search.BusRouteSearchDataAttributes;

import java.util.Collections;

import javax.inject.Provider;

import app.bussearch.BusSearchView;
import app.bussearch.BusServicesSearchAdapter;
import app.journey.RouteSearchView;
import app.location2.LocationTracker;
import app.rail.net.FirstGroupApi2;
import operators.OperatorGroup;
import search.presenters.BusRouteSearchPresenter;

/**
 * The bus route search screen's presenter: a search asks the backend for the routes of the line
 * typed (near the last known position, if any) and shows them as one section; a route picked
 * opens its calling points on the parent's back stack.
 */
public class BusSearchPresenter implements BusRouteSearchView {

   /**
    * A Provider, so each call fetches the current view instead of holding one instance.
    */
   private final Provider<BusSearchView> view;
   private final BusRouteSearchPresenter routeSearch;
   private final RouteSearchView parent;

   public BusSearchPresenter(Provider<BusSearchView> view, FirstGroupApi2 api,
            LocationTracker locationTracker, RouteSearchView parent) {
      this.view = view;
      // Passing `this` is what routes the search results back into onBusRouteResult and onError.
      this.routeSearch = new BusRouteSearchPresenter(this, api, locationTracker);
      this.parent = parent;
   }

   public void onSearch(String query) {
      view.get().showLoading();
      routeSearch.searchBusRoutes(query, true);
   }

   public void onServiceSelected(BusRouteSearchDataAttributes line) {
      // The operator group arrives as a raw value and is converted with OperatorGroup.fromValue
      // before it is passed on.
      parent.showBusCallingPoints(null, line.getLine(), line.getDirection(), line.getOperator(),
               OperatorGroup.fromValue(line.getOperatorGroup()));
   }

   @Override
   public void onBusRouteResult(BusRouteSearchResult result) {
      // An empty result returns early with the no-results state, so no empty section is ever
      // shown.
      if (result.getData().isEmpty()) {
         view.get().showNoResults();
         return;
      }
      // All routes go into one adapter section, wrapped as a single-element list for showServices.
      BusServicesSearchAdapter section = new BusServicesSearchAdapter();
      section.setServices(result.getData());
      view.get().showServices(Collections.singletonList(section));
      view.get().showResults();
      view.get().scrollToTop();
   }

   @Override
   public void onError(Throwable error) {
      view.get().showError();
   }
}
