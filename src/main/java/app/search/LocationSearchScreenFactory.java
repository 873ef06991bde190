package app.search;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationRepository;
import app.navigation3.SearchInjector;
import app.permissions.PermissionManager;
import app.ui.FooterAdapter;

import com.selridex.app.controller.SearchView2;

import v60.d_2;

import app.inject.a_2;

/**
 * Factory that builds a new LocationSearchScreen on every get call.
 */
public final class LocationSearchScreenFactory implements d_2<LocationSearchScreen> {
  private final a_2<Context> contextProvider;

  private final a_2<SearchView2> controllerProvider;

  private final a_2<RecyclerView.o_2> poolProvider;

  private final a_2<LocationRepository> locationRepoProvider;

  private final a_2<Activity> activityProvider;

  private final a_2<FooterAdapter> adapterProvider;

  /**
   * Despite its name this provider supplies a PermissionManager, which is passed as the search
   * client.
   */
  private final a_2<PermissionManager> analyticsProvider;

  public LocationSearchScreenFactory(
      a_2<Context> contextProvider,
      a_2<SearchView2> controllerProvider,
      a_2<RecyclerView.o_2> poolProvider,
      a_2<LocationRepository> locationRepoProvider,
      a_2<Activity> activityProvider,
      a_2<FooterAdapter> adapterProvider,
      a_2<PermissionManager> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.poolProvider = poolProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LocationSearchScreenFactory create(
      a_2<Context> contextProvider,
      a_2<SearchView2> controllerProvider,
      a_2<RecyclerView.o_2> poolProvider,
      a_2<LocationRepository> locationRepoProvider,
      a_2<Activity> activityProvider,
      a_2<FooterAdapter> adapterProvider,
      a_2<PermissionManager> analyticsProvider) {
    return new LocationSearchScreenFactory(contextProvider, controllerProvider, poolProvider, locationRepoProvider, activityProvider, adapterProvider, analyticsProvider);
  }

  /**
   * Each provider is read once per instance; the search client is set only after the screen is
   * constructed.
   */
  public static LocationSearchScreen newInstance(
      a_2<Context> contextProvider,
      a_2<SearchView2> controllerProvider,
      a_2<RecyclerView.o_2> poolProvider,
      a_2<LocationRepository> locationRepoProvider,
      a_2<Activity> activityProvider,
      a_2<FooterAdapter> adapterProvider,
      a_2<PermissionManager> analyticsProvider) {
    // The constructor takes six values; the permission manager is not among them.
    LocationSearchScreen instance = new LocationSearchScreen(contextProvider.get(), controllerProvider.get(), poolProvider.get(), locationRepoProvider.get(), activityProvider.get(), adapterProvider.get());
    // Must run before the instance is returned so callers never see a screen without its search
    // client.
    SearchInjector.setSearchClient(instance, analyticsProvider.get());
    return instance;
  }

  @Override
  public LocationSearchScreen get() {
    return newInstance(contextProvider, controllerProvider, poolProvider, locationRepoProvider, activityProvider, adapterProvider, analyticsProvider);
  }
}
