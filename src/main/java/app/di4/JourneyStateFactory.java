/*
 * Dagger factory that supplies a FlavourProvider. get calls resolve, which draws a
 * FlavourProviderImpl from the provider and hands it to AppModule.provideFlavourProvider, and the
 * result is checked for null.
 */
package app.di4;

import app.config2.FlavourProvider;
import app.config2.FlavourProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyStateFactory implements Factory<FlavourProvider> {
  private final AppModule module;

  private final Provider<FlavourProviderImpl> provider;

  public JourneyStateFactory(AppModule module, Provider<FlavourProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JourneyStateFactory create(AppModule module,
      Provider<FlavourProviderImpl> provider) {
    return new JourneyStateFactory(module, provider);
  }

  public static FlavourProvider resolve(AppModule module,
      Provider<FlavourProviderImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  public static FlavourProvider provideNonNull(AppModule module,
      FlavourProviderImpl provider) {
    // A null from provideFlavourProvider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFlavourProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlavourProvider get() {
    // Each call repeats the provider draw and the module call; the factory keeps no result.
    return resolve(module, provider);
  }
}
