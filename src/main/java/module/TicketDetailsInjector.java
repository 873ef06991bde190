/*
 * Lets a caller inject dependencies into a given TicketDetailsActivityOld.
 */
package module;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld;

public interface TicketDetailsInjector {
    void inject(TicketDetailsActivityOld activity);

}
