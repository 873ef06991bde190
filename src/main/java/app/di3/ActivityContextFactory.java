/*
 * Supplies the Context returned by WalletModule.provideContext, calling through
 * provideActivityContext and proxyProvideActivityContext on each get().
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final WalletModule module;

  public ActivityContextFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static ActivityContextFactory create(WalletModule module) {
    return new ActivityContextFactory(module);
  }

  public static Context provideActivityContext(WalletModule instance) {
    return proxyProvideActivityContext(instance);
  }

  public static Context proxyProvideActivityContext(WalletModule instance) {
    // Throws NullPointerException with this message when the module returns null, so dependents
    // never receive a null Context.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
