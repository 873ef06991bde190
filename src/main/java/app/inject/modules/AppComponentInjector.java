/*
 * A single-method contract for injecting dependencies into a JourneyFragment.
 */
package app.inject.modules;

import journeyplan.JourneyFragment;

public interface AppComponentInjector {
    void injectComponent(JourneyFragment componentRequester);
}
