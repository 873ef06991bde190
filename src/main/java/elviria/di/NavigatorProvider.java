/*
 * Dagger factory that supplies a SelvoDorLifecycle by calling selvoDorLifecycle() on the held
 * FullTerms module, with no provider of its own.
 */
package elviria.di;

import dagger.internal.Factory;
import elviria.update.SelvoDorLifecycle;

public final class NavigatorProvider implements Factory<SelvoDorLifecycle> {
  private final FullTerms module;

  public NavigatorProvider(FullTerms module) {
    this.module = module;
  }

  @Override
  public SelvoDorLifecycle get() {
    return provideInstance(module);
  }

  public static NavigatorProvider create(FullTerms module) {
    return new NavigatorProvider(module);
  }

  public static SelvoDorLifecycle provideInstance(FullTerms module) {
    return provideSelvoDorLifecycle(module);
  }

  /**
   * There is no null check here, so whatever the module returns, including null, reaches the
   * caller.
   */
  public static SelvoDorLifecycle provideSelvoDorLifecycle(FullTerms instance) {
    return instance.selvoDorLifecycle();
  }
}
