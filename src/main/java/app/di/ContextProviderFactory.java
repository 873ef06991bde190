/*
 * Supplies Context by asking the fragment module each time get() is called, with nothing cached
 * here.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<Context> {
  private final FragmentModule module;

  public ContextProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static ContextProviderFactory create(FragmentModule module) {
    return new ContextProviderFactory(module);
  }

  public static Context provideContext(FragmentModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(FragmentModule instance) {
    // No null check is made, so a null from the module is handed to the injection site unchanged.
    return instance.provideContext();
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
