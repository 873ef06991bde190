/*
 * Dagger factory for the primary Interceptor, taken from ServiceModule.provideHttpClient with no
 * dependencies of its own. get(), provideInstance and proxyProvide form a straight chain that ends
 * in the module call.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Factory for the primary Interceptor binding; each get() calls the module again and keeps nothing.
 */
public final class ProvideHttpClientFactory implements Factory<Interceptor> {
  private final ServiceModule module;

  public ProvideHttpClientFactory(ServiceModule module) {
    this.module = module;
  }

  /**
   * With no providers to resolve, this is just the module call plus the null check.
   */
  @Override public Interceptor get() {
    return provideInstance(module);
  }

  public static ProvideHttpClientFactory create(ServiceModule module) {
    return new ProvideHttpClientFactory(module);
  }

  public static Interceptor provideInstance(ServiceModule module) {
    return proxyProvide(module);
  }

  public static Interceptor proxyProvide(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
