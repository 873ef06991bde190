package service

/** One row of Ticket.sq:selectDirectFulfilmentReferences. */
data class JourneyExtras(
    val smartcard_fulfilment_reference: String?,
)
