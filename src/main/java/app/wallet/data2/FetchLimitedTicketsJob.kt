/*
 * Builds a suspend block that, run in a CoroutineScope, starts one async fetch per ticket details
 * request and returns the Deferred handles without awaiting them. Each fetch asks the repository
 * to fetch and save details for the request's booking reference and context.
 */
package app.wallet.data2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import logging.Logger
import wallet.remote.model.TicketDetailsRequest

fun createFetchLimitedTicketsJob(
    limitedTickets: Set<TicketDetailsRequest>,
    repository: WalletRepositoryImpl
): suspend CoroutineScope.() -> List<Deferred<Any?>> {
    return {
        // Yields one Deferred per set element, so an empty set gives an empty list.
        limitedTickets.map { ticketDetailsRequest ->
            async {
                Logger.debug { "fetch incomplete ticket details: $ticketDetailsRequest" }
                try {
                    println("empty context fetchIncompleteTickets")
                    println("ticket_type_fetch___fetchIncompleteTickets_${ticketDetailsRequest.bookingReference}")
                    repository.callFetchAndSaveTicketsDetails(
                        ticketDetailsRequest.bookingReference,
                        ticketDetailsRequest.context
                    )
                } catch (e: Exception) {
                    Logger.error("Error fetching incomplete ticket details", e)
                }
            }
        }
    }
}
