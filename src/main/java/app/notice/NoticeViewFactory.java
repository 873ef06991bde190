package app.notice;

import app.feedback.AnalyticsTracker;
import app.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a PaymentCardTracker from two different AnalyticsTracker types.
 */
public final class NoticeViewFactory implements Factory<PaymentCardTracker> {
    private final Provider<app.base.AnalyticsTracker> notifierProvider;
    private final Provider<AnalyticsTracker> feedbackProvider;

    /**
     * The two trackers come from different packages; the fully qualified one is app.base.
     */
    public NoticeViewFactory(Provider<app.base.AnalyticsTracker> notifierProvider, Provider<AnalyticsTracker> feedbackProvider) {
        this.notifierProvider = notifierProvider;
        this.feedbackProvider = feedbackProvider;
    }

    public static NoticeViewFactory create(Provider<app.base.AnalyticsTracker> notifierProvider, Provider<AnalyticsTracker> feedbackProvider) {
        return new NoticeViewFactory(notifierProvider, feedbackProvider);
    }

    /**
     * The argument order must match the PaymentCardTracker constructor: app.base tracker first.
     */
    public static PaymentCardTracker provideInstance(Provider<app.base.AnalyticsTracker> notifierProvider, Provider<AnalyticsTracker> feedbackProvider) {
        return new PaymentCardTracker(notifierProvider.get(), feedbackProvider.get());
    }

    @Override
    public PaymentCardTracker get() {
        return provideInstance(notifierProvider, feedbackProvider);
    }
}
