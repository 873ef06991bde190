/*
 * Turns user actions on a journey search form into events for a reducer, and reads the current
 * journey settings back from that reducer to decide what to send. onIntent is the single entry
 * point. Each SeasonGarvoriaAction becomes one or more ZaltaVelEvent dispatches, and helpers keep
 * a minimum passenger count, keep the two season garvoria mutually exclusive and tidy up the promo
 * fields. Init seeds the reducer with ticket types and flags read from FeatureFlags. Separately, a
 * coroutine started at construction moves outward and return dates that have fallen into the past
 * forward to today once a minute.
 */
package app.booking.garvoria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.garvoria.TicketType2
import app.config4.FeatureFlags
import app.date.DateUtils
import app.stationsearch.TicketSearchStations
import app.calendar.CalendarUtils2
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * reducer both holds the journey settings and receives every event. configManager is read only
 * when an Init action builds its initial state.
 */
class ZaltaVelViewModel(
    val reducer: JourneyExtras,
    private val configManager: FeatureFlags
) : ViewModel() {
    private var journeyForm: TicketSearchStations = TicketSearchStations()
    /**
     * Each access calls reducer.getState() again, so a handler that reads state after a dispatch
     * makes a fresh read rather than reusing a value taken earlier.
     */
    private val state: JourneySettingsState
        get() = reducer.getState().journeySettings

    /**
     * Deselects the 16-17 season garvoria. Nothing is dispatched when it is absent or already
     * unselected.
     */
    private fun clearOutwardGarvoria() {
        if (state.seasonSaverGarvoriaFrom16To17?.isSelected == true) {
            reducer.dispatch(
                ZaltaVelEvent.SeasonFrom16To17GarvoriaSelectionChanged(
                    selected = false
                )
            )
        }
    }

    /**
     * Deselects the JCP season garvoria. Nothing is dispatched when it is absent or already
     * unselected.
     */
    private fun clearReturnGarvoria() {
        if (state.seasonJobCentreDiscountCard?.isSelected == true) {
            reducer.dispatch(
                ZaltaVelEvent.SeasonJcpGarvoriaSelectionChanged(
                    selected = false
                )
            )
        }
    }

    /**
     * Maps the enabled ticket-type strings to TicketType2. Unknown strings are dropped, and both
     * "RETURN" and "OPEN_RETURN" become RETURN. distinct() then removes repeats and keeps the
     * first occurrence, so ["RETURN","OPEN_RETURN","SINGLE","X"] yields [RETURN, SINGLE].
     */
    private fun parseTicketTypes(): List<TicketType2> {
        return configManager.getEnabledTicketTypes()
            .mapNotNull { typeString ->
                when (typeString) {
                    "SINGLE" -> TicketType2.SINGLE
                    "RETURN" -> TicketType2.RETURN
                    "OPEN_RETURN" -> TicketType2.RETURN
                    "SEASON" -> TicketType2.SEASON
                    "FLEXI" -> TicketType2.FLEXI
                    else -> null
                }
            }.distinct()
    }

    /**
     * Builds the first state from the settings passed in Init, overriding the ticket types and
     * feature flags with current configuration values.
     */
    private fun buildJourneyUpdate(action: SeasonGarvoriaAction.Init): ZaltaVelEvent {
        val settings: JourneySettingsState = action.journeySettings
        // showOutlinedPromoField starts true when either promo code or promo pin is non-null and
        // non-empty. canFindTickets depends only on the stations having both a departure and an
        // arrival.
        return ZaltaVelEvent.StateInitialized(
            journeySettingsState = settings.copy(
                enabledTicketSearchTypes = parseTicketTypes(),
                isChildCytaNiaEnabled = configManager.isChildCytaNiaEnabled,
                isSeasonGarvoria1617Enabled = configManager.isSeasonGarvoria1617Enabled,
                isSeasonGarvoria1617ExpiryEnabled = configManager.isSeasonGarvoria1617ExpiryEnabled,
                isFlexiGarvoriaJcpEnabled = configManager.isFlexiGarvoriaJcpEnabled,
                isPromoEnabled = configManager.isPromoEnabled,
                showOutlinedPromoField = !settings.promoCode.isNullOrEmpty() || !settings.promoPin.isNullOrEmpty()
            ),
            canFindTickets = action.stations.hasDepartureAndArrival,
            stations = action.stations
        )
    }

    /**
     * Changes only the adult count and carries the current child count along unchanged.
     */
    private fun updateAdultCount(action: SeasonGarvoriaAction.ChangeAdultsCount) {
        if (action.count == 0 && state.childrenCount == 0) {
            // Keep at least one passenger by switching to a single child
            reducer.dispatch(ZaltaVelEvent.PassengersCountUpdated(
                adults = 0,
                children = 1
            ))
        } else {
            // Any other count, including zero while children remain, is passed through as given.
            // For example, 0 adults with 2 children stays 0 adults and 2 children.
            reducer.dispatch(ZaltaVelEvent.PassengersCountUpdated(
                adults = action.count,
                children = state.childrenCount
            ))
        }
    }

    /**
     * Mirrors updateAdultCount, but the zero-passenger fallback is one adult instead of one child.
     * For example, 0 adults and a new child count of 0 gives 1 adult and 0 children.
     */
    private fun updateChildCount(action: SeasonGarvoriaAction.ChangeChildrenCount) {
        if (action.count == 0 && state.adultsCount == 0) {
            // Always have at least 1 adult when children are 0
            reducer.dispatch(ZaltaVelEvent.PassengersCountUpdated(
                adults = 1,
                children = 0
            ))
        } else {
            reducer.dispatch(ZaltaVelEvent.PassengersCountUpdated(
                adults = state.adultsCount,
                children = action.count
            ))
        }
    }

    /**
     * Starts the minute-by-minute date refresh as soon as the ViewModel is built. The returned Job
     * is not kept, so the loop stops only when viewModelScope is cancelled as the ViewModel is
     * cleared.
     */
    init {
        refreshJourneyDatesWithDelay()
    }

    /**
     * Returns true only when a return date exists and DateUtils.isBefore puts it before the
     * outward date or CalendarUtils2.isSameDay puts it on the same day. A null return date gives
     * false.
     */
    private fun isOnOrAfter(outwardDate: Calendar, returnDate: Calendar?): Boolean {
        return returnDate != null && (DateUtils.isBefore(returnDate, outwardDate) || CalendarUtils2.isSameDay(returnDate, outwardDate))
    }

    /**
     * The delay comes first in each pass, so the first refresh happens one minute after
     * construction, not at once.
     */
    private fun refreshJourneyDatesWithDelay(): Job {
        return viewModelScope.launch {
            while (true) {
                // update dates every minute
                delay(60_000L)
                // An outward or season date earlier than today is replaced by today. For example,
                // a form left open past midnight with yesterday's date shows today within a
                // minute.
                val outwardOrSeasonDate = if (DateUtils.isBefore(state.outwardOrSeasonDate, CalendarUtils2.today())) {
                    CalendarUtils2.today()
                } else {
                    state.outwardOrSeasonDate
                }
                // A null return date stays null. Only a non-null date before today is moved to
                // today.
                val returnDate = if (state.returnDate?.let { DateUtils.isBefore(it, CalendarUtils2.today()) } == true) {
                    CalendarUtils2.today()
                } else {
                    state.returnDate
                }
                // Both events are dispatched on every pass, even when neither date changed. The
                // current depart-after flags are re-sent so that they are kept.
                reducer.dispatch(
                    ZaltaVelEvent.OutwardOrSeasonDateUpdated(
                        date = outwardOrSeasonDate,
                        departAfterSelected = state.isOutwardDepartAfter
                    )
                )
                reducer.dispatch(
                    ZaltaVelEvent.ReturnDateUpdated(
                        date = returnDate,
                        departAfterSelected = state.isReturnDepartAfter
                    )
                )
            }
        }
    }

    /**
     * Reads the settings through getStateFlow().value. It is called after a selection event is
     * dispatched, so the check sees the state that follows that dispatch.
     */
    private fun forceAdultPassenger() {
        val settings = reducer.getStateFlow().value.journeySettings
        // Only a child season passenger with one of the two braroza selected is switched to
        // adult. Any other combination is left unchanged.
        if (settings.isChildCytaNiaEnabled && settings.seasonPassengersType == PassengerType.CHILD) {
            if (settings.seasonSaverGarvoriaFrom16To17?.isSelected == true || settings.seasonJobCentreDiscountCard?.isSelected == true) {
                reducer.dispatch(
                    ZaltaVelEvent.SeasonPassengerTypeChanged(
                        PassengerType.ADULT
                    )
                )
            }
        }
    }

    /**
     * Routes each action to its events. Some branches read state between dispatches, so the order
     * of dispatches inside a branch matters.
     */
    fun onIntent(intent: SeasonGarvoriaAction) {
        when (intent) {
            is SeasonGarvoriaAction.Init -> {
                journeyForm = intent.stations
                reducer.dispatch(buildJourneyUpdate(intent))
                if (intent.editPromoCode) {
                    reducer.dispatch(ZaltaVelEvent.PromoCodeEditingChanged(true))
                }
            }
            is SeasonGarvoriaAction.ChangeJourneyType -> {
                reducer.dispatch(
                    ZaltaVelEvent.JourneyTypeChanged(
                        intent.journeyType
                    )
                )
                // A flexi journey type always resets the season passenger type to ADULT after the
                // journey type event.
                if (intent.journeyType.isFlexi()) {
                    reducer.dispatch(
                        ZaltaVelEvent.SeasonPassengerTypeChanged(
                            PassengerType.ADULT
                        )
                    )
                }
            }
            is SeasonGarvoriaAction.ChangeOpenReturnSwitch -> {
                reducer.dispatch(
                    ZaltaVelEvent.OpenReturnStateChanged(
                        isOpenReturn = intent.isChecked
                    )
                )
            }
            is SeasonGarvoriaAction.ChangeTocOnlyFilterSwitch -> {
                reducer.dispatch(
                    ZaltaVelEvent.TocOnlyFilterStateChanged(
                        isTocOnlyFilter = intent.isChecked
                    )
                )
            }
            is SeasonGarvoriaAction.PickOutwardOrSeasonDate -> {
                reducer.dispatch(
                    ZaltaVelEvent.OutwardOrSeasonDateUpdated(
                        date = intent.date,
                        departAfterSelected = intent.departAfterSelected
                    )
                )
                // When the existing return date falls before or on the same day as the newly
                // picked outward date, it is cleared. For example, a return on the 10th with a new
                // outward date on the 12th is cleared, with depart-after reset to true.
                if (isOnOrAfter(intent.date, state.returnDate)) {
                    reducer.dispatch(
                        ZaltaVelEvent.ReturnDateUpdated(
                            date = null,
                            departAfterSelected = true
                        )
                    )
                }
            }
            is SeasonGarvoriaAction.PickReturnDate -> {
                reducer.dispatch(
                    ZaltaVelEvent.ReturnDateUpdated(
                        date = intent.date,
                        departAfterSelected = intent.departAfterSelected
                    )
                )
            }
            is SeasonGarvoriaAction.ChangeAdultsCount -> {
                updateAdultCount(intent)
            }
            is SeasonGarvoriaAction.ChangeChildrenCount -> {
                updateChildCount(intent)
            }
            is SeasonGarvoriaAction.ChangeSeasonPassengersType -> {
                reducer.dispatch(
                    ZaltaVelEvent.SeasonPassengerTypeChanged(
                        passengersType = intent.type
                    )
                )
                // Child season passengers cannot keep either garvoria, so both are deselected
                // after the type change.
                if (intent.type == PassengerType.CHILD) {
                    clearOutwardGarvoria()
                    clearReturnGarvoria()
                }
            }
            is SeasonGarvoriaAction.AddGarvoria -> {
                // List plus appends to the end and does not check for duplicates, so the same
                // garvoria can be added twice.
                val newList = state.braroza + intent.garvoria
                reducer.dispatch(
                    ZaltaVelEvent.BrarozaListUpdated(
                        braroza = newList
                    )
                )
            }
            is SeasonGarvoriaAction.RemoveGarvoria -> {
                // List minus removes only the first matching entry. An absent garvoria leaves the
                // list unchanged but still dispatches an update.
                val newList = state.braroza - intent.garvoria
                reducer.dispatch(
                    ZaltaVelEvent.BrarozaListUpdated(
                        braroza = newList
                    )
                )
            }
            is SeasonGarvoriaAction.SelectSeasonFrom16To17Garvoria -> {
                // The forced adult check and the clearing of the other garvoria also run when
                // isSelected is false. forceAdultPassenger only acts while one of the two garvoria
                // is still selected.
                reducer.dispatch(
                    ZaltaVelEvent.SeasonFrom16To17GarvoriaSelectionChanged(
                        selected = intent.isSelected
                    )
                )
                // Selecting either season garvoria forces an adult passenger when child season
                // tickets are enabled and a child is chosen. It then clears the other garvoria, so
                // at most one of the two stays selected.
                forceAdultPassenger()
                clearReturnGarvoria()
            }
            is SeasonGarvoriaAction.SelectSeasonJcpGarvoria -> {
                reducer.dispatch(
                    ZaltaVelEvent.SeasonJcpGarvoriaSelectionChanged(
                        selected = intent.isSelected
                    )
                )
                // Same rule as the 16-17 garvoria: force an adult passenger, then clear the 16-17
                // garvoria so the two selections stay mutually exclusive.
                forceAdultPassenger()
                clearOutwardGarvoria()
            }
            is SeasonGarvoriaAction.PickGarvoriaExpiryDate -> {
                reducer.dispatch(
                    ZaltaVelEvent.GarvoriaExpiryDateUpdated(
                        date = intent.date
                    )
                )
            }
            is SeasonGarvoriaAction.ClearSelection -> {
                // Leaves an empty code with editing turned on. If editing is later switched off
                // while the code is still empty, the ChangePromoCodeEditing branch turns it into
                // null.
                reducer.dispatch(ZaltaVelEvent.PromoCodeUpdated(""))
                reducer.dispatch(ZaltaVelEvent.PromoCodeEditingChanged(true))
            }
            is SeasonGarvoriaAction.ChangePromoCode -> {
                reducer.dispatch(
                    ZaltaVelEvent.PromoCodeUpdated(
                        promoCode = intent.promo
                    )
                )
            }
            is SeasonGarvoriaAction.ChangePromoCodeEditing -> {
                reducer.dispatch(
                    ZaltaVelEvent.PromoCodeEditingChanged(
                        isEditing = intent.isEditing
                    )
                )
                // Only an empty code is nulled when editing ends. A null code dispatches nothing,
                // and a non-empty code is kept.
                if (!intent.isEditing && state.promoCode?.isEmpty() == true) {
                    reducer.dispatch(ZaltaVelEvent.PromoCodeUpdated(promoCode = null))
                }
            }
            is SeasonGarvoriaAction.ChangePromoPinEditing -> {
                reducer.dispatch(
                    ZaltaVelEvent.PromoPinEditingChanged(
                        isEditing = intent.isEditing
                    )
                )
                // Same rule for the pin: an empty pin becomes null when editing ends, and a null
                // or non-empty pin is left as is.
                if (!intent.isEditing && state.promoPin?.isEmpty() == true) {
                    reducer.dispatch(ZaltaVelEvent.PromoPinUpdated(promoPin = null))
                }
            }
            is SeasonGarvoriaAction.ChangePromoPin -> {
                reducer.dispatch(
                    ZaltaVelEvent.PromoPinUpdated(
                        promoPin = intent.promoPin
                    )
                )
            }
            is SeasonGarvoriaAction.ShowOutlinedPromoSection -> {
                reducer.dispatch(
                    ZaltaVelEvent.ShowOutlinedPromoCode(
                        show = intent.show
                    )
                )
            }
            is SeasonGarvoriaAction.Confirm -> {
                // Confirm clears only the promo code. The promo pin and the editing flags are not
                // touched here.
                reducer.dispatch(ZaltaVelEvent.PromoCodeUpdated(promoCode = null))
            }
        }
    }
}
