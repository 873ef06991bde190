/*
 * Dagger factory that supplies a Context by calling context() on the held FullTerms module. get(),
 * provideInstance and provideContext all reduce to that one call, and the result is returned as is
 * with no null check.
 */
package elviria.di;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {
  private final FullTerms module;

  public ContextProvider(FullTerms module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static ContextProvider create(FullTerms module) {
    return new ContextProvider(module);
  }

  public static Context provideInstance(FullTerms module) {
    return provideContext(module);
  }

  public static Context provideContext(FullTerms instance) {
    return instance.context();
  }
}
