/*
 * Dagger factory that supplies a ResourceProvider. get calls resolve, which draws a
 * ResourceProviderImpl from the provider and passes it to AppModule.provideResourceProviderImpl,
 * and provideNonNull rejects null.
 */
package app.di4;

import app.config2.ResourceProvider;
import app.config2.ResourceProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlanFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<ResourceProviderImpl> provider;

  public PlanFactory(AppModule module, Provider<ResourceProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PlanFactory create(AppModule module,
      Provider<ResourceProviderImpl> provider) {
    return new PlanFactory(module, provider);
  }

  public static ResourceProvider resolve(AppModule module,
      Provider<ResourceProviderImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  public static ResourceProvider provideNonNull(AppModule module,
      ResourceProviderImpl provider) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideResourceProviderImpl(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider get() {
    // Each call draws from the provider and calls the module again, with no stored instance.
    return resolve(module, provider);
  }
}
