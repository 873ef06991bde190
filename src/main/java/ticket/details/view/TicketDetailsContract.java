/*
 * Callbacks a ticket details screen implements: three show a TicketDetailsResult, three show an
 * error from a Throwable, and one hides progress.
 */
package ticket.details.view;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

public interface TicketDetailsContract {
    void showTicketRefund(TicketDetailsResult ticketDetailsResult);

    void showTicketUpdate(TicketDetailsResult ticketDetailsResult);

    void showRefundError(Throwable error);

    void showCancelError(Throwable error);

    void hideProgress();

    void showTicketDetails(TicketDetailsResult ticketDetailsResult);

    void showLoadError(Throwable error);
}
