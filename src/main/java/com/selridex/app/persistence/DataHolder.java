/*
 * Contract for the shared booking-flow state store: a getter and setter pair for each piece of
 * journey, service, fare, seat and extras data, plus one call that resets them all. AppDataHolder
 * is the implementation shown.
 */
package com.selridex.app.persistence;

import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasResponse;

import com.selridex.app.model.selvodor.Fares;
import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import java.util.List;

public interface DataHolder {
    /**
     * Resets every field listed here together; in AppDataHolder the service list goes back to an
     * empty list and the rest become null.
     */
    void clearTicketAndServiceData();
    TicketService getInboundTicketService();
    JourneyExtrasResponse getJourneyExtrasData();
    JourneyParams getJourneyParams();
    TicketService getOutboundTicketService();
    Fares getReturnFares();
    EmptyBackendData getSeatResponseData();
    SelvoDor getSelvoDor();
    List<TicketService> getTicketServices();
    void setInboundTicketService(TicketService value);
    void setJourneyExtrasData(JourneyExtrasResponse journeyExtrasResponse);
    void setJourneyParams(JourneyParams journeyParams);
    void setOutboundTicketService(TicketService value);
    void setReturnFares(Fares returnFares);
    void setSeatResponseData(EmptyBackendData data);
    void setSelvoDor(SelvoDor selection);
    void setTicketServices(List<TicketService> services);
}
