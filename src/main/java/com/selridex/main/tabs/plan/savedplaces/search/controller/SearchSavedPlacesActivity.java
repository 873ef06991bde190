/*
 * Two ways in lead to one way out. startForNew sends no place, while startForEdit sends the place
 * and its address title as the first query. returnLocationResult builds on whatever came in, sets
 * the chosen address and passes the builder to the editor before closing.
 */
package com.selridex.main.tabs.plan.savedplaces.search.controller;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.locationsearch.LocationSearchController;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;

/**
 * Address search of a saved place, new or edited: the chosen location becomes the place's address,
 * and the place goes on to the label and category editor, SavedPlacesActivity.
 */
public class SearchSavedPlacesActivity extends LocationSearchController {

    private static final String EXTRA_SAVED_PLACE = "saved_place";

    /**
     * No saved-place extra, so the pick starts from an empty builder.
     */
    public static void startForNew(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), SearchSavedPlacesActivity.class), requestCode);
    }

    public static void startForEdit(Fragment fragment, int requestCode, SavedPlace place) {
        Intent intent = new Intent(fragment.getContext(), SearchSavedPlacesActivity.class);
        intent.putExtra(EXTRA_SAVED_PLACE, place);
        // The current address is the initial query.
        intent.putExtra("search_text", place.getAddress() == null ? null : place.getAddress().getTitle());
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean hasCurrentLocation() {
        // True as soon as the location tracker holds any last fix.
        return locationTracker.getLastLocation() != null;
    }

    @Override
    public void returnLocationResult(FirstGroupLocation location) {
        // An edited place keeps its id, label and category; a new one gets a new id.
        SavedPlace place = getIntent().getParcelableExtra(EXTRA_SAVED_PLACE);
        SavedPlace.Builder builder = place == null ? new SavedPlace.Builder() : new SavedPlace.Builder(place);
        // The label and category are chosen next, in the editor, whose result goes to this screen's caller.
        SavedPlacesActivity.startForwardingResult(this, builder.address(location));
        // Finishing leaves the editor in this screen's place, so the fragment receives the
        // editor's result instead of one from here.
        finish();
    }

    @Override
    protected void initContent() {
        // This screen's fields are injected first, then the base class does its own setup.
        App.getInstance().getAppComponent().inject(this);
        super.initContent();
    }
}
