/*
 * Dagger factory that hands out the Context held by ActivityModule. It has no provider of its own,
 * since the module supplies the value directly.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  public static Context resolve(ActivityModule module) {
    return provideNonNull(module);
  }

  public static Context provideNonNull(ActivityModule module) {
    // A null from module.context() becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return resolve(module);
  }
}
