/*
 * Turns a picked search row into a map position in two steps. returnLocationResult remembers the
 * row's title and asks for the place's details, and onPlaceDetailsLoaded returns them.
 * performSearch always sends the query to searchLocationsAround, and both location checks answer
 * false.
 */
package com.selridex.main.tabs.plan.searchplaces.controller;

import android.app.Activity;
import android.content.Intent;

import app.locationsearch.LocationSearchController;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.PlaceDetails;

/**
 * Place search of the near-me map: the chosen place's details are loaded, and its position goes
 * back to the caller as "place_location" with its title as "search_text".
 */
public class SearchPlacesActivity extends LocationSearchController {

    /**
     * Kept between the two steps so the returned title is the one the user picked.
     */
    private String selectedTitle;

    @Override
    public boolean isLocationEnabled() {
        // Both location answers are fixed to false for this screen.
        return false;
    }

    @Override
    public boolean hasCurrentLocation() {
        return false;
    }

    @Override
    public void performSearch(String query) {
        navigator.searchLocationsAround(query, true);
    }

    @Override
    public void returnLocationResult(FirstGroupLocation location) {
        // Only the place's id is known here; its position comes with the place details. Submitted
        // free text has no id yet: it is searched instead.
        if (location.getId() == null) {
            performSearch(location.getTitle());
            return;
        }
        selectedTitle = location.getTitle();
        navigator.loadPlaceDetails(location.getId());
    }

    @Override
    public void onPlaceDetailsLoaded(PlaceDetails placeDetails) {
        // Details without a position close nothing: the screen stays open and no result is set.
        if (placeDetails.getLocation() == null) return;
        Intent intent = new Intent();
        intent.putExtra("search_text", selectedTitle);
        intent.putExtra("place_location", placeDetails.getLocation());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent().inject(this);
        super.initContent();
    }
}
