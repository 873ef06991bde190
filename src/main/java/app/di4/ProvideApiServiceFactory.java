package app.di4;

import app.auth.AuthEndpoint;
import app.auth.AuthInterceptor;
import app.auth.AuthTokenInterceptor;
import app.auth.OkHttpClientBuilder;
import app.config4.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import p90.b_2;
import p90.w_2;
import p90.z_2;

/**
 * Builds the z_2 API service from the client builder, the primary w_2 client, several
 * interceptors, flags, the auth endpoint and the flavour flag.
 */
public final class ProvideApiServiceFactory implements Factory<z_2> {
  private final ServiceModule module;

  private final Provider<OkHttpClientBuilder> okHttpClientBuilderProvider;

  private final Provider<w_2> httpClientProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Two Provider<b_2> fields share one type, so their order is the only thing that tells them
   * apart; swapping them compiles but swaps the interceptors.
   */
  private final Provider<b_2> interceptorProvider;

  private final Provider<b_2> secondInterceptorProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  /**
   * Boxed Boolean provider; it is unboxed when passed on, so a null value would throw a
   * NullPointerException.
   */
  private final Provider<Boolean> nonProductionFlavourProvider;

  public ProvideApiServiceFactory(ServiceModule module,
      Provider<OkHttpClientBuilder> okHttpClientBuilderProvider,
      Provider<w_2> httpClientProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<b_2> interceptorProvider,
      Provider<b_2> secondInterceptorProvider,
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

  @Override public z_2 get() {
    return provideInstance(module, okHttpClientBuilderProvider, httpClientProvider, authInterceptorProvider, interceptorProvider, secondInterceptorProvider, authTokenInterceptorProvider, featureFlagsProvider, authEndpointProvider, nonProductionFlavourProvider);
  }

  public static ProvideApiServiceFactory create(ServiceModule module,
      Provider<OkHttpClientBuilder> okHttpClientBuilderProvider,
      Provider<w_2> httpClientProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<b_2> interceptorProvider,
      Provider<b_2> secondInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<Boolean> nonProductionFlavourProvider) {
    return new ProvideApiServiceFactory(module, okHttpClientBuilderProvider, httpClientProvider, authInterceptorProvider, interceptorProvider, secondInterceptorProvider, authTokenInterceptorProvider, featureFlagsProvider, authEndpointProvider, nonProductionFlavourProvider);
  }

  public static z_2 provideInstance(ServiceModule module,
      Provider<OkHttpClientBuilder> okHttpClientBuilderProvider,
      Provider<w_2> httpClientProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<b_2> interceptorProvider,
      Provider<b_2> secondInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<Boolean> nonProductionFlavourProvider) {
    // All nine dependencies are resolved before the module call, in parameter order, on each
    // get().
    return proxyProvide(module, okHttpClientBuilderProvider.get(), httpClientProvider.get(), authInterceptorProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get(), authTokenInterceptorProvider.get(), featureFlagsProvider.get(), authEndpointProvider.get(), nonProductionFlavourProvider.get());
  }

  public static z_2 proxyProvide(ServiceModule instance,
      OkHttpClientBuilder okHttpClientBuilder, w_2 httpClient,
      AuthInterceptor authInterceptor, b_2 interceptor, b_2 secondInterceptor,
      AuthTokenInterceptor authTokenInterceptor, FeatureFlags featureFlags,
      AuthEndpoint authEndpoint, boolean nonProductionFlavour) {
    // The argument order must match provideApiService's parameters exactly, especially for the two
    // b_2 interceptors; a null service throws.
    return Preconditions.checkNotNull(instance.provideApiService(okHttpClientBuilder, httpClient, authInterceptor, interceptor, secondInterceptor, authTokenInterceptor, featureFlags, authEndpoint, nonProductionFlavour), "Cannot return null from a non-@Nullable @Provides method");
  }
}
