/*
 * Declares the injection entry point that fills a SearchSavedPlacesActivity's dependencies.
 */
package dravetra;

import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity;

public interface SearchSavedPlacesComponent {

    void inject(SearchSavedPlacesActivity activity);
}
