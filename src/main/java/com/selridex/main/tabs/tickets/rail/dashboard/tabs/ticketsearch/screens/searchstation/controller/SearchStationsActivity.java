/*
 * Fits the location search screen to stations. Location use is always on, but a current location
 * counts only once the tracker has a last fix. Each query passes through onSearchQueryChanged to
 * the navigator.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller;

import com.selridex.app.App;
import app.locationsearch.LocationSearchController;

/**
 * Station search of the ticket search: each query goes to the location search presenter, and the
 * chosen station goes back to the caller as "search_location" with the "search_type" it was opened
 * with; the stations found are listed as LocationSearchController lists them.
 */
public class SearchStationsActivity extends LocationSearchController {

    @Override
    public boolean isLocationEnabled() {
        return true;
    }

    @Override
    public boolean hasCurrentLocation() {
        // Returns false until the tracker has recorded a location, even though isLocationEnabled
        // is always true.
        return locationTracker.getLastLocation() != null;
    }

    @Override
    public int getRequestCode() {
        // The minimum query length: shorter queries clear the results instead of searching.
        return preferencesManager.getMinSearchStringSize();
    }

    @Override
    public void performSearch(String query) {
        onSearchQueryChanged(query);
    }

    public void onSearchQueryChanged(String query) {
        navigator.searchLocations(query);
    }

    @Override
    protected void initContent() {
        // Injection runs before the superclass's initContent, so the injected fields are in place
        // when the base screen sets up.
        App.getInstance().getAppComponent().inject(this);
        super.initContent();
    }
}
