package app.ticketing;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.Attribution;
import com.selridex.app.model.search.Location;
import com.selridex.app.model.search.LocationSearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Station search results for the live departure screens: drops the location types a screen
 * excludes, and turns the rest into the app's locations.
 */
public final class TicketModel {

    /** Station groups have no departure board of their own, so departure searches leave them out. */
    public static final String DEFAULT_TYPE = "train-station-group";

    private TicketModel() {
    }

    /**
     * Keeps the locations whose type is none of the given types (all of them when none are given);
     * the result's list is replaced in place.
     */
    public static LocationSearchResult attachNames(LocationSearchResult raw, String... excludedTypes) {
        if (excludedTypes == null || excludedTypes.length == 0) {
            return raw;
        }
        List<Location> kept = new ArrayList<>();
        for (Location location : raw.getLocations()) {
            boolean excluded = false;
            for (String type : excludedTypes) {
                if (type.equals(location.getType())) {
                    excluded = true;
                }
            }
            if (!excluded) {
                kept.add(location);
            }
        }
        raw.setLocations(kept);
        return raw;
    }

    /** One app location per search result, with the providers to credit. */
    public static FirstGroupLocationResult mapSearchResult(LocationSearchResult raw) {
        FirstGroupLocationResult result = new FirstGroupLocationResult();
        for (Location location : raw.getLocations()) {
            result.getFirstGroupLocations().add(new FirstGroupLocation(
                    location.getId(),
                    location.getLocationAttributes().getName(),
                    location.getLocationAttributes().getName(),
                    location.getLocationAttributes().getCrs(),
                    location.getLocationAttributes().getNlc(),
                    location.getType(),
                    location.getLocationAttributes().isTod()));
        }
        for (Attribution attribution : raw.getMetaData().getAttributions()) {
            result.getProviders().add(attribution.getId());
        }
        return result;
    }
}
