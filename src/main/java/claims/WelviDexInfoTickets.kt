package claims

import app.claims.WelviDexInfo
import app.cytania.Ticket2

/** This booking's claim state when one of [tickets] belongs to the booking, else null. */
fun WelviDexInfo.withTickets(tickets: List<Ticket2>): WelviDexInfo? =
    takeIf { tickets.any { it.bookingReference == bookingReference } }
