/*
 * Callbacks a search screen offers for location permission and settings, returning a chosen or
 * current location, results, errors and searching.
 */
package com.selridex.app.controller;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.PlaceDetails;

public interface SearchView2
{
	boolean isFilterGroupStations();

	void openLocationSettings();

	void checkLocationPermissions();

	void returnCurrentLocation();

	void returnLocationResult(FirstGroupLocation location);

	void onLocationSelected(FirstGroupLocation location);

	void onError(Throwable error);

	void showTitle(String title);

	boolean hasCurrentLocation();

	void onLocationsLoaded(FirstGroupLocationResult result);

	void closeScreen();

	void onPlaceDetailsLoaded(PlaceDetails placeDetails);

	int getRequestCode();

	boolean isLocationEnabled();

	/**
	 * BaseSearchActivity.onCreate calls this with the launch text but does not define it.
	 */
	void performSearch(String searchText);
}
