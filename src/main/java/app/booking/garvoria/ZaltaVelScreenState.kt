/*
 * Immutable screen state for the MVI contract; by default it holds default journey settings and
 * stations, no promo editing, and ticket search turned off.
 */
package app.booking.garvoria

import app.stationsearch.TicketSearchStations
import app.styles.MviState

data class ZaltaVelScreenState(
    val journeySettings: JourneySettingsState = JourneySettingsState(),
    val canFindTickets: Boolean = false,
    val isEditingPromo: Boolean = false,
    val isEditingPromoPin: Boolean = false,
    val stations: TicketSearchStations = TicketSearchStations()
) : MviState
