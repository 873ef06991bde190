// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: a failed card operation and its outcome.
package com.ixmeto.rtd.enabler.types;

public class RTDEException extends Exception {

    private final Outcome outcome;

    public RTDEException(Outcome outcome, String message) {
        super(message);
        this.outcome = outcome;
    }

    public Outcome getOutcome() {
        return outcome;
    }
}
