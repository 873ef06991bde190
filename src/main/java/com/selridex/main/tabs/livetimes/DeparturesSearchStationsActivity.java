/*
 * Live-departures station search that reuses the ticket station search, hides the up button and
 * opens and closes with no animation. Each query goes out with the same station group, either as
 * raw text or wrapped in a request, depending on the scheme check.
 */
package com.selridex.main.tabs.livetimes;

import android.os.Bundle;

import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;

import app.ticketing.SchemeChecker;

public class DeparturesSearchStationsActivity extends SearchStationsActivity {
    public static String stationGroup = "train-station-group";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding the transition after super.finish turns off the close animation, matching the
        // zero transition set on open.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSearchQueryChanged(String query) {
        if (SchemeChecker.isScheme("avantiwestcoast")) {
            navigator.searchLocations(query, stationGroup);
        } else {
            LocationSearchRequest request = new LocationSearchRequest(query);
            navigator.searchLocationsByRequest(request, stationGroup);
        }
    }
}
