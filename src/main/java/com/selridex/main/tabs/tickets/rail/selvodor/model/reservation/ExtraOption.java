package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import c30.c_2;

/**
 * An extra's availability flag, read through the null-safe checks in Extras.
 */
public class ExtraOption {

    @c_2(value = "available")
    private boolean available;

    public ExtraOption(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
