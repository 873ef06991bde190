package com.selridex.app.model.selvodor;

import com.selridex.net.models.SeasonBackendData;

public final class ValidateBookingResponseResult extends SeasonBackendData<ValidateBookingResponse> {
    public static final int $stable = 0;

    public ValidateBookingResponseResult() {
        // The no-argument constructor gives every field its default.
        super();
    }
}
