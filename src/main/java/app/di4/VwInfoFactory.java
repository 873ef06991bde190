/*
 * Dagger factory that supplies a SchedulerProvider. get calls resolve, which takes an RxSchedulers
 * from the provider and hands it to AppModule.provideSchedulerProvider, and provideNonNull rejects
 * null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;

public final class VwInfoFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  private final Provider<RxSchedulers> provider;

  public VwInfoFactory(AppModule module, Provider<RxSchedulers> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static VwInfoFactory create(AppModule module,
      Provider<RxSchedulers> provider) {
    return new VwInfoFactory(module, provider);
  }

  public static SchedulerProvider resolve(AppModule module,
      Provider<RxSchedulers> provider) {
    return provideNonNull(module, provider.get());
  }

  public static SchedulerProvider provideNonNull(AppModule module,
      RxSchedulers provider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideSchedulerProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    // Each call repeats the provider draw and the module call.
    return resolve(module, provider);
  }
}
