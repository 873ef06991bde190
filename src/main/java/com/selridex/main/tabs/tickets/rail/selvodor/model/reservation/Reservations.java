package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import c30.c_2;

/**
 * Groups seat reservations and extras. The no-arg constructor leaves both null, so getters may
 * return null.
 */
public class Reservations {

    @c_2("extras")
    private Extras extras;

    @c_2("seat-reservations")
    private SeatsReservations seatsReservations;

    public Reservations() {
    }

    public Reservations(SeatsReservations seatsReservations, Extras extras) {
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
