/*
 * Factory producing RouteSearchPresenter instances. newInstance fetches the feature flags and
 * controller, passes them to the constructor, then sets analytics through
 * RouteSearchPresenterInjector. Each get() repeats these steps, so every call yields a new
 * presenter and asks all three providers again.
 */
package app.journey;

import app.config4.FeatureFlags;
import app.journey.loading.StateHolder;
import com.selridex.app.controller.BackstackFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteSearchPresenterProvider implements Factory<RouteSearchPresenter> {
  private final Provider<FeatureFlags> configProvider;

  private final Provider<BackstackFragment> controllerProvider;

  private final Provider<StateHolder> analyticsProvider;

  public RouteSearchPresenterProvider(Provider<FeatureFlags> configProvider,
      Provider<BackstackFragment> controllerProvider, Provider<StateHolder> analyticsProvider) {
    this.configProvider = configProvider;
    this.controllerProvider = controllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RouteSearchPresenterProvider create(Provider<FeatureFlags> configProvider,
      Provider<BackstackFragment> controllerProvider, Provider<StateHolder> analyticsProvider) {
    return new RouteSearchPresenterProvider(configProvider, controllerProvider, analyticsProvider);
  }

  public static RouteSearchPresenter newInstance(Provider<FeatureFlags> configProvider,
      Provider<BackstackFragment> controllerProvider, Provider<StateHolder> analyticsProvider) {
    // Construction has to come first because the analytics field belongs to the instance just
    // built. Without the injection on the next line, showDepartureDetails would fail on that
    // instance.
    RouteSearchPresenter instance = new RouteSearchPresenter(configProvider.get(), controllerProvider.get());
    RouteSearchPresenterInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  @Override
  public RouteSearchPresenter get() {
    // Delegates to the static newInstance so that both paths build presenters the same way.
    return newInstance(configProvider, controllerProvider, analyticsProvider);
  }
}
