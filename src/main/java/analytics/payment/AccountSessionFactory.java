/*
 * Builds a PaymentCardTracker by resolving two trackers, one from the analytics package and one
 * from app.feedback, and passing both to its constructor; no module or null check is involved.
 * Each get constructs a new PaymentCardTracker and asks both providers again.
 */
package analytics.payment;

import dagger.internal.Factory;


import javax.inject.Provider;

import analytics.AnalyticsTracker;

public final class AccountSessionFactory implements Factory<PaymentCardTracker> {
    private final Provider<AnalyticsTracker> sessionProvider;
    private final Provider<app.feedback.AnalyticsTracker> tokenProvider;

    public AccountSessionFactory(Provider<AnalyticsTracker> sessionProvider, Provider<app.feedback.AnalyticsTracker> tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    public static PaymentCardTracker proxyProvideAccountSession(Provider<AnalyticsTracker> sessionProvider, Provider<app.feedback.AnalyticsTracker> tokenProvider) {
        // Argument order matters: the analytics tracker goes first and the app.feedback one
        // second.
        return new PaymentCardTracker(sessionProvider.get(), tokenProvider.get());
    }

    public static AccountSessionFactory create(Provider<AnalyticsTracker> sessionProvider, Provider<app.feedback.AnalyticsTracker> tokenProvider) {
        return new AccountSessionFactory(sessionProvider, tokenProvider);
    }

    @Override
    public PaymentCardTracker get() {
        return proxyProvideAccountSession(sessionProvider, tokenProvider);
    }
}
