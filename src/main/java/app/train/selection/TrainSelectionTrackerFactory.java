/*
 * Dagger factory that builds a TrainSelectionTracker from an AnalyticsTracker provider and a
 * Context provider. create only stores the providers. get and the static newInstance read both
 * providers at call time and construct a fresh tracker every time.
 */
package app.train.selection;

import android.content.Context;

import app.feedback.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainSelectionTrackerFactory implements Factory<TrainSelectionTracker> {

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<Context> contextProvider;

    public TrainSelectionTrackerFactory(Provider<AnalyticsTracker> provider, Provider<Context> context) {
        this.analyticsTrackerProvider = provider;
        this.contextProvider = context;
    }

    public static TrainSelectionTrackerFactory create(Provider<AnalyticsTracker> provider, Provider<Context> context) {
        return new TrainSelectionTrackerFactory(provider, context);
    }

    public static TrainSelectionTracker newInstance(Provider<AnalyticsTracker> provider, Provider<Context> context) {
        return new TrainSelectionTracker(provider.get(), context.get());
    }

    @Override
    public TrainSelectionTracker get() {
        // get delegates to newInstance, so both paths build the tracker the same way.
        return newInstance(this.analyticsTrackerProvider, this.contextProvider);
    }
}
