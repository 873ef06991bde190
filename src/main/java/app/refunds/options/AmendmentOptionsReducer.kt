/*
 * Turns each amendment event into a new screen state by copying the previous state and publishing
 * the copy through setState.
 */
package app.refunds.options

import app.styles.ActionDispatcher

class AmendmentOptionsReducer(
        initial: AmendmentOptionsState = AmendmentOptionsState()
) : ActionDispatcher<AmendmentOptionsState, AmendmentEvent>(initial) {

    /**
     * Loading and failure change only the load status and keep any options already loaded. Success
     * replaces the list and marks it loaded.
     */
    override fun reduce(oldState: AmendmentOptionsState, event: AmendmentEvent) = when (event) {
        is AmendmentEvent.LoadingEvent ->
            setState(oldState.copy(loadingState = LoadState.LOADING))
        is AmendmentEvent.OnSuccess -> setState(
                oldState
                        .copy(loadingState = LoadState.LOADED)
                        .copy(amendmentOptions = event.amendmentOptions)
        )
        is AmendmentEvent.FailedEvent ->
            setState(oldState.copy(loadingState = LoadState.FAILED))

    }
}
