/*
 * Declares a single member-injection method taking the JalviTorController to be filled.
 */
package app.di4;

import dashboard.JalviTorController;

/**
 * Injects the journey planner tab's controller, held by the FragmentHolder it hands in.
 */
public interface JalviTorComponent {
    void inject(JalviTorController controller);
}
