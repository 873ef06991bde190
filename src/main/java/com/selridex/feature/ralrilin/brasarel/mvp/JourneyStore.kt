/*
 * Reduces JourneyActions into the CojTicketPickerState held by ActionDispatcher. Showing a ticket
 * builds one CojDepartureInformation per leg and picks the kind of selector. Updates tick or clear
 * legs, and radio buttons clear the other leg. Toggles set a leg's new date and time. After every
 * action the find-tickets button is worked out again from the chosen legs.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import app.analytics5.JourneyDirection
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.styles.ActionDispatcher
import app.styles.UiEvent
import coj.departure.CojDepartureInformation
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar

/** Changes to the leg and date picker's state. */
sealed class JourneyAction : UiEvent {
    /**
     * Carries the ticket to show and its after-sale options; null options leave both legs enabled.
     */
    data class ShowTicketAction(val ticket: UnifiedTicket, val salesOptions: PostSalesOptionsData?) : JourneyAction()
    data class UpdateTicketAction(val direction: JourneyDirection, val selected: Boolean) : JourneyAction()
    data class ToggleAction(val dateTime: Calendar, val leaving: Boolean, val direction: JourneyDirection) : JourneyAction()
}

/** Holds the legs of the ticket to change: which may change, which are chosen, and their new times. */
class JourneyStore(
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider,
) : ActionDispatcher<CojTicketPickerState, JourneyAction>(CojTicketPickerState()) {

    /**
     * Exposes the dispatcher's state as a flow for the screen to collect; currentState reads a
     * single snapshot.
     */
    val state: StateFlow<CojTicketPickerState> get() = getStateFlow()

    fun currentState(): CojTicketPickerState = getState()

    override fun reduce(state: CojTicketPickerState, event: JourneyAction) {
        val next = when (event) {
            is JourneyAction.ShowTicketAction -> {
                val ticket = event.ticket
                // A return leg exists only when the ticket has a return service, and it always
                // starts unchosen.
                val returnInformation = ticket.returnService?.let {
                    leg(ticket, it, JourneyDirection.RETURN, event.salesOptions?.isReturnEligible ?: true, false)
                }
                // A single leg is the one to change; of two legs the customer chooses.
                val outwardEnabled = event.salesOptions?.isOutwardEligible ?: true
                // Example: a single ticket with the outward leg eligible gives an outward leg
                // already chosen. A return ticket gives two unchosen legs, so the button stays off
                // until one is ticked.
                val outward = leg(ticket, ticket.outwardService, JourneyDirection.OUTWARD, outwardEnabled,
                    outwardEnabled && returnInformation == null)
                state.copy(
                    isLoading = false,
                    isBannerVisible = returnInformation != null,
                    selectorType = when {
                        returnInformation == null -> CojTicketPickerState.SelectorType.NONE
                        // With two legs, the pico flavour gets check boxes, so both legs may
                        // change, and every other flavour gets radio buttons.
                        flavourProvider.isPicoEnabled() -> CojTicketPickerState.SelectorType.CHECKBOX
                        else -> CojTicketPickerState.SelectorType.RADIOBUTTON
                    },
                    outwardInformation = outward,
                    returnInformation = returnInformation
                )
            }
            is JourneyAction.UpdateTicketAction -> {
                // Radio buttons choose one leg; check boxes any.
                val single = state.selectorType == CojTicketPickerState.SelectorType.RADIOBUTTON
                // Example with radio buttons: outward is chosen and return is ticked, so return
                // becomes selected and outward is cleared. Clearing return afterwards leaves
                // outward cleared, so no leg is chosen.
                state.copy(
                    outwardInformation = state.outwardInformation.let {
                        if (it.travelDirection == event.direction) it.copy(isSelected = event.selected)
                        else if (single && event.selected) it.copy(isSelected = false) else it
                    },
                    returnInformation = state.returnInformation?.let {
                        if (it.travelDirection == event.direction) it.copy(isSelected = event.selected)
                        else if (single && event.selected) it.copy(isSelected = false) else it
                    }
                )
            }
            is JourneyAction.ToggleAction -> state.copy(
                outwardInformation = state.outwardInformation.let {
                    // Setting a time does not choose the leg; isSelected stays as it was.
                    if (event.direction == JourneyDirection.OUTWARD) it.copy(selectedDateTime = event.dateTime) else it
                },
                returnInformation = state.returnInformation?.let {
                    if (event.direction == JourneyDirection.RETURN) it.copy(selectedDateTime = event.dateTime) else it
                }
            )
        }
        // Tickets can be found once a leg is chosen and every chosen leg has its new time.
        val chosen = listOfNotNull(next.outwardInformation, next.returnInformation).filter { it.isSelected }
        // Example: outward chosen with a time and return chosen without one gives false; clearing
        // the return leg then makes it true.
        setState(next.copy(isFindTicketsBtnEnabled = chosen.isNotEmpty() && chosen.all { it.selectedDateTime != null }))
    }

    /**
     * Builds one leg. The destination falls back to the ticket's own when the service is null. A
     * passenger line appears only for a count above zero, and the count is passed twice: once to
     * choose the plural form and once as the format argument.
     */
    private fun leg(
        ticket: UnifiedTicket,
        service: TicketService?,
        direction: JourneyDirection,
        enabled: Boolean,
        selected: Boolean
    ) = CojDepartureInformation(
        travelDirection = direction,
        destination = service?.arrivalLocation ?: ticket.destinationName,
        isEnabled = enabled,
        adultPassengerInfo = ticket.adults.takeIf { it > 0 }
            ?.let { resourceProvider.getQuantityString(R.plurals.passenger_adults, it, it) },
        childPassengerInfo = ticket.children.takeIf { it > 0 }
            ?.let { resourceProvider.getQuantityString(R.plurals.passenger_children, it, it) },
        originalDateTime = service?.departureTimeCalendar,
        isSelected = selected,
        adultCount = ticket.adults,
        childCount = ticket.children
    )
}
