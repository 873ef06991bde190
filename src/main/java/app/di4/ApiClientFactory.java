/*
 * Dagger factory that builds a Selector through a chain: get calls resolve, resolve draws from the
 * provider, and provideNonNull calls the module and checks the result. Because the static methods
 * take the module and provider as arguments, a Selector can be built without a factory object.
 */
package app.di4;

import selection.Selector;
import selection.SelectorImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Selector from ActivityModule.bindSelector, fed a SelectorImpl drawn from its
 * provider.
 */
public final class ApiClientFactory implements Factory<Selector> {
  private final ActivityModule module;

  private final Provider<SelectorImpl> provider;

  public ApiClientFactory(ActivityModule module, Provider<SelectorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiClientFactory create(ActivityModule module,
      Provider<SelectorImpl> provider) {
    return new ApiClientFactory(module, provider);
  }

  /**
   * Draws a SelectorImpl from the provider on each call before binding.
   */
  public static Selector resolve(ActivityModule module,
      Provider<SelectorImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  public static Selector provideNonNull(ActivityModule module, SelectorImpl provider) {
    // checkNotNull throws a NullPointerException carrying this message if bindSelector returns
    // null, so a caller never receives null.
    return Preconditions.checkNotNull(module.bindSelector(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Selector get() {
    // Nothing is cached here, so each call draws a fresh value from the provider and calls the
    // module again; the result is shared only if the provider or module shares it.
    return resolve(module, provider);
  }
}
