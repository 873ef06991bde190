/*
 * A screen-tracking contract whose two setters record the search that the next trackScreen call
 * reports.
 */
package locationsearch;

import tracking.Trackable;

/**
 * The route results screen's analytics: its screen view carries the last searched origin and
 * destination and whether the search was by departure or by arrival time.
 */
public interface LocationPresenter extends Trackable {

    void setDepartureMode(boolean departure);

    void setLocations(String origin, String destination);
}
