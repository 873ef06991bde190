package com.selridex.app.model.selvodor;

import com.selridex.net.models.SeasonBackendData;

public final class ValidateBookingResponseResult extends SeasonBackendData<ValidateBookingResponse> {
    public static final int $stable = 0;

    public ValidateBookingResponseResult() {
        // All five arguments defaulted: every field takes its default.
        super();
    }
}
