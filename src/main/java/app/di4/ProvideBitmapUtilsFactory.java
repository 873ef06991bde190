/*
 * Dagger factory that yields BitmapUtils by resolving a Context and passing it to
 * AppModule.provideSessionManager, the module method whose result this binding returns. get() goes
 * through provideInstance, which fetches the Context, and proxyProvide, which throws a
 * NullPointerException if the module returns null.
 */
package app.di4;

import android.content.Context;
import app.image.BitmapUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBitmapUtilsFactory implements Factory<BitmapUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideBitmapUtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public BitmapUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static ProvideBitmapUtilsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideBitmapUtilsFactory(module, contextProvider);
  }

  public static BitmapUtils provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched again each time get() runs, and nothing is cached here.
    return proxyProvide(module, contextProvider.get());
  }

  public static BitmapUtils proxyProvide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSessionManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
