/*
 * Declares the member-injection entry point that fills a DeparturesFragment's injected fields.
 */
package app.di4;

import departures.ui.DeparturesFragment;

/**
 * The live times tab's subcomponent (modules.DeparturesFragmentModule): fills the fragment's fields.
 */
public interface DeparturesComponent {
    void inject(DeparturesFragment fragment);
}
