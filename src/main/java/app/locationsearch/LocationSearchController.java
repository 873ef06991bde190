/*
 * Base for location search screens. Each query goes to navigator.searchLocations. When results
 * arrive, the superclass handles them first, then every returned location is wrapped in a single
 * LocationSection and passed to the presenter as a one-element list.
 */
package app.locationsearch;

import app.locationsections.LocationSection;
import app.sections.BaseSectionAdapter;

import com.selridex.app.controller.BaseSearchActivity;
import com.selridex.app.model.business.FirstGroupLocationResult;

import java.util.ArrayList;
import java.util.List;

public abstract class LocationSearchController extends BaseSearchActivity {

    @Override
    public boolean isLocationEnabled() {
        return true;
    }

    @Override
    public void performSearch(String query) {
        navigator.searchLocations(query);
    }

    /**
     * Returns the minimum query length from preferencesManager, whatever the method name says.
     */
    @Override
    public int getRequestCode() {
        return preferencesManager.getMinSearchStringSize();
    }

    @Override
    public void onLocationsLoaded(FirstGroupLocationResult firstGroupLocationResult) {
        // The superclass runs first, before the presenter receives the new section list.
        super.onLocationsLoaded(firstGroupLocationResult);
        final List<BaseSectionAdapter> sections = new ArrayList<>();
        final LocationSection locationSection = new LocationSection();
        locationSection.setLocations(firstGroupLocationResult.getFirstGroupLocations());
        sections.add(locationSection);
        presenter.showResults(sections);
    }
}
