/*
 * Maps the backend's per-booking delay-repay action to stored claim state. The action string is
 * translated by claimScreenOf, which DelayRepayEntitiesMapper also uses.
 */
package mappers

import app.claims.ClaimScreen
import app.claims.WelviDexInfo
import dto.DelayRepayActionDto

/** Turns one booking's action from the backend into the claim state that is stored. */
class DelayRepayActionsResponseDtoMapper {
    /**
     * Matching is exact and case-sensitive, so a null, unknown or lower-case action is stored as
     * HIDDEN.
     */
    fun toWelviDexEntity(action: DelayRepayActionDto): WelviDexInfo =
        WelviDexInfo(action.bookingReference, claimScreenOf(action.action))
}

/** "CLAIM" opens a new claim, "VIEW_CLAIMS"/"VIEW_CLAIMS_ADR" show the claims made; any other action shows none. */
internal fun claimScreenOf(action: String?): ClaimScreen = when (action) {
    "CLAIM" -> ClaimScreen.CREATE_CLAIM
    "VIEW_CLAIMS" -> ClaimScreen.VIEW_CLAIMS
    "VIEW_CLAIMS_ADR" -> ClaimScreen.VIEW_CLAIMS_ADR
    else -> ClaimScreen.HIDDEN
}
