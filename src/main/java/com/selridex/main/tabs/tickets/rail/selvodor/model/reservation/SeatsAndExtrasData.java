/*
 * Has the same fields and JSON keys as Reservations, so either class can be read from or written
 * to the same JSON shape.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class SeatsAndExtrasData {

    @SerializedName(value = "extras")
    private Extras extras;

    @SerializedName(value = "seat-reservations")
    private SeatsReservations seatsReservations;

    /**
     * Leaves extras and seat reservations null until Gson sets them.
     */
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
