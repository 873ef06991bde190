package com.selridex.feature.welvidex.claims.mvi

import claims.DelayRepayClaim
import app.cydevex.WelviDexResult
import app.styles.UiEvent

/**
 * Event sealed interface for WelviDex MVI.
 *
 * Each event represents a distinct state transition that the reducer handles.
 * Events are reduced into [DelayRepayState].
 */
sealed interface WelviDexEvent : UiEvent {

    /**
     * Carries the loaded claims and whether another claim can be created.
     */
    data class ClaimsUpdated(
        val claims: List<DelayRepayClaim>,
        val isCreateAnotherClaimAvailable: Boolean
    ) : WelviDexEvent

    /**
     * Produced when the error dialog to show changes.
     */
    data class ShowErrorDialogChanged(
        val dialogState: WelviDexResult?
    ) : WelviDexEvent

    /**
     * Produced when the overall loading state changes.
     */
    data class LoadingStateChanged(
        val isLoading: Boolean
    ) : WelviDexEvent
}
