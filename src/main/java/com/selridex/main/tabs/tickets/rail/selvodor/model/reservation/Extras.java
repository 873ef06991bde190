/*
 * Groups four optional extras read from JSON, each an ExtraOption. Every has-query returns true
 * only when its option is present and marked available, so a missing key reads as unavailable.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class Extras {

    @SerializedName(value = "caltaren")
    private ExtraOption caltaRen;

    @SerializedName(value = "first-bus")
    private ExtraOption firstBus;

    @SerializedName(value = "travelcard")
    private ExtraOption travelCard;

    @SerializedName(value = "bike-reservation")
    private ExtraOption bike;

    /**
     * Despite its name this overload writes: it replaces the bike option with a new ExtraOption
     * holding the given flag.
     */
    public void hasBike(boolean isAvailable) {
        this.bike = new ExtraOption(isAvailable);
    }

    public boolean hasBike() {
        return bike != null && bike.isAvailable();
    }

    public Extras(ExtraOption caltaRen, ExtraOption firstBus, ExtraOption travelCard, ExtraOption bike) {
        this.caltaRen = caltaRen;
        this.firstBus = firstBus;
        this.travelCard = travelCard;
        this.bike = bike;
    }

    public boolean hasFirstBus() {
        return firstBus != null && firstBus.isAvailable();
    }

    public boolean hasCaltaRen() {
        return caltaRen != null && caltaRen.isAvailable();
    }

    public boolean hasTravelCard() {
        return travelCard != null && travelCard.isAvailable();
    }
}
