/*
 * Folds JourneySelectionEvent values into a WelviDexJourneySelectionState held by the
 * ActionDispatcher base, starting from a default-constructed state. reduce builds each new state
 * by copying the old one, changing only the fields its event touches, and then publishes it
 * through setState. Ticket data becomes outward and return Service entries labelled with localized
 * strings from ResourceProvider, and the selection events then flip isSelected on those entries.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import app.config2.ResourceProvider
import app.welvidex.WelviDexJourneySelectionState
import app.welvidex.Service
import app.styles.ActionDispatcher
import com.firstgreatwestern.R

class JourneySelectionReducer(
    private val resourceProvider: ResourceProvider
) : ActionDispatcher<WelviDexJourneySelectionState, JourneySelectionEvent>(
    initialVal = WelviDexJourneySelectionState()
) {
    override fun reduce(oldState: WelviDexJourneySelectionState, event: JourneySelectionEvent) {
        val newState = when (event) {
            is JourneySelectionEvent.LoadingStateChanged -> {
                oldState.copy(isLoading = event.isLoading)
            }

            is JourneySelectionEvent.OutwardSelected -> {
                // Selection is mutually exclusive. A journey that is null stays null, yet
                // isContinueEnabled is still set to true.
                oldState.copy(
                    outwardJourney = oldState.outwardJourney?.copy(isSelected = true),
                    returnJourney = oldState.returnJourney?.copy(isSelected = false),
                    isContinueEnabled = true
                )
            }

            is JourneySelectionEvent.ReturnSelected -> {
                oldState.copy(
                    outwardJourney = oldState.outwardJourney?.copy(isSelected = false),
                    returnJourney = oldState.returnJourney?.copy(isSelected = true),
                    isContinueEnabled = true
                )
            }

            is JourneySelectionEvent.TicketInfoUpdated -> {
                // A new ticket replaces both journeys with fresh Service objects, so earlier
                // isSelected flags are not carried over, while isContinueEnabled keeps whatever
                // value it already had.
                oldState.copy(
                    outwardJourney = event.unifiedTicket.outwardService?.arrivalLocation?.let {
                        Service(
                            resourceProvider.getString(R.string.delay_repay_journey_selection_outward),
                            it
                        )
                    },
                    returnJourney = event.unifiedTicket.returnService?.arrivalLocation?.let {
                        Service(
                            resourceProvider.getString(R.string.delay_repay_journey_selection_return),
                            it
                        )
                    },
                    passengersCount = event.unifiedTicket.travellersCount
                )
            }

            is JourneySelectionEvent.ShowErrorDialogChanged -> {
                oldState.copy(errorDialogState = event.showDialog)
            }
        }
        // Publishing once, after the full copy is built, means each event produces exactly one new
        // state.
        setState(newState)
    }
}
