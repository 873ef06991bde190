package com.selridex.app.model.selvodor;

import com.selridex.net.models.SingleBackendData;

public final class TicketAndReservationResult extends SingleBackendData<TicketAndReservationData> {
    public static final int $stable = 0;

    public TicketAndReservationResult() {
        // The no-argument constructor gives every field its default.
        super();
    }
}
