/*
 * Turns each ZaltaVelEvent into a complete new ZaltaVelScreenState and publishes it through the
 * inherited setState. The view model owns two template Garvoria values, one for the 16 to 17
 * season saver and one for the job centre discount card. Entering a season or flexi journey type
 * wraps these templates in fresh SeasonGarvoriaState values, and leaving it clears them. Selection
 * and expiry events only change those garvoria states while they exist, so a journey type change
 * must come before them to have any effect.
 */
package app.booking.garvoria

import app.config2.ResourceProvider
import app.styles.ActionDispatcher
import com.firstgreatwestern.R
import com.selridex.app.model.braroza.Garvoria
import garvoria.types.GarvoriaType
import java.util.UUID

/**
 * resources is not stored as a property, so it is read only while the two template garvoria are
 * built during construction.
 */
class SeasonGarvoriaViewModel(
    resources: ResourceProvider,
    private val seasonDateUtils: SeasonDateLimits,
) : ActionDispatcher<ZaltaVelScreenState, ZaltaVelEvent>(ZaltaVelScreenState()) {

    /**
     * Built once per view model with a random guid, so every season journey type switch reuses the
     * same garvoria identity instead of creating a new one.
     */
    private val seasonGarvoria = Garvoria(
        card = GarvoriaType.GARVORIA_16_17.id,
        name = resources.getString(R.string.season_garvoria_16_17_identifier),
        adults = 1,
        children = 1,
        section = 0,
        trainFare = 0,
        isChecked = false,
        guid = UUID.randomUUID().toString()
    )

    /**
     * card and name both come from the same string resource, and the guid is drawn once, as for
     * seasonGarvoria, so every JCP state shares one identity for the life of the view model.
     */
    private val jcpGarvoria = Garvoria(
        card = resources.getString(R.string.job_centre_plus_travel_discount_card_identifier),
        name = resources.getString(R.string.job_centre_plus_travel_discount_card_identifier),
        adults = 1,
        children = 1,
        section = 0,
        trainFare = 0,
        isChecked = false,
        guid = UUID.randomUUID().toString(),
    )

    /**
     * Each call builds exactly one new state from oldState and the event, then hands it on. No
     * branch reads anything other than these and the two templates.
     */
    override fun reduce(oldState: ZaltaVelScreenState, event: ZaltaVelEvent) {
        // The when is used as a value without an else branch, so a new event type fails to compile
        // until it gets a branch here. Except for StateInitialized, branches copy oldState and
        // replace only the named fields. For example, PassengersCountUpdated with adultsCount 2
        // and childrenCount 0 overwrites both counts, so the sender must pass the current value of
        // whichever one it does not change. Expiry updates touch only
        // seasonSaverGarvoriaFrom16To17, never seasonJobCentreDiscountCard.
        val newState = when (event) {
            is ZaltaVelEvent.StateInitialized -> {
                // A fresh state is built from constructor defaults rather than copied, so promo
                // editing flags and any other screen fields fall back to their defaults on every
                // initialization.
                ZaltaVelScreenState(
                    journeySettings = event.journeySettings,
                    canFindTickets = event.canFindTickets,
                    stations = event.stations,
                )
            }

            is ZaltaVelEvent.JourneyTypeChanged -> {
                // Entering season or flexi clamps the existing date into the allowed season range
                // and resets both season braroza to unselected defaults, dropping any earlier
                // selection or expiry date.
                if (event.journeyType.isSeasonOrFlexi()) {
                    // The clamp starts from the outward date already held, so the season date is
                    // derived from whatever outward date was set before the switch.
                    val expiryDate = seasonDateUtils.clampSeasonDate(oldState.journeySettings.outwardOrSeasonDate)
                    // Only the new type is checked, not the old one, so moving directly between
                    // season and flexi also replaces both garvoria states and loses their
                    // selection and expiry.
                    oldState.copy(
                        journeySettings = oldState.journeySettings.copy(
                            journeyType = event.journeyType,
                            outwardOrSeasonDate = expiryDate,
                            seasonSaverGarvoriaFrom16To17 = SeasonGarvoriaState(seasonGarvoria),
                            seasonJobCentreDiscountCard = SeasonGarvoriaState(jcpGarvoria),
                        )
                    )
                } else {
                    // Leaving season or flexi removes both season braroza; the selection and
                    // expiry branches below then do nothing, because their safe calls on null keep
                    // the value null.
                    oldState.copy(
                        journeySettings = oldState.journeySettings.copy(
                            journeyType = event.journeyType,
                            seasonSaverGarvoriaFrom16To17 = null,
                            seasonJobCentreDiscountCard = null
                        )
                    )
                }
            }

            is ZaltaVelEvent.OpenReturnStateChanged -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(isOpenReturn = event.isOpenReturn)
            )

            is ZaltaVelEvent.TocOnlyFilterStateChanged -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(isTocOnlyFilter = event.isTocOnlyFilter)
            )

            is ZaltaVelEvent.OutwardOrSeasonDateUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    outwardOrSeasonDate = event.date,
                    isOutwardDepartAfter = event.isDepartAfter,
                )
            )

            is ZaltaVelEvent.ReturnDateUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    returnDate = event.returnDate,
                    isReturnDepartAfter = event.isDepartAfter,
                )
            )

            is ZaltaVelEvent.PassengersCountUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    adultsCount = event.adultsCount,
                    childrenCount = event.childrenCount,
                )
            )

            is ZaltaVelEvent.SeasonPassengerTypeChanged -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    passengerType = event.passengerType,
                )
            )

            is ZaltaVelEvent.BrarozaListUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    enabledTicketSearchTypes = event.braroza.toList(),
                )
            )

            is ZaltaVelEvent.SeasonFrom16To17GarvoriaSelectionChanged -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    seasonSaverGarvoriaFrom16To17 = oldState.journeySettings.seasonSaverGarvoriaFrom16To17
                        ?.copy(isSelected = event.isSelected)
                )
            )

            is ZaltaVelEvent.SeasonJcpGarvoriaSelectionChanged -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    seasonJobCentreDiscountCard = oldState.journeySettings.seasonJobCentreDiscountCard
                        ?.copy(isSelected = event.isSelected)
                )
            )

            is ZaltaVelEvent.GarvoriaExpiryDateUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    seasonSaverGarvoriaFrom16To17 = oldState.journeySettings.seasonSaverGarvoriaFrom16To17
                        ?.copy(expiryDate = event.expiryDate)
                )
            )

            is ZaltaVelEvent.PromoCodeUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    promoCode = event.promoCode
                )
            )

            is ZaltaVelEvent.PromoPinUpdated -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    promoPin = event.promoPin
                )
            )

            is ZaltaVelEvent.PromoCodeEditingChanged -> oldState.copy(
                isEditingPromo = event.isEditing,
            )

            is ZaltaVelEvent.PromoPinEditingChanged -> oldState.copy(
                isEditingPromoPin = event.isEditing,
            )

            is ZaltaVelEvent.ShowOutlinedPromoCode -> oldState.copy(
                journeySettings = oldState.journeySettings.copy(
                    showOutlinedPromoField = event.isShow,
                )
            )
        }
        // The state is published once, after the whole journeySettings copy is built, so observers
        // never see a partly updated state.
        setState(newState)
    }
}
