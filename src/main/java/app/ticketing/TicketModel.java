/*
 * Static pass-throughs to LocationSearchPresenter, so the departure screens filter and map
 * locations by exactly the rules the station search uses. The class keeps no state.
 */
package app.ticketing;

import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.LocationSearchResult;

import search.presenters.LocationSearchPresenter;

/**
 * Station search results for the live departure screens: drops the location types a screen
 * excludes, and turns the rest into the app's locations.
 */
public final class TicketModel {

    /** Station groups have no departure board of their own, so departure searches leave them out. */
    public static final String DEFAULT_TYPE = "train-station-group";

    /**
     * Private, so the class only holds static calls and is never instantiated.
     */
    private TicketModel() {
    }

    /** Drops the locations whose type is one of the given types, as the station search does. */
    public static LocationSearchResult attachNames(LocationSearchResult raw, String... excludedTypes) {
        // Any number of types may be passed; DEFAULT_TYPE is the one this class provides.
        return LocationSearchPresenter.filterLocations(raw, excludedTypes);
    }

    /** One app location per search result, with the providers to credit, as the station search maps them. */
    public static FirstGroupLocationResult mapSearchResult(LocationSearchResult raw) {
        return LocationSearchPresenter.toFirstGroupResult(raw);
    }
}
