/*
 * Dagger factory for AnalyticsTracker. get() obtains a ReviewOrderAnalytics from its provider and
 * hands it to DependencyModule.provideAnalyticsTracker, which creates the tracker. Because the
 * provider is called on each get(), any sharing of the analytics instance comes from its scope.
 */
package app.revieworder.di;

import app.review.analytics.AnalyticsTracker;
import app.review.analytics.ReviewOrderAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewPaymentFactory implements Factory<AnalyticsTracker> {
    private final DependencyModule module;
    private final Provider<ReviewOrderAnalytics> paymentProvider;

    public ReviewPaymentFactory(DependencyModule dependencyModule, Provider<ReviewOrderAnalytics> provider) {
        this.module = dependencyModule;
        this.paymentProvider = provider;
    }

    public static ReviewPaymentFactory create(DependencyModule dependencyModule, Provider<ReviewOrderAnalytics> provider) {
        return new ReviewPaymentFactory(dependencyModule, provider);
    }

    /**
     * Resolves the provider, then delegates to the instance-based overload.
     */
    public static AnalyticsTracker providePayment(DependencyModule dependencyModule, Provider<ReviewOrderAnalytics> provider) {
        return providePaymentFromInput(dependencyModule, provider.get());
    }

    public static AnalyticsTracker providePaymentFromInput(DependencyModule dependencyModule, ReviewOrderAnalytics reviewOrderAnalytics) {
        // A null tracker from the module is rejected by checkNotNull, which throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(dependencyModule.provideAnalyticsTracker(reviewOrderAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return providePayment(this.module, this.paymentProvider);
    }
}
