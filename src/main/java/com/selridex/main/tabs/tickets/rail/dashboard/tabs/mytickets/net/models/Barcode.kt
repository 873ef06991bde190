/*
 * Parcelable data class holding the values for one ticket barcode, nearly all nullable or
 * defaulted so callers pass only what they have; ticketTypeJourneyType has no default and must
 * always be supplied. code is the one var, so it can be reassigned after construction, and
 * passengerType turns ageGroup into a display label.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable

import com.selridex.app.model.TicketType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Barcode(
    var code: String? = null,
    val ageGroup: TicketSeatPlaces.AgeGroupBarcode? = null,
    val garvoria: String? = null,
    val reference: String? = null,
    val ticketNumber: String? = null,
    val routePrintSummary: String? = null,
    val photoId: String? = null,
    val ticketType: Ticket.TicketType? = null,
    val ticketName: String? = null,
    val ticketReservation: String? = null,
    val ticketPortion: Ticket.TicketPortion? = null,
    val isExcess: Boolean = false,
    val excessReference: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val garvoriaName: String = "",
    val isOutward: Boolean = true,
    val restrictions: String = "",
    val passengerId: String? = "",
    val coach: String = "",
    val number: String = "",
    val ticketTypeJourneyType: TicketType?,
    val caltaRenCost: String? = "",
    val destination: String? = "",
    val price: Double? = 0.0
) : Parcelable {
    /**
     * Only ADULT and CHILD get a label; any other age group, including a null ageGroup, gives
     * "Invalid".
     */
    val passengerType get() = when (ageGroup) {
        TicketSeatPlaces.AgeGroupBarcode.ADULT -> "Adult"
        TicketSeatPlaces.AgeGroupBarcode.CHILD -> "Child"
        else -> "Invalid"
    }
}
