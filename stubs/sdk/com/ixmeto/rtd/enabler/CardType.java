// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so only the
// card type the app asks for is listed.
package com.ixmeto.rtd.enabler;

/** Kinds of smartcard the framework can tell apart. */
public enum CardType {
    ITSO(true);

    private final boolean supportedByRTD;

    CardType(boolean supportedByRTD) {
        this.supportedByRTD = supportedByRTD;
    }

    /** Whether tickets can be delivered to cards of this type. */
    public boolean isSupportedByRTD() {
        return supportedByRTD;
    }
}
