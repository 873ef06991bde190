package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import c30.c_2;

/**
 * Pairs a trip id with its reservations, and the reservations may be null.
 */
public class TicketData {


    @c_2("trip-id")
    private int tripId;

    @c_2("reservations")
    private Reservations reservations;

    public TicketData(int tripId, Reservations reservations) {
        this.tripId = tripId;
        this.reservations = reservations;
    }

    public Reservations getReservations() {
        return reservations;
    }

    public int getTripId() {
        return tripId;
    }
}
