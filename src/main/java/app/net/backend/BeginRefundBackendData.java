package app.net.backend;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.net.models.SingleBackendData;

public final class BeginRefundBackendData extends SingleBackendData<BeginRefundData> {

    /**
     * Same defaults-constructor pattern as JourneyBackendData, with BeginRefundData as the payload
     * type.
     */
    public BeginRefundBackendData() {
        // The no-argument constructor leaves all four properties at their defaults
        super();
    }

}
