/*
 * Serves as the search screen for the presenter: it appends every loaded result and every error to
 * two lists that the caller creates and later reads. All other callbacks do nothing, and every
 * query gets a fixed answer: false, or zero for the request code. The presenter therefore sees no
 * current location, location turned off and no group station filtering.
 */
package app.rail.net;

import com.selridex.app.controller.SearchView2;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.PlaceDetails;

import java.util.List;

/** A search screen that records the results and errors its presenter hands it. */
class SearchView2Recorder implements SearchView2 {
    /**
     * The lists are the caller's own, held by reference, so each addition is visible to the test
     * directly.
     */
    private final List<FirstGroupLocationResult> loaded;
    private final List<Throwable> errors;

    SearchView2Recorder(List<FirstGroupLocationResult> loaded, List<Throwable> errors) {
        this.loaded = loaded;
        this.errors = errors;
    }

    @Override public void onLocationsLoaded(FirstGroupLocationResult result) { loaded.add(result); }
    @Override public void onError(Throwable error) { errors.add(error); }
    @Override public boolean isFilterGroupStations() { return false; }
    @Override public void openLocationSettings() { }
    @Override public void checkLocationPermissions() { }
    @Override public void returnCurrentLocation() { }
    @Override public void returnLocationResult(FirstGroupLocation location) { }
    @Override public void onLocationSelected(FirstGroupLocation location) { }
    @Override public void showTitle(String title) { }
    @Override public boolean hasCurrentLocation() { return false; }
    @Override public void closeScreen() { }
    @Override public void onPlaceDetailsLoaded(PlaceDetails placeDetails) { }
    @Override public int getRequestCode() { return 0; }
    @Override public boolean isLocationEnabled() { return false; }
    @Override public void performSearch(String searchText) { }
}
