package plan.di;

import app.bus.realtime.BusRealTimeFragment;

/**
 * Dagger injector for dependency injection.
 *
 * @see BusRealTimeFragment
 */
public interface PlanInjector
{
    /**
     * Fills the injectable members of the given fragment.
     */
    void inject(BusRealTimeFragment fragment);
}
