/*
 * Declares one member-injection method for a PiddListFragment.
 */
package app.di4;

import app.pidd.list.PiddListFragment;

/**
 * Injects the PIDD list screen, with bindings from the PiddModule it hands in.
 */
public interface PiddComponent {
    void inject(PiddListFragment fragment);
}
