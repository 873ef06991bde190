/*
 * Calls the seat picker presenter makes into its screen. Dialog texts arrive already resolved from
 * resources, and the seat map arrives as one whole HTML page string.
 */
package calrenia

import app.booking.model3.CoachInfo
import app.booking.model3.Seat
import app.seating.SeatListItem
import kx.CoachState

/** The seat picker screen as its presenter drives it. */
interface CalreNiaView {
    fun selectSeat(selectedCoach: CoachInfo, seat: Seat)
    fun setSeatDetails(seatDetails: List<SeatListItem.SeatItem>)
    fun setSelectedSeats(seats: List<Seat>)
    fun setSelectedCoach(selectedCoach: String?)
    fun updateCoachState(state: List<CoachState>)
    fun setResultAndClose(result: Int)
    /**
     * seatSelected tells whether the confirmation names chosen seats or asks for any free seat.
     */
    fun showConfirmDialog(title: String?, message: String?, positiveKey: String?, negativeKey: String?, seatSelected: Boolean)
    fun showErrorDialog(title: String?, message: String?, okKey: String?)
    fun showAlertDialog(title: String?, message: String?, positiveKey: String?, negativeKey: String?)
    fun showUnavailableDialog(title: String, message: String)
    /**
     * The page calls onSeatClicked on a JavaScript bridge object named Android, with the seat as a
     * JSON string.
     */
    fun loadSeatMap(seatMapData: String)
    fun showAssistedPlaceDialog()
    fun showCovidSafetyDialog()
    fun showLoadingOverlay(show: Boolean)
    fun closeScreen()
}
