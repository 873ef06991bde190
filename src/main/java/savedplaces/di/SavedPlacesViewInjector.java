/*
 * Declares the single call that gives a SavedPlacesActivity its dependencies.
 */
package savedplaces.di;

import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;

public interface SavedPlacesViewInjector {
    void inject(SavedPlacesActivity savedPlacesActivity);
}
