package search.presenters;

import app.rail.net.FirstGroupApi2;
import com.selridex.app.controller.BusRouteSearchListener;
import geo.LocationTracker;

/**
 * Builds a new BusRouteSearchPresenter on every get call, resolving all three providers each time.
 */
public final class BusRouteSearchPresenterFactory implements v60.d_2<BusRouteSearchPresenter> {
   private final w70.a_2<BusRouteSearchListener> controller;

   private final w70.a_2<FirstGroupApi2> searchTracker;

   private final w70.a_2<LocationTracker> locationProvider;

   public BusRouteSearchPresenterFactory(w70.a_2<BusRouteSearchListener> controller,
       w70.a_2<FirstGroupApi2> searchTracker,
       w70.a_2<LocationTracker> locationProvider) {
      this.controller = controller;
      this.searchTracker = searchTracker;
      this.locationProvider = locationProvider;
   }

   @Override
   public BusRouteSearchPresenter get() {
      return provideInstance(controller, searchTracker, locationProvider);
   }

   public static BusRouteSearchPresenter provideInstance(
       w70.a_2<BusRouteSearchListener> controller,
       w70.a_2<FirstGroupApi2> searchTracker, w70.a_2<LocationTracker> locationProvider) {
      // The argument order must match the presenter constructor: controller, api, location
      // tracker.
      return new BusRouteSearchPresenter(controller.get(), searchTracker.get(), locationProvider.get());
   }

   public static BusRouteSearchPresenterFactory create(
       w70.a_2<BusRouteSearchListener> controller,
       w70.a_2<FirstGroupApi2> searchTracker, w70.a_2<LocationTracker> locationProvider) {
      return new BusRouteSearchPresenterFactory(controller, searchTracker, locationProvider);
   }
}
