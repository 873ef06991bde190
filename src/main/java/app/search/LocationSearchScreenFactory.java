/*
 * Dagger factory for LocationSearchScreen: it keeps seven providers, passes six of them to the
 * screen constructor, and hands the seventh, a PermissionManager, to
 * SearchInjector.setSearchClient once the screen exists.
 */
package app.search;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationRepository;
import app.navigation3.SearchInjector;
import permissions.PermissionManager;
import app.ui.FooterAdapter;

import com.selridex.app.controller.SearchView2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchScreenFactory implements Factory<LocationSearchScreen> {
  private final Provider<Context> contextProvider;

  private final Provider<SearchView2> controllerProvider;

  /**
   * Supplies the RecyclerView layout manager given to the screen as its layout manager argument.
   */
  private final Provider<RecyclerView.LayoutManager> poolProvider;

  private final Provider<LocationRepository> locationRepoProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Supplies the FooterAdapter the screen uses as its results adapter.
   */
  private final Provider<FooterAdapter> adapterProvider;

  /**
   * Supplies the PermissionManager that goes to SearchInjector rather than to the constructor.
   */
  private final Provider<PermissionManager> analyticsProvider;

  public LocationSearchScreenFactory(
      Provider<Context> contextProvider,
      Provider<SearchView2> controllerProvider,
      Provider<RecyclerView.LayoutManager> poolProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<Activity> activityProvider,
      Provider<FooterAdapter> adapterProvider,
      Provider<PermissionManager> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.poolProvider = poolProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only stores the providers; none is read until get or newInstance runs.
   */
  public static LocationSearchScreenFactory create(
      Provider<Context> contextProvider,
      Provider<SearchView2> controllerProvider,
      Provider<RecyclerView.LayoutManager> poolProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<Activity> activityProvider,
      Provider<FooterAdapter> adapterProvider,
      Provider<PermissionManager> analyticsProvider) {
    return new LocationSearchScreenFactory(contextProvider, controllerProvider, poolProvider, locationRepoProvider, activityProvider, adapterProvider, analyticsProvider);
  }

  public static LocationSearchScreen newInstance(
      Provider<Context> contextProvider,
      Provider<SearchView2> controllerProvider,
      Provider<RecyclerView.LayoutManager> poolProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<Activity> activityProvider,
      Provider<FooterAdapter> adapterProvider,
      Provider<PermissionManager> analyticsProvider) {
    // Each provider's get runs once per call, in argument order, and a new screen is constructed
    // each time.
    LocationSearchScreen instance = new LocationSearchScreen(contextProvider.get(), controllerProvider.get(), poolProvider.get(), locationRepoProvider.get(), activityProvider.get(), adapterProvider.get());
    // Runs after construction, so nothing in the screen constructor can rely on the search client.
    SearchInjector.setSearchClient(instance, analyticsProvider.get());
    return instance;
  }

  @Override
  public LocationSearchScreen get() {
    // Uses the stored providers, so each get returns a freshly constructed and injected screen.
    return newInstance(contextProvider, controllerProvider, poolProvider, locationRepoProvider, activityProvider, adapterProvider, analyticsProvider);
  }
}
