package refund.di;

import javax.inject.Provider;

import analytics.Analytics2;
import app.analytics.AnalyticsEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Analytics2 by calling the module's provideAnalytics with a freshly resolved
 * AnalyticsEvent.
 */
public final class RefundRepositoryFactory implements Factory<Analytics2> {
  private final RefundOptionsModule module;

  private final Provider<AnalyticsEvent> analyticsEventProvider;

  public RefundRepositoryFactory(
      RefundOptionsModule module, Provider<AnalyticsEvent> analyticsEventProvider) {
    this.module = module;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  @Override
  public Analytics2 get() {
    // Resolves the event provider on every call, so scoping is up to the provider.
    return proxyProvideRefundRepository(module, analyticsEventProvider);
  }

  public static RefundRepositoryFactory create(
      RefundOptionsModule module, Provider<AnalyticsEvent> analyticsEventProvider) {
    return new RefundRepositoryFactory(module, analyticsEventProvider);
  }

  public static Analytics2 proxyProvideRefundRepository(
      RefundOptionsModule instance, Provider<AnalyticsEvent> analyticsEventProvider) {
    // The provider is consulted once per provision; its result is passed straight through.
    return provideRefundRepository(instance, analyticsEventProvider.get());
  }

  public static Analytics2 provideRefundRepository(
      RefundOptionsModule instance, AnalyticsEvent analyticsEventProvider) {
    // A null from provideAnalytics fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideAnalytics(analyticsEventProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
