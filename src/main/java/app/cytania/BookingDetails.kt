package app.cytania

/** The tickets of one booking, or the error that stopped them being fetched. */
data class BookingDetails(
    val tickets: List<Ticket2> = emptyList(),
    val welviDex: List<Ticket2>? = null,
    val error: Throwable? = null,
)
