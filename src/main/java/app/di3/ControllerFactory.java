/*
 * Supplies the BackstackFragment located by FragmentModule.provideController, passing through
 * provideController and proxyProvideController on each get().
 */
package app.di3;

import com.selridex.app.controller.BackstackFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<BackstackFragment> {
  private final FragmentModule module;

  public ControllerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BackstackFragment get() {
    return provideController(module);
  }

  public static ControllerFactory create(FragmentModule module) {
    return new ControllerFactory(module);
  }

  public static BackstackFragment provideController(FragmentModule instance) {
    return proxyProvideController(instance);
  }

  public static BackstackFragment proxyProvideController(FragmentModule instance) {
    // The module walks up two parent levels and casts the result. A missing ancestor or one of
    // another type fails there, before this null check, with NullPointerException or
    // ClassCastException.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
