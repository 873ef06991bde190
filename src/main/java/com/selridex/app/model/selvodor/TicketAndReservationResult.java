package com.selridex.app.model.selvodor;

import com.selridex.net.models.SingleBackendData;

public final class TicketAndReservationResult extends SingleBackendData<TicketAndReservationData> {
    public static final int $stable = 0;

    public TicketAndReservationResult() {
        // The 15 bitmask marks all four arguments as defaulted, so every field takes its default.
        super(null, null, null, null, 15, null);
    }
}
