/*
 * Dagger factory that produces the Analytics2 binding by asking RefundModule.provideDetail to wrap
 * an Analytics2Impl taken from the provider. get goes through proxyProvide, which resolves the
 * provider, and then through provide, which rejects a null result.
 */
package app.refunds.di;

import analytics.Analytics2;
import analytics.Analytics2Impl;
import dagger.internal.Preconditions;

public final class RefundModuleProvideDetailFactory implements dagger.internal.Factory<Analytics2> {
  private final RefundModule module;

  private final javax.inject.Provider<Analytics2Impl> provider;

  public RefundModuleProvideDetailFactory(RefundModule module,
                                          javax.inject.Provider<Analytics2Impl> provider) {
    this.module = module;

    this.provider = provider;
  }

  /**
   * Runs the module method on every call, so any reuse of one Analytics2 instance is up to
   * provideDetail.
   */
  @Override
  public Analytics2 get() {
    return proxyProvide(module, provider);
  }

  public static RefundModuleProvideDetailFactory create(RefundModule module,
                                                        javax.inject.Provider<Analytics2Impl> provider) {
    return new RefundModuleProvideDetailFactory(module, provider);
  }

  /**
   * Takes a value from the provider on each call; nothing is cached here.
   */
  public static Analytics2 proxyProvide(RefundModule instance, javax.inject.Provider<Analytics2Impl> analytics) {
    return provide(instance, analytics.get());
  }

  /**
   * A null result from the module fails fast inside Preconditions.checkNotNull with the given message instead of
   * reaching the caller.
   */
  public static Analytics2 provide(RefundModule instance, Analytics2Impl analytics) {
    return Preconditions.checkNotNull(instance.provideDetail(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
