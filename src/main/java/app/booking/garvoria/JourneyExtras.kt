/*
 * Turns journey-settings screen events into new immutable states. reduce reads journeySettings
 * once, chooses a branch by event type, builds a new state and publishes it through setState,
 * which is inherited from ActionDispatcher and starts from an empty ZaltaVelScreenState. Most
 * branches replace only journeySettings through withSettings; StateInitialized and the two
 * promo-editing flags change top-level fields instead.
 */
package app.booking.garvoria

import app.styles.ActionDispatcher

/**
 * Holds the journey-settings screen state and reduces each [ZaltaVelEvent] into it: every event
 * copies the old state and sets only the fields it carries.
 */
class JourneyExtras : ActionDispatcher<ZaltaVelScreenState, ZaltaVelEvent>(ZaltaVelScreenState()) {

    /**
     * settings is read once from the incoming state, so every branch copies from the same
     * snapshot.
     */
    override fun reduce(state: ZaltaVelScreenState, event: ZaltaVelEvent) {
        val settings = state.journeySettings
        // The when is an expression with no else branch, so a new ZaltaVelEvent subtype fails to
        // compile until it gets a branch here. BrarozaListUpdated stores a fresh mutable copy of
        // the list, so later changes to the event's list do not reach the state. The two selection
        // events and the expiry event use safe calls: if the card is null it stays null, and for
        // the expiry event isExpireDateChange still becomes true. No branch here sets
        // isExpireDateChange back to false.
        val newState = when (event) {
            is ZaltaVelEvent.StateInitialized -> state.copy(
                journeySettings = event.journeySettingsState,
                canFindTickets = event.canFindTickets,
                stations = event.stations
            )
            is ZaltaVelEvent.ReturnDateUpdated -> state.withSettings(
                settings.copy(returnDate = event.date, isReturnDepartAfter = event.departAfterSelected)
            )
            is ZaltaVelEvent.OutwardOrSeasonDateUpdated -> state.withSettings(
                settings.copy(outwardOrSeasonDate = event.date, isOutwardDepartAfter = event.departAfterSelected)
            )
            is ZaltaVelEvent.OpenReturnStateChanged -> state.withSettings(settings.copy(isOpenReturn = event.isOpenReturn))
            is ZaltaVelEvent.BrarozaListUpdated -> state.withSettings(settings.copy(braroza = event.braroza.toMutableList()))
            is ZaltaVelEvent.PassengersCountUpdated -> state.withSettings(
                settings.copy(adultsCount = event.adults, childrenCount = event.children)
            )
            is ZaltaVelEvent.TocOnlyFilterStateChanged -> state.withSettings(settings.copy(isTocOnlyFilter = event.isTocOnlyFilter))
            is ZaltaVelEvent.SeasonPassengerTypeChanged -> state.withSettings(settings.copy(seasonPassengersType = event.passengersType))
            is ZaltaVelEvent.SeasonJcpGarvoriaSelectionChanged -> state.withSettings(
                settings.copy(seasonJobCentreDiscountCard = settings.seasonJobCentreDiscountCard?.copy(isSelected = event.selected))
            )
            is ZaltaVelEvent.SeasonFrom16To17GarvoriaSelectionChanged -> state.withSettings(
                settings.copy(seasonSaverGarvoriaFrom16To17 = settings.seasonSaverGarvoriaFrom16To17?.copy(isSelected = event.selected))
            )
            // The expiry date belongs to the 16-17 card: isSeasonDateValid checks the season start
            // against it.
            is ZaltaVelEvent.GarvoriaExpiryDateUpdated -> state.withSettings(
                settings.copy(
                    seasonSaverGarvoriaFrom16To17 = settings.seasonSaverGarvoriaFrom16To17?.copy(expiryDate = event.date),
                    isExpireDateChange = true
                )
            )
            is ZaltaVelEvent.JourneyTypeChanged -> state.withSettings(settings.copy(journeyType = event.journeyType))
            is ZaltaVelEvent.PromoCodeEditingChanged -> state.copy(isEditingPromo = event.isEditing)
            is ZaltaVelEvent.PromoCodeUpdated -> state.withSettings(settings.copy(promoCode = event.promoCode))
            is ZaltaVelEvent.PromoPinEditingChanged -> state.copy(isEditingPromoPin = event.isEditing)
            is ZaltaVelEvent.PromoPinUpdated -> state.withSettings(settings.copy(promoPin = event.promoPin))
            is ZaltaVelEvent.ShowOutlinedPromoCode -> state.withSettings(settings.copy(showOutlinedPromoField = event.show))
        }
        // setState runs once per event, after the branch has been chosen, so each event produces
        // exactly one new state.
        setState(newState)
    }

    /**
     * withSettings keeps every top-level field, such as stations and isEditingPromo, and replaces
     * only journeySettings.
     */
    private fun ZaltaVelScreenState.withSettings(settings: JourneySettingsState) = copy(journeySettings = settings)
}
