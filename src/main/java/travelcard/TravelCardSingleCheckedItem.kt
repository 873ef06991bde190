package travelcard

import app.ticketing.AccessibilityCodes
import ui.list.ChildItem

/**
 * A travelcard fare type row (any time or off-peak) of the travelcard screen; one is checked.
 */
class TravelCardSingleCheckedItem(
    val fareType: AccessibilityCodes.FareType,
    val title: String,
    val subtitle: String?,
    var isChecked: Boolean,
    var isAvailable: Boolean
) : ChildItem(1)
