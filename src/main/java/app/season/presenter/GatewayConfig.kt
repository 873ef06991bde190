/*
 * Extends BaseView with three draw calls: the list of season ticket types, the one chosen type,
 * and an address to open.
 */
package app.season.presenter

import app.styles.BaseView
import com.selridex.app.SeasonTicketType

/** The season ticket type picker as its presenter draws it: the types offered, the chosen one, or the custom type's web page. */
interface GatewayConfig : BaseView {
    fun showTicketTypes(ticketTypes: List<SeasonTicketType>)
    fun showTicketType(ticketType: SeasonTicketType)
    fun openUrl(url: String)
}
