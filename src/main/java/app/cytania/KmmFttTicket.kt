package app.cytania

import kotlinx.datetime.Instant

/** A wallet ticket as the FTT card shows it: its key, type, destination and validity window. */
data class KmmFttTicket(
    val productUniqueId: KmmUniqueId,
    val deliveryType: DeliveryType,
    val ticketType: TicketType2,
    val seasonPeriod: SeasonPeriod?,
    val bookingReference: String,
    val arriving: String,
    val validFrom: Instant?,
    val validUntil: Instant?,
    val hasFetchedDetails: Boolean,
)
