/*
 * Builds DisruptionsScreen instances for dependency injection from an activity provider and an
 * adapter provider. newInstance only wraps the providers, and provideInstance does the building.
 * Each get call creates a new screen.
 */
package disruptions;

import android.app.Activity;

import dagger.internal.Factory;
import app.inject.Provider;

public final class DisruptionsScreenFactory implements Factory<DisruptionsScreen> {
    private final Provider<Activity> activityProvider;
    private final Provider<DisruptionAdapter> adapterProvider;

    public DisruptionsScreenFactory(Provider<Activity> activityProvider,
                                    Provider<DisruptionAdapter> adapterProvider) {
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    public static DisruptionsScreenFactory newInstance(Provider<Activity> activityProvider,
                                                       Provider<DisruptionAdapter> adapterProvider)
    {
        return new DisruptionsScreenFactory(activityProvider, adapterProvider);
    }

    public static DisruptionsScreen provideInstance(Provider<Activity> activityProvider,
                                                    Provider<DisruptionAdapter> adapterProvider)
    {
        // Both providers are read at call time, not when the factory is made.
        return new DisruptionsScreen(activityProvider.get(), adapterProvider.get());
    }

    @Override public DisruptionsScreen get() {
        return provideInstance(activityProvider, adapterProvider);
    }

}
