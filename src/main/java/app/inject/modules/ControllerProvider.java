/*
 * A Dagger factory that exposes the module's JourneyFragment as a BackstackFragment. Each get()
 * asks the module again, and the module returns the field set in its constructor, so every call
 * yields that same fragment.
 */
package app.inject.modules;

import com.selridex.app.controller.BackstackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<BackstackFragment> {
  private final AppModule module;

  public ControllerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public BackstackFragment get() {
    return provideController(module);
  }

  public static ControllerProvider create(AppModule module) {
    return new ControllerProvider(module);
  }

  public static BackstackFragment provideController(AppModule instance) {
    return provideControllerChecked(instance);
  }

  /**
   * A null fragment passed to the AppModule constructor shows up here as a NullPointerException.
   */
  public static BackstackFragment provideControllerChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
