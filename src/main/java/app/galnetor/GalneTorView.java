/*
 * Adds, on top of the view-created callback, one call to display a TicketService with a
 * FlavourProvider.
 */
package app.galnetor;

import app.config2.FlavourProvider;
import app.navigation3.ViewCreatedListener;

import com.selridex.app.model.selvodor.TicketService;

public interface GalneTorView extends ViewCreatedListener {
    void showTicketService(TicketService ticketService, FlavourProvider flavourProvider);
}
