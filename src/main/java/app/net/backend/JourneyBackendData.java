package app.net.backend;

import com.selridex.net.models.SingleBackendData;

public final class JourneyBackendData extends SingleBackendData<AmendmentOptionsData> {

    /**
     * The four properties stay at their defaults, so every field starts out null or empty.
     */
    public JourneyBackendData() {
        // The no-argument constructor leaves all four properties at their defaults
        super();
    }

}
