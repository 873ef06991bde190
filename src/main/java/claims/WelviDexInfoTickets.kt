/*
 * Keeps this info only if a ticket shares its booking reference, then gives each claim a snapshot
 * of its ticket: with tickets A and B, a claim naming B gets B, and one naming C gets A.
 */
package claims

import app.claims.WelviDexInfo
import app.cytania.Ticket2

/**
 * This booking's claim state when one of [tickets] belongs to the booking, else null. Each claim
 * is tied to the ticket it names among [tickets], else to the first of them.
 */
fun WelviDexInfo.withTickets(tickets: List<Ticket2>): WelviDexInfo? =
    takeIf { tickets.any { it.bookingReference == bookingReference } }
        ?.copy(claims = claims.map { claim ->
            val ticket = tickets.firstOrNull { it.id == claim.ticketReference } ?: tickets.firstOrNull()
            claim.copy(terms = ticket?.toSnapshot())
        })
