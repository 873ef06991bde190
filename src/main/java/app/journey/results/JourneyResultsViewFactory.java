/*
 * Dagger-style factory that builds a JourneyResultsViewImpl from five providers. Both get() and
 * the static newPresenter resolve every provider when they are called, so each call builds a new
 * view with whatever instances the providers supply at that moment. create is simply the static
 * form of the constructor.
 */
package app.journey.results;

import android.app.Activity;
import android.content.Context;

import app.inject.Provider;
import app.planning.results.PlanResultsView;
import app.config4.FeatureFlags;

import dagger.internal.Factory;

public final class JourneyResultsViewFactory implements Factory<JourneyResultsViewImpl> {
  /**
   * Supplies the PlanResultsView that the built view forwards user actions to and uses as the time
   * picker's listener.
   */
  private final Provider<PlanResultsView> presenterProvider;

  private final Provider<RouteListAdapter> routeAdapterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public JourneyResultsViewFactory(Provider<PlanResultsView> presenterProvider,
      Provider<RouteListAdapter> routeAdapterProvider, Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.presenterProvider = presenterProvider;
    this.routeAdapterProvider = routeAdapterProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public JourneyResultsViewImpl get() {
    return newPresenter(presenterProvider, routeAdapterProvider, contextProvider, activityProvider, featureFlagsProvider);
  }

  public static JourneyResultsViewFactory create(Provider<PlanResultsView> presenterProvider,
      Provider<RouteListAdapter> routeAdapterProvider, Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new JourneyResultsViewFactory(presenterProvider, routeAdapterProvider, contextProvider, activityProvider, featureFlagsProvider);
  }

  /**
   * Calls each provider's get() in the constructor's parameter order. The Activity provider must
   * return an AppCompatActivity, because the constructor casts it.
   */
  public static JourneyResultsViewImpl newPresenter(Provider<PlanResultsView> presenterProvider,
      Provider<RouteListAdapter> routeAdapterProvider, Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new JourneyResultsViewImpl(presenterProvider.get(), routeAdapterProvider.get(), contextProvider.get(), activityProvider.get(), featureFlagsProvider.get());
  }
}
