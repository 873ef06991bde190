// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: the result of a card operation.
package com.ixmeto.rtd.enabler.types;

public final class Outcome {

    /** How far the operation got. */
    public enum State { NOT_PERFORMED }

    /** What the operation ended with. */
    public enum Code { SUCCESS, SUCCESS_REQUESTS_PENDING, ERROR_CM_NOT_PRESENT }

    private final State state;
    private final Code code;

    public Outcome(State state, Code code) {
        this.state = state;
        this.code = code;
    }

    public State getState() {
        return state;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Outcome [state=" + state + ", code=" + code + "]";
    }
}
