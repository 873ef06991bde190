/*
 * Ties a trip id to its Reservations under the JSON keys trip-id and reservations. Both are set
 * only through the constructor or by Gson.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class TicketData {


    @SerializedName("trip-id")
    private int tripId;

    @SerializedName("reservations")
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
