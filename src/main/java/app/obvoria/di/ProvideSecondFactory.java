/*
 * On each get the tracker provider is asked for a TodStationTrackerImpl, which proxyProvideSecond
 * hands to checkedProvideSecond; the module returns it unchanged as the ObvoRiaSync, after a null
 * check.
 */
package app.obvoria.di;

import app.analytics.tod.ObvoRiaSync;
import app.analytics.tod.TodStationTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObvoRiaSync by passing the station tracker implementation through the module's
 * provideSecond.
 */
public final class ProvideSecondFactory implements Factory<ObvoRiaSync> {
    private final ObvoRiaModule module;
    /**
     * Resolved lazily: get reads it every time, so the factory itself holds no tracker instance.
     */
    private final Provider<TodStationTrackerImpl> todTrackerProvider;

    public ProvideSecondFactory(ObvoRiaModule module, Provider<TodStationTrackerImpl> todTrackerProvider) {
        this.module = module;
        this.todTrackerProvider = todTrackerProvider;
    }

    public static ProvideSecondFactory create(ObvoRiaModule module, Provider<TodStationTrackerImpl> todTrackerProvider) {
        return new ProvideSecondFactory(module, todTrackerProvider);
    }

    @Override
    public ObvoRiaSync get() {
        return proxyProvideSecond(module, todTrackerProvider);
    }

    public static ObvoRiaSync proxyProvideSecond(ObvoRiaModule instance, Provider<TodStationTrackerImpl> todTrackerProvider) {
        // Fetches the tracker first, then delegates, so a provider that fails throws before the
        // module is called.
        return checkedProvideSecond(instance, todTrackerProvider.get());
    }

    public static ObvoRiaSync checkedProvideSecond(ObvoRiaModule instance, TodStationTrackerImpl todStationTracker) {
        // A null tracker becomes a NullPointerException with this message, since provideSecond
        // returns its argument as is.
        return Preconditions.checkNotNull(instance.provideSecond(todStationTracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
