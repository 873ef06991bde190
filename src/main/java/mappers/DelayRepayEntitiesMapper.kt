/*
 * Rebuilds a booking's claim state from stored rows, using the same action-to-screen rules as the
 * response mapper. The screen to show and whether another claim is allowed are worked out
 * separately, both from the booking's default actions and each ticket's actions.
 */
package mappers

import app.claims.ClaimScreen
import app.claims.WelviDexInfo
import app.service.BookingEntity
import app.service.BookingTicket
import app.service.TicketEntity
import claims.Claim

/** Reads the stored delay-repay rows of a booking back as its claim state. */
class DelayRepayEntitiesMapper {
    /** The store keeps the claim states themselves, so they are read as they stand. */
    fun toWelviDexInfos(entities: List<WelviDexInfo>): List<WelviDexInfo> = entities.toList()

    /** Claims already made show them; else the booking's or a ticket's action decides. */
    fun toWelviDexInfo(booking: BookingEntity, tickets: List<TicketEntity>?, claims: List<BookingTicket>?): WelviDexInfo {
        // Precedence is existing claims first, then the booking's action, then the first ticket
        // whose action is not hidden. For example, with no claims, a booking action of VIEW_CLAIMS
        // and a ticket offering CLAIM, the screen is VIEW_CLAIMS while canClaim is true.
        val screen = if (!claims.isNullOrEmpty()) ClaimScreen.VIEW_CLAIMS
        else claimScreenOf(booking.defaultActions).takeIf { it != ClaimScreen.HIDDEN }
            ?: tickets.orEmpty().map { claimScreenOf(it.actions) }.firstOrNull { it != ClaimScreen.HIDDEN }
            ?: ClaimScreen.HIDDEN
        // Another claim can be made while the booking or one of its tickets still offers a claim.
        val canClaim = (listOf(booking.defaultActions) + tickets.orEmpty().map { it.actions })
            .any { claimScreenOf(it) == ClaimScreen.CREATE_CLAIM }
        // Null claims give an empty claim list, and null tickets count as none.
        return WelviDexInfo(booking.bookingReference, screen, claims.orEmpty().map { toClaim(it) }, canClaim)
    }

    /** A stored claim row as a claim; the claimed ticket is tied to it once the trip's tickets are known. */
    private fun toClaim(row: BookingTicket) = Claim(
        title = row.claimReference,
        start = row.originName?.let { Claim.Station(it) },
        end = row.destinationName?.let { Claim.Station(it) },
        amount = row.journeyDate,
        terms = null,
        status = row.claimStatus,
        ticketReference = row.ticketReference,
    )
}
