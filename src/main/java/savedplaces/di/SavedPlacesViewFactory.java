package savedplaces.di;

import savedplaces.screen.SavedPlacesScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SavedPlacesScreen, which is the module's activity.
 */
public final class SavedPlacesViewFactory implements Factory<SavedPlacesScreen> {
  private final SavedPlacesModule module;

  public SavedPlacesViewFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public SavedPlacesScreen get() {
    // Every call returns the same activity the module holds.
    return proxyProvideSavedPlacesView(module);
  }

  public static SavedPlacesViewFactory create(SavedPlacesModule module) {
    return new SavedPlacesViewFactory(module);
  }

  public static SavedPlacesScreen proxyProvideSavedPlacesView(SavedPlacesModule instance) {
    return provideSavedPlacesView(instance);
  }

  public static SavedPlacesScreen provideSavedPlacesView(SavedPlacesModule instance) {
    // A null activity fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSavedPlacesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
