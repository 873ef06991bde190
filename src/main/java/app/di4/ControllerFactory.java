/*
 * Dagger factory that returns the SearchView2 held by ActivityModule through controllerActivity.
 * It takes no provider, and the result is checked for null before it is returned.
 */
package app.di4;

import com.selridex.app.controller.SearchView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<SearchView2> {
  private final ActivityModule module;

  public ControllerFactory(ActivityModule module) {
    this.module = module;
  }

  public static ControllerFactory create(ActivityModule module) {
    return new ControllerFactory(module);
  }

  public static SearchView2 resolve(ActivityModule module) {
    return provideNonNull(module);
  }

  public static SearchView2 provideNonNull(ActivityModule module) {
    // If controllerActivity returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.controllerActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchView2 get() {
    return resolve(module);
  }
}
