/*
 * Requests the journey-selection screen dispatches to the view model: open a portal URL, load a
 * ticket by optional booking reference and ticket id, claim a direction, cancel, continue, back.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

sealed interface JourneySelectionAction {
    data class LaunchPortalUrl(val url: String) : JourneySelectionAction
    data class LoadTicket(val bookingReference: String?, val ticketId: String?) :
        JourneySelectionAction
    data class MakeClaim(val isOutward: Boolean) : JourneySelectionAction
    object ClaimsCancelAction : JourneySelectionAction
    object ContinueAction : JourneySelectionAction
    object BackAction : JourneySelectionAction
}
