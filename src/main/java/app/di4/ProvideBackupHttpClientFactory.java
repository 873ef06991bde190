package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Factory for the backup Interceptor client; it shares type Interceptor with the primary client, so consumers rely
 * on the qualifier to get the right one.
 */
public final class ProvideBackupHttpClientFactory implements Factory<Interceptor> {
  private final ServiceModule module;

  public ProvideBackupHttpClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override public Interceptor get() {
    return provideInstance(module);
  }

  public static ProvideBackupHttpClientFactory create(ServiceModule module) {
    return new ProvideBackupHttpClientFactory(module);
  }

  public static Interceptor provideInstance(ServiceModule module) {
    return proxyProvide(module);
  }

  public static Interceptor proxyProvide(ServiceModule instance) {
    // A null backup client throws with the fixed message.
    return Preconditions.checkNotNull(instance.provideBackupHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
