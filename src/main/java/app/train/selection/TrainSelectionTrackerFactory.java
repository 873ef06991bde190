package app.train.selection;

import android.content.Context;

import analytics.AnalyticsTracker;
import v60.d_2;
import app.inject.a_2;

/**
 * Builds a new TrainSelectionTracker from its providers on every get call.
 */
public final class TrainSelectionTrackerFactory implements d_2<TrainSelectionTracker> {

    private final a_2<AnalyticsTracker> analyticsTrackerProvider;

    private final a_2<Context> contextProvider;

    public TrainSelectionTrackerFactory(a_2<AnalyticsTracker> provider, a_2<Context> context) {
        this.analyticsTrackerProvider = provider;
        this.contextProvider = context;
    }

    public static TrainSelectionTrackerFactory create(a_2<AnalyticsTracker> provider, a_2<Context> context) {
        return new TrainSelectionTrackerFactory(provider, context);
    }

    /**
     * Reads each provider once. The argument order must match the constructor: tracker, then
     * context.
     */
    public static TrainSelectionTracker newInstance(a_2<AnalyticsTracker> provider, a_2<Context> context) {
        return new TrainSelectionTracker(provider.get(), context.get());
    }

    @Override
    public TrainSelectionTracker get() {
        return newInstance(this.analyticsTrackerProvider, this.contextProvider);
    }
}
