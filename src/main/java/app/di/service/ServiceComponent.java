/*
 * Declares one injection entry point that fills the dependencies of a PlanFragment.
 */
package app.di.service;

import app.jalvitor.PlanFragment;

public interface ServiceComponent {
    void inject(PlanFragment planFragment);
}
