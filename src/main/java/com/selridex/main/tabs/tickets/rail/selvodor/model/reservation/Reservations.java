/*
 * Pairs seat reservation kinds with the available extras under the JSON keys seat-reservations and
 * extras, and is nested inside TicketData.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class Reservations {

    @SerializedName("extras")
    private Extras extras;

    @SerializedName("seat-reservations")
    private SeatsReservations seatsReservations;

    /**
     * Leaves both fields null, so the getters return null until Gson or the other constructor
     * fills them.
     */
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
