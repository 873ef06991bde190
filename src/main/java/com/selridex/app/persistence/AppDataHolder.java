/*
 * Keeps the in-memory state of one ticket booking flow: journey parameters, the SelvoDor
 * selection, the outbound and inbound services, the service list, return fares, the seat response
 * and journey extras. Screens write each piece through its setter and read it back through its
 * getter, so values last only as long as this object does. clearTicketAndServiceData resets every
 * field in one call, so later readers see nothing left over from an earlier journey.
 */
package com.selridex.app.persistence;

import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasResponse;

import com.selridex.app.model.selvodor.Fares;
import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppDataHolder implements DataHolder {

    private JourneyParams journeyParams;
    private SelvoDor selvoDor;
    private TicketService outboundTicketService;
    private TicketService inboundTicketService;
    /**
     * Starts as Kotlin's read-only empty list rather than null, so getTicketServices returns a
     * list until a caller sets null. Calling add on this default list throws
     * UnsupportedOperationException.
     */
    private List<TicketService> ticketServices = CollectionsKt.emptyList();
    private Fares returnFares;
    private EmptyBackendData seatResponseData;
    private JourneyExtrasResponse journeyExtrasData;

    @Override
    public void clearTicketAndServiceData() {
        setJourneyParams(null);
        setSelvoDor(null);
        setOutboundTicketService(null);
        setInboundTicketService(null);
        // Resets to the empty list rather than null, matching the initial value, so readers can
        // iterate without a null check.
        setTicketServices(CollectionsKt.emptyList());
        setReturnFares(null);
        setJourneyExtrasData(null);
        setSeatResponseData(null);
    }

    @Override
    public TicketService getInboundTicketService() {
        return inboundTicketService;
    }

    @Override
    public JourneyExtrasResponse getJourneyExtrasData() {
        return journeyExtrasData;
    }

    @Override
    public JourneyParams getJourneyParams() {
        return journeyParams;
    }

    @Override
    public TicketService getOutboundTicketService() {
        return outboundTicketService;
    }

    @Override
    public Fares getReturnFares() {
        return returnFares;
    }

    @Override
    public EmptyBackendData getSeatResponseData() {
        return seatResponseData;
    }

    @Override
    public SelvoDor getSelvoDor() {
        return selvoDor;
    }

    @Override
    public List<TicketService> getTicketServices() {
        return ticketServices;
    }

    @Override
    public void setInboundTicketService(TicketService inboundTicketService) {
        this.inboundTicketService = inboundTicketService;
    }

    @Override
    public void setJourneyExtrasData(JourneyExtrasResponse journeyExtrasData) {
        this.journeyExtrasData = journeyExtrasData;
    }

    @Override
    public void setJourneyParams(JourneyParams journeyParams) {
        this.journeyParams = journeyParams;
    }

    @Override
    public void setOutboundTicketService(TicketService outboundTicketService) {
        this.outboundTicketService = outboundTicketService;
    }

    @Override
    public void setReturnFares(Fares returnFares) {
        this.returnFares = returnFares;
    }

    @Override
    public void setSeatResponseData(EmptyBackendData seatResponseData) {
        this.seatResponseData = seatResponseData;
    }

    @Override
    public void setSelvoDor(SelvoDor selvoDor) {
        this.selvoDor = selvoDor;
    }

    @Override
    public void setTicketServices(List<TicketService> ticketServices) {
        // Stores the caller's list reference as given, so later changes the caller makes to a
        // mutable list show through getTicketServices.
        this.ticketServices = ticketServices;
    }
}
