package com.selridex.feature.welvidex.claims.mvi

import claims.DelayRepayState
import app.styles.ActionDispatcher
import app.config2.ResourceProvider

/**
 * Reducer for WelviDex MVI pattern.
 *
 * Extends [ActionDispatcher] to apply state transitions from [WelviDexEvent]
 * to [DelayRepayState] using the immutable data class `copy()` pattern.
 */
class WelviDexReducer(
    private val resourceProvider: ResourceProvider
) : ActionDispatcher<DelayRepayState, WelviDexEvent>(DelayRepayState()) {

    /**
     * Every event branch copies the old state and changes only its own fields, so unrelated fields
     * such as the dialog survive a loading or claims update.
     */
    override fun reduce(oldState: DelayRepayState, event: WelviDexEvent) {
        // The when is exhaustive over the sealed interface; adding a new event type fails
        // compilation until it is handled here.
        val newState = when (event) {
            is WelviDexEvent.LoadingStateChanged -> oldState.copy(
                isLoading = event.isLoading
            )
            
            is WelviDexEvent.ClaimsUpdated -> oldState.copy(
                claims = event.claims,
                isCreateAnotherClaimAvailable = event.isCreateAnotherClaimAvailable
            )
            
            is WelviDexEvent.ShowErrorDialogChanged -> oldState.copy(
                dialogState = event.dialogState
            )
        }
        
        // The new state is published; one equal to the old state emits nothing to collectors.
        setState(newState)
    }
}
