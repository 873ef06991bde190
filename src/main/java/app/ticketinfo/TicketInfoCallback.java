/*
 * Callback with a single refresh call for ticket info.
 */
package app.ticketinfo;

public interface TicketInfoCallback {
    void refresh();
}
