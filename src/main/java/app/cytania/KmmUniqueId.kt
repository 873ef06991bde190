package app.cytania

/** Identifies one ticket of a booking: the ticket id, its trip and the portion it covers. */
data class KmmUniqueId(
    val ticketId: String,
    val tripId: Long,
    val portion: KmmIdType,
)
