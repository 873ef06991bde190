package app.bus.callingpoint;

import android.app.Activity;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import app.bus.route.RouteInfo;
import app.config4.FeatureFlags;
import v60.d_2;

/**
 * Each get builds a new presenter from the current provider values, so the pager adapter comes
 * from whatever its provider returns.
 */
public final class BusCallingPointPresenter_Factory implements d_2<BusCallingPointPresenter> {
  private final w70.a_2<RouteInfo> routeInfoProvider;

  private final w70.a_2<Activity> activityProvider;

  private final w70.a_2<BusCallingPointPagerAdapter> pagerAdapterProvider;

  private final w70.a_2<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider;

  private final w70.a_2<FeatureFlags> featureTogglesProvider;

  public BusCallingPointPresenter_Factory(
      w70.a_2<RouteInfo> routeInfoProvider,
      w70.a_2<Activity> activityProvider,
      w70.a_2<BusCallingPointPagerAdapter> pagerAdapterProvider,
      w70.a_2<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider,
      w70.a_2<FeatureFlags> featureTogglesProvider) {
    this.routeInfoProvider = routeInfoProvider;
    this.activityProvider = activityProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.favouriteClickListenerProvider = favouriteClickListenerProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public BusCallingPointPresenter get() {
    return provideInstance(
        routeInfoProvider,
        activityProvider,
        pagerAdapterProvider,
        favouriteClickListenerProvider,
        featureTogglesProvider);
  }

  public static BusCallingPointPresenter_Factory create(
      w70.a_2<RouteInfo> routeInfoProvider,
      w70.a_2<Activity> activityProvider,
      w70.a_2<BusCallingPointPagerAdapter> pagerAdapterProvider,
      w70.a_2<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider,
      w70.a_2<FeatureFlags> featureTogglesProvider) {
    return new BusCallingPointPresenter_Factory(
        routeInfoProvider,
        activityProvider,
        pagerAdapterProvider,
        favouriteClickListenerProvider,
        featureTogglesProvider);
  }

  /**
   * Provider order must match the presenter constructor: route info, activity, adapter, favourite
   * listener, flags.
   */
  public static BusCallingPointPresenter provideInstance(
      w70.a_2<RouteInfo> routeInfoProvider,
      w70.a_2<Activity> activityProvider,
      w70.a_2<BusCallingPointPagerAdapter> pagerAdapterProvider,
      w70.a_2<FavouriteView.FavouriteClickListener> favouriteClickListenerProvider,
      w70.a_2<FeatureFlags> featureTogglesProvider) {
    return new BusCallingPointPresenter(
        routeInfoProvider.get(),
        activityProvider.get(),
        pagerAdapterProvider.get(),
        favouriteClickListenerProvider.get(),
        featureTogglesProvider.get());
  }
}
