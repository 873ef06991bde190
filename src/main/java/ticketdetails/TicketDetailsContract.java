/*
 * Pairs a success call with an error call for each of the three detail kinds, so a view handles
 * outbound, return and single loads separately.
 */
package ticketdetails;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

/** What TicketDetailsPresenterImpl hands its view: outbound, return and single ticket details, or their errors. */
public interface TicketDetailsContract {
    void showOutboundDetails(TicketDetailsResult result);

    void showReturnDetails(TicketDetailsResult result);

    void showTicketDetails(TicketDetailsResult result);

    void showOutboundDetailsError(Throwable error);

    void showReturnDetailsError(Throwable error);

    void showTicketDetailsError(Throwable error);
}
