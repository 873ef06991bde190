package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p90.w_2;

/**
 * Factory for the backup w_2 client; it shares type w_2 with the primary client, so consumers rely
 * on the qualifier to get the right one.
 */
public final class ProvideBackupHttpClientFactory implements Factory<w_2> {
  private final ServiceModule module;

  public ProvideBackupHttpClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override public w_2 get() {
    return provideInstance(module);
  }

  public static ProvideBackupHttpClientFactory create(ServiceModule module) {
    return new ProvideBackupHttpClientFactory(module);
  }

  public static w_2 provideInstance(ServiceModule module) {
    return proxyProvide(module);
  }

  public static w_2 proxyProvide(ServiceModule instance) {
    // A null backup client throws with the fixed message.
    return Preconditions.checkNotNull(instance.provideBackupHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
