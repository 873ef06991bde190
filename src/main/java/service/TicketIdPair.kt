package service

/** One row of Ticket.sq:getExcessRefsAndTicketIdsByBookingRef: a ticket id and its excess reference. */
data class TicketIdPair(
    val id: String,
    val excessReference: String?,
)
