package app.service

/** A row of TicketActionsEntity: the delay-repay actions of one ticket of a booking. */
data class TicketEntity(
        val id: Long,
        val bookingReference: String,
        val originNlc: String?,
        val destinationNlc: String?,
        val routeCode: String?,
        val fareCode: String?,
        val priceInPence: Long?,
        val actions: String?,
        val idValue: String?,
        val idType: String?
)
