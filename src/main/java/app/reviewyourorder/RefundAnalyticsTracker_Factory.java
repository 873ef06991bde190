/*
 * Creates RefundAnalyticsTracker instances for dependency injection from a single AnalyticsTracker
 * provider; get delegates to newInstance, so each call returns a new tracker.
 */
package app.reviewyourorder;

import javax.inject.Provider;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

public final class RefundAnalyticsTracker_Factory implements Factory<RefundAnalyticsTracker> {
    private final Provider<AnalyticsTracker> dataSource;

    public RefundAnalyticsTracker_Factory(Provider<AnalyticsTracker> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RefundAnalyticsTracker get() {
        return newInstance(dataSource);
    }

    public static RefundAnalyticsTracker_Factory create(Provider<AnalyticsTracker> dataSource) {
        return new RefundAnalyticsTracker_Factory(dataSource);
    }

    /**
     * The provider is resolved here, on each call, not when the factory is built.
     */
    public static RefundAnalyticsTracker newInstance(Provider<AnalyticsTracker> dataSource) {
        return new RefundAnalyticsTracker(dataSource.get());
    }
}
