package com.selridex.app.model.selvodor;

import com.selridex.net.models.SeasonBackendData;

public final class ValidateBookingResponseResult extends SeasonBackendData<ValidateBookingResponse> {
    public static final int $stable = 0;

    public ValidateBookingResponseResult() {
        // The 31 bitmask marks all five arguments as defaulted, so every field takes its default.
        super(null, null, null, null, null, 31, null);
    }
}
