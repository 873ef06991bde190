/*
 * Holds an immutable snapshot of one ticket's display data: identity, delivery type, booking
 * reference, journey times, a resources key and an icon colour. It has no behaviour beyond
 * data-class equality and copying.
 */
package app.ui.search

import androidx.compose.ui.graphics.Color
import app.cytania.DeliveryType
import app.cytania.KmmUniqueId
import app.cytania.SeasonPeriod
import app.cytania.TicketType2
import app.tickets.fttresources.FttTicketResourcesId

/**
 * ticketTypeJourneyType, arrivalTime, departureTime and seasonNormalSubType are nullable, so
 * consumers must handle their absence.
 */
data class FttTicket(
    val uniqueTicketId: KmmUniqueId,
    val deliveryType: DeliveryType,
    val ticketTypeJourneyType: TicketType2?,
    val bookingReference: String,
    val arriving: String,
    val arrivalTime: String?,
    val departureTime: String?,
    val resourcesId: FttTicketResourcesId,
    val seasonNormalSubType: SeasonPeriod?,
    val hasFetchedDetails: Boolean,
    val iconColor: Color,
)
