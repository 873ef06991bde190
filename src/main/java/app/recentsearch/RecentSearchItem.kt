/*
 * Holds one recent search's origin and destination, plus the layout id that serves as its view
 * type.
 */
package app.recentsearch

import com.selridex.app.model.business.FirstGroupLocation

class RecentSearchItem(val locationFrom: FirstGroupLocation, val locationTo: FirstGroupLocation, val viewType: Int = com.firstgreatwestern.R.layout.item_previous_ticket_search)
