/*
 * Static setters that assign each package-visible collaborator of PlanRouteFragment. Each one only
 * writes its field, so their relative order does not matter. All of them must run before the
 * fragment's onCreate, which uses locationPresenter. permissionHelper must be set before
 * injectDependencies calls attach on it.
 */
package app.planning.results;

import analytics.FirstAnalytics;
import app.journey.results.JourneyResultsView;
import app.plan.route.PlanRoutePresenter;
import com.selridex.app.persistence.PreferencesManager;
import routing.JourneyRouter;
import app.location2.LocationTracker;
import locationsearch.LocationPresenter;
import permissions.PermissionManager;
import app.journey.analytics.JourneyRouteOptionListener;

public final class PlanRouteFragmentMembersInjector {

  /**
   * searchRoutes uses this collaborator to record every search.
   */
  public static void setRecentSearchStore(PlanRouteFragment instance,
      FirstAnalytics recentSearchStore) {
    instance.recentSearchStore = recentSearchStore;
  }

  /**
   * Assigns the field named navigator2, which openRoute notifies before navigating.
   */
  public static void setNavigator(PlanRouteFragment instance,
      JourneyRouteOptionListener navigator2) {
    instance.navigator2 = navigator2;
  }

  public static void setLocationManager(PlanRouteFragment instance,
      LocationTracker locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * onDestroy calls cancel on this presenter, so it must be set before the fragment is destroyed.
   */
  public static void setSearchPresenter(PlanRouteFragment instance,
      PlanRoutePresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void setPermissionHelper(PlanRouteFragment instance,
      PermissionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void setTracker(PlanRouteFragment instance,
      JourneyRouter tracker) {
    instance.tracker = tracker;
  }

  public static void setPreferences(PlanRouteFragment instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * Nearly every fragment callback drives this presenter, starting with onResume's emptiness
   * check.
   */
  public static void setResultsPresenter(PlanRouteFragment instance,
      JourneyResultsView resultsPresenter) {
    instance.resultsPresenter = resultsPresenter;
  }

  public static void setLocationPresenter(PlanRouteFragment instance,
      LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }
}
