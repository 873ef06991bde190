package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p90.w_2;

/**
 * Factory for the primary w_2 binding; each get() calls the module again and keeps nothing.
 */
public final class ProvideHttpClientFactory implements Factory<w_2> {
  private final ServiceModule module;

  public ProvideHttpClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override public w_2 get() {
    return provideInstance(module);
  }

  public static ProvideHttpClientFactory create(ServiceModule module) {
    return new ProvideHttpClientFactory(module);
  }

  public static w_2 provideInstance(ServiceModule module) {
    return proxyProvide(module);
  }

  public static w_2 proxyProvide(ServiceModule instance) {
    // The module method takes no arguments, so this factory depends on nothing but the module.
    return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
