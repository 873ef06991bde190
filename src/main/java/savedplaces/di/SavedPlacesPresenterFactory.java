/*
 * Dagger factory that binds FavouritePlaceEvents to a FavouritePlaceEventLogger. get() resolves
 * the logger from its provider and passes it through
 * SavedPlacesModule.provideSavedPlacesPresenter, which returns the logger itself.
 */
package savedplaces.di;

import javax.inject.Provider;

import dalsadex.FavouritePlaceEventLogger;
import dalsadex.FavouritePlaceEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesPresenterFactory implements Factory<FavouritePlaceEvents> {
  private final SavedPlacesModule module;

  private final Provider<FavouritePlaceEventLogger> loggerProvider;

  public SavedPlacesPresenterFactory(SavedPlacesModule module,
      Provider<FavouritePlaceEventLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FavouritePlaceEvents get() {
    return proxyProvideSavedPlacesPresenter(module, loggerProvider);
  }

  public static SavedPlacesPresenterFactory create(SavedPlacesModule module,
      Provider<FavouritePlaceEventLogger> loggerProvider) {
    return new SavedPlacesPresenterFactory(module, loggerProvider);
  }

  public static FavouritePlaceEvents proxyProvideSavedPlacesPresenter(SavedPlacesModule instance,
      Provider<FavouritePlaceEventLogger> loggerProvider) {
    // The logger is fetched from the provider here on every call, before the module method runs.
    return provideSavedPlacesPresenter(instance, loggerProvider.get());
  }

  public static FavouritePlaceEvents provideSavedPlacesPresenter(SavedPlacesModule instance,
      FavouritePlaceEventLogger loggerProvider) {
    // A null logger passes through the module unchanged and makes this check throw
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideSavedPlacesPresenter(loggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
