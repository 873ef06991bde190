/*
 * Its inject method fills the fragment's injected fields using the bindings of the module.
 */
package ui;

import plan.rail.RailCallingPointsFragment;

/**
 * Subcomponent of the rail calling points screen, made from {@link RailCallingPointsModule} by the
 * app component.
 */
public interface RailCallingPointsComponent {
    void inject(RailCallingPointsFragment fragment);
}
