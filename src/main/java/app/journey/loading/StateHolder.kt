/*
 * Keeps one BraleRiaState in a flow that screens collect, and changes it only by replacing the
 * whole value: dispatch runs a FullTerms action through reduce, and setState moves the refresh
 * state to loaded from outside.
 */
package app.journey.loading

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import loading.LoadingState

/**
 * Holds the train information state shared by the calling points screen and the carriage
 * availability screen, and reduces the actions dispatched to it.
 */
class StateHolder {

    private val _state = MutableStateFlow(BraleRiaState())
    val state: StateFlow<BraleRiaState> = _state.asStateFlow()

    fun dispatch(action: FullTerms) {
        // The reduced copy replaces the value, so collectors see each action as one new state; a
        // StateFlow does not emit a copy equal to the current value again.
        _state.value = reduce(_state.value, action)
    }

    /** Marks the load as over from outside, e.g. when a departure's calling points are opened. */
    fun setState(loading: LoadingState) {
        _state.value = when (loading) {
            LoadingState.Completed -> _state.value.copy(refreshState = LoadState.LOADED)
        }
    }

    /**
     * CarriageDetails replaces both the train id and the whole capacity map. The other two actions
     * only move refreshState, so the last capacity stays in the state while loading again or after
     * a failure.
     */
    private fun reduce(state: BraleRiaState, action: FullTerms): BraleRiaState = when (action) {
        is FullTerms.CarriageDetails -> state.copy(
            trainId = action.trainId,
            trainCapacityMap = action.capacityMap,
            refreshState = LoadState.LOADED
        )
        FullTerms.Serializer -> state.copy(refreshState = LoadState.FAILED)
        FullTerms.ToggleTicket -> state.copy(refreshState = LoadState.LOADING)
    }
}
