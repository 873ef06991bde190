/*
 * Supplies an Android Context through Dagger's Factory interface by asking SelvoDorModule for it
 * on each get call.
 */
package app.selvodor;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider_Factory implements Factory<Context> {
  private final SelvoDorModule module;

  public ContextProvider_Factory(SelvoDorModule module) {
    this.module = module;
  }

  public static ContextProvider_Factory create(SelvoDorModule module) {
    return new ContextProvider_Factory(module);
  }

  public static Context provide(SelvoDorModule instance) {
    return proxyProvideContext(instance);
  }

  /**
   * Returns the module's context as it is, with no null check, so a null from provideContext
   * reaches the caller.
   */
  public static Context proxyProvideContext(SelvoDorModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    return provide(module);
  }
}
