/*
 * Holds the saved ticket search with every field nullable, so a partial save can be restored one
 * field at a time. The alias getters expose the same values under the presenter's names without
 * storing them twice.
 */
package app.ralbevio

import com.selridex.app.model.TicketType
import com.selridex.app.model.braroza.Garvoria
import selectservice.SelectViaAvoidData
import java.util.Calendar

/**
 * The ticket search as the screen saves it across a restart, and as the presenter hands it out and
 * takes it back. A null field was not saved; the presenter keeps its own value for it.
 */
data class TicketSearchState(
    val viaAvoidData: SelectViaAvoidData?,
    val ticketType: TicketType?,
    val outboundTime: Calendar?,
    val outboundLeaveBy: Boolean?,
    val returnTime: Calendar?,
    val returnLeaveBy: Boolean?,
    val adults: Int?,
    val children: Int?,
    val braroza: ArrayList<Garvoria>?,
    val promoCode: String?
) {
    // The presenter reads the same fields under its own names.
    val viaAvoidLocation get() = viaAvoidData
    val outwardDate get() = outboundTime
    val outwardDeparture get() = outboundLeaveBy
    val returnDate get() = returnTime
    val returnDeparture get() = returnLeaveBy
    val adultCount get() = adults
    val childCount get() = children
    /**
     * garvoriaCode returns the promo code, not braroza; braroza has no alias and is read under its
     * own name.
     */
    val garvoriaCode get() = promoCode
}
