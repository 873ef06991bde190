/*
 * Dagger factory that binds SavedPlacesView to a SavedPlacesPresentation. get() resolves the
 * presentation from its provider and passes it to SavedPlacesModule.provideSavedPlacesItem, which
 * returns that same object typed as the view.
 */
package savedplaces.di;

import javax.inject.Provider;
import app.savedplaces.SavedPlacesPresentation;
import app.savedplaces.SavedPlacesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesItemFactory implements Factory<SavedPlacesView> {
  private final SavedPlacesModule module;

  private final Provider<SavedPlacesPresentation> presentationProvider;

  public SavedPlacesItemFactory(SavedPlacesModule module,
      Provider<SavedPlacesPresentation> presentationProvider) {
    this.module = module;
    this.presentationProvider = presentationProvider;
  }

  @Override
  public SavedPlacesView get() {
    return proxyProvideSavedPlacesItem(module, presentationProvider);
  }

  public static SavedPlacesItemFactory create(SavedPlacesModule module,
      Provider<SavedPlacesPresentation> presentationProvider) {
    return new SavedPlacesItemFactory(module, presentationProvider);
  }

  public static SavedPlacesView proxyProvideSavedPlacesItem(SavedPlacesModule instance,
      Provider<SavedPlacesPresentation> presentationProvider) {
    // The presentation is fetched from the provider on each call, before the module sees it.
    return provideSavedPlacesItem(instance, presentationProvider.get());
  }

  public static SavedPlacesView provideSavedPlacesItem(SavedPlacesModule instance,
      SavedPlacesPresentation presentationProvider) {
    // Because the module returns its argument unchanged, a null presentation reaches this check
    // and throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideSavedPlacesItem(presentationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
