/*
 * Dagger factory that supplies the FavouriteNameListener from FavouriteStopModule, which is the
 * dialog fragment itself, so the rename dialog's OK button ends in
 * FavouriteStopDialogFragment.onNameSaved.
 */
package app.favourite;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FavouriteListenerProvider implements Factory<FavouriteNameListener> {
  private final FavouriteStopModule module;

  public FavouriteListenerProvider(FavouriteStopModule module) {
    this.module = module;
  }

  @Override
  public FavouriteNameListener get() {
    return provideListener(module);
  }

  public static FavouriteListenerProvider create(FavouriteStopModule module) {
    return new FavouriteListenerProvider(module);
  }

  public static FavouriteNameListener provideListener(FavouriteStopModule module) {
    return provideListenerChecked(module);
  }

  public static FavouriteNameListener provideListenerChecked(FavouriteStopModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
