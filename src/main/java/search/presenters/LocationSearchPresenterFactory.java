/*
 * Dagger factory that creates a new LocationSearchPresenter on each get from four providers: the
 * SearchView2 controller, the search API, the location tracker and the session id provider. Every
 * provider is read once per get, in constructor order, and nothing is cached here. create wraps
 * the constructor, and provideInstance is the static path that get uses.
 */
package search.presenters;

import app.rail.net.FirstGroupApi2;
import com.selridex.app.controller.SearchView2;
import session.SessionIdProvider;
import app.location2.LocationTracker;

public final class LocationSearchPresenterFactory implements dagger.internal.Factory<LocationSearchPresenter> {
   private final javax.inject.Provider<SearchView2> controller;

   /**
    * Goes to the presenter's locationSearchTracker parameter, which the presenter stores as its
    * own searchTracker.
    */
   private final javax.inject.Provider<FirstGroupApi2> searchTracker;

   private final javax.inject.Provider<LocationTracker> locationProvider;

   private final javax.inject.Provider<SessionIdProvider> sessionIdProvider;

   public LocationSearchPresenterFactory(javax.inject.Provider<SearchView2> controller,
       javax.inject.Provider<FirstGroupApi2> searchTracker, javax.inject.Provider<LocationTracker> locationProvider,
       javax.inject.Provider<SessionIdProvider> sessionIdProvider) {
      this.controller = controller;
      this.searchTracker = searchTracker;
      this.locationProvider = locationProvider;
      this.sessionIdProvider = sessionIdProvider;
   }

   @Override
   public LocationSearchPresenter get() {
      return provideInstance(controller, searchTracker, locationProvider, sessionIdProvider);
   }

   public static LocationSearchPresenter provideInstance(javax.inject.Provider<SearchView2> controller,
       javax.inject.Provider<FirstGroupApi2> searchTracker, javax.inject.Provider<LocationTracker> locationProvider,
       javax.inject.Provider<SessionIdProvider> sessionIdProvider) {
      // A null from any provider is passed on unchecked, unlike the module-backed factories, which
      // call checkNotNull.
      return new LocationSearchPresenter(controller.get(), searchTracker.get(), locationProvider.get(), sessionIdProvider.get());
   }

   public static LocationSearchPresenterFactory create(javax.inject.Provider<SearchView2> controller,
       javax.inject.Provider<FirstGroupApi2> searchTracker, javax.inject.Provider<LocationTracker> locationProvider,
       javax.inject.Provider<SessionIdProvider> sessionIdProvider) {
      return new LocationSearchPresenterFactory(controller, searchTracker, locationProvider, sessionIdProvider);
   }
}
