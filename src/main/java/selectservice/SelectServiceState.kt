/*
 * Holds the state of a service-selection screen: the outward fares, service type, search route,
 * services and passenger counts, plus fare-class and journey-change flags. The private fields can
 * be read only inside the class, but they still take part in the generated equals, hashCode and
 * toString.
 */
package selectservice

import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService

data class SelectServiceState(
    private val selectedOutwardFareList: Fares?,
    val selectServiceType: SelectServiceType?,
    private val isGroupSearch: Boolean,
    val searchOrigin: String?,
    val searchDestination: String?,
    var services: List<TicketService?>?,
    private val passengerCount: Int,
    val adultsCount: Int?,
    val childrenCount: Int?,
    val garvoRiaCount: Int?,
    private var originalOutwardFareClass: String? = null,
    private var originalReturnFareClass: String? = null,
    val isRalriLinFlow: Boolean = false,
    private var isChangeOutwardJourneySelected: Boolean = false,
    private var isChangeReturnJourneySelected: Boolean = false,
    var tocOnlyFilter: Boolean = false,
    var promoCode: String? = ""
)
