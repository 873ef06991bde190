/*
 * Encodes a tracking result as a long through getFirebaseValue, SUCCESS as 1 and FAILURE as 0.
 */
package app.analytics5;

public enum TrackingOutcome {
    SUCCESS(1),
    FAILURE(0);

    private final long firebaseValue;

    TrackingOutcome(long value) {
        firebaseValue = value;
    }

    public final long getFirebaseValue() {
        return firebaseValue;
    }
}
