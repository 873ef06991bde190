/*
 * Loads ticket details for a view: outbound and return legs by a string key or by a
 * TicketInformationRequest, plus loads by id and availability.
 */
package presenter2;

import app.rail.net.BaseTicketView;

import com.selridex.app.model.selvodor.TicketInformationRequest;

public interface TicketDetailsPresenter extends BaseTicketView {
    void loadOutboundDetails(String outboundTickets);
    void loadReturnDetails(String returnTickets);
    void loadDetailsById(String id);
    void loadAvailability(TicketInformationRequest tirq);
    void loadOutboundInformation(TicketInformationRequest tirq);
    void loadReturnInformation(TicketInformationRequest tirq);
}
