package app.searchplaces.di;

import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;

/**
 * Injector component application search places screen.
 *
 */
public interface SearchPlacesInjector {

    /**
     * Inject an {@link SearchPlacesActivity}
     *
     * @param activity to inject.
     */

    void inject(SearchPlacesActivity activity);

}
