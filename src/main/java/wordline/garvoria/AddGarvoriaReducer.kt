/*
 * Folds AddGarvoriaEvent values into AddGarvoriaState, starting from a default state, and
 * publishes each result through setState. The optional passengers selection is created only by
 * SpecifyPassengersCountRequired. The count events and count-error events change only a selection
 * that already exists.
 */
package wordline.garvoria

import app.styles.ActionDispatcher

internal class AddGarvoriaReducer(
) : ActionDispatcher<AddGarvoriaState, AddGarvoriaEvent>(AddGarvoriaState()) {
    /** The screen state as its composable collects it. */
    val state get() = getStateFlow()

    override fun reduce(oldState: AddGarvoriaState, event: AddGarvoriaEvent) {
        val newState = when (event) {
            is AddGarvoriaEvent.BrarozaUpdated -> {
                oldState.copy(braroza = event.braroza)
            }

            is AddGarvoriaEvent.LoadingStateChanged -> {
                oldState.copy(isLoading = event.isLoading)
            }

            is AddGarvoriaEvent.SpecifyPassengersCountRequired -> {
                oldState.copy(
                    passengers = event.garvoria?.let {
                        // For example, minAdults 2 with minChildren 0 gives adults 2 and children
                        // 0. Children take the minimum as it is, even when it is zero.
                        PassengersCount(
                            garvoria = it,
                            // A garvoria without a minimum adult count still starts with one adult
                            adults = it.minAdults.takeIf { min -> min != 0 } ?: 1,
                            children = it.minChildren
                        )
                    }
                )
            }

            is AddGarvoriaEvent.AdultsCountUpdated -> {
                // When no selection is open, passengers stays null and the new count is dropped.
                oldState.copy(passengers = oldState.passengers?.copy(adults = event.count))
            }

            is AddGarvoriaEvent.ChildrenCountUpdated -> {
                oldState.copy(passengers = oldState.passengers?.copy(children = event.count))
            }

            is AddGarvoriaEvent.OnUpdateCountError -> {
                // This error belongs to the selection and is separate from the screen-wide error
                // set by OnGlobalError. Like the counts, it is dropped when no selection exists.
                oldState.copy(passengers = oldState.passengers?.copy(error = event.error))
            }

            is AddGarvoriaEvent.OnGlobalError -> oldState.copy(error = event.error)
        }

        setState(newState)
    }
}
