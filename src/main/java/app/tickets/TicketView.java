/*
 * View contract for ticket selection, adding the travel date, a title and the from, to and round
 * choices to BaseTicketView.
 */
package app.tickets;

import app.rail.net.BaseTicketView;

import java.util.Date;

public interface TicketView extends BaseTicketView {

    Date getTravelDate();

    String getTitle();

    void updateTravelDetails(String from, Date travelDate, String to);

    void saveSelection(String from, String to, boolean round);

}
