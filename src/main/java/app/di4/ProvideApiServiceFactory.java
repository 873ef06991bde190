/*
 * Dagger factory that builds the API OkHttpClient by resolving ten injected providers and handing
 * their values to ServiceModule.provideApiService. get() forwards the stored providers to
 * provideInstance, which unwraps each one, and then to proxyProvide, which makes the module call
 * and throws if it returns null. The static create, provideInstance and proxyProvide let generated
 * component code build or call it without holding a factory instance.
 */
package app.di4;

import app.auth.AuthEndpoint;
import app.auth.AuthInterceptor;
import app.auth.AuthTokenInterceptor;
import app.auth.OkHttpClientBuilder;
import app.config4.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient API service from the client builder, the primary Interceptor client, several
 * interceptors, flags, the auth endpoint and the flavour flag.
 */
public final class ProvideApiServiceFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<OkHttpClientBuilder> okHttpClientBuilderProvider;

  /**
   * Although it is typed Interceptor, this value goes to the module as its httpClient argument,
   * second after the builder.
   */
  private final Provider<Interceptor> httpClientProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Two Provider<Authenticator> fields share one type, so their order is the only thing that tells them
   * apart; swapping them compiles but swaps the interceptors.
   */
  private final Provider<Authenticator> interceptorProvider;

  private final Provider<Authenticator> secondInterceptorProvider;

  /**
   * Resolved on every get(); the token interceptor it yields is passed sixth, after both
   * Authenticator values.
   */
  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  /**
   * Holds a boxed Boolean that provideInstance unboxes into proxyProvide's primitive parameter, so
   * a provider that yields null throws a NullPointerException before the module is called.
   */
  private final Provider<Boolean> nonProductionFlavourProvider;

  public ProvideApiServiceFactory(ServiceModule module,
      Provider<OkHttpClientBuilder> okHttpClientBuilderProvider,
      Provider<Interceptor> httpClientProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> interceptorProvider,
      Provider<Authenticator> secondInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<Boolean> nonProductionFlavourProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.nonProductionFlavourProvider = nonProductionFlavourProvider;
  }

  /**
   * Nothing is cached here: each call resolves every provider again and calls the module again, so
   * any reuse of a client has to come from the module or from the providers' own scoping.
   */
  @Override public OkHttpClient get() {
    return provideInstance(module, okHttpClientBuilderProvider, httpClientProvider, authInterceptorProvider, interceptorProvider, secondInterceptorProvider, authTokenInterceptorProvider, featureFlagsProvider, authEndpointProvider, nonProductionFlavourProvider);
  }

  /**
   * Only wraps the providers and resolves nothing until get() runs, so a broken binding shows up
   * at first use rather than here.
   */
  public static ProvideApiServiceFactory create(ServiceModule module,
      Provider<OkHttpClientBuilder> okHttpClientBuilderProvider,
      Provider<Interceptor> httpClientProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> interceptorProvider,
      Provider<Authenticator> secondInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<Boolean> nonProductionFlavourProvider) {
    return new ProvideApiServiceFactory(module, okHttpClientBuilderProvider, httpClientProvider, authInterceptorProvider, interceptorProvider, secondInterceptorProvider, authTokenInterceptorProvider, featureFlagsProvider, authEndpointProvider, nonProductionFlavourProvider);
  }

  public static OkHttpClient provideInstance(ServiceModule module,
      Provider<OkHttpClientBuilder> okHttpClientBuilderProvider,
      Provider<Interceptor> httpClientProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> interceptorProvider,
      Provider<Authenticator> secondInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<Boolean> nonProductionFlavourProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved in field order,
    // builder first and flavour flag last; a provider that throws stops the rest from being
    // resolved, and the module is never called.
    return proxyProvide(module, okHttpClientBuilderProvider.get(), httpClientProvider.get(), authInterceptorProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get(), authTokenInterceptorProvider.get(), featureFlagsProvider.get(), authEndpointProvider.get(), nonProductionFlavourProvider.get());
  }

  /**
   * Takes values that are already resolved, so callers can invoke the module directly; the boolean
   * flag here cannot be null, unlike the Boolean the provider yields.
   */
  public static OkHttpClient proxyProvide(ServiceModule instance,
      OkHttpClientBuilder okHttpClientBuilder, Interceptor httpClient,
      AuthInterceptor authInterceptor, Authenticator interceptor, Authenticator secondInterceptor,
      AuthTokenInterceptor authTokenInterceptor, FeatureFlags featureFlags,
      AuthEndpoint authEndpoint, boolean nonProductionFlavour) {
    // The argument order must match provideApiService's parameters exactly, especially for the two
    // Authenticator interceptors; a null service throws.
    return Preconditions.checkNotNull(instance.provideApiService(okHttpClientBuilder, httpClient, authInterceptor, interceptor, secondInterceptor, authTokenInterceptor, featureFlags, authEndpoint, nonProductionFlavour), "Cannot return null from a non-@Nullable @Provides method");
  }
}
