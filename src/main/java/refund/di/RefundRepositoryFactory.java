/*
 * Dagger factory holding the RefundOptionsModule and an Analytics2Impl provider. create() and the
 * constructor build the same object, and get() passes through proxyProvideRefundRepository and
 * then provideRefundRepository to reach the module.
 */
package refund.di;

import javax.inject.Provider;

import analytics.Analytics2;
import analytics.Analytics2Impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Analytics2 by calling the module's provideAnalytics with a freshly resolved
 * Analytics2Impl.
 */
public final class RefundRepositoryFactory implements Factory<Analytics2> {
  private final RefundOptionsModule module;

  private final Provider<Analytics2Impl> analyticsEventProvider;

  public RefundRepositoryFactory(
      RefundOptionsModule module, Provider<Analytics2Impl> analyticsEventProvider) {
    this.module = module;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  @Override
  public Analytics2 get() {
    return proxyProvideRefundRepository(module, analyticsEventProvider);
  }

  public static RefundRepositoryFactory create(
      RefundOptionsModule module, Provider<Analytics2Impl> analyticsEventProvider) {
    return new RefundRepositoryFactory(module, analyticsEventProvider);
  }

  public static Analytics2 proxyProvideRefundRepository(
      RefundOptionsModule instance, Provider<Analytics2Impl> analyticsEventProvider) {
    // analyticsEventProvider.get() runs before the module call, so the provider's own scoping
    // decides whether each call receives a new Analytics2Impl.
    return provideRefundRepository(instance, analyticsEventProvider.get());
  }

  public static Analytics2 provideRefundRepository(
      RefundOptionsModule instance, Analytics2Impl analyticsEventProvider) {
    // A null from provideAnalytics becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAnalytics(analyticsEventProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
