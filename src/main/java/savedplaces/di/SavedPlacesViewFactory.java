/*
 * Dagger factory binding SavedPlacesNavigator for the saved places screen; get() goes through the
 * two static helpers to SavedPlacesModule.provideSavedPlacesView on the stored module.
 */
package savedplaces.di;

import app.placenavigation.SavedPlacesNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SavedPlacesNavigator, which is the module's activity.
 */
public final class SavedPlacesViewFactory implements Factory<SavedPlacesNavigator> {
  private final SavedPlacesModule module;

  public SavedPlacesViewFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public SavedPlacesNavigator get() {
    return proxyProvideSavedPlacesView(module);
  }

  public static SavedPlacesViewFactory create(SavedPlacesModule module) {
    return new SavedPlacesViewFactory(module);
  }

  public static SavedPlacesNavigator proxyProvideSavedPlacesView(SavedPlacesModule instance) {
    return provideSavedPlacesView(instance);
  }

  public static SavedPlacesNavigator provideSavedPlacesView(SavedPlacesModule instance) {
    // The module returns its activity field, so a module built with a null activity fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSavedPlacesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
