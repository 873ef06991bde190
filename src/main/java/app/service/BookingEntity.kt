package app.service

/** A row of BookingDefaultActionsEntity: the default delay-repay actions of one booking. */
data class BookingEntity(
        val bookingReference: String,
        val defaultActions: String?
)
