/*
 * Dagger factory that builds the AuthEndpoint from a base URL string and a RemoteConfigProvider
 * through AppModule.provideAuthEndpoint. get() passes both providers to provideInstance, which
 * resolves them in order, URL first, and proxyProvide rejects a null endpoint with a
 * NullPointerException.
 */
package app.di4;

import app.auth.AuthEndpoint;
import app.config2.RemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthEndpointFactory implements Factory<AuthEndpoint> {
  private final AppModule module;

  /**
   * Two other factories here also yield String, so the component that calls create decides which
   * String binding fills this provider; the factory only passes the value through as the base URL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  public ProvideAuthEndpointFactory(AppModule module, Provider<String> baseUrlProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override public AuthEndpoint get() {
    return provideInstance(module, baseUrlProvider, remoteConfigProvider);
  }

  public static ProvideAuthEndpointFactory create(AppModule module, Provider<String> baseUrlProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new ProvideAuthEndpointFactory(module, baseUrlProvider, remoteConfigProvider);
  }

  public static AuthEndpoint provideInstance(AppModule module, Provider<String> baseUrlProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return proxyProvide(module, baseUrlProvider.get(), remoteConfigProvider.get());
  }

  public static AuthEndpoint proxyProvide(AppModule instance, String baseUrl,
      RemoteConfigProvider remoteConfigProvider) {
    return Preconditions.checkNotNull(instance.provideAuthEndpoint(baseUrl, remoteConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
