/*
 * Dagger factory for SavedPlacesCategoryAdapter that delegates to
 * SavedPlacesModule.provideSavedPlacesAdapter. The module constructs a new adapter on every call,
 * so each get() yields a separate instance.
 */
package savedplaces.di;

import app.savedplaces.SavedPlacesCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesAdapterFactory implements Factory<SavedPlacesCategoryAdapter> {
  private final SavedPlacesModule module;

  public SavedPlacesAdapterFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public SavedPlacesCategoryAdapter get() {
    return proxyProvideSavedPlacesAdapter(module);
  }

  public static SavedPlacesAdapterFactory create(SavedPlacesModule module) {
    return new SavedPlacesAdapterFactory(module);
  }

  public static SavedPlacesCategoryAdapter proxyProvideSavedPlacesAdapter(
      SavedPlacesModule instance) {
    return provideSavedPlacesAdapter(instance);
  }

  public static SavedPlacesCategoryAdapter provideSavedPlacesAdapter(SavedPlacesModule instance) {
    // The module returns a freshly constructed adapter, so this null check does not fire for it.
    return Preconditions.checkNotNull(instance.provideSavedPlacesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
