/*
 * Implemented by whatever is given to DeparturesAdapter's data source; it receives the board of
 * the tapped row.
 */
package rc;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

/**
 * Hears which recent departure board row was tapped.
 */
public interface DeparturesListener {

    void onDepartureBoardSelected(RecentStationDepartureBoard board);
}
