/*
 * Declares one injection point; DaggerAppComponent returns it as a lambda that sets the fragment's
 * presenter.
 */
package app.di4;

import app.planning.child.ChildPlanFragment;

/**
 * Injects the tickets host screen, made from the ChildPlanModule it hands in.
 */
public interface ChildPlanComponent {
    void inject(ChildPlanFragment fragment);
}
