/*
 * Dagger factory that hands out the Context held by FavouriteStopModule, which is the dialog
 * fragment's activity; get, create and the static helpers all end in provideContextChecked.
 */
package app.favourite;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final FavouriteStopModule module;

  public ContextProvider(FavouriteStopModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(FavouriteStopModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(FavouriteStopModule module) {
    return provideContextChecked(module);
  }

  public static Context provideContextChecked(FavouriteStopModule module) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, as happens when the fragment has no activity at that moment.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
