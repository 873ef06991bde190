/*
 * Only claimScreen lacks a default. isEligible accepts a ticket only when its booking reference
 * matches and claimScreen is one of the two view-claims screens.
 */
package app.claims

import app.cytania.Ticket2
import claims.Claim

/**
 * A booking's claim state: the booking, which claim screen its ticket offers, the claims already
 * made and whether one more claim can be made.
 */
data class WelviDexInfo(
    val bookingReference: String,
    val claimScreen: ClaimScreen?,
    val claims: List<Claim> = emptyList(),
    val canMakeAnotherClaim: Boolean = false,
) {
    /**
     * bookingRef and displayState are other names for bookingReference and claimScreen.
     */
    val bookingRef: String get() = bookingReference
    val displayState: ClaimScreen? get() = claimScreen

    /** Whether [ticket] belongs to this booking and a delay-repay claim of it is under way. */
    fun isEligible(ticket: Ticket2): Boolean =
        ticket.bookingReference == bookingReference &&
            (claimScreen == ClaimScreen.VIEW_CLAIMS || claimScreen == ClaimScreen.VIEW_CLAIMS_ADR)
}
