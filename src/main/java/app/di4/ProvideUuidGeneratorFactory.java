/*
 * Dagger factory that exposes UuidGenerator by resolving a UuidGeneratorImpl and passing it to
 * AppModule.provideUuidGenerator. get() chains through provideInstance, which fetches the
 * implementation, and proxyProvide, which makes the module call and throws a NullPointerException
 * with the fixed message when the result is null.
 */
package app.di4;

import app.uuid.UuidGenerator;
import app.uuid.UuidGeneratorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUuidGeneratorFactory implements Factory<UuidGenerator> {
  private final AppModule module;

  /**
   * Supplies the concrete UuidGeneratorImpl and is resolved on every get(); consumers of this
   * binding receive only what the module returns, typed as UuidGenerator.
   */
  private final Provider<UuidGeneratorImpl> uuidGeneratorImplProvider;

  public ProvideUuidGeneratorFactory(AppModule module,
      Provider<UuidGeneratorImpl> uuidGeneratorImplProvider) {
    this.module = module;
    this.uuidGeneratorImplProvider = uuidGeneratorImplProvider;
  }

  @Override public UuidGenerator get() {
    return provideInstance(module, uuidGeneratorImplProvider);
  }

  public static ProvideUuidGeneratorFactory create(AppModule module,
      Provider<UuidGeneratorImpl> uuidGeneratorImplProvider) {
    return new ProvideUuidGeneratorFactory(module, uuidGeneratorImplProvider);
  }

  public static UuidGenerator provideInstance(AppModule module,
      Provider<UuidGeneratorImpl> uuidGeneratorImplProvider) {
    return proxyProvide(module, uuidGeneratorImplProvider.get());
  }

  public static UuidGenerator proxyProvide(AppModule instance,
      UuidGeneratorImpl uuidGeneratorImpl) {
    return Preconditions.checkNotNull(instance.provideUuidGenerator(uuidGeneratorImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
