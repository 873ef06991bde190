package app.journey;

import app.journey.loading.StateHolder;
import s60.b_2;

/**
 * Sets the analytics field directly, so it must stay public and non-final.
 */
public final class RouteSearchPresenterInjector implements b_2<RouteSearchPresenter> {
  public static void injectAnalytics(RouteSearchPresenter instance, StateHolder analytics) {
    instance.analytics = analytics;
  }
}
