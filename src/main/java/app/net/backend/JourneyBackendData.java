package app.net.backend;

import com.selridex.net.models.SingleBackendData;

public final class JourneyBackendData extends SingleBackendData<AmendmentOptionsData> {

    /**
     * The four properties stay at their defaults, so every field starts out null or empty.
     */
    public JourneyBackendData() {
        // Kotlin defaults constructor: mask 15 leaves all four properties at their defaults
        super(null, null, null, null,15, null);
    }

}
