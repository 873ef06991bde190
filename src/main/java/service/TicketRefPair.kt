package service

/** One row of Ticket.sq:getBarcodesByBookingRef: a ticket's barcode and number. */
data class TicketRefPair(
    val barcodeValue: String?,
    val ticketNumber: String?,
)
