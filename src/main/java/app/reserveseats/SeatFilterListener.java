/*
 * Callback that receives the chosen coach ids and all seat filter flags and values in one call.
 */
package app.reserveseats;

import java.util.ArrayList;

public interface SeatFilterListener {
    void applyFilters(ArrayList<String> coachIds, boolean nearEngine, boolean nearLuggage, boolean nearPDAS, int coachClass, int seatLocation);
}
