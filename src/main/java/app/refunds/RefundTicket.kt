package app.refunds

import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import kotlinx.parcelize.Parcelize

/**
 * One ticket of a booking as the refund screens list it: who and what it is for, whether the user
 * picked it for refund, and the trip and portion that identify it to post-sales. [date] is the
 * ISO-8601 departure (outDate for seasons), [startDate] a season's first day.
 */
@Parcelize
data class RefundTicket(
    val ticketId: String,
    val origin: String?,
    val destination: String?,
    val date: String?,
    val ageGroup: Ticket.AgeGroup?,
    val ticketName: String?,
    val returnType: String?,
    var isSelected: Boolean = false,
    val seats: String? = null,
    val tripId: Int? = null,
    val portion: Ticket.TicketPortion? = null,
    val outDate: String? = date,
    val startDate: String? = null,
    val validUntil: String? = null,
    val deliveryMethod: Delivery.DeliveryMethod? = null,
) : Parcelable
