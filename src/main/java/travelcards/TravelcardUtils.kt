/*
 * Turns basket optional items into the travelcard screen's two expandable groups, then reads the
 * user's choice back out of them. buildListItems creates one TravelCardZonesGroup and two
 * TravelCardSingleCheckedItem fare rows. Their mutable selectedIndex and isChecked carry the
 * choice until selectionInfo reads them back into a fare id, price and name. buildSelections wraps
 * a chosen fare id in the add-on selection shape. The functions share no state; the row objects
 * pass the selection between them.
 */
package travelcards

import android.content.Context
import app.ticketing.AccessibilityCodes.FareType
import app.travelcard.TravelcardSelectionInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionSelections
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import travelcard.TravelCardSingleCheckedItem
import travelcard.TravelCardZonesGroup
import ui.list.ChildItem
import ui.list.ExpandableGroup
import ui.list.NamedGroup

/**
 * Builds the travelcard screen's rows from the basket's travelcard items, reads the chosen zone and
 * fare back from them, and builds the add-on selection sent for the trip.
 */
object TravelcardUtils {

    /**
     * Group 0 holds the zones of the first travelcard item that has any, group 1 its two day fares.
     * The zone and fare of committedFareId start selected; otherwise the first zone and its first
     * offered fare.
     */
    @JvmStatic
    fun buildListItems(context: Context, optionalItems: List<BasketOptionalItem>, committedFareId: String?): List<ExpandableGroup> {
        // Items whose option or zone list is null or empty are skipped. When no item has zones,
        // item is null, and every row below ends up empty or unchecked.
        val item = optionalItems.firstOrNull { !it.additionalOption?.zoneDetailList.isNullOrEmpty() }
        val zones = item?.additionalOption?.zoneDetailList.orEmpty().map { TravelCardZonesGroup.Zone(it) }
        // indexOfFirst yields -1 when the committed fare id is null or matches neither fare id of
        // any zone.
        val committed = zones.indexOfFirst {
            committedFareId != null && (it.detail.peakFareId == committedFareId || it.detail.offPeakUnrestrictedFareId == committedFareId)
        }
        // A -1 is clamped to 0, so the first zone is used; when there are no zones at all, zone is
        // null.
        val zone = zones.getOrNull(maxOf(committed, 0))
        // Off-peak is chosen when the committed id is the zone's off-peak id or the zone has no
        // any-time fare. For example, zones A and B with off-peak ids O1 and O2 and
        // committedFareId O2 give committed 1, zone B and offPeak true, so B's off-peak row starts
        // checked.
        val offPeak = zone != null && (zone.detail.offPeakUnrestrictedFareId == committedFareId || !zone.anyTimeAvailable)
        // Each row is available when the zone has that fare's id, and at most one row is checked,
        // because the two checked conditions need opposite values of offPeak.
        val fares = listOf<ChildItem>(
            TravelCardSingleCheckedItem(FareType.DAY_ANY_TIME, FareType.DAY_ANY_TIME.code, item?.name,
                zone?.anyTimeAvailable == true && !offPeak, zone?.anyTimeAvailable == true),
            TravelCardSingleCheckedItem(FareType.DAY_OFF_PEAK, FareType.DAY_OFF_PEAK.code, item?.name,
                zone?.offPeakAvailable == true && offPeak, zone?.offPeakAvailable == true)
        )
        // Group titles fall back to the item's name and then to an empty string. The zone group's
        // selected index uses the same clamp to 0 as above.
        return listOf(
            NamedGroup(item?.additionalOption?.zoneName ?: item?.name ?: "", listOf<ChildItem>(TravelCardZonesGroup(zones, maxOf(committed, 0)))),
            NamedGroup(item?.name ?: "", fares)
        )
    }

    /**
     * The selected zone's fare id, cost in pence and name for the checked fare; empty when no zone
     * or fare is chosen.
     */
    @JvmStatic
    fun selectionInfo(context: Context?, groups: List<ExpandableGroup>): TravelcardSelectionInfo {
        val info = TravelcardSelectionInfo()
        val children = groups.flatMap { it.children }
        val zonesGroup = children.filterIsInstance<TravelCardZonesGroup>().firstOrNull()
        // Returns the blank info when there is no zone group, when its zones are null, or when
        // selectedIndex is out of range.
        val zone = zonesGroup?.zones?.getOrNull(zonesGroup.selectedIndex) ?: return info
        // The first checked fare row is used; when no row is checked, the info also stays blank.
        val fare = children.filterIsInstance<TravelCardSingleCheckedItem>().firstOrNull { it.isChecked } ?: return info
        val anyTime = fare.fareType == FareType.DAY_ANY_TIME
        info.selectionCode = if (anyTime) zone.detail.peakFareId else zone.detail.offPeakUnrestrictedFareId
        // Costs stay in pence: a cost string of "1250" gives a price of 1250.0, and a missing or
        // unparsable cost gives 0.0.
        info.price = (if (anyTime) zone.detail.peakFareCostPence else zone.detail.offPeakUnrestrictedCostPence)?.toDoubleOrNull() ?: 0.0
        info.travelcardName = "${zone.name} ${fare.title}"
        return info
    }

    /**
     * One selection of the travelcard option (its code, else the basket's option id) for the trip's
     * passengers, with the chosen fare id.
     */
    @JvmStatic
    fun buildSelections(basketId: String?, quantity: Int, code: String?, info: PassengerInfo, additionalOptionCode: String?): AdditionalOptionItemSelections {
        // Passenger counts are copied from PassengerInfo, the state is always "Selected", and code
        // becomes the selected fare id, so a null code leaves that id null.
        val selection = AdditionalOptionSelections(
            id = additionalOptionCode ?: quantity.toString(),
            numberOf = info.passengersCount,
            numberOfAdults = info.adults,
            numberOfChildrens = info.children,
            state = "Selected",
            travelCardSelectedFareId = code
        )
        // Each call yields exactly one selection, wrapped in a single-element list.
        return AdditionalOptionItemSelections(additionalOptionSelections = listOf(selection))
    }
}
