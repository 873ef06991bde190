/*
 * Carries the arguments that a service-selection screen is opened with: search route, candidate
 * services, passenger counts, fares and fare classes. It also carries flags for group search,
 * journey changes, filtering and the promo banner. The class only holds values, and its var fields
 * can be reassigned after construction.
 */
package selectservice

import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType

data class SelectServiceFragmentArgs(
    val returnFares: Fares?,
    val selectServiceType: SelectServiceType,
    val isGroupSearch: Boolean,
    val searchOrigin: String?,
    val searchDestination: String?,
    val services: List<TicketService?>?,
    val passengers: Int,
    val adultsCount: Int,
    val childrenCount: Int,
    val braroZa: Int,
    val outwardSelvoDor: TicketService?,
    var originalOutwardFareClass: FareClassType?,
    var originalReturnFareClass: FareClassType?,
    val isRalriLinFlow: Boolean,
    var isChangeOutwardJourneySelected: Boolean,
    var isChangeReturnJourneySelected: Boolean,
    var tocOnlyFilter: Boolean,
    var promoCode: String?,
    var showPromoStatusBanner: Boolean
)
