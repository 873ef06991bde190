package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import c30.c_2;

/**
 * Holds the same two keys as Reservations. The empty constructor leaves both fields null.
 */
public class SeatsAndExtrasData {

    @c_2(value = "extras")
    private Extras extras;

    @c_2(value = "seat-reservations")
    private SeatsReservations seatsReservations;

    public SeatsAndExtrasData() {
    }

    public SeatsAndExtrasData(SeatsReservations seatsReservations, Extras extras) {
        this.seatsReservations = seatsReservations;
        this.extras = extras;
    }

    public Extras getExtras() {
        return extras;
    }

    public SeatsReservations getSeatsReservations() {
        return seatsReservations;
    }

}
