package app.journey;

import app.config4.FeatureFlags;
import app.journey.loading.StateHolder;
import com.selridex.app.controller.BackstackFragment;
import v60.d_2;
import app.inject.a_2;

/**
 * Assembles the presenter in two stages: first the constructor arguments, then field injection of
 * analytics.
 */
public final class RouteSearchPresenterProvider implements d_2<RouteSearchPresenter> {
  private final a_2<FeatureFlags> configProvider;

  private final a_2<BackstackFragment> controllerProvider;

  private final a_2<StateHolder> analyticsProvider;

  public RouteSearchPresenterProvider(a_2<FeatureFlags> configProvider,
      a_2<BackstackFragment> controllerProvider, a_2<StateHolder> analyticsProvider) {
    this.configProvider = configProvider;
    this.controllerProvider = controllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RouteSearchPresenterProvider create(a_2<FeatureFlags> configProvider,
      a_2<BackstackFragment> controllerProvider, a_2<StateHolder> analyticsProvider) {
    return new RouteSearchPresenterProvider(configProvider, controllerProvider, analyticsProvider);
  }

  public static RouteSearchPresenter newInstance(a_2<FeatureFlags> configProvider,
      a_2<BackstackFragment> controllerProvider, a_2<StateHolder> analyticsProvider) {
    // Config and controller are fetched before analytics; the instance is not complete until the
    // next line runs.
    RouteSearchPresenter instance = new RouteSearchPresenter(configProvider.get(), controllerProvider.get());
    // Must run before showDepartureDetails is called, since that method uses analytics.
    RouteSearchPresenterInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  @Override
  public RouteSearchPresenter get() {
    return newInstance(configProvider, controllerProvider, analyticsProvider);
  }
}
