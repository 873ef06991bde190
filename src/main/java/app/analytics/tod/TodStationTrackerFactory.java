/*
 * Builds a TodStationTrackerImpl from an analytics tracker provider and a context provider. get
 * hands the stored providers to the static newInstance, which builds a new tracker on every call.
 * create only wraps the two providers and resolves neither of them.
 */
package app.analytics.tod;

import android.content.Context;

import javax.inject.Provider;

import app.feedback.AnalyticsTracker;
import dagger.internal.Factory;

public final class TodStationTrackerFactory implements Factory<TodStationTrackerImpl> {

    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Context> contextProvider;

    public TodStationTrackerFactory(Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TodStationTrackerImpl get() {
        return newInstance(this.analyticsProvider, this.contextProvider);
    }

    public static TodStationTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
        return new TodStationTrackerFactory(analyticsProvider, contextProvider);
    }

    public static TodStationTrackerImpl newInstance(Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
        // Both providers are resolved here, on each call, not when the factory is built.
        return new TodStationTrackerImpl(analyticsProvider.get(), contextProvider.get());
    }
}
