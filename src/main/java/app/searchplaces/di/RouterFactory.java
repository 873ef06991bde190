/*
 * Binds RouterImpl to the Router type: get() takes a RouterImpl from the provider, and
 * SearchPlacesModule.provideRouter returns the same instance.
 */
package app.searchplaces.di;

import javax.inject.Provider;
import routing.Router;
import routing.RouterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<Router> {
  private final SearchPlacesModule module;

  private final Provider<RouterImpl> provider;

  public RouterFactory(SearchPlacesModule module, Provider<RouterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Router get() {
    return provideRouterFromProvider(module, provider);
  }

  public static RouterFactory create(SearchPlacesModule module,
      Provider<RouterImpl> provider) {
    return new RouterFactory(module, provider);
  }

  public static Router provideRouterFromProvider(SearchPlacesModule module,
      Provider<RouterImpl> provider) {
    return provideRouterNonNull(module, provider.get());
  }

  /**
   * provideRouter is package-private, so this call compiles only because this class shares the
   * app.searchplaces.di package with the module.
   */
  public static Router provideRouterNonNull(SearchPlacesModule module, RouterImpl instance) {
    return Preconditions.checkNotNull(module.provideRouter(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
