/*
 * Builds a NoticeView for Dagger. get reads a PaymentCardTracker from its provider and hands it to
 * the module's provideAnalytics, failing fast if the module returns null. Each get call repeats
 * both steps, so nothing is cached here.
 */
package app.selvodor;

import app.notice.NoticeView;
import app.notice.PaymentCardTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNoticeViewFactory implements Factory<NoticeView> {
  private final SelvoDorModule module;

  private final Provider<PaymentCardTracker> trackerProvider;

  public ProvideNoticeViewFactory(
      SelvoDorModule module, Provider<PaymentCardTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static ProvideNoticeViewFactory create(
      SelvoDorModule module, Provider<PaymentCardTracker> trackerProvider) {
    return new ProvideNoticeViewFactory(module, trackerProvider);
  }

  public static NoticeView provide(
      SelvoDorModule instance, Provider<PaymentCardTracker> trackerProvider) {
    // The tracker is resolved here, once per call, before the module method runs.
    return proxyProvideAnalytics(instance, trackerProvider.get());
  }

  public static NoticeView proxyProvideAnalytics(
      SelvoDorModule instance, PaymentCardTracker paymentCardTracker) {
    // checkNotNull throws a NullPointerException with this message when provideAnalytics returns
    // null.
    return Preconditions.checkNotNull(instance.provideAnalytics(paymentCardTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoticeView get() {
    return provide(module, trackerProvider);
  }
}
