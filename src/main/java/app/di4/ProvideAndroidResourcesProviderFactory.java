/*
 * Dagger factory that yields an AndroidResourcesProvider by taking a Context from its provider and
 * passing it to AppModule.provideResourceProvider. get() goes through provideInstance, which
 * resolves the Context, and then proxyProvide, which turns a null result into a
 * NullPointerException carrying the fixed message.
 */
package app.di4;

import android.content.Context;
import app.config2.AndroidResourcesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAndroidResourcesProviderFactory implements Factory<AndroidResourcesProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideAndroidResourcesProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public AndroidResourcesProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static ProvideAndroidResourcesProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideAndroidResourcesProviderFactory(module, contextProvider);
  }

  public static AndroidResourcesProvider provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched again on every call, so whether it is the same instance each time
    // depends on the provider passed to create.
    return proxyProvide(module, contextProvider.get());
  }

  public static AndroidResourcesProvider proxyProvide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResourceProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
