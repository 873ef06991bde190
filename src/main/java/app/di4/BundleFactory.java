/*
 * Dagger factory that produces DeviceInfo. get calls resolve, which draws a Context from the
 * provider and passes it to AppModule.provideDeviceInfo, and provideNonNull rejects a null result.
 */
package app.di4;

import android.content.Context;
import javax.inject.Provider;
import app.device.DeviceInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  private final Provider<Context> provider;

  public BundleFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BundleFactory create(AppModule module, Provider<Context> provider) {
    return new BundleFactory(module, provider);
  }

  public static DeviceInfo resolve(AppModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  public static DeviceInfo provideNonNull(AppModule module, Context provider) {
    // If provideDeviceInfo returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.provideDeviceInfo(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfo get() {
    // No caching: each call draws a new Context and builds a new DeviceInfo through the module.
    return resolve(module, provider);
  }
}
