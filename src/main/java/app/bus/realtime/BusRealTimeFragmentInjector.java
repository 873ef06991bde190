/*
 * Assigns each of BusRealTimeFragment's six package-private dependency fields through its own
 * static method, one field per method. These methods sit in the same package so they can reach
 * those fields.
 */
package app.bus.realtime;

import app.bus.departureboard.BusDepartureBoardTracker;
import app.bus.realtime.analytics.BusRealTimeAnalytics;
import app.bus.realtime.presenter.BusRealTimePresenter;
import app.config4.FeatureFlags;
import app.journey.RouteSearchView;
import zenlanex.ZenlaNexView;

public final class BusRealTimeFragmentInjector {
  public static void injectStopPresenter(BusRealTimeFragment instance, BusRealTimeAnalytics stopPresenter) {
    instance.stopPresenter = stopPresenter;
  }

  public static void injectRefreshTimer(BusRealTimeFragment instance,
      BusDepartureBoardTracker refreshTimer) {
    instance.refreshTimer = refreshTimer;
  }

  public static void injectFeatureFlags(BusRealTimeFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectAnalytics(BusRealTimeFragment instance, RouteSearchView analytics) {
    instance.analytics = analytics;
  }

  public static void injectLiveTimesPresenter(BusRealTimeFragment instance,
      BusRealTimePresenter liveTimesPresenter) {
    instance.liveTimesPresenter = liveTimesPresenter;
  }

  /**
   * The view set here is the one onViewCreated later binds to the inflated layout root.
   */
  public static void injectView(BusRealTimeFragment instance, ZenlaNexView view) {
    instance.view = view;
  }
}
