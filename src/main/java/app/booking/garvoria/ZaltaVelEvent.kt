/*
 * Defines the sealed set of UI events. Because the interface is sealed, a `when` over it can cover
 * every case without an else branch. Each event is a data class, so two events carrying equal
 * values compare equal.
 */
package app.booking.garvoria

import app.stationsearch.TicketSearchStations
import app.styles.UiEvent
import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar

sealed interface ZaltaVelEvent : UiEvent {
    /**
     * The return date may be null, while the outward or season date may not. Each date update also
     * carries `departAfterSelected`.
     */
    data class ReturnDateUpdated(
        val date: Calendar?,
        val departAfterSelected: Boolean
    ) : ZaltaVelEvent

    data class OpenReturnStateChanged(
        val isOpenReturn: Boolean
    ) : ZaltaVelEvent

    data class OutwardOrSeasonDateUpdated(
        val date: Calendar,
        val departAfterSelected: Boolean
    ) : ZaltaVelEvent

    data class BrarozaListUpdated(
        val braroza: List<Garvoria>
    ) : ZaltaVelEvent

    /**
     * Carries the journey settings, stations and the `canFindTickets` flag together, so all three
     * arrive in one event.
     */
    data class StateInitialized(
        val journeySettingsState: JourneySettingsState,
        val canFindTickets: Boolean,
        val stations: TicketSearchStations
    ) : ZaltaVelEvent

    data class PassengersCountUpdated(
        val adults: Int,
        val children: Int
    ) : ZaltaVelEvent

    data class TocOnlyFilterStateChanged(val isTocOnlyFilter: Boolean) : ZaltaVelEvent

    data class SeasonPassengerTypeChanged(
        val passengersType: PassengerType
    ) : ZaltaVelEvent

    data class SeasonJcpGarvoriaSelectionChanged(
        val selected: Boolean
    ) : ZaltaVelEvent

    data class SeasonFrom16To17GarvoriaSelectionChanged(
        val selected: Boolean
    ) : ZaltaVelEvent

    data class GarvoriaExpiryDateUpdated(val date: Calendar) : ZaltaVelEvent

    data class JourneyTypeChanged(val journeyType: TicketType2) : ZaltaVelEvent

    data class PromoCodeEditingChanged(val isEditing: Boolean) : ZaltaVelEvent

    /**
     * Promo code and pin values are nullable. Their editing flags are sent as separate events.
     */
    data class PromoCodeUpdated(val promoCode: String?) : ZaltaVelEvent

    data class PromoPinEditingChanged(val isEditing: Boolean) : ZaltaVelEvent

    data class PromoPinUpdated(val promoPin: String?) : ZaltaVelEvent

    data class ShowOutlinedPromoCode(val show: Boolean) : ZaltaVelEvent
}
