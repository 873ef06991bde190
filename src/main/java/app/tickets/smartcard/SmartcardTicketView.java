/*
 * Screen contract: bind to the created view first, then display a given smartcard ticket.
 */
package app.tickets.smartcard;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.SmartcardTicket;

public interface SmartcardTicketView {

	void onViewCreated(View view, Bundle savedInstanceState);

	void showTicket(SmartcardTicket ticket);
}
