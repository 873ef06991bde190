/*
 * Declares the single injection entry point of the settings screen's dependency graph.
 */
package app.di4;

import settings.SettingsFragment;

/**
 * Subcomponent of the SettingsFragment screen, made from its module by AppComponent.
 */
public interface SettingsComponent {
    void inject(SettingsFragment target);
}
