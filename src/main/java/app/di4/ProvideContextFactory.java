/*
 * Dagger factory that returns the Context held by a BaseControllerHolder, which is its
 * DefaultScreenFragment.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final BaseControllerHolder holder;

  public ProvideContextFactory(BaseControllerHolder holder) {
    this.holder = holder;
  }

  @Override public Context get() {
    return provideInstance(holder);
  }

  public static ProvideContextFactory create(BaseControllerHolder holder) {
    return new ProvideContextFactory(holder);
  }

  public static Context provideInstance(BaseControllerHolder holder) {
    return proxyProvide(holder);
  }

  public static Context proxyProvide(BaseControllerHolder instance) {
    // getContext() returns the holder's controller field, so a holder built with a null fragment
    // makes this throw a NullPointerException.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
