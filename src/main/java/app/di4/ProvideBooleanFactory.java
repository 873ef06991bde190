/*
 * Dagger factory for a Boolean computed by AppModule.isNonProductionFlavour from the
 * FlavourProvider. Unlike the other factories it has no null check, because proxyProvide returns a
 * primitive boolean that provideInstance autoboxes.
 */
package app.di4;

import app.config2.FlavourProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideBooleanFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<FlavourProvider> flavourProviderProvider;

  public ProvideBooleanFactory(AppModule module,
      Provider<FlavourProvider> flavourProviderProvider) {
    this.module = module;
    this.flavourProviderProvider = flavourProviderProvider;
  }

  @Override public Boolean get() {
    return provideInstance(module, flavourProviderProvider);
  }

  public static ProvideBooleanFactory create(AppModule module,
      Provider<FlavourProvider> flavourProviderProvider) {
    return new ProvideBooleanFactory(module, flavourProviderProvider);
  }

  public static Boolean provideInstance(AppModule module,
      Provider<FlavourProvider> flavourProviderProvider) {
    return proxyProvide(module, flavourProviderProvider.get());
  }

  /**
   * Returns the module's answer directly; because it is primitive, it is boxed to Boolean.TRUE or
   * Boolean.FALSE when provideInstance returns it.
   */
  public static boolean proxyProvide(AppModule instance, FlavourProvider flavourProvider) {
    return instance.isNonProductionFlavour(flavourProvider);
  }
}
