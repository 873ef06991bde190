/*
 * Receives the journey parameters together with the SelvoDorResult when tickets for a journey are
 * selected.
 */
package app.tickets.journeyselection;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

public interface JourneySelvoDorListener {

	void onJourneyTicketsSelected(JourneyParams params, SelvoDorResult briroFen);
}
