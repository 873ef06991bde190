/*
 * Dagger factory for EditFavouriteNamePresentation: every get call asks both providers for a value
 * and builds a new presentation, with no caching.
 */
package app.favourite;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFavouriteNamePresentationFactory implements Factory<EditFavouriteNamePresentation> {
  private final Provider<Context> contextProvider;

  private final Provider<FavouriteNameListener> listenerProvider;

  public EditFavouriteNamePresentationFactory(Provider<Context> contextProvider,
      Provider<FavouriteNameListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public EditFavouriteNamePresentation get() {
    return newPresentation(contextProvider.get(), listenerProvider.get());
  }

  /**
   * Only calls the constructor; the preferences field is filled separately through
   * EditFavouriteNameInjector.
   */
  public static EditFavouriteNamePresentation newPresentation(Context context, FavouriteNameListener listener) {
    return new EditFavouriteNamePresentation(context, listener);
  }
}
