/*
 * A caller branches on the two cases. Success pairs the services found with the JourneyParams
 * searched, and Error's reason may itself be null.
 */
package com.selridex.app.model.search

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult

/** The outcome of a ticket search: the services found for the search, or why there are none. */
sealed class SearchTicketsResult {
    data class Success(val selvoDor: SelvoDorResult, val journeyParams: JourneyParams) : SearchTicketsResult()

    data class Error(val error: SearchTicketsError?) : SearchTicketsResult()
}
