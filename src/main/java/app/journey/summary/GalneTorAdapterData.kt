/*
 * Each class carries only what its row needs to bind. As data classes, the items compare by value.
 */
package app.journey.summary

import app.config2.FlavourProvider
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.TicketService

/** The items of the journey summary: the duration card, the overtaken notice and one row per leg. */
sealed class GalneTorAdapterData {
    data class CardData(val journey: TicketService) : GalneTorAdapterData()

    /**
     * isVisible holds whether the journey is overtaken, and the item is added to the list either
     * way.
     */
    data class OvertakenData(val isVisible: Boolean, val brand: FlavourProvider?) : GalneTorAdapterData()

    data class LegData(val leg: Leg, val previousLeg: Leg?, val isLastLeg: Boolean) : GalneTorAdapterData()
}
