/*
 * Injects the route results fragment's fields from the bindings that its PlanRouteModule provides.
 */
package planrouteinject;

import app.planning.results.PlanRouteFragment;

/**
 * Subcomponent of the route results screen, made from {@link PlanRouteModule} by the app component.
 */
public interface PlanRouteComponent {
    void inject(PlanRouteFragment fragment);
}
