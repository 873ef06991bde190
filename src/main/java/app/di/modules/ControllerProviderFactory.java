/*
 * Dagger factory that exposes the module's ControllerHost as a BackstackFragment. get() goes
 * through provide to provideChecked, which asks the module on every call and throws
 * NullPointerException with the message shown if the module returns null.
 */
package app.di.modules;

import com.selridex.app.controller.BackstackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProviderFactory implements Factory<BackstackFragment> {
  private final AppModule module;

  public ControllerProviderFactory(AppModule module) {
    this.module = module;
  }

  public static ControllerProviderFactory create(AppModule module) {
    return new ControllerProviderFactory(module);
  }

  public static BackstackFragment provide(AppModule module) {
    return provideChecked(module);
  }

  public static BackstackFragment provideChecked(AppModule module) {
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BackstackFragment get() {
    return provide(module);
  }
}
