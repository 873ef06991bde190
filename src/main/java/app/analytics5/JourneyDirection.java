/*
 * Pairs the two journey directions with the fixed lowercase strings that getFirebaseValue returns.
 */
package app.analytics5;

public enum JourneyDirection {
    OUTWARD("outward"),
    RETURN("return");

    private final String firebaseValue;

    JourneyDirection(String value) {
        firebaseValue = value;
    }

    public final String getFirebaseValue() {
        return firebaseValue;
    }
}
