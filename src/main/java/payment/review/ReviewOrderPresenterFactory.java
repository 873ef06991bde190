/*
 * Dagger factory for ReviewOrderPresenter. get() forwards its three providers to the static
 * newInstance, which pulls one value from each in constructor order and builds a new presenter on
 * every call.
 */
package payment.review;

import android.content.Context;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewOrderPresenterFactory implements Factory<ReviewOrderPresenter> {
    /**
     * Supplies the app.feedback tracker used for screen views, which is a different type from the
     * imported AnalyticsTracker in loggerProvider.
     */
    private final Provider<app.feedback.AnalyticsTracker> analyticsProvider;
    private final Provider<AnalyticsTracker> loggerProvider;
    private final Provider<Context> contextProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public ReviewOrderPresenterFactory(Provider<app.feedback.AnalyticsTracker> analyticsProvider,
                                       Provider<AnalyticsTracker> loggerProvider, Provider<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
    }

    public static ReviewOrderPresenterFactory create(Provider<app.feedback.AnalyticsTracker> analyticsProvider,
                                                     Provider<AnalyticsTracker> loggerProvider, Provider<Context> contextProvider) {
        return new ReviewOrderPresenterFactory(analyticsProvider, loggerProvider, contextProvider);
    }

    public static ReviewOrderPresenter newInstance(Provider<app.feedback.AnalyticsTracker> analyticsProvider,
                                                   Provider<AnalyticsTracker> loggerProvider, Provider<Context> contextProvider) {
        // Order matters: feedback tracker, then event logger, then Context, as the
        // ReviewOrderPresenter constructor expects.
        return new ReviewOrderPresenter(
                analyticsProvider.get(),
                loggerProvider.get(),
                contextProvider.get());
    }

    @Override
    public ReviewOrderPresenter get() {
        return newInstance(analyticsProvider, loggerProvider, contextProvider);
    }
}
