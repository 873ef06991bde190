/*
 * Backs a search form that holds an origin and a destination, shows their titles through the
 * presenter, and tells the navigator about changes. A location picker result with request code 10
 * sets one end according to its search_type extra, then triggers refreshes. Both locations survive
 * recreation through the saved bundle. presenter and navigator come from injectDependencies and
 * must be set before any method here that uses them.
 */
package com.selridex.app.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.microsoft.appcenter.analytics.Analytics;

import app.di4.ControllerModule;
import navigation.Navigator;
import app.priririo.PririRioView;

public abstract class SearchBaseFragment extends ChildVisibilityFragment implements SearchActions {

    protected PririRioView presenter;
    protected Navigator navigator;

    /**
     * A null location means that end is unset and is shown as empty text.
     */
    protected FirstGroupLocation origin;
    protected FirstGroupLocation destination;

    /**
     * Logs only when both ends are set.
     */
    private void logSavedSearch() {
        if (origin != null && destination != null) {
            Analytics.trackEvent("SearchIncludeBaseFragment, Last search is saved " +
                    "- from: " + origin + " to: " + destination);
        }
    }

    @Override
    public void swapLocations() {

        // Example: with origin A and destination null, the swap leaves origin null (shown as "")
        // and destination A (shown with A's title), and the animation runs.
        FirstGroupLocation tempDestination = origin;
        FirstGroupLocation tempOrigin = destination;

        origin = tempOrigin;
        destination = tempDestination;

        if (origin != null) {
            presenter.setFromStation(origin.getTitle());
        } else {
            presenter.setFromStation("");
        }
        if (destination != null) {
            presenter.setToStation(destination.getTitle());
        } else {
            presenter.setToStation("");
        }

        // The swap is animated only when at least one end is set.
        if (origin != null || destination != null) {
            presenter.animateSwitch();
        }

        logSavedSearch();

        navigator.onLocationsSwapped();
    }

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent around this fragment, which fills presenter and navigator.
        App.getInstance().getAppComponent()
                .plus(new ControllerModule(this))
                .injectController(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request code 10 is handled; such results are expected to
        // carry extras with search_type and search_location.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                String searchType = data.getExtras().getString("search_type");
                setSearchLocation(searchType, (FirstGroupLocation)data.getExtras().getParcelable("search_location"));
                // For any other search type no end is set and neither end is refreshed, but
                // refreshSearch still runs.
                switch (searchType) {
                    case "start_location": {
                        navigator.refreshStartLocation();
                        break;
                    }
                    case "end_location": {
                        navigator.refreshEndLocation();
                        break;
                    }
                }
                navigator.refreshSearch();
            }
        }
        // super receives every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location_origin", origin);
        outState.putParcelable("location_destination", destination);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(view, savedInstanceState);

        // Locations are restored only on recreation, after the presenter has been given the same
        // bundle.
        if (savedInstanceState != null) {
            origin = savedInstanceState.getParcelable("location_origin");
            destination = savedInstanceState.getParcelable("location_destination");
        }
    }

    /**
     * Sets the origin or the destination, depending on the search type, and shows its title.
     */
    public void setSearchLocation(String searchType, FirstGroupLocation location) {
        // Search types other than the two handled cases change nothing but are still followed by
        // the log call.
        switch (searchType) {
            case "start_location": {
                origin = location;
                if (origin != null) {
                    presenter.setFromStation(origin.getTitle());
                } else {
                    presenter.setFromStation("");
                }
                break;
            }
            case "end_location": {
                destination = location;
                if (destination != null) {
                    presenter.setToStation(destination.getTitle());
                } else {
                    presenter.setToStation("");
                }
                break;
            }
        }

        logSavedSearch();
    }

    /**
     * The destination is always cleared. The origin is cleared unless its title equals the
     * current-location label. The origin must be non-null here because getTitle is called on it
     * directly.
     */
    protected void resetLocations() {
        //If location not picked by current location button, then remove it
        if (!origin.getTitle().equals(getString(R.string.current_location))) {
            setSearchLocation("start_location", null);
        }
        setSearchLocation("end_location", null);
    }
}
