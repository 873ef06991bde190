/*
 * Dagger factory that yields the BuildConfig by resolving a BuildConfigProvider and passing it to
 * AppModule.provideBuildConfig. get() delegates to provideInstance, which fetches the provider's
 * value, and proxyProvide makes the module call, throwing a NullPointerException with the fixed
 * message if it returns null.
 */
package app.di4;

import app.config2.BuildConfig;
import app.config2.BuildConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBuildConfigFactory implements Factory<BuildConfig> {
  private final AppModule module;

  /**
   * A javax Provider wrapping a BuildConfigProvider; its get() is called once per factory get(),
   * so every BuildConfig request reaches the module again.
   */
  private final Provider<BuildConfigProvider> buildConfigProviderProvider;

  public ProvideBuildConfigFactory(AppModule module,
      Provider<BuildConfigProvider> buildConfigProviderProvider) {
    this.module = module;
    this.buildConfigProviderProvider = buildConfigProviderProvider;
  }

  @Override public BuildConfig get() {
    return provideInstance(module, buildConfigProviderProvider);
  }

  public static ProvideBuildConfigFactory create(AppModule module,
      Provider<BuildConfigProvider> buildConfigProviderProvider) {
    return new ProvideBuildConfigFactory(module, buildConfigProviderProvider);
  }

  public static BuildConfig provideInstance(AppModule module,
      Provider<BuildConfigProvider> buildConfigProviderProvider) {
    return proxyProvide(module, buildConfigProviderProvider.get());
  }

  public static BuildConfig proxyProvide(AppModule instance,
      BuildConfigProvider buildConfigProvider) {
    return Preconditions.checkNotNull(instance.provideBuildConfig(buildConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
