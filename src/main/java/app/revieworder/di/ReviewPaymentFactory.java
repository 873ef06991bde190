package app.revieworder.di;

import app.review.analytics.AnalyticsTracker;
import app.review.analytics.ReviewOrderAnalytics;

import v60.d_2;
import v60.g_2;

import app.inject.a_2;

/**
 * Factory for the analytics tracker, built from the review order analytics.
 */
public final class ReviewPaymentFactory implements d_2<AnalyticsTracker> {
    private final DependencyModule module;
    private final a_2<ReviewOrderAnalytics> paymentProvider;

    public ReviewPaymentFactory(DependencyModule dependencyModule, a_2<ReviewOrderAnalytics> provider) {
        this.module = dependencyModule;
        this.paymentProvider = provider;
    }

    public static ReviewPaymentFactory create(DependencyModule dependencyModule, a_2<ReviewOrderAnalytics> provider) {
        return new ReviewPaymentFactory(dependencyModule, provider);
    }

    /**
     * This resolves the input provider on every call, so no instance is cached here.
     */
    public static AnalyticsTracker providePayment(DependencyModule dependencyModule, a_2<ReviewOrderAnalytics> provider) {
        return providePaymentFromInput(dependencyModule, provider.get());
    }

    public static AnalyticsTracker providePaymentFromInput(DependencyModule dependencyModule, ReviewOrderAnalytics reviewOrderAnalytics) {
        return g_2.c(dependencyModule.provideAnalyticsTracker(reviewOrderAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return providePayment(this.module, this.paymentProvider);
    }
}
