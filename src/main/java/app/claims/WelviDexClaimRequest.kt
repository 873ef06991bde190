/*
 * The request type is fixed here, whereas WelviDexTicketRequest takes one as a parameter.
 */
package app.claims

import app.cytania.KmmUniqueId
import app.service.ClaimRequestType

/** A request for the website link of an existing delay-repay claim of a booking; [ticket] is the ticket claimed for. */
data class WelviDexClaimRequest(
    val ticket: KmmUniqueId,
    val bookingReference: String,
    val purchaseDate: String?,
    val journeyId: String?,
) {
    /**
     * The claim reference is the journey id itself, so it is null whenever journeyId is.
     */
    val claimReference: String? get() = journeyId

    /** A claim request always asks for the link of a claim that stands. */
    val requestType: ClaimRequestType get() = ClaimRequestType.VIEW_CLAIM
}
