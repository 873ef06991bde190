/*
 * Static setters for DeparturesFragment, one per injected field. Each writes the given value
 * straight into the fragment's package-private field, so this class has to sit in the same
 * package. No value is checked, so a null is stored as given and fails only when the fragment
 * first uses it.
 */
package departures.ui;

import analytics.FirstAnalytics;
import app.journey.RouteSearchView;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import recents.RecentStationsPresenter;
import board.DeparturesPresenter;

public final class DeparturesFragmentMembersInjector {

  /**
   * Sets the object whose initialise runs in onCreate and whenever the fragment is shown again.
   */
  public static void injectInitializer(
      DeparturesFragment instance, FirstAnalytics initializer) {
    instance.initializer = initializer;
  }

  public static void injectDeparturesPresenter(
      DeparturesFragment instance, DeparturesPresenter departuresPresenter) {
    instance.departuresPresenter = departuresPresenter;
  }

  public static void injectSearchPresenter(
      DeparturesFragment instance, RouteSearchView searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectPreferences(
      DeparturesFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectRecentStationsPresenter(
      DeparturesFragment instance, RecentStationsPresenter recentStationsPresenter) {
    instance.recentStationsPresenter = recentStationsPresenter;
  }

  /**
   * The fragment subscribes to this notifier in onViewCreated and unsubscribes in onDestroyView.
   */
  public static void injectRecentChangedNotifier(
      DeparturesFragment instance, OnRecentDepartureBoardChangedNotifier recentChangedNotifier) {
    instance.recentChangedNotifier = recentChangedNotifier;
  }
}
