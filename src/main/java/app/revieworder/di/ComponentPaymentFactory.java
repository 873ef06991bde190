package app.revieworder.di;

import app.review.analytics.AnalyticsTracker;
import app.review.analytics.ReviewOrderAnalytics;

import v60.d_2;
import v60.g_2;

import app.inject.a_2;

/**
 * Component-backed twin of ReviewPaymentFactory that builds the analytics tracker.
 */
public final class ComponentPaymentFactory implements d_2<AnalyticsTracker> {
    private final ReviewOrderComponent component;
    private final a_2<ReviewOrderAnalytics> paymentProvider;

    public ComponentPaymentFactory(ReviewOrderComponent reviewOrderComponent, a_2<ReviewOrderAnalytics> provider) {
        this.component = reviewOrderComponent;
        this.paymentProvider = provider;
    }

    public static ComponentPaymentFactory create(ReviewOrderComponent reviewOrderComponent, a_2<ReviewOrderAnalytics> provider) {
        return new ComponentPaymentFactory(reviewOrderComponent, provider);
    }

    /**
     * The input provider is resolved on every call; there is no caching here.
     */
    public static AnalyticsTracker providePayment(ReviewOrderComponent reviewOrderComponent, a_2<ReviewOrderAnalytics> provider) {
        return providePaymentFromInput(reviewOrderComponent, provider.get());
    }

    public static AnalyticsTracker providePaymentFromInput(ReviewOrderComponent reviewOrderComponent, ReviewOrderAnalytics reviewOrderAnalytics) {
        return g_2.c(reviewOrderComponent.provideAnalyticsTracker(reviewOrderAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return providePayment(this.component, this.paymentProvider);
    }
}
