/*
 * Exposes PlacesPresenterImpl as the PlacesPresenter type: get() takes an implementation from the
 * provider, and SearchPlacesModule.providePlacesPresenter returns it unchanged.
 */
package app.searchplaces.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import places.PlacesPresenter;
import places.PlacesPresenterImpl;

public final class PlacesPresenterFactory implements Factory<PlacesPresenter> {
  private final SearchPlacesModule module;

  private final Provider<PlacesPresenterImpl> provider;

  public PlacesPresenterFactory(SearchPlacesModule module,
      Provider<PlacesPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PlacesPresenter get() {
    return providePresenterFromProvider(module, provider);
  }

  public static PlacesPresenterFactory create(SearchPlacesModule module,
      Provider<PlacesPresenterImpl> provider) {
    return new PlacesPresenterFactory(module, provider);
  }

  public static PlacesPresenter providePresenterFromProvider(SearchPlacesModule module,
      Provider<PlacesPresenterImpl> provider) {
    // The provider is queried once per call, and this factory caches nothing.
    return providePresenterNonNull(module, provider.get());
  }

  public static PlacesPresenter providePresenterNonNull(SearchPlacesModule module,
      PlacesPresenterImpl instance) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(module.providePlacesPresenter(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
