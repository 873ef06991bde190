/*
 * A Dagger factory that returns the AppModule's Context and throws instead of returning null.
 */
package app.inject.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    return provideContextChecked(instance);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the fragment has no Context,
   * for example before it is attached.
   */
  public static Context provideContextChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
