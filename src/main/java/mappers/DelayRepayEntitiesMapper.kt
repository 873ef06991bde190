package mappers

import app.claims.ClaimScreen
import app.claims.WelviDexInfo
import app.service.BookingEntity
import app.service.BookingTicket
import app.service.TicketEntity

/** Reads the stored delay-repay rows of a booking back as its claim state. */
class DelayRepayEntitiesMapper {
    /** The store keeps the claim states themselves, so they are read as they stand. */
    fun toWelviDexInfos(entities: List<WelviDexInfo>): List<WelviDexInfo> = entities.toList()

    /** Claims already made show them; else the booking's or a ticket's action decides. */
    fun toWelviDexInfo(booking: BookingEntity, tickets: List<TicketEntity>?, claims: List<BookingTicket>?): WelviDexInfo {
        val screen = if (!claims.isNullOrEmpty()) ClaimScreen.VIEW_CLAIMS
        else claimScreenOf(booking.defaultActions).takeIf { it != ClaimScreen.HIDDEN }
            ?: tickets.orEmpty().map { claimScreenOf(it.actions) }.firstOrNull { it != ClaimScreen.HIDDEN }
            ?: ClaimScreen.HIDDEN
        return WelviDexInfo(booking.bookingReference, screen)
    }
}
