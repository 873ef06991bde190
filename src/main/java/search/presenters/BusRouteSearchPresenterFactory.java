/*
 * Dagger factory that builds a new BusRouteSearchPresenter on each get from three providers: the
 * controller view, the search API and the location tracker. Each provider is read once per get, in
 * constructor order, and its value goes straight to the constructor. create and provideInstance
 * are static entry points to the same steps.
 */
package search.presenters;

import app.rail.net.FirstGroupApi2;
import com.selridex.app.controller.BusRouteSearchView;
import app.location2.LocationTracker;

public final class BusRouteSearchPresenterFactory implements dagger.internal.Factory<BusRouteSearchPresenter> {
   /**
    * BusRouteSearchView here is the imported controller type, not the interface of the same name
    * in this package.
    */
   private final javax.inject.Provider<BusRouteSearchView> controller;

   private final javax.inject.Provider<FirstGroupApi2> searchTracker;

   private final javax.inject.Provider<LocationTracker> locationProvider;

   public BusRouteSearchPresenterFactory(javax.inject.Provider<BusRouteSearchView> controller,
       javax.inject.Provider<FirstGroupApi2> searchTracker,
       javax.inject.Provider<LocationTracker> locationProvider) {
      this.controller = controller;
      this.searchTracker = searchTracker;
      this.locationProvider = locationProvider;
   }

   @Override
   public BusRouteSearchPresenter get() {
      return provideInstance(controller, searchTracker, locationProvider);
   }

   public static BusRouteSearchPresenter provideInstance(
       javax.inject.Provider<BusRouteSearchView> controller,
       javax.inject.Provider<FirstGroupApi2> searchTracker, javax.inject.Provider<LocationTracker> locationProvider) {
      return new BusRouteSearchPresenter(controller.get(), searchTracker.get(), locationProvider.get());
   }

   public static BusRouteSearchPresenterFactory create(
       javax.inject.Provider<BusRouteSearchView> controller,
       javax.inject.Provider<FirstGroupApi2> searchTracker, javax.inject.Provider<LocationTracker> locationProvider) {
      return new BusRouteSearchPresenterFactory(controller, searchTracker, locationProvider);
   }
}
