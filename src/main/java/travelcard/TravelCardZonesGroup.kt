/*
 * A ChildItem holding nullable zones and a mutable selected index. Each Zone reads its name and
 * fare availability from its ZoneDetail on every access instead of copying them.
 */
package travelcard

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ZoneDetail
import ui.list.ChildItem

/**
 * The zone choice of the travelcard screen: the offered zones, one of them selected.
 */
class TravelCardZonesGroup(val zones: List<Zone>?, var selectedIndex: Int) : ChildItem(2) {

    /**
     * A zone and the day fares it offers (a fare is offered when the zone has its fare id).
     */
    class Zone(val detail: ZoneDetail) : java.io.Serializable {
        val name: String? get() = detail.description
        val anyTimeAvailable: Boolean get() = detail.peakFareId != null
        val offPeakAvailable: Boolean get() = detail.offPeakUnrestrictedFareId != null
    }
}
