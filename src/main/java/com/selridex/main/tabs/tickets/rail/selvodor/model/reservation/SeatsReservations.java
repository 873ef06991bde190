/*
 * Holds the seat reservation kind for the outward and return legs as plain strings.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class SeatsReservations {

    @SerializedName("outward")
    @SeatReservationType
    private String outwardReservation;

    @SerializedName("return")
    @SeatReservationType
    private String returnReservation;

    public SeatsReservations(String outwardReservation, String returnReservation) {
        this.outwardReservation = outwardReservation;
        this.returnReservation = returnReservation;
    }

    public String getOutwardReservation() {
        return outwardReservation;
    }

    public String getReturnReservation() {
        return returnReservation;
    }

    /**
     * An annotation used only to hold the expected string values. It does not restrict what the
     * fields hold, so any string from JSON is kept.
     */
    public @interface SeatReservationType {
        String MANDATORY = "Mandatory";
        String NONE = "None";
        String OPTIONAL = "Optional";
    }
}
