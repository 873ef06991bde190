/*
 * Supplies PaymentCardTracker instances to the injection framework. get() calls provideInstance,
 * which asks each of the two tracker providers once and passes their results to the constructor,
 * so every call yields a new tracker.
 */
package app.notice;

import app.feedback.AnalyticsTracker;
import app.inject.Provider;
import dagger.internal.Factory;

public final class NoticeViewFactory implements Factory<PaymentCardTracker> {
    /**
     * Provider of the tracker from the analytics package, passed as the first constructor
     * argument.
     */
    private final Provider<analytics.AnalyticsTracker> notifierProvider;
    /**
     * Provider of the app.feedback tracker imported above, passed as the second constructor
     * argument.
     */
    private final Provider<AnalyticsTracker> feedbackProvider;

    /**
     * The two trackers come from different packages; the fully qualified one is analytics.
     */
    public NoticeViewFactory(Provider<analytics.AnalyticsTracker> notifierProvider, Provider<AnalyticsTracker> feedbackProvider) {
        this.notifierProvider = notifierProvider;
        this.feedbackProvider = feedbackProvider;
    }

    public static NoticeViewFactory create(Provider<analytics.AnalyticsTracker> notifierProvider, Provider<AnalyticsTracker> feedbackProvider) {
        return new NoticeViewFactory(notifierProvider, feedbackProvider);
    }

    /**
     * The argument order must match the PaymentCardTracker constructor: analytics tracker first.
     */
    public static PaymentCardTracker provideInstance(Provider<analytics.AnalyticsTracker> notifierProvider, Provider<AnalyticsTracker> feedbackProvider) {
        return new PaymentCardTracker(notifierProvider.get(), feedbackProvider.get());
    }

    @Override
    public PaymentCardTracker get() {
        return provideInstance(notifierProvider, feedbackProvider);
    }
}
