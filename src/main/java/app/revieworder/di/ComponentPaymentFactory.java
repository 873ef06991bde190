/*
 * Dagger factory for AnalyticsTracker. get() resolves a ReviewOrderAnalytics from its provider and
 * hands it to DependencyModule.provideAnalyticsTracker, which builds the tracker. The provider is
 * queried on each get(), so whether the analytics object is shared depends on that provider's
 * scope.
 */
package app.revieworder.di;

import app.review.analytics.AnalyticsTracker;
import app.review.analytics.ReviewOrderAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentPaymentFactory implements Factory<AnalyticsTracker> {
    private final DependencyModule component;
    private final Provider<ReviewOrderAnalytics> paymentProvider;

    public ComponentPaymentFactory(DependencyModule reviewOrderComponent, Provider<ReviewOrderAnalytics> provider) {
        this.component = reviewOrderComponent;
        this.paymentProvider = provider;
    }

    public static ComponentPaymentFactory create(DependencyModule reviewOrderComponent, Provider<ReviewOrderAnalytics> provider) {
        return new ComponentPaymentFactory(reviewOrderComponent, provider);
    }

    /**
     * Resolves the dependency first, then defers to the overload that takes the resolved instance.
     */
    public static AnalyticsTracker providePayment(DependencyModule reviewOrderComponent, Provider<ReviewOrderAnalytics> provider) {
        return providePaymentFromInput(reviewOrderComponent, provider.get());
    }

    public static AnalyticsTracker providePaymentFromInput(DependencyModule reviewOrderComponent, ReviewOrderAnalytics reviewOrderAnalytics) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive a null tracker.
        return Preconditions.checkNotNull(reviewOrderComponent.provideAnalyticsTracker(reviewOrderAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return providePayment(this.component, this.paymentProvider);
    }
}
