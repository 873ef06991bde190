/*
 * Declares the single injection target of the disruption list's dependency graph.
 */
package app.disruption.di;

import app.disruption.ui.DisruptionListFragment;

/**
 * Subcomponent of the disruption list, made from its module by the app component.
 */
public interface DisruptionsComponent {
    void inject(DisruptionListFragment fragment);
}
