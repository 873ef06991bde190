/*
 * Dagger factory that supplies a DispatcherProvider. get calls resolve, which draws a
 * DispatcherProviderImpl from the provider and passes it to AppModule.provideDispatcherProvider,
 * and the result is checked for null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rx.DispatcherProvider;
import app.rx.DispatcherProviderImpl;

public final class VwHandleFactory implements Factory<DispatcherProvider> {
  private final AppModule module;

  private final Provider<DispatcherProviderImpl> provider;

  public VwHandleFactory(AppModule module, Provider<DispatcherProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static VwHandleFactory create(AppModule module,
      Provider<DispatcherProviderImpl> provider) {
    return new VwHandleFactory(module, provider);
  }

  public static DispatcherProvider resolve(AppModule module,
      Provider<DispatcherProviderImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  public static DispatcherProvider provideNonNull(AppModule module,
      DispatcherProviderImpl provider) {
    // A null from provideDispatcherProvider becomes a NullPointerException with this message
    // instead of a null return.
    return Preconditions.checkNotNull(module.provideDispatcherProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DispatcherProvider get() {
    // Nothing is cached: each call draws from the provider and calls the module again.
    return resolve(module, provider);
  }
}
