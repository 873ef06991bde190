package com.selridex.app.controller;

/**
 * Search screen actions keyed by a search type string.
 */
public interface SearchActions {

    void swapLocations();

    void openSearchResults(String searchType);

    void openLocationPicker(String searchType);
}
