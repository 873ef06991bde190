/*
 * Maps each disruption kind to a fixed lowercase string read back through getFirebaseValue; NONE
 * maps to "none", not null.
 */
package app.analytics5;

public enum DisruptionType {
    NONE("none"),
    DISRUPTION("disruption"),
    BUS_REPLACEMENT("bus replacement"),
    CANCELLED("cancelled");

    private final String firebaseValue;

    private DisruptionType(String value) {
        firebaseValue = value;
    }

    public final String getFirebaseValue() {
        return firebaseValue;
    }
}
