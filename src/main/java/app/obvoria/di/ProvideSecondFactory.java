package app.obvoria.di;

import app.analytics.tod.ObvoRiaSync;
import app.analytics.tod.TodStationTrackerImpl;
import v60.d_2;
import v60.g_2;
import app.inject.a_2;

/**
 * Supplies ObvoRiaSync by passing the station tracker implementation through the module's
 * provideSecond.
 */
public final class ProvideSecondFactory implements d_2<ObvoRiaSync> {
    private final ObvoRiaModule module;
    private final a_2<TodStationTrackerImpl> todTrackerProvider;

    public ProvideSecondFactory(ObvoRiaModule module, a_2<TodStationTrackerImpl> todTrackerProvider) {
        this.module = module;
        this.todTrackerProvider = todTrackerProvider;
    }

    public static ProvideSecondFactory create(ObvoRiaModule module, a_2<TodStationTrackerImpl> todTrackerProvider) {
        return new ProvideSecondFactory(module, todTrackerProvider);
    }

    @Override
    public ObvoRiaSync get() {
        return proxyProvideSecond(module, todTrackerProvider);
    }

    public static ObvoRiaSync proxyProvideSecond(ObvoRiaModule instance, a_2<TodStationTrackerImpl> todTrackerProvider) {
        return checkedProvideSecond(instance, todTrackerProvider.get());
    }

    /**
     * The message passed along states the rule that this binding must not yield null.
     */
    public static ObvoRiaSync checkedProvideSecond(ObvoRiaModule instance, TodStationTrackerImpl todStationTracker) {
        return g_2.c(instance.provideSecond(todStationTracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
