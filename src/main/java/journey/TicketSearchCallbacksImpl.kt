/*
 * Implements TicketSearchCallbacks by writing a debug line under the "TicketSearch" tag when a
 * search starts, when services load and when one is picked. Only the origin and destination
 * titles, the service type and the service count reach the log; the journey parameters and service
 * objects are not written.
 */
package journey

import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import logging.Logger
import selectservice.SelectServiceType

/**
 * The ticket-search tracking of builds without an analytics service: each step of a search goes
 * to the app log.
 */
class TicketSearchCallbacksImpl : TicketSearchCallbacks {
    private val log = Logger.tag("TicketSearch")

    override fun onSearchStarted(
        journeyParams: JourneyParams,
        origin: FirstGroupLocation,
        destination: FirstGroupLocation,
        eventPerLeg: Boolean,
    ) = log.debug("search started: %s to %s", origin.title, destination.title)

    override fun onTicketServicesLoaded(
        serviceType: SelectServiceType,
        journeyParams: JourneyParams,
        ticketService: List<TicketService>,
    ) = log.debug("%s: %d services loaded", serviceType, ticketService.size)

    override fun onTicketServiceSelected(
        serviceType: SelectServiceType,
        journeyParams: JourneyParams,
        originService: TicketService,
    ) = log.debug("%s: service selected", serviceType)
}
