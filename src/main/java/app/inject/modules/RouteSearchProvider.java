/*
 * A Dagger factory that gets a RouteSearchPresenter from its Provider on every get(), passes it
 * through AppModule as the RouteSearchView, and rejects a null result.
 */
package app.inject.modules;

import app.journey.RouteSearchPresenter;
import app.journey.RouteSearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteSearchProvider implements Factory<RouteSearchView> {
  private final AppModule module;

  /**
   * Kept as a Provider so the presenter is resolved on each call, not once.
   */
  private final Provider<RouteSearchPresenter> sourceProvider;

  public RouteSearchProvider(AppModule module, Provider<RouteSearchPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RouteSearchView get() {
    return provideRouteSearch(module, sourceProvider);
  }

  public static RouteSearchProvider create(AppModule module,
      Provider<RouteSearchPresenter> sourceProvider) {
    return new RouteSearchProvider(module, sourceProvider);
  }

  public static RouteSearchView provideRouteSearch(AppModule instance,
      Provider<RouteSearchPresenter> sourceProvider) {
    return provideRouteSearchChecked(instance, sourceProvider.get());
  }

  /**
   * Takes a presenter that is already resolved. The module returns it unchanged, so the check
   * fails only if the presenter itself is null.
   */
  public static RouteSearchView provideRouteSearchChecked(AppModule instance,
      RouteSearchPresenter source) {
    return Preconditions.checkNotNull(instance.provideRouteSearch(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
