/*
 * A location search that adds only two things to the shared controller: its own injection before
 * the base setup, and a current-location check that is true whenever the tracker has a last fix.
 */
package com.selridex.main.tabs.plan.searchlocations.controller;

import app.locationsearch.LocationSearchController;

import com.selridex.app.App;

/**
 * Location search of the journey planner (start or end of a route): each query goes to the
 * location search presenter, and the chosen place goes back to the caller as "search_location" with
 * the "search_type" ("start_location" or "end_location") it was opened with.
 */
public class SearchLocationsActivity extends LocationSearchController {

    @Override
    public boolean hasCurrentLocation() {
        return locationTracker.getLastLocation() != null;
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent().inject(this);
        super.initContent();
    }
}
