package service

/** One row of Ticket.sq:getBarcodesByBookingRef: a ticket's barcode and number. */
data class TicketRefPair(
    val barcode_value: String?,
    val ticket_number: String?,
)
