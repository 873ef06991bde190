/*
 * Sets a presenter's public analytics field to the given StateHolder.
 */
package app.journey;

import app.journey.loading.StateHolder;

public final class RouteSearchPresenterInjector {
  public static void injectAnalytics(RouteSearchPresenter instance, StateHolder analytics) {
    instance.analytics = analytics;
  }
}
