/*
 * Wraps a single availability flag for one extra. It is set once by the constructor or by Gson and
 * read through isAvailable.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class ExtraOption {

    @SerializedName(value = "available")
    private boolean available;

    public ExtraOption(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
