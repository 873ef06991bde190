/*
 * Pairs each journey direction with a one-letter code from getJourneyDirection: OUTBOUND gives N
 * and INBOUND gives Y.
 */
package journey;

public enum JourneyDirection {
    OUTBOUND("N"), INBOUND("Y");

    private final String journeyDirection;

    JourneyDirection(String journeyDirection) {
        this.journeyDirection = journeyDirection;
    }

    public final String getJourneyDirection() {
        return journeyDirection;
    }
}
