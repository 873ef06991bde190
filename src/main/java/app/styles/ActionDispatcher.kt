package app.styles

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a UI state and reduces dispatched events into it.
 */
abstract class ActionDispatcher<S : MviState, E : UiEvent>(initialVal: S) {

    // Backing property to store the mutable state StateFlow
    // A state holder
    private val state: StateFlow<S> by lazy { MutableStateFlow(initialVal) }

    // Getter for the mutable state StateFlow
    private fun getMutableState(): MutableStateFlow<S> {
        // Always succeeds: the lazy initializer only ever creates a MutableStateFlow.
        return state as MutableStateFlow<S>
    }

    // Current state value
    fun getState(): S {
        return getStateFlow().value
    }

    // Getter for the StateFlow
    fun getStateFlow(): StateFlow<S> {
        return getMutableState()
    }

    /**
     * Dispatches an event to [reduce] together with the current state.
     */
    fun dispatch(event: E) {
        // State changes only if reduce calls setState; dispatch itself writes nothing.
        reduce(getMutableState().value, event)
    }

    /**
     * Reduce of a Mutation
     *
     * @param state S
     * @param event E
     */
    abstract fun reduce(state: S, event: E)

    // Replaces the current state
    protected fun setState(newState: S) {
        // A value equal to the current one emits nothing to collectors.
        getMutableState().value = newState
    }
}
