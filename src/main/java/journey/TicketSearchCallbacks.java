/*
 * Callbacks for the three stages of a ticket search: the start with origin and destination,
 * services loaded for a service type, and one service chosen. Every stage receives the
 * JourneyParams.
 */
package journey;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import selectservice.SelectServiceType;

import java.util.List;

public interface TicketSearchCallbacks {

    void onSearchStarted(JourneyParams journeyParams, FirstGroupLocation origin, FirstGroupLocation destination, boolean eventPerLeg);

    void onTicketServicesLoaded(SelectServiceType serviceType, JourneyParams journeyParams, List<TicketService> ticketService);

    void onTicketServiceSelected(SelectServiceType serviceType, JourneyParams journeyParams, TicketService originService);
}
