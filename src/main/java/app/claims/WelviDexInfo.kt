package app.claims

import app.cytania.Ticket2

/** A booking's claim state: the booking and which claim screen its ticket offers. */
data class WelviDexInfo(
    val bookingReference: String,
    val claimScreen: ClaimScreen?,
) {
    val bookingRef: String get() = bookingReference
    val displayState: ClaimScreen? get() = claimScreen

    /** Whether [ticket] belongs to this booking and a delay-repay claim of it is under way. */
    fun isEligible(ticket: Ticket2): Boolean =
        ticket.bookingReference == bookingReference &&
            (claimScreen == ClaimScreen.VIEW_CLAIMS || claimScreen == ClaimScreen.VIEW_CLAIMS_ADR)
}
