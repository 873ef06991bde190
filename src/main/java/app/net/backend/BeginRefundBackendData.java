package app.net.backend;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.net.models.SingleBackendData;

public final class BeginRefundBackendData extends SingleBackendData<BeginRefundData> {

    /**
     * Same defaults-constructor pattern as JourneyBackendData, with BeginRefundData as the payload
     * type.
     */
    public BeginRefundBackendData() {
        // Kotlin defaults constructor: mask 15 leaves all four properties at their defaults
        super(null, null, null, null,15, null);
    }

}
