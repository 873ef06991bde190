/*
 * Dagger factory that builds a BusCallingPointPresenter from five providers: route info, activity,
 * pager adapter, favourite click listener and feature flags. The providers are held unresolved.
 * Each get() asks every provider for a value and constructs a new presenter, so whether
 * dependencies are shared depends on how each provider is scoped. create wraps providers in a
 * factory, and provideInstance does the construction without needing a factory instance.
 */
package app.bus.callingpoint;

import android.app.Activity;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import app.bus.route.RouteInfo;
import app.config4.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusCallingPointPresenter_Factory implements Factory<BusCallingPointPresenter> {
  /**
   * Providers rather than values are kept, so resolution waits until each get().
   */
  private final Provider<RouteInfo> routeInfoProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BusCallingPointPagerAdapter> pagerAdapterProvider;

  private final Provider<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider;

  private final Provider<FeatureFlags> featureTogglesProvider;

  public BusCallingPointPresenter_Factory(
      Provider<RouteInfo> routeInfoProvider,
      Provider<Activity> activityProvider,
      Provider<BusCallingPointPagerAdapter> pagerAdapterProvider,
      Provider<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider,
      Provider<FeatureFlags> featureTogglesProvider) {
    this.routeInfoProvider = routeInfoProvider;
    this.activityProvider = activityProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.favouriteClickListenerProvider = favouriteClickListenerProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public BusCallingPointPresenter get() {
    // Delegates to provideInstance, so each call yields a new presenter, not a cached one.
    return provideInstance(
        routeInfoProvider,
        activityProvider,
        pagerAdapterProvider,
        favouriteClickListenerProvider,
        featureTogglesProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static BusCallingPointPresenter_Factory create(
      Provider<RouteInfo> routeInfoProvider,
      Provider<Activity> activityProvider,
      Provider<BusCallingPointPagerAdapter> pagerAdapterProvider,
      Provider<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider,
      Provider<FeatureFlags> featureTogglesProvider) {
    return new BusCallingPointPresenter_Factory(
        routeInfoProvider,
        activityProvider,
        pagerAdapterProvider,
        favouriteClickListenerProvider,
        featureTogglesProvider);
  }

  /**
   * Resolves each provider once, in argument order, and passes the values in the presenter
   * constructor's own parameter order. A provider that throws aborts construction.
   */
  public static BusCallingPointPresenter provideInstance(
      Provider<RouteInfo> routeInfoProvider,
      Provider<Activity> activityProvider,
      Provider<BusCallingPointPagerAdapter> pagerAdapterProvider,
      Provider<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider,
      Provider<FeatureFlags> featureTogglesProvider) {
    return new BusCallingPointPresenter(
        routeInfoProvider.get(),
        activityProvider.get(),
        pagerAdapterProvider.get(),
        favouriteClickListenerProvider.get(),
        featureTogglesProvider.get());
  }
}
