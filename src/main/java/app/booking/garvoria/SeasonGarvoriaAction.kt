/*
 * Describes, as immutable values, every input the season and garvoria journey editor can receive.
 * They fall into a few groups: seeding the editor, journey type and date choices, passenger counts
 * and type, adding, removing and selecting garvoria, toggle switches, promo code and pin fields,
 * and the final confirmation. Each action carries only the new value the user picked, never the
 * whole journey state.
 */
package app.booking.garvoria

import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar
import app.stationsearch.TicketSearchStations

/**
 * User intents for the season and garvoria journey editor; each is a plain value object, so equal
 * actions compare equal and objects are singletons.
 */
sealed interface SeasonGarvoriaAction {
    /**
     * Seeds the editor with the current journey settings and stations, plus an editPromoCode flag.
     */
    data class Init(
        val journeySettings: JourneySettingsState,
        val stations: TicketSearchStations,
        val editPromoCode: Boolean,
    ) : SeasonGarvoriaAction

    data class ChangeJourneyType(
        val journeyType: TicketType2,
    ) : SeasonGarvoriaAction

    /**
     * Calendar is mutable, so changing the passed instance after sending also changes what this
     * action holds and how it compares.
     */
    data class PickOutwardOrSeasonDate(
        val date: Calendar,
        val departAfterSelected: Boolean,
    ) : SeasonGarvoriaAction

    data class PickReturnDate(
        val date: Calendar,
        val departAfterSelected: Boolean,
    ) : SeasonGarvoriaAction

    /**
     * Counts are plain Int with no range check in this type, so zero or negative values pass
     * through unchanged.
     */
    data class ChangeAdultsCount(val count: Int) : SeasonGarvoriaAction
    data class ChangeChildrenCount(val count: Int) : SeasonGarvoriaAction

    object ClearSelection : SeasonGarvoriaAction

    data class AddGarvoria(val garvoria: Garvoria) : SeasonGarvoriaAction
    data class RemoveGarvoria(val garvoria: Garvoria) : SeasonGarvoriaAction

    /**
     * Only toggles selection; a garvoria state exists to toggle only while the journey type is
     * season or flexi.
     */
    data class SelectSeasonFrom16To17Garvoria(val isSelected: Boolean) : SeasonGarvoriaAction
    data class SelectSeasonJcpGarvoria(val isSelected: Boolean) : SeasonGarvoriaAction
    data class PickGarvoriaExpiryDate(val date: Calendar) : SeasonGarvoriaAction
    data class ChangeOpenReturnSwitch(val isChecked: Boolean) : SeasonGarvoriaAction
    data class ChangeTocOnlyFilterSwitch(val isChecked: Boolean) : SeasonGarvoriaAction
    data class ChangePromoCode(val promo: String) : SeasonGarvoriaAction
    data class ChangePromoPin(val promoPin: String) : SeasonGarvoriaAction
    data class ChangePromoCodeEditing(val isEditing: Boolean) : SeasonGarvoriaAction
    data class ChangePromoPinEditing(val isEditing: Boolean) : SeasonGarvoriaAction

    data class ShowOutlinedPromoSection(val show: Boolean) : SeasonGarvoriaAction

    data class ChangeSeasonPassengersType(val type: PassengerType) : SeasonGarvoriaAction

    object Confirm : SeasonGarvoriaAction
}
