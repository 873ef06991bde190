/*
 * Dagger factory that assembles the OkHttpClientBuilder through
 * ServiceModule.provideOkHttpClientBuilder from a content type interceptor, the primary and backup
 * Interceptor bindings and an app version interceptor. get() hands the four stored providers to
 * provideInstance, which resolves them, and proxyProvide passes the values on in the same order
 * and throws a NullPointerException if the module returns null.
 */
package app.di4;

import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.auth.OkHttpClientBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Builds the OkHttpClientBuilder from two interceptors and two Interceptor clients.
 */
public final class ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClientBuilder> {
  private final ServiceModule module;

  private final Provider<ContentTypeInterceptor> contentTypeInterceptorProvider;

  /**
   * Primary and backup clients share type Interceptor; keeping them in this order is what separates them,
   * so swapping compiles silently.
   */
  private final Provider<Interceptor> httpClientProvider;

  /**
   * Must receive the backup binding as the fourth argument of create or the constructor; because
   * the type is shared, the compiler cannot tell it from the primary.
   */
  private final Provider<Interceptor> backupHttpClientProvider;

  private final Provider<AppVersionInterceptor> appVersionInterceptorProvider;

  public ProvideOkHttpClientBuilderFactory(ServiceModule module,
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<Interceptor> httpClientProvider, Provider<Interceptor> backupHttpClientProvider,
      Provider<AppVersionInterceptor> appVersionInterceptorProvider) {
    this.module = module;
    this.contentTypeInterceptorProvider = contentTypeInterceptorProvider;
    this.httpClientProvider = httpClientProvider;
    this.backupHttpClientProvider = backupHttpClientProvider;
    this.appVersionInterceptorProvider = appVersionInterceptorProvider;
  }

  /**
   * Each call resolves all four providers and rebuilds the builder through the module; nothing is
   * kept between calls.
   */
  @Override public OkHttpClientBuilder get() {
    return provideInstance(module, contentTypeInterceptorProvider, httpClientProvider, backupHttpClientProvider, appVersionInterceptorProvider);
  }

  public static ProvideOkHttpClientBuilderFactory create(ServiceModule module,
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<Interceptor> httpClientProvider, Provider<Interceptor> backupHttpClientProvider, Provider<AppVersionInterceptor> appVersionInterceptorProvider) {
    return new ProvideOkHttpClientBuilderFactory(module, contentTypeInterceptorProvider, httpClientProvider, backupHttpClientProvider, appVersionInterceptorProvider);
  }

  public static OkHttpClientBuilder provideInstance(ServiceModule module,
      Provider<ContentTypeInterceptor> contentTypeInterceptorProvider,
      Provider<Interceptor> httpClientProvider, Provider<Interceptor> backupHttpClientProvider, Provider<AppVersionInterceptor> appVersionInterceptorProvider) {
    // Arguments are evaluated left to right, so a failing provider stops the later ones and the
    // module call.
    return proxyProvide(module, contentTypeInterceptorProvider.get(), httpClientProvider.get(), backupHttpClientProvider.get(), appVersionInterceptorProvider.get());
  }

  /**
   * Takes resolved values so generated code can call the module directly; primary comes before
   * backup here too.
   */
  public static OkHttpClientBuilder proxyProvide(ServiceModule instance,
      ContentTypeInterceptor contentTypeInterceptor, Interceptor httpClient, Interceptor backupHttpClient,
      AppVersionInterceptor appVersionInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(contentTypeInterceptor, httpClient, backupHttpClient, appVersionInterceptor ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
