package app.seating2

import androidx.lifecycle.ViewModel
import app.booking.model3.CoachList
import app.ticketdetails.TicketDetailsViewData
import com.selridex.app.provider.model.FareClassType

/**
 * A ViewModel, so the coach list, chosen journey, seat count and fare class outlive configuration
 * changes.
 */
class SeatSelectionViewModel : ViewModel() {
    var seatState = CoachList()
    var bookingSelection: TicketDetailsViewData.JourneyDescriptionViewData? = null
    var seatCount: Int = 0
    var fareClass: FareClassType? = null
}
