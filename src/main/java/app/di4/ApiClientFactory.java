package app.di4;

import selector.Selector;
import selector.SelectorSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Selector from ActivityModule.bindSelector, fed a SelectorSource drawn from its
 * provider.
 */
public final class ApiClientFactory implements Factory<Selector> {
  private final ActivityModule module;

  private final Provider<SelectorSource> provider;

  public ApiClientFactory(ActivityModule module, Provider<SelectorSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiClientFactory create(ActivityModule module,
      Provider<SelectorSource> provider) {
    return new ApiClientFactory(module, provider);
  }

  /**
   * Draws a SelectorSource from the provider on each call before binding.
   */
  public static Selector resolve(ActivityModule module,
      Provider<SelectorSource> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * A null Selector from the module becomes NullPointerException.
   */
  public static Selector provideNonNull(ActivityModule module, SelectorSource provider) {
    return Preconditions.checkNotNull(module.bindSelector(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Selector get() {
    return resolve(module, provider);
  }
}
