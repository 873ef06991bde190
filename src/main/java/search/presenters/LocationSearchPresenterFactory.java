package search.presenters;

import app.rail.net.FirstGroupApi2;
import com.selridex.app.controller.SearchView2;
import session.SessionIdProvider;
import geo.LocationTracker;

/**
 * Builds a new LocationSearchPresenter on every get, resolving all four providers each time.
 */
public final class LocationSearchPresenterFactory implements v60.d_2<LocationSearchPresenter> {
   private final w70.a_2<SearchView2> controller;

   private final w70.a_2<FirstGroupApi2> searchTracker;

   private final w70.a_2<LocationTracker> locationProvider;

   private final w70.a_2<SessionIdProvider> sessionIdProvider;

   public LocationSearchPresenterFactory(w70.a_2<SearchView2> controller,
       w70.a_2<FirstGroupApi2> searchTracker, w70.a_2<LocationTracker> locationProvider,
       w70.a_2<SessionIdProvider> sessionIdProvider) {
      this.controller = controller;
      this.searchTracker = searchTracker;
      this.locationProvider = locationProvider;
      this.sessionIdProvider = sessionIdProvider;
   }

   @Override
   public LocationSearchPresenter get() {
      return provideInstance(controller, searchTracker, locationProvider, sessionIdProvider);
   }

   public static LocationSearchPresenter provideInstance(w70.a_2<SearchView2> controller,
       w70.a_2<FirstGroupApi2> searchTracker, w70.a_2<LocationTracker> locationProvider,
       w70.a_2<SessionIdProvider> sessionIdProvider) {
      // The argument order must match the presenter constructor: controller, api, location
      // tracker, session provider.
      return new LocationSearchPresenter(controller.get(), searchTracker.get(), locationProvider.get(), sessionIdProvider.get());
   }

   public static LocationSearchPresenterFactory create(w70.a_2<SearchView2> controller,
       w70.a_2<FirstGroupApi2> searchTracker, w70.a_2<LocationTracker> locationProvider,
       w70.a_2<SessionIdProvider> sessionIdProvider) {
      return new LocationSearchPresenterFactory(controller, searchTracker, locationProvider, sessionIdProvider);
   }
}
