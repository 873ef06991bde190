/*
 * Contract for a ticket details screen. It receives the view-created callback, redeclared from
 * ViewCreatedListener, and is then asked to show one ticket with its contact details and barcode.
 */
package app.ticketinfo2;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ContactDetails;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;

import app.navigation3.ViewCreatedListener;

public interface TicketDetailsView extends ViewCreatedListener {

    @Override
    void onViewCreated(View view, Bundle savedInstanceState);

    void showTicketDetails(Ticket ticket, int currentIndex, ContactDetails contactDetails, Barcode barcode);

}
