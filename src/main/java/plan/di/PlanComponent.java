/*
 * Injects the bus departures fragment's fields with the subcomponent's bindings.
 */
package plan.di;

import app.bus.realtime.BusRealTimeFragment;

/**
 * Subcomponent of the bus departures screen, made from {@link PlanModule} by the app component.
 */
public interface PlanComponent {
    void inject(BusRealTimeFragment fragment);
}
